package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.bean.BLEModel
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback
import com.evlevio.smarthome.viewer.callback.ISearchBluetoothDeviceCallback

/**
 * 蓝牙配网
 */
interface IZJViewerBluetoothNewAddDev {
    /**
     * 搜索蓝牙设备
     */
    fun searchBluetoothDevice(callbackTime: Long, timeOutMS: Long, callback: ISearchBluetoothDeviceCallback)

    /**
     * 停止搜索蓝牙设备
     */
    fun stopSearchDevice()

    /**
     * 准备添加设备
     */
    fun setWifiParameters(ssid: String?, pwd: String?, timeOutMS: Long, callback: IAddDeviceCallback)

    /**
     * 建立蓝牙连接，与上面搜索配合使用
     */
    fun addBluetoothDevice(macAddress: String?, ssid: String?, pwd: String?, timeOutMS: Long, callback: IAddDeviceCallback)

    /**
     * 只建立蓝牙连接
     */
    fun connectBleDeviceByModel(macAddress: String?)

    /**
     * 取消蓝牙连接
     */
    fun cancelBleDeviceByModel(macAddress: String?)

    /**
     * 关闭gatt 连接
     */
    fun closeGattConnection()

    /**
     * 销毁配网sdk
     */
    fun destory()

    /**
     * 发送写入数据
     */
    fun setBleWriteDate(msg: ByteArray)

    /**
     * 获取当前连接的设备信息
     */
   val currAddingBLE: BLEModel?
}
