/*
 * Wraps an AliPlayer behind the AbstractPlayer interface. It turns calls such as setDataSource,
 * prepareAsync, seekTo and setSurface into AliPlayer calls, and it forwards AliPlayer callbacks to
 * mPlayerEventListener. The native player is created in initPlayer, or inside prepareAsyncInternal
 * if it is still null. Each path attaches every listener field through initAliPlayerListeners, and
 * release detaches them. The play state, positions, download speed and video size are cached in
 * fields from callbacks, so the getters read those fields. The expected order is setDataSource,
 * then prepareAsync, then start; reset or release clears the cached state.
 */
package com.hk.zenlavex.ali;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.hk.zenlavex.player.AbstractPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * 阿里播放器，核心逻辑实现
 * 外部通过父类AbstractPlayer来操作阿里播放器
 */
public class AliMediaPlayer extends AbstractPlayer {
    /**
     * Null until initPlayer or the first posted prepare runs, and set back to null by release.
     * Almost every method checks it first and then does nothing or returns 0, false or null.
     */
    private AliPlayer mInternalPlayer;
    private UrlSource mMediaSource;
    /**
     * Raw path from setDataSource, kept only for getDataSource. Reset and release clear it, but
     * mMediaSource still holds the last UrlSource.
     */
    private String mDataSource;
    private Context mAppContext;
    /**
     * Last state number from onStateChanged, or -1 when no state has arrived since construction,
     * reset or release. isPlaying treats 3 as playing.
     */
    private int mPlayState = -1;
    /**
     * Set by seekTo, and cleared by onSeekComplete or by a new prepareAsync.
     */
    private boolean isWaitOnSeekComplete = false;
    /**
     * Buffered position from BufferedPosition info events. getBufferedPercentage divides it by
     * getDuration.
     */
    private long mVideoBufferedPosition = 0;
    /**
     * Returned by getCurrentPosition. seekTo sets it at once to the target, and later
     * CurrentPosition info events overwrite it with the player's value.
     */
    private long mCurrentPosition = 0;
    /**
     * Extra value of the last CurrentDownloadSpeed info event, or -1 until one arrives.
     * getNetSpeed returns it.
     */
    private long netSpeedLong = -1;
    /**
     * Stored even without a player, so prepareAsyncInternal can apply it to a player created
     * later.
     */
    protected boolean isLooping = false;
    /**
     * Request headers copied in by setDataSource. At prepare time they become key:value strings on
     * the player config.
     */
    protected Map<String, String> mHeaders = new HashMap<>();
    protected Surface mSurface;
    protected int mVideoWidth;
    protected int mVideoHeight;
    /**
     * Last value given to setAutoPlay. isAutoPlay returns it even when no player exists.
     */
    private boolean mAutoPlay = false;

