package com.talririo.smartcall.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app's page in the phone's app store. */
public class MarketUtils {
    public static void toMarket(Context context, String packageName) {
        // NEW_TASK lets a context that is not an activity, such as the application's context,
        // start the store.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            com.talririo.publicApi.DswLog.w("no app store: " + e);
        }
    }
}
