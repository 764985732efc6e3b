/*
 * Builds a deferred suspend block that converts the given throwable via ExceptionHandle and passes
 * the AppException to the error callback.
 */
package com.hk.garbelix.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.ExceptionHandle
import kotlinx.coroutines.CoroutineScope

/**
 * 用户处理请求失败后的接着的回调
 * @param error 请求失败接着的回调
 */
internal fun torreLiaErrorCall(error: (AppException) -> Unit, e: Throwable): suspend CoroutineScope.() -> Unit {
    return {
        error(ExceptionHandle.handleException(e))
    }
}
