package com.hk.garbelix.widget.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.hk.garbelix.widget.shortcutbadger.impl.DefaultBadger;

/**
 * Shows a count on the app's launcher icon through the launcher's badge broadcast. Launchers
 * that do not listen for it ignore the count.
 */
public final class ShortcutBadger {
    private static final String LOG_TAG = "ShortcutBadger";
    private static final Badger BADGER = new DefaultBadger();

    private ShortcutBadger() {
    }

    /**
     * @return false when the app has no launcher activity to badge
     */
    public static boolean applyCount(Context context, int badgeCount) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        try {
            if (component == null) {
                throw new ShortcutBadgeException("No launcher activity in " + context.getPackageName());
            }
            BADGER.executeBadge(context, component, badgeCount);
            return true;
        } catch (ShortcutBadgeException e) {
            Log.d(LOG_TAG, "Unable to set the badge: " + e.getMessage());
            return false;
        }
    }

    public static boolean removeCount(Context context) {
        return applyCount(context, 0);
    }
}
