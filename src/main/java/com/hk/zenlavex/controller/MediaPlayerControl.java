/*
 * Declares the playback, seeking, full-screen and mute calls a controller makes on the video view;
 * BaseVideoView implements them, driving its engine only in a playback state.
 */
package com.hk.zenlavex.controller;

/**
 * What a controller may ask of the video view.
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void replay(boolean resetPosition);
}
