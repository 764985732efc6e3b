/*
 * Hands the result unchanged to onSuccess, callable only from coroutine code.
 */
package com.elranor.base.ext

/**
 * @description 内部处理 成功方法
 */
internal suspend fun <T> invokeSuccess(
    onSuccess: (data: T) -> Unit,
    data: T
) {
    onSuccess(data)
}
