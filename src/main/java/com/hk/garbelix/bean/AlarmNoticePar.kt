/*
 * Data class whose two fields, alarm_interval and alarm_nofify, are both nullable.
 */
package com.hk.garbelix.bean

data class AlarmNoticePar(
    var alarm_interval: Int?,
    var alarm_nofify: String?
)
