/*
 * Notified when an NVR sub-device's status changes, with the sub-device identified by its device
 * id and channel number.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.constant.SubDeviceStatusEnum

//nvr子设备的状态回调
interface INVRSubDevStatusChangedListener : IBaseListener {
    fun onNVRSubDevStatusChanged(deviceId: String, channelId: Int, status: SubDeviceStatusEnum)
}
