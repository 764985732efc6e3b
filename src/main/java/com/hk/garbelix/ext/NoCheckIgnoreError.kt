/*
 * Supplies a no-op error callback that discards whatever AppException it receives.
 */
package com.hk.garbelix.ext

import com.elranor.base.network.AppException

/**
 * 该方法表示忽略，不做逻辑处理
 */
fun ignoreError(): (AppException) -> Unit {
    return {}
}
