package com.elranor.base.network

/**
 * A failed request as the callers see it: a code, a message to show (errorMsg) and a detail for
 * the log (errorLog).
 */
class AppException(
    var errCode: Int,
    error: String?,
    errorLog: String? = "",
    val throwForm: Throwable? = null
) : Exception(error) {

    var errorMsg: String = error ?: ""

    var errorLog: String = errorLog ?: errorMsg
}
