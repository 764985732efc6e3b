/*
 * Carries a trigger setting (open flag, trigger type and event id) as a Parcelable. The Parcel
 * constructor starts from the defaults and then overwrites each field.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class TriggerInfoBean(
    var openFlag: Int = 1,
    var triggerType: Int = 0,
    var eventId: Int = 0
) :
    Parcelable {
    /**
     * Reads must follow the write order in writeToParcel (openFlag, triggerType, eventId), or the
     * fields get swapped values.
     */
    constructor(parcel: Parcel) : this() {
        openFlag = parcel.readInt()
        triggerType = parcel.readInt()
        eventId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openFlag)
        parcel.writeInt(triggerType)
        parcel.writeInt(eventId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriggerInfoBean> {
        override fun createFromParcel(parcel: Parcel): TriggerInfoBean {
            return TriggerInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<TriggerInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
