/*
 * Wraps one AliPlayer, made in the constructor from the application context, and forwards
 * playback, configuration and listener calls to it. setSurfaceType adds a child surface whose
 * callbacks hand its Surface to the player when it is created and take it away when it is
 * destroyed. Video therefore shows only after a type has been set and the surface exists. release
 * stops and frees the player and removes the surface; after that mAliPlayer is null, setters do
 * nothing, and getters return 0, null or speed 1. Listeners live on the player itself, so they
 * must be set before release.
 */
package com.hk.garbelix.widget.player.aliyun;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * One Aliyun player with the surface it draws on, a SurfaceView or a TextureView.
 */
public class AliyunRenderView extends FrameLayout {

    public enum SurfaceType {
        SURFACE_VIEW, TEXTURE_VIEW
    }

    /**
     * Null after release; every method checks for that first.
     */
    private AliPlayer mAliPlayer;
    /**
     * The current child surface: replaced by setSurfaceType, null after release.
     */
    private View mSurface;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The player gets the application context rather than the view's own context.
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
    }

    /**
     * Puts a new surface of the given kind in this view and hands it to the player.
     */
    public void setSurfaceType(SurfaceType type) {
        // Removing the old surface first keeps a single surface child at a time.
        if (mSurface != null) {
            removeView(mSurface);
        }
        if (type == SurfaceType.TEXTURE_VIEW) {
            TextureView textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                // Each TextureView listener owns the Surface wrapper it builds over the texture.
                private Surface mTextureSurface;

                @Override
                public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                    // A leftover wrapper is released before a new one replaces it.
                    if (mTextureSurface != null) {
                        mTextureSurface.release();
                    }
                    mTextureSurface = new Surface(texture);
                    if (mAliPlayer != null) {
                        mAliPlayer.setSurface(mTextureSurface);
                    }
                }

                // Nothing to do here: the player keeps the same Surface.
                @Override
                public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
                }

                // The player is detached before the wrapper is released. Returning true tells the
                // TextureView to release the SurfaceTexture itself.
                @Override
                public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                    if (mAliPlayer != null) {
                        mAliPlayer.setSurface(null);
                    }
                    if (mTextureSurface != null) {
                        mTextureSurface.release();
                        mTextureSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
                }
            });
            mSurface = textureView;
        } else {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    // The holder's Surface belongs to the SurfaceView, so here it is only handed
                    // over and taken back, never released.
                    if (mAliPlayer != null) {
                        mAliPlayer.setSurface(holder.getSurface());
                    }
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                    if (mAliPlayer != null) {
                        mAliPlayer.setSurface(null);
                    }
                }
            });
            mSurface = surfaceView;
        }
        // The surface fills this layout.
        addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDataSource(UrlSource source) {
        if (mAliPlayer != null) {
            mAliPlayer.setDataSource(source);
        }
    }

    public void prepare() {
        if (mAliPlayer != null) {
            mAliPlayer.prepare();
        }
    }

    public void start() {
        if (mAliPlayer != null) {
            mAliPlayer.start();
        }
    }

    public void pause() {
        if (mAliPlayer != null) {
            mAliPlayer.pause();
        }
    }

    public void stop() {
        if (mAliPlayer != null) {
            mAliPlayer.stop();
        }
    }

    public void release() {
        if (mAliPlayer != null) {
            // Playback stops before the player is released.
            mAliPlayer.stop();
            mAliPlayer.release();
            mAliPlayer = null;
        }
        // A later setSurfaceType would add a surface again, but its callbacks find no player.
        if (mSurface != null) {
            removeView(mSurface);
            mSurface = null;
        }
    }

    public void seekTo(long positionMs, IPlayer.SeekMode mode) {
        if (mAliPlayer != null) {
            mAliPlayer.seekTo(positionMs, mode);
        }
    }

    public long getDuration() {
        // 0 once released.
        return mAliPlayer == null ? 0 : mAliPlayer.getDuration();
    }

    public MediaInfo getMediaInfo() {
        // Null once released, so callers must check it.
        return mAliPlayer == null ? null : mAliPlayer.getMediaInfo();
    }

    public void setAutoPlay(boolean autoPlay) {
        if (mAliPlayer != null) {
            mAliPlayer.setAutoPlay(autoPlay);
        }
    }

    public void setSpeed(float speed) {
        if (mAliPlayer != null) {
            mAliPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        // Reports normal speed, 1, once released.
        return mAliPlayer == null ? 1f : mAliPlayer.getSpeed();
    }

    public void setMute(boolean mute) {
        if (mAliPlayer != null) {
            // Mute sets volume 0, and unmuting always sets full volume 1, not any earlier level.
            mAliPlayer.setVolume(mute ? 0f : 1f);
        }
    }

    public void setScaleModel(IPlayer.ScaleMode mode) {
        if (mAliPlayer != null) {
            mAliPlayer.setScaleMode(mode);
        }
    }

    public void setMirrorMode(IPlayer.MirrorMode mode) {
        if (mAliPlayer != null) {
            mAliPlayer.setMirrorMode(mode);
        }
    }

    public void enableHardwareDecoder(boolean enable) {
        if (mAliPlayer != null) {
            mAliPlayer.enableHardwareDecoder(enable);
        }
    }

    /**
     * Null once released. A config read here can be changed and passed back through
     * setPlayerConfig.
     */
    public PlayerConfig getPlayerConfig() {
        return mAliPlayer == null ? null : mAliPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        if (mAliPlayer != null) {
            mAliPlayer.setConfig(config);
        }
    }

    /**
     * Goes to the player as given; nothing is kept in this view.
     */
    public void setCacheConfig(CacheConfig config) {
        if (mAliPlayer != null) {
            mAliPlayer.setCacheConfig(config);
        }
    }

    /**
     * Listener setters pass straight to the player. After release they are dropped without notice.
     */
    public void setOnPreparedListener(IPlayer.OnPreparedListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnPreparedListener(l);
        }
    }

    public void setOnErrorListener(IPlayer.OnErrorListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnErrorListener(l);
        }
    }

    public void setOnLoadingStatusListener(IPlayer.OnLoadingStatusListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnLoadingStatusListener(l);
        }
    }

    public void setOnTrackReadyListenenr(IPlayer.OnTrackReadyListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnTrackReadyListener(l);
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnStateChangedListener(l);
        }
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnCompletionListener(l);
        }
    }

    public void setOnInfoListener(IPlayer.OnInfoListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnInfoListener(l);
        }
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnRenderingStartListener(l);
        }
    }

    public void setOnTrackChangedListener(IPlayer.OnTrackChangedListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnTrackChangedListener(l);
        }
    }

    public void setOnSeekCompleteListener(IPlayer.OnSeekCompleteListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSeekCompleteListener(l);
        }
    }

    public void setOnSnapShotListener(IPlayer.OnSnapShotListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSnapShotListener(l);
        }
    }

    public void setOnSeiDataListener(IPlayer.OnSeiDataListener l) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnSeiDataListener(l);
        }
    }

    /**
     * Forwards the callback for an expiring verification time to the player, and drops it after
     * release.
     */
    public void setOnVerifyTimeExpireCallback(AliPlayer.OnVerifyTimeExpireCallback callback) {
        if (mAliPlayer != null) {
            mAliPlayer.setOnVerifyTimeExpireCallback(callback);
        }
    }
}
