package com.hk.garbelix.util.torrelia;

import java.util.Calendar;
import java.util.Date;

/**
 * A date split into its Gregorian year, month (1 to 12) and day of month in the local time zone.
 */
public class PersianDate {
    private final int grgYear;
    private final int grgMonth;
    private final int grgDay;

    public PersianDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        grgYear = calendar.get(Calendar.YEAR);
        grgMonth = calendar.get(Calendar.MONTH) + 1;
        grgDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getGrgYear() {
        return grgYear;
    }

    public int getGrgMonth() {
        return grgMonth;
    }

    public int getGrgDay() {
        return grgDay;
    }
}
