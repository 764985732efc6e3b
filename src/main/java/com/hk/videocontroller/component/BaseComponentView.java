/*
 * Base for the player's overlay components. It inflates one layout into itself, keeps the
 * ControlWrapper the controller gives it in attach, and returns itself as the view to add. The
 * empty callbacks let each subclass override only the states it reacts to.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.hk.zenlavex.controller.ControlWrapper;
import com.hk.zenlavex.controller.IControlComponent;

/**
 * A control component inflated from one layout; the callbacks it does not use do nothing.
 */
abstract class BaseComponentView extends FrameLayout implements IControlComponent {

    protected ControlWrapper mControlWrapper;

    BaseComponentView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        // With attachToRoot true the layout's views become children of this frame, so subclasses
        // can find them with findViewById right after super().
        LayoutInflater.from(context).inflate(layoutId, this, true);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        // Stays null until the controller calls attach, which is why every click handler in the
        // subclasses checks it.
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void doubleTapClick() {
    }

    @Override
    public void onLoadingChange(int code, long percent) {
    }
}
