package com.elranor.base.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.ExceptionHandle

/**
 * @description  处理请求错误 无验证错误
 */
internal suspend fun paresNoCheckError(
    onError: (error: AppException) -> Unit,
    error: Throwable
) {
    // This applies the same conversion as paresTorreLiaNetError, with no extra checks.
    onError(ExceptionHandle.handleException(error))
}
