/*
 * Converts between sub-device status codes 0 to 3 and enum constants; @JvmStatic lets Java callers
 * call valueOfInt directly on the class.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.jvm.JvmStatic

/**
 * 子设备状态
 */
enum class SubDeviceStatusEnum (var value: Int) {
    OFFLINE (0),
    ONLINE (1),
    BOUND (2),
    EXCEPTION (3);

    fun intValue():Int {
        return value
    }

    companion object{

        @JvmStatic
        fun valueOfInt(value : Int):SubDeviceStatusEnum {
            return when (value) {
                0 -> OFFLINE
                1 -> ONLINE
                2 -> BOUND
                3 -> EXCEPTION
                else -> {
                    // Any code outside 0 to 3, such as -1 or 4, is reported as EXCEPTION.
                    EXCEPTION
                }

            }
        }
    }
}
