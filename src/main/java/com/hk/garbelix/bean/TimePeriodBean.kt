/*
 * One time window: start and end strings, plus an optional weekday.
 */
package com.hk.garbelix.bean

data class TimePeriodBean(
    var startTime: String,
    var endTime: String,
    var weekDay: Int?,
)
