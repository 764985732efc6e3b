// Stand-in for Umeng analytics (com.umeng.analytics): no analytics server, so
// events are only written to the Android log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        Log.d(TAG, eventId + " " + values);
    }
}
