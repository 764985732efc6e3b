// Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), an HTTP and download library SmartCall uses that no
// registry serves as a plain jar: HttpUtils over OkHttp, doing the real requests and downloads.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for OkGo's helpers: work posted to the main thread. */
public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
