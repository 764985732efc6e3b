/*
 * Receives the peer IP, SSID and integer flag from the BoolAPnet check.
 */
package com.evlevio.smarthome.viewer.callback

interface ICheckBoolAPnetCallback : IBaseCallback {
    fun onCheckBoolAPnetResult(pucPeerIp: String, ssid: String, iFlag: Int)
}
