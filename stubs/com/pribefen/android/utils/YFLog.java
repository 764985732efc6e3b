// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: its log, written to the
// Android log.
package com.pribefen.android.utils;

import android.util.Log;

public final class YFLog {
    private static final String TAG = "YFAds";

    private YFLog() {
    }

    public static void high(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void traceDebug(String msg) {
        Log.v(TAG, msg);
    }
}
