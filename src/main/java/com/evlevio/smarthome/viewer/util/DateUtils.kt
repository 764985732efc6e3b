/*
 * Stateless date and time helpers that parse and format text with SimpleDateFormat patterns, count
 * days or hours between moments, and turn "HH:mm" clock text into seconds or milliseconds. Each
 * formatter that is used is created inside its method and works in the default time zone. Day
 * counts subtract epoch milliseconds and divide by 86,400,000, truncating.
 */
package com.evlevio.smarthome.viewer.util

import android.text.TextUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {


    companion object {
        const val DATE_FORMAT_LONG = "yyyy-MM-dd HH:mm:ss"
        const val DATE_FORMAT_SHORT = "yyyy-MM-dd"

        /**
         * Replacing T and Z with spaces lets text of the form date T time Z match
         * DATE_FORMAT_LONG. The space left where Z stood is trailing text that parse(String) does
         * not read. Text that does not match throws ParseException.
         */
        @Throws(ParseException::class)
        fun convertUtcToLocalDate(utcString: String): Date? {
            var utcString = utcString
            utcString = utcString.replace("T", " ");
            utcString = utcString.replace("Z", " ");

            var sdf = SimpleDateFormat(DATE_FORMAT_LONG)
            sdf.timeZone = TimeZone.getTimeZone("UTC")


            return SimpleDateFormat(DATE_FORMAT_LONG).parse(utcString);

        }

        /**
         * Gives the days from now until dateTime as a fraction, negative for the past. Seconds are
         * cut to whole hours by Long division before the float division, so 36 h 40 min ahead
         * gives 36 / 24 = 1.5.
         */
        fun dateToCurrentDay(dateTime: String): Float {
            val d = dateToMillis(dateTime)
            val intervalTime = (d - System.currentTimeMillis()) / 1000
            val between_days = (intervalTime / 60 / 60 / 24f).toFloat()
            between_days.toString()
            return between_days
        }

        /**
         * Parses DATE_FORMAT_LONG text to epoch milliseconds. If parsing fails, the stack trace is
         * printed and the current time, taken when date was created, is returned instead.
         */
        fun dateToMillis(dateTime: String): Long {
            val simpleDateFormat = SimpleDateFormat(DATE_FORMAT_LONG)
            var date = Date()
            try {
                date = simpleDateFormat.parse(dateTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return date.time
        }

        /**
         * 计算两个日期之间相差的天数
         * @param smdate 较小的时间
         * @param bdate  较大的时间
         * @return 相差天数
         * @throws ParseException
         */
        @Throws(ParseException::class)
        fun daysBetween(smdate: Date, bdate: Date): Int{
            val sdf = SimpleDateFormat(DATE_FORMAT_SHORT)
            // Formatting to day text and parsing back drops the time of day, so 23:59 and 00:01 on
            // consecutive days count as 1. The result is negative when smdate is later.
            val smdateShort = sdf.parse(sdf.format(smdate))
            val bdateShort = sdf.parse(sdf.format(bdate))
            val cal = Calendar.getInstance()
            cal.time = smdateShort
            val time1 = cal.timeInMillis
            cal.time = bdateShort
            val time2 = cal.timeInMillis;
            val between_days = (time2 - time1) / (1000 * 3600 * 24)

            return between_days.toString().toInt();
        }

        /**
         * Counts days the same way for yyyy.MM.dd text. Text that does not parse throws
         * ParseException.
         */
        @Throws(ParseException::class)
        fun daysBetweenFormatPoint(smdate: String, bdate: String): Int{
            val sdf = SimpleDateFormat("yyyy.MM.dd")
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(smdate)
            val time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            val time2 = cal.timeInMillis
            val between_days = (time2 - time1) / (1000 * 3600 * 24)

            return ((between_days.toString())?.toInt())!!
        }

        fun getCurrentAreaId(): String {

            return TimeZone.getDefault().id
        }


        /**
         *
         * 获取两个时间戳（秒）之间相差的小时数
         * @param starttime
         * @param endtime
         * @return 相差的小时数
         */
        fun getDistanceTimes(starttime: Long, endtime: Long): Long? {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val hours: Long
            val timeBetween: Long
            // Inputs are seconds, so they are scaled to milliseconds. The smaller value is
            // subtracted from the larger, so argument order does not matter, and whole hours are
            // truncated: a gap of 5,399 s gives 1.
            val wfmillis_new = starttime * 1000
            val wfmillis_old = endtime * 1000
            if (wfmillis_new < wfmillis_old) {
                timeBetween = wfmillis_old - wfmillis_new
            } else {
                timeBetween = wfmillis_new - wfmillis_old
            }
            try {
                hours = timeBetween / (3600 * 1000) - 0 * 24
                return hours
            } catch (e: ParseException) {
                e.printStackTrace()
                return 0
            }

        }

     /**
      * Shifts today by oldDay days, where negative values go back. Calendar.add carries across
      * month and year ends, so -1 on the first of a month gives the last day of the month before.
      */
     fun getOldDay(oldDay: Int): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val d = Date()
         val dateNowStr = sdf.format(d)
         val c = Calendar.getInstance();
         c.setTime(d);
         c.add(Calendar.DATE, oldDay);
         return sdf.format(c.getTime());

     }

        /**
         * Formats epoch milliseconds as yyyy-MM-dd in the default zone, after printing the raw
         * value to standard output.
         */
        fun simpleDateFormat(milliss: Long): String {
            val sf = SimpleDateFormat("yyyy-MM-dd")

            val time = milliss
            System.out.println(time)

            // Date转换成Sting
            return sf.format(Date(time));
        }

        fun simpleDateFormatPoint(milliss: Long): String {
            val sf = SimpleDateFormat("yyyy.MM.dd")

            val time = milliss
            System.out.println(time)

            // Date转换成Sting
            return sf.format(Date(time));
        }


        /**
         * Returns seconds, not minutes: "01:30" gives 3600 + 1800 = 5400. Non-empty text must
         * contain a colon, because the second part is read without a size check. An empty part
         * counts as 0, so ":15" gives 900.
         */
        fun timeToMin(dateTime: String): Long {
            if(!TextUtils.isEmpty(dateTime)) {
                val arr = dateTime.split(":")
                return ((if (!TextUtils.isEmpty(arr[0])) arr[0].toInt() else 0) * 60 * 60 +
                        (if (!TextUtils.isEmpty(arr[1])) arr[1].toInt() else 0) * 60).toLong()
            }
            return 0;
        }

        /**
         * Uses the same split as timeToMin, but returns milliseconds and checks the parts first.
         * Text without a colon returns 0, "01:30" gives 5,400,000, and parts after the second are
         * ignored.
         */
        fun hourToMillis(dateTime: String): Long {
            if(dateTime.contains(":")) {
                val arr = dateTime.split(":")
                var sum = 0L
                if(arr.size > 1) {
                    if(!TextUtils.isEmpty(arr[0])) {
                        sum += arr[0].toInt() * 60 * 60 * 1000L
                    }
                    if(!TextUtils.isEmpty(arr[1])) {
                        sum += arr[1].toInt() * 60 * 1000L
                    }
                }
                return sum
            }
            return 0;
        }
        /**
         * 将秒数转换为00:00格式
         */
        fun sumSecondToTime(sumSecond: Int): String? {
            // Hours wrap modulo 24 and leftover seconds are dropped. For example, 90061 s gives 25
            // % 24 = 1 hour and (90061 - 3600) / 60 % 60 = 1 minute, so the result is "01:01".
            return if (sumSecond <= 0) {
                "00:00"
            } else {
                val sumHour = sumSecond / 3600 % 24
                val sumMinute = sumSecond - sumHour * 3600
                ;
                val minute = sumMinute / 60 % 60
                String.format(Locale.US, "%02d:%02d", sumHour, minute)
            }
        }

        /**
         * 秒钟转换 小时格式
         * @param sumSecond
         * @return
         */
        fun turnSecondHour(sumSecond: Int): String? {
           // Returns whole hours without wrapping: 7200 gives "02" and 360000 gives "100". Zero or
           // negative input returns "00:00" instead.
           return if (sumSecond <= 0) {
                "00:00"
            } else {
                val sumHour = sumSecond / 3600
                String.format("%02d", sumHour)
            }

        }
        /**
         *
         * 获取两个日期之间的天数
         * @param smdate
         * @param bdate
         * @return 相差天数
         */
        @Throws(ParseException::class)
        fun daysBetween(smdate: String, bdate: String): Int {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val cal = Calendar.getInstance()
            cal.time = sdf.parse(smdate)
            val time1 = cal.timeInMillis
            cal.time = sdf.parse(bdate)
            val time2 = cal.timeInMillis
            val between_days = (time2 - time1) / (1000 * 3600 * 24)

            return ((between_days.toString())?.toInt())!!
        }


        /**
         * Returns true once seconds reach a full day: 86399 gives false and 86400 gives true.
         */
        fun isMoreThanDay(seconds: Long) : Boolean {
            val days = seconds / 86400
            if(days > 0) {
                return true
            }
            return false
        }

        /**
         *
         * 获取两个日期之间的天，时间
         * @param starttime
         * @param endtime
         * @return long[]{相差的天，相差的小时，相差的分钟，相差的秒}
         */
        fun getDistanceTimes(starttime: String?, endtime: String?): LongArray {
            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var startDate: Date
            var endDate: Date
            val diff: Long
            val days: Long
            var hours: Long
            var minutes: Long
            val seconds: Long
            try {
                startDate = df.parse(starttime)
                endDate = df.parse(endtime)
                diff= if(startDate.time < endDate.time) {
                    endDate.time - startDate.time
                } else {
                    startDate.time - endDate.time
                }


                // Splits the absolute gap from the largest unit down, each step removing what the
                // larger units took. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and
                // 1 second.
                days = diff / (1000 * 60 * 60 * 24)
                hours = diff / (1000 * 60 * 60) - days * 24
                minutes = diff / (1000 * 60) - days * 24 * 60 - hours * 60
                seconds = diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
            } catch (e: ParseException) {
                e.printStackTrace()
                return longArrayOf(0, 0, 0, 0)
            }
            return longArrayOf(days, hours, minutes, seconds)
        }

        /**
         * 获取时间加上 多少小时后的时间
         */
        fun getTimeAddHour(timeStr: String, duration: Int): String {
            try {
                // Only five-character "HH:mm" text is handled. Any other length, or a part that is
                // not a number, gives "00:00".
                if(!timeStr.isNullOrEmpty() && timeStr.length == 5) {
                    val timeArr = timeStr.split(":")
                    var hour = timeArr[0].toInt() + duration;
                    var minute = timeArr[1].toInt();
                    return if(hour <= 23) {
                        String.format("%02d:%02d", hour, minute)
                    } else {
                        // Wraps past midnight: "22:30" plus 3 hours gives 25, shown as "01:30".
                        hour = (hour - 24);
                        String.format("%02d:%02d", hour, minute)
                    }
                }
            } catch (e:Exception) {
                return "00:00";
            }
            return "00:00";
        }
    }
}
