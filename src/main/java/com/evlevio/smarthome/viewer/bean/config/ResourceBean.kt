/*
 * Pairs an event id and a format code with a resource URL string. Beans compare on all three
 * fields and go into a parcel as int, int, then string.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

/**
 * 资源包含照片或视频
 */
data class ResourceBean(var eventid: Int = 0, var resourceFormat: Int = 0, var resourceUrl: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceBean) return false
        if (this.eventid != other.eventid) return false
        if (this.resourceFormat != other.resourceFormat) return false
        if (this.resourceUrl != other.resourceUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventid
        result = 31 * result + resourceFormat
        // For eventid 1 and resourceFormat 2 this gives 1023 plus the hash of the URL.
        result = 31 * result + resourceUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceBean(eventid=$eventid, resourceFormat=$resourceFormat, resourceUrl=$resourceUrl)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eventid)
        parcel.writeInt(resourceFormat)
        parcel.writeString(resourceUrl)
    }

    companion object CREATOR : Parcelable.Creator<ResourceBean> {
        override fun createFromParcel(parcel: Parcel): ResourceBean {
            // Starts from a default bean and overwrites its three fields in the order
            // writeToParcel wrote them.
            val bean = ResourceBean()
            bean.eventid = parcel.readInt()
            bean.resourceFormat = parcel.readInt()
            // The !! throws if the parcel yields a null string here; writeToParcel writes
            // resourceUrl, whose type is non-null.
            bean.resourceUrl = parcel.readString()!!
            return bean
        }

        override fun newArray(size: Int): Array<ResourceBean?> {
            return arrayOfNulls(size)
        }
    }
}
