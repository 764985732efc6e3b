/*
 * Holds a stream's encoding type, size, frame rate and frame interval, and can be parceled and
 * cloned. The encoding enum crosses the parcel as the int from intValue and comes back through
 * VideoEncTypeEnum.valueOfInt. Those two methods must stay inverse for a round trip to keep the
 * type, and the field order must match in both parcel methods.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

/**
 * Video encoding of a stream.
 */
public class VideoParamBean implements Parcelable, Cloneable {

    /**
     * Starts as UNKNOWN rather than null, so a new bean can be parceled straight away.
     */
    private VideoEncTypeEnum encodeType = VideoEncTypeEnum.UNKNOWN;
    /**
     * Sizes and rates are plain ints with no range check, 0 until set.
     */
    private int videoWidth;
    private int videoHeight;
    private int frameRate;
    private int frameInterval;

    public VideoEncTypeEnum getEncodeType() {
        return encodeType;
    }

    public void setEncodeType(VideoEncTypeEnum encodeType) {
        this.encodeType = encodeType;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getFrameInterval() {
        return frameInterval;
    }

    public void setFrameInterval(int frameInterval) {
        this.frameInterval = frameInterval;
    }

    public VideoParamBean() {
    }

    protected VideoParamBean(Parcel in) {
        // Reads back the int written from intValue; what valueOfInt returns for an int with no
        // matching constant is up to the enum.
        encodeType = VideoEncTypeEnum.valueOfInt(in.readInt());
        videoWidth = in.readInt();
        videoHeight = in.readInt();
        frameRate = in.readInt();
        frameInterval = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(encodeType.intValue());
        dest.writeInt(videoWidth);
        dest.writeInt(videoHeight);
        dest.writeInt(frameRate);
        dest.writeInt(frameInterval);
    }

    public static final Creator<VideoParamBean> CREATOR = new Creator<VideoParamBean>() {
        @Override
        public VideoParamBean createFromParcel(Parcel in) {
            return new VideoParamBean(in);
        }

        @Override
        public VideoParamBean[] newArray(int size) {
            return new VideoParamBean[size];
        }
    };

    /**
     * Copies every field, and the clone shares the enum constant, which is a single instance. The
     * catch falls back to a default bean whose type is UNKNOWN.
     */
    @Override
    public VideoParamBean clone() {
        try {
            return (VideoParamBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return new VideoParamBean();
        }
    }

}
