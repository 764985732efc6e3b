package com.talririo.smart.plugin.data.bean

import java.io.Serializable

/** Attendance (kaoqin) rule: working hours, working days and the persons it applies to. */
class KaoqinRule(var code: Int, var msg: String, var request_id: String, var name: String, var persons: String, var timeZone: Int,
                 var work_time_am: String, var work_time_pm: String,var work_week:Int,var person_count : Int ):Serializable {


}
