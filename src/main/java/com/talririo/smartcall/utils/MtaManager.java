package com.talririo.smartcall.utils;

import android.content.Context;
import android.util.Log;

/** Usage statistics: events and pages, written to the log (no statistics service is part of the app). */
public class MtaManager {
    private static final String TAG = "MtaManager";

    public static void trackCustomEvent(Context context, String event) {
        Log.d(TAG, event);
    }

    public static void trackCustomEvent(Context context, String event, String value) {
        Log.d(TAG, event + ": " + value);
    }

    public static void trackCustomEvent(Context context, String event, String key, String value) {
        Log.d(TAG, event + ": " + key + "=" + value);
    }

    public static void trackBeginPage(Context context, String page) {
        Log.d(TAG, "begin " + page);
    }

    public static void trackEndPage(Context context, String page) {
        Log.d(TAG, "end " + page);
    }
}
