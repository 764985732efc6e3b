package com.elranor.base.state

import androidx.lifecycle.MutableLiveData
import com.elranor.base.network.AppException
import com.elranor.base.network.BaseResponse
import com.elranor.base.network.ExceptionHandle

/**
 * Outcome of a request kept in a LiveData: loading (with its message), success (with the data) or
 * error (with the AppException).
 */
sealed class ResultState<out T> {

    companion object {
        fun <T> onAppLoading(loadingMessage: String): ResultState<T> = Loading(loadingMessage)
    }

    data class Loading(val loadingMessage: String) : ResultState<Nothing>()

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val error: AppException) : ResultState<Nothing>()
}

/**
 * Stores a checked response: its data when it succeeded, else an error with its code and message.
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    value = if (result.isSucces) {
        ResultState.Success(result.responseData)
    } else {
        ResultState.Error(AppException(result.responseCode, result.responseMsg))
    }
}

/**
 * Stores data that needs no check.
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    value = ResultState.Success(result)
}

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    value = ResultState.Error(ExceptionHandle.handleException(e))
}
