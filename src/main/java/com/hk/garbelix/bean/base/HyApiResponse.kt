/*
 * Adapts replies that carry a string code and a desc message to BaseResponse, so desc is served as
 * the message.
 */
package com.hk.garbelix.bean.base

import com.elranor.base.network.BaseResponse

data class HyApiResponse<T>(
    var code: String?,
    val desc: String,
    val data: T
) : BaseResponse<T>() {
    override fun isSucces(): Boolean {
        // Success only when code equals the string "1000"; a null code fails.
        return code =="1000"
    }

    override fun getResponseCode(): Int {
        // A null code maps to -1; otherwise the text is parsed, so "1000" gives 1000.
        return if (code != null) Integer.parseInt(code!!) else -1

    }

    override fun getResponseData(): T {
        return data
    }
    override fun getResponseMsg(): String {
        return desc
    }

}
