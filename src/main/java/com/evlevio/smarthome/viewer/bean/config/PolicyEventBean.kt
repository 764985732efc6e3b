/*
 * Holds one policy event's time window, enable state and its lists of fences, scenes, triggers and
 * outputs, and turns the whole bean into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must follow the same sequence: six ints, then each list as a count
 * followed by its items. Identity rests on eventId alone, so equals, hashCode and any hashed
 * collection ignore every other field.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable
import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import java.util.Objects

data class PolicyEventBean(
    var eventId : Int = 0,
    var weekFlag : Int = 0b1111111,
    var startTime : Int = 0,
    var endTime : Int = 24 * 60 * 60 - 1,
    var spanFlag : Boolean = false,
    var openFlag : Int = 0,
    var fenceList: MutableList<FenceInfoBean> = mutableListOf(),
    var sceneList: MutableList<SceneIDBean> = mutableListOf(),
    var triggerList: MutableList<TriggerInfoBean> = mutableListOf(),
    var outputList: MutableList<OutputBean> = mutableListOf()
) : Parcelable,Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares the same four MutableList
        // instances with the original, and a change to a list through one object shows through the
        // other.
        return super.clone()
    }
    /**
     * Two beans with the same eventId are equal even if their times, flags or lists differ, which
     * matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyEventBean) return false
        if (eventId != other.eventId) return false
        return true
    }

    /**
     * Scans the list in order and returns the first output whose IoT type int equals
     * iotType.intValue(), or null when the list is empty or nothing matches.
     */
    fun getEventOutputBean(iotType : AIIoTTypeEnum) : OutputBean? {
        for (output in outputList) {
            if (iotType.intValue() == output.getIoTType()) {
                return output
            }
        }
        return null
    }

    var isOpenFlag: Boolean
        get() = openFlag == 1
        set(value) {
            openFlag = if (value) 1 else 0
        }

    override fun hashCode(): Int {
        // Objects.hash over a single value gives 31 + eventId, so eventId 5 hashes to 36.
        return Objects.hash(eventId)
    }

    override fun toString(): String {
        // Only the scalar fields and outputList are printed; the fence, scene and trigger lists
        // are left out.
        return "PolicyEventBean{" +
                "eventId=" + eventId +
                ", weekFlag=" + weekFlag +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", spanFlag=" + spanFlag +
                ", openFlag=" + openFlag +
                ", outputList=" + outputList +
                '}'
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(weekFlag)
        parcel.writeInt(startTime)
        parcel.writeInt(endTime)
        // The Boolean is stored as the int 1 or 0, and on reading any nonzero value becomes true.
        parcel.writeInt(if (spanFlag) 1 else 0)
        parcel.writeInt(openFlag)
        parcel.writeInt(fenceList.size)
        fenceList.forEach {
            // writeParcelable stores the item's class name with its data, and readParcelable needs
            // that name to rebuild the item.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(sceneList.size)
        sceneList.forEach {
            // Scenes and triggers are written bare through their own writeToParcel, with no class
            // name, so the reader must call that type's createFromParcel directly at the same
            // position.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(triggerList.size)
        triggerList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(outputList.size)
        outputList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PolicyEventBean> {
        override fun createFromParcel(parcel: Parcel): PolicyEventBean {
            val eventId = parcel.readInt()
            val weekFlag = parcel.readInt()
            val startTime = parcel.readInt()
            val endTime = parcel.readInt()
            val spanFlag = parcel.readInt() != 0
            val openFlag = parcel.readInt()
            val fenceListSize = parcel.readInt()
            val fenceList = mutableListOf<FenceInfoBean>()
            repeat(fenceListSize) {
                // Uses PolicyEventBean's class loader to resolve the stored class name, and the !!
                // throws if readParcelable returns null.
                fenceList.add(parcel.readParcelable(PolicyEventBean::class.java.classLoader)!!)
            }
            val sceneSize = parcel.readInt()
            val sceneList = mutableListOf<SceneIDBean>()
            repeat(sceneSize) {
                // Reads exactly the fields SceneIDBean.writeToParcel wrote; any difference would
                // shift every later read in this parcel.
                sceneList.add(SceneIDBean.createFromParcel(parcel))
            }
            val triggerListSize = parcel.readInt()
            val triggerList = mutableListOf<TriggerInfoBean>()
            repeat(triggerListSize) {
                triggerList.add(TriggerInfoBean.createFromParcel(parcel))
            }
            val outputListSize = parcel.readInt()
            val outputList = mutableListOf<OutputBean>()
            repeat(outputListSize) {
                outputList.add(parcel.readParcelable(PolicyEventBean::class.java.classLoader)!!)
            }
            // The arguments follow the order of the primary constructor's parameters.
            return PolicyEventBean(eventId, weekFlag, startTime, endTime, spanFlag, openFlag, fenceList, sceneList, triggerList, outputList)
        }

        override fun newArray(size: Int): Array<PolicyEventBean?> {
            return arrayOfNulls(size)
        }
    }

}
