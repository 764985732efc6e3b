/*
 * Describes one energy model as an id, an up level, a down level and a list of OutputBean actions,
 * and can be sent both as a Parcelable and through Java serialization. Equality and hashing use
 * the id alone, so two models compare as the same whenever their ids match, whatever their levels
 * or actions.
 */
package com.evlevio.smarthome.viewer.bean.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class EnergyModelBean implements Parcelable, Cloneable, Serializable {

    private int modelId;
    private int upLevel;
    private int downLevel;
    private List<OutputBean> actionList;

    public EnergyModelBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclass instances and rejects null.
        if (!(o instanceof EnergyModelBean)) {
            return false;
        }
        EnergyModelBean that = (EnergyModelBean) o;
        return modelId == that.modelId;
    }

    public List<OutputBean> getActionList() {
        return actionList;
    }

    public int getDownLevel() {
        return downLevel;
    }

    public int getModeId() {
        return modelId;
    }

    public int getUplevel() {
        return upLevel;
    }

    @Override
    public int hashCode() {
        // Hashes modelId only, which keeps it consistent with equals: two models with id 5 land in
        // the same bucket, and a HashSet keeps just the first one added.
        return Objects.hash(modelId);
    }

    public void setAction(List<OutputBean> actions) {
        this.actionList = actions;
    }

    public void setDownLevel(int downLevel) {
        this.downLevel = downLevel;
    }

    public void setModeId(int modelId) {
        this.modelId = modelId;
    }

    public void setUpLevel(int upLevel) {
        this.upLevel = upLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(modelId);
        dest.writeInt(upLevel);
        dest.writeInt(downLevel);
        // Fields go out as modelId, upLevel, downLevel, then the action list; the Parcel
        // constructor must read them in exactly this order, and it rebuilds the actions with
        // OutputBean.CREATOR.
        dest.writeTypedList(actionList);
    }

    protected EnergyModelBean(Parcel in) {
        modelId = in.readInt();
        upLevel = in.readInt();
        downLevel = in.readInt();
        actionList = in.createTypedArrayList(OutputBean.CREATOR);
    }

    public static final Creator<EnergyModelBean> CREATOR = new Creator<EnergyModelBean>() {
        @Override
        public EnergyModelBean createFromParcel(Parcel in) {
            return new EnergyModelBean(in);
        }

        @Override
        public EnergyModelBean[] newArray(int size) {
            return new EnergyModelBean[size];
        }
    };
}
