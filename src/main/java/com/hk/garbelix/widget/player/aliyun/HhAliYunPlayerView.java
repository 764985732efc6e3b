/*
 * Plays recorded playback through an Aliyun render view by mapping a wall-clock time onto a signed
 * M3U8 file and an offset inside it. setAlarM3u8Data indexes a day's video list by time.
 * setCurrentData then looks up the file for a time, signs its path, prepares it with auto-play and
 * seeks to the offset. The offset comes from getEmptyTimeNew or getEmptyTimeNewNew, which subtract
 * recording gaps and store the skipped seconds in emttyTime. Player callbacks feed state, position
 * and completion back into this view: position ticks are turned back into wall-clock strings, and
 * completion moves on to the next time the helper returns.
 */
package com.hk.garbelix.widget.player.aliyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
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
import com.cicada.player.utils.Logger;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.bean.wb.VideoListRsp;
import com.hk.garbelix.manager.M3U8DataHelper;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.oss.OssHelper;
import com.hk.garbelix.util.s3.AwsS3Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 将阿里云的视频播放源打开
 *
 */

public class HhAliYunPlayerView extends RelativeLayout {

    /**
     * Captured when the player reports prepared; it is also the key that marks a source as fully
     * loaded in hasLoadEnd.
     */
    private MediaInfo mAliyunMediaInfo;
    private AliyunRenderView mAliyunRenderView;
    /**
     * Mirrors the SDK state code reported through the state listener; pause writes 5 directly when
     * it stops a source without a duration.
     */
    private int mPlayerState;

    private int mScreenBrightness;

    /**
     * Read from the player on prepare; start and pause treat a value of zero or less as a source
     * with no known length.
     */
    private long mSourceDuration;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;

