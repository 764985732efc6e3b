/*
 * Holds a count and a DoorAccess list, which defaults to empty.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

data class DoorAccessRsp(
    var count: Int,
    var datas: MutableList<DoorAccess> = arrayListOf()
) : BaseResponse()
