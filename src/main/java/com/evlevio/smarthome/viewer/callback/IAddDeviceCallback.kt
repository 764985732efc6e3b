/*
 * Reports each stage of adding a Bluetooth device: status changes, activation with a device id,
 * already-bound outcomes split by owner or other user, and errors with a message.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.BLEModel

interface IAddDeviceCallback {
    fun onBleDeviceStatusChanged(bleModel: BLEModel)
    fun onActiveSuccess(bleModel: BLEModel, deviceId: String)
    fun onAddedBySelf(bleModel: BLEModel, deviceId: String, ownerId: String)
    fun onAddedByOther(bleModel: BLEModel, deviceId: String, userId: String)
    fun onError(bleModel:BLEModel, message: String)
}
