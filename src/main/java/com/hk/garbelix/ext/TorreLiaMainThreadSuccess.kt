/*
 * Wraps a success callback as a suspend block that takes the result and runs the callback on
 * Dispatchers.Main through torreLiaSuccessCall.
 */
package com.hk.garbelix.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 切换到主线程运行请求成功接着的回调
 * @param success 请求成功接着的回调
 */
internal fun <T : Any> torreLiaMainThreadSuccess(success: (T) -> Unit): suspend CoroutineScope.(T) -> Unit {
    return {
        // withContext suspends the caller until the callback has finished on the main dispatcher.
        withContext(Dispatchers.Main, it.torreLiaSuccessCall(success))
    }
}
