package com.talririo.smartcall.activity.video;

/** Told when the live picture starts or stops playing. */
public interface PlayStateListener {
    void onPlayerStateChange(boolean isPlaying);
}
