/*
 * Describes a screenshot cruise task by picture type, interval and snapshot count, and moves it
 * through Android Parcels. writeToParcel and CREATOR must keep the same field order: string, int,
 * int.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcel
import android.os.Parcelable

import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

data class CruiseScreenshotsTaskModel(
    var PicType: String = "",
    var Interval: Int = 0,
    var SnapCnt: Int = 0
) : BaseCruiseTaskModel(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of a subclass never equal this one.
        if (javaClass != other?.javaClass) return false
        other as CruiseScreenshotsTaskModel
        if (PicType != other.PicType) return false
        if (Interval != other.Interval) return false
        return SnapCnt == other.SnapCnt
    }

    override fun hashCode(): Int {
        var result = PicType.hashCode()
        // Example: with PicType hash h, Interval 5 and SnapCnt 2, the result is (31h + 5) * 31 + 2
        // = 961h + 157.
        result = 31 * result + Interval
        result = 31 * result + SnapCnt
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(PicType)
        parcel.writeInt(Interval)
        parcel.writeInt(SnapCnt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CruiseScreenshotsTaskModel> {
        override fun createFromParcel(parcel: Parcel): CruiseScreenshotsTaskModel {
            return CruiseScreenshotsTaskModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CruiseScreenshotsTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
