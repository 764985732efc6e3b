/*
 * Turns a failed BaseResponse into an AppException built from its code and message, and always
 * throws it.
 */
package com.hk.garbelix.ext

import com.elranor.base.network.AppException
import com.elranor.base.network.BaseResponse

/**
 *    desc  : 如果请求失败 抛出异常信息
 */
internal suspend fun <T> executeResponseError(
    response: BaseResponse<T>
) {
    throw AppException(
        response.responseCode,
        response.responseMsg,
        response.responseMsg
    )
}
