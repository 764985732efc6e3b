/*
 * Carries one preset record, with its sync and watch states stored as ints, and passes it between
 * Android components through Parcelable. Equality and hashing use only deviceID, presetID and
 * name, while the parcel code moves all ten fields.
 */
package com.evlevio.smarthome.viewer.internal.dataModel

import android.os.Parcel
import android.os.Parcelable

data class PresetModel(
        var fileID:String = "",
        var deviceID:String = "",
        var name:String = "",
        var presetID:Int = 0,
        var focalLength:String = "",
        var isSyncCloud:Int = 0,
        var isSyncDeviceFileIDFlag:Int = 0,
        var isDeleteCloudImagFlag:Int = 1,
        var isWatched:Int = 0,
        var watchPointPollTime: Int = 0) :
        Parcelable {
    /**
     * It matches when deviceID, presetID and name agree; otherwise it falls back to Any's
     * reference identity.
     */
    override fun equals(other: Any?): Boolean {
        val model = other as PresetModel
        if (this.deviceID == model.deviceID && this.presetID == model.presetID && this.name == model.name) {
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // The hash mixes the same three fields that equals compares, so equal presets share a
        // hash; e.g. presetID 2 gives 17*31+2 = 529 before the two string hashes are mixed in.
        var result = 17
        result = result * 31 + presetID
        result = result * 31 + deviceID.hashCode()
        result = result * 31 + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PresetModel(fileID='$fileID', deviceID='$deviceID', name='$name', presetID=$presetID, focalLength='$focalLength', isSyncCloud=$isSyncCloud, isSyncDeviceFileIDFlag=$isSyncDeviceFileIDFlag, isDeleteCloudImagFlag=$isDeleteCloudImagFlag)"
    }

    fun isWatchedFlag() : Boolean{
        // Only the value 1 counts as watched; any other int reads as false.
        return isWatched == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileID)
        out.writeString(deviceID)
        out.writeString(name)
        out.writeInt(presetID)
        out.writeString(focalLength)
        out.writeInt(isSyncCloud)
        out.writeInt(isSyncDeviceFileIDFlag)
        out.writeInt(isDeleteCloudImagFlag)
        out.writeInt(isWatched)
        out.writeInt(watchPointPollTime)
    }

    companion object CREATOR : Parcelable.Creator<PresetModel> {
        override fun createFromParcel(`in`: Parcel): PresetModel {
            // Reads the ten values in the exact order writeToParcel wrote them; each !! holds
            // because writeToParcel only ever writes the non-null String properties.
            return PresetModel(`in`.readString()!!, `in`.readString()!!, `in`.readString()!!, `in`.readInt(), `in`.readString()!!, `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt())
        }

        override fun newArray(size: Int): Array<PresetModel?> {
            return arrayOfNulls(size)
        }
    }
}
