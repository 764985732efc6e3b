package com.hk.garbelix.bean;

/**
 * One day of the alarm strip: its month name, day number, "day-month" key, the date the lists are
 * queried by, and whether that day has alarms or records.
 */
public class MothDayBean {
    private final String month;
    private final String day;
    private final String dayAndMonth;
    private final String time;
    private boolean hasRecord;

    public MothDayBean(String month, String day, String dayAndMonth, String time) {
        this.month = month;
        this.day = day;
        this.dayAndMonth = dayAndMonth;
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public String getDayAndMonth() {
        return dayAndMonth;
    }

    public String getTime() {
        return time;
    }

    public boolean isHasRecord() {
        return hasRecord;
    }

    public void setHasRecord(boolean hasRecord) {
        this.hasRecord = hasRecord;
    }

    @Override
    public String toString() {
        return "MothDayBean{" + month + " " + day + ", time='" + time + "', hasRecord=" + hasRecord + '}';
    }
}
