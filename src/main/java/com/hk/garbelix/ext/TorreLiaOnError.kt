package com.hk.garbelix.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.ExceptionHandle
import kotlinx.coroutines.CoroutineScope

/**
 * 用户处理请求失败后的接着的回调
 * @param error 请求失败接着的回调
 */
internal fun torreLiaOnError(error: (AppException) -> Unit, throwable: Throwable): suspend CoroutineScope.() -> Unit {
    return {
        // Same as torreLiaErrorCall: error only ever receives the converted AppException.
        error(ExceptionHandle.handleException(throwable))
    }
}
