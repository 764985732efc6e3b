/*
 * Holds one time policy (id, name, type, an on flag, weekFlag, start and end times, loop type and
 * the outputs it drives) and parcels all of it so it can travel between screens. writeToParcel and
 * the Parcel constructor walk the fields in one order and must change together. The output list is
 * written as a presence flag followed by the typed list, so a null list and an empty list stay
 * different after a round trip.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import java.util.List;

/**
 * A time policy of a device: the outputs it drives over a daily time range on the days of weekFlag.
 */
public class TimePolicyBean implements Parcelable, Cloneable {

    /**
     * The fields are protected, so subclasses and other classes in this package can use them
     * directly, bypassing the setters.
     */
    protected int policyId;
    protected String policyName;
    protected int ioTType;
    protected boolean openFlag;
    /**
     * 127 has the seven low bits set; a parcel read or setWeekFlag replaces it.
     */
    protected int weekFlag = 127;
    /**
     * startTime and endTime are plain ints with no unit or ordering check here, so an end below
     * the start is stored as given.
     */
    protected int startTime;
    protected int endTime;
    protected int loopType;
    /**
     * Null until set, and the list passed to setOutputList is kept by reference.
     */
    protected List<OutputBean> outputList;

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public List<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

    public TimePolicyBean() {
    }

    /** Passed to the cruise time screen and back; read order mirrors writeToParcel. */
    protected TimePolicyBean(Parcel in) {
        policyId = in.readInt();
        policyName = in.readString();
        ioTType = in.readInt();
        // openFlag crosses the parcel as an int, and any nonzero value reads back as true.
        openFlag = in.readInt() != 0;
        weekFlag = in.readInt();
        startTime = in.readInt();
        endTime = in.readInt();
        loopType = in.readInt();
        // Reads the presence flag written before the list; 0 leaves outputList null instead of
        // empty.
        if (in.readInt() != 0) {
            outputList = new ArrayList<>();
            // OutputBean.CREATOR rebuilds each element, so the elements come back in the order
            // writeTypedList wrote them.
            in.readTypedList(outputList, OutputBean.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(policyId);
        dest.writeString(policyName);
        dest.writeInt(ioTType);
        // Written as 1 or 0 to pair with the nonzero test in the Parcel constructor.
        dest.writeInt(openFlag ? 1 : 0);
        dest.writeInt(weekFlag);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
        dest.writeInt(loopType);
        // A flag first, so that a null list stays null.
        dest.writeInt(outputList == null ? 0 : 1);
        if (outputList != null) {
            dest.writeTypedList(outputList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TimePolicyBean> CREATOR = new Creator<TimePolicyBean>() {
        @Override
        public TimePolicyBean createFromParcel(Parcel in) {
            return new TimePolicyBean(in);
        }

        @Override
        public TimePolicyBean[] newArray(int size) {
            return new TimePolicyBean[size];
        }
    };
}
