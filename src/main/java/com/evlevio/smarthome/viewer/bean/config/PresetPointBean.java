/*
 * Holds a preset's x, y and z position as doubles and parcels them as three doubles in that order,
 * so PresetBean can carry it inside its own parcel. The constructor and writeToParcel must list
 * the fields in the same order, because a swap would silently exchange coordinates rather than
 * fail.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PTZ position of a preset.
 */
public class PresetPointBean implements Parcelable {

    /**
     * All three default to 0.0, and no range is enforced.
     */
    private double x;
    private double y;
    private double z;

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getZ() {
        return z;
    }

    public void setZ(double z) {
        this.z = z;
    }

    public PresetPointBean() {
    }

    /** Read order mirrors writeToParcel: x, y, z. */
    protected PresetPointBean(Parcel in) {
        x = in.readDouble();
        y = in.readDouble();
        z = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(x);
        dest.writeDouble(y);
        dest.writeDouble(z);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PresetPointBean> CREATOR = new Creator<PresetPointBean>() {
        @Override
        public PresetPointBean createFromParcel(Parcel in) {
            return new PresetPointBean(in);
        }

        @Override
        public PresetPointBean[] newArray(int size) {
            return new PresetPointBean[size];
        }
    };
}
