/*
 * Serializable value holding a device id, local id and cloud id, with equality and hashing over
 * all three so it can serve as a Glide cache key.
 */
package com.hk.garbelix.glide.recordimage;

import java.io.Serializable;

public class RecordImageModel implements Serializable {
    private String deviceId;
    private String localEid;
    private String cloudEid;
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecordImageModel rimodel = (RecordImageModel) o;

        // This model's three fields must be non-null, or the comparison throws a
        // NullPointerException; a null field in the other model only gives false.
        return deviceId.equals(rimodel.deviceId)
                && localEid.equals(rimodel.localEid)
                && cloudEid.equals(rimodel.cloudEid);
    }

    @Override
    public int hashCode() {
        // With field hash codes a, b and c the result is ((17*31+a)*31+b)*31+c, so equal models
        // hash alike; a null field throws here too.
        int result = 17;
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + localEid.hashCode();
        result = 31 * result + cloudEid.hashCode();
        return result;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLocalEid() {
        return localEid;
    }

    public void setLocalEid(String localEid) {
        this.localEid = localEid;
    }

    public String getCloudEid() {
        return cloudEid;
    }

    public void setCloudEid(String cloudEid) {
        this.cloudEid = cloudEid;
    }
}
