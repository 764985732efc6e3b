/*
 * Gathers a device's presets, cruises and related settings into one mutable holder with no
 * parceling or logic of its own. Setters keep the lists they are given without copying them. A
 * caller that changes a list after setting it therefore changes what getPresetList or
 * getCruiseList return.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * Presets and cruises of a device.
 */
public class PresetInfo {

    private List<PresetBean> presetList;
    private List<CruiseBean> cruiseList;
    /**
     * Ints default to 0 and booleans to false until set, and nothing here checks that
     * watchPresetId matches an entry in presetList.
     */
    private int watchPresetId;
    private int watchTime;
    private boolean threeDPositionAblity;
    private int cruiseAbility;
    private boolean supportPreset;

    public List<PresetBean> getPresetList() {
        return presetList;
    }

    public void setPresetList(List<PresetBean> presetList) {
        this.presetList = presetList;
    }

    public List<CruiseBean> getCruiseList() {
        return cruiseList;
    }

    public void setCruiseList(List<CruiseBean> cruiseList) {
        this.cruiseList = cruiseList;
    }

    public int getWatchPresetId() {
        return watchPresetId;
    }

    public void setWatchPresetId(int watchPresetId) {
        this.watchPresetId = watchPresetId;
    }

    public int getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(int watchTime) {
        this.watchTime = watchTime;
    }

    /**
     * Unlike isSupportPreset, this boolean getter is named with get.
     */
    public boolean getThreeDPositionAblity() {
        return threeDPositionAblity;
    }

    public void setThreeDPositionAblity(boolean threeDPositionAblity) {
        this.threeDPositionAblity = threeDPositionAblity;
    }

    public int getCruiseAbility() {
        return cruiseAbility;
    }

    public void setCruiseAbility(int cruiseAbility) {
        this.cruiseAbility = cruiseAbility;
    }

    public boolean isSupportPreset() {
        return supportPreset;
    }

    public void setSupportPreset(boolean supportPreset) {
        this.supportPreset = supportPreset;
    }

}
