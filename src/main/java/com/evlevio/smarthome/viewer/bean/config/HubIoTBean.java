/*
 * Holds one IoT device attached to a hub, with an int type exposed as AIIoTTypeEnum, a long id, a
 * name, two boolean flags, a power level, a join time and a JSON property string, and passes it
 * across Android Parcels. The type is kept as the raw int and converted on every getIoTType call,
 * and prop is parsed only when getPropMap is called.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.util.JsonUtil;

import java.util.Map;

public class HubIoTBean implements Parcelable, Cloneable {
    private int IoTType;
    private long IoTId;
    private String IoTName;
    private boolean enableFlag;
    private boolean openFlag;
    private int powerLevel;
    private long joinTime;
    private String prop = "";

    /**
     * Shallow Object.clone; every field is a primitive or a String, so the copy is independent of
     * the original.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean getEnableFlag() {
        return enableFlag;
    }

    public long getIoTId() {
        return IoTId;
    }

    public String getIoTName() {
        return IoTName;
    }

    /**
     * Converts on each call with AIIoTTypeEnum.valueOfInt; setIoTType stores any int without
     * checking it against the enum.
     */
    public AIIoTTypeEnum getIoTType() {
        return AIIoTTypeEnum.valueOfInt(IoTType);
    }

    public long getJoinTime() {
        return joinTime;
    }

    public boolean getOpenFlag() {
        return openFlag;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public String getProp() {
        return prop;
    }

    /**
     * Parses prop on every call and returns a raw Map; the result is not kept, so changing it
     * leaves prop untouched, and setProp is the way to change the stored properties.
     */
    public Map getPropMap() {
        return JsonUtil.fromJson(prop, Map.class);
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public void setIoTId(long ioTId) {
        IoTId = ioTId;
    }

    public void setIoTName(String ioTName) {
        IoTName = ioTName;
    }

    public void setIoTType(int ioTType) {
        IoTType = ioTType;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    @Override
    public String toString() {
        return "HubIoTBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", IoTName='" + IoTName + '\'' +
                ", enableFlag=" + enableFlag +
                ", openFlag=" + openFlag +
                ", powerLevel=" + powerLevel +
                ", joinTime='" + joinTime + '\'' +
                ", prop='" + prop + '\'' +
                '}';
    }

    public HubIoTBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IoTType);
        dest.writeLong(this.IoTId);
        dest.writeString(this.IoTName);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the Parcel
        // constructor treats any nonzero byte as true.
        dest.writeByte(this.enableFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.openFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.powerLevel);
        dest.writeLong(this.joinTime);
        dest.writeString(this.prop);
    }

    /**
     * Reads the eight fields in the order writeToParcel writes them, with the two flag bytes
     * between IoTName and powerLevel; reading them at any other point would shift every later
     * value.
     */
    protected HubIoTBean(Parcel in) {
        this.IoTType = in.readInt();
        this.IoTId = in.readLong();
        this.IoTName = in.readString();
        this.enableFlag = in.readByte() != 0;
        this.openFlag = in.readByte() != 0;
        this.powerLevel = in.readInt();
        this.joinTime = in.readLong();
        this.prop = in.readString();
    }

    public static final Creator<HubIoTBean> CREATOR = new Creator<HubIoTBean>() {
        @Override
        public HubIoTBean createFromParcel(Parcel in) {
            return new HubIoTBean(in);
        }

        @Override
        public HubIoTBean[] newArray(int size) {
            return new HubIoTBean[size];
        }
    };
}
