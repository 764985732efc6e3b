/*
 * User profile: nickName is required, while phone and email may be null.
 */
package com.hk.garbelix.bean

data class UserInfoBean(
    var nickName: String,
    var phone: String?,
    var email: String?
)
