/*
 * Hands a successful response's data to the caller's success block, which runs as an extension on
 * the caller's CoroutineScope.
 */
package com.hk.garbelix.ext

import com.elranor.base.network.BaseResponse
import kotlinx.coroutines.CoroutineScope

/**
 *    desc  : 如果请求成功，响应成功的二次处理
 */
internal suspend fun <T> CoroutineScope.executeResponseSuccess(
    success: suspend CoroutineScope.(T) -> Unit,
    response: BaseResponse<T>
) {
    success(response.responseData) //请求成功，执行 success 方法
}
