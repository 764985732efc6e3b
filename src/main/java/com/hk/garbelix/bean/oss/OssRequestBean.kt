/*
 * Bundles the credentials, token, expiration and target bucket, dir, uuid and endPoint as
 * read-only values.
 */
package com.hk.garbelix.bean.oss

data class OssRequestBean(
    val accessKeyId: String,
    val accessKeySecret: String,
    val securityToken: String,
    val expiration: Long,
    val bucket: String,
    val dir: String,
    val uuid: String,
    val endPoint: String
)
