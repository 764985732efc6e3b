/*
 * Holds one storage entry (its path, a selection flag, and maximum and used sizes) and carries it
 * across Android Parcels. writeToParcel writes the four fields in declaration order, and Creator
 * reads them back in that same order, so the two must be changed together.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrStorageNodeBean(
    var path: String = "",
    var selected: Int = 0,
    var maxSize: Int = 0,
    var usedSize: Int = 0
) : Parcelable {
    /**
     * Only the value 1 counts as selected, so 0, 2 or a negative value all give false.
     */
    fun isSelected(): Boolean = selected == 1

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeInt(selected)
        parcel.writeInt(maxSize)
        parcel.writeInt(usedSize)
    }

    class Creator : Parcelable.Creator<NvrStorageNodeBean> {
        override fun createFromParcel(parcel: Parcel): NvrStorageNodeBean {
            // The reads must follow the write order: one string, then three ints. A null string
            // read for path throws here.
            return NvrStorageNodeBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NvrStorageNodeBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NvrStorageNodeBean> = Creator()
    }
}
