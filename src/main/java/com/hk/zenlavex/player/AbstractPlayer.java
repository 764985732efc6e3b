/*
 * Base for the playback engines that BaseVideoView drives. The view sets itself as the
 * PlayerEventListener, then calls initPlayer, setOptions, setLooping and setVolume, then
 * setDataSource and prepareAsync. The engine answers asynchronously through onPrepared, onInfo,
 * onVideoSizeChanged, onCompletion or onError. The view calls start, seekTo, getDuration and
 * setSpeed only once preparing is over, and a render view supplies the surface through setSurface.
 */
package com.hk.zenlavex.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * The engine under a BaseVideoView. An implementation wraps one playback engine and reports its
 * events to the PlayerEventListener that the view sets.
 */
public abstract class AbstractPlayer {

    /** Info codes the engines report: rendering started, buffering began, buffering ended. */
    public static final int MEDIA_INFO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    /**
     * Set by BaseVideoView before initPlayer is called; implementations report engine events
     * through it.
     */
    protected PlayerEventListener mPlayerEventListener;

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void prepareAsync();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setVolume(float v1, float v2);

    public abstract void setLooping(boolean isLooping);

    public abstract void setOptions();

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract long getTcpSpeed();

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.mPlayerEventListener = playerEventListener;
    }

    public interface PlayerEventListener {

        void onError();

        void onCompletion();

        /**
         * what is an info code such as 701, 702 or 3; for the two buffering codes BaseVideoView
         * passes extra on to the controller as the percent.
         */
        void onInfo(int what, long extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);
    }
}
