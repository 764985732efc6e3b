/*
 * Identifies one cloud event cover image for Glide and carries extra load state alongside it.
 * Device id, image name and image time define equality and the hash, so Glide treats two models
 * with those three values equal as the same request. The file id, success flag and callback do not
 * count.
 */
package com.evlevio.smarthome.viewer.glide.cloudImage;

import com.evlevio.smarthome.viewer.glide.ILoadCallback;

public class HMCloudImageModel {

    private String deviceId = "";
    private String imageName = "";
    private String imageTime = "";
    private boolean loadSuccess;
    private String picFileId = "";

    private ILoadCallback loadCallback;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HMCloudImageModel that = (HMCloudImageModel) o;
        // The image name gets a null check here and in hashCode, while the other two fields are
        // dereferenced directly. Those two start as empty strings, so they are only null if a
        // setter is passed null.
        return deviceId.equals(that.deviceId) && null != imageName && imageName.equals(that.imageName) && imageTime.equals(that.imageTime);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageTime() {
        return imageTime;
    }

    public ILoadCallback getLoadCallback() {
        return loadCallback;
    }

    public String getPicFileId() {
        return picFileId;
    }

    @Override
    public int hashCode() {
        // This is the usual 31-multiplier combination, and a null image name contributes 0.
        int hashCode = 17;
        hashCode = 31 * hashCode + deviceId.hashCode();
        hashCode = 31 * hashCode + (null != imageName ? imageName.hashCode() : 0);
        hashCode = 31 * hashCode + imageTime.hashCode();
        return hashCode;
    }

    public boolean isLoadSuccess() {
        return loadSuccess;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setImageTime(String imageTime) {
        this.imageTime = imageTime;
    }

    public void setLoadCallback(ILoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        this.loadSuccess = loadSuccess;
    }

    public void setPicFileId(String picFileId) {
        this.picFileId = picFileId;
    }
}
