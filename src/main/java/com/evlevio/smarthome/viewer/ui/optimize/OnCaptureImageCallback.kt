/*
 * Callback that hands a captured video frame over as a Bitmap.
 */
package com.evlevio.smarthome.viewer.ui.optimize

import android.graphics.Bitmap

/**
 * 截图回调
 */
interface OnCaptureImageCallback {
    fun captureImage(bitmap: Bitmap)
}
