/*
 * Base for a player's control overlay. The video view hands it a player through setMediaPlayer,
 * which wraps the player and this controller in one ControlWrapper for every component. The
 * player's play states go to setPlayState, which passes them on and then starts or stops the
 * progress ticker and shows or hides the components. Show, hide and the ticker run as runnables
 * posted on this view, and the last play state decides whether showing schedules a fade-out.
 */
package com.hk.zenlavex.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.hk.zenlavex.player.BaseVideoView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the control components over a video view: passes them the player's states, shows and
 * hides them on a tap (hiding again after a timeout while playing) and feeds them the progress
 * once a second.
 */
public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    /** Component to whether it is private (kept out of this view's children). */
    protected final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected boolean mShowing;
    protected boolean mEnableOrientation;
    /**
     * Time in milliseconds before the components are hidden again while playing.
     */
    protected int mDefaultTimeout = 4000;
    /**
     * The last play state; show reads it to decide whether to schedule the fade-out.
     */
    private int mPlayState;
    /**
     * Set by startProgress and cleared by stopProgress; it gates both the posting and the
     * rescheduling of the ticker.
     */
    private boolean mProgressRunning;

    private final Runnable mFadeOut = this::hide;

    /**
     * Gives every component the duration and position, then posts itself again a second later
     * while the ticker is running.
     */
    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null) {
                return;
            }
            // Both values are cast to int milliseconds for the components.
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent component : mControlComponents.keySet()) {
                component.setProgress(duration, position);
            }
            if (mProgressRunning) {
                postDelayed(this, 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A tap on the controller's own area toggles between showing and hiding.
        setOnClickListener(v -> {
            if (mShowing) {
                hide();
            } else {
                show();
            }
        });
    }

    /**
     * Called by the video view this controller is set on.
     */
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        // A new wrapper is made on each call and given to every component already added.
        mControlWrapper = new ControlWrapper(mediaPlayer, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            // Components added this way are never private, so each becomes a child view.
            addControlComponent(component, false);
        }
    }

    /**
     * A private component lives elsewhere in the layout; it gets the states but is not added
     * here as a child.
     */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        // Before a player is set the component is only stored; setMediaPlayer attaches it later.
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            // Index 0 puts the view under the current children, so a component added later sits
            // beneath earlier ones.
            addView(view, 0);
        }
    }

    public void removeAllControlComponent() {
        for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
            // Private components were never added as children, so only the others are removed.
            if (!entry.getValue()) {
                removeView(entry.getKey().getView());
            }
        }
        mControlComponents.clear();
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        // Components are told only when the state flips, so repeated calls do not replay the
        // fade-in.
        if (!mShowing) {
            mShowing = true;
            dispatchVisibility(true);
        }
        // The fade-out timer restarts on every call, so each tap while playing keeps the controls
        // up for another full timeout; in other states they stay until hidden.
        removeCallbacks(mFadeOut);
        if (mPlayState == BaseVideoView.STATE_PLAYING) {
            postDelayed(mFadeOut, mDefaultTimeout);
        }
    }

    public void hide() {
        // A pending fade-out is cancelled even when already hidden.
        removeCallbacks(mFadeOut);
        if (mShowing) {
            mShowing = false;
            dispatchVisibility(false);
        }
    }

    private void dispatchVisibility(boolean visible) {
        // A new 300 ms alpha animation is made each time and handed to the components to use.
        Animation anim = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        anim.setDuration(300);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onVisibilityChanged(visible, anim);
        }
    }

    public void startProgress() {
        // The guard keeps a second call from posting the ticker twice.
        if (!mProgressRunning) {
            mProgressRunning = true;
            post(mShowProgress);
        }
    }

    public void stopProgress() {
        mProgressRunning = false;
        // Removing the posted runnable stops the next tick at once instead of after the current
        // second.
        removeCallbacks(mShowProgress);
    }

    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }

    /**
     * True when the controller used the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
        for (IControlComponent component : mControlComponents.keySet()) {
            // Components get the state before the controller reacts to it.
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case BaseVideoView.STATE_PLAYING:
                // Playing starts the ticker and shows the controls, which schedules the fade-out
                // since the state is already stored.
                startProgress();
                show();
                break;
            case BaseVideoView.STATE_IDLE:
            case BaseVideoView.STATE_ERROR:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
                // Idle, error and completed stop the ticker and hide the controls; other states
                // leave both as they are.
                stopProgress();
                hide();
                break;
            default:
                break;
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public void setLoadingChange(int code, long percent) {
        for (IControlComponent component : mControlComponents.keySet()) {
            component.onLoadingChange(code, percent);
        }
    }
}
