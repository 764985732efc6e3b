/*
 * Holds temporary storage credentials with their expiry; tempStartTime defaults to 0 and may be
 * null.
 */
package com.hk.garbelix.bean.oss

data class OSSSTSBean(
    var accessKey: String,
    val accessKeyId: String,
    val bucket: String,
    val enpoint: String,
    val expire: Long,
    val securityToken: String,
    var tempStartTime: Long? = 0
)
