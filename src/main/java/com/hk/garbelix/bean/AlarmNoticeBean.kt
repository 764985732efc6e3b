/*
 * Data class pairing msg_id and session_id with a mutable list of AlarmNoticePar.
 */
package com.hk.garbelix.bean

data class AlarmNoticeBean(
    var msg_id: String,
    var pars: MutableList<AlarmNoticePar>,
    var session_id: String
)
