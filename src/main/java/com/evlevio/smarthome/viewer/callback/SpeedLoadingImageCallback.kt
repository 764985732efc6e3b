/*
 * Receives loading progress for an image as an integer.
 */
package com.evlevio.smarthome.viewer.callback

interface SpeedLoadingImageCallback {
    fun onProgress(progress: Int)
}
