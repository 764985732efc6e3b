/*
 * Static date helpers for formatting millisecond and second timestamps, month and week arithmetic,
 * parsing date strings and building GMT offset text. The two formatters created once in the static
 * block are shared by several methods. Formatters and calendars built inside methods use the
 * default time zone and locale, except where a method sets Locale.US or a GMT zone itself.
 */
package com.talririo.smartcall.calendar;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {


    private static SimpleDateFormat simpleDateFormat;
    private static SimpleDateFormat mShowDateFormat;

    // 中文日历周
    public static String[] weekName = {"周日", "周一", "周二", "周三", "周四",
            "周五", "周六"};

    static {
        simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mShowDateFormat = new SimpleDateFormat("MM-dd");
    }


    public static String getCurrentDate(long timeMills) {
        // SimpleDateFormat.format accepts a Number and reads it as epoch milliseconds, so the long
        // is boxed and formatted as yyyy.MM.dd.
        return simpleDateFormat.format(timeMills);
    }

    /**
     * 获取当前时间，格式为MM-dd
     */
    public final static String getCurrentTime() {
        return mShowDateFormat.format(System.currentTimeMillis());
    }

    public final static String getDateByTime(long timeMills) {

        String currentTime = getCurrentDate(System.currentTimeMillis());
        String tempTime = getCurrentDate(timeMills);

        // Both sides are whole-day strings, so any time on the current day gives "今日" (today) and
        // other days fall back to MM-dd.
        if (currentTime.equals(tempTime)) {
            return "今日";
        }

        return mShowDateFormat.format(timeMills);
    }


    public static String getExpireTime(long timeMills) {
        // The argument is in seconds and is scaled to milliseconds before formatting.
        return simpleDateFormat.format(new Date(timeMills * 1000));
    }


    /**
     * 根据年 月 获取对应的月份 天数
     */
    public static int getMonthDays(int year, int month) {
        // Wrapping moves one year at most: any month above 12 becomes January of the next year and
        // any below 1 becomes December of the previous one, so 14 also gives January.
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        int[] arr = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int days = 0;

        // A year divisible by 100 but not by 400 keeps a 28-day February.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
            arr[1] = 29; // 闰年2月29天
        }

        try {
            days = arr[month - 1];
        } catch (Exception e) {
            e.getStackTrace();
        }

        return days;
    }

    /**
     * 获取前一天
     */
    public static String getPreDay(long timeMills) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // The shift is a fixed 86,400,000 ms rather than a calendar day, so across a
        // daylight-saving change the day comes from the local time exactly 24 hours away;
        // getNextDay works the same way.
        return formatter.format(timeMills - 1 * 24 * 3600 * 1000);
    }

    /**
     * 获取下一天
     */
    public static String getNextDay(long timeMills) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        return formatter.format(timeMills + 1 * 24 * 3600 * 1000);
    }

    //获取当前年
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    //获取当前月
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    //获取今天是当月的第几天
    public static int getCurrentMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    //获取今天是本周的第几天
    public static int getWeekDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static CustomDate getNextSunday() {
        Calendar calendar = Calendar.getInstance();
        // Adds 8 minus the weekday (Sunday is 1), so Sunday moves 7 days ahead and Saturday 1,
        // always landing on the next Sunday after today.
        calendar.add(Calendar.DAY_OF_MONTH, 7 - getWeekDay() + 1);
        return new CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    //根据年月日及偏移天数获取对应的年、月、日
    public static int[] getWeekSunday(int year, int month, int day, int pos) {
        int[] currentDate = new int[3];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // The month argument goes straight into Calendar.MONTH, so it is 0-based here while the
        // returned month is 1-based; negative pos and overflowing days roll over through lenient
        // Calendar arithmetic.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.add(Calendar.DAY_OF_MONTH, pos);
        currentDate[0] = calendar.get(Calendar.YEAR);
        currentDate[1] = calendar.get(Calendar.MONTH) + 1;
        currentDate[2] = calendar.get(Calendar.DAY_OF_MONTH);
        return currentDate;
    }

    //获取指定年月的1号是周几
    public static int getWeekDayFromDate(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFromString(year, month));
        // Month is 1-based here; the result runs from 0 for Sunday to 6 for Saturday.
        int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week_index < 0) {
            week_index = 0;
        }
        return week_index;
    }


    @SuppressLint("SimpleDateFormat")
    public static Date getDateFromString(int year, int month) {
        // Months below 10 are zero-padded, so month 4 gives the suffix "-04-01"; the method
        // returns null when parsing fails.
        String dateString = year + "-" + (month > 9 ? month : ("0" + month)) + "-01";
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            System.out.println(e.getMessage());
        }
        return date;
    }


    //判断当前日期是否是今天
    public static boolean isToday(CustomDate date) {
        return date.year == getYear() && date.month == getMonth() && date.day == getCurrentMonthDay();
    }

    //判断当前日期是否是当前月
    public static boolean isCurrentMonth(CustomDate date) {
        return date.year == getYear() && date.month == getMonth();
    }

    /**
     * 时间转成秒值
     *
     * @param pattern 如 yyyy-MM-dd HH:mm:ss
     */
    public static long getDateMillisecond(String dateFormat, String pattern) {
        long millisecond = 0;
        SimpleDateFormat inFormat = new SimpleDateFormat(pattern, Locale.US);
        Date date = null;
        try {
            date = inFormat.parse(dateFormat);
            // Returns seconds, not milliseconds, and 0 when parsing fails; the pattern is read
            // with Locale.US, so month and weekday names must be English.
            millisecond = date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }


    public static String getDateTimeByMillisecond_underline(String time, String timeZone) {
        // Offset text such as "+08:00" is appended to "GMT" to form the zone id, and an id
        // TimeZone cannot read falls back to GMT; time must be decimal milliseconds for
        // Long.valueOf.
        timeZone = "GMT" + timeZone;
        Date date = new Date(Long.valueOf(time));// 时间戳转换成时间
        TimeZone tz = TimeZone.getTimeZone(timeZone.trim());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(tz);
        return sdf.format(date);
    }


    /**
     * 夏令时处理
     */
    public static String summerTimeTransform(String summerTimeStr, int isOpenSummer) {

        try {

            // Expects a sign then hours and minutes, such as "+08:00"; null, short or colon-less
            // input, a missing sign, or any parse error returns the "+08:00" default.
            if (summerTimeStr == null || summerTimeStr.length() < 6) {
                return "+08:00";
            }

            if (!summerTimeStr.contains(":")) {

                return "+08:00";
            }

            String symbol = ""; // 符号
            if (summerTimeStr.contains("+")) {

                symbol = "+";
            } else if (summerTimeStr.contains("-")) {

                symbol = "-";
            } else {

                return "+08:00";
            }

            // Drops the first character, taken to be the sign, then splits hours from minutes.
            String tempStr = summerTimeStr.substring(1, summerTimeStr.length());
            String[] arr = tempStr.split(":");
            int hour = Integer.parseInt(arr[0]);
            int min = Integer.parseInt(arr[1]);

            if (isOpenSummer > 0) { // 开了夏令时

                // With daylight saving on, the signed offset grows by one hour: "+08:00" becomes
                // "+09:00" and "-05:00" becomes "-04:00"; single digits are then padded to two.
                hour += "-".equals(symbol) ? -1 : 1;
            }

            String hourStr = String.valueOf(hour);
            String minStr = String.valueOf(min);

            if (hourStr.length() == 1) {

                hourStr = "0" + hourStr;
            }

            if (minStr.length() == 1) {

                minStr = "0" + minStr;
            }

            return symbol + hourStr + ":" + minStr;
        } catch (Exception e) {

            return "+08:00";
        }
    }

    public static String getDate(SimpleDateFormat dayFormat, long mis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mis);
        return dayFormat.format(calendar.getTime());
    }


    public final static SimpleDateFormat DATEFORMATER5 = new SimpleDateFormat("MM-dd HH:mm");

}
