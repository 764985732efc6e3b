/*
 * Converts between epoch milliseconds, Date objects and text in SimpleDateFormat patterns, and
 * does day, month and age arithmetic and time-zone shifts. Most methods build a new
 * SimpleDateFormat or Calendar on each call, in the default zone and locale. Only parseFullTime
 * shares a formatter, and that one is per thread. Shared state is limited to the pattern constants
 * and the MONTH and weeks label tables, which read MyApp.myApp resources when the class is first
 * initialized. Parse failures are mostly caught and turned into a fallback value that differs by
 * method (0, an empty string, null, -1 or the input itself), so callers must check each method's
 * own fallback.
 */
package com.hk.garbelix.util;

import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class DateUtil {
    /**
     * Pattern strings shared with callers; they are not final, so reassigning DATE_FOMAT or
     * DATE_FOMAT_2 changes what daysBetween, getCurrentTime and getCurrentDate produce, since
     * those read them at call time.
     */
    public static String DATE_FOMAT = "yyyy-MM-dd HH:mm:ss";
    public static String DATE_FOMAT_1 = "yyyy.MM.dd";
    public static String DATE_FOMAT_2 = "yyyyMMdd";
    public static String DATE_FOMAT_3 = "yyyyMMddHH";
    public static String DATE_FOMAT_4 = "yyyy-MM-dd";
    public static String DATE_FOMAT_5 = "yyyyMMddHHmmss";
    public static String DATE_FOMAT_6 = "yyyyMMddHHmm";
    public static String DATE_FOMAT_7 = "HH:mm:ss";
    /**
     * Filled once when the class initializes, from MyApp.myApp resources, so MyApp.myApp must
     * already be set when DateUtil is first touched and the labels keep the locale in force at
     * that moment.
     */
    public static List<String> MONTH = new ArrayList<String>() {
        {
            add(MyApp.myApp.getResources().getString(R.string.MONTH_JAN));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_FEB));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_MAR));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_APR));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_MAY));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_JUNE));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_JULY));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_AUG));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_Sep));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_OCT));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_NOV));
            add(MyApp.myApp.getResources().getString(R.string.MONTH_Dec));
        }
    };

    /**
     * Indexes MONTH with a zero-based month as Calendar.MONTH gives it: 1 to 11 are used directly,
     * while 0 and anything outside that range fall back to entry 0. For example 11 gives the
     * December label, and 12 or -1 give the January label.
     */
    public  static String getMonthOfYear(int month){
        if (month>0 && month<=11){
            return MONTH.get(month);
        }
        return MONTH.get(0);
    }

    /**
     * Only hour and minute are parsed, so the date part defaults to the first day of the epoch in
     * the default zone; in a UTC default zone 01:30 gives 5,400,000. A parse failure returns 0,
     * the same as 00:00 in UTC.
     */
    public static long formatTime(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        try {
            Date date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取当前日期 格式为yyyy-MM-dd
     */
    public static String getDay() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String pDate = "";
        try {
            // SimpleDateFormat accepts a Number as epoch milliseconds, so the current time can be
            // passed as a long; the empty default survives only if formatting throws.
            pDate = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * An invalid pattern throws IllegalArgumentException from the constructor, which sits outside
     * the try and reaches the caller; only failures in format fall back to the empty string.
     */
    public static String getDay(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String pDate = "";
        try {
            pDate = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Current local time as fourteen digits with no separators, the same shape as DATE_FOMAT_5.
     */
    public static String getTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String pDate = "";
        try {
            pDate = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Same behaviour as getDay(String): the current time in the given pattern, and a bad pattern
     * throws before the try.
     */
    public static String getTime(String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String pDate = "";
        try {
            pDate = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Formats rather than parses: returns the current local time in the same layout as DATE_FOMAT.
     */
    public static String parseTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String pDate = "";
        try {
            pDate = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * The result depends on the default zone; 0 gives 00:00 only when that zone is UTC.
     */
    public static String parseHourMin(long millis) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String pDate = "";
        try {
            pDate = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }


    /**
     * Returns the two-digit local hour such as 09; the unpadded 0 default appears only if
     * formatting throws.
     */
    public static String getHour(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String pDate = "0";
        try {
            pDate = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Two-digit local minute; the 0 default appears only if formatting throws.
     */
    public static String getMin(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        String pDate = "0";
        try {
            pDate = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Full local date and time for an epoch value; milliseconds are dropped because the pattern
     * has no field for them.
     */
    public static String parseUpdateTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String pDate = "";
        try {
            pDate = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }


    /**
     * 格式化当前时间(转换时格式)
     */
    public static String parseTimeFormater(String pattern) {

        // Same result as getDay(String) and getTime(String) for the same pattern.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String pDate = "";
        try {
            pDate = formatter.format(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * Formats a given instant rather than the current time; a bad pattern throws from the
     * constructor.
     */
    public static String parseTime(long millis, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        String pDate = "";
        try {
            pDate = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }

    /**
     * The 00:00 default appears only if formatting throws; otherwise the result matches
     * parseHourMin.
     */
    public static String parseTime(long millis) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String pDate = "00:00";
        try {
            pDate = formatter.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pDate;
    }


    /**
     * A null date is not checked, so the exception from format reaches the caller, whereas
     * formatDate turns failures into an empty string.
     */
    public static String dateToStr(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }


    /**
     * SimpleDateFormat keeps mutable parse state and is not safe to share between threads, so each
     * thread lazily gets its own instance through initialValue and reuses it on later calls.
     */
    public static ThreadLocal<SimpleDateFormat> fullTime = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected synchronized SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Unlike most methods here, a ParseException reaches the caller instead of becoming a fallback
     * value.
     */
    public static Date parseFullTime(String timeStr) throws ParseException {
        return fullTime.get().parse(timeStr);
    }


    /**
     * 日期计算<br>
     * calculateByDate(new Date(),1) 当前时间的一天后
     */
    public static Date calculateByDate(Date date, int amount) {
        // Delegates to calculate, so month and year ends roll over and a negative amount moves
        // backwards; the 31st of January plus 1 gives the 1st of February.
        return calculate(date, Calendar.DAY_OF_MONTH, amount);
    }

    /**
     * This and the two wrappers below differ only in the Calendar field handed to calculate; each
     * returns null for a null date.
     */
    public static Date calculateByMinute(Date date, int minute) {
        return calculate(date, Calendar.MINUTE, minute);
    }


    public static Date calculateByYear(Date date, int amount) {
        return calculate(date, Calendar.YEAR, amount);
    }

    public static Date calculateBySecond(Date date, int amount) {
        return calculate(date, Calendar.SECOND, amount);
    }

    /**
     * Parses with pattern, adds amount days as fixed 86,400,000 ms steps rather than calendar
     * days, and formats back with the same pattern; the 30th of January in yyyy-MM-dd plus 3 gives
     * the 2nd of February. A parse failure returns an empty string.
     */
    static public String calculateByDate(String date, String pattern, int amount) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.applyPattern(pattern);
            long date_the_long = simpleDateFormat.parse(date).getTime();
            long date_increace_long = date_the_long + amount * 24 * 3600 * 1000L;
            return date2String(pattern, new Date(date_increace_long));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same parse, shift and format round trip, with the shift given in milliseconds; fields absent
     * from the pattern are lost, so adding 500 ms to a yyyy-MM-dd HH:mm:ss value at a whole second
     * shows no change.
     */
    static public String calculateByMilliSecond(String date, String pattern, long millsec) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.applyPattern(pattern);
            long date_the_long = simpleDateFormat.parse(date).getTime();
            long date_increace_long = date_the_long + millsec;
            return date2String(pattern, new Date(date_increace_long));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * Returns time1 minus time2 in milliseconds, positive when time1 is later. A parse failure in
     * either string also returns 0, the same value as two equal times.
     */
    public static long calculateTime(String time1, String time2, String pattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.applyPattern(pattern);
            Date date1 = simpleDateFormat.parse(time1);
            Date date2 = simpleDateFormat.parse(time2);
            return date1.getTime() - date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * A fresh GregorianCalendar in the default zone is set to date, and Calendar.add applies
     * amount to the given field, carrying into larger fields; a null date returns null before any
     * calendar work.
     */
    private static Date calculate(Date date, int type, int amount) {
        if (date == null) {
            return null;
        } else {
            GregorianCalendar gc1 = new GregorianCalendar();
            gc1.setTime(date);
            gc1.add(type, amount);
            return gc1.getTime();
        }
    }


    /**
     * 转换日期类型为字符串类型
     *
     * @param pattern  转换的格式 例:yyyy-MM-dd
     * @param dateDate 日期型的时间
     * @return 字符串型时间
     */
    static public String date2String(String pattern, Date dateDate) {
        // Either guard yields an empty string instead of an exception, and dateString2dateString
        // and the String calculate methods return that string unchanged.
        if (pattern == null || "".equals(pattern))
            return "";
        if (dateDate == null)
            return "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        simpleDateFormat.applyPattern(pattern);
        return simpleDateFormat.format(dateDate);
    }

    /**
     * 根据出生日期计算年龄
     */
    public static int getAge(Date date) {
        int age = 0;
        Calendar cal = Calendar.getInstance(); //当前日期
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // The same Calendar is reused for the birth date, so the current fields must be read
        // before setTime replaces them.
        cal.setTime(date);
        int yearDate = cal.get(Calendar.YEAR);
        int monthDate = cal.get(Calendar.MONTH);
        int dayOfMonthDate = cal.get(Calendar.DAY_OF_MONTH);
        // Starts from the year difference and subtracts one when the birthday has not come yet
        // this year, meaning an earlier current month, or the same month with an earlier day.
        // Birth month 5, day 10 checked twenty years later on month 5, day 9 gives 19; on day 10
        // it gives 20.
        age = yearNow - yearDate;
        if (monthNow <= monthDate) {
            if (monthNow == monthDate) {
                if (dayOfMonthNow < dayOfMonthDate) {
                    age--;

                }
            } else {
                age--;
            }
        }
        return age;
    }


    /**
     * 转换字符串类型为日期类型
     *
     * @param pattern        转换的格式 例:yyyy-MM-dd
     * @param dateDateString String类型时间
     * @return 日期型时间
     */

    static public Date string2Date(String dateDateString, String pattern) {
        // Null or empty input returns null before parsing, and a parse failure also leaves
        // dateDate null, so callers see null in both cases.
        if (dateDateString == null || "".equals(dateDateString))
            return null;
        Date dateDate = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.applyPattern(pattern);
            dateDate = simpleDateFormat.parse(dateDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateDate;
    }

    public static String dateString2dateString(String timeTemp, String frompattern, String topattern) {

        // Reads timeTemp with frompattern and writes it with topattern through date2String; 0130
        // read as MMdd and written as MM.dd gives 01.30. Empty input or a parse failure gives an
        // empty string.
        if (TextUtils.isEmpty(timeTemp)) {
            return "";
        }
        String time = "";
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat();
            simpleDateFormat.applyPattern(frompattern);
            time = date2String(topattern, simpleDateFormat.parse(timeTemp));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 得到当前系统时间 例:yyyy-MM-dd
     */
    static public String date2String(String pattern) {
        return date2String(pattern, new Date());
    }

    public static int dayOfWeek() {
        // Calendar.DAY_OF_WEEK for now in the default zone, running from 1 for Sunday to 7 for
        // Saturday.
        return new GregorianCalendar().get(GregorianCalendar.DAY_OF_WEEK);
    }


    /**
     * An empty string, or one that fails to parse, leaves sCalendar at the current time set by
     * getInstance, so both give today's weekday; a null string throws NullPointerException at
     * equals.
     */
    public static int dayOfWeek(String time) {
        SimpleDateFormat bartDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar sCalendar = Calendar.getInstance();
        if (time.equals("")) {
            Date date = new Date(System.currentTimeMillis());
            sCalendar.setTime(date);
        } else {
            Date date = null;
            try {
                date = bartDateFormat.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                sCalendar.setTime(new Date(date.getTime()));

            }
        }


        return sCalendar.get(Calendar.DAY_OF_WEEK);
    }


    public static long getTimeMillis(String date) {
        // Expects year, month and day separated by hyphens; the month is shifted to Calendar's
        // zero-based index and the time of day set to 00:00:00 local. Fewer than three parts or
        // non-digits throw, uncaught, to the caller.
        String[] dates = date.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]), 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    static public String[] fecthAllTimeZoneIds() {
        // The IDs are copied into a Vector, sorted ignoring case, and copied back into the same
        // array, which fits because the count does not change.
        Vector timeZone = new Vector();
        String[] timeZoneNames = TimeZone.getAvailableIDs();
        for (int i = 0; i < timeZoneNames.length; i++) {
            timeZone.add(timeZoneNames[i]);
        }

        Collections.sort(timeZone, String.CASE_INSENSITIVE_ORDER);
        timeZone.copyInto(timeZoneNames);
        return timeZoneNames;
    }

    /**
     * Any null or empty argument, or a parse failure, returns null. The shift is the default
     * zone's raw offset minus the target's. Because the result is formatted in the default zone
     * again, this turns a default-zone wall time into the target's wall time; with a UTC+8 default
     * and a UTC target, 12:00 becomes 04:00. Raw offsets leave out daylight saving.
     */
    public static String string2Timezone(String fromFormat, String date, String toFormat,
                                         String toTimeZoneId) {
        if (fromFormat == null || "".equals(fromFormat))
            return null;
        if (date == null || "".equals(date))
            return null;
        if (toFormat == null || "".equals(toFormat))
            return null;
        if (toTimeZoneId == null || "".equals(toTimeZoneId))
            return null;
        String ret = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat);
        try {
            int offsetMilisecond = getDiffTimeZoneRawOffset(toTimeZoneId);
            long dateLong = simpleDateFormat.parse(date).getTime();
            ret = date2String(toFormat, new Date(dateLong - offsetMilisecond));
        } catch (ParseException exception) {
            //do nothing!
        } finally {
            simpleDateFormat = null;
        }
        return ret;
    }

    /**
     * Sums the two raw offsets instead of subtracting them; string2TimezoneUTFNew passes UTC,
     * whose raw offset is 0, so there the sum is just the default zone's offset.
     */
    private static int getDiffTimeZoneRawOffsetNew(String timeZoneId) {
        return TimeZone.getDefault().getRawOffset() + TimeZone.getTimeZone(timeZoneId).getRawOffset();
    }

    /*
     * fromFormat--旧格式
     * toFormat---新格式
     * */
    public static String string2TimezoneNew(String fromFormat, String date, String toFormat,
                                            String toTimeZoneId) {
        // Same guards as string2Timezone, but each rejected or unparseable input gives an empty
        // string instead of null.
        if (fromFormat == null || "".equals(fromFormat))
            return "";
        if (date == null || "".equals(date))
            return "";
        if (toFormat == null || "".equals(toFormat))
            return "";
        if (toTimeZoneId == null || "".equals(toTimeZoneId))
            return "";
        String ret = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat);
        try {
            int offsetMilisecond = getDiffTimeZoneRawOffsetNew(toTimeZoneId);
            long dateLong = simpleDateFormat.parse(date).getTime();
            // Adding moves the other way from string2Timezone: with a UTC+8 default and a UTC
            // target, 04:00 comes back as 12:00.
            ret = date2String(toFormat, new Date(dateLong + offsetMilisecond));
        } catch (ParseException exception) {
            //do nothing!
        } finally {
            simpleDateFormat = null;
        }
        return ret;
    }

    /**
     * The shift is fromTimeZoneId's raw offset minus toTimeZoneId's, so the default zone drops out
     * of the amount; from UTC+8 to UTC subtracts eight hours. fromTimeZoneId is not checked for
     * emptiness, and TimeZone.getTimeZone resolves an ID it does not know to GMT.
     */
    public static String string2Timezone(String fromFormat, String date, String toFormat,
                                         String fromTimeZoneId, String toTimeZoneId) {
        if (fromFormat == null || "".equals(fromFormat))
            return null;
        if (date == null || "".equals(date))
            return null;
        if (toFormat == null || "".equals(toFormat))
            return null;
        if (toTimeZoneId == null || "".equals(toTimeZoneId))
            return null;
        String ret = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat);
        try {
            int offsetMilisecond = getDiffTimeZoneRawOffset(fromTimeZoneId, toTimeZoneId);
            long dateLong = simpleDateFormat.parse(date).getTime();
            ret = date2String(toFormat, new Date(dateLong - offsetMilisecond));
        } catch (ParseException exception) {
            //do nothing!
        } finally {
            simpleDateFormat = null;
        }
        return ret;
    }

    /**
     * Standard offset of the default zone in milliseconds, without daylight saving; UTC+8 gives
     * 28,800,000.
     */
    public static int getDefaultTimeZoneRawOffset() {
        return TimeZone.getDefault().getRawOffset();
    }

    private static int getTimeZoneRawOffset(String timeZoneId) {
        return TimeZone.getTimeZone(timeZoneId).getRawOffset();
    }

    /**
     * Default zone minus target zone, in milliseconds; used only by the four-argument
     * string2Timezone.
     */
    private static int getDiffTimeZoneRawOffset(String timeZoneId) {
        return TimeZone.getDefault().getRawOffset() - TimeZone.getTimeZone(timeZoneId).getRawOffset();
    }

    private static int getDiffTimeZoneRawOffset(String fromTimeZoneId, String toTimeZoneId) {
        return TimeZone.getTimeZone(fromTimeZoneId).getRawOffset() - TimeZone.getTimeZone(toTimeZoneId).getRawOffset();
    }

    public static String string2TimezoneDefault(String date, String fromTimeZoneId, String toTimeZoneId) {
        // +0000 in the input pattern has no pattern letters, so it is matched as literal text and
        // the input must contain it exactly there; the output ends with a literal Z.
        return string2Timezone("yyyy-MM-dd'T'HH:mm:ss+0000", date, "yyyy-MM-dd'T'HH:mm:ss'Z'", fromTimeZoneId, toTimeZoneId);
    }

    public static String string2TimezoneUTF(String date) {
        // Turns a local yyyy-MM-dd HH:mm:ss wall time into the UTC wall time, joined by a literal
        // T; null, empty or unparseable input returns null.
        return string2Timezone("yyyy-MM-dd HH:mm:ss", date, "yyyy-MM-dd'T'HH:mm:ss", "UTC");
    }

    //UTC 转 yyyy-MM-dd HH:mm:ss，去掉了T
    public static String string2TimezoneUTFNew(String date) {
        // Neither pattern contains a T, and empty or unparseable input returns an empty string
        // rather than null.
        return string2TimezoneNew("yyyy-MM-dd HH:mm:ss", date, "yyyy-MM-dd HH:mm:ss", "UTC");
    }

    public static String formatDate(Date uploadDate) {
        String time = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // A null date makes format throw; the catch turns that, like any other failure, into
            // an empty string.
            time = sdf.format(uploadDate);
        } catch (Exception e) {
            time = "";
        }

        return time;

    }

    /**
     * 计算两个时间之间相隔的天数
     */
    public static int daysOfTwo(Date currentTime, String before, String formart) {
        SimpleDateFormat format = new SimpleDateFormat(formart);
        Date fDate = null;
        try {
            fDate = format.parse(before);
            long currentTime1 = currentTime.getTime();
            long before1 = fDate.getTime();
            // Each instant is divided by 86,400,000 on its own, giving whole UTC days since the
            // epoch, and the day numbers are subtracted. So 23:00 and 01:00 of the next UTC day
            // differ by 1, while 00:10 and 23:50 of one UTC day differ by 0. Any failure,
            // including a parse error or a null currentTime, returns -1.
            return (int) (currentTime1 / (1000 * 3600 * 24) - before1 / (1000 * 3600 * 24));
        } catch (Exception e) {
            return -1;
        }

    }

    public static int daysOfTwo(String umenTime, String dateFormart) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date fDate = format.parse(umenTime);
            Date currentDate = format.parse(dateFormart);
            Calendar cal = Calendar.getInstance();
            cal.setTime(fDate);
            long day = (cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (1000 * 3600 * 24);
            cal.setTime(currentDate);
            long day1 = (cal.getTimeInMillis() + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (1000 * 3600 * 24);
            // Both strings are parsed as yyyy-MM-dd whatever dateFormart holds, and each is counted
            // as the local day since the epoch, so the years enter the result. For example, the
            // 2nd of January against the 30th of December of the year before gives 3. Any
            // exception returns 0.
            return (int) (day - day1);
        } catch (Exception e) {
            return 0;
        }
    }

    static public int getTimeDistance(Date currentTime, Date before) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(currentTime);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(before);
        long currentTime1 = cal1.getTime().getTime();
        long before1 = cal2.getTime().getTime();
        // Whole 24-hour periods from currentTime to before, truncated toward zero; positive when
        // before is later.
        int betweenDays = (int) ((before1 - currentTime1) / (1000 * 3600 * 24));
        // Stepping before back by that count plus one day and testing whether it lands on
        // currentTime's day of month counts a leftover part-day that crosses midnight. Current day
        // 1 at 10:00 and before day 3 at 08:00: 46 hours give 1, stepping back 2 days lands on day
        // 1, so the result is 2. Only the day-of-month field is compared.
        cal2.add(Calendar.DAY_OF_MONTH, -betweenDays);
        cal2.add(Calendar.DAY_OF_MONTH, -1);
        boolean isday = cal1.get(Calendar.DAY_OF_MONTH) ==
                cal2.get(Calendar.DAY_OF_MONTH);
        betweenDays = isday ? ++betweenDays : betweenDays + 0;
        return betweenDays;
    }

    /**
     * 计算两个时间相差的月数
     *
     * @param before
     * @param currentTime
     */
    public static long getDifferMonth(Date before, Date currentTime) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(before);
        cal2.setTime(currentTime);
        int start = cal1.get(Calendar.YEAR);
        int end = cal2.get(Calendar.YEAR);

        // Uses only the year and month fields, ignoring days. Within one year it is the absolute
        // month difference. Across years it adds the months left after before's month,
        // currentTime's month number, and 12 for each whole year between: month index 10 to month
        // index 1 of the next year gives 1 + 2 = 3.
        int month = 0;
        if (start == end) {
            month = Math.abs((cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)));
        } else {
            month = (12 - (cal1.get(Calendar.MONTH) + 1)) + (cal2.get(Calendar.MONTH) + 1);
            month += Math.abs((end - start - 1)) * 12;
        }
        return month;
    }

    /**
     * 毫秒数转换为HH:mm:ss
     */
    public static String generateTime(long time) {
        // Milliseconds below a second are dropped and hours are not wrapped at 24: 90,061,000 ms
        // gives 25:01:01.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return (hours < 10 ? "0" + hours : hours + "") + ":" +
                (minutes < 10 ? "0" + minutes : minutes + "") + ":" +
                (seconds < 10 ? "0" + seconds : seconds + "");

    }

    /**
     * 时间转换成时间戳
     */
    public static long dateToStamp(String time) {
        // Empty input and any parse failure both give 0, so compareStringTime and getLastDay treat
        // an unreadable string as the epoch.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    /**
     * time 时间是否大于等于otherTime
     */
    public static boolean compareStringTime(String time, String otherTime) {
        // Since empty or unreadable strings map to 0, any readable time after the epoch compares
        // as greater than or equal to an empty otherTime.
        long stamp1 = dateToStamp(time);
        long stamp2 = dateToStamp(otherTime);
        return stamp1 - stamp2 >= 0;
    }


    /**
     * 时间戳转换成时间
     */
    public static String stampToDate(long stamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        date.setTime(stamp);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间戳转换成时间
     */
    public static String stampToHors(long stamp) {
        // Local hour and minute, like parseHourMin but without a fallback if formatting fails.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date();
        date.setTime(stamp);
        return simpleDateFormat.format(date);
    }

    /**
     * An empty string is not checked up front; it fails in parse and also gives 0. A bad pattern
     * throws from the constructor.
     */
    public static long dateToStamp(String time, String formart) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formart);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }



    /**
     * 获取按指定格式截取后的当前时间戳
     */
    public static long getStamp(String format) {
        try {
            // Formatting now and parsing the text back resets every field the pattern lacks:
            // yyyy-MM-dd gives today's local midnight, and the default full layout, used by
            // getStamp(), drops the milliseconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            Date date = simpleDateFormat.parse(simpleDateFormat.format(System.currentTimeMillis()));
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;

    }

    public static long getStamp() {
        return getStamp("yyyy-MM-dd HH:mm:ss");

    }

    public static String stampToDate(long stamp, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(stamp);

        return simpleDateFormat.format(date);
    }

    public static String GTMToLocal(String GTMTime) {
        // Reads the text as a GMT wall time and reformats the same instant in the default zone.
        // TimeZone.getTimeZone falls back to GMT for an ID it cannot read, so parsing uses a zero
        // offset either way. On any failure the input is returned unchanged, and both values are
        // logged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String newTime = GTMTime;
        try {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
            long date = simpleDateFormat.parse(GTMTime).getTime();
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            newTime = simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("GTMToLocal", "GTMTime: " + GTMTime + ",newTime:" + newTime);
        return newTime;
    }


    public static int getCurSeconds() {
        long curseconds = 0;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting now as yyyy-MM-dd and parsing it back gives local midnight, which is
            // subtracted from now; at 01:02:03 the result is 3723 seconds. Any failure returns 0.
            Date curtime = simpleDateFormat.parse(simpleDateFormat.format(currentTimeMillis));
            curseconds = (currentTimeMillis - curtime.getTime()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) curseconds;
    }

    /**
     * Same computation for a yyyy-MM-dd HH:mm:ss string instead of now; 23:59:59 gives 86,399, and
     * a parse failure gives 0.
     */
    public static int getCurSeconds(String dateTime) {
        long curseconds = 0;
        try {
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = dateTimeFormat.parse(dateTime);
            long currentTimeMillis = date.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date curtime = simpleDateFormat.parse(simpleDateFormat.format(currentTimeMillis));
            curseconds = (currentTimeMillis - curtime.getTime()) / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) curseconds;
    }

    public static int getHHmmss2Seconds(String date) {
        int second = 0;
        try {
            // 01:02:03 gives 3723; null input, fewer than three parts or a non-number is caught
            // and gives 0, and parts after the third are ignored.
            String[] time = date.split(":");
            int h = Integer.parseInt(time[0]);
            int m = Integer.parseInt(time[1]);
            int s = Integer.parseInt(time[2]);
            second += h * 3600;
            second += m * 60;
            second += s;
        } catch (Exception e) {
            return 0;
        }

        return second;
    }


    public static boolean checkDate(String dateStr, String style) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(style);
        boolean flag = false;
        try {
            // Non-lenient parsing rejects out-of-range fields such as month 13 or day 30 of
            // February, which lenient parsing would roll over. Only ParseException is caught, and
            // a bad style throws from the constructor before the try.
            dateFormat.setLenient(false);
            dateFormat.parse(dateStr);
            flag = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static int getCurrentHour() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        String res = simpleDateFormat.format(date);
        // The two-digit HH text, such as 09, parses to an int from 0 to 23.
        return Integer.parseInt(res);
    }

    public static Long dateToMillis(String dateTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            // If parsing fails, date keeps the new Date() above, so the current time is returned,
            // where dateToStamp would return 0.
            date = simpleDateFormat.parse(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    public static String getCountTimeNew(int time) {
        if (time < 0) {
            return "";
        }

        // Hours are not capped: 3725 gives 01:02:05, and 90,000 gives 25:00:00.
        int hour = time / 3600;
        int min = (time % 3600) / 60;
        int second = (time % 3600) % 60;
        return String.format("%02d:%02d:%02d", hour, min, second);
    }

    public static String getCountTime(int time) {
        if (time < 0) {
            return "";
        }

        // Whole hours are discarded by % 3600, so 3725 and 125 both give 02:05.
        int mines = (time % 3600) / 60;
        int second = (time % 3600) % 60;
        String mineS = String.format("%02d", mines);
        String secondS = String.format("%02d", second);
        return mineS + ":" + secondS;
    }

    public static String getTimeByCount(int count) {
        if (count < 0) {
            return "";
        }
        // Chooses one of three localized templates by size: up to 60 the count alone, so 60 stays
        // 60 seconds; 61 to 3600 minutes and seconds, so 3600 gives 60 and 0; above that hours,
        // minutes and seconds. Each template must take that many integer arguments.
        if (count <= 60) {
            return String.format(MyApp.myApp.getResources().getString(R.string.MSG_VIDEO_DOWN_SECOND), count);
        } else if (count > 60 && count <= 3600) {
            int minutes = (count) / 60;
            int second = (count) % 60;
            return String.format(MyApp.myApp.getResources().getString(R.string.MSG_VIDEO_DOWN_MIN), minutes, second);
        } else if (count > 3600) {
            int hour = count / 3600;
            int minutes = (count % 3600) / 60;
            int second = (count % 3600) % 60;
            return String.format(MyApp.myApp.getResources().getString(R.string.MSG_VIDEO_DOWN_HOURE), hour, minutes, second);
        }
        return "";
    }

    public static int daysBetween(Date smdate, Date bdate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FOMAT);
        Date sdate = null;
        try {

            // Both dates are formatted and reparsed with DATE_FOMAT, which drops milliseconds; a
            // null date or other failure here returns -1.
            sdate = sdf.parse(sdf.format(smdate));
            bdate = sdf.parse(sdf.format(bdate));

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // The millisecond difference goes to DecimalUtil.divideOtherNew with one day's length and
        // 0 as the last argument, and the quotient is cast to int.
        return (int) DecimalUtil.divideOtherNew(time2 - time1, 1000 * 3600 * 24, 0);
    }

    public static int daysBetweenNew(Date smdate, Date bdate) {
        return daysBetween(smdate, bdate);
    }


    /**
     * Returns the later of two full date-time strings, and the other one when either is empty;
     * equal stamps return firstDate, and an unparseable string counts as 0 through dateToStamp.
     */
    public static String getLastDay(String firstDate, String secondDate) {
        if (TextUtils.isEmpty(firstDate)) {
            return secondDate;
        } else if (TextUtils.isEmpty(secondDate)) {
            return firstDate;
        } else if (dateToStamp(firstDate) < dateToStamp(secondDate)) {
            return secondDate;
        }
        return firstDate;
    }

    public static String tranlsetDate(String date, String from, String to) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(from);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(to);
        Date date1;
        String res = "";
        try {
            // Parse with from and format with to; any failure, including a bad pattern, gives an
            // empty string.
            date1 = simpleDateFormat1.parse(date);
            res = simpleDateFormat2.format(date1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String getDataByCalendar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1: month index 0 and day 5 give 01 and 05 after
        // the year.
        return String.format("%d%02d%02d", year, month, day);
    }

    /**
     * Reads the given time rather than the clock: parses it with format into epoch milliseconds,
     * with 0 on any failure.
     */
    public static long getCurrent(String time, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        try {
            return simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Parses with the first pattern and formats with the second, like tranlsetDate; any failure
     * gives an empty string.
     */
    public static String getCurrent(String time, String fomat, String toFormat) {
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(fomat);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(toFormat);
        try {
            return simpleDateFormat2.format(simpleDateFormat1.parse(time));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long getTimestamp(String time) {
        long timestamp = 0;
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        // 01:02:03 gives 3,723,000 ms. Only empty input is guarded; fewer than three parts or
        // non-digits throw to the caller.
        String[] strings = time.split(":");

        timestamp += Integer.parseInt(strings[0]) * 60 * 60 * 1000;
        timestamp += Integer.parseInt(strings[1]) * 60 * 1000;
        timestamp += Integer.parseInt(strings[2]) * 1000;
        return timestamp;
    }

    /**
     * Keys are the short day names and everyday; getWeek looks them up, and the labels come from
     * MyApp.myApp resources once, at class initialization.
     */
    private static Map<String, String> weeks = new HashMap<String, String>() {
        {
            put("Mon", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON_N));
            put("Tues", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE_N));
            put("Wed", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED_N));
            put("Thur", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU_N));
            put("Fri", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI_N));
            put("Sat", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT_N));
            put("Sun", MyApp.myApp.getResources().getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN_N));
            put("everyday", MyApp.myApp.getResources().getString(R.string.EVERY_DAY));
        }
    };

    public static String getWeek(String[] days) {
        StringBuilder builder = new StringBuilder();
        // Element 0 of days is skipped, so arrays of length 0 or 1 give an empty string.
        if (days == null || (1 == days.length || days.length == 0)) {
            return "";
        }
        // Each key from index 1 is translated and followed by a comma, and the final comma is
        // removed: {x, Mon, Fri} gives the Monday and Friday labels joined by a comma. A key
        // missing from weeks appends the text null.
        for (int i = 1; i < days.length; i++) {
            builder.append(weeks.get(days[i]));
            builder.append(",");
        }
        return builder.deleteCharAt(builder.length() - 1).toString();
    }

    public static String getDateformat(long time, String formart) {
        String weekStr = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formart);
        try {
            weekStr = simpleDateFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
            // The text 0 is returned only when formatting throws.
            weekStr = "0";
        }
        return weekStr;
    }

    /**
     * toFormat comes before the source pattern fomat; time is read with fomat and written with
     * toFormat, and any failure gives an empty string.
     */
    public static String getDateFomat(String time, String toFormat, String fomat) {
        SimpleDateFormat to = new SimpleDateFormat(toFormat);
        SimpleDateFormat from = new SimpleDateFormat(fomat);
        String res = "";
        try {
            Date date = from.parse(time);
            res = to.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static int parseTime(String cutting_time) {
        if (TextUtils.isEmpty(cutting_time)){
            return 0;
        }
        int date=0;
        // Only hours and minutes count, returned in seconds: 01:30 gives 5400, and 08:15:59 gives
        // 29,700 with its seconds ignored. A string without a colon throws to the caller.
        String[] strings = cutting_time.split(":");
        if (strings!=null){
            date+=Integer.parseInt(strings[0])*60*60;
            date+=Integer.parseInt(strings[1])*60;
        }
        return date;
    }

    public static Date string2Date(long sndTimeStamp) {
        Date time = new Date();
        // The argument is in seconds, so 1 gives the instant one second after the epoch.
        time.setTime(sndTimeStamp * 1000);
        return time;
    }

    public static String getPreDay(String curDay) {
        String preDay = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = formatter.parse(curDay);
        } catch (ParseException e) {
            return curDay;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);

        // Calendar.add rolls across month and year ends, so the 1st of March gives the last day of
        // February; text that does not parse as yyyy-MM-dd is returned unchanged.
        cl.add(Calendar.DAY_OF_MONTH, -1);
        preDay = formatter.format(cl.getTime());
        return preDay;
    }

    public static String getNextDay(String curDay) {
        String preDay = "";
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        try {
            date = formatter.parse(curDay);
        } catch (ParseException e) {
            return curDay;
        }
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);

        // Mirrors getPreDay one day forward, with the same unchanged return for unparseable text.
        cl.add(Calendar.DAY_OF_MONTH, +1);
        preDay = formatter.format(cl.getTime());
        return preDay;
    }

    public static boolean isCurrentDay(String time) {
        // A blank string, by StringUtils.isBlank, and a parse failure in either string both give
        // true.
        if (StringUtils.isBlank(time)) {
            return true;
        }
        boolean result = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date1;
        Date date2;
        String currentDate = ZJUtil.date2String("yyyy-MM-dd");

        try {
            date1 = formatter.parse(time);
            date2 = formatter.parse(currentDate);
        } catch (ParseException e) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int y_1 = calendar.get(Calendar.YEAR);
        int M_1 = calendar.get(Calendar.MONTH);
        int d_1 = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(date2);
        int y_2 = calendar.get(Calendar.YEAR);
        int M_2 = calendar.get(Calendar.MONTH);
        int d_2 = calendar.get(Calendar.DAY_OF_MONTH);
        // Both strings are read with the same pattern, and time is compared field by field, year,
        // month and day, with the value returned by ZJUtil.date2String("yyyy-MM-dd").
        if (y_2 == y_1 && M_2 == M_1 && d_1 == d_2) {
            result = true;
        }
        return result;
    }

    public static String formatTimeMinAndSec(int seconds) {

        StringBuilder stringBuilder = new StringBuilder();
        // Minutes are not capped at 60, and (seconds % 3600) % 60 equals seconds % 60: 3725 gives
        // 62 and 5, each followed by its resource text.
        int minutes = seconds / 60;
        int second = (seconds % 3600) % 60;
        stringBuilder.append(minutes)
                .append(MyApp.myApp.getResources().getString(R.string.MINUTE))
                .append(second)
                .append(MyApp.myApp.getResources().getString(R.string.REPEAT_TIME_ALARM));
        return stringBuilder.toString();
    }

    public static String formatSeconds2String(int seconds) {
        // Like generateTime but in seconds: 3725 gives 01:02:05, and hours keep growing past 24.
        int hour = seconds / 3600;
        seconds = seconds % 3600;
        int minute = seconds / 60;
        seconds = seconds % 60;

        return ((hour < 10) ? "0" + hour : "" + hour) + ":"
                + ((minute < 10) ? "0" + minute : "" + minute) + ":"
                + ((seconds < 10) ? "0" + seconds : "" + seconds);
    }


    public static String getCurrentTime(){
        // Reads DATE_FOMAT at call time, so a reassignment of that field changes this output.
        SimpleDateFormat fromFormat = new SimpleDateFormat(DATE_FOMAT);
        return fromFormat.format(new Date());

    }

    public static String getCurrentDate(){
        // Today as compact year, month and day digits via DATE_FOMAT_2.
        SimpleDateFormat fromFormat = new SimpleDateFormat(DATE_FOMAT_2);
        return fromFormat.format(new Date());
    }
}
