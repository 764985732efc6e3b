/*
 * Holds a device's alarm settings as strings and parcels them in constructor order. Volume and
 * LampFlag are read and written through typed helpers that convert between the stored strings and
 * Int or Boolean.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class DeviceAlarmParam(
    var Duration: String = "",      // 报警时长
    var FileName: String = "",      // 文件名
    var LampFlag: String = "",      // 1表示开启
    private var Volume:String = ""  // 报警音量
):Parcelable{

    /**
     * A non-numeric Volume, such as "" or "abc", prints the stack trace and yields 0, while "80"
     * yields 80.
     */
    fun getVolume():Int{
        return try{
            Volume.toInt()
        }catch (e:Exception){
            e.printStackTrace()
            0
        }
    }

    /**
     * Only the exact string "1" means on, so "true" or " 1" read as off.
     */
    fun isLampFlag():Boolean{
        return LampFlag == "1"
    }

    fun setVolume(volume:Int){
        this.Volume = volume.toString()
    }

    /**
     * Stores "1" or "0", the forms that isLampFlag checks.
     */
    fun setLampFlag(lampFlag:Boolean){
        this.LampFlag = if(lampFlag){"1"}else{"0"}
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Duration)
        parcel.writeString(FileName)
        parcel.writeString(LampFlag)
        parcel.writeString(Volume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceAlarmParam> {
        /**
         * The !! throws if a null string is read; writeToParcel only writes non-null String fields
         * in this same order.
         */
        override fun createFromParcel(parcel: Parcel): DeviceAlarmParam {
            return DeviceAlarmParam(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceAlarmParam?> {
            return arrayOfNulls(size)
        }
    }
}
