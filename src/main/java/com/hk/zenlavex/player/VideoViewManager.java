package com.hk.zenlavex.player;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps video views by tag so that a screen can hand the back press to the one it shows.
 */
public class VideoViewManager {

    private static VideoViewManager sInstance;

    private final Map<String, BaseVideoView<?>> mVideoViews = new LinkedHashMap<>();

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    private VideoViewManager() {
    }

    /**
     * Puts the view under the tag, releasing another view held there.
     */
    public void add(BaseVideoView<?> videoView, String tag) {
        BaseVideoView<?> old = mVideoViews.put(tag, videoView);
        if (old != null && old != videoView) {
            old.release();
        }
    }

    public BaseVideoView<?> get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }

    /**
     * True when the view under the tag used the back press.
     */
    public boolean onBackPress(String tag) {
        BaseVideoView<?> videoView = get(tag);
        return videoView != null && videoView.onBackPressed();
    }
}
