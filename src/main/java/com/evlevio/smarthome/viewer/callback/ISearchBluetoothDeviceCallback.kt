/*
 * Receives the search outcome as an ErrorEnum, together with the list of Bluetooth devices found.
 */
package com.evlevio.smarthome.viewer.callback

import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.constant.ErrorEnum

interface ISearchBluetoothDeviceCallback{
    fun onSearchResult(resultCode: ErrorEnum, deviceList: List<BLEModel>)
}
