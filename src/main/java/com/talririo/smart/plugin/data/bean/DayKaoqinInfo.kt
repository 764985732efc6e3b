/*
 * Extends BaseResponse with four KaoqinInfo lists (came late, left early, abnormal temperature, no
 * check-in), each empty by default when constructed in Kotlin.
 */
package com.talririo.smart.plugin.data.bean

import com.talririo.smart.base.BaseResponse
import java.util.ArrayList

data class DayKaoqinInfo(
    var came_late_datas: List<KaoqinInfo> = ArrayList(),
    var left_early_datas: List<KaoqinInfo> = ArrayList(),
    var abnormal_temperature_datas: List<KaoqinInfo> = ArrayList(),
    var no_checkin_datas: List<KaoqinInfo> = ArrayList()
) : BaseResponse()
