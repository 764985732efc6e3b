package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.activity.login.LoginActivity;

/**
 * Screen switches shared by several screens.
 */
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

    /**
     * Opens the web page url under the given title.
     */
    public static void startIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.URL, url)
                .putExtra(WebViewActivity.TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns to the home screen home, closing the screens above it.
     */
    public static void startActvityToHome(Activity activity, Class<?> home) {
        Intent intent = new Intent(activity, home);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
