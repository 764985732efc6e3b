/*
 * Carries one output action as a type code, an id and a JSON parameter string, and can be passed
 * as an Android Parcelable. getParamObj turns the param text into a typed object on demand.
 * Equality and hashing use only the type code.
 */
package com.evlevio.smarthome.viewer.bean.output;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.util.JsonUtil;

public class OutputBean implements Parcelable, Cloneable {


    /**
     * Reads the fields in the order writeToParcel writes them: int, then long, then String.
     * Changing one side without the other scrambles the rebuilt object.
     */
    protected OutputBean(Parcel in) {
        IoTType = in.readInt();
        IoTId = in.readLong();
        param = in.readString();
    }

    public static final Creator<OutputBean> CREATOR = new Creator<OutputBean>() {
        @Override
        public OutputBean createFromParcel(Parcel in) {
            return new OutputBean(in);
        }

        @Override
        public OutputBean[] newArray(int size) {
            return new OutputBean[size];
        }
    };

    /**
     * Object.clone copies the fields one by one. All three are primitives or an immutable String,
     * so the copy shares no mutable state.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two beans with the same IoTType are equal even when IoTId or param differ, so a HashSet
     * keeps one bean per type.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        OutputBean that = (OutputBean) o;

        return IoTType == that.IoTType;
    }

    /**
     * Returns the type code itself, which matches equals.
     */
    @Override
    public int hashCode() {
        return IoTType;
    }

    public long getIoTId() {
        return IoTId;
    }

    public int getIoTType() {
        return IoTType;
    }

    public String getParam() {
        return param;
    }

    /**
     * Hands the stored param text to JsonUtil on every call. Changes to the returned object reach
     * param only through setParam.
     */
    public <T> T getParamObj(Class<T> clazz) {
        return JsonUtil.fromJson(param, clazz);
    }

    public OutputBean() {
    }

    public OutputBean(int IoTType, long IoTId, String param) {
        this.IoTType = IoTType;
        this.IoTId = IoTId;
        this.param = param;
    }

    private int IoTType;
    private long IoTId;
    private String param;

    public void setIoTId(long IoTId) {
        this.IoTId = IoTId;
    }

    public void setIoTType(int IoTType) {
        this.IoTType = IoTType;
    }

    public void setParam(String param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "OutputBean{" +
                "IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", param='" + param + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(IoTType);
        dest.writeLong(IoTId);
        dest.writeString(param);
    }
}
