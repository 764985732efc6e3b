// Stand-in for the Honor ads SDK (com.hihonor.adsdk) log, which no registry serves: it writes to the Android log.
package com.hihonor.adsdk.common.log;

import android.util.Log;

public final class HiAdsLog {
    private HiAdsLog() {
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
