/*
 * Tells a listener that a YHardDecoder is ready to receive a Surface.
 */
package com.evlevio.smarthome.viewer.ui.optimize

interface OnHardDecodeBeReadyCallback {
    fun hardDecodeBeReady(hardDecoder: YHardDecoder)
}
