/*
 * Hidden until the player reports a completed playback, then shown on top; the replay button
 * restarts through the controller.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.BaseVideoView;

/**
 * Shown when playback reaches the end, with a button to play again.
 */
public class CompleteView extends BaseComponentView {

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.video_controller_complete_view);
        setVisibility(GONE);
        findViewById(R.id.replay).setOnClickListener(v -> {
            if (mControlWrapper != null) {
                // Passes true so the replay starts over from the beginning.
                mControlWrapper.replay(true);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            bringToFront();
        } else {
            // Any other state hides it, so a new playback clears it.
            setVisibility(GONE);
        }
    }
}
