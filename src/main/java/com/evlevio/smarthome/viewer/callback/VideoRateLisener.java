package com.evlevio.smarthome.viewer.callback;

/**
 * Bytes of video and audio received in the last report interval.
 */
public interface VideoRateLisener {
    void onVideoRate(long rate);
}
