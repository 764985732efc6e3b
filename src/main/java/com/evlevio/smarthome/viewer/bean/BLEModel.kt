/*
 * Holds one Bluetooth LE device entry: its advertised name, MAC, identifiers and add status. It
 * can be passed between Android components as a Parcelable. Only the five constructor properties
 * go through the parcel. blueDevice, isLongTong, bindCode, deviceId and ownerId come back as their
 * defaults after unparceling.
 */
package com.evlevio.smarthome.viewer.bean

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus

data class BLEModel(
    var bluetoothDeviceName: String? = null, //蓝牙设备广播名字
    var macAddress: String? = "", //mac地址
    var uuid: String? = "",
    var lisence: String? = "",
    var status: BleDeviceStatus = BleDeviceStatus.NO_ADD,
    ) : Parcelable {
    var blueDevice: BluetoothDevice? = null
    var isLongTong: Boolean = false
    var bindCode: String = ""
    var deviceId: String = ""
    var ownerId: String = ""

    /**
     * Replaces the data-class equality, so two entries with the same name and MAC are equal even
     * when status, uuid or bindCode differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BLEModel) return false

        if (bluetoothDeviceName != other.bluetoothDeviceName) return false
        if (macAddress != other.macAddress) return false

        return true
    }

    /**
     * Uses the same two fields as equals, with null counted as 0, so equal entries always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = bluetoothDeviceName?.hashCode() ?: 0
        result = 31 * result + (macAddress?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<BLEModel> {
        override fun createFromParcel(parcel: Parcel): BLEModel {
            return BLEModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                BleDeviceStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BLEModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bluetoothDeviceName)
        parcel.writeString(macAddress)
        parcel.writeString(uuid)
        parcel.writeString(lisence)
        parcel.writeString(status.name)
    }
}
