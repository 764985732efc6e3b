/*
 * Parcelable entry for one channel holding channelID, deviceID and isBind, written and read as
 * int, string, int in that order.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrChannelInfoBean(var channelID: Int = 0, var deviceID: String = "", var isBind: Int = 0) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelID)
        parcel.writeString(deviceID)
        parcel.writeInt(isBind)
    }

    companion object CREATOR : Parcelable.Creator<NvrChannelInfoBean> {
        override fun createFromParcel(parcel: Parcel): NvrChannelInfoBean {
            // Arguments are read left to right, which matches the write order. readString()!!
            // throws if deviceID arrived as null.
            return NvrChannelInfoBean(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<NvrChannelInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
