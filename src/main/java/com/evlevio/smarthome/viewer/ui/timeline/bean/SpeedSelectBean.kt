/*
 * Pairs a playback speed with its selected flag; equality and hash use speed only, so isSelect
 * never affects indexOf or comparisons.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean

data class SpeedSelectBean(var speed: Int = 1, var isSelect: Boolean = false) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other?.javaClass) return false
        other as SpeedSelectBean

        return speed == other.speed
    }

    override fun hashCode(): Int {
        return speed
    }
}
