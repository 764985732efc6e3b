/*
 * Wraps repository network calls in coroutines launched on Dispatchers.IO, then hands the outcome
 * back on the main thread, either by filling a MutableLiveData of ResultState or by calling
 * success and error callbacks. The BaseResponse variants pass the body through executeResponse,
 * which checks isSucces and then either delivers getResponseData to success or calls
 * executeResponseError on the main thread. The NoCheck variants hand the raw block result on
 * unchecked. The callback variants also drive the repository's loadingChange dialog, posting
 * showDialog before the request and dismissDialog once it ends either way, and they convert
 * failures to AppException through ExceptionHandle.handleException.
 */
package com.hk.garbelix.ext

import androidx.lifecycle.MutableLiveData
import com.elranor.base.ext.paresResultSuccess
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.network.AppException
import com.elranor.base.network.BaseResponse
import com.elranor.base.network.ExceptionHandle
import com.elranor.base.state.ResultState
import com.hk.garbelix.R
import com.hk.garbelix.repository.BaseAppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Feeds a LiveData instead of callbacks: requestSuccessState and requestErrorState receive the raw
 * BaseResponse or Throwable unchanged, are called on Dispatchers.Main, and no loadingChange dialog
 * is touched.
 */
fun <T> BaseAppRepository.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = string(R.string.common_requesting)
): Job {
    return launch(Dispatchers.IO) {
        runCatching {
            // postValue is used because this runs on the IO thread; the loading state is only
            // emitted when isShowDialog is true, so by default observers see just the final state.
            if (isShowDialog) resultState.postValue(ResultState.onAppLoading(loadingMessage))
            block()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                requestSuccessState(resultState, it)
            }
        }.onFailure {
            // Logging and the stack trace happen on the IO thread before the switch to Main.
            it.message?.let { msg -> loge(msg) }
            it.printStackTrace()
            withContext(Dispatchers.Main) {
                requestErrorState(resultState, it)
            }
        }
    }
}

/**
 * Follows the same flow as request, but block yields T directly and success goes through
 * paresResultSuccess, so no BaseResponse status check happens here.
 */
fun <T> BaseAppRepository.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = string(R.string.common_requesting)
): Job {
    return launch(Dispatchers.IO) {
        runCatching {
            if (isShowDialog) resultState.postValue(ResultState.onAppLoading(loadingMessage))
            block()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                paresResultSuccess(resultState, it)
            }
        }.onFailure {
            // Unlike request, failures here reach requestErrorState without being logged.
            withContext(Dispatchers.Main) {
                requestErrorState(resultState, it)
            }
        }
    }
}

/**
 * 扩展的网络请求方法，带有自动判断是否成功，自动判空
 * @param block 请求的方法
 * @param success 成功回调
 * @param error 失败回调
 * @param isShowDialog 是否需要显示 loading
 * @param loadingMessage loading文字内容
 */
fun <T> BaseAppRepository.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = string(R.string.common_requesting)
) = launch(Dispatchers.IO) {
    // The outer runCatching covers only the request itself; both branches post dismissDialog so an
    // opened dialog closes whatever the outcome, and both pass failures through
    // ExceptionHandle.handleException so error receives an AppException.
    runCatching {
        //显示进度弹窗
        if (isShowDialog) loadingChange?.showDialog?.postValue(loadingMessage)
        //请求体
        block()
    }.onSuccess {
        //关闭进度弹窗
        loadingChange?.dismissDialog?.postValue(false)
        // Catches anything thrown while checking the response, including a throw from success or
        // from executeResponseError, so that it reaches error instead of escaping the coroutine.
        runCatching {
            //校验请求结果
            executeResponse(it) { t -> success(t) }
        }.onFailure { e ->
            e.message?.let { msg -> loge(msg) }
            e.printStackTrace()
            //打印错误消息
            //失败回调
            withContext(Dispatchers.Main) {
                // For example, if isSucces() is false and executeResponseError throws, that throw
                // lands here and error gets the converted AppException on Main while success is
                // never called.
                error(ExceptionHandle.handleException(e))
            }
        }
    }.onFailure {
        //关闭进度弹窗
        loadingChange?.dismissDialog?.postValue(false)
        it.message?.let { msg -> loge(msg) }
        it.printStackTrace()
        //失败回调
        withContext(Dispatchers.Main) {
            error(ExceptionHandle.handleException(it))
        }
    }
}

