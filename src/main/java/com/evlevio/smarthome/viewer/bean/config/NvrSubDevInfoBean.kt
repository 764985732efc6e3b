/*
 * Describes one sub-device record (channel, state and protocol codes, name, IP, ID, firmware,
 * offline time, selection and auth flag) and carries it across Android Parcels. Equality and
 * hashing use only subDevIP and subDevID, so two records with the same pair count as one in sets
 * and maps even when their other fields differ. Writing and reading the Parcel follow the same
 * field order. originSubDevId is not written, so a copy rebuilt from a Parcel has an empty string
 * there.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

import com.evlevio.smarthome.viewer.constant.SubDeviceProtoEnum
import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum

data class NvrSubDevInfoBean(
    var channelID: Int = 0,
    var subDevState: Int = 0,
    var subDevAccessProto: Int = 0,
    var subDevName: String = "",
    var subDevIP: String = "",
    var subDevID: String = "",
    var firmwareVersion: String = "",
    var offlineTime: String = "",
    var isSelect: Boolean = false,
    private var needAuth: Int = 0  //0:不需要；1：需要
) : Parcelable {

    /**
     * This property is declared outside the constructor, so copy(), toString() and the Parcel
     * round trip all leave it out.
     */
    var originSubDevId = ""

    /**
     * Only 1 means auth is needed, as the field's comment says; any other value reads as false.
     */
    fun isNeedAuth(): Boolean = needAuth == 1

    fun setNeedAuth(needAuth: Int) {
        this.needAuth = needAuth
    }

    fun getSucDevAccessProto(): SubDeviceProtoEnum? {
        return SubDeviceProtoEnum.valueOfInt(subDevAccessProto)
    }

    fun getSubDevStateEnum(): SubDeviceStatusEnum {
        return SubDeviceStatusEnum.valueOfInt(subDevState);
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NvrSubDevInfoBean) return false
        if (subDevIP != other.subDevIP) return false
        if (subDevID != other.subDevID) return false
        return true
    }

    /**
     * Built from the same two fields that equals checks, so equal beans always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = subDevIP.hashCode()
        result = 31 * result + subDevID.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(channelID)
        parcel.writeInt(subDevState)
        parcel.writeInt(subDevAccessProto)
        parcel.writeString(subDevName)
        parcel.writeString(subDevIP)
        parcel.writeString(subDevID)
        parcel.writeString(firmwareVersion)
        parcel.writeString(offlineTime)
        // The Boolean is stored as an int, 1 or 0, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(needAuth)

    }

    class Creator : Parcelable.Creator<NvrSubDevInfoBean> {
        override fun createFromParcel(parcel: Parcel): NvrSubDevInfoBean {
            // Arguments are read by position, in the same order as writeToParcel. Any null string
            // read back throws at its !!.
            val bean = NvrSubDevInfoBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
            return bean
        }

        override fun newArray(size: Int): Array<NvrSubDevInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NvrSubDevInfoBean> = Creator()
    }
}
