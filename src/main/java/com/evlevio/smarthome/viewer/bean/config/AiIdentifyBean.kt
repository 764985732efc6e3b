/*
 * Carries a confidence score and an optional list of optional AiNameBean entries across an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must stay mirror images: a double, a list
 * null flag, the list size, then a null flag before each entry, whose own fields AiNameBean
 * writes.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AiIdentifyBean(
    var confidence: Double = 0.0,
    var nameList: List<AiNameBean?>? = mutableListOf()
) : Parcelable, Cloneable {


    /**
     * Object.clone makes a shallow copy, so the clone shares the same nameList instance.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    override fun toString(): String {
        return "AiIdentifyBean{" +
                "confidence=" + confidence +
                ", nameList=" + nameList +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AiIdentifyBean) return false

        // compareTo treats NaN as equal to NaN and 0.0 as unlike -0.0, matching Double.hashCode
        // below.
        if (confidence.compareTo(other.confidence) != 0) return false
        if (nameList != other.nameList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = confidence.hashCode()
        result = 31 * result + (nameList?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<AiIdentifyBean> {
        override fun createFromParcel(source: Parcel): AiIdentifyBean {
            // The size in the range bound is read once before looping, so [AiNameBean("a", 1),
            // null] comes back from the sequence 1, 2, 1, "a", 1, 0 after the double.
            return AiIdentifyBean(source.readDouble(), if(source.readInt() == 0) null else mutableListOf<AiNameBean?>().apply { for (i in 0..<source.readInt()) { add(if(source.readInt() == 0) null else AiNameBean.createFromParcel(source)) } })
        }

        override fun newArray(size: Int): Array<AiIdentifyBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeDouble(confidence)
            if(nameList == null) writeInt(0) else { writeInt(1); writeInt(nameList!!.size); for (item in nameList!!) {  if(item == null) writeInt(0) else { writeInt(1); item.writeToParcel(this, flags) }} }
        }
    }
}
