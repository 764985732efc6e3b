// Stand-in for the Honor analytics SDK (com.hihonor.hianalytics) log, which no registry serves: it writes to the
// Android log.
package com.hihonor.hianalytics.hnha;

import android.util.Log;

public final class HiLogger {
    private HiLogger() {
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
