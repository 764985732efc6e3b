package com.evlevio.smarthome.viewer.bean.config;

/**
 * A PTZ preset of a device.
 */
public class PresetBean {

    private int presetId;
    private String name;
    private String picId;
    private PresetPointBean presetPoint;

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public PresetPointBean getPresetPoint() {
        return presetPoint;
    }

    public void setPresetPoint(PresetPointBean presetPoint) {
        this.presetPoint = presetPoint;
    }

}
