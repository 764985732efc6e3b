/*
 * Carries an energy-mode setting between Android components as a Parcelable: three int fields plus
 * a list of EnergyModelBean entries, each written and rebuilt through that class's own CREATOR.
 * The only constructor reads a Parcel, so instances come from CREATOR and are then adjusted with
 * the setters, and getCurrentMode searches the stored list by id.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EnergyInfoBean implements Parcelable, Cloneable {

    private int energyModeAbility;
    private int curModelId;
    private int workType;
    private List<EnergyModelBean> modelList;

    /**
     * Reads fields in the same order writeToParcel writes them; a list written as null comes back
     * as null rather than as an empty list.
     */
    protected EnergyInfoBean(Parcel in) {
        energyModeAbility = in.readInt();
        curModelId = in.readInt();
        workType = in.readInt();
        modelList = in.createTypedArrayList(EnergyModelBean.CREATOR);
    }

    public int getCurModelId() {
        return curModelId;
    }

    /**
     * Scans in list order and returns the first entry whose getModeId equals modelId. With ids [1,
     * 3, 3], a lookup of 3 returns the entry at index 1, while a lookup of 2, a null list or an
     * empty list all return null.
     */
    public EnergyModelBean getCurrentMode(int modelId) {
        if (null != modelList && !modelList.isEmpty()) {
            for (EnergyModelBean energyModelBean : modelList) {
                if (energyModelBean.getModeId() == modelId) {
                    return energyModelBean;
                }
            }
        }
        return null;
    }

    public List<EnergyModelBean> getModelList() {
        return modelList;
    }

    public int getWorkType() {
        return workType;
    }

    public boolean isSupportModeAbility() {
        // Only the stored value 1 counts as supported; 0, 2 or any other value reads as false.
        return energyModeAbility == 1;
    }

    public void setCurModelId(int curModelId) {
        this.curModelId = curModelId;
    }

    public void setEnergyModeAbility(int energyModeAbility) {
        this.energyModeAbility = energyModeAbility;
    }

    public void setModelList(List<EnergyModelBean> modelList) {
        this.modelList = modelList;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(energyModeAbility);
        dest.writeInt(curModelId);
        dest.writeInt(workType);
        dest.writeTypedList(modelList);
    }

    public static final Creator<EnergyInfoBean> CREATOR = new Creator<EnergyInfoBean>() {
        @Override
        public EnergyInfoBean createFromParcel(Parcel in) {
            return new EnergyInfoBean(in);
        }

        @Override
        public EnergyInfoBean[] newArray(int size) {
            return new EnergyInfoBean[size];
        }
    };

}
