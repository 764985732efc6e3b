/*
 * Carries a single event id across Parcel boundaries by writing it as one int and rebuilding it
 * from that int in the companion CREATOR.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class EventIdBean(var eventId: Int = -1) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
    }

    companion object CREATOR : Parcelable.Creator<EventIdBean> {
        override fun createFromParcel(parcel: Parcel): EventIdBean {
            // Reads back the one int that writeToParcel wrote, so the two methods must stay in
            // step.
            return EventIdBean(parcel.readInt())
        }

        override fun newArray(size: Int): Array<EventIdBean?> {
            return arrayOfNulls(size)
        }
    }


}
