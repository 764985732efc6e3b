package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.login.LoginActivity;

public class ActivityUtils {

    /**
     * Leaves the session's screens for the app's login screen (after logout, account deletion or a
     * login that must be repeated): the task is cleared, so back does not return to them.
     */
    public static void startActivityToSmartCall(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Opens url in the app's web page screen under the given title. */
    public static void startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.TITLE, title)
                .putExtra(WebViewActivity.URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Goes back to the home screen home, closing the screens opened above it. */
    public static void startActvityToHome(Context context, Class<? extends Activity> home) {
        Intent intent = new Intent(context, home);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
