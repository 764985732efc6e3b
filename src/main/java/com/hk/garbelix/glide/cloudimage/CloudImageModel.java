/*
 * Holds the two strings that identify one cloud event picture and compares and hashes by both, so
 * two instances naming the same device and event count as one model wherever the model serves as a
 * key.
 */
package com.hk.garbelix.glide.cloudimage;

import java.io.Serializable;

/**
 * Glide model of a cloud event picture, and its cache key: the device and the cloud event id.
 */
public class CloudImageModel implements Serializable {
    private String deviceId;
    private String cloudEid;

    /**
     * Objects.equals lets a null field match only a null field, and the getClass check keeps a
     * subclass instance from ever equalling a base instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CloudImageModel other = (CloudImageModel) o;
        return java.util.Objects.equals(deviceId, other.deviceId)
                && java.util.Objects.equals(cloudEid, other.cloudEid);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(deviceId, cloudEid);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }
}
