package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback

/**
 * Unlike IZJViewerBluetoothNewAddDev, this contract has no separate Wi-Fi preparation,
 * connect-only or raw write step. Wi-Fi credentials go in with the MAC address in
 * addBluetoothDevice, and every parameter is non-null.
 */
interface IZJViewerBluetoothAddDev {
    /**
     * 搜索蓝牙设备
     *
     * @param callbackTime 第一次返回设备需要的时间
     * @param timeOutMS    返回的超时时间（多久之后如果再无数据进行回调）
     * @param callback    回调函数
     */
    fun searchBluetoothDevice(callbackTime: Long, timeOutMS: Long, callback: ISearchBluetoothDeviceCallback)

    /**
     * 停止搜索蓝牙设备
     */
    fun stopSearchDevice()

    /**
     * 建立蓝牙连接
     *
     * @param macAddress : 根据searchCallBack中获取mac地址
     * @param ssid : wifi name
     * @param paw : wifi password
     * @param timeOutMS : 超时时间
     */
    fun addBluetoothDevice(macAddress: String, ssid: String, paw: String, timeOutMS: Long, callback: IAddDeviceCallback)

    /**
     * 关闭gatt 连接
     */
    fun closeGattConnection()

    /**
     * 销毁配网sdk
     */
    fun destory()
}
