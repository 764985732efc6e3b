/*
 * Builds a deferred suspend block that logs and prints this throwable, then hands it to
 * paresException on the given LiveData.
 */
package com.hk.garbelix.ext

import androidx.lifecycle.MutableLiveData
import com.elranor.base.ext.util.loge
import com.elranor.base.state.ResultState
import com.elranor.base.state.paresException
import kotlinx.coroutines.CoroutineScope

/**
 * 请求失败,不进行校验,请求失败继续运行 resultState的逻辑
 * @param resultState 请求后将结果回传到此livedata中
 */
fun <T> Throwable.noCheckExceptionState(
    resultState: MutableLiveData<ResultState<T>>
): suspend CoroutineScope.() -> Unit {
    return {
        // The log call is skipped when the message is null, but the stack trace still prints.
        this@noCheckExceptionState.message?.let { loge(it) }
        this@noCheckExceptionState.printStackTrace()
        resultState.paresException(this@noCheckExceptionState)
    }
}
