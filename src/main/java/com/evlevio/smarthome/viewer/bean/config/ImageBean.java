/*
 * Holds one picture of a device, a snapshot or an event picture, with its name, times, the event
 * and IoT module it came from, and any face labels. Times are strings stored as given; nothing
 * here parses or orders them. The event is referred to in three ways: by the int eventId and by
 * the cloudEid and localEid strings. These are set separately, so a bean may carry any of them.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * A picture of a device (snapshot or event picture).
 */
public class ImageBean {

    private String deviceId;
    private String imageName;
    /**
     * imageTime, createTime and endTime are separate strings; nothing checks that endTime follows
     * createTime.
     */
    private String imageTime;
    private String createTime;
    private String endTime;
    private int eventId;
    private int eventType;
    /**
     * A raw int here, while InnerIoTBean stores the module type as AIIoTTypeEnum.
     */
    private int ioTType;
    /**
     * A long, matching the type of InnerIoTBean.getIoTId.
     */
    private long ioTId;
    private String cloudEid;
    private String localEid;
    private int customType;
    /**
     * Stored as given; nothing here derives it from createTime and endTime.
     */
    private int duration;
    /**
     * Stored and returned by reference; null when never set.
     */
    private List<FaceLabelBean> faceInfoList;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getImageTime() {
        return imageTime;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }

    public String getLocalEid() {
        return localEid;
    }

    public void setLocalEid(String localEid) {
        this.localEid = localEid;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<FaceLabelBean> getFaceInfoList() {
        return faceInfoList;
    }

    public void setFaceInfoList(List<FaceLabelBean> faceInfoList) {
        this.faceInfoList = faceInfoList;
    }

}
