/*
 * Wraps one SharedPreferences file, opened on the application context in private mode, with
 * chainable setters and getters that take defaults. Lists are stored as JSON strings through
 * JsonUtil and read back with a Gson TypeToken built from the element class.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own preferences ("sdk_sp", or a named store).
 */
public class EasySP {

    private final SharedPreferences sp;

    private EasySP(Context context, String name) {
        // Taking the application context means an Activity passed in is not retained by this
        // instance.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context, "sdk_sp");
    }

    public static EasySP init(Context context, String name) {
        return new EasySP(context, name);
    }

    /**
     * Stores the list as JSON; null removes it.
     */
    public EasySP putListData(String key, List<?> list) {
        return list == null ? remove(key) : putString(key, JsonUtil.toJson(list));
    }

    /**
     * The list stored under key, empty when there is none.
     */
    public <T> List<T> getListData(String key, Class<T> clazz) {
        // The TypeToken makes Gson build elements of clazz; without it they would come back as
        // generic maps.
        List<T> list = JsonUtil.fromJson(getString(key), TypeToken.getParameterized(List.class, clazz).getType());
        // When JsonUtil returns null, as it does for text Gson cannot parse, a new empty ArrayList
        // is returned.
        return list == null ? new ArrayList<>() : list;
    }

    public EasySP putString(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getString sees the value.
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
