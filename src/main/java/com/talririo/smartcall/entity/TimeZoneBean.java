/*
 * Holds a time zone choice together with a checked flag for a selection list. compareTo parses the
 * GMT offset text into signed minutes, so sorting a list orders the zones by offset and then by
 * name.
 */
package com.talririo.smartcall.entity;

import java.io.Serializable;

/** A time zone the user can give a device: its id (e.g. "Asia/Shanghai"), its name and offset ("GMT+08:00"). */
public class TimeZoneBean implements Serializable, Comparable<TimeZoneBean> {
    private String timezoneid;
    private String timezonename;
    private String timezone;
    private boolean isChecked;

    public TimeZoneBean(String timezoneid, String timezonename, String timezone) {
        this.timezoneid = timezoneid;
        this.timezonename = timezonename;
        this.timezone = timezone;
    }

    public String getTimezoneid() {
        return timezoneid;
    }

    public String getTimezonename() {
        return timezonename;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean checked) {
        isChecked = checked;
    }

    /** West to east: by offset ("GMT-05:00" before "GMT+08:00"), then by name. */
    @Override
    public int compareTo(TimeZoneBean o) {
        int c = Integer.compare(minutes(timezone), minutes(o.timezone));
        // String.valueOf turns a null name into the text "null", so the comparison cannot throw.
        return c != 0 ? c : String.valueOf(timezonename).compareTo(String.valueOf(o.timezonename));
    }

    private static int minutes(String gmt) {
        if (gmt == null) return 0;
        // The colon and the minutes are optional: "GMT+05:30" gives 330, "GMT-05:00" gives -300,
        // and "+0800" and "+8" both give 480.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([+-])(\\d{1,2}):?(\\d{2})?").matcher(gmt);
        // A text with no sign sorts as offset 0, the same place as GMT.
        if (!m.find()) return 0;
        int v = Integer.parseInt(m.group(2)) * 60 + (m.group(3) == null ? 0 : Integer.parseInt(m.group(3)));
        return "-".equals(m.group(1)) ? -v : v;
    }
}
