package com.hk.garbelix.bean

/**
 * Data of a successful api/user/app/v1/login: the session token for the Authorization header.
 */
data class TokenInfoBean(val token: String?)
