/*
 * Cruise task settings: an int interval, a picture type string and a snapshot count, with getters,
 * setters and a toString.
 */
package com.hk.garbelix.bean;

/**
 * Does not implement Serializable, unlike most beans here, so it cannot be passed where a
 * Serializable is required.
 */
public class CruiseTaskBean {

    private int Interval;
    private String PicType;
    private int SnapCnt;

    public void setInterval(int Interval) {
        this.Interval = Interval;
    }

    public void setPicType(String PicType) {
        this.PicType = PicType;
    }

    public void setSnapCnt(int SnapCnt) {
        this.SnapCnt = SnapCnt;
    }

    public int getInterval() {
        return Interval;
    }

    public int getSnapCnt() {
        return SnapCnt;
    }

    public String getPicType() {
        return PicType;
    }

    @Override
    public String toString() {
        return "CruiseTaskBean{" +
                "Interval=" + Interval +
                ", PicType='" + PicType + '\'' +
                ", SnapCnt=" + SnapCnt +
                '}';
    }
}
