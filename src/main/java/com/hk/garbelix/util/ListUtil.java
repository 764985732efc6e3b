/*
 * Null-tolerant collection checks: a null collection counts as empty, with size 0.
 */
package com.hk.garbelix.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /**
     * Kept equal to isNullOrEmpty, so null returns true here too.
     */
    public static boolean isEmpty(Collection<?> list) {
        return isNullOrEmpty(list);
    }
}
