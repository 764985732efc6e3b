/*
 * Combines a required MonthKaoqinState with a KaoqinInfo list that starts empty when omitted.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse

data class MonthOneKaoqinInfo(
        var state : MonthKaoqinState,
        var datas : MutableList<KaoqinInfo> = mutableListOf()
):BaseResponse()
