/*
 * Holds one built-in IoT module of a device: its type, id, on state, two strings kept as given, a
 * creation time and a duration. InnerIoTInfo finds modules in its list by comparing ioTType. This
 * field therefore decides which support check a bean counts toward.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

/**
 * A built-in IoT module of a device (alarm output, lamp, record, PTZ ...).
 */
public class InnerIoTBean {

    /**
     * Matched by identity in InnerIoTInfo.getInnerIotBean; a bean left null here matches only a
     * lookup for null.
     */
    private AIIoTTypeEnum ioTType;
    private long ioTId;
    private boolean openFlag;
    private String prop;
    private String buss;
    private String createTime;
    private int duration;

    public AIIoTTypeEnum getIoTType() {
        return ioTType;
    }

    public void setIoTType(AIIoTTypeEnum ioTType) {
        this.ioTType = ioTType;
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    /**
     * Uses the get prefix on a boolean, unlike the isOpenFlag accessors of the other beans here.
     */
    public boolean getOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public String getBuss() {
        return buss;
    }

    public void setBuss(String buss) {
        this.buss = buss;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}
