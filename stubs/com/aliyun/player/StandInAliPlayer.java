// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves. It decodes nothing and draws
// nothing: it keeps the player's state and reports it as the real player would (prepared, started, paused, stopped,
// seek complete, current position), on the main thread. A source without a URI fails to prepare.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

class StandInAliPlayer implements AliPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = idle;
    private UrlSource source;
    private boolean autoPlay;
    private boolean loop;
    private float speed = 1f;
    private boolean rendered;
    private long position;
    private PlayerConfig config = new PlayerConfig();
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnStateChangedListener stateChangedListener;

    private void setState(int newState) {
        state = newState;
        if (stateChangedListener != null) {
            stateChangedListener.onStateChanged(newState);
        }
    }

    @Override
    public void setDataSource(UrlSource source) {
        this.source = source;
        rendered = false;
        position = 0;
        setState(initalized);
    }

    @Override
    public void prepare() {
        handler.post(() -> {
            if (source == null || TextUtils.isEmpty(source.getUri())) {
                setState(error);
                if (errorListener != null) {
                    errorListener.onError(new ErrorInfo(ErrorCode.ERROR_LOADING_TIMEOUT, "no source", ""));
                }
                return;
            }
            setState(prepared);
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
            if (autoPlay) {
                start();
            }
        });
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        setState(started);
        if (!rendered) {
            rendered = true;
            if (renderingStartListener != null) {
                renderingStartListener.onRenderingStart();
            }
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (state != idle && state != stopped) {
            setState(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        setState(idle);
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        completionListener = null;
        errorListener = null;
        infoListener = null;
        preparedListener = null;
        renderingStartListener = null;
        seekCompleteListener = null;
        stateChangedListener = null;
        state = idle;
    }

    @Override
    public void seekTo(long positionMs, SeekMode mode) {
        position = positionMs;
        handler.post(() -> {
            // Position info comes here only after a seek. The real player also reports
            // CurrentPosition again and again while it plays, so anything driven by this info
            // stays still between seeks.
            if (infoListener != null) {
                infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
            }
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekComplete();
            }
        });
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Kept but never read: this stub never reaches the end of the media, so it never loops and
     * never calls the completion listener, whereas the real player replays or reports completion
     * when playback ends.
     */
    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * Volume, mirror mode, scale mode and surface calls are all ignored in this stub; the real
     * player applies them to what it plays and draws.
     */
    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void setMirrorMode(MirrorMode mode) {
    }

    @Override
    public void setScaleMode(ScaleMode mode) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    /** 0: the stand-in reads no media, so it knows no length. */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return state == idle || state == initalized || state == error ? null : new MediaInfo((int) getDuration());
    }

    @Override
    public void enableHardwareDecoder(boolean enable) {
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setCacheConfig(CacheConfig config) {
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener l) {
        completionListener = l;
    }

    @Override
    public void setOnErrorListener(OnErrorListener l) {
        errorListener = l;
    }

    @Override
    public void setOnInfoListener(OnInfoListener l) {
        infoListener = l;
    }

    /**
     * The listener is dropped, so loading begin, progress and end are never reported; the real
     * player calls them while it buffers.
     */
    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener l) {
        preparedListener = l;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        renderingStartListener = l;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    @Override
    public void setOnSeiDataListener(OnSeiDataListener l) {
    }

    @Override
    public void setOnSnapShotListener(OnSnapShotListener l) {
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener l) {
        stateChangedListener = l;
    }

    @Override
    public void setOnTrackChangedListener(OnTrackChangedListener l) {
    }

    @Override
    public void setOnTrackReadyListener(OnTrackReadyListener l) {
    }

    @Override
    public void setOnVideoRenderedListener(OnVideoRenderedListener l) {
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    @Override
    public void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback) {
    }
}
