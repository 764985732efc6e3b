/*
 * Wraps android.util.Log at the info, debug, warning and error levels under the one fixed tag;
 * String.valueOf turns a null message into the text "null" rather than passing null on.
 */
package com.talririo.publicApi;

import android.util.Log;

/** The SDK's log: every line under one tag. */
public class DswLog {
    private static final String TAG = "DswLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** An exception's text. */
    public static void ex(String msg) {
        Log.e(TAG, "exception: " + msg);
    }

    public static void logThrowable(Throwable t) {
        // Passing t as the third argument makes Log print its stack trace after the message text.
        Log.e(TAG, String.valueOf(t), t);
    }
}
