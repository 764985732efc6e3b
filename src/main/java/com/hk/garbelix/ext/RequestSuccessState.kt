/*
 * Writes a BaseResponse into a LiveData ResultState holder through paresResult and adds no logic
 * of its own.
 */
package com.hk.garbelix.ext

import androidx.lifecycle.MutableLiveData
import com.elranor.base.network.BaseResponse
import com.elranor.base.state.ResultState
import com.elranor.base.state.paresResult

internal suspend fun <T> requestSuccessState(resultState: MutableLiveData<ResultState<T>>, response: BaseResponse<T>) {
    resultState.paresResult(response)
}
