/*
 * Holds human-detection settings as strings. Typed getters parse them with fallbacks, and setters
 * store text. A new instance has interval "30", LOW sensitivity and status "0".
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class HumanNBean {
    private String ActiveTime;
    private String Interval;
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Status = "0";

    public HumanNBean() {
        Interval = "30";
    }

    /**
     * ActiveTime starts null, so parseInt throws and 0 is returned until a value is set.
     */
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
     * Raw text is returned, while setInterval accepts an int.
     */
    public String getInterval() {
        return Interval;
    }

    /**
     * A bad or null Sensitive value falls back to LOW instead of 0.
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
     * Enabled only when Status is exactly "1".
     */
    public boolean getStatus() {
        return Status.equals("1");
    }

    public void setActiveTime(int activeTime) {
        ActiveTime = String.valueOf(activeTime);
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
