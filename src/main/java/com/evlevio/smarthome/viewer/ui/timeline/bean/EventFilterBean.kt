/*
 * Holds one timeline event filter option: its name, id, checked state and the color and drawable
 * resource ids for drawing it. Equality and hashing depend on eventId alone, so two beans with the
 * same id count as the same entry in sets, maps and list lookups.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class EventFilterBean : Parcelable {
    var eventName: String = ""
    @ColorRes
    var colorRes: Int = 0
    var isChecked: Boolean = false
    var eventId: Int = 0
        set(value) {
            field = value
        }
    var timeLineColorRes: Int = 0

    @DrawableRes
    var selectEventBGRes: Int = 0

    @DrawableRes
    var selectCloseImgRes: Int = 0

    @ColorRes
    var selectTextColorRes: Int = 0

    /**
     * Name, colors and checked state are ignored, so a bean with eventId 5 equals any other bean
     * with eventId 5.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFilterBean) return false
        return eventId == other.eventId
    }

    /**
     * Returning eventId keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        return eventId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EventFilterBean> {
        override fun createFromParcel(parcel: Parcel): EventFilterBean {
            parcel.readInt()
            return EventFilterBean()
        }

        override fun newArray(size: Int): Array<EventFilterBean?> {
            return arrayOfNulls(size)
        }
    }
}
