/*
 * Records a caught throwable into a LiveData result holder through paresException.
 */
package com.hk.garbelix.ext

import androidx.lifecycle.MutableLiveData
import com.elranor.base.state.ResultState
import com.elranor.base.state.paresException

internal suspend fun <T> requestErrorState(resultState: MutableLiveData<ResultState<T>>, e: Throwable) {
    resultState.paresException(e)
}
