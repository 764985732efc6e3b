// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: number helpers.
package com.pribefen.android.utils;

public final class YFUtil {
    private YFUtil() {
    }

    /** The value as an int, or the fallback when it is not a number. */
    public static int toInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
