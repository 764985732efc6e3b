/*
 * Holds a picture's circle geometry (two integer point pairs, a radius and an angle) and can be
 * parceled and cloned. writeToParcel and the Parcel constructor use the order c1X, c1y, c2x, c2y,
 * radius, angle, and both must change together. clone gives an independent copy because every
 * field is primitive.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fish-eye circle of a picture.
 */
public class VideoCircleBean implements Parcelable, Cloneable {

    /**
     * The field names mix case (c1X beside c1y), and each getter and setter follows its field's
     * name as it stands.
     */
    private int c1X;
    private int c1y;
    private int c2x;
    private int c2y;
    private int radius;
    private double angle;

    public int getC1X() {
        return c1X;
    }

    public void setC1X(int c1X) {
        this.c1X = c1X;
    }

    public int getC1y() {
        return c1y;
    }

    public void setC1y(int c1y) {
        this.c1y = c1y;
    }

    public int getC2x() {
        return c2x;
    }

    public void setC2x(int c2x) {
        this.c2x = c2x;
    }

    public int getC2y() {
        return c2y;
    }

    public void setC2y(int c2y) {
        this.c2y = c2y;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public VideoCircleBean() {
    }

    protected VideoCircleBean(Parcel in) {
        c1X = in.readInt();
        c1y = in.readInt();
        c2x = in.readInt();
        c2y = in.readInt();
        radius = in.readInt();
        // The angle is the only double and comes last, after the five ints, matching
        // writeToParcel.
        angle = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(c1X);
        dest.writeInt(c1y);
        dest.writeInt(c2x);
        dest.writeInt(c2y);
        dest.writeInt(radius);
        dest.writeDouble(angle);
    }

    public static final Creator<VideoCircleBean> CREATOR = new Creator<VideoCircleBean>() {
        @Override
        public VideoCircleBean createFromParcel(Parcel in) {
            return new VideoCircleBean(in);
        }

        @Override
        public VideoCircleBean[] newArray(int size) {
            return new VideoCircleBean[size];
        }
    };

    /**
     * super.clone copies every primitive field, so the copy shares nothing with the original. The
     * catch returns an all-zero bean instead of throwing.
     */
    @Override
    public VideoCircleBean clone() {
        try {
            return (VideoCircleBean) super.clone();
        } catch (CloneNotSupportedException e) {
            return new VideoCircleBean();
        }
    }

}
