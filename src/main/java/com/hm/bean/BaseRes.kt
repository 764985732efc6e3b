/*
 * Generic envelope carrying request id, status code, message and a typed payload.
 */
package com.hm.bean

data class BaseRes<T>(
        val requestId: Int,
        val code: Int,
        val message: String,
        val data: T
)
