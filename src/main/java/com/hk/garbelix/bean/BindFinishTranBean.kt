/*
 * Carries a message id and a session id, both as strings.
 */
package com.hk.garbelix.bean

data class BindFinishTranBean(
    var msg_id: String,
    var session_id: String,
)
