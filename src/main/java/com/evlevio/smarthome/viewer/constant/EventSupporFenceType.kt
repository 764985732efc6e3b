/*
 * Defines the two event types that support fences and checks an integer against them.
 */
package com.evlevio.smarthome.viewer.constant

import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmStatic

object EventSupporFenceType {
    @Retention(AnnotationRetention.SOURCE)
    annotation class SupporFenceType
    /**
     * 运动检测
     */
    const val MOTION_DETECTION = 1
    /**
     * 人形检测
     */
    const val  HUMANOID_DETECTION = 2

    /**
     * The SupporFenceType annotation has source retention, so it only documents the parameter and
     * result; nothing validates them at runtime.
     */
    @SupporFenceType
    @JvmStatic
    fun getSupporFenceEventType(@SupporFenceType type: Int): Int {
        // Returns the input when it is 1 or 2 and -1 otherwise; for example, 3 gives -1.
        return when (type) {
            MOTION_DETECTION -> MOTION_DETECTION
            HUMANOID_DETECTION -> HUMANOID_DETECTION
            else -> -1
        }
    }
}
