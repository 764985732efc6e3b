/*
 * Envelope pairing a LogUpdateMessageBean body with its LogSendHeaderBean headers; both are
 * mutable.
 */
package com.hk.garbelix.bean

data class LogSendBean(var body: LogUpdateMessageBean, var headers: LogSendHeaderBean)
