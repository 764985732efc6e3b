package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes and dp/px conversions. getScreenWidth/Height is the app area; the "New" and "N" forms are the whole
 * display (status and navigation bars included) in the current orientation.
 */
public class ScreenUtils {

    /** dp to px with the system density, for callers without a context. */
    public static float dp2xp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtils.dip2px(context, dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtils.dp2px(context, dpValue);
    }

    /** The same for whole dp, as the Kotlin screens pass them. */
    public static int dp2px(Context context, int dpValue) {
        return dp2px(context, (float) dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (DisplayUtils.px2dp(context, pxValue) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidthNew(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    public static int getScreenHeightNew(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    public static int getScreenWidthN(Context context) {
        return getScreenWidthNew(context);
    }

    public static int getScreenHeightN(Context context) {
        return getScreenHeightNew(context);
    }

    /** Height of the whole display, which the splash ad fills. */
    public static int getScreenHeightYf(Context context) {
        return getScreenHeightNew(context);
    }

    public static int getScreenMaxSide(Context context) {
        DisplayMetrics dm = getRealMetrics(context);
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    public static int getScreenMinSide(Context context) {
        DisplayMetrics dm = getRealMetrics(context);
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /** A display longer than 1.97:1 is taken for a full-screen (notch) device. */
    public static boolean isAllScreenDevice(Context context) {
        DisplayMetrics dm = getRealMetrics(context);
        float longSide = Math.max(dm.widthPixels, dm.heightPixels);
        float shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    /** Hides the status and navigation bars of the window; they come back on a swipe. */
    public static void setFullScreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = context instanceof Activity ? ((Activity) context).getWindowManager()
                : (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }
}
