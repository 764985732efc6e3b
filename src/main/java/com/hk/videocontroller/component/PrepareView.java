/*
 * Cover over the picture that, unlike the other components, starts visible. Its start button, or
 * the whole cover after setClickStart, starts the player. Player states then choose between the
 * button, the loading sign, or hiding the cover.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.BaseVideoView;

/**
 * Cover shown before playback: the thumbnail with a start button, then a loading sign while
 * preparing.
 */
public class PrepareView extends BaseComponentView {

    public PrepareView(Context context) {
        this(context, null);
    }

    public PrepareView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.video_controller_prepare_view);
        findViewById(R.id.start_play).setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.start();
            }
        });
    }

    /**
     * A tap anywhere on the cover starts playback.
     */
    public void setClickStart() {
        // Sets this view's own click listener, so a tap outside the start button also starts
        // playback.
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.start();
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // While preparing, the start button gives way to the loading sign, so it cannot be
            // tapped twice.
            case BaseVideoView.STATE_PREPARING:
                bringToFront();
                setVisibility(VISIBLE);
                findViewById(R.id.start_play).setVisibility(GONE);
                findViewById(R.id.loading).setVisibility(VISIBLE);
                break;
            case BaseVideoView.STATE_IDLE:
            // Idle and aborted starts bring back the cover with the start button, ready to try
            // again.
            case BaseVideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                bringToFront();
                findViewById(R.id.start_play).setVisibility(VISIBLE);
                findViewById(R.id.loading).setVisibility(GONE);
                break;
            default:
                // Any later state, such as playing, hides the cover.
                setVisibility(GONE);
                break;
        }
    }
}
