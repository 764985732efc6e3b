/*
 * Message header with id, req_id and time; os defaults to "Android".
 */
package com.hk.garbelix.bean

data class TransmissionHeaderBean(
    var id: String,
    var req_id: String,
    var time: Long,
    var os: String = "Android"
)
