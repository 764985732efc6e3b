package com.hk.garbelix.util;

import android.content.res.Resources;

public class ViewUtils {
    /** Clicks closer together than this are taken for one. */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /** True when this click follows the last one within CLICK_INTERVAL ms (a double tap to ignore). */
    public static synchronized boolean isClickFast() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** dp to px with the system density. */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
