/*
 * Groups AuthPerson entries into four lists, vip_yes, vip_no, white_yes and white_no, each
 * defaulting to an empty mutable list.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

data class KaoqinAuthInfo(
    var vip_yes: MutableList<AuthPerson> = arrayListOf(),
    var vip_no: MutableList<AuthPerson> = arrayListOf(),
    var white_yes: MutableList<AuthPerson> = arrayListOf(),
    var white_no: MutableList<AuthPerson> = arrayListOf()
) : BaseResponse()
