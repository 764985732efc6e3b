/*
 * Extends BaseResponse with a count, one PersonInfo and a DoorAccess list that defaults to empty.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse
import java.util.ArrayList

data class DoorAccessMemberRsp(
    var count: Int,
    var person_info: PersonInfo,
    var datas: List<DoorAccess> = ArrayList()
) : BaseResponse()
