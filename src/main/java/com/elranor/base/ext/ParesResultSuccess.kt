package com.elranor.base.ext

import androidx.lifecycle.MutableLiveData

import com.elranor.base.state.ResultState
import com.elranor.base.state.paresResult

/**
 * @description 内部处理 成功回调
 * @param resultState 请求结果 数据封装类
 * @param data 接口返回的数据
 */
internal suspend fun <T> paresResultSuccess(
    resultState: MutableLiveData<ResultState<T>>,
    data: T
) {
    // The data is stored through paresResult, so it reaches the same LiveData.
    resultState.paresResult(data)
}
