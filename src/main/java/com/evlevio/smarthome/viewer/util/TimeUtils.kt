package com.evlevio.smarthome.viewer.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Day arithmetic on dates and on "yyyy-MM-dd HH:mm:ss" strings.
 */
object TimeUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Whole days from smdate to bdate, counted between their local midnights. */
    fun daysBetween(smdate: Date?, bdate: Date?): Int = DateUtils.daysBetween(smdate!!, bdate!!)

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    fun nowString(): String = SimpleDateFormat(PATTERN).format(Date())

    /** time (in pattern) moved by days, in the same pattern; null when time does not parse. */
    fun shiftDate(time: String, pattern: String, days: Int): String? {
        val format = SimpleDateFormat(pattern)
        val date = try {
            format.parse(time)
        } catch (e: Exception) {
            null
        } ?: return null
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return format.format(calendar.time)
    }
}
