// Stand-in for the CSJ (Pangle) ad SDK entry, which no registry serves: it starts at once and its ads never fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static TTAdManager manager;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig config) {
        if (manager == null) {
            manager = new TTAdManager();
        }
    }

    private static boolean isInitSuccess() {
        return manager != null;
    }

    /** Reports success on the main thread once init has run, else a failure. */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isInitSuccess()) {
                callback.success();
            } else {
                callback.fail(4000, "sdk not init");
            }
        });
    }

    public static synchronized TTAdManager getAdManager() {
        return manager;
    }
}
