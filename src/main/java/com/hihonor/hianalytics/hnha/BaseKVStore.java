/*
 * Declares a typed key-value lookup API. Concrete stores implement the three-argument getters, and
 * the shorter overloads fill in the third argument from an instance flag. A static initializer
 * checks once, when the class is initialized, whether the MMKV class can be loaded, and records
 * the result in mmkvAvailable.
 */
package com.hihonor.hianalytics.hnha;

import com.hihonor.hianalytics.util.SystemUtils;

import java.util.HashMap;

public abstract class BaseKVStore {
    public static boolean mmkvAvailable;
    /**
     * The field is private and this class has no setter for it, so every convenience overload
     * below passes true as its last argument.
     */
    private boolean defaultBoolean = true;

    public abstract boolean getBoolean(String key, boolean defaultValue, boolean hasDefault);

    public abstract boolean getBoolean2(String key, boolean defaultValue);

    public abstract boolean getBoolean(boolean value);

    public abstract boolean getInt(String key, int defaultValue, boolean hasDefault);

    public abstract boolean getLong(String key, long defaultValue, boolean hasDefault);

    public abstract boolean getString(String key, String defaultValue, boolean hasDefault);

    public boolean getBoolean() {
        return getBoolean(this.defaultBoolean);
    }

    public boolean getBoolean(String key) {
        return getBoolean2(key, this.defaultBoolean);
    }

    public boolean getString(String key, String defaultValue) {
        return getString(key, defaultValue, this.defaultBoolean);
    }

    public boolean getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, this.defaultBoolean);
    }

    public boolean getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, this.defaultBoolean);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, this.defaultBoolean);
    }

    static {
        // Detect whether the MMKV library is on the classpath
        try {
            Class.forName("com.tencent.mmkv.MMKV");
            mmkvAvailable = true;
        } catch (Throwable e) {
            // Catching Throwable means a missing class or a linkage error is only logged.
            // mmkvAvailable then keeps its default false, and class initialization still succeeds.
            HiLogger.warn("BaseKVStore", "static init failE=" + SystemUtils.getDesensitizedException(e));
        }
        new HashMap<>();
    }
}
