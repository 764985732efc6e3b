/*
 * Header fields for LogSendBean: id and req_id Strings plus a Long time.
 */
package com.hk.garbelix.bean

data class LogSendHeaderBean(
    var id: String,
    var req_id: String,
    var time: Long
)
