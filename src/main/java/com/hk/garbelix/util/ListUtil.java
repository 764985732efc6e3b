package com.hk.garbelix.util;

import java.util.Collection;

public class ListUtil {

    public static boolean isNullOrEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
