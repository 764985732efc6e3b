package com.elranor.base.ext.util

import android.util.Log

const val TAG = "elranor_LOG"

/**
 * Logs msg at error level under tag (Java: LogExtKt.loge(msg, tag)).
 */
fun loge(msg: String, tag: String = TAG) {
    Log.e(tag, msg)
}

/**
 * Logs the receiver at error level under tag.
 */
@JvmName("logeText")
fun String.loge(tag: String = TAG) {
    loge(this, tag)
}
