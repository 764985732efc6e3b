/*
 * Carries a message id and a session id, the same fields as BindFinishTranBean.
 */
package com.hk.garbelix.bean

data class CompleteTransDeviceBean(
    var msg_id: String,
    var session_id: String,
)
