/*
 * Parcels a list of EventInfBean as a count followed by each element's own fields. There is no
 * null flag for each element, so the list holds only non-null entries. createFromParcel rebuilds
 * the list in the same order.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AlgorithmInfoBean(
    var eventIdList:MutableList<EventInfBean> = mutableListOf()
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmInfoBean) return false

        if (eventIdList != other.eventIdList) return false

        return true
    }

    override fun hashCode(): Int {
        return eventIdList.hashCode()
    }

    override fun toString(): String {
        return "AlgorithmInfoBean(eventIdList=$eventIdList)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(eventIdList.size)
            eventIdList.forEach {
                // Each element writes its fields inline into the same Parcel. EventInfBean's read
                // must consume exactly what its write produced, or the next element will not line
                // up.
                it.writeToParcel(this,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AlgorithmInfoBean> {
        override fun createFromParcel(source: Parcel): AlgorithmInfoBean {
            return AlgorithmInfoBean(mutableListOf<EventInfBean>().apply {
                // A count of 0 yields an empty list.
                for (index in 0..<source.readInt()) {
                    add(EventInfBean.createFromParcel(source))
                }
            })
        }

        override fun newArray(size: Int): Array<AlgorithmInfoBean?> {
            return arrayOfNulls(size)
        }

    }
}
