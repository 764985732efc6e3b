/*
 * Validates zoom area type codes: getZoomType passes 0 for app zoom and 1 for device zoom through
 * unchanged, and returns -1 otherwise.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.jvm.JvmStatic

/**
 *     @desc : 放大的区域类型
 */
object ZoomType {
    @Retention(AnnotationRetention.SOURCE)
    annotation class ZoomTypeDef

    const val APP_ZOOM = 0 //APP放大

    const val DEVICE_ZOOM = 1 //设备放大（云台放大）


    @JvmStatic
    fun getZoomType(type: Int): Int {
        when (type) {
            0 -> return APP_ZOOM
            1 -> return DEVICE_ZOOM
        }
        return -1
    }
}
