/*
 * Finds the device's RVS video IoT entry and reads its JSON prop and buss strings into decoder
 * type, resolution and screen time, keeping defaults where data is missing. The constructor does
 * all of this reading at once, so the public fields hold their final values as soon as the object
 * exists. setRVSVideoScreenTime later writes a new screen time back through ZJViewerSdk and
 * mirrors it in the local fields.
 */
package com.evlevio.smarthome.viewer.tools

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.evlevio.smarthome.viewer.business.impl.NativeDevice
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.CameraResolutionAbility
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum
import com.google.gson.Gson

class RvsVideoManager(val deviceId: String) {

    /**
     * These defaults hold when no RVS video entry exists or when its prop or buss string is empty.
     */
    var decAbilityEnum = VideoEncTypeEnum.H264
    private var resolvAbility = CameraResolutionAbility.RESOLUTION_ABILITY_240P.type
    var resolutionRatio = Pair(240, 320)
    var screenTime = 30

    private var rvsVideoInnerIot: InnerIoTBean? = null
    var isSupportRvsVideo = false
    private var rvsVideoProp: RVSVideoProp? = null
    private var rvsVideoBuss: RVSVideoBuss? = null
    
    init {
        screenTime = 30
        // The loop has no break, so if several entries carry the RVS video type, the last one
        // wins.
        NativeDevice.getInstance().getInnerIoTInfo(deviceId)?.ioTList?.let {
            for (item in it) {
                if (item.ioTType == AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO) {
                    rvsVideoInnerIot = item
                    isSupportRvsVideo = true
                }
            }
        }
        // Both strings must be non-empty; if either is missing, nothing below is parsed and every
        // field keeps its default.
        if (!rvsVideoInnerIot?.prop.isNullOrEmpty() && !rvsVideoInnerIot?.buss.isNullOrEmpty()) {
            rvsVideoProp = Gson().fromJson(rvsVideoInnerIot!!.prop, RVSVideoProp::class.java)
            // A missing decAbility falls back to 2 before the enum lookup.
            decAbilityEnum = VideoEncTypeEnum.valueOfInt(rvsVideoProp?.decAbility ?: 2)
            resolvAbility = rvsVideoProp?.resolvAbility ?: CameraResolutionAbility.RESOLUTION_ABILITY_240P.type
            // Maps the ability code to a pair with the smaller side first, e.g. the 720P type
            // gives Pair(720, 1280); a code matching no branch leaves Pair(240, 320).
            when (resolvAbility) {
                CameraResolutionAbility.RESOLUTION_ABILITY_240P.type -> {
                    resolutionRatio = Pair(240, 320)
                }
                CameraResolutionAbility.RESOLUTION_ABILITY_360P.type -> {
                    resolutionRatio = Pair(360, 640)
                }
                CameraResolutionAbility.RESOLUTION_ABILITY_480P.type -> {
                    resolutionRatio = Pair(480, 640)
                }
                CameraResolutionAbility.RESOLUTION_ABILITY_720P.type -> {
                    resolutionRatio = Pair(720, 1280)
                }
                CameraResolutionAbility.RESOLUTION_ABILITY_960P.type -> {
                    resolutionRatio = Pair(960, 1280)
                }
                CameraResolutionAbility.RESOLUTION_ABILITY_1080P.type -> {
                    resolutionRatio = Pair(1080, 1920)
                }
            }
            rvsVideoBuss = Gson().fromJson(rvsVideoInnerIot!!.buss, RVSVideoBuss::class.java)
            // An empty screenTime keeps 30; a non-numeric one throws from toInt, is caught, and
            // screenTime stays at the 30 set at the top of init.
            try {
                screenTime = if (rvsVideoBuss?.screenTime.isNullOrEmpty()) 30 else rvsVideoBuss?.screenTime!!.toInt()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Does nothing, and never calls resultCallback, when no RVS video entry was found; otherwise
     * the local screenTime and buss are updated before the request is sent and stay updated
     * whichever callback fires.
     */
    fun setRVSVideoScreenTime(screenTime: Int, resultCallback: IResultCallback) {
        rvsVideoInnerIot?.let {
            this.screenTime = screenTime
            rvsVideoBuss = RVSVideoBuss(screenTime.toString())
            ZJViewerSdk.getInstance().newIoTInstance(deviceId).setInIoTBuss(AIIoTTypeEnum.AIIOT_TYPE_RVSVIDEO, it.ioTId, Gson().toJson(rvsVideoBuss), object :IResultCallback{
                override fun onError(errorCode: Int) {
                    resultCallback.onError(errorCode)
                }

                override fun onSuccess() {
                    resultCallback.onSuccess()
                }
            })
        }
    }
}
