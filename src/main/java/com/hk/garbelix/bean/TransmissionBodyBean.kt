/*
 * Message body pairing the sn string with a msg string.
 */
package com.hk.garbelix.bean

data class TransmissionBodyBean(
    var sn: String,
    var msg: String
)
