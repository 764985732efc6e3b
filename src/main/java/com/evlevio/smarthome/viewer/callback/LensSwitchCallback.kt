/*
 * Notified with the lens id when a switch between lenses begins.
 */
package com.evlevio.smarthome.viewer.callback

/**
 * 多目切换镜头监听
 */
interface LensSwitchCallback {
    fun startSwitch(lensId: Int)
}
