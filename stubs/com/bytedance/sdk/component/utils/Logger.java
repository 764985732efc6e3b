// Stand-in for the CSJ (Pangle) SDK's logger, which no registry serves: it writes to the Android log.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
