/*
 * Defines a one-method listener that receives an Android Wi-Fi ScanResult.
 */
package com.hk.garbelix.adapter

import android.net.wifi.ScanResult

interface CallBack {
    fun callBack(s: ScanResult)
}
