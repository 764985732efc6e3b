package com.talririo.smartcall.calendar;

/** The day numbers a month view shows (index 0 is day 1). */
public class DayConstants {
    public static final String[] CALENDAR_DAYS = new String[31];

    static {
        for (int i = 0; i < CALENDAR_DAYS.length; i++) CALENDAR_DAYS[i] = String.valueOf(i + 1);
    }
}
