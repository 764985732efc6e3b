package com.talririo.smart.plugin.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One face a door device saw: the person (person_type 0 for a stranger), whether the door opened (access_type 1), the
 * face's picture and the time (s).
 */
data class DoorAccess(
    var id: String = "",
    var person_id: String = "",
    var person_name: String = "",
    var person_type: Int = 0,
    var access_type: Int = 0,
    var face_url: String = "",
    var time: Long = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(person_id)
        dest.writeString(person_name)
        dest.writeInt(person_type)
        dest.writeInt(access_type)
        dest.writeString(face_url)
        dest.writeLong(time)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorAccess> {
            override fun createFromParcel(p: Parcel) =
                DoorAccess(p.readString() ?: "", p.readString() ?: "", p.readString() ?: "", p.readInt(), p.readInt(), p.readString() ?: "", p.readLong())

            override fun newArray(size: Int) = arrayOfNulls<DoorAccess>(size)
        }
    }
}
