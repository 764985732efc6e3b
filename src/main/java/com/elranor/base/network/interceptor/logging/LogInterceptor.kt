/*
 * An OkHttp interceptor that logs the request before passing it down the chain and the response
 * after it returns, timing the call in between.
 */
package com.elranor.base.network.interceptor.logging

import com.elranor.base.ext.util.loge
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request (method, url, body) and its response (code, time, body).
 */
class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The body is written into a fresh buffer and read back as UTF-8. A request with no body
        // logs an empty string.
        val body = request.body?.let { b ->
            Buffer().also { b.writeTo(it) }.readUtf8()
        } ?: ""
        loge("--> ${request.method} ${request.url} $body", TAG)
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            loge("<-- HTTP FAILED: $e", TAG)
            // Rethrown so that the caller still sees the failure after it has been logged.
            throw e
        }
        // Converts nanoseconds to milliseconds by truncating, so 2,499,999 ns logs as 2ms.
        val ms = (System.nanoTime() - start) / 1_000_000
        // peekBody copies at most MAX_BODY bytes and leaves the response body unread for the
        // caller.
        loge("<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(MAX_BODY).string()}", TAG)
        return response
    }

    companion object {
        private const val TAG = "http_LOG"
        private const val MAX_BODY = 256 * 1024L
    }
}
