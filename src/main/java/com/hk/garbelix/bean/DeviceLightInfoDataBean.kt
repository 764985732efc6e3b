/*
 * Carries one lighting or lens mode record and lets Android pass it between components as a
 * Parcelable. Both the field-by-field constructor and the Parcel constructor fill the same
 * properties, and writeToParcel writes them in the same order the Parcel constructor reads them
 * back.
 */
package com.hk.garbelix.bean

import android.os.Parcel
import android.os.Parcelable

class DeviceLightInfoDataBean : Parcelable {
    constructor(
        id: Int,
        os: Int,
        mode_name: String?,
        chn: String?,
        frame: Int,
        light: Int,
        is_black_light: Int,
        power_dissipation: Int,
        describe: String?,
        video_url: String?,
        tag: String?,
        is_select: String?,
        created_at: String?,
        is_type: Int
    ) {
        // The init block below has already run by this point, so these assignments replace its
        // zero defaults with the arguments.
        this.id = id
        this.os = os
        this.mode_name = mode_name
        this.chn = chn
        this.frame = frame
        this.light = light
        this.is_black_light = is_black_light
        this.power_dissipation = power_dissipation
        this.describe = describe
        this.video_url = video_url
        this.tag = tag
        this.is_select = is_select
        this.created_at = created_at
        this.is_type = is_type
    }

    var id = 0
    var os: Int
    var mode_name: String? = null
    var chn: String? = null
    var frame: Int
    var light: Int
    var is_black_light: Int //0铈和 1黑光
    var power_dissipation: Int
    var describe: String? = null
    var video_url: String? = null
    var tag: String? = null
    var is_select: String? = null
    var created_at: String? = null
    var is_type =
        0 //0是系统数据 1是自定义数据 3通用锐度镜头模式 4  通用曝光模式 2修改通道名称 5 是锐度 6 曝光 7 曝光补偿 8 白平衡 9 3D降噪 10色彩模式，修改类型传值

    /**
     * Reads values in exactly the order writeToParcel wrote them; reordering or adding a field on
     * one side only would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        os = parcel.readInt(),
        mode_name = parcel.readString(),
        chn = parcel.readString(),
        frame = parcel.readInt(),
        light = parcel.readInt(),
        is_black_light = parcel.readInt(),
        power_dissipation = parcel.readInt(),
        describe = parcel.readString(),
        video_url = parcel.readString(),
        tag = parcel.readString(),
        is_select = parcel.readString(),
        created_at = parcel.readString(),
        is_type = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(os)
        parcel.writeString(mode_name)
        parcel.writeString(chn)
        parcel.writeInt(frame)
        parcel.writeInt(light)
        parcel.writeInt(is_black_light)
        parcel.writeInt(power_dissipation)
        parcel.writeString(describe)
        parcel.writeString(video_url)
        parcel.writeString(tag)
        parcel.writeString(is_select)
        parcel.writeString(created_at)
        parcel.writeInt(is_type)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so the companion keeps
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<DeviceLightInfoDataBean> {
        override fun createFromParcel(parcel: Parcel): DeviceLightInfoDataBean {
            return DeviceLightInfoDataBean(parcel)
        }

        /**
         * Only allocates the array; the caller fills its slots.
         */
        override fun newArray(size: Int): Array<DeviceLightInfoDataBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gives the non-nullable Int properties without initializers a value; it runs before either
     * constructor body, so these zeros never survive construction.
     */
    init {
        os = 0
        frame = 0
        light = 0
        is_black_light = 0
        power_dissipation = 0
    }
}
