package com.hk.garbelix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value settings of the app that aren't tied to an account: the privacy consent, saved Wi-Fi passwords by
 * SSID, the home list layout and one-time tips.
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "garbelix_settings";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /** The saved text, or "" when none. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    /** A flag that is true until set otherwise (first-time tips). */
    public static boolean getBooleanOther(Context context, String key) {
        return getBoolean(context, key, true);
    }
}
