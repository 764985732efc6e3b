package com.elranor.base.ext

import androidx.lifecycle.MutableLiveData

import com.elranor.base.state.ResultState
import com.elranor.base.state.paresException

/**
 * @description 内部处理 失败回调
 * @param resultState 请求结果 数据封装类
 * @param error 接口返回的错误信息
 */
internal suspend fun <T> paresResultError(
    resultState: MutableLiveData<ResultState<T>>,
    error: Throwable
) {
    // The raw Throwable is passed on; paresException turns it into the error state.
    resultState.paresException(error)
}
