/*
 * Holds the alarm-event notification settings as strings and converts them on read and write.
 * Getters parse the stored text into int, boolean or PushTypeEnum values, and fall back to a
 * default when the text is missing or not numeric. Setters turn typed values back into text. The
 * start and end times are clamped to 0..86400 on the way in.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

public class EventProp {

    private String EmailFlag;
    private String EndTime;
    private String Interval;
    private String PushFlag;
    private String SMSFlag;
    private String SpanFlag;
    private String StartTime;
    private String Week;

    public String getEmailFlag() {
        return EmailFlag;
    }

    /**
     * A null or non-numeric EndTime makes parseInt throw; the exception is caught, its trace
     * printed, and 0 returned.
     */
    public int getEndTime() {
        int endTime = 0;
        try {
            endTime = Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    public int getInterval() {
        int interval = 0;
        try {
            interval = Integer.parseInt(Interval);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return interval;
    }

    /**
     * A null or empty PushFlag is rewritten to "0" in the field itself, so a later
     * getSystemPushFlag sees "0" too. If parsing or vauleOfInt throws, the result stays CLOSE.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum type = PushTypeEnum.CLOSE;
        if (TextUtils.isEmpty(PushFlag)) {
            PushFlag = "0";
        }
        try {
            type = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * Only the exact text "1" counts as true; null or "0" gives false.
     */
    public boolean getSMSFlag() {
        return "1".equals(SMSFlag);
    }

    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public int getStartTime() {
        int startTime = 0;
        try {
            startTime = Integer.parseInt(StartTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startTime;
    }

    /**
     * Returns the unparsed text, which stays null until setPushFlag or getPushFlag has written it.
     */
    public String getSystemPushFlag(){
        return PushFlag;
    }

    public int getWeek() {
        int week = 0;
        try {
            week = Integer.parseInt(Week);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return week;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
    }

    /**
     * Clamps to 0..86400 before storing, so 90000 is stored as "86400" and -5 as "0".
     */
    public void setEndTime(int endTime) {
        if (endTime < 0) {
            endTime = 0;
        } else if (endTime > 1 * 24 * 60 * 60) {
            endTime = 1 * 24 * 60 * 60;
        }
        EndTime = String.valueOf(endTime);
    }

    /**
     * Unlike the time setters, this stores any value without a range check.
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
        } else if (startTime > 1 * 24 * 60 * 60) {
            startTime = 1 * 24 * 60 * 60;
        }
        StartTime = String.valueOf(startTime);
    }

    public void setWeek(int week) {
        this.Week = String.valueOf(week);
    }
}
