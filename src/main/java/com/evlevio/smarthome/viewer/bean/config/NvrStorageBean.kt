/*
 * Holds a storage mode and a list of storage nodes. It writes the mode, the node count, then each
 * NvrStorageNodeBean's own data. The CREATOR reads in the same order and asks NvrStorageNodeBean's
 * creator to read each node.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class NvrStorageBean(var mode: Int = 0, var storageNodes: List<NvrStorageNodeBean> = arrayListOf()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside with, this is the parcel, and each node writes into it.
        with(parcel) {
            writeInt(mode)
            writeInt(storageNodes.size)
            for (i in storageNodes) {
                i.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<NvrStorageBean> {
        override fun createFromParcel(parcel: Parcel): NvrStorageBean {
            with(parcel) {
                val mode = readInt()
                val nodesSize = readInt()
                // The count read from the parcel presizes the list, and nodes are appended in the
                // order they were written.
                val storageNodes = ArrayList<NvrStorageNodeBean>(nodesSize)
                for (i in 0 until nodesSize) {
                    storageNodes.add(NvrStorageNodeBean.CREATOR.createFromParcel(this))
                }
                return NvrStorageBean(mode, storageNodes)
            }

        }

        override fun newArray(size: Int): Array<NvrStorageBean?> {
            return arrayOfNulls(size)
        }
    }
}
