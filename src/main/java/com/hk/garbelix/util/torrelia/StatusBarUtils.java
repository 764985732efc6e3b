package com.hk.garbelix.util.torrelia;

import android.app.Activity;
import android.view.View;

/**
 * Sets the system bars of an activity: StatusBarUtils.with(activity).hideNavigationBar(true).init().
 */
public class StatusBarUtils {
    private final Activity activity;
    private boolean hideNavigationBar;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils hideNavigationBar(boolean hide) {
        this.hideNavigationBar = hide;
        return this;
    }

    /** Applies the settings; a hidden navigation bar comes back for a while on a swipe from the edge. */
    public void init() {
        View decorView = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (hideNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
