/*
 * Carries a device's id, online state, owner info, photo and SIM info, and can be sent between
 * Android components as a Parcelable. writeToParcel writes six fields in a fixed order and the
 * Parcel constructor reads them back in that same order; CREATOR is what Android calls to rebuild
 * single instances and arrays. isSelect, logStatus, filePath and isSaveLog are never written to
 * the parcel. After a round trip they come back as false or null, so callers must set them again.
 */
package com.hk.garbelix.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceStatuBean  implements Parcelable {
    private String deviceId;
    private int net;          //1在线 2离线 3  休眠
    private boolean isSelect;
    private String logStatus;
    /**
     * Stored as an int and returned as an int by isOwner(), not as a boolean.
     */
    private int isOwner;           //设备拥有者是不是官方
    private String ownerId;        //拥有者Id九位的
    private String photoPic;
    private String simCardInfo;
    private String filePath;
    private boolean isSaveLog;
    public void setSimCardInfo(String simCardInfo) {
        this.simCardInfo = simCardInfo;
    }
    public String getSimCardInfo() {
        return simCardInfo;
    }
    public String getPhotoPic() {
        return photoPic;
    }
    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
    public String getOwnerId() {
        return ownerId;
    }
    public void setOwner(int owner) {
        isOwner = owner;
    }
    public int isOwner() {
        return isOwner;
    }
    public void setNet(int net) {
        this.net = net;
    }

    public int getNet() {
        return net;
    }

    public void setLogStatus(String logStatus) {
        this.logStatus = logStatus;
    }

    public String getLogStatus() {
        return logStatus;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSaveLog(boolean saveLog) {
        isSaveLog = saveLog;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isSaveLog() {
        return isSaveLog;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * logStatus, filePath, isSaveLog and isSelect are not taken here and start as null or false.
     */
    public DeviceStatuBean(String deviceId, int net, int isOwner, String ownerId,String photoPic,String simCardInfo) {
        this.deviceId = deviceId;
        this.net = net;
        this.isOwner = isOwner;
        this.ownerId = ownerId;
        this.photoPic = photoPic;
        this.simCardInfo = simCardInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is a contract with DeviceStatuBean(Parcel). Adding, removing or
     * reordering a field here without the same change there shifts every later read onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.deviceId);
        parcel.writeInt(this.net);
        parcel.writeInt(this.isOwner);
        parcel.writeString(this.ownerId);
        parcel.writeString(this.photoPic);
        parcel.writeString(this.simCardInfo);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The "" set on ownerId is replaced by the
     * value read from the parcel, which can be null if null was written.
     */
    protected DeviceStatuBean(Parcel in) {
        this.ownerId = "";
        this.deviceId = in.readString();
        this.net = in.readInt();
        this.isOwner = in.readInt();
        this.ownerId = in.readString();
        this.photoPic = in.readString();
        this.simCardInfo = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<DeviceStatuBean> CREATOR = new Creator<DeviceStatuBean>() {
        @Override
        public DeviceStatuBean createFromParcel(Parcel source) {
            return new DeviceStatuBean(source);
        }

        @Override
        public DeviceStatuBean[] newArray(int size) {
            return new DeviceStatuBean[size];
        }
    };
}
