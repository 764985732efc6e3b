/*
 * Describes one fence region as a region id, a direction value and an ordered list of
 * FencePointBean vertices, and passes it across Android Parcels.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FenceInfoBean implements Parcelable, Cloneable {
    private int regionId;
    private int direction;
    private List<FencePointBean> pointList;

    public FenceInfoBean() {
    }

    /**
     * Keeps the given list reference itself, not a copy; regionId and direction start at 0.
     */
    public FenceInfoBean(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }

    public int getDirection() {
        return direction;
    }

    public List<FencePointBean> getPointList() {
        return pointList;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPointList(List<FencePointBean> pointList) {
        this.pointList = pointList;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(regionId);
        dest.writeInt(direction);
        // Points are written in list order with FencePointBean's own writer, and the Parcel
        // constructor rebuilds them in that order through FencePointBean.CREATOR, so the vertex
        // order survives the round trip.
        dest.writeTypedList(pointList);
    }

    /**
     * A point list written as null comes back as null.
     */
    protected FenceInfoBean(Parcel in) {
        regionId = in.readInt();
        direction = in.readInt();
        pointList = in.createTypedArrayList(FencePointBean.CREATOR);
    }

    public static final Creator<FenceInfoBean> CREATOR = new Creator<FenceInfoBean>() {
        @Override
        public FenceInfoBean createFromParcel(Parcel in) {
            return new FenceInfoBean(in);
        }

        @Override
        public FenceInfoBean[] newArray(int size) {
            return new FenceInfoBean[size];
        }
    };
}