    private OnVideoComplete onVideoComplete;

    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener onPlayStateBtnClickListener) {
        this.onPlayStateBtnClickListener = onPlayStateBtnClickListener;
    }

    public void setOnVideoComplete(OnVideoComplete onVideoComplete) {
        this.onVideoComplete = onVideoComplete;
    }

    public interface OnPlayStateBtnClickListener {
        void noVideoUrl(boolean noUrl);     //没有拿到视频地址

        void currentPostionCallBack(String date);

        void onRenderingStart();

        void onPrePareCallBack();

        void onPlayBtnClick(int playStatus);
    }

    public interface OnVideoComplete {
        void videoComplete(String currentM3u8);
    }

    /**
     * Holds its own copy of the last list passed to setAlarM3u8Data; the offset methods search it
     * for the item matching a time.
     */
    private List<VideoListRsp.VideoDataListRsp> rspList;        // 一天的所有视频地址
    private IPlayer.OnErrorListener mOutErrorListener = null;
    private IPlayer.OnTrackReadyListener mOutOnTrackReadyListener;

    private Context context;

    private M3U8DataHelper m3U8DataHelper;

    public HhAliYunPlayerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HhAliYunPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public HhAliYunPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();

    }


    /**
     * The helper must exist before the player is built, because player callbacks such as
     * completion use it.
     */
    private void initView() {
        m3U8DataHelper = new M3U8DataHelper();
        initAliVcPlayer();
    }

    /**
     * 以下都是阿里播放源的功能
     */
    public void setPlayerConfig(PlayerConfig playerConfig) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setPlayerConfig(playerConfig);
        }
    }
    public void setMute(boolean isMute){
        if(mAliyunRenderView!=null){
            mAliyunRenderView.setMute(isMute);
        }
    }
    public PlayerConfig getPlayerConfig() {
        if (mAliyunRenderView != null) {
            return mAliyunRenderView.getPlayerConfig();
        }
        return null;
    }

    public void setCacheConfig(CacheConfig cacheConfig) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setCacheConfig(cacheConfig);
        }
    }

    public void enableNativeLog() {
        Logger.getInstance(getContext()).enableConsoleLog(true);
        Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_DEBUG);
    }

    public void setScreenBrightness(int screenBrightness) {
        this.mScreenBrightness = screenBrightness;
    }

    public void setScaleOutModel(IPlayer.ScaleMode scaleMode) {
        mAliyunRenderView.setScaleModel(scaleMode);
    }

    /**
     * Builds the render view once, fills this layout with it, and routes every player callback
     * back into this view or its listeners.
     */
    private void initAliVcPlayer() {
        mAliyunRenderView = new AliyunRenderView(getContext());
        addSubView(mAliyunRenderView);
        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        //控制画面的真实比例
        mAliyunRenderView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mAliyunRenderView.setOnPreparedListener(() -> sourceVideoPlayerPrepared());
        mAliyunRenderView.setOnErrorListener(errorInfo -> {
            LogExtKt.loge("播放器出错 setOnErrorListener " +
                    errorInfo.getMsg() + " " + errorInfo.getCode().getValue() + " " + errorInfo.getExtra(), "player_LOG");
            // Only an audio decode error triggers a retry; all errors are still forwarded to the
            // outside listener afterwards.
            if (errorInfo.getCode().getValue() == ErrorCode.ERROR_DECODE_AUDIO.getValue()) {
                reTry();
            }
            if (mOutErrorListener != null) {
                mOutErrorListener.onError(errorInfo);
            }

        });
        // These listener classes hold the view weakly, so the listener the player keeps does not
        // keep this view reachable.
        mAliyunRenderView.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(this));
        mAliyunRenderView.setOnTrackReadyListenenr(info -> {
            if (mOutOnTrackReadyListener != null) {
                mOutOnTrackReadyListener.onTrackReady(info);
            }
        });
        mAliyunRenderView.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        mAliyunRenderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogExtKt.loge("当前播放地址已经完成播放 currentM3u8: " + currentM3u8 + "\n" + "播放crrentDate: " + crrentDate, "player_LOG");


                // When one M3U8 ends, playback continues with whatever time the helper gives as
                // next; an empty result shows the day-finished toast instead.
                playNextVideo();
            }
        });
        mAliyunRenderView.setOnInfoListener(new VideoPlayerInfoListener(this));
        mAliyunRenderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                //第一帧渲染完毕、可以用来隐藏cover等，达到无缝播放
                Log.e("info", "=======================onRenderingStart");
                // Reported to the outside so it can hide covers once the first frame is drawn.
                if (onPlayStateBtnClickListener != null)
                    onPlayStateBtnClickListener.onRenderingStart();
            }
        });
        mAliyunRenderView.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                //清晰度切换成功
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                //清晰度切换失败
            }
        });
        mAliyunRenderView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogExtKt.loge("播放器回掉事件： onSeekComplete", "player_LOG");
                // A finished seek reuses the first-frame callback, so the UI treats a seek the
                // same way as a fresh render start.
                if (onPlayStateBtnClickListener != null)
                    onPlayStateBtnClickListener.onRenderingStart();
            }
        });
        mAliyunRenderView.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {
                //截屏的bitmap对象
            }
        });
        mAliyunRenderView.setOnSeiDataListener(new IPlayer.OnSeiDataListener() {
            @Override
            public void onSeiData(int type, byte[] data) {
                //当直播流有sei supplemental enhanced information的信令时，播放器会抛出该回调
            }
        });
        //鉴权过期会回调该接口
        mAliyunRenderView.setOnVerifyTimeExpireCallback(new AliPlayer.OnVerifyTimeExpireCallback() {
            @Override
            public AliPlayer.Status onVerifySts(StsInfo stsInfo) {
                return null;
            }

            @Override
            public AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
                return null;
            }
        });
    }

    /**
     * Both are in seconds and are reset by each offset calculation. emttyTime is the time inside
     * the file's span that was not recorded before the seek point; position ticks add it back to
     * get wall-clock time.
     */
    private long diffTime;
    private long emttyTime;

    /**
     * Converts the player's millisecond position into a wall-clock string. The base of crrentDate,
     * plus the position, plus the skipped gap time gives the stamp. Example: base 900000 ms,
     * position 680000 ms and emttyTime 220 s give 900000 + 680000 + 220000 = 1800000.
     */
    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            // Cached in whole seconds for reTry and setForward.
            mCurrentPosition = (int) (infoBean.getExtraValue() / 1000);
            long stamp = DateUtil.getCurrent(crrentDate, DateUtil.DATE_FOMAT_6) + infoBean.getExtraValue() + emttyTime * 1000;
            String currentPosition1 = DateUtil.stampToDate(DateUtil.getCurrent(crrentDate, DateUtil.DATE_FOMAT_6) + infoBean.getExtraValue() + emttyTime * 1000, DateUtil.DATE_FOMAT);
            String currentPosition = DateUtil.stampToDate(stamp, DateUtil.DATE_FOMAT);
            if (onPlayStateBtnClickListener != null)
                onPlayStateBtnClickListener.currentPostionCallBack(currentPosition);
        }
    }

    private void sourceVideoPlayerStateChanged(int newState) {
        mPlayerState = newState;
    }

    private void sourceVideoPlayerLoadingBegin() {
    }

    private void sourceVideoPlayerLoadingProgress(int percent) {

    }


    private void sourceVideoPlayerLoadingEnd() {
        // Marks the current media as fully loaded; stop only halts the player for media present in
        // this map.
        hasLoadEnd.put(mAliyunMediaInfo, true);
    }

    private Map<MediaInfo, Boolean> hasLoadEnd = new HashMap<>();

    public void setEnableHardwareDecoder(boolean enable) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.enableHardwareDecoder(enable);
        }
    }


    public void setRenderMirrorMode(IPlayer.MirrorMode mirrorMode) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setMirrorMode(mirrorMode);
        }
    }

    /**
     * Last reported playback position in seconds, reset to 0 by stop.
     */
    private int mCurrentPosition;

    /**
     * Duration and media info are only valid after prepare, so they are captured here rather than
     * when the source is set.
     */
    private void sourceVideoPlayerPrepared() {
        if (mAliyunRenderView == null) {
            return;
        }
        mAliyunMediaInfo = mAliyunRenderView.getMediaInfo();
        mSourceDuration = mAliyunRenderView.getDuration();
        if (onPlayStateBtnClickListener != null)
            onPlayStateBtnClickListener.onPrePareCallBack();
    }

    private void addSubView(View view) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(view, params);
    }

    /**
     * Unsigned object path of the file being played; setCurrentData compares against it so the
     * same file is not signed and prepared again.
     */
    private String currentM3u8;

    /**
     * Prepares right away; whether it plays then depends on the auto-play setting.
     */
    public void setDataSource(UrlSource urlSource) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setDataSource(urlSource);
            mAliyunRenderView.prepare();
        }
    }

    /**
     * Returns 0 until a prepared source has supplied media info.
     */
    private int getDuration() {
        if (mAliyunMediaInfo == null) {
            return 0;
        } else {
            return mAliyunMediaInfo.getDuration();
        }
    }

    /**
     * A source with a known length is simply started. Without one, a stopped player (state 5) must
     * be prepared again, because pause stops such sources instead of pausing them.
     */
    public void start() {

        if (mAliyunRenderView == null) {
            return;
        }
        if (mSourceDuration > 0) {
            mAliyunRenderView.start();

        } else {
            // 5: 已停止
            if (mPlayerState == 5) {
                mAliyunRenderView.prepare();
            } else {
                mAliyunRenderView.start();

            }
        }
    }

    /**
     * Toggles between playing and paused; states outside those listed, such as 0 or 1, change
     * nothing but are still reported.
     */
    public void switchPlayerState() {
        // 3: 播放中, 4: 已暂停, 2: 已准备, 5: 已停止
        if (mPlayerState == 3) {
            pause();
        } else if (mPlayerState == 4
                || mPlayerState == 2
                || mPlayerState == 5) {
            start();
        }
        // Reports whatever mPlayerState holds right after the call; apart from pause's stop
        // branch, the value only changes when the state listener fires.
        if (onPlayStateBtnClickListener != null)
            onPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
    }

    public void pause() {
        if (mAliyunRenderView == null) {
            return;
        }
        // Only a playing or prepared player is acted on; other states are left alone.
        if (mPlayerState == 3 || mPlayerState == 2) {
            if (mSourceDuration > 0) {
                mAliyunRenderView.pause();
            } else {
                // A source with no duration cannot be paused, so it is stopped and the state set
                // here so start knows to prepare again.
                mPlayerState = 5;
                mAliyunRenderView.stop();
            }
        }
    }

    /**
     * Halts the player only if the current media has reported loading end; otherwise only the
     * position is cleared.
     */
    private void stop() {
        mCurrentPosition = 0;
        Boolean hasLoadCompleted = null;
        if (mAliyunRenderView != null && hasLoadEnd != null) {
            MediaInfo mediaInfo = mAliyunRenderView.getMediaInfo();
            hasLoadCompleted = hasLoadEnd.get(mediaInfo);
        }
        if (mAliyunRenderView != null && hasLoadCompleted != null) {
            mPlayerState = 5;
            mAliyunRenderView.stop();
        }
    }

    public void clearFrameWhenStop(boolean isClear) {
        if (mAliyunRenderView != null) {
            PlayerConfig playerConfig = mAliyunRenderView.getPlayerConfig();
            // The config is changed on a fetched object and then written back, so the setting
            // takes effect through setPlayerConfig.
            playerConfig.mClearFrameWhenStop = isClear;
            mAliyunRenderView.setPlayerConfig(playerConfig);
        }
    }


    public void setAutoPlay(boolean isAutoMode) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setAutoPlay(isAutoMode);
        }
    }

    /**
     * Stops before release; after this the render view is null, and the null-checked methods
     * become no-ops.
     */
    public void onDestroy() {
        stop();
        if (mAliyunRenderView != null) {
            mAliyunRenderView.release();
            mAliyunRenderView = null;
        }

    }


    public void setLocalSource(UrlSource urlSource) {
        if (mAliyunRenderView == null) {
            return;
        }
        // clearAllSource has an empty body, so this goes straight to preparing the new source.
        clearAllSource();
        prepareLocalSource(urlSource);
    }

    /**
     * Base date string for the current file; it is parsed with DATE_FOMAT_6 to turn player
     * positions back into wall-clock time.
     */
    private String crrentDate;

    public void setLocalSource(String m3u8Data) {
        if (TextUtils.isEmpty(m3u8Data)) {
            return;
        }
        if (mAliyunRenderView == null) {
            return;
        }

        // The date base is taken from the URL itself, unlike setCurrentData, which takes it from
        // the helper.
        crrentDate = getCurrentDate(m3u8Data);
        clearAllSource();
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(m3u8Data);


        prepareLocalSource(urlSource);
    }

    private String getCurrentDate(String m3u8Data) {
        if (TextUtils.isEmpty(m3u8Data)) {
            return "";
        }
        if (m3u8Data.contains("?")) {
            m3u8Data = m3u8Data.substring(0, m3u8Data.indexOf("?"));
            String[] m3u8Splits = m3u8Data.split("/");
            if (m3u8Splits.length == 10) {
                return m3u8Splits[8];
            }
            return "";
        }
        return "";
    }


    private void clearAllSource() {
    }

    private void prepareLocalSource(UrlSource urlSource) {
        // URIs starting with "artc" get a low-delay, small-buffer config before preparing; other
        // URIs keep the current config.
        if (urlSource != null && urlSource.getUri().startsWith("artc")) {
            PlayerConfig engineConfig = mAliyunRenderView.getPlayerConfig();
            engineConfig.mMaxDelayTime = 1000; // max delay 1000 ms
            engineConfig.mHighBufferDuration = 10; // set high buffer duration for live play
            engineConfig.mStartBufferDuration = 10; // set start buffer duration for live play
            mAliyunRenderView.setPlayerConfig(engineConfig);
        }
        // Auto-play lets prepare start playback without a separate start call, so callers can seek
        // right after setting the source.
        mAliyunRenderView.setAutoPlay(true); // 准备后开始播放
        mAliyunRenderView.setDataSource(urlSource);
        mAliyunRenderView.prepare();
    }

    /**
     * The time is in seconds; the helper multiplies by 1000 for the player.
     */
    public void seekTo(long time) {
        if (mAliyunRenderView == null) {
            return;
        }

        realySeekToFunction(time);


    }

    private void realySeekToFunction(long currentPosition) {

        // Inaccurate mode jumps to a nearby key frame, so the position can differ slightly from
        // the requested second.
        mAliyunRenderView.seekTo(currentPosition * 1000, IPlayer.SeekMode.Inaccurate);

        mAliyunRenderView.start();

    }

    public float getSpeed() {
        if (mAliyunRenderView != null)
            return mAliyunRenderView.getSpeed();
        return 0;
    }

    /**
     * The int overload also resets speed to 1x; reTry reaches it because it passes the int
     * mCurrentPosition, while seekTo's long argument selects the other overload.
     */
    private void realySeekToFunction(int currentPosition) {

        mAliyunRenderView.seekTo(currentPosition * 1000, IPlayer.SeekMode.Inaccurate);
        mAliyunRenderView.setSpeed(1f);
        mAliyunRenderView.start();

    }

    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * The position is read before prepare, which replaces the source state, and playback then
     * resumes near that second at normal speed.
     */
    public void reTry() {
        int currentPostition = mCurrentPosition;
        if (mAliyunRenderView != null) {
            mAliyunRenderView.prepare();
            realySeekToFunction(currentPostition);
        }
    }

    /**
     * mapVideoData maps a formatted date key to an object path for OSS devices; awsVideoData maps
     * an item's first "start-end" time slot to its path for other devices.
     */
    private Map<String, String> mapVideoData = new HashMap<>();
    private Map<String, String> awsVideoData = new HashMap<>();

    /**
     * Replaces the stored list and rebuilds both maps; an empty list clears rspList but returns
     * before the maps are cleared.
     */
    public void setAlarM3u8Data(List<VideoListRsp.VideoDataListRsp> rspList) {
        LogExtKt.loge("设置播放器的播放源列表 setAlarM3u8Data " + rspList.size() + "\n" + (rspList.isEmpty() ? "" : rspList.get(0).toString()),"player_LOG");
        if (this.rspList != null) {
            this.rspList.clear();
        } else {
            this.rspList = new ArrayList<>();
        }
        this.rspList.addAll(rspList);
        if (rspList == null || rspList.size() == 0) {

            return;
        }
        mapVideoData.clear();
        awsVideoData.clear();
        for (VideoListRsp.VideoDataListRsp rsp : rspList) {
            String formatData = "";
            String m3u8Str1;
            // Both branches strip the OSS endpoint prefix from the URL, leaving a relative object
            // path used later for signing.
            if (AwsS3Util.INSTANCE.isOssDevice()) {
                String m3u8Temp1 = rsp.getVideoM3u8().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
                m3u8Str1 = m3u8Temp1;
                String[] m3u8Splits1 = m3u8Str1.split("/");
                // For OSS devices, a path of exactly eight parts is also stored under its seventh
                // part.
                if (m3u8Splits1 != null && m3u8Splits1.length == 8) {
                    mapVideoData.put(m3u8Splits1[6], m3u8Str1);
                }
            } else {
                String m3u8Temp1 = rsp.getVideoM3u8().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
                m3u8Str1 = m3u8Temp1;
                // Requires each item to have at least one time slot; only the first slot is used
                // as the key.
                awsVideoData.put(rsp.getTimeSlot().get(0), m3u8Str1);
                String[] m3u8Splits1 = m3u8Str1.split("/");
                if (m3u8Splits1 != null && m3u8Splits1.length == 6) {
                    // The file name in the sixth part, up to its first dot, is parsed as a
                    // millisecond stamp and formatted as the key. Example: "12345.m3u8" gives
                    // 12345.
                    formatData = DateUtil.stampToDate(Long.parseLong(m3u8Splits1[5].substring(0, m3u8Splits1[5].indexOf("."))), DateUtil.DATE_FOMAT_6);
                    Log.e("info", "===================m3u8Str " + m3u8Splits1[5].substring(0, m3u8Splits1[5].indexOf(".")) + " " + formatData);
                }
            }
            // Runs for every item, so in the OSS branch, where formatData stays "", each path
            // overwrites the one under the empty key.
            mapVideoData.put(formatData, m3u8Str1);
        }


    }

    /**
     * Returns the field itself, so callers see later rebuilds.
     */
    public Map<String, String> getM3u8Date() {
        return mapVideoData;
    }


    /**
     * 设置当前年月日
     * 要加载 小时分钟秒
     */
    public void setCurrentData(String currentData) {
        LogExtKt.loge("setCurrentData：  播放当前的日期： " + currentData, "player_LOG");
        // formatData is the lookup key for OSS devices; crrentDate becomes the base used to turn
        // positions back into wall-clock time.
        String formatData = m3U8DataHelper.getFormatData(currentData);
        crrentDate = m3U8DataHelper.getFormatBaseData(currentData);
        if (mapVideoData != null) {
            String url;
            if (AwsS3Util.INSTANCE.isOssDevice()) {
                url = mapVideoData.get(formatData);
            } else {
                url = getUrlByTime(currentData);
            }

            LogExtKt.loge("播放地址： " + url, "player_LOG");
            if (!TextUtils.isEmpty(url)) {
                // A new file is signed and prepared only when the path differs from the one
                // already loaded; the same file just gets a new seek below.
                if (TextUtils.isEmpty(currentM3u8) || !currentM3u8.equals(url)) {
                    String m3u8Str = OssHelper.getSigner(PreferenceUtil.getBucketname(), url, PreferenceUtil.getExpireation());
                    LogExtKt.loge("主播放器  当前时段的播放地址 url：  " + m3u8Str, "player_LOG");
                    currentM3u8 = url;
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(m3u8Str);
                    setLocalSource(urlSource);
                }
                // The offset method also resets emttyTime, which the position callback relies on,
                // so this must run for every call, not only when the file changes.
                long mapKey = 0l;
                if (AwsS3Util.INSTANCE.isOssDevice()) {
                    mapKey = getEmptyTimeNew(currentData);
                } else {
                    mapKey = getEmptyTimeNewNew(currentData);
                }
                LogExtKt.loge("setCurrentData：  播放当前的日期： " + currentData + " " + formatData + " position " + mapKey, "player_LOG");
                seekTo(mapKey);
            }


        }

    }

    /**
     * Searches slots in HashMap order with 1000 ms of slack at each end. Example: key
     * "1000000-1600000" matches a position of 1600800 but not 1601500. With no match it returns
     * "", and setCurrentData then does nothing.
     */
    private String getUrlByTime(String currentData) {
        if (awsVideoData != null) {
            for (Map.Entry<String, String> map : awsVideoData.entrySet()) {
                String key = map.getKey();
                String value = map.getValue();
                String[] split = key.split("-");
                long position = DateUtil.getCurrent(currentData, DateUtil.DATE_FOMAT);
                LogExtKt.loge("getUrlByTime：  播放当前的日期：2  " + key + " position " + position + " " + awsVideoData.size(), "player_LOG");

                if (Long.parseLong(split[0]) - 1000 <= position && Long.parseLong(split[1]) + 1000 >= position) {
                    LogExtKt.loge("getUrlByTime：  播放当前的日期：1 " + key + " position " + position, "player_LOG");
                    return value;
                }
            }
        }
        return "";
    }


    /**
     * Called on completion; it advances from crrentDate, which the last setCurrentData or
     * setLocalSource call set.
     */
    private void playNextVideo() {
        String currentDate = m3U8DataHelper.getNestPlayCurrentData(crrentDate);
        if (currentDate.isEmpty()) {
            ToastUtil.showToast(context, "当日回放已经播放完成");
        } else {

            setCurrentData(currentDate);
        }
    }


    /**
     * Used for OSS devices: the item is found by its URL containing the helper's format key, and
     * the result is the playback offset in seconds inside that file.
     */
    private long getEmptyTimeNew(String currentData) {
        diffTime = 0;
        emttyTime = 0;

        long timeTemp = 0;                                  //在当前m3u8文件中的播放位置（秒）

        String keyContains = m3U8DataHelper.getFormatData(currentData);     //m3u8文件后缀格式

        VideoListRsp.VideoDataListRsp rspData = null;

        if (rspList != null && rspList.size() != 0) {

            for (VideoListRsp.VideoDataListRsp rsp : rspList) {     //查找对应的日期
                if (rsp.getVideoM3u8().contains(keyContains)) {
                    rspData = rsp;
                    break;
                }
            }
        }

        //当前视频的起始时间
        long fileStartStamp = DateUtil.dateToStamp(m3U8DataHelper.getFormatBaseData(currentData), DateUtil.DATE_FOMAT_6);

        //当前需要播放的时间
        long seekToStamp = DateUtil.dateToStamp(currentData, DateUtil.DATE_FOMAT) + 999;

        //拿到当前播放地址的timeSlot
        if (rspData != null) {
            // Keeps the slots starting no later than 3 s after the seek point, so slots entirely
            // after the target do not affect the offset.
            List<String> timeStr = new ArrayList<>();
            if (rspData.getTimeSlot() != null && rspData.getTimeSlot().size() != 0)
                for (String s : rspData.getTimeSlot()) {
                    if (!TextUtils.isEmpty(s)) {
                        if (seekToStamp + 3000 >= Long.parseLong(s.split("-")[0])) {
                            timeStr.add(s);
                        }
                    }
                }

            // Example: slots 1000000-1600000 and 1720000-2000000, seek stamp 1800999 and file
            // start 900000. Then timeTemp = 800 - 120 = 680, diffTime = 100 and emttyTime = 900 -
            // 680 = 220.
            long firstSlotStamp = 0;
            if (timeStr.size() != 0) {
                String str = timeStr.get(0);
                String[] split = str.split("-");
                if (seekToStamp + 3000 >= Long.parseLong(split[0])) {
                    firstSlotStamp = Long.parseLong(split[0]);
                    LogExtKt.loge(" 第一个起始时间戳的：" + 0, "player_LOG");
                    timeTemp = (seekToStamp - Long.parseLong(split[0])) / 1000;
                    LogExtKt.loge("1 该m3u8文件中的我们选择的时间戳 距离第一个起始时间戳的总时间： " + timeTemp, "player_LOG");

                    if (timeStr.size() > 1) {
                        //减去各时间段之间的空隙
                        for (int i = 1; i < timeStr.size(); i++) {
                            String prevSlot = timeStr.get(i - 1);
                            String[] prevBounds = prevSlot.split("-");
                            String slot = timeStr.get(i);
                            String[] bounds = slot.split("-");
                            // Removes each recording gap between consecutive kept slots. For
                            // example, if one slot ends at 10:10:00 and the next starts at
                            // 10:12:00, 120 s is subtracted. This runs only when more than one
                            // slot is kept.
                            timeTemp -= (Long.parseLong(bounds[0]) - Long.parseLong(prevBounds[1])) / 1000;
                        }
                    }

                }

            } else {
                // With no slot at or before the target, the file start is used, so diffTime
                // becomes 0 and the offset stays 0.
                firstSlotStamp = fileStartStamp;
            }

            //先计算前面空闲位置
            diffTime = (firstSlotStamp - fileStartStamp) / 1000;
            LogExtKt.loge("diffTime: " + diffTime, "player_LOG");
            //计算后面空余的时间
            emttyTime = (seekToStamp - fileStartStamp) / 1000 - timeTemp;
            LogExtKt.loge("===================setOnCompletionListener timeTemp2 " + timeTemp + " " + currentData + " emttyTime " + emttyTime, "player_LOG");
        }
        // Returns 0 when no item matches, and emttyTime stays at its reset value of 0.
        return timeTemp;
    }

    /**
     * 要筛选时间段
     */
    private long getEmptyTimeNewNew(String currentData) {
        // Used for non-OSS devices. It matches the item whose first slot contains the target time
        // within 1000 ms, the same rule as getUrlByTime, then computes the offset and gaps the
        // same way as getEmptyTimeNew.
        diffTime = 0;
        emttyTime = 0;

        long timeTemp = 0;                                  //在当前m3u8文件中的播放位置（秒）

        VideoListRsp.VideoDataListRsp rspData = null;

        long position = DateUtil.getCurrent(currentData, DateUtil.DATE_FOMAT);

        if (rspList != null && rspList.size() != 0) {

            for (VideoListRsp.VideoDataListRsp rsp : rspList) {     //查找对应的m3u8地址
                // Each item must have a non-empty slot list whose first entry has the form
                // "start-end" with numeric bounds, or parsing throws.
                String firstSlot = rsp.getTimeSlot().get(0);
                String[] split = firstSlot.split("-");
                if (Long.parseLong(split[0]) - 1000 <= position && Long.parseLong(split[1]) + 1000 >= position) {
                    rspData = rsp;
                    break;
                }
            }
        }


        //当前视频的起始时间
        long fileStartStamp = DateUtil.dateToStamp(m3U8DataHelper.getFormatBaseData(currentData), DateUtil.DATE_FOMAT_6);

        //当前需要播放的时间
        long seekToStamp = DateUtil.dateToStamp(currentData, DateUtil.DATE_FOMAT) + 999;

        //拿到当前播放地址的timeSlot
        if (rspData != null) {
            List<String> timeStr = new ArrayList<>();
            if (rspData.getTimeSlot() != null && rspData.getTimeSlot().size() != 0)
                for (String s : rspData.getTimeSlot()) {
                    if (!TextUtils.isEmpty(s)) {
                        if (seekToStamp + 3000 >= Long.parseLong(s.split("-")[0])) {
                            timeStr.add(s);
                        }
                    }
                }

            long firstSlotStamp = 0;
            if (timeStr.size() != 0) {
                String str = timeStr.get(0);
                String[] split = str.split("-");
                if (seekToStamp + 3000 >= Long.parseLong(split[0])) {
                    firstSlotStamp = Long.parseLong(split[0]);
                    LogExtKt.loge(" 第一个起始时间戳的：" + 0, "player_LOG");
                    timeTemp = (seekToStamp - Long.parseLong(split[0])) / 1000;
                    LogExtKt.loge("2 该m3u8文件中的我们选择的时间戳 距离第一个起始时间戳的总时间： " + timeTemp, "player_LOG");

                    if (timeStr.size() > 1) {
                        //减去各时间段之间的空隙
                        for (int i = 1; i < timeStr.size(); i++) {
                            String prevSlot = timeStr.get(i - 1);
                            String[] prevBounds = prevSlot.split("-");
                            String slot = timeStr.get(i);
                            String[] bounds = slot.split("-");
                            timeTemp -= (Long.parseLong(bounds[0]) - Long.parseLong(prevBounds[1])) / 1000;
                        }
                    }

                }

            } else {
                firstSlotStamp = fileStartStamp;
            }

            //先计算前面空闲位置
            diffTime = (firstSlotStamp - fileStartStamp) / 1000;
            LogExtKt.loge("diffTime: " + diffTime, "player_LOG");
            //计算后面空余的时间
            emttyTime = (seekToStamp - fileStartStamp) / 1000 - timeTemp;
            LogExtKt.loge("===================setOnCompletionListener timeTemp2 " + timeTemp + " " + currentData + " emttyTime " + emttyTime, "player_LOG");
        }
        return timeTemp;
    }

    /**
     * 后退30秒
     */
    public void setBackReplay(String currentData) {
        // Goes back through setCurrentData rather than a plain seek, so moving before the current
        // file's start switches to the earlier file.
        long stamp = DateUtil.dateToStamp(currentData) - 30 *
                1000;
        setCurrentData(DateUtil.stampToDate(stamp));
    }

    /**
     * 快进30秒
     */
    public void setForward(String currentData) {
        // The quick relative seek is followed by a full lookup at the new time, which may load
        // another file and seek again.
        seekTo(mCurrentPosition + 30);
        long stamp = DateUtil.dateToStamp(currentData) + 30 * 1000;
        setCurrentData(DateUtil.stampToDate(stamp));

    }


    public void startNetWatch() {
    }
    //*************************************************内部类*********************************************************************
    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        /**
         * Held weakly so a listener kept by the player does not keep the view alive; callbacks
         * after collection are dropped.
         */
        private WeakReference<HhAliYunPlayerView> weakReference;

        public VideoPlayerStateChangedListener(HhAliYunPlayerView playerView) {
            weakReference = new WeakReference<>(playerView);
        }

        @Override
        public void onStateChanged(int newState) {
            HhAliYunPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerStateChanged(newState);
            }
        }
    }

    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {
        private WeakReference<HhAliYunPlayerView> weakReference;

        public VideoPlayerLoadingStatusListener(HhAliYunPlayerView playerView) {
            weakReference = new WeakReference<>(playerView);
        }

        @Override
        public void onLoadingBegin() {
            HhAliYunPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            HhAliYunPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            HhAliYunPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerLoadingEnd();
            }

        }
    }

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<HhAliYunPlayerView> weakReference;

        public VideoPlayerInfoListener(HhAliYunPlayerView playerView) {
            weakReference = new WeakReference<>(playerView);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            HhAliYunPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.sourceVideoPlayerInfo(infoBean);
            }
        }
    }

}
