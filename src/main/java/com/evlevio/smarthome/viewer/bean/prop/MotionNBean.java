package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

/**
 * The Motion section of an alarm policy's prop, kept as the strings the device sends.
 */
public class MotionNBean {
    private String ActiveTime;
    private String Interval = "30";
    private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
    private String Status = "0";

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
