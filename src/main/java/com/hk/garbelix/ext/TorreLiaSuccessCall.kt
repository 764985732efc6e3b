/*
 * Builds a deferred suspend block that calls success with this receiver; torreLiaMainThreadSuccess
 * runs it inside withContext.
 */
package com.hk.garbelix.ext

import kotlinx.coroutines.CoroutineScope

/**
 * 不校验请求结果,直接运行请求成功接着的回调
 * @param success 请求成功接着的回调
 */
internal fun <T : Any> T.torreLiaSuccessCall(success: (T) -> Unit): suspend CoroutineScope.() -> Unit {
    return {
        success(this@torreLiaSuccessCall)
    }
}
