/*
 * Holds one face sample label as strings and a capacity count, with a list of sub-label ids, and
 * passes it across Android Parcels. Most string fields have non-null initial values and their
 * setters ignore null, so they stay non-null when filled through the setters; createTime and the
 * sub-label list have no such guard. A bean can be rebuilt from a Parcel either as a new object
 * through CREATOR or by refilling an existing one with readFromParcel, and both paths read the
 * order writeToParcel writes.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸样本标签
 *
 */
public class FaceLabelBean implements Cloneable, Parcelable {
    // 告警分组ID
    private String AIGroupId = "";
    // 设备ID
    private String deviceId = "";
    // 标签唯ID
    private String faceLabelID = "";
    // 标签名称
    private String faceLabelName = "";
    // 标签描述
    private String faceLabelDesc = "";
    // 标签容量
    private int faceLabelCapacity;
    // 样本封面文件ID
    private String faceLabelFileId = "";
    // 创建时间
    private String createTime;
    // 子标签ID列表
    private List<String> subLabelIDList;

    /**
     * Object.clone gives a shallow copy: the strings are immutable, but subLabelIDList is the same
     * list object in the copy and the original, so adding to one shows in the other.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public static final Creator<FaceLabelBean> CREATOR = new Creator<FaceLabelBean>() {
        @Override
        public FaceLabelBean createFromParcel(Parcel in) {
            return new FaceLabelBean(in);
        }

        @Override
        public FaceLabelBean[] newArray(int size) {
            return new FaceLabelBean[size];
        }
    };

    public FaceLabelBean() {
    }

    public String getAIGroupId() {
        return AIGroupId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getFaceLabelCapacity() {
        return faceLabelCapacity;
    }

    public String getFaceLabelDesc() {
        return faceLabelDesc;
    }

    public String getFaceLabelFileId() {
        return faceLabelFileId;
    }

    public String getFaceLabelID() {
        return faceLabelID;
    }

    public String getFaceLabelName() {
        return faceLabelName;
    }

    /**
     * Creates and stores an empty list on the first call when none is set, so callers never get
     * null and items they add stay in this bean; the same list instance is returned each time
     * until setSubLabelIDList replaces it.
     */
    public List<String> getSubLabelIDList() {
        if (null == subLabelIDList) {
            subLabelIDList = new ArrayList<>();
        }
        return subLabelIDList;
    }

    /**
     * Overwrites every field of an existing instance from the Parcel, mirroring the Parcel
     * constructor field by field; any change to writeToParcel must be made here and in that
     * constructor too. Unlike the setters, this can store null strings if the Parcel holds them.
     */
    public void readFromParcel(Parcel in) {
        this.AIGroupId = in.readString();
        this.deviceId = in.readString();
        this.faceLabelID = in.readString();
        this.faceLabelName = in.readString();
        this.faceLabelDesc = in.readString();
        this.faceLabelCapacity = in.readInt();
        this.faceLabelFileId = in.readString();
        this.createTime = in.readString();
        this.subLabelIDList = in.createStringArrayList();
    }

    public void setAIGroupId(String AIGroupId) {
        // A null argument leaves the current value in place instead of clearing it; the same guard
        // appears in every other string setter except setCreateTime.
        if (null == AIGroupId) {
            return;
        }
        this.AIGroupId = AIGroupId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(String deviceId) {
        if (null == deviceId) {
            return;
        }
        this.deviceId = deviceId;
    }

    public void setFaceLabelCapacity(int faceLabelCapacity) {
        this.faceLabelCapacity = faceLabelCapacity;
    }

    public void setFaceLabelDesc(String faceLabelDesc) {
        if (null == faceLabelDesc) {
            return;
        }
        this.faceLabelDesc = faceLabelDesc;
    }

    public void setFaceLabelFileId(String faceLabelFileId) {
        if (null == faceLabelFileId) {
            return;
        }
        this.faceLabelFileId = faceLabelFileId;
    }

    public void setFaceLabelID(String faceLabelID) {
        if (null == faceLabelID) {
            return;
        }
        this.faceLabelID = faceLabelID;
    }

    public void setFaceLabelName(String faceLabelName) {
        if (null == faceLabelName) {
            return;
        }
        this.faceLabelName = faceLabelName;
    }

    /**
     * Stores the given reference, null included; a null stored here is replaced by a new list on
     * the next getSubLabelIDList call.
     */
    public void setSubLabelIDList(List<String> subLabelIDList) {
        this.subLabelIDList = subLabelIDList;
    }

    @Override
    public String toString() {
        return "FaceLabelBean{" +
                "AIGroupId='" + AIGroupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", faceLabelID='" + faceLabelID + '\'' +
                ", faceLabelName='" + faceLabelName + '\'' +
                ", faceLabelDesc='" + faceLabelDesc + '\'' +
                ", faceLabelCapacity=" + faceLabelCapacity +
                ", faceLabelFileID='" + faceLabelFileId + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AIGroupId);
        dest.writeString(this.deviceId);
        dest.writeString(this.faceLabelID);
        dest.writeString(this.faceLabelName);
        dest.writeString(this.faceLabelDesc);
        dest.writeInt(this.faceLabelCapacity);
        dest.writeString(this.faceLabelFileId);
        dest.writeString(this.createTime);
        // A null list written here comes back as null from createStringArrayList on the reading
        // side, and getSubLabelIDList then turns it into an empty list.
        dest.writeStringList(this.subLabelIDList);
    }

    protected FaceLabelBean(Parcel in) {
        this.AIGroupId = in.readString();
        this.deviceId = in.readString();
        this.faceLabelID = in.readString();
        this.faceLabelName = in.readString();
        this.faceLabelDesc = in.readString();
        this.faceLabelCapacity = in.readInt();
        this.faceLabelFileId = in.readString();
        this.createTime = in.readString();
        this.subLabelIDList = in.createStringArrayList();
    }
}
