/*
 * Pairs a name string with an integer languageid and parcels both, so it can be written inside
 * AiIdentifyBean's parcel. The read order in createFromParcel must match the write order in
 * writeToParcel: string first, then int.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AiNameBean(
    var aiName:String="",
    var languageid:Int=-1,
): Parcelable, Cloneable {

    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "AiNameBean(aiName=$aiName, languageid=$languageid)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiNameBean) return false

        if (aiName != other.aiName) return false
        if (languageid != other.languageid) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, aiName "" and languageid -1 give 31 * 0 + (-1) = -1.
        var result = aiName.hashCode()
        result = 31 * result + languageid
        return result
    }

    companion object CREATOR : Parcelable.Creator<AiNameBean> {
        override fun createFromParcel(source: Parcel): AiNameBean {
            // writeToParcel always writes a non-null aiName, so the string read back here is
            // expected to be non-null.
            return AiNameBean(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<AiNameBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(aiName)
            writeInt(languageid)
        }
    }
}
