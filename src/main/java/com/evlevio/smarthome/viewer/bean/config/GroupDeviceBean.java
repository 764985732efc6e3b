/*
 * Holds a device's entry in a group, with its id, a monitoring state, join and last-offline times
 * and a license string, and passes it across Android Parcels. Identity is the deviceId alone:
 * equals and hashCode ignore every other field, so one device keeps one entry in hash-based
 * collections even when its state or times change.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 告警云分组 - 设备信息
 *
 */
public class GroupDeviceBean implements Parcelable, Cloneable {
    // 设备ID
    private String deviceId;
    // 设备监控状态
    // * 0 非监控状态
    // * 1 监控状态
    private int cacheDevState;
    // 设备添加到分组的时间
    private String joinTime;
    // license
    private String license;
    // 设备离线时间
    private String lastOfflineTime;

    /**
     * Shallow Object.clone; all fields are Strings or an int, so the copy shares nothing that can
     * be modified.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass, so a subclass instance never equals a GroupDeviceBean, even with
        // the same deviceId.
        if (o == null || getClass() != o.getClass()) return false;
        GroupDeviceBean that = (GroupDeviceBean) o;
        // Two beans for the same device, one with state 0 and one with state 1, compare equal
        // here.
        return this.deviceId.equals(that.deviceId);
    }

    @Override
    public int hashCode() {
        // A null deviceId hashes to 0.
        return deviceId != null ? deviceId.hashCode() : 0;
    }

    public int getCacheDevState() {
        return cacheDevState;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getLicense() {
        return license;
    }

    public void setCacheDevState(int cacheDevState) {
        this.cacheDevState = cacheDevState;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public String toString() {
        return "GroupDeviceBean{" +
                "deviceId='" + deviceId + '\'' +
                ", cacheDevState=" + cacheDevState +
                ", joinTime='" + joinTime + '\'' +
                ", license='" + license + '\'' +
                ", lastOfflineTime='" + lastOfflineTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes deviceId, cacheDevState, joinTime, license, then lastOfflineTime; the Parcel
        // constructor reads exactly this sequence.
        dest.writeString(this.deviceId);
        dest.writeInt(this.cacheDevState);
        dest.writeString(this.joinTime);
        dest.writeString(this.license);
        dest.writeString(this.lastOfflineTime);
    }

    public GroupDeviceBean() {
    }

    protected GroupDeviceBean(Parcel in) {
        this.deviceId = in.readString();
        this.cacheDevState = in.readInt();
        this.joinTime = in.readString();
        this.license = in.readString();
        this.lastOfflineTime = in.readString();
    }

    public static final Creator<GroupDeviceBean> CREATOR = new Creator<GroupDeviceBean>() {
        @Override
        public GroupDeviceBean createFromParcel(Parcel in) {
            return new GroupDeviceBean(in);
        }

        @Override
        public GroupDeviceBean[] newArray(int size) {
            return new GroupDeviceBean[size];
        }
    };
}
