/*
 * Implements the Bluetooth provisioning interface by delegating each call to one BleDeviceManager
 * method. Scan, connection and provisioning state are therefore kept in that manager, not in this
 * class. The constructor initializes the manager with the activity before any other call is made.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth

import android.app.Activity

import com.evlevio.smarthome.viewer.api.IZJViewerBluetoothNewAddDev
import com.evlevio.smarthome.viewer.api.addDevice.wifi.BleDeviceManager
import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback

/**
 * 蓝牙配网实现
 * @param activity：activity
 */
class ZJViewerBluetoothNewAddDevImpl(val activity: Activity) : IZJViewerBluetoothNewAddDev {
    /**
     * Taken from BleDeviceManager.getInstance; every override below forwards to this object.
     */
    private var mbleManager: BleDeviceManager = BleDeviceManager.getInstance()
    private val TAG = "BluetoothNewAddDevImpl"

    /**
     * Runs at construction, so the manager is set up with the activity before search or add calls
     * reach it.
     */
    init {
        mbleManager.initBluetooth(activity)
    }

    override fun addBluetoothDevice(
        macAddress: String?,
        ssid: String?,
        pwd: String?,
        timeOutMS: Long,
        callback: IAddDeviceCallback
    ) {
        // Sends the MAC, Wi-Fi credentials, timeout and callback to the manager in one call.
        mbleManager.startAddDevice(macAddress, ssid, pwd, timeOutMS, callback)
    }

    override fun connectBleDeviceByModel(macAddress: String?) {
        mbleManager.addDeviceByMac(macAddress)
    }

    override fun cancelBleDeviceByModel(macAddress: String?) {
        mbleManager.cancelAdd(macAddress)
    }

    override fun closeGattConnection() {
        mbleManager.disconnectDevice()
    }

    override fun destory() {
        mbleManager.release()
    }

    override fun searchBluetoothDevice(
        callbackTime: Long,
        timeOutMS: Long,
        callback: ISearchBluetoothDeviceCallback
    ) {
        mbleManager.startScan(callback, timeOutMS)
    }

    /**
     * Read from the manager on each access, so it reflects the manager's current model, or null.
     */
    override val currAddingBLE: BLEModel?
        get() = mbleManager.currentModel

    override fun setBleWriteDate(msg: ByteArray) {
    }

    override fun setWifiParameters(
        ssid: String?,
        pwd: String?,
        timeOutMS: Long,
        callback: IAddDeviceCallback
    ) {
        // Passes credentials, timeout and callback without a MAC; connectBleDeviceByModel supplies
        // a MAC separately.
        mbleManager.prepareAddDevice(ssid, pwd, timeOutMS, callback)
    }

    override fun stopSearchDevice() {
        mbleManager.stopScan()
    }

}
