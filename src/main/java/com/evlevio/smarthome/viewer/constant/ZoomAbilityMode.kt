/*
 * Validates zoom ability codes: getZoomAbilityMode returns 1 to 4 unchanged and -1 for any other
 * value, including 0.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.jvm.JvmStatic

/**
 *     @desc : 缩放能力
 */
object ZoomAbilityMode {
    /**
     * Source-retained annotation, so it exists only at compile time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ZoomAbilityModeDef
    const val ALL_WAY_UP = 1 //全方向上下左右

    const val SPECIFIED_MULTIPLE = 2 //指定倍数

    const val ALL_SUPPORT = 3 //全部支持 （上下左右+指定倍数）

    const val APP_ELECTRONIC_ZOOM = 4 //app电子放大 (PS：该值为客户端自定义的值，不跟随私有协议)

    @JvmStatic
    fun getZoomAbilityMode(type: Int): Int {
        when (type) {
            1 -> return ALL_WAY_UP
            2 -> return SPECIFIED_MULTIPLE
            3 -> return ALL_SUPPORT
            4 -> return APP_ELECTRONIC_ZOOM
        }
        // For example, an input of 5 matches no branch and reaches here, yielding -1.
        return -1
    }
}
