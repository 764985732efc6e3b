/*
 * Holds a screen-split setting (an on/off flag, a camera id and a shown percentage) and passes it
 * between Android components as a Parcelable. The companion CREATOR reads the three ints back in
 * the same order that writeToParcel writes them.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class ScreenSplitBean(
    var openFlag: Int = 0,
    var splitCamID: Int = 0,
    var shownPrecent: Int = 70
) :
    Parcelable {

    fun isOpen(): Boolean {
        // Only a flag of exactly 1 counts as open; every other value reads as closed.
        return openFlag == 1
    }

    fun getHalfPercent(): Float {
        // Values outside 1..99 fall back to 1f, so the default 70 gives 0.7f while 0 or 100 give
        // 1f.
        return if (shownPrecent < 1 || shownPrecent > 99) {
            1f
        } else (shownPrecent / 100f)

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openFlag)
        parcel.writeInt(splitCamID)
        parcel.writeInt(shownPrecent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenSplitBean> {
        override fun createFromParcel(parcel: Parcel): ScreenSplitBean {
            return ScreenSplitBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScreenSplitBean?> {
            return arrayOfNulls(size)
        }
    }
}
