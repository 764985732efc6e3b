package com.hk.garbelix.bean

/**
 * Profile of the logged-in user from api/user/app/user/account/info.
 */
class UserCenterDataBean {
    var avatar: String? = null
    var nickname: String? = null
    var phone: String? = null
    var email: String? = null
    var age: Int = 0
    var country: String? = null
    var province: String? = null
    var city: String? = null
}
