/*
 * Signals whether a Wi-Fi connection attempt succeeded or failed, with no further detail.
 */
package com.evlevio.smarthome.viewer.callback

interface WifiConnectCallback {
    fun onSuccess()
    fun onFail()
}
