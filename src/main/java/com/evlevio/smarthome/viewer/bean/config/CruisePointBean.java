/*
 * Pairs a preset id with the stay time at that preset for one step of a cruise; CruiseBean holds
 * these in cruisePointList, and neither value is checked for range.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A preset visited by a cruise.
 */
public class CruisePointBean {

    private int presetId;
    private int stayTime;

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

}
