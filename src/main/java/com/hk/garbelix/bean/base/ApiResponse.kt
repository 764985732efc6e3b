/*
 * Wraps a server reply of code, msg and data so the shared BaseResponse handling can read its
 * status, message and payload.
 */
package com.hk.garbelix.bean.base

import com.elranor.base.network.BaseResponse

data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
) : BaseResponse<T>() {
    override fun isSucces(): Boolean {
        // Success means exactly code 200; any other code, such as 201 or 500, counts as failure.
        return code == 200
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseMsg(): String {
        return msg
    }

}
