/*
 * Routes tagged log lines to NativeClient and, for errors, also to logcat, gated by the mutable
 * enableLog and isDebug flags. Each level prefixes its letter and tag, and any exception from
 * NativeClient is caught and reported to logcat under the tag hm.
 */
package com.hm.utils

import android.util.Log
import com.evlevio.smarthome.viewer.business.impl.NativeClient

object HmLogUtils {

    var enableLog = true
    private const val TAG = "hm"

    var isDebug = true

    fun d(tag: String, msg: String) {
        try {
            // Debug lines depend on isDebug, not enableLog.
            if (isDebug) {
                NativeClient.writeLogToFile("D/$tag: $msg")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }
    }

    fun e(tag: String, msg: String) {

        try {
            if (enableLog) {
                NativeClient.writeLogToFile("E/$tag: $msg")
            }
            if (isDebug) {
                Log.e(tag, msg)
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }
    }

    fun i(tag: String, msg: String) {

        try {
            if (enableLog) {
                // Info uses writeLog rather than writeLogToFile, unlike the other levels.
                NativeClient.writeLog("I/$tag: $msg")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }
    }

    fun requestLog(tag: String, msg: String) {
        // For tag T and msg a=1 this logs "I/T: params:{a=1}".
        i(tag, "params:{$msg}")
    }

    fun responseLog(tag: String, msg: String) {
        i(tag, "response:{$msg}")
    }

    fun v(tag: String, msg: String) {
        try {
            if (enableLog) {
                NativeClient.writeLogToFile("V/$tag: $msg")
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }
    }

    //简化版本，TAG
    fun d(msg: String) {
        d(TAG, msg)
    }

    fun e(msg: String) {
        e(TAG, msg)
    }

    fun i(msg: String) {
        i(TAG, msg)
    }

    fun v(msg: String) {
        v(TAG, msg)
    }

}
