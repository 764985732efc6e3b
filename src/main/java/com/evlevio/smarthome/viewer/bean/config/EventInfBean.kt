/*
 * Holds an event's id, aiiotType, openFlag, name and an optional list of AlgorithmIdBean entries,
 * and turns them into a Parcel and back. writeToParcel and createFromParcel must agree on the
 * order: three ints, the name, a presence marker, then a count and each entry's own parcel data.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

class EventInfBean(
    var eventId: Int = -1,
    var aiiotType: Int = -1,
    var openFlag: Int = -1,
    var name: String = "",
    var algorithmIdList: List<AlgorithmIdBean>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventId)
        parcel.writeInt(aiiotType)
        parcel.writeInt(openFlag)
        parcel.writeString(name)
        // A 0 marker stands for a null list. A 1 is followed by the size and the elements, so an
        // empty list (1, 0) still comes back as an empty list rather than null.
        if (algorithmIdList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(algorithmIdList!!.size)
            algorithmIdList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EventInfBean> {
        override fun createFromParcel(parcel: Parcel): EventInfBean {
            val eventId = parcel.readInt()
            val aiiotType = parcel.readInt()
            val openFlag = parcel.readInt()
            // The non-null assertion throws if the parcel holds a null string at this position.
            val name = parcel.readString()!!
            var eventAlgorithmIdList: ArrayList<AlgorithmIdBean>? = null
            // Any nonzero marker means a list follows. The rebuilt list is always an ArrayList,
            // whatever List type was written.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                eventAlgorithmIdList = arrayListOf()
                for (i in 0 until size) {
                    eventAlgorithmIdList.add(AlgorithmIdBean.createFromParcel(parcel))
                }
            }
            return EventInfBean(eventId, aiiotType, openFlag, name, eventAlgorithmIdList)
        }

        override fun newArray(size: Int): Array<EventInfBean?> {
            return arrayOfNulls(size)
        }
    }
}
