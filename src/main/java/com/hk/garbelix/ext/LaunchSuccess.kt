package com.hk.garbelix.ext

/**
 * Calls success on the current dispatcher; there is no thread switch, unlike requestSuccessOnMain.
 */
internal suspend fun <T> launchSuccess(
    success: (T) -> Unit,
    value: T
) {
    success(value) //请求成功，执行 success 方法
}
