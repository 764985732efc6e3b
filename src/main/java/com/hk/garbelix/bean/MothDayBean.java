package com.hk.garbelix.bean;

/**
 * One day of the month strip: its month name, day number, "day-month" key and yyyy-MM-dd date,
 * and whether it holds records.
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
}
