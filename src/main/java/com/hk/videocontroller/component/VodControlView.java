/*
 * Bottom bar driven by the controller's callbacks. Show and hide set its visibility, play states
 * set the play button and reset the bar, and the once-a-second progress fills the seek bar and the
 * two time labels. While the user drags, progress updates are skipped and the ticker is stopped.
 * Releasing seeks the player and restarts the ticker.
 */
package com.hk.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.zenlavex.player.BaseVideoView;
import com.hk.zenlavex.util.PlayerUtils;

import java.util.Locale;

/**
 * Bottom bar of an on-demand video: play/pause, position, progress bar, duration and full
 * screen.
 */
public class VodControlView extends BaseComponentView implements SeekBar.OnSeekBarChangeListener {

    private final ImageView mPlayButton;
    private final ImageView mFullScreen;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mSeekBar;
    /**
     * True between touch start and release on the seek bar.
     */
    private boolean mIsDragging;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.video_controller_vod_control_view);
        setVisibility(GONE);
        mPlayButton = findViewById(R.id.iv_play);
        mFullScreen = findViewById(R.id.fullscreen);
        mCurrTime = findViewById(R.id.curr_time);
        mTotalTime = findViewById(R.id.total_time);
        mSeekBar = findViewById(R.id.seekBar);
        mSeekBar.setOnSeekBarChangeListener(this);
        mPlayButton.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
            }
        });
        mFullScreen.setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
            }
        });
    }

    /**
     * A disabled seek bar ignores touches, so the user cannot seek.
     */
    public void setCanChangePosition(boolean canChangePosition) {
        mSeekBar.setEnabled(canChangePosition);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Unlike the title bar, it follows the controller's show and hide in both small and full
        // screen.
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // States with no playback in progress hide the bar and move the thumb back to the
            // start.
            case BaseVideoView.STATE_IDLE:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
            case BaseVideoView.STATE_ERROR:
            case BaseVideoView.STATE_START_ABORT:
                setVisibility(GONE);
                mSeekBar.setProgress(0);
                break;
            case BaseVideoView.STATE_PLAYING:
                // The selected state tells playing from paused for the button.
                mPlayButton.setSelected(true);
                break;
            case BaseVideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mFullScreen.setSelected(playerState == BaseVideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        // Skipped while dragging, so the ticker does not pull the thumb away from the user's
        // finger.
        if (mIsDragging) {
            return;
        }
        if (duration > 0) {
            // A duration of 0 or less is skipped. Example: position 30000 of 120000 ms with a max
            // of 1000 gives 0.25*1000 = 250.
            mSeekBar.setProgress((int) (position * 1.0 / duration * mSeekBar.getMax()));
        }
        if (mControlWrapper != null) {
            // The buffered percentage is scaled to the bar's max: 40 percent with a max of 1000
            // gives 400.
            mSeekBar.setSecondaryProgress(mControlWrapper.getBufferedPercentage() * mSeekBar.getMax() / 100);
        }
        mTotalTime.setText(stringForTime(duration));
        mCurrTime.setText(stringForTime(position));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mControlWrapper != null) {
            // getDuration is long, so the product does not overflow int: 120000*250/1000 = 30000
            // ms, shown as the time under the thumb while dragging.
            long position = mControlWrapper.getDuration() * progress / mSeekBar.getMax();
            mCurrTime.setText(stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper != null) {
            // Stops the controller's ticker for all components until the drag ends.
            mControlWrapper.stopProgress();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper != null) {
            // Seeks to the same fraction of the duration that the thumb marks, then restarts the
            // ticker.
            mControlWrapper.seekTo(mControlWrapper.getDuration() * seekBar.getProgress() / mSeekBar.getMax());
            mControlWrapper.startProgress();
        }
    }

    private static String stringForTime(int timeMs) {
        // Negative times show as zero. Example: 3725000 ms is 3725 s, so 1 hour, 2 minutes, 5
        // seconds, shown as 1:02:05; 65000 ms is shown as 01:05.
        int totalSeconds = Math.max(0, timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        // Locale.US keeps the digits and separators the same on every device.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
