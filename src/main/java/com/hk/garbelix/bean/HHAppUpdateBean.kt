package com.hk.garbelix.bean

/**
 * Answer of api/user/app/check_number: the newest published app build, if any.
 */
class HHAppUpdateBean(var code: Int, var msg: String?, var data: HHAppUpdateDataBean?) {
    class HHAppUpdateDataBean(var name: String?, var number: Int)
}
