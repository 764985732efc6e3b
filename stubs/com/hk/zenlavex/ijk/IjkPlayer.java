// Stand-in for the IJK media engine, which no registry serves. It decodes and draws nothing: it keeps the player's
// state and reports it as an engine would (prepared, video size, rendering start, completion at the end of a
// nominal duration), on the main thread. An empty URL fails to prepare.
package com.hk.zenlavex.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.hk.zenlavex.player.AbstractPlayer;

import java.util.Map;

public class IjkPlayer extends AbstractPlayer {

    /** Nominal length of every source, in milliseconds. */
    static final long DURATION = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private float speed = 1f;
    private long position;
    private long startedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (looping) {
                position = 0;
                startedAt = SystemClock.uptimeMillis();
                handler.postDelayed(this, (long) (DURATION / speed));
            } else {
                position = DURATION;
                playing = false;
                if (mPlayerEventListener != null) {
                    mPlayerEventListener.onCompletion();
                }
            }
        }
    };

    public IjkPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        url = path;
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        url = "asset";
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            if (mPlayerEventListener == null) {
                return;
            }
            if (TextUtils.isEmpty(url)) {
                mPlayerEventListener.onError();
                return;
            }
            prepared = true;
            // Every source reports a fixed 1280x720 video size here, where the IJK engine reports
            // the size of the video it decoded.
            mPlayerEventListener.onVideoSizeChanged(1280, 720);
            mPlayerEventListener.onPrepared();
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, (long) ((DURATION - position) / speed));
        handler.post(() -> {
            if (playing && mPlayerEventListener != null) {
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
        });
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(completion);
        }
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void reset() {
        stop();
        prepared = false;
        position = 0;
        url = null;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long time) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(time, DURATION));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return position;
        }
        return Math.min(DURATION, position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed));
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION : 0;
    }

    @Override
    public int getBufferedPercentage() {
        // Buffering reads as complete as soon as the player is prepared, where the IJK engine
        // reports how much of the stream it has really buffered.
        return prepared ? 100 : 0;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setVolume(float v1, float v2) {
    }

    @Override
    public void setLooping(boolean isLooping) {
        looping = isLooping;
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        if (speed > 0) {
            position = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
            this.speed = speed;
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public long getTcpSpeed() {
        return 0;
    }
}
