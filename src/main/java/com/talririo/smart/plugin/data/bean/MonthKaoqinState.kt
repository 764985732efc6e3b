/*
 * Holds four monthly counts in a BaseResponse subclass; each must be supplied, since no field has
 * a default.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

data class MonthKaoqinState(
        var really_number : Int,
        var should_number : Int,
        var normal_number : Int,
        var abnormal_number : Int
) : BaseResponse()
