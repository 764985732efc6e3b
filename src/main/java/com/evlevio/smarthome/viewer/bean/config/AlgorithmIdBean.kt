/*
 * Wraps one algorithm id and parcels it as a single int, with -1 as the default when none is
 * given.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AlgorithmIdBean(
    var algorithmId:Int=-1,

): Parcelable{ //识别算法

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmIdBean) return false

        if (algorithmId != other.algorithmId) return false

        return true
    }

    override fun hashCode(): Int {
        // The id itself is the hash, so equal ids always hash alike, as equals requires.
        return algorithmId
    }

    override fun toString(): String {
        return "AlgorithmIdBean(algorithmId=$algorithmId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(algorithmId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlgorithmIdBean> {
        override fun createFromParcel(source: Parcel): AlgorithmIdBean {
            // Reads the one int that writeToParcel wrote, so the two must change together.
            return AlgorithmIdBean(source.readInt())
        }

        override fun newArray(size: Int): Array<AlgorithmIdBean?> {
            return arrayOfNulls(size)
        }

    }
}
