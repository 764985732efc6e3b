/*
 * Splits the query part of a URL into a map from name to value.
 */
package com.hk.garbelix.util;

import java.util.HashMap;
import java.util.Map;

public class CUrlUtil {

    /** The query parameters of url as name to value ("a=1&b=2" after the first '?'). */
    public static Map<String, String> getUrlPramNameAndValue(String url) {
        Map<String, String> map = new HashMap<>();
        int start = url == null ? -1 : url.indexOf('?');
        if (start < 0) {
            return map;
        }
        // Everything after the first '?' is split on '&'; values stay as written, not URL-decoded,
        // and a repeated name keeps its last value.
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            // Example "?a=1&&b": a gets "1", the empty piece is skipped, and b gets "" because it
            // has no '='.
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            } else if (!pair.isEmpty()) {
                map.put(pair, "");
            }
        }
        return map;
    }
}
