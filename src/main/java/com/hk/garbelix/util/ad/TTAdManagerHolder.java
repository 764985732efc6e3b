/*
 * Starts the CSJ ad SDK under the app's launcher label, and get returns the SDK's manager.
 */
package com.hk.garbelix.util.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Initialises the CSJ ad SDK once per process and hands out its manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static synchronized void init(Context context) {
        // Because the method is synchronized, repeated or concurrent calls run TTAdSdk.init only
        // once. The flag is set only after init returns, so an init that throws leaves it false.
        if (sInit) {
            return;
        }
        Context app = context.getApplicationContext();
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appName(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString())
                .build());
        sInit = true;
    }
}
