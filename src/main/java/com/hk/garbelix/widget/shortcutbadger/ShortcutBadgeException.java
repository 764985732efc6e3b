/*
 * Checked exception that carries only a message and is declared by Badger.executeBadge.
 */
package com.hk.garbelix.widget.shortcutbadger;

@Deprecated
public class ShortcutBadgeException extends Exception {

    public ShortcutBadgeException(final String detailMessage) {
        super(detailMessage);
    }

}
