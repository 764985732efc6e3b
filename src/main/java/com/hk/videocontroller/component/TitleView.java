/*
 * Title bar that is visible only in full screen while the controls are showing. Player states and
 * the controller's show/hide both switch it, and its back button leaves full screen through the
 * wrapper.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.BaseVideoView;
import com.hk.zenlavex.util.PlayerUtils;

/**
 * Title bar over the picture in full screen; its back button leaves full screen.
 */
public class TitleView extends BaseComponentView {

    private final TextView mTitle;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.video_controller_title_view);
        setVisibility(GONE);
        mTitle = findViewById(R.id.title);
        findViewById(R.id.back).setOnClickListener(v -> {
            // The back button does nothing outside full screen.
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen, show and hide from the controller are ignored, so the bar stays
        // hidden in the small player.
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
            return;
        }
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Idle, error and completed hide the bar even in full screen; other states leave it as it
        // is.
        if (playState == BaseVideoView.STATE_IDLE || playState == BaseVideoView.STATE_ERROR
                || playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Entering full screen shows it only if the controls are showing at that moment; any other
        // player state hides it.
        setVisibility(playerState == BaseVideoView.PLAYER_FULL_SCREEN && mControlWrapper != null
                && mControlWrapper.isShowing() ? VISIBLE : GONE);
    }
}
