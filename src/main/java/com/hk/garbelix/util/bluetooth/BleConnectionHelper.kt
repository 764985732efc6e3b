package com.hk.garbelix.util.bluetooth

import android.bluetooth.BluetoothGattService

/**
 * ble服务列表
 */
val mGattServiceList:ArrayList<BluetoothGattService> = ArrayList<BluetoothGattService>()
