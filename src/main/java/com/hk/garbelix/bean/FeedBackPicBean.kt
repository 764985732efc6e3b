/*
 * Feedback picture entry with an optional Uri, a selection flag and a mutable ossFile string, made
 * Parcelable so the secondary constructor and writeToParcel mirror each other.
 */
package com.hk.garbelix.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.elranor.base.view.adapter.BaseChoiceEntity

data class FeedBackPicBean(val picUrl:Uri?,val isSelect:Boolean,var ossFile:String?): BaseChoiceEntity(),Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other puts values in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(Uri::class.java.classLoader),
            parcel.readByte() != 0.toByte(),
            parcel.readString()) {
    }




    fun getEmtpty(): Boolean {

        return  picUrl==null||picUrl?.toString().isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(picUrl, flags)
        // The Boolean is stored as one byte, 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeString(ossFile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedBackPicBean> {
        override fun createFromParcel(parcel: Parcel): FeedBackPicBean {
            return FeedBackPicBean(parcel)
        }

        override fun newArray(size: Int): Array<FeedBackPicBean?> {
            return arrayOfNulls(size)
        }
    }
}
