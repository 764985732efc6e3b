/*
 * Builds a deferred suspend block that passes this non-null value straight to the success
 * callback.
 */
package com.hk.garbelix.ext

import kotlinx.coroutines.CoroutineScope

/**
 *不校验请求结果数据,也不校验请求数据,直接运行请求成功接着的回调
 * @param success 请求成功接着的回调
 */
fun <T : Any> T.noCheckSuccess(success: (T) -> Unit): suspend CoroutineScope.() -> Unit {
    return {
        success(this@noCheckSuccess)
    }
}
