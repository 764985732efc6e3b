// Stand-in for a type of the Honor analytics SDK (com.hihonor.hianalytics) that no registry serves.
package com.hihonor.hianalytics.util;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** Names the exception without its message, which may hold personal data. */
    public static String getDesensitizedException(Throwable e) {
        return e == null ? "" : e.getClass().getName();
    }
}
