/*
 * Holds one parsed record from a Bluetooth advertisement: its length, type and data string.
 */
package com.evlevio.smarthome.viewer.util

data class BluetoothBroadcastDetails(
    var length: Int = 0,
    var type: Int = 0,
    var data: String = ""
) {
    override fun toString(): String {
        return "BluetoothBroadcastDetails(length=$length, type=$type, data='$data')"
    }
}
