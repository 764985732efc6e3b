/*
 * Holds year, month, day, hour, minute and second as separate ints, filled one setter at a time.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Date and time parts of a parsed time.
 */
public class TimeBean {

    private int year;
    /**
     * No field is range-checked, so a month of 13 or a second of 60 is stored as given. Whether
     * month counts from 0 or 1 is left to whoever fills the bean.
     */
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}
