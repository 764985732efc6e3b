/*
 * Wakes a sleeping low-power device through the SDK and can wait until the device reports it is
 * usable. awakeDevice starts the wake-up, and its success path may hand over to checkDeviceCanUse.
 * That method polls status on a coroutine timer from startTimer, and release cancels whatever is
 * still pending. onSuccess also fires when no wake-up is needed or polling runs out.
 */
package com.evlevio.smarthome.viewer.util

import android.text.TextUtils
import com.evlevio.smarthome.viewer.api.ITask
import com.evlevio.smarthome.viewer.api.ZJLog
import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DeviceLowPowerAwakeHelper(val deviceId: String) {

    private var awakeDeviceTask: ITask? = null
    private var waitCanUseJob: Job? = null
    /**
     * Counts the polls left in the current wait and is reset to 500 whenever waiting starts.
     */
    private var lowPowerCount = 500

    fun awakeDevice(waitCanUse: Boolean = true, callback: IResultCallback) {
        val deviceState = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).currDeviceStatus
        ZJLog.d("lowPowerConsumption", "deviceState = $deviceState")
        val deviceAwakeAbility = if (!TextUtils.isEmpty(deviceId)) {
            ZJViewerSdk
                .getInstance()
                .newDeviceInstance(deviceId)
                .deviceInfo
                .awakeAbility
        } else {
            AwakeAbilityEnum.NOT_SUPPORT
        }
        // Wakes only when the REMOTE_AWAKE bit is set, tested by masking so that other bits may be
        // present, and the device is asleep. An empty deviceId counts as NOT_SUPPORT.
        if ((deviceAwakeAbility.intValue() and AwakeAbilityEnum.REMOTE_AWAKE.intValue()) == AwakeAbilityEnum.REMOTE_AWAKE.intValue() &&
            deviceState == DeviceStatusEnum.SLEEP) {
            // 低功耗设备，远程唤醒
            awakeDeviceTask = ZJViewerSdk
                .getInstance()
                .newDeviceInstance(deviceId)
                .awakeDevice(object : IResultCallback {
                    override fun onError(code: Int) {
                        callback.onError(code)
                    }

                    override fun onSuccess() {
                        if(waitCanUse) {
                            checkDeviceCanUse(callback)
                        } else {
                            callback.onSuccess()
                        }
                    }

                })

        } else {
            // 不支持远程唤醒或设备未休眠，直接回调
            callback.onSuccess()
        }
    }

    private fun checkDeviceCanUse(callback: IResultCallback) {
        lowPowerCount = 500
        waitCanUseJob?.cancel()
        // Polls every 20 ms for at most 500 rounds, about 10 s plus delay overhead, on the IO
        // dispatcher, so the callback runs on a background thread. Cancelling the scope ends the
        // loop.
        val timerScope = CoroutineScope(Dispatchers.IO)
        waitCanUseJob = timerScope.startTimer(20L) {
            if (lowPowerCount > 0) {
                lowPowerCount--
                val currDeviceStatus = ZJViewerSdk
                    .getInstance()
                    .newDeviceInstance(deviceId)
                    .currDeviceStatus
                if(currDeviceStatus == DeviceStatusEnum.CANUSE) {
                    callback.onSuccess()
                    timerScope.cancel()
                }
            } else {
                // 超过阈值也返回成功
                callback.onSuccess()
                timerScope.cancel()
            }
        }
    }

    fun release() {
        awakeDeviceTask?.cancelRequest()
        waitCanUseJob?.cancel()
    }
}

/**
 * Runs action, then waits repeatMillis, for as long as the scope is active. A zero or negative
 * period runs action once.
 */
fun CoroutineScope.startTimer(repeatMillis: Long, action: () -> Unit): Deferred<Unit> =
        async {
            if (repeatMillis > 0) {
                while (isActive) {
                    action()
                    delay(repeatMillis)
                }
            } else {
                action()
            }
        }
