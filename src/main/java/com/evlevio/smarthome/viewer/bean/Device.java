/*
 * Serializable bean describing one device and its membership in a group, with the owner flag,
 * owner account, join time, name, type and online status. Identity depends only on deviceId:
 * equals compares that id and hashCode is derived from it, so collections treat two Device objects
 * with the same id as the same device even when their other fields differ. Every field starts with
 * a default, which is an empty string for most text fields, null for groupName, 0 for deviceType
 * and ONLINE for the status.
 */
package com.evlevio.smarthome.viewer.bean;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

import java.io.Serializable;

public class Device implements Serializable{
    private String groupId = "";// 家庭Id
    private String deviceId = "";
    private boolean isOwner = false;// 是否主人
    private String ownerId = "";// 主人的账号
    private String groupName;
    private int deviceType = 0;
    private String joinTime = "";// 加入家庭时间
    private String deviceName = "";
    /**
     * Starts as ONLINE, so isDeviceOffline is false until the status is set to OFFLINE.
     */
    private DeviceStatusEnum deviceStatus = DeviceStatusEnum.ONLINE;// 设备在线状态
    private String lastOfflineTime = "";

    public Device() {
        super();
    }

    @Override
    public boolean equals(Object obj) {
        // When this object's deviceId is empty, equals returns false even when the object is
        // compared with itself.
        if (TextUtils.isEmpty(this.deviceId)) {
            return false;
        }
        if (obj == null) {
            return false;
        }
        // The argument is cast to Device without a type check, and only deviceId is compared.
        Device other = (Device) obj;

        return this.deviceId.equals(other.getDeviceId());
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Uses only deviceId, in line with equals. For the id "a", the result is 31 * 17 + 97 =
        // 624.
        result = 31 * result + deviceId.hashCode();
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public DeviceStatusEnum getDeviceStatus() {
        return deviceStatus;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public boolean isDeviceOffline() {
        // Returns true only for OFFLINE. Any other status value counts as not offline.
        return DeviceStatusEnum.OFFLINE == deviceStatus;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatus(DeviceStatusEnum deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public String toString() {
        // Leaves out deviceStatus and lastOfflineTime, and shows deviceType in quotes even though
        // it is an int.
        return "Device{" +
                "groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isOwner=" + isOwner +
                ", ownerId='" + ownerId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", joinTime='" + joinTime + '\'' +
                '}';
    }
}
