package com.talririo.smartcall.utils;

import android.content.Context;

import com.talririo.smartcall.entity.TimeZoneBean;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

/** The time zones a device can be given, and a zone's name as the phone says it. */
public class TimeZoneUtils {
    /** The named zones of the region/city kind, with their current offsets, in offset order. */
    public static ArrayList<TimeZoneBean> getTimeZoneBeans(Context context) {
        ArrayList<TimeZoneBean> beans = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            if (!id.matches("(Africa|America|Asia|Atlantic|Australia|Europe|Indian|Pacific)/[A-Za-z_]+")) continue;
            TimeZone zone = TimeZone.getTimeZone(id);
            beans.add(new TimeZoneBean(id, zone.getDisplayName(Locale.getDefault()), gmt(zone)));
        }
        beans.sort((a, b) -> Integer.compare(TimeZone.getTimeZone(a.getTimezoneid()).getRawOffset(), TimeZone.getTimeZone(b.getTimezoneid()).getRawOffset()));
        return beans;
    }

    /** The zone's name on this phone, e.g. "China Standard Time"; the id itself when it is not a known zone. */
    public static String getLocalTimeZoneName(Context context, String id) {
        if (id == null || id.isEmpty()) return "";
        TimeZone zone = TimeZone.getTimeZone(id);
        return zone.getID().equals(id) ? zone.getDisplayName(Locale.getDefault()) : id;
    }

    private static String gmt(TimeZone zone) {
        int minutes = zone.getOffset(System.currentTimeMillis()) / 60000;
        return String.format(Locale.ROOT, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}
