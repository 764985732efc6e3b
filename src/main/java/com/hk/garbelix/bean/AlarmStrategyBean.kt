/*
 * Data class shaped like AlarmNoticeBean but holding a mutable list of AlarmPar.
 */
package com.hk.garbelix.bean

data class AlarmStrategyBean(
    var msg_id: String,
    var pars: MutableList<AlarmPar>,
    var session_id: String
)
