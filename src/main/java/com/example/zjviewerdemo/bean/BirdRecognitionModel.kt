/*
 * Carries an index, an optional bitmap and optional face info between Android components as a
 * Parcelable. writeToParcel writes the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package com.example.zjviewerdemo.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

import com.evlevio.smarthome.viewer.bean.config.EventBean

class BirdRecognitionModel() : Parcelable {
    var index = 0
    var bitmap: Bitmap? = null
    var faceInfo: EventBean.FaceInfo? = null

    /**
     * Reads must follow the write order of bitmap, then int, then faceInfo. Any mismatch shifts
     * every later field.
     */
    constructor(parcel: Parcel) : this() {
        bitmap = parcel.readParcelable(Bitmap::class.java.classLoader)
        index = parcel.readInt()
        faceInfo = parcel.readParcelable(EventBean.FaceInfo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bitmap, flags)
        parcel.writeInt(index)
        parcel.writeParcelable(faceInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BirdRecognitionModel> {
        override fun createFromParcel(parcel: Parcel): BirdRecognitionModel {
            return BirdRecognitionModel(parcel)
        }

        override fun newArray(size: Int): Array<BirdRecognitionModel?> {
            return arrayOfNulls(size)
        }
    }

}
