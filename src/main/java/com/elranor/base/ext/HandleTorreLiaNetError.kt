/*
 * Turns a request's Throwable into an AppException via ExceptionHandle.handleException and hands
 * it to onError.
 */
package com.elranor.base.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.ExceptionHandle

/**
 * @description  处理请求错误
 * @param error 接口返回的错误信息
 */
internal suspend fun paresTorreLiaNetError(
    onError: (error: AppException) -> Unit,
    error: Throwable
) {
    onError(ExceptionHandle.handleException(error))
}
