/*
 * Wraps a mutable list of per-person monthly counts in a BaseResponse; the list starts empty.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

data class MonthAllKaoqinInfo(
        var datas:MutableList<MonthPersonKaoqinInfo> = mutableListOf()
) : BaseResponse()
