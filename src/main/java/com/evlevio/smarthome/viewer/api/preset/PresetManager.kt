/*
 * Declares the preset-point operations a PTZ camera client uses: reading and renaming presets,
 * fetching their images, moving the lens to a preset, and adding, updating and deleting presets.
 * It also covers setting or clearing the watch position and checking device capabilities. Most
 * operations take a device id and report through a callback, while the preset list and the support
 * checks return at once.
 */
package com.evlevio.smarthome.viewer.api.preset

import android.content.Context
import android.graphics.Bitmap

import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum

interface PresetManager {
    fun getPresetList(deviceId: String): List<PresetBean>?

    fun setPresetName(deviceId: String, presetId: Int, presetName: String, callback: IResultCallback?)

    fun downloadPresetImage(deviceID: String, fileID: String?, callback: IImageLocalCallback?)

    fun setWatchedPtz(context: Context?, deviceId: String, presetId: Int, watchPollTime: Int, resultCallback: IResultCallback?)

    fun deleteWatchedPtz(context: Context?, deviceId: String, presetId: Int, resultCallback: IResultCallback?)

    fun ctrlPtzToPresetPoint(deviceId: String, presetId: Int, callback: IResultCallback?)

    fun updataPreset(deviceId: String, presetId: Int, presetNewName: String, picID: String, callback: IResultCallback?)

    /**
     * This overload also takes pointZ, whether the new preset becomes the watched position, and
     * its poll time. The shorter overload below leaves these out.
     */
    fun addOnePreset(
        deviceId: String,
        presetId: Int,
        presetName: String,
        bitmap: Bitmap?,
        pointZ: Double,
        isWatched: Boolean,
        watchedPollTime: Int,
        callback: IAddPresetCallback?
    )

    fun deletePreset(deviceId: String, presetId: Int, isWatched: Boolean, callback: IResultCallback?)

    fun setConnectMode(netWorkTypeEnum: NetWorkTypeEnum?)

    fun addOnePreset(deviceId: String, presetId: Int, presetName: String, bitmap: Bitmap?, callback: IAddPresetCallback?);

    fun isSupportIntelligentCruise(deviceId: String): Boolean

    fun isSupportPreset(deviceId: String): Boolean

    fun isSupportWatchPresetPos(deviceId: String): Boolean

    /**
     * Reports either the created preset or an integer error code.
     */
    interface IAddPresetCallback {
        fun onSuccess(presetBean: PresetBean)

        fun onError(errorCode: Int)
    }

}
