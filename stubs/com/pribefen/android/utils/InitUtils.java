// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: channel start callbacks and
// switches. No strategy server stands behind it, so event reports stay off.
package com.pribefen.android.utils;

public final class InitUtils {
    private InitUtils() {
    }

    public interface InitListener {
        void success();

        void fail(String code, String msg);
    }

    public static boolean isEventOpen() {
        return false;
    }
}
