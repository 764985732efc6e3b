/*
 * Holds a reply whose data is a plain integer status beside code and msg.
 */
package com.hk.garbelix.bean.oss

data class AdVertisementBean(
    /**
     * 错误码
     */
    var code: Int,
    /**
     * 提示信息
     */
    var msg: String,
    /**
     * 状态
     */
    var data: Int,
)
