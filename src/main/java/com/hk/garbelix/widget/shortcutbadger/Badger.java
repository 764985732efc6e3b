package com.hk.garbelix.widget.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Sets the app icon badge count; getSupportLaunchers lists the launcher package names an
 * implementation handles.
 */
public interface Badger {

    /**
     * Execute badge
     * @param context the context to use
     * @param componentName the name of the component
     * @param badgeCount the current badge count for this application
     * @throws ShortcutBadgeException the exception that can be thrown
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

    /**
     * What launchers are supported by this Badger
     * @return List of package names of supported launchers
     */
    List<String> getSupportLaunchers();

}
