package com.talririo.smartcall.activity.doorbell;

import java.io.Serializable;

/** A device's last battery report and whether its low-battery notice was shown (until it charges above 20%). */
public class HistoryPower implements Serializable {
    private String cid;
    private int power;
    private boolean isShown;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setIsShown(boolean shown) {
        isShown = shown;
    }
}
