/*
 * Carries four ints that name an IoT item and one of its properties. Beans compare field by field
 * and go into a parcel as four ints in declaration order.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

/**
 * 硬件属性状态
 */
data class PropResourceBean(
    var aiiottype: Int = 0,
    var aiiotid: Int = 0,
    var proptype: Int = 0,
    var propid: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Beans are equal only when all four fields match, and hashCode below uses the same four
     * fields, so equal beans hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropResourceBean) return false
        if (this.aiiottype != other.aiiottype) return false
        if (this.aiiotid != other.aiiotid) return false
        if (this.proptype != other.proptype) return false
        if (this.propid != other.propid) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31; for example (1, 2, 3, 4) gives 1, then 33,
        // then 1026, then 31810.
        var result = aiiottype
        result = 31 * result + aiiotid
        result = 31 * result + proptype
        result = 31 * result + propid
        return result
    }

    override fun toString(): String {
        return "PropResourceBean(aiiottype=$aiiottype, aiiotid=$aiiotid, proptype=$proptype, propid=$propid)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads the four ints back in this same order, so reordering either side
        // would silently swap values.
        parcel.writeInt(aiiottype)
        parcel.writeInt(aiiotid)
        parcel.writeInt(proptype)
        parcel.writeInt(propid)
    }

    companion object CREATOR : Parcelable.Creator<PropResourceBean> {
        override fun createFromParcel(parcel: Parcel): PropResourceBean {
            val aiiottype = parcel.readInt()
            val aiiotid = parcel.readInt()
            val proptype = parcel.readInt()
            val propid = parcel.readInt()
            return PropResourceBean(aiiottype, aiiotid, proptype, propid)
        }

        override fun newArray(size: Int): Array<PropResourceBean?> {
            return arrayOfNulls(size)
        }
    }
}
