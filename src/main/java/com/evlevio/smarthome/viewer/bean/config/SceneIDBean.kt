/*
 * Wraps a single scene id int. Equality and hash use only that id, and its parcel form is one int,
 * which PolicyEventBean writes and reads inline within its own parcel.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcel
import android.os.Parcelable

/**
 * 场景 id
 */
data class SceneIDBean(
    var sceneId: Int = 0
) : Parcelable {
    /**
     * Reads the same single int as CREATOR.createFromParcel, so both paths build equal beans from
     * the same parcel position.
     */
    constructor(parcel: Parcel) : this() {
        sceneId = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SceneIDBean) return false
        if (sceneId != other.sceneId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is the scene id itself.
        return sceneId
    }

    override fun toString(): String {
        return "SceneIDBean(sceneId=$sceneId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sceneId)
    }

    companion object  CREATOR : Parcelable.Creator<SceneIDBean> {
        override fun createFromParcel(parcel: Parcel): SceneIDBean {
            return SceneIDBean(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SceneIDBean?> {
            return arrayOfNulls(size)
        }
    }

}
