// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: report helpers.
package com.pribefen.android.libs.utils;

import java.util.UUID;

public final class Util {
    private Util() {
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static String getRandomUuid() {
        return UUID.randomUUID().toString();
    }
}
