/*
 * Serializable cruise interval setting that holds a cruise id, a control type and a delay time,
 * all as strings; the capitalised field names are kept as they stand.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class CruiseIntervalBean implements Serializable {

    private String CruiseId;
    private String CtrlType;
    /**
     * The delay is text, not a number; convert it before any arithmetic.
     */
    private String DelayTime;

    public void setCruiseId(String CruiseId) {
        this.CruiseId = CruiseId;
    }

    public void setCtrlType(String CtrlType) {
        this.CtrlType = CtrlType;
    }

    public void setDelayTime(String DelayTime) {
        this.DelayTime = DelayTime;
    }

    public String getCruiseId() {
        return CruiseId;
    }

    public String getCtrlType() {
        return CtrlType;
    }

    public String getDelayTime() {
        return DelayTime;
    }

    /**
     * Unlike CloudServiceByOrderReq, values are printed without quotes.
     */
    @Override
    public String toString() {
        return "CruiseIntervalBean{" +
                "CruiseId=" + CruiseId +
                ", CtrlType=" + CtrlType +
                ", DelayTime=" + DelayTime +
                '}';
    }
}
