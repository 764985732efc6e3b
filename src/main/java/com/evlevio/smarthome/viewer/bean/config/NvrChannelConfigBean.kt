/*
 * Holds a channel limit and the per-channel entries. It writes them to a Parcel as maxChannels,
 * then the entry count, then each NvrChannelInfoBean in order. createFromParcel reads them back in
 * that same order and passes each entry to NvrChannelInfoBean's creator.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrChannelConfigBean(var maxChannels: Int = 0, var channelInfos: List<NvrChannelInfoBean> = arrayListOf()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxChannels)
        // The count goes first so the reader knows how many entries to read; an empty list writes
        // just 0.
        parcel.writeInt(channelInfos.size)
        for (nvrChannelInfoBean in channelInfos) {
            nvrChannelInfoBean.writeToParcel(parcel, flags);
        }
    }

    companion object CREATOR : Parcelable.Creator<NvrChannelConfigBean> {
        override fun createFromParcel(parcel: Parcel): NvrChannelConfigBean {
            val maxChannels: Int = parcel.readInt()
            val nvrConfigSize: Int = parcel.readInt()
            val configList = ArrayList<NvrChannelInfoBean>(nvrConfigSize);
            for (i in 0 until nvrConfigSize) {
                configList.add(NvrChannelInfoBean.createFromParcel(parcel))
            }
            return NvrChannelConfigBean(maxChannels, configList)
        }

        override fun newArray(size: Int): Array<NvrChannelConfigBean?> {
            return arrayOfNulls(size)
        }

    }
}
