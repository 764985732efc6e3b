/*
 * Starts another installed app by its package name from the application context, and returns
 * whether it could.
 */
package com.talririo.smartcall.activity.cloud.cloudevent;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.talririo.smartcall.utils.ContextUtils;

/** Opens another app from a web page: WeChat or Facebook, when installed. */
public class WebViewUtils {
    public static boolean launchWeixin() {
        return launch("com.tencent.mm");
    }

    public static boolean launchFacebook() {
        return launch("com.facebook.katana");
    }

    private static boolean launch(String pkg) {
        PackageManager pm = ContextUtils.getContext().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(pkg);
        // A package with no launch entry, for example one not installed, returns false and starts
        // nothing.
        if (intent == null) return false;
        // NEW_TASK is required because the start comes from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtils.getContext().startActivity(intent);
        return true;
    }
}
