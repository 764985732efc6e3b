package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences ("sdk_sp").
 */
public class EasySP {

    private final SharedPreferences sp;

    private EasySP(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("sdk_sp", Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public EasySP putString(String key, String value) {
        sp.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public EasySP putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
        return this;
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public EasySP remove(String key) {
        sp.edit().remove(key).apply();
        return this;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