/**
 * 扩展的网络请求方法，不带有自动判断是否成功，自动判空
 * @param block 请求的方法
 * @param success 成功回调
 * @param error 失败回调
 * @param isShowDialog 是否需要显示 loading
 * @param loadingMessage loading文字内容
 */
fun <T> BaseAppRepository.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = string(R.string.common_requesting)
): Job {
    //显示进度弹窗
    if (isShowDialog) loadingChange?.showDialog?.postValue(loadingMessage)
    // Here showDialog is posted on the caller's thread before launch, not inside the IO coroutine,
    // and the block result reaches success without executeResponse, so a non-success server status
    // is not checked.
    return launch(Dispatchers.IO) {
        runCatching {
            block()
        }.onSuccess {
            //关闭进度弹窗
            loadingChange?.dismissDialog?.postValue(false)
            //成功回调
            withContext(Dispatchers.Main) {
                success(it)
            }
        }.onFailure {
            //关闭进度弹窗
            loadingChange?.dismissDialog?.postValue(false)
            it.message?.let { msg -> loge(msg) }
            it.printStackTrace()
            //失败回调
            withContext(Dispatchers.Main) {
                error(ExceptionHandle.handleException(it))
            }
        }
    }
}

/**
 * 扩展的网络请求方法，带有自动判断是否成功，自动判空
 * @param block 请求的方法
 * @param success 成功回调
 * @param error 失败回调
 * @param isShowDialog 是否需要显示 loading
 * @param loadingMessage loading文字内容
 */
fun <T> BaseAppRepository.requestTorreLiaNet(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = string(R.string.common_requesting)
) = launch(Dispatchers.IO) {
    // Step for step the same as the callback request overload: outer runCatching for the call,
    // inner runCatching for checking and success, dismissDialog in both branches.
    runCatching {
        //显示进度弹窗
        if (isShowDialog) loadingChange?.showDialog?.postValue(loadingMessage)
        //请求体
        block()
    }.onSuccess {
        //关闭进度弹窗
        loadingChange?.dismissDialog?.postValue(false)
        runCatching {
            //校验请求结果
            executeResponse(it) { t -> success(t) }
        }.onFailure { e ->
            e.message?.let { msg -> loge(msg) }
            e.printStackTrace()
            //打印错误消息
            //失败回调
            withContext(Dispatchers.Main) {
                error(ExceptionHandle.handleException(e))
            }
        }
    }.onFailure {
        //关闭进度弹窗
        loadingChange?.dismissDialog?.postValue(false)
        it.message?.let { msg -> loge(msg) }
        it.printStackTrace()
        //失败回调
        withContext(Dispatchers.Main) {
            error(ExceptionHandle.handleException(it))
        }
    }
}


/**
 * 校验请求结果，成功时在主线程回调，失败时在主线程抛出错误
 * @param response 请求结果
 * @param success 成功回调
 */
suspend fun <T> executeResponse(
    response: BaseResponse<T>,
    success: suspend CoroutineScope.(T) -> Unit
) {
    // coroutineScope suspends until the chosen withContext block finishes, so executeResponse
    // returns only after success or executeResponseError has run on Main.
    coroutineScope {
        // getResponseData is read only when isSucces is true; otherwise the whole response goes to
        // executeResponseError.
        if (response.isSucces()) {
            withContext(Dispatchers.Main) {
                success(response.getResponseData())
            }
        } else {
            // Anything executeResponseError throws propagates out of executeResponse to the caller.
            withContext(Dispatchers.Main) {
                executeResponseError(response)
            }
        }
    }
}


/**
 * 不带loading 封装处理协程、自动提供错误回调
 * @param block 请求体
 * @param error 错误回调，已处理协程切换，可直接刷新UI
 */
fun <T> BaseAppRepository.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
) =
    launch(Dispatchers.IO) {
        // block is a plain, non-suspend function run on the IO thread; the Throwable reaches error
        // unconverted and unlogged, and no loading dialog is shown or dismissed.
        runCatching {
            block()
        }.onSuccess {
            withContext(Dispatchers.Main) {
                success(it)
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                error(it)
            }
        }
    }
