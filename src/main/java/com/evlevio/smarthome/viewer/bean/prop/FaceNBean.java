/*
 * Holds face-detection settings as strings. Typed getters parse them and fall back to 0 or LOW
 * sensitivity on bad text. A new instance starts with interval "30", recognition flag "1", LOW
 * sensitivity and status "0".
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class FaceNBean {
    private String ActiveTime;
    private String DiscernFlag;
    private String Interval;
    /**
     * LOW is the default sensitivity, the same value getSensitive falls back to on unparseable
     * text.
     */
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Status = "0";

    public FaceNBean() {
        Interval = "30";
        DiscernFlag = "1";
    }

    /**
     * ActiveTime is not set by the constructor, so this returns 0 until setActiveTime runs.
     */
    public int getActiveTime(){
        int activeTime = 0;
        try {
            activeTime = Integer.parseInt(ActiveTime);
        } catch (Exception e){
            e.printStackTrace();
        }
        return activeTime;
    }

    public int getDiscernFlag() {
        int discernFlag = 0;
        try {
            discernFlag = Integer.parseInt(DiscernFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return discernFlag;
    }

    /**
     * Returned as raw text even though setInterval takes an int.
     */
    public String getInterval() {
        return Interval;
    }

    /**
     * Starts from LOW, so unparseable Sensitive text yields LOW rather than 0.
     */
    public int getSensitive() {
        int sensitive = Sensitivity.LOW.intValue();
        try {
            sensitive = Integer.parseInt(Sensitive);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sensitive;
    }

    /**
     * Only "1" means enabled; the default "0" reads as false.
     */
    public boolean getStatus() {
        return Status.equals("1");
    }

    public void setActiveTime(int activeTime){
        ActiveTime = String.valueOf(activeTime);
    }

    public void setDiscernFlag(int discernFlag) {
        DiscernFlag = String.valueOf(discernFlag);
    }

    public void setInterval(int interval) {
        Interval = String.valueOf(interval);
    }

    public void setSensitive(int sensitive) {
        Sensitive = String.valueOf(sensitive);
    }

    public void setStatus(String status) {
        Status = status;
    }
}
