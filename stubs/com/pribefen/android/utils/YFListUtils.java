// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: list helpers.
package com.pribefen.android.utils;

import java.util.List;

public final class YFListUtils {
    private YFListUtils() {
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
