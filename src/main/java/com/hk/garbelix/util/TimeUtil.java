/*
 * Local-clock and duration helpers: the current time as seconds since midnight or as "HH:mm",
 * durations as hour and minute text, and a weekday bitmask turned into localized day names. All
 * clock formatting uses the default time zone.
 */
package com.hk.garbelix.util;

import android.content.Context;

import com.hk.garbelix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil
{

    public static int getNumberByTimeNew()
    {
        // Reads the clock by formatting it and parsing the parts back, so 13:05:20 gives 13*3600 +
        // 5*60 + 20 = 47120.
        String date = new SimpleDateFormat("HH:mm:ss").format(new Date());
        String[] s = date.split(":");
        return Integer.parseInt(s[0]) * 60 * 60 + Integer.parseInt(s[1]) * 60 + Integer.parseInt(s[2]);
    }

    public static int getNumberByTime()
    {
        // Works like getNumberByTimeNew but at minute resolution, so 13:05:20 gives 47100.
        String date = new SimpleDateFormat("HH:mm").format(new Date());
        String[] s = date.split(":");
        return Integer.parseInt(s[0]) * 60 * 60 + Integer.parseInt(s[1]) * 60;
    }


    public static String getCurrentTime()
    {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    /**
     * 将秒转换成分钟
     */
    public static String secToTime(int second)
    {
        if (second <= 0)
        {
            return "00:00";
        } else
        {
            // Leftover seconds are dropped and the output is hours and minutes. 125 gives "00:02";
            // 7384 gives minute 123, so hour 2 and "02:03".
            int minute = second / 60;
            //minute   分
            if (minute < 60)
            {
                return "00:" + unitFormat(minute);
            } else
            {
                int hour = minute / 60;
                // Durations of 100 hours or more return the fixed three-part text "99:59:59".
                if (hour > 99)
                {
                    return "99:59:59";
                }
                minute = minute % 60;
                return unitFormat(hour) + ":" + unitFormat(minute);
            }
        }
    }

    public static String unitFormat(int i)
    {
        // Only 0 through 9 get a leading zero; negative values and values above 9 are returned as
        // they are.
        if (i >= 0 && i < 10)
        {
            return "0" + Integer.toString(i);
        } else
        {
            return "" + i;
        }
    }


    public static int getCurrentZone(){
        TimeZone tz = TimeZone.getDefault();
        // Reads the whole hours of the standard offset from GMT, such as 8 for "GMT+08:00".
        // The sign is included, so a zone west of GMT gives a negative value.
        return tz.getRawOffset() / (60 * 60 * 1000);
    }


    public static String getWeekDay(Context context, int alarmDay)
    {
        // Bits 0 through 6 stand for Monday through Sunday, and 127 sets all seven, so any value
        // at or above 127 gives the daily string.
        if (alarmDay >= 127)
        {
            return context.getString(R.string.SETTING_ALARM_DAILY);
        }
        // alarmDay 5 sets bits 0 and 2, so the Monday and Wednesday strings are joined in that
        // order.
        String day = (alarmDay & 1) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON) : "";
        day += (alarmDay & 1 << 1) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE) : "";
        day += (alarmDay & 1 << 2) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED) : "";
        day += (alarmDay & 1 << 3) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU) : "";
        day += (alarmDay & 1 << 4) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI) : "";
        day += (alarmDay & 1 << 5) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT) : "";
        day += (alarmDay & 1 << 6) != 0 ? context.getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN) : "";

        // Only one trailing comma, left by the last string appended, is removed.
        if (day.endsWith(","))
        {
            day = day.substring(0, day.length() - 1);
        }
        return day;
    }

    

}
