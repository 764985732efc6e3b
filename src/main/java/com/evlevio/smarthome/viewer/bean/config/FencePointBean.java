/*
 * Stores one point as a pair of double coordinates and passes it across Android Parcels.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

public class FencePointBean implements Parcelable, Cloneable {

    private double pointX;
    private double pointY;

    /**
     * Leaves both coordinates at 0.0 until the setters run.
     */
    public FencePointBean() {
    }

    public FencePointBean(double x, double y) {
        this.pointX = x;
        this.pointY = y;
    }

    public double getPointX() {
        return pointX;
    }

    public double getPointY() {
        return pointY;
    }

    public void setPointX(double pointX) {
        this.pointX = pointX;
    }

    public void setPointY(double pointY) {
        this.pointY = pointY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes x before y, and the Parcel constructor reads them in the same order; swapping
        // either side would transpose every point, turning (0.2, 0.8) into (0.8, 0.2).
        dest.writeDouble(pointX);
        dest.writeDouble(pointY);
    }

    protected FencePointBean(Parcel in) {
        pointX = in.readDouble();
        pointY = in.readDouble();
    }

    public static final Creator<FencePointBean> CREATOR = new Creator<FencePointBean>() {
        @Override
        public FencePointBean createFromParcel(Parcel in) {
            return new FencePointBean(in);
        }

        @Override
        public FencePointBean[] newArray(int size) {
            return new FencePointBean[size];
        }
    };
}
