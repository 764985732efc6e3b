/*
 * Pairs a count with a KaoqinDeviceInfo list that defaults to empty.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

data class KaoqinDevice(
    var count: Int,
    var datas: MutableList<KaoqinDeviceInfo> = arrayListOf()
) : BaseResponse()
