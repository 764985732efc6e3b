/*
 * Converts a throwable to an AppException with ExceptionHandle, then hands it to the error
 * callback.
 */
package com.hk.garbelix.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.ExceptionHandle

internal suspend fun requestFailure(error: (AppException) -> Unit, e: Throwable) {
    error(ExceptionHandle.handleException(e))
}
