package com.hk.garbelix.ext

/**
 * The Throwable is passed through raw, with no AppException conversion.
 */
internal suspend fun launchError(error: (Throwable) -> Unit, e: Throwable) {
    error(e) //抛出异常，执行 error 方法
}
