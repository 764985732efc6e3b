/*
 * Builds a badge intent for each action, with the count and the target activity's package and
 * class name as extras, and broadcasts it. On Oreo and later, a second intent with the Oreo action
 * follows the default one. It names no particular launchers.
 */
package com.hk.garbelix.widget.shortcutbadger.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.hk.garbelix.widget.shortcutbadger.Badger;

import java.util.Collections;
import java.util.List;

/**
 * The badge broadcast most launchers listen for: the count with the package and activity it is for.
 */
public class DefaultBadger implements Badger {
    private static final String EXTRA_COUNT = "badge_count";
    private static final String EXTRA_PACKAGE = "badge_count_package_name";
    private static final String EXTRA_CLASS = "badge_count_class_name";

    @Override
    public void executeBadge(Context context, ComponentName componentName, int badgeCount) {
        // The default action goes out on every API level, so launchers that listen only for it
        // still get the count.
        context.sendBroadcast(badgeIntent(IntentConstants.DEFAULT_INTENT_ACTION, componentName, badgeCount));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Oreo implicit broadcasts reach only receivers registered at run time.
            context.sendBroadcast(badgeIntent(IntentConstants.DEFAULT_OREO_INTENT_ACTION, componentName, badgeCount));
        }
    }

    /**
     * Both actions share these three extras, so a receiver reads the same keys whichever action it
     * listens for.
     */
    private Intent badgeIntent(String action, ComponentName componentName, int badgeCount) {
        return new Intent(action)
                .putExtra(EXTRA_COUNT, badgeCount)
                .putExtra(EXTRA_PACKAGE, componentName.getPackageName())
                .putExtra(EXTRA_CLASS, componentName.getClassName());
    }

    @Override
    public List<String> getSupportLaunchers() {
        // An empty list names no launchers; Collections.emptyList returns an immutable list, so
        // callers cannot add to it.
        return Collections.emptyList();
    }
}
