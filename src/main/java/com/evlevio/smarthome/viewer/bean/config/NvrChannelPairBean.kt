/*
 * Parcelable record of a channel id, device id, result code, user name and password, written and
 * read in that fixed order.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrChannelPairBean(var channelID: Int = 0, var deviceID: String? = "", var result: Int = 0, var userName: String = "", var passwd: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelID)
        parcel.writeString(deviceID)
        parcel.writeInt(result)
        parcel.writeString(userName)
        parcel.writeString(passwd)
    }

    companion object CREATOR : Parcelable.Creator<NvrChannelPairBean> {
        override fun createFromParcel(parcel: Parcel): NvrChannelPairBean {
            // deviceID is the only nullable string and may come back null. A null read for
            // userName or passwd makes the !! assertion throw.
            return NvrChannelPairBean(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NvrChannelPairBean?> {
            return arrayOfNulls(size)
        }
    }
}
