/*
 * Holds one preset's id, name, picture id and position, and moves it between Android components as
 * a Parcel. writeToParcel and the Parcel constructor walk the four fields in one fixed order, and
 * the position goes through PresetPointBean's own parcel code. CREATOR is what Android uses to
 * rebuild the bean, so any field added must go into both methods at the same spot.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A PTZ preset of a device.
 */
public class PresetBean implements Parcelable {

    private int presetId;
    private String name;
    private String picId;
    /**
     * Held by reference and null until set; the nested point travels inside this bean's parcel.
     */
    private PresetPointBean presetPoint;

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public PresetPointBean getPresetPoint() {
        return presetPoint;
    }

    public void setPresetPoint(PresetPointBean presetPoint) {
        this.presetPoint = presetPoint;
    }

    public PresetBean() {
    }

    /** Passed between the preset and cruise screens; read order mirrors writeToParcel. */
    protected PresetBean(Parcel in) {
        presetId = in.readInt();
        name = in.readString();
        picId = in.readString();
        // Passing PresetPointBean's class loader lets the nested object be found and rebuilt; a
        // null position written by writeToParcel comes back as null here.
        presetPoint = in.readParcelable(PresetPointBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(presetId);
        dest.writeString(name);
        dest.writeString(picId);
        dest.writeParcelable(presetPoint, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks this static field up by name to rebuild single beans and arrays of them, so it
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<PresetBean> CREATOR = new Creator<PresetBean>() {
        @Override
        public PresetBean createFromParcel(Parcel in) {
            return new PresetBean(in);
        }

        @Override
        public PresetBean[] newArray(int size) {
            return new PresetBean[size];
        }
    };
}
