/*
 * Pairs read-only msg_id and session_id with a list of Par entries, compared by value.
 */
package com.hk.garbelix.bean

data class OpenNightFlagBean(
    val msg_id: String,
    val pars: List<Par>,
    val session_id: String
)