    public AliMediaPlayer(Context context) {
        // Keeps the application context rather than the passed one, so the wrapper does not hold a
        // reference to an Activity.
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void initPlayer() {
        //创建阿里播放器
        mInternalPlayer = AliPlayerFactory.createAliPlayer(mAppContext.getApplicationContext());
        //初始化加载阿里播放器加载接口监听器
        initAliPlayerListeners();
    }

    /**
     * Registers all fifteen callback fields on the current player. Both initPlayer and the lazy
     * creation in prepareAsyncInternal call it, so both paths end with the same wiring.
     */
    private void initAliPlayerListeners() {
        if (mInternalPlayer == null)
            return;
        mInternalPlayer.setOnInfoListener(infoListener);
        mInternalPlayer.setOnTrackReadyListener(trackReadyListener);
        mInternalPlayer.setOnErrorListener(errorListener);
        mInternalPlayer. setOnSeiDataListener(seiDataListener);
        mInternalPlayer.setOnSnapShotListener(snapShotListener);
        mInternalPlayer.setOnPreparedListener(prepareListener);
        mInternalPlayer.setOnCompletionListener(completionListener);
        mInternalPlayer.setOnTrackChangedListener(trackChangeListener);
        mInternalPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mInternalPlayer.setOnVideoRenderedListener(videoRenderedListener);
        mInternalPlayer.setOnLoadingStatusListener(loadingStatusListener);
        mInternalPlayer.setOnRenderingStartListener(renderingStartListener);
        mInternalPlayer.setOnVerifyTimeExpireCallback(verifyTimeExpireCallback);
        mInternalPlayer.setOnStateChangedListener(stateChangedListener);
        mInternalPlayer.setOnVideoSizeChangedListener(videoSizeChangeListener);
    }

    /**
     * Ignored when no player exists, so it only works between initPlayer and release.
     */
    public void setPlayerConfig(PlayerConfig config) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setConfig(config);
        }
    }

    /**
     * Returns null before initPlayer and after release.
     */
    public PlayerConfig getPlayerConfig() {
        if (mInternalPlayer != null) {
            return mInternalPlayer.getConfig();
        }
        return null;
    }

    /**
     * A null headers map keeps the previous headers, while a non-null map, even an empty one,
     * replaces them. The path is wrapped in a new UrlSource that takes effect only when the next
     * prepare hands it to the player.
     */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        if (headers != null) {
            mHeaders .clear();
            mHeaders .putAll(headers);
        }
        mDataSource = path;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);
        mMediaSource = urlSource;
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Asset descriptors are rejected, so media must be given as a path through the other
        // overload.
        throw new UnsupportedOperationException("no support DataSource");
    }

    @Override
    public void start() {
        if (mInternalPlayer != null) {
            mInternalPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mInternalPlayer != null)
            mInternalPlayer.pause();
    }

    @Override
    public void stop() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
        }
    }

    @Override
    public void prepareAsync() {
        prepareAsyncInternal();
        // The real prepare is only posted at this point, so this flag is cleared before that work
        // runs.
        isWaitOnSeekComplete = false;
    }

    /**
     * Stops the player and then resets it, but keeps the instance and its listeners. After
     * setDataSource, prepareAsync can reuse it. The cached fields go back to their defaults, so
     * isPlaying reports false until new state events arrive.
     */
    @Override
    public void reset() {
        if (mInternalPlayer != null) {
            stop();
            mInternalPlayer.reset();
        }
        mSurface = null;
        mDataSource = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
        mPlayState = -1;
        mCurrentPosition = 0;
        mVideoBufferedPosition = 0;
    }

    public void setAutoPlay(boolean isAuto) {
        mAutoPlay = isAuto;
        if (mInternalPlayer != null) {
            mInternalPlayer.setAutoPlay(isAuto);
        }
    }

    public boolean isAutoPlay() {
        return mAutoPlay;
    }

    /**
     * Reads the cached state rather than asking the player, so the answer changes only when
     * onStateChanged fires.
     */
    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) {
            return false;
        }
        // 3: 播放中
        return mPlayState == 3;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void seekTo(long time) {
        if (mInternalPlayer == null) return;
        // Targets outside 0 to getDuration() are ignored. For example, with a duration of 60000,
        // seekTo(70000) does nothing, while seekTo(30000) sets mCurrentPosition to 30000 before
        // the player moves.
        if (time < 0 || time > getDuration()) {
            return;
        }
        isWaitOnSeekComplete = true;
        mCurrentPosition = time;
        mInternalPlayer.seekTo(time, IPlayer.SeekMode.Inaccurate);
    }

    /**
     * Detaches the listeners before the native release, so no later callback reaches this object.
     * Afterwards the getters fall back to their no-player defaults, and prepareAsync would create
     * a fresh player.
     */
    @Override
    public void release() {
        if (mInternalPlayer != null) {
            stop();
            releaseListener();
            mInternalPlayer.release();
            mInternalPlayer = null;
            mSurface = null;
            mDataSource = null;
            mVideoWidth = 0;
            mVideoHeight = 0;
            mPlayState = -1;
        }
    }

    private void releaseListener() {
        if (mInternalPlayer == null) {
            return;
        }
        mInternalPlayer.setOnInfoListener(null);
        mInternalPlayer.setOnTrackReadyListener(null);
        mInternalPlayer.setOnErrorListener(null);
        mInternalPlayer. setOnSeiDataListener(null);
        mInternalPlayer.setOnSnapShotListener(null);
        mInternalPlayer.setOnPreparedListener(null);
        mInternalPlayer.setOnCompletionListener(null);
        mInternalPlayer.setOnTrackChangedListener(null);
        mInternalPlayer.setOnSeekCompleteListener(null);
        mInternalPlayer.setOnVideoRenderedListener(null);
        mInternalPlayer.setOnLoadingStatusListener(null);
        mInternalPlayer.setOnRenderingStartListener(null);
        mInternalPlayer.setOnVerifyTimeExpireCallback(null);
        mInternalPlayer.setOnStateChangedListener(null);
        mInternalPlayer.setOnVideoSizeChangedListener(null);
    }

    @Override
    public long getCurrentPosition() {
        if (mInternalPlayer == null)
            return 0;
        // Returns the cached value from seekTo or info events and does not query the player.
        return mCurrentPosition;
    }

    @Override
    public long getDuration() {
        if (mInternalPlayer == null)
            return 0;
        return mInternalPlayer.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        if (mInternalPlayer == null) {
            return 0;
        }
        // Gives a whole-number percentage. For example, 15000 buffered of 60000 gives
        // 15000f/60000*100 = 25. A duration of zero or less gives 0, so no division by zero
        // happens.
        return getDuration() > 0 ? (int) ((float) mVideoBufferedPosition / getDuration() * 100) : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        this.mSurface = surface;
        if (mInternalPlayer != null) {
            // An invalid non-null surface is not kept in mSurface, but it is still passed to the
            // player unchanged.
            if (surface != null && !surface.isValid()) {
                mSurface = null;
            }
            mInternalPlayer.setSurface(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder clears the player's surface.
        if (holder == null) {
            setSurface(null);
        } else {
            setSurface(holder.getSurface());
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        if (mInternalPlayer != null) {
            // AliPlayer takes a single volume, so the two channels are averaged. For example, 1.0
            // and 0.0 become 0.5.
            mInternalPlayer.setVolume((v1 + v2) / 2);
        }
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setLooping(boolean looping) {
        isLooping = looping;
        if (mInternalPlayer != null) {
            mInternalPlayer.setLoop(looping);
        }
    }

    public boolean isLooping() {
        return isLooping;
    }

    @Override
    public void setSpeed(float speed) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setSpeed(speed);
        }
    }

    @Override
    public float getSpeed() {
        if (mInternalPlayer == null) {
            return 0f;
        }
        return mInternalPlayer.getSpeed();
    }

    @Override
    public long getTcpSpeed() {
        // Always 0. The download speed from info events is exposed through getNetSpeed instead.
        return 0;
    }

    protected void prepareAsyncInternal() {
        // Posts to the calling thread's Looper, so that thread must have one, and the prepare runs
        // only after the current message finishes.
        Handler handler = new Handler(Looper.myLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Covers a player that was never created or that release has cleared.
                if (mInternalPlayer == null) {
                    mInternalPlayer = AliPlayerFactory.createAliPlayer(mAppContext);
                    initAliPlayerListeners();
                }
                //把请求头以 key:value 的形式设置到播放器配置中
                if (mHeaders != null && mHeaders.size() > 0 && mInternalPlayer.getConfig() != null) {
                    // The array length equals the map size and the order follows HashMap
                    // iteration. For example, {User-Agent=x} becomes ["User-Agent:x"].
                    String[] strAry = new String[mHeaders.size()];
                    int i = 0;
                    for (Map.Entry<String, String> entry : mHeaders .entrySet()) {
                        strAry[i] = entry.getKey() + ":" + entry.getValue();
                        i++;
                    }
                    mInternalPlayer.getConfig().setCustomHeaders(strAry);
                }
                // Looping and the source are applied here, before prepare, so a player created
                // just above gets the stored settings.
                mInternalPlayer.setLoop(isLooping);
                mInternalPlayer.setDataSource(mMediaSource);
                mInternalPlayer.prepare();
                if (mPlayerEventListener != null) {
                    // Sends the same info code 701 that onLoadingBegin sends, before any prepared
                    // callback.
                    mPlayerEventListener.onInfo(701, 0);
                }
            }
        });
    }

    private IPlayer. OnInfoListener infoListener = new IPlayer.OnInfoListener() {
        @Override
        public void onInfo(InfoBean infoBean) {

            // Every info event goes through sourceVideoPlayerInfo, which both forwards it and
            // updates the cached fields.
            sourceVideoPlayerInfo(infoBean);

        }
    };

    private IPlayer. OnTrackReadyListener trackReadyListener = new IPlayer. OnTrackReadyListener() {
        @Override
        public void onTrackReady(MediaInfo info) {
            //current video track info

        }
    };

    private IPlayer. OnErrorListener errorListener = new IPlayer. OnErrorListener() {
        @Override
        public void onError(ErrorInfo errorInfo) {
            //播放器错误事件

            Log.e("Roshine", "播放出错 : " + errorInfo.getExtra());

            if (mPlayerEventListener != null){
                mPlayerEventListener.onError();
            }
        }
    };

    private IPlayer. OnSeiDataListener seiDataListener = new IPlayer. OnSeiDataListener() {
        @Override
        public void onSeiData(int type, byte[] data) {

        }
    };

    private IPlayer. OnSnapShotListener snapShotListener = new IPlayer. OnSnapShotListener() {
        @Override
        public void onSnapShot(Bitmap bm, int with, int height) {
            //load snapshot result
        }
    };

    private IPlayer. OnPreparedListener prepareListener = new IPlayer. OnPreparedListener() {
        @Override
        public void onPrepared() {
            //播放器资源准备完成
            notifyOnPrepared();
        }
    };

    private IPlayer. OnCompletionListener completionListener = new IPlayer. OnCompletionListener() {
        @Override
        public void onCompletion() {
            if (mPlayerEventListener != null){
                mPlayerEventListener.onCompletion();
            }
        }
    };

    private IPlayer.OnTrackChangedListener trackChangeListener = new IPlayer.OnTrackChangedListener() {
        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {

        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

        }
    };

    private IPlayer. OnSeekCompleteListener seekCompleteListener = new IPlayer. OnSeekCompleteListener() {
        @Override
        public void onSeekComplete() {
            // Only clears the flag, because seekTo already set mCurrentPosition to the target.
            isWaitOnSeekComplete = false;
        }
    };

    private IPlayer. OnVideoRenderedListener videoRenderedListener = new IPlayer. OnVideoRenderedListener() {
        @Override
        public void onVideoRendered(long timeMs, long pts) {
            //call back when video redering，pts is picture present time

        }
    };

    private IPlayer.OnLoadingStatusListener loadingStatusListener = new IPlayer.OnLoadingStatusListener() {
        @Override
        public void onLoadingBegin() {
            //call back when video is buffering， and call muti time.


            if (mPlayerEventListener != null){
                // Loading begin and loading progress both send code 701. Progress passes its first
                // argument as the extra, and loading end sends 702.
                mPlayerEventListener.onInfo(701, 0);
            }
        }

        @Override
        public void onLoadingProgress(int i, float v) {
            //call back when video buffer percent change.

            if (mPlayerEventListener != null){
                mPlayerEventListener.onInfo(701, i);
            }
        }

        @Override
        public void onLoadingEnd() {
            //call back when end buffering，and play video.

            if (mPlayerEventListener != null){
                mPlayerEventListener.onInfo(702, 0);
            }
        }
    };

    private IPlayer.OnRenderingStartListener renderingStartListener = new IPlayer.OnRenderingStartListener() {
        @Override
        public void onRenderingStart() {
            //call back on rendering start

        }
    };

    private AliPlayer.OnVerifyTimeExpireCallback verifyTimeExpireCallback = new AliPlayer.OnVerifyTimeExpireCallback() {
        @Override
        public AliPlayer.Status onVerifyAuth(VidAuth auth) {
            return null;
        }

        @Override
        public AliPlayer.Status onVerifySts(StsInfo info) {
            return null;
        }
    };

    private IPlayer. OnStateChangedListener stateChangedListener = new IPlayer. OnStateChangedListener() {
        @Override
        public void onStateChanged(int newState) {

            Log.e("Roshine", "当前播放器状态改变:" + newState);

            // Cached before the listener check, so isPlaying stays current even when no listener
            // is attached. Only state 3 is also forwarded, as info code 3.
            mPlayState = newState;
            if (mPlayerEventListener == null){
                return;
            }
            if (3 == newState) {
                //此时顺带模拟出视频渲染完成的状态
                mPlayerEventListener.onInfo(3, 0);
            }
        }
    };

    private IPlayer. OnVideoSizeChangedListener videoSizeChangeListener = new IPlayer. OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {

            // Cached first so getVideoWidth and getVideoHeight match what the listener receives.
            mVideoWidth = width;
            mVideoHeight = height;
            if (mPlayerEventListener !=null){
                mPlayerEventListener.onVideoSizeChanged(width,height);
            }
        }
    };

    public void setCacheConfig(CacheConfig cacheConfig) {
        // A null config or a missing player makes this a no-op.
        if (cacheConfig != null && mInternalPlayer != null) {
            mInternalPlayer.setCacheConfig(cacheConfig);
        }
    }

    //是否开启硬解
    public void setEnableHardwareDecoder(boolean isEnable) {
        if (mInternalPlayer != null) {
            mInternalPlayer.enableHardwareDecoder(isEnable);
        }
    }

    //播放器的镜像设置
    public void setRenderMirrorMode(IPlayer.MirrorMode mirrorMode) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setMirrorMode(mirrorMode);
        }
    }

    //渲染带下的模式设置，拉伸、截取等
    public void setScaleModel(IPlayer.ScaleMode mode) {
        if (mInternalPlayer != null) {
            mInternalPlayer.setScaleMode(mode);
        }
    }

    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        //播放器Info事件，参考IPlayer.OnInfoListener
        if (mPlayerEventListener != null) {
            // Every event is forwarded with its numeric code and extra value. Then three codes
            // update the cached download speed, buffered position and play position. A position
            // event therefore replaces any target that seekTo stored.
            mPlayerEventListener.onInfo(infoBean.getCode().getValue(), infoBean.getExtraValue());
        }
        if (infoBean.getCode() == InfoCode.CurrentDownloadSpeed) {
            //网速
            netSpeedLong = infoBean.getExtraValue();
        }else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            //缓冲位置
            mVideoBufferedPosition = infoBean.getExtraValue();
        }else if (infoBean.getCode() == InfoCode.CurrentPosition) {
            //当前播放位置
            mCurrentPosition = infoBean.getExtraValue();
        }
    }

    public long getNetSpeed() {
        return netSpeedLong;
    }

    /**
     * Final, so subclasses cannot change how the prepared event reaches mPlayerEventListener.
     */
    protected final void notifyOnPrepared() {
        if (mPlayerEventListener != null) {
            mPlayerEventListener.onPrepared();
        }
    }

    public String getDataSource(){
        // Returns null after reset or release.
        return mDataSource;
    }

}
