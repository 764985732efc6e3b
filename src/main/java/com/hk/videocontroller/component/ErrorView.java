/*
 * Hidden until playback fails, then shown on top; the retry button hides it at once and replays.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.BaseVideoView;

/**
 * Shown when playback fails, with a retry button.
 */
public class ErrorView extends BaseComponentView {

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.video_controller_error_view);
        setVisibility(GONE);
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            setVisibility(GONE);
            if (mControlWrapper != null) {
                // Passes false, so the replay keeps the current position.
                mControlWrapper.replay(false);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == BaseVideoView.STATE_ERROR) {
            setVisibility(VISIBLE);
            bringToFront();
        } else if (playState == BaseVideoView.STATE_IDLE) {
            setVisibility(GONE);
        }
    }
}
