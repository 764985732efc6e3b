package com.talririo.smartcall.utils;

import android.content.Context;
import android.content.res.Resources;

/** dp to px and the screen's size. */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to px on the system's density (for views without a context at hand). */
    public static int dp2px(float dp) {
        return Math.round(dp2xp(dp));
    }

    public static float dp2xp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
