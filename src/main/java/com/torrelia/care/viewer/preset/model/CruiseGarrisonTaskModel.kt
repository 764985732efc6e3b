/*
 * Carries one integer setting, DWell, for a cruise task and passes it between Android components
 * as a Parcelable. Equality and hashing depend on DWell alone, and the parcel holds just that
 * single int.
 */
package com.torrelia.care.viewer.preset.model

import android.os.Parcel
import android.os.Parcelable

import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

data class CruiseGarrisonTaskModel(
    var DWell: Int = 0
) : BaseCruiseTaskModel(), Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CruiseGarrisonTaskModel
        return DWell == other.DWell
    }

    override fun hashCode(): Int {
        // DWell is mutable, so changing it breaks lookups in hash-based collections.
        return DWell
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(DWell)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CruiseGarrisonTaskModel> {
        override fun createFromParcel(parcel: Parcel): CruiseGarrisonTaskModel {
            return CruiseGarrisonTaskModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CruiseGarrisonTaskModel?> {
            return arrayOfNulls(size)
        }
    }
}
