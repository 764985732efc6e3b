/*
 * Reports Bluetooth connection success, failure with a message, and disconnection, each with a
 * status code.
 */
package com.evlevio.smarthome.viewer.api.addDevice.bluetooth

/**
 * 连接蓝牙状态
 */
interface IBluetoothConnectCallback {
    fun onConnectSuccess(status: Int)
    fun onConnectFailure(msg: String, status: Int)
    fun onDisConnectSuccess(status: Int)
}
