/*
 * Builds a deferred suspend block that hands this value, null included, to paresResult on the
 * given LiveData when invoked.
 */
package com.hk.garbelix.ext

import androidx.lifecycle.MutableLiveData
import com.elranor.base.state.ResultState
import com.elranor.base.state.paresResult
import kotlinx.coroutines.CoroutineScope

/**
 * 请求数据不进行校验,请求成功继续运行 resultState的逻辑
 * @param resultState 请求后将结果回传到此livedata中
 */
fun <T : Any?> T.noCheckSuccessState(
    resultState: MutableLiveData<ResultState<T>>
): suspend CoroutineScope.() -> Unit {
    return {
        resultState.paresResult(this@noCheckSuccessState)
    }
}
