package com.hk.garbelix.ext

import com.elranor.base.network.AppException

/**
 *    desc : 默认的请求错误回调，不做任何处理
 */
internal val requestErrorHandler: (AppException) -> Unit = {
    //这里可以自行根据需要增加特殊异常的处理
    //1.根据接口返回的errorCode
    //2.根据捕获的throwable 类型
}
