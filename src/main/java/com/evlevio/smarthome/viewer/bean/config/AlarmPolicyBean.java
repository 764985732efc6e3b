/*
 * Carries one alarm policy as a mutable Parcelable bean, so it can pass between Android
 * components. Setters fill it, as the policy factory does. writeToParcel and the Parcel
 * constructor copy every field, and the event list goes through PolicyEventBean's own CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import java.util.List;

/**
 * An alarm policy of a device: which events raise it, its prop (detection settings, JSON) and outputs.
 */
public class AlarmPolicyBean implements Parcelable {

    private int policyId;
    private String policyName;
    private int ioTType;
    /**
     * Written with writeLong. The default policy factory never sets it, so it stays 0 on beans
     * built there.
     */
    private long ioTId;
    /**
     * Held as a boolean but written to the parcel as 1 or 0.
     */
    private boolean openFlag;
    /**
     * Raw JSON text; nothing in this class parses or checks it.
     */
    private String prop;
    private List<PolicyEventBean> policyEventList;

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

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public List<PolicyEventBean> getPolicyEventList() {
        return policyEventList;
    }

    public void setPolicyEventList(List<PolicyEventBean> policyEventList) {
        this.policyEventList = policyEventList;
    }

    @Override
    public String toString() {
        // Leaves out policyName and ioTId; the event list prints through each element's own
        // toString.
        return "AlarmPolicyBean{policyId=" + policyId + ", ioTType=" + ioTType + ", openFlag=" + openFlag + ", prop='" + prop + "', policyEventList=" + policyEventList + "}";
    }

    /**
     * Leaves policyEventList null until it is set.
     */
    public AlarmPolicyBean() {
    }

    /** Passed back from the alarm setting screens; read order mirrors writeToParcel. */
    protected AlarmPolicyBean(Parcel in) {
        policyId = in.readInt();
        policyName = in.readString();
        ioTType = in.readInt();
        ioTId = in.readLong();
        // Any nonzero int reads back as true, which matches the 1 written for true.
        openFlag = in.readInt() != 0;
        prop = in.readString();
        // A zero flag leaves the list null, while an empty list that was written comes back empty,
        // not null.
        if (in.readInt() != 0) {
            policyEventList = new ArrayList<>();
            in.readTypedList(policyEventList, PolicyEventBean.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(policyId);
        dest.writeString(policyName);
        dest.writeInt(ioTType);
        dest.writeLong(ioTId);
        dest.writeInt(openFlag ? 1 : 0);
        dest.writeString(prop);
        // A flag first, so that a null list stays null.
        dest.writeInt(policyEventList == null ? 0 : 1);
        if (policyEventList != null) {
            dest.writeTypedList(policyEventList);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns zero.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild beans from a parcel.
     */
    public static final Creator<AlarmPolicyBean> CREATOR = new Creator<AlarmPolicyBean>() {
        @Override
        public AlarmPolicyBean createFromParcel(Parcel in) {
            return new AlarmPolicyBean(in);
        }

        @Override
        public AlarmPolicyBean[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new AlarmPolicyBean[size];
        }
    };
}
