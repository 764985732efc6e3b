/*
 * Holds push and alert settings for an event, with every value stored as a String, while the
 * accessors turn them into and out of typed values. Numeric getters parse the stored text and fall
 * back to 0, or PushTypeEnum.CLOSE for the push flag, when the text is null or not a number; they
 * print the stack trace instead of throwing. Boolean flags read true only when the stored text is
 * exactly "1".
 */
package com.hk.garbelix.bean;

import com.evlevio.smarthome.viewer.constant.PushTypeEnum;

import java.io.Serializable;

public class EventPropBean implements Serializable {
    private String PushFlag;	//推送开关 0不推送,1公共推送,2，独立推送
    private String SMSFlag;	//短信开关 0，1
    private String EmailFlag;	//邮件开关 0，1
    private String Interval;	//推送频率 0,2分钟 1,5分钟  2,10分钟  3,30分钟
    private String StartTime;	//开始时间  23点就存0:82800
    private String EndTime;	//结束时间 23点就存0:82800
    private String Week;		//周一到周日 对应值  1,2,4,8,16,32,64,
    private String SpanFlag;	//是否跨日 1跨天 0不跨天

    /**
     * If parsing or the enum lookup throws, the result stays CLOSE. getSystemPushFlag returns the
     * stored text without parsing it.
     */
    public PushTypeEnum getPushFlag() {
        PushTypeEnum pushTypeEnum = PushTypeEnum.CLOSE;
        try {
            pushTypeEnum = PushTypeEnum.vauleOfInt(Integer.parseInt(PushFlag));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushTypeEnum;
    }

    public String getSystemPushFlag() {
        return PushFlag;
    }

    public void setPushFlag(int pushFlag) {
        PushFlag = String.valueOf(pushFlag);
    }

    public boolean getSMSFlag() {
        return "1".equals(SMSFlag);
    }

    /**
     * Always stores "1" or "0", so getSMSFlag reads back the same boolean.
     */
    public void setSMSFlag(boolean smsFlag) {
        SMSFlag = smsFlag ? "1" : "0";
    }

    public String getEmailFlag() {
        return EmailFlag;
    }

    public void setEmailFlag(String emailFlag) {
        EmailFlag = emailFlag;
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

    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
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
     * Clamps to the range 0 to 86400 before storing it as text. Example: -30 becomes "0", 90000
     * becomes "86400", 3600 stays "3600", and 86400 itself is kept.
     */
    public void setStartTime(int startTime) {
        if (startTime < 0) {
            startTime = 0;
        }
        StartTime = String.valueOf(startTime > 86400 ? 86400 : startTime);
    }

    public int getEndTime() {
        int endTime = 0;
        try {
            endTime = Integer.parseInt(EndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime;
    }

    /**
     * Same clamping as setStartTime, but it is applied to the end time on its own. An end earlier
     * than the start is not rejected here.
     */
    public void setEndTime(int endTime) {
        if (endTime < 0) {
            endTime = 0;
        }
        EndTime = String.valueOf(endTime > 86400 ? 86400 : endTime);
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

    /**
     * Stores the int as decimal text with no range check; for example 5 becomes "5".
     */
    public void setWeek(int week) {
        Week = String.valueOf(week);
    }

    public boolean getSpanFlag() {
        return "1".equals(SpanFlag);
    }

    public void setSpanFlag(boolean spanFlag) {
        SpanFlag = spanFlag ? "1" : "0";
    }
}
