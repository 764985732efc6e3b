package com.hk.garbelix.util;

/**
 * Told by the cruise track lists when one of them becomes empty or filled again, so the screen can
 * show a hint in place of the empty list.
 */
public interface Listener {

    void setEmptyListTop(boolean empty);

    void setEmptyListBottom(boolean empty);
}
