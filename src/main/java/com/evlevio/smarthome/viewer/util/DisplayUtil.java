/*
 * Converts dp to whole pixels using the display density.
 */
package com.evlevio.smarthome.viewer.util;

import android.content.Context;

public class DisplayUtil {

    /**
     * Rounds to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        // For 3 dp at density 1.5, 4.5 + 0.5 casts to 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
