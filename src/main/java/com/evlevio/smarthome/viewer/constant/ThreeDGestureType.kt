/*
 * Validates 3D gesture type codes: getThreeDType passes 0, 1 or 2 through unchanged and returns -1
 * for anything else.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.jvm.JvmStatic

/**
 *     @desc : 3D手势的类型
 */
object ThreeDGestureType {
    /**
     * Source-retained annotation, so it is discarded at compile time and has no runtime effect.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ThreeDType
    const val NONSUPPORT = 0 //不支持

    const val THREE_D_CENTER = 1 //3D中心放大

    const val THREE_D_POSITION = 2 //3D自由放大

    @JvmStatic
    fun getThreeDType(type: Int): Int {
        when (type) {
            0 -> return NONSUPPORT
            1 -> return THREE_D_CENTER
            2 -> return THREE_D_POSITION
        }
        return -1
    }
}
