/*
 * Starts hidden and only ever hides itself, so it becomes visible only if the surrounding code
 * shows it.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.BaseVideoView;

/**
 * Overlay for gesture feedback over the picture. No gesture drives it yet, so it stays hidden.
 */
public class GestureView extends BaseComponentView {

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.video_controller_gesture_view);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Playing, paused, buffering and buffered leave visibility untouched; any other state
        // hides it.
        if (playState != BaseVideoView.STATE_PLAYING && playState != BaseVideoView.STATE_PAUSED
                && playState != BaseVideoView.STATE_BUFFERING && playState != BaseVideoView.STATE_BUFFERED) {
            setVisibility(GONE);
        }
    }
}
