package com.elranor.base.ext

import com.elranor.base.network.AppException

/**
 * @description 不需要处理 onError 时使用的默认空回调
 */
internal val ignoreAppException: (error: AppException) -> Unit = {}
