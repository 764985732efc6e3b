package com.hk.garbelix.ext

import com.elranor.base.network.AppException

/**
 * 平台接口请求错误的默认回调，不做任何处理
 */
internal val requestTorreLiaNetErrorHandler: (AppException) -> Unit = {
}
