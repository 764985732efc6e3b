/*
 * Holds one record entry: device, start, end and creation times, cloud and local ids, event and
 * package ids, a status and a select flag. Every value is kept exactly as set. The times are
 * strings that nothing here parses or compares, so the order of start and end is not checked.
 * toString shows only the time range and the event id.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A TF card or cloud record over a time range.
 */
public class RecordBean {

    private String deviceId;
    /**
     * Times stay as strings, and any parsing or sorting by time happens outside this class. A null
     * or empty value passes through unchanged.
     */
    private String startTime;
    private String endTime;
    private String createTime;
    /**
     * cloudEid and localEid are separate fields, each null until set, so a record can carry either
     * one, both or neither.
     */
    private String cloudEid;
    private String localEid;
    private int eventId;
    private int eventType;
    private int packageId;
    /**
     * status and eventType are raw ints whose values are not defined here, and both default to 0.
     */
    private int status;
    /**
     * A plain flag stored with the record, false by default and changed only through setSelect.
     */
    private boolean select;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Leaves out the device, the ids other than eventId, the status and the flag.
        return "RecordBean{" + "startTime='" + startTime + "', endTime='" + endTime + "', eventId=" + eventId + "}";
    }

}
