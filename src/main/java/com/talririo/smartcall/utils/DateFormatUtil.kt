/*
 * Two stateless helpers: one turns a seven-character day mask into a display label, and the other
 * reads the default time zone's hour offset in seconds.
 */
package com.talririo.smartcall.utils

import android.content.Context
import android.util.Log

import com.talririo.smart.base.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateFormatUtil {
    const val TAG = "AccessActivity"
    var yyyyMMddDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy.MM.dd")
    fun setWeekStr(context: Context, weekstr: String, list: Array<String>): String {
        // Three whole-week masks map straight to fixed strings before any per-day work.
        if ("1111111" == weekstr) {
            return context.getString(R.string.EVERY_DAY)
        }
        if ("0011111" == weekstr) {
            return context.getString(R.string.WEEKDAYS)
        }
        if ("0000000" == weekstr) {
            return context.getString(R.string.NO_SET)
        }

        val segmentTime = StringBuilder()
        if (weekstr.length < list.size) {
            return ""
        }
        run {
            // The mask is walked from its last character backwards, so the last character pairs
            // with list[0]: for "0000011", index 6 gives list[0] and index 5 gives list[1],
            // producing "list[0]、list[1]".
            var index = weekstr.length - 1
            while (index >= 0) {
                if ('1' == weekstr[index]) {
                    segmentTime.append(list[weekstr.length - index - 1])
                    segmentTime.append("、")
                }
                index--
            }
        }
        //不足一周
        return segmentTime.substring(0, segmentTime.lastIndexOf("、"))
    }
    fun getGMTDeviationTime(): Int {
        val timezone = TimeZone.getDefault()
        val locale = Locale.getDefault()
        // The short non-daylight name, such as "GMT+08:00", carries the offset.
        val GMTdiffetrnceStr = timezone.getDisplayName(false, TimeZone.SHORT, locale)
        var deviation = 0
        // Names without a plus sign, such as negative offsets, leave the result at 0.
        if (GMTdiffetrnceStr.contains("+")) {
            //得到 UTC 标准时间偏移量
            var offsetString = "\\+".toRegex().split(GMTdiffetrnceStr).toTypedArray()[1]

            if (offsetString.contains(":")) {
                val offs = ":".toRegex().split(offsetString).toTypedArray()
                // Only the hour part counts: "08:00" gives 8*3600 = 28800, and "05:30" gives
                // 18000.
                deviation = offs[0].toInt() * 60 * 60
            }
        }
        Log.i("DataFormatUtil", "GMT Deviation time is" + deviation)
        return deviation
    }

}
