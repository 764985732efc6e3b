/*
 * Identifies one playback frame image for Glide by device id and image name. It also carries an
 * optional callback that takes no part in equality.
 */
package com.evlevio.smarthome.viewer.glide.recordImage;

import com.evlevio.smarthome.viewer.glide.ILoadCallback;

public class HMRecordImageModel {

    /**
     * Both fields start null and are dereferenced in equals and hashCode, so they must be set
     * before the model is handed to Glide.
     */
    private String deviceId;
    private String imageName;

    private ILoadCallback loadCallback;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HMRecordImageModel model = (HMRecordImageModel) o;
        return deviceId.equals(model.deviceId) && imageName.equals(model.imageName);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public ILoadCallback getLoadCallback() {
        return loadCallback;
    }

    @Override
    public int hashCode() {
        int hashCode = 17;
        hashCode = 31 * hashCode + deviceId.hashCode();
        hashCode = 31 * hashCode + imageName.hashCode();
        return hashCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLoadCallback(ILoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Lists only the two identifying fields and leaves out the callback.
     */
    @Override
    public String toString() {
        return "deviceId:" + deviceId + "," + "imageName:" + imageName;
    }
}
