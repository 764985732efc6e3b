package com.hk.garbelix.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The cloud service gives its times in GMT; the screens show local time.
 */
public class GTMDateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** "yyyy-MM-dd HH:mm:ss" in GMT to the same form in the local zone; other text comes back as it is. */
    public static String GTMToLocal(String gmtTime) {
        if (TextUtils.isEmpty(gmtTime)) {
            return gmtTime;
        }
        SimpleDateFormat gmt = new SimpleDateFormat(PATTERN, Locale.ENGLISH);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = gmt.parse(gmtTime);
            SimpleDateFormat local = new SimpleDateFormat(PATTERN, Locale.ENGLISH);
            local.setTimeZone(TimeZone.getDefault());
            return local.format(date);
        } catch (ParseException e) {
            return gmtTime;
        }
    }
}
