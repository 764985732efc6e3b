/*
 * Data class of thirteen nullable fields, twelve strings plus the Int alarm_intervar, all covered
 * by generated equals and copy.
 */
package com.hk.garbelix.bean

data class AlarmPar(
    var ipcamera: String?,
    var sensitivity: String?,
    var buzzer: String?,
    var light: String?,
    var alarm_intervar: Int?,
    var alarm_time: String?,
    var trace: String?,
    var fire: String?,
    var phone: String?,
    var smoke: String?,
    var move: String?,
    var flame: String?,
    var human: String?
)
