package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

/** A page of attendance records and how many there are in all. */
data class QueryKaoqinInfo(
    var count: Int = 0,
    var datas: MutableList<KaoqinInfo> = mutableListOf()
) : BaseResponse()
