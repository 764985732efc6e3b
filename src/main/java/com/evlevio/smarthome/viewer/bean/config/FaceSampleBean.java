/*
 * Holds one face sample as four strings that link it to a face file and a face label, and passes
 * it across Android Parcels. The setters store any value, null included, and a Parcel can produce
 * a new bean through CREATOR or refill an existing one through readFromParcel.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 人脸样本
 *
 */
public class FaceSampleBean implements Cloneable, Parcelable {
    // 人脸唯一ID
    private String faceID;
    // 人脸文件ID
    private String faceFileID;
    // 人脸标签ID
    private String faceLabelID;
    // 创建时间
    private String createTime;

    /**
     * Shallow Object.clone copy; since every field is an immutable String, the copy and the
     * original share no state that can change.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static final Creator<FaceSampleBean> CREATOR = new Creator<FaceSampleBean>() {
        @Override
        public FaceSampleBean createFromParcel(Parcel in) {
            return new FaceSampleBean(in);
        }

        @Override
        public FaceSampleBean[] newArray(int size) {
            return new FaceSampleBean[size];
        }
    };

    public FaceSampleBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFaceFileID() {
        return faceFileID;
    }

    public String getFaceID() {
        return faceID;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    /**
     * Reads faceID, faceFileID, faceLabelID, then createTime, the order writeToParcel writes; the
     * Parcel constructor uses the same sequence, so any reorder must be applied in all three
     * places.
     */
    public void readFromParcel(Parcel in) {
        this.faceID = in.readString();
        this.faceFileID = in.readString();
        this.faceLabelID = in.readString();
        this.createTime = in.readString();
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFaceFileID(String faceFileID) {
        this.faceFileID = faceFileID;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public void setFaceLabelID(String faceLabelID) {
        this.faceLabelID = faceLabelID;
    }

    @Override
    public String toString() {
        return "FaceSampleBean{" +
                "faceID='" + faceID + '\'' +
                ", faceFileID='" + faceFileID + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.faceID);
        dest.writeString(this.faceFileID);
        dest.writeString(this.faceLabelID);
        dest.writeString(this.createTime);
    }

    /**
     * Strings written as null come back as null.
     */
    protected FaceSampleBean(Parcel in) {
        this.faceID = in.readString();
        this.faceFileID = in.readString();
        this.faceLabelID = in.readString();
        this.createTime = in.readString();
    }
}
