/*
 * Builds a deferred suspend block that converts this throwable via ExceptionHandle and passes the
 * resulting AppException to the error callback.
 */
package com.hk.garbelix.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.ExceptionHandle
import kotlinx.coroutines.CoroutineScope

/**
 * 用户处理请求失败后的接着的回调
 * @param error 请求失败接着的回调
 */
fun Throwable.noCheckError(error: (AppException) -> Unit): suspend CoroutineScope.() -> Unit {
    return {
        // The conversion runs when the block is invoked, not when it is built.
        error(ExceptionHandle.handleException(this@noCheckError))
    }
}
