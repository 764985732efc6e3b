/*
 * Carries lens distortion parameters as one opaque string that can be parceled and cloned; nothing
 * here parses it.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Lens distortion parameters of a picture.
 */
public class VideoDistortionBean implements Parcelable, Cloneable {

    /**
     * Null until set; a null string parcels and reads back as null.
     */
    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public VideoDistortionBean() {
    }

    protected VideoDistortionBean(Parcel in) {
        param = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(param);
    }

    public static final Creator<VideoDistortionBean> CREATOR = new Creator<VideoDistortionBean>() {
        @Override
        public VideoDistortionBean createFromParcel(Parcel in) {
            return new VideoDistortionBean(in);
        }

        @Override
        public VideoDistortionBean[] newArray(int size) {
            return new VideoDistortionBean[size];
        }
    };

    /**
     * The clone shares the same String, which is immutable, so the two beans cannot affect each
     * other. The catch returns a bean whose param is null.
     */
    @Override
    public VideoDistortionBean clone() {
        try {
            return (VideoDistortionBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return new VideoDistortionBean();
        }
    }

}
