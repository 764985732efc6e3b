/*
 * Stores event push settings as strings and exposes them as typed values: the flags as booleans or
 * a PushTypeEnum, and the times, interval and week as ints. Setters convert back to strings, and
 * the start and end time setters clamp their input into 0..86400 (24*60*60). Each int getter
 * parses on every call and falls back to 0 when the text is null or not a number.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

public class EventOutputParam {

    private String PushFlag;//推送标志
    private String SMSFlag;//短信标志
    private String EmailFlag;//邮箱
    private String SpanFlag;//时间跨度
    private String StartTime;//开始时间
    private String EndTime;//结束时间
    private String Interval;//间隔时间
    private String Week;//星期

    public String getEmailFlag() {
        return EmailFlag;
    }

    public int getEndTime() {
        int val = 0;
        try {
            val = Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public int getInterval() {
        int val = 0;
        try {
            val = Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Parses PushFlag into the enum. An empty or null flag is first written back as "0", so this
     * read changes the field. If parsing or the lookup throws, the result stays CLOSE.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum val = PushTypeEnum.CLOSE;
        if (TextUtils.isEmpty(PushFlag)) {
            PushFlag = "0";
        }
        try {
            val = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Only "1" reads as true. A flag that was never set is null and reads as false.
     */
    public boolean getSMSFlag() {
        return "1".equals(SMSFlag);
    }

    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public int getStartTime() {
        int val = 0;
        try {
            val = Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public int getWeek() {
        int val = 0;
        try {
            val = Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    /**
     * Clamped into 0..86400. For example, -5 is stored as "0", 90000 is stored as "86400", and
     * 3600 is kept.
     */
    public void setEndTime(int endTime) {
        if (endTime < 0) {
            endTime = 0;
        }
        if (endTime > (24 * 60 * 60)) {
            endTime = 24 * 60 * 60;
        }
        EndTime = String.valueOf(endTime);
    }

    /**
     * Unlike the time setters, interval and week are stored without clamping.
     */
    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setPushFlag(int pushFlag) {
        PushFlag = String.valueOf(pushFlag);
    }

    public void setSMSFlag(boolean SMSFlag) {
        this.SMSFlag = SMSFlag ? "1" : "0";
    }

    public void setSpanFlag(boolean spanFlag) {
        SpanFlag = spanFlag ? "1" : "0";
    }

    public void setStartTime(int startTime) {
        if (startTime < 0) {
            startTime = 0;
        }
        if (startTime > (24 * 60 * 60)) {
            startTime = 24 * 60 * 60;
        }
        StartTime = String.valueOf(startTime);
    }

    public void setWeek(int week) {
        Week = String.valueOf(week);
    }
}
