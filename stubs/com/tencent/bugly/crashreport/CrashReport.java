// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly): no crash
// server, so nothing is collected or sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private CrashReport() {
    }

    public static class UserStrategy {
        private String appChannel;

        public UserStrategy(Context context) {
        }

        public String getAppChannel() {
            return appChannel;
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.d("CrashReport", "crash reports off (stand-in), channel " + strategy.getAppChannel());
    }
}
