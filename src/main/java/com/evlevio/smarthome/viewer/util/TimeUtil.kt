package com.evlevio.smarthome.viewer.util

/**
 * Times of the device list.
 */
object TimeUtil {
    /** A device's group join time; one that was never set reads as the start of the epoch. */
    fun checkJoinTime(joinTime: String?): String =
        if (joinTime.isNullOrEmpty()) "1970-01-01 00:00:00" else joinTime
}
