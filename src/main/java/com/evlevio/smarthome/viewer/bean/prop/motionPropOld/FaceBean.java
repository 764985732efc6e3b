/*
 * Holds face-detection settings for the older property layout, with HIGH rather than LOW as the
 * default sensitivity. Interval and sensitivity are read and written as raw text. Status and trace
 * are set from booleans as "1" or "0", and activity time and the recognition flag are parsed into
 * ints on read.
 */
package com.evlevio.smarthome.viewer.bean.prop.motionPropOld;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class FaceBean {
    private String ActiveTime;
    private String DiscernFlag;
    private String Interval;
    /**
     * The default sensitivity here is HIGH, unlike the LOW default used by the other face beans.
     */
    private String Sensitive = String.valueOf(Sensitivity.HIGH.intValue());
    private String Status = "0";
    private String Trace;

    public FaceBean() {
        Trace = "";
        Interval = "30";
        DiscernFlag = "1";
        // An empty ActiveTime makes getActiveTime hit the caught parse exception and return 0.
        ActiveTime = "";
    }

    public int getActiveTime() {
        int activeTime = 0;
        try {
            activeTime = Integer.parseInt(ActiveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeTime;
    }

    /**
     * Defaults to 1 from the constructor; returns 0 only when the text cannot be parsed.
     */
    public int getDiscernFlag() {
        int discernFlag = 0;
        try {
            discernFlag = Integer.parseInt(DiscernFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return discernFlag;
    }

    public String getInterval() {
        return Interval;
    }

    public String getSensitive() {
        return Sensitive;
    }

    /**
     * "1".equals tolerates a null Status, which then reads as false.
     */
    public boolean getStatus() {
        return "1".equals(Status);
    }

    public boolean getTrace() {
        return "1".equals(Trace);
    }

    public void setActiveTime(int activeTime){
        ActiveTime = String.valueOf(activeTime);
    }

    public void setDiscernFlag(int discernFlag) {
        DiscernFlag = String.valueOf(discernFlag);
    }

    public void setInterval(String interval) {
        Interval = interval;
    }

    public void setSensitive(String sensitive) {
        Sensitive = sensitive;
    }

    /**
     * Booleans are stored as "1" or "0", the form the getters test for.
     */
    public void setStatus(boolean status) {
        Status = status ? "1" : "0";
    }

    public void setTrace(boolean trace) {
        Trace = trace ? "1" : "0";
    }
}
