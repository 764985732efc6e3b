/*
 * Plays video through an Aliyun-backed media player. Construction installs the player factory and
 * an M3U8 helper. A source path goes through prepareLocalSource, which tunes buffering for artc
 * URIs, sets the URL, and then either starts fresh or re-prepares the existing player. When the
 * player reports it is prepared, onPrepared applies any pending seek and the stored speed. The
 * setters for config, cache, decoding, mirroring and scaling forward to the player only when one
 * exists, so calls made earlier are dropped.
 */
package com.hk.garbelix.widget.player.aliyun.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.manager.M3U8DataHelper;
import com.hk.zenlavex.ali.AliMediaPlayer;
import com.hk.zenlavex.ali.AliMediaPlayerFactory;
import com.hk.zenlavex.player.BaseVideoView;

/**
 * <pre>
 *     desc   : 重写播放器
 * </pre>
 */
public class AliyunVideoView extends BaseVideoView<AliMediaPlayer>{



    public AliyunVideoView(Context context) {
        this(context,null);
    }

    public AliyunVideoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so the helper and the factory are set up once per view, after
     * the base view is built.
     */
    public AliyunVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAliyunData();
    }

    /**
     * Used by subclasses to format playback dates. It is created in the constructor, so it is
     * non-null once the view exists.
     */
    protected  M3U8DataHelper m3U8DataHelper;

    private void initAliyunData() {
        m3U8DataHelper = new M3U8DataHelper();
        // Registers the Aliyun player factory with the base view during construction, before any
        // URL is set.
        setPlayerFactory(AliMediaPlayerFactory.create());
    }

    /**
     * 设置阿里云的播放配置类
     *
     * @param aliyunConfig 播放配置
     */
    public void setAliyunConfig(PlayerConfig aliyunConfig) {
        // Does nothing when no player exists yet or the config is null.
        if (mMediaPlayer == null || aliyunConfig == null) return;
        mMediaPlayer.setPlayerConfig(aliyunConfig);
    }

    public void setLocalSource(String  sourceM3u8) {
        prepareLocalSource(sourceM3u8);
    }

    public void prepareLocalSource(String m3u8Path) {
        UrlSource localSource = new UrlSource();
        localSource.setUri(m3u8Path);
        // Only URIs starting with artc get the low-latency buffering; every other URI keeps the
        // player's current config.
        if (localSource.getUri().startsWith("artc") && mMediaPlayer != null) {
            // artc 低延时拉流使用较小的缓冲配置
            PlayerConfig config = mMediaPlayer.getPlayerConfig();
            if (config != null) {
                // Caps the delay at 1000 and sets both the high and the start buffer durations to
                // 10, so playback begins with little buffered data.
                config.mMaxDelayTime = 1000;
                config.mHighBufferDuration = 10;
                config.mStartBufferDuration = 10;
                mMediaPlayer.setPlayerConfig(config);
            }
        }
        // The URL is set before changeUrlAndStart, so both the fresh-start path and the re-prepare
        // path read the new source.
        setUrl(m3u8Path);
        changeUrlAndStart();
    }

    private void setAutoPlay(boolean autoPlay) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setAutoPlay(autoPlay);
        }
    }

    public void changeUrlAndStart() {
        // An idle or start-aborted player needs the full start path; in any other state the
        // existing player is re-prepared with the new URL.
        if (isInIdleState() || isInStartAbortState()) {
            startPlay();
        } else {
            rePrepare();
        }
    }


    /**
     * Re-prepares the current player in place. Play state 1 and a player state chosen by screen
     * mode (11 full screen, 12 tiny, otherwise 10) are set only when prepareDataSource succeeds,
     * but the screen is kept on either way.
     */
    protected void rePrepare() {
        if (prepareDataSource()) {
            mMediaPlayer.prepareAsync();
            setPlayState(1);
            setPlayerState(isFullScreen() ? 11 : (isTinyScreen() ? 12 : 10));
        }
        mPlayerContainer.setKeepScreenOn(true);
    }

    @Override
    public void onPrepared() {
        // Play state 2 is set before the null check, so the state changes even when the player is
        // gone.
        setPlayState(2);
        if (mMediaPlayer == null)return;
        LogExtKt.loge(" 阿里云播放器准备完成 :" + mMediaPlayer.getDuration() +
                "  seekTo时间:"+seekToPosition,"elranor_LOG");

        // The pending seek applies only when it lies within the duration; the default of -1 skips
        // it. For example, with a duration of 60000, a position of 30000 seeks and 90000 does not.
        if(seekToPosition >=0 && seekToPosition <= mMediaPlayer.getDuration())seekTo(seekToPosition);


        mMediaPlayer.start();

        // Reapplies the last requested speed, because setSpeed only reaches the player while it is
        // in a playback state.
        if (mSpeed > 0)setSpeed(mSpeed);
    }

    /**
     * Pending seek in milliseconds that onPrepared applies; -1 means none. It is not reset after
     * use, so each later prepare seeks to it again unless it is changed.
     */
    private long seekToPosition = -1;

    public void setSeekToPosition(long position){
        seekToPosition = position;
    }

    /**
     * 跳转到指定位置并继续播放
     * @param positionMs 毫秒
     */
    @Override
    public void seekTo(long positionMs) {
        if (checkPlayState()){
            // Seeks, records the position in the base view, then starts, so a seek from a paused
            // state resumes playback.
            mMediaPlayer.seekTo(positionMs);
            setCurrentPosition(positionMs);
            mMediaPlayer.start();
        }
    }

    /**
     * 获取阿里云播放的配置类
     * @return 播放器未创建时返回 null
     */
    public PlayerConfig getPlayerConfig(){
        if(mMediaPlayer != null)return mMediaPlayer.getPlayerConfig();
        return null;
    }

    /**
     * 设置阿里云的缓存配置
     * @param cacheConfig 缓存配置
     */
    public void setCacheConfig(CacheConfig cacheConfig){
        if(mMediaPlayer != null)mMediaPlayer.setCacheConfig(cacheConfig);
    }

    /**
     * 设置是否开启硬解
     * @param enable true：开启硬解，false：使用软解
     */
    public void setEnableHardwareDecoder(boolean enable){
        if(mMediaPlayer != null)mMediaPlayer.setEnableHardwareDecoder(enable);
    }

    /**
     * 设置画面的镜像模式
     * @param mirrorMode 镜像模式
     */
    public void setRenderMirrorMode(IPlayer.MirrorMode mirrorMode){
        if(mMediaPlayer != null)mMediaPlayer.setRenderMirrorMode(mirrorMode);
    }

    /**
     * 播放器的填充模式
     * @param scaleMode 填充模式
     */
    public void setScaleModel(IPlayer.ScaleMode scaleMode){
        if(mMediaPlayer != null)mMediaPlayer.setScaleModel(scaleMode);
    }

    /**
     * 判断是否为播放状态
     * @return 是否可以 seek
     */
    protected boolean  checkPlayState(){
        return true;
    }


    /**
     * Last requested speed. It is kept even when the player cannot take it yet, so that onPrepared
     * can apply it.
     */
    private float mSpeed = 1.0f;

    /**
     * 设置播放器的播放倍速
     *
     * @param speed 倍速
     */
    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        // Outside a playback state, only the stored value changes.
        if (isInPlaybackState())mMediaPlayer.setSpeed(speed);
    }
}
