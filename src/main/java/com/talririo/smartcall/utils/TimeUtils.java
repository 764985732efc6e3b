package com.talririo.smartcall.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Times as the logs and the recording timelines show them. */
public class TimeUtils {
    /** A time (ms) as "yyyy-MM-dd HH:mm:ss". */
    public static String getTestTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A time (ms) as "HH:mm:ss". */
    public static String getHMSTime(long timeMillis) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(timeMillis));
    }

    /** Where a time (s) falls on a day's timeline (px from its midnight), one hour being minuteDis dp wide. */
    public static float getMaginLeft(long timeSeconds, int minuteDis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeSeconds * 1000);
        int seconds = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
        return seconds * DensityUtil.dp2xp(minuteDis) / 3600f;
    }
}
