/*
 * Single object the components hold. Playback calls go through to the player, show and hide and
 * the progress ticker go to the controller, and full-screen switching touches both the activity
 * and the player. setMediaPlayer makes a new one for each player, so its two references do not
 * change.
 */
package com.hk.zenlavex.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Hands the components one object for the player and its controller.
 */
public class ControlWrapper {

    private final MediaPlayerControl mPlayerControl;
    private final BaseVideoController mController;

    public ControlWrapper(MediaPlayerControl playerControl, BaseVideoController controller) {
        mPlayerControl = playerControl;
        mController = controller;
    }

    public void start() {
        mPlayerControl.start();
    }

    public void pause() {
        mPlayerControl.pause();
    }

    /**
     * Chooses by asking the player at the moment of the tap.
     */
    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public long getDuration() {
        return mPlayerControl.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayerControl.getCurrentPosition();
    }

    public void seekTo(long pos) {
        mPlayerControl.seekTo(pos);
    }

    public int getBufferedPercentage() {
        return mPlayerControl.getBufferedPercentage();
    }

    public void replay(boolean resetPosition) {
        mPlayerControl.replay(resetPosition);
    }

    public boolean isFullScreen() {
        return mPlayerControl.isFullScreen();
    }

    public boolean isMute() {
        return mPlayerControl.isMute();
    }

    public void setMute(boolean isMute) {
        mPlayerControl.setMute(isMute);
    }

    /**
     * Enters or leaves full screen, turning the activity to landscape or back to portrait.
     */
    public void toggleFullScreen(Activity activity) {
        // With no activity, or one that is finishing, nothing changes.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The player, not the activity, says whether full screen is on; the orientation is
        // requested before the player switches.
        if (isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayerControl.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerControl.startFullScreen();
        }
    }

    public void show() {
        // Show, hide and the ticker calls go to the controller, so one component can reveal or
        // hide all of them.
        mController.show();
    }

    public void hide() {
        mController.hide();
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public boolean hasCutout() {
        return mController.hasCutout();
    }

    public int getCutoutHeight() {
        return mController.getCutoutHeight();
    }
}
