/*
 * Measures and clears the internal and external cache folders by walking them recursively.
 * Clearing removes everything inside the folders but keeps the folders themselves.
 */
package com.talririo.smartcall.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** The app's cache (internal and external cache folders): its size as text and clearing it. */
public class DataCleanManager {
    public static String getCahceSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Sizes step up by units of 1024; for example, 1536 bytes becomes "1.50KB" and 1048576
        // bytes becomes "1.00MB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024f);
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
        delete(context.getExternalCacheDir(), false);
    }

    private static long size(File f) {
        // The external cache folder can be null when external storage is unavailable, and it then
        // counts as 0.
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long n = 0;
        File[] children = f.listFiles();
        if (children != null) for (File c : children) n += size(c);
        return n;
    }

    private static void delete(File f, boolean self) {
        if (f == null || !f.exists()) return;
        File[] children = f.listFiles();
        // Children go first, because File.delete fails on a folder that is not empty.
        if (children != null) for (File c : children) delete(c, true);
        // The roots are passed false so that the cache folders themselves remain.
        if (self) f.delete();
    }
}
