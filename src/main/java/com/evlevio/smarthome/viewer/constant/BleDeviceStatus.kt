package com.evlevio.smarthome.viewer.constant

/**
 * Codes 0 to 7 follow an add attempt step by step; the negative codes report how an add ended
 * without SUCCESS.
 */
enum class BleDeviceStatus(val status: Int) {
    NO_ADD(0),//未添加，默认值
    READY_ADD(1),//准备开始连接蓝牙设备
    CREATE_BIND_CODE(2),//创建绑定码成功
    READY_CONNECT_BLE(3),//准备连接蓝牙设备
    CONNECTED_BLE(4),//连接蓝牙设备成功
    WRITE_DATA_SUCCESS(5),//发送蓝牙设备数据成功
    SUCCESS(6),//添加设备成功
    DISCONNECT(7),//蓝牙连接断开
    ADD_FAIL(-1),//未知错误添加失败
    ADD_BY_SELF(-2),//被所有者添加过
    ADD_BY_OTHER(-3)//被其他账号添加过
}
