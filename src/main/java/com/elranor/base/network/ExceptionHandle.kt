/*
 * Maps any Throwable to an AppException. Its code is one of the constants below and its message is
 * a string resource. The throwable's own message goes into errorLog and the throwable itself into
 * throwForm.
 */
package com.elranor.base.network

import android.net.ParseException
import com.elranor.base.R
import com.elranor.base.base.appContext
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns any failure of a request into the AppException the error callbacks receive.
 */
object ExceptionHandle {

    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val HTTP_ERROR = 1003
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    /**
     * A null e falls to the else branch and gives code 1000 with a null log message and cause. For
     * example, a SocketTimeoutException gives code 1006 and the base_error_timeout text.
     */
    fun handleException(e: Throwable?): AppException {
        // Branches are tested top to bottom. An AppException is returned unchanged, so handling it
        // again keeps its original code and messages.
        val ex = when (e) {
            is AppException -> return e
            is HttpException -> AppException(HTTP_ERROR, text(R.string.base_error_http), e.message, e)
            is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
                AppException(PARSE_ERROR, text(R.string.base_error_parse), e.message, e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, text(R.string.base_error_timeout), e.message, e)
            is ConnectException, is UnknownHostException ->
                AppException(NETWORK_ERROR, text(R.string.base_error_network), e.message, e)
            is SSLException -> AppException(SSL_ERROR, text(R.string.base_error_ssl), e.message, e)
            else -> AppException(UNKNOWN, text(R.string.base_error_unknown), e?.message, e)
        }
        return ex
    }

    /**
     * Reads appContext, so Ktx.app must already be set by BaseApp.onCreate before any error is
     * handled.
     */
    private fun text(id: Int): String = appContext.getString(id)
}
