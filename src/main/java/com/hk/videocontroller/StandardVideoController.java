/*
 * Adds to the base controller a seek setting that reaches every VodControlView, whether it was
 * added before or after the setting changed. A back press leaves full screen first.
 */
package com.hk.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

import com.hk.zenlavex.controller.BaseVideoController;
import com.hk.zenlavex.controller.IControlComponent;
import com.hk.videocontroller.component.VodControlView;

/**
 * The controller the app's players use: its components are added by the screen.
 */
public class StandardVideoController extends BaseVideoController {

    /**
     * Defaults to true and is kept so components added later get the current value.
     */
    private boolean mCanChangePosition = true;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whether the progress bar may be dragged to seek.
     */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
        // Only VodControlView has this setting; other components are skipped.
        for (IControlComponent component : mControlComponents.keySet()) {
            if (component instanceof VodControlView) {
                ((VodControlView) component).setCanChangePosition(canChangePosition);
            }
        }
    }

    @Override
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        super.addControlComponent(component, isPrivate);
        // Runs after super, so the component is already registered and attached when it gets the
        // flag.
        if (component instanceof VodControlView) {
            ((VodControlView) component).setCanChangePosition(mCanChangePosition);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning true tells the caller the press was used to leave full screen; outside full
        // screen the base answer, false, is returned.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mControlWrapper.toggleFullScreen(com.hk.zenlavex.util.PlayerUtils.scanForActivity(getContext()));
            return true;
        }
        return super.onBackPressed();
    }
}
