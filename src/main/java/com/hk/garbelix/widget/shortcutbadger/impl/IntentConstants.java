package com.hk.garbelix.widget.shortcutbadger.impl;

/**
 * Generic Intent constants, other badgers might need which ones
 *  use which Intent
 */
public interface IntentConstants {

    /**
     * Used to provide the default behavior for the Badger.
     */
    String DEFAULT_INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    /**
     * Used to provide the default behavior for the Badger.
     */
    String DEFAULT_OREO_INTENT_ACTION = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";

}
