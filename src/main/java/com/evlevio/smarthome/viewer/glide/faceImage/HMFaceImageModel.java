/*
 * Identifies one face capture image for Glide by device id and face file id. Both fields decide
 * equality and the hash, so equal pairs share one request key.
 */
package com.evlevio.smarthome.viewer.glide.faceImage;

public class HMFaceImageModel {

    private String deviceId = "";
    private String faceFileId = "";

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HMFaceImageModel that = (HMFaceImageModel) o;
        return deviceId.equals(that.deviceId) && faceFileId.equals(that.faceFileId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFaceFileId() {
        return faceFileId;
    }

    @Override
    public int hashCode() {
        // For example, deviceId "a" and faceFileId "b" give 17*31+97 = 624, then 624*31+98 =
        // 19442.
        int hashCode = 17;
        hashCode = 31 * hashCode + deviceId.hashCode();
        hashCode = 31 * hashCode + faceFileId.hashCode();
        return hashCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFaceFileId(String faceFileId) {
        this.faceFileId = faceFileId;
    }
}
