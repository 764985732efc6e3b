/*
 * Holds a fence configuration made of a mode, three ability ints and a list of FenceInfoBean
 * regions, and passes it across Android Parcels, with each region nested through
 * FenceInfoBean.CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.constant.FenceModelEnum;

import java.util.List;

public class FenceBean implements Parcelable, Cloneable {

    private int fenceMode;
    private int directAbility;
    private int rgnAbility;
    private int fenceAbility;
    private List<FenceInfoBean> fenceList;

    /**
     * These defaults apply only to beans built here; the Parcel constructor sets every field from
     * the Parcel instead. fenceList stays null until setFenceList is called.
     */
    public FenceBean() {
        fenceMode = FenceModelEnum.INVASION_SIMPLE.intValue();
        directAbility = 0;
        fenceAbility = 0;
        rgnAbility = 0;
    }

    public int getDirectAbility() {
        return directAbility;
    }

    public List<FenceInfoBean> getFenceList() {
        return fenceList;
    }

    public int getFenceMode() {
        return fenceMode;
    }

    public int getRgnAbility() {
        return rgnAbility;
    }

    /**
     * Only the stored value 1 counts as true, while directAbility and rgnAbility are returned as
     * raw ints for the caller to interpret.
     */
    public boolean isFenceAbility() {
        return fenceAbility == 1;
    }

    public void setDirectAbility(int directAbility) {
        this.directAbility = directAbility;
    }

    public void setFenceAbility(int fenceAbility) {
        this.fenceAbility = fenceAbility;
    }

    public void setFenceList(List<FenceInfoBean> fenceList) {
        // Stores the caller's list reference, so later changes to that list show through
        // getFenceList.
        this.fenceList = fenceList;
    }

    public void setFenceMode(int fenceMode) {
        this.fenceMode = fenceMode;
    }

    public void setRgnAbility(int rgnAbility) {
        this.rgnAbility = rgnAbility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fenceMode, directAbility, rgnAbility, fenceAbility, then the
        // fence list in this same order. Add a field at the same position on both sides.
        dest.writeInt(fenceMode);
        dest.writeInt(directAbility);
        dest.writeInt(rgnAbility);
        dest.writeInt(fenceAbility);
        dest.writeTypedList(fenceList);
    }

    /**
     * A fence list written as null comes back as null.
     */
    protected FenceBean(Parcel in) {
        fenceMode = in.readInt();
        directAbility = in.readInt();
        rgnAbility = in.readInt();
        fenceAbility = in.readInt();
        fenceList = in.createTypedArrayList(FenceInfoBean.CREATOR);
    }

    public static final Creator<FenceBean> CREATOR = new Creator<FenceBean>() {
        @Override
        public FenceBean createFromParcel(Parcel in) {
            return new FenceBean(in);
        }

        @Override
        public FenceBean[] newArray(int size) {
            return new FenceBean[size];
        }
    };
}
