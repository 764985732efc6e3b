package com.hk.zenlavex.controller;

import android.view.View;
import android.view.animation.Animation;

/**
 * A part of a controller (title bar, progress bar, error page...): it is told of the player's
 * states and drives the player through the ControlWrapper it is attached to.
 */
public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible, Animation anim);

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);

    void doubleTapClick();

    /**
     * Buffering news: code 701 with a percent while loading, 702 when done.
     */
    void onLoadingChange(int code, long percent);
}
