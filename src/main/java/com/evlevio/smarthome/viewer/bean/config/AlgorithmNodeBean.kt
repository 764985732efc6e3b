/*
 * Holds three integer settings for an algorithm node, each -1 by default. They are parcelled as
 * three ints in field order: algorithmId, workType, baseAlgorithmId. equals and hashCode compare
 * all three.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

data class AlgorithmNodeBean(
    var algorithmId:Int=-1,//识别算法id
    var workType:Int=-1,//工作方式怎么产生事件
    var baseAlgorithmId:Int=-1,//私有的，跟选择检测目标有关
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgorithmNodeBean) return false

        if (algorithmId != other.algorithmId) return false
        if (workType != other.workType) return false
        if (baseAlgorithmId != other.baseAlgorithmId) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, (1, 2, 3) gives 1, then 31 * 1 + 2 = 33, then 31 * 33 + 3 = 1026.
        var result = algorithmId
        result = 31 * result + workType
        result = 31 * result + baseAlgorithmId
        return result
    }

    override fun toString(): String {
        return "AlgorithmNodeBean(algorithmId=$algorithmId, workType=$workType, baseAlgorithmId=$baseAlgorithmId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(algorithmId)
            writeInt(workType)
            writeInt(baseAlgorithmId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AlgorithmNodeBean> {
        override fun createFromParcel(source: Parcel): AlgorithmNodeBean {
            // Kotlin evaluates arguments left to right, so the three reads fill the fields in the
            // order writeToParcel wrote them. Reordering either side swaps values silently.
            return AlgorithmNodeBean(source.readInt(),source.readInt(),source.readInt())
        }

        override fun newArray(size: Int): Array<AlgorithmNodeBean?> {
            return arrayOfNulls(size)
        }

    }


}
