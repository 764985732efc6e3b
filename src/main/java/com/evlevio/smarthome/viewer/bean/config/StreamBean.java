/*
 * Holds one stream's settings: an id, two int capability values and three nested video beans, and
 * lets them be parceled and deep-copied. The getters for the nested beans create an empty bean the
 * first time they find null, so they do not return null. writeToParcel and clone read the fields
 * themselves and leave unset beans null.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.ResolutionEnum;

public class StreamBean implements Parcelable, Cloneable {

    private int streamId;
    /**
     * Kept as an int. getResolutionAbility converts it through ResolutionEnum.valueOfInt on each
     * call, while the setter takes the raw int.
     */
    private int resolutionAbility;
    private int capAbility;
    private VideoParamBean videoParam;
    private VideoCircleBean videoCircle;
    private VideoDistortionBean videoDistortion;

    public int getCapAbility() {
        return capAbility;
    }

    public int getStreamId() {
        return streamId;
    }

    public ResolutionEnum getResolutionAbility() {
        return ResolutionEnum.valueOfInt(resolutionAbility);
    }

    /**
     * Creating the bean on first access changes this object, so after such a call writeToParcel
     * sends a bean instead of a null marker.
     */
    public VideoCircleBean getVideoCircle() {
        if (videoCircle == null)
            videoCircle = new VideoCircleBean();
        return videoCircle;
    }

    public VideoDistortionBean getVideoDistortion() {
        if (videoDistortion == null)
            videoDistortion = new VideoDistortionBean();
        return videoDistortion;
    }

    public VideoParamBean getVideoParam() {
        if (videoParam == null)
            videoParam = new VideoParamBean();
        return videoParam;
    }

    public void setCapAbility(int capAbility) {
        this.capAbility = capAbility;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setVideoCircle(VideoCircleBean videoCircle) {
        this.videoCircle = videoCircle;
    }

    public void setVideoDistortion(VideoDistortionBean videoDistortion) {
        this.videoDistortion = videoDistortion;
    }

    public void setVideoParam(VideoParamBean videoParam) {
        this.videoParam = videoParam;
    }

    public void setResolutionAbility(int resolutionAbility) {
        this.resolutionAbility = resolutionAbility;
    }

    /**
     * super.clone copies the ints and the references. Each nested bean that is set is then replaced
     * by the result of its own clone call, so the copy does not share them with this instance.
     */
    @Override protected Object clone() throws CloneNotSupportedException {
        StreamBean streamBean = (StreamBean) super.clone();
        // The fields are checked directly rather than through the getters, so cloning does not
        // create empty beans that the source lacks.
        if (videoParam != null)
            streamBean.setVideoParam(videoParam.clone());
        if (videoCircle != null)
            streamBean.setVideoCircle(videoCircle.clone());
        if (videoDistortion != null)
            streamBean.setVideoDistortion(videoDistortion.clone());
        return streamBean;
    }

    public StreamBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes three ints, then the three beans through writeParcelable as a class name plus
        // body, or a null marker. The Parcel constructor must read in this same order.
        dest.writeInt(this.streamId);
        dest.writeInt(this.resolutionAbility);
        dest.writeInt(this.capAbility);
        dest.writeParcelable(this.videoParam, flags);
        dest.writeParcelable(this.videoCircle, flags);
        dest.writeParcelable(this.videoDistortion, flags);
    }

    protected StreamBean(Parcel in) {
        this.streamId = in.readInt();
        this.resolutionAbility = in.readInt();
        this.capAbility = in.readInt();
        // A bean written as null comes back null here, and the lazy getters then replace it on
        // first use.
        this.videoParam = in.readParcelable(VideoParamBean.class.getClassLoader());
        this.videoCircle = in.readParcelable(VideoCircleBean.class.getClassLoader());
        this.videoDistortion = in.readParcelable(VideoDistortionBean.class.getClassLoader());
    }

    /**
     * Rebuilds a StreamBean through the Parcel constructor when read from a Parcel.
     */
    public static final Parcelable.Creator<StreamBean> CREATOR = new Parcelable.Creator<StreamBean>() {
        @Override
        public StreamBean createFromParcel(Parcel source) {
            return new StreamBean(source);
        }

        @Override
        public StreamBean[] newArray(int size) {
            return new StreamBean[size];
        }
    };
}
