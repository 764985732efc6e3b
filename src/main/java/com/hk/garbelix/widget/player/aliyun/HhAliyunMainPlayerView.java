/*
 * Plays a day of recorded m3u8 segments inside a RelativeLayout that hosts one AliyunRenderView,
 * addressing them by timestamp rather than by file. setAlarM3u8Data stores the segment list and
 * indexes it by a key cut from each object path. setCurrentData then maps a chosen timestamp to a
 * segment, loads its URL through OssHelper.getSigner only when the segment changes, and seeks to
 * the offset getEmptyTimeNew computes after removing recording gaps. Player callbacks reach
 * private handlers through weak-reference static listeners; they record state, position and media
 * info, and report a wall-clock time that adds back the gap total kept in emttyTime. On
 * completion, playNextVideo asks M3U8DataHelper for the next timestamp and feeds it back into
 * setCurrentData. Touches toggle an outer controller with a timed auto-hide, drag the view by its
 * margins, and swap it with a sibling when it is tapped at index 1.
 */
package com.hk.garbelix.widget.player.aliyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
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
import com.hk.garbelix.R;
import com.hk.garbelix.bean.wb.VideoListRsp;
import com.hk.garbelix.ext.ScreenUtilKt;
import com.hk.garbelix.manager.M3U8DataHelper;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DisplayUtils;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.oss.OssHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HhAliyunMainPlayerView extends RelativeLayout implements GestureDetector.OnGestureListener {

    /******** 阿里云播放器不同情况下的状态 **********/
    private MediaInfo mAliyunMediaInfo;
    /**
     * Created in initAliVcPlayer and set to null by onDestroy; most public methods return early
     * when it is null, so calls after destruction do nothing.
     */
    private AliyunRenderView mAliyunRenderView;
    /**
     * Read from the player on prepare; start and pause treat a value of zero or below specially:
     * start prepares a stopped player again instead of starting it, and pause stops instead of
     * pausing.
     */
    private long mSourceDuration;
    /**
     * Unsigned object path of the segment loaded by setCurrentData; comparing against it lets a
     * new timestamp inside the same segment seek without reloading.
     */
    private String currentM3u8;     // 当前播放的文件地址
    /**
     * Base date of the loaded segment; sourceVideoPlayerInfo uses it as the origin of the reported
     * time, and playNextVideo passes it to M3U8DataHelper to find the following segment.
     */
    private String crrentDate;       // 当前播放的日期

    /**
     * Whole seconds, from the CurrentPosition info value divided by 1000; reTry and setForward
     * seek relative to it.
     */
    private int mCurrentPosition;
    /**
     * Mirrors the last state from VideoPlayerStateChangedListener; pause also writes
     * IPlayer.stopped directly just before stopping the player.
     */
    private int mPlayerState;

    private int mScreenBrightness;

    /******** 回调相关 **********/
    private IPlayer.OnErrorListener mOutErrorListener = null;
    private IPlayer.OnTrackReadyListener mOutOnTrackReadyListener;

    /** 外层回调相关的 **/
    private OnVideoComplete onVideoComplete;

    /**
     * An entry is added when loading ends for the current MediaInfo; stop() only stops the player
     * when the current media info has an entry here.
     */
    private Map<MediaInfo, Boolean> hasLoadEnd = new HashMap<>();

    /** 界面的相关摆放 **/
    private Context mContext;
    private int parentHeight;
    private int screenWidth;

    /**
     * Copy of the list last passed to setAlarM3u8Data, searched by getEmptyTimeNew for the time
     * slots of the selected segment.
     */
    private List<VideoListRsp.VideoDataListRsp> rspList;  //视频数据的资源列表

    /**
     * Maps the seventh segment of each eight-part object path to the whole path with the endpoint
     * stripped; for "a/b/c/d/e/f/K/x.m3u8" the key is "K". With duplicate keys the later response
     * wins.
     */
    private Map<String,String> mapVideoData = new HashMap<>();


    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private M3U8DataHelper m3U8DataHelper;
    private GestureDetector mGestureDetector;

    private ShowHideInterface showHideInterface;

    /**
     * Total gap length in seconds set by getEmptyTimeNew; sourceVideoPlayerInfo adds it (times
     * 1000) so the displayed time skips the gaps the file doesn't contain.
     */
    private long emttyTime;


    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener onPlayStateBtnClickListener) {
        this.onPlayStateBtnClickListener = onPlayStateBtnClickListener;
    }

    /**
     * A null argument is ignored and the earlier listener is kept; one must be set before the
     * first touch, because onDown reaches handleVisibilityChanged, which calls it directly.
     */
    public void setShowHideInterfaceListener(ShowHideInterface showHideInterface){
        if(showHideInterface != null ){
            this.showHideInterface = showHideInterface;
        }
    }


    public interface ShowHideInterface{
        void show();
        void hide();
    }


    public void setOnVideoComplete(OnVideoComplete onVideoComplete) {
        this.onVideoComplete = onVideoComplete;
    }

    public HhAliyunMainPlayerView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public HhAliyunMainPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public HhAliyunMainPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }



    /**
     * Returning true from the touch listener makes this view consume every event, so all gestures
     * reach the GestureDetector; the player is built last, after the helper and detector exist.
     */
    private void initView() {
        screenWidth = ScreenUtilKt.getScreenWidth(getContext());
        m3U8DataHelper = new M3U8DataHelper();

        mGestureDetector = new GestureDetector(getContext(), this);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                return true;
            }
        });


        initAliVcPlayer();
    }

    public void startNetWatch() {
    }

    public void setPlayerConfig(PlayerConfig mPlayerConfig) {
        if (mAliyunRenderView!= null) {
            mAliyunRenderView.setPlayerConfig(mPlayerConfig);
        }
    }

    public void setMute(boolean enable) {
        if (mAliyunRenderView!= null) {
            mAliyunRenderView.setMute(enable);
        }
    }

    public PlayerConfig getPlayerConfig() {
        if (mAliyunRenderView!= null) {
            return mAliyunRenderView.getPlayerConfig();
        }
        return null;
    }

    public void setCacheConfig(CacheConfig config) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setCacheConfig(config);
        }
    }

    /***
     * 开启原生日志的控制台输出
     */
    public void enableNativeLog() {
        Logger.getInstance(getContext()).enableConsoleLog(true);
        Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_DEBUG);
    }

    public void setScreenBrightness(int mScreenBrightness) {
        this.mScreenBrightness = mScreenBrightness;
    }

    public void setScaleOutModel(IPlayer.ScaleMode mScaleModel) {
        mAliyunRenderView.setScaleModel(mScaleModel);
    }


    private void clearAllSource() {

    }

    /**
     * Builds the render view as a full-size child, then registers every player callback; error,
     * completion, info, loading and state events drive the playback logic below, and several other
     * listeners are empty.
     */
    private void initAliVcPlayer() {
        mAliyunRenderView = new AliyunRenderView(getContext());
        addSubView(mAliyunRenderView);


        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        mAliyunRenderView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL); // 设置视频的填充模式，是全屏还是适应视频比例；
        mAliyunRenderView.setOnPreparedListener(this::sourceVideoPlayerPrepared); // 视频播放器准备的监听
        // Every error reaches the outer listener, but only an audio decode error also triggers
        // reTry, which prepares again and seeks back to the last reported second.
        mAliyunRenderView.setOnErrorListener(aliyunPlayerError -> {
            LogExtKt.loge("播放器出错 setOnErrorListener " + aliyunPlayerError.getMsg() + " " + aliyunPlayerError.getCode().getValue() + " " + aliyunPlayerError.getExtra(), "app_LOG");
            // 重试播放
            if (aliyunPlayerError.getCode().getValue() == ErrorCode.ERROR_DECODE_AUDIO.getValue()) {
                reTry();
            }
            if (mOutErrorListener != null) {
                mOutErrorListener.onError(aliyunPlayerError);
            }
        });


        // The static listener classes hold only a WeakReference to this view, so the player's
        // callback registrations don't keep it alive; each drops the event once the view is
        // collected.
        mAliyunRenderView.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(HhAliyunMainPlayerView.this));
        mAliyunRenderView.setOnTrackReadyListenenr(infoBean -> {
            if (mOutOnTrackReadyListener != null) {
                mOutOnTrackReadyListener.onTrackReady(infoBean);
            }
        });
        mAliyunRenderView.setOnStateChangedListener(new VideoPlayerStateChangedListener(HhAliyunMainPlayerView.this));

        // 设置播放完成的回掉
        mAliyunRenderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 直接播放下一个视频

                LogExtKt.loge("当前播放地址已经完成播放 currentM3u8: " + currentM3u8 + "\n播放crrentDate: " + crrentDate, "app_LOG");
                // Completion chains straight into the next segment, making a day of segments play
                // as one continuous stream until M3U8DataHelper returns no next timestamp.
                playNextVideo();


            }
        });

        mAliyunRenderView.setOnInfoListener(new VideoPlayerInfoListener(HhAliyunMainPlayerView.this));

        mAliyunRenderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.e("info", "=======================onRenderingStart");
                if(onPlayStateBtnClickListener != null){
                    onPlayStateBtnClickListener.onRenderingStart();
                }
            }
        });

        mAliyunRenderView.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {

            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {

            }
        });


        mAliyunRenderView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogExtKt.loge("播放器回掉事件： onSeekComplete", "app_LOG");

                // Seek completion reuses the outer onRenderingStart callback, so the outer
                // listener hears about it the same way it hears about the first rendered frame.
                if(onPlayStateBtnClickListener != null){
                    onPlayStateBtnClickListener.onRenderingStart();
                }
            }
        });



        mAliyunRenderView.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {

            }
        });
        mAliyunRenderView.setOnSeiDataListener(new IPlayer.OnSeiDataListener() {
            @Override
            public void onSeiData(int i, byte[] bytes) {

            }
        });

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

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<HhAliyunMainPlayerView> weakReference;

        public VideoPlayerInfoListener(HhAliyunMainPlayerView weakReference) {
            this.weakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            HhAliyunMainPlayerView player = weakReference.get();
            if (player != null) {
                player.sourceVideoPlayerInfo(infoBean);
            }
        }
    }

    /***
     * 播放进度回调；
     * 这个用来回显时间。
     */
    private void sourceVideoPlayerInfo(InfoBean infoBean) {
        // Only CurrentPosition events are used. Example: position 65000 ms with emttyTime 120
        // gives mCurrentPosition 65 and a reported time of the crrentDate base plus 65 s plus 120
        // s, formatted with DateUtil.DATE_FOMAT.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            mCurrentPosition = (int) (infoBean.getExtraValue() / 1000);

            String recordTime = DateUtil.stampToDate(DateUtil.getCurrent(crrentDate, DateUtil.DATE_FOMAT_6) + infoBean.getExtraValue() + emttyTime * 1000, DateUtil.DATE_FOMAT);

            if(onPlayStateBtnClickListener != null){
                onPlayStateBtnClickListener.currentPostionCallBack(recordTime);
            }
        }
	}

    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {

        private WeakReference<HhAliyunMainPlayerView> weakReference;

        public VideoPlayerStateChangedListener(HhAliyunMainPlayerView weakReference) {
            this.weakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void onStateChanged(int i) {
            HhAliyunMainPlayerView player = weakReference.get();
            if (player != null) {
                player.sourceVideoPlayerStateChanged(i);
            }
        }
    }

    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {

        private WeakReference<HhAliyunMainPlayerView> weakReference;

        public VideoPlayerLoadingStatusListener(HhAliyunMainPlayerView weakReference) {
            this.weakReference = new WeakReference<>(weakReference);
        }

        @Override
        public void onLoadingBegin() {
            HhAliyunMainPlayerView player = this.weakReference.get();
            if (player != null) {
                player.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int i, float v) {
            HhAliyunMainPlayerView player = weakReference.get();
            if (player != null) {
                player.sourceVideoPlayerLoadingProgress(i);
            }
        }

        @Override
        public void onLoadingEnd() {

            HhAliyunMainPlayerView player = weakReference.get();
            if (player != null) {
                player.sourceVideoPlayerLoadingEnd();
            }
        }

    }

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



    private void sourceVideoPlayerStateChanged(int i) {
        mPlayerState = i;
    }

    private void sourceVideoPlayerLoadingEnd() {
        // Keyed by mAliyunMediaInfo, which is only set in sourceVideoPlayerPrepared, so the entry
        // belongs to the media prepared most recently.
        hasLoadEnd.put(mAliyunMediaInfo, true);

    }

    private void sourceVideoPlayerLoadingBegin() {

    }

    private void sourceVideoPlayerLoadingProgress(int i) {

    }

    /**
     * Captures media info and duration before notifying the outer listener, so start, pause and
     * the loading-end handler see the new source's values.
     */
    private void sourceVideoPlayerPrepared() {
        if (mAliyunRenderView == null) {
            return;
        }
        mAliyunMediaInfo = mAliyunRenderView.getMediaInfo();
        mSourceDuration = mAliyunRenderView.getDuration();

        if(onPlayStateBtnClickListener != null){
            onPlayStateBtnClickListener.onPrePareCallBack();
        }

    }

    private void addSubView(View subView) {
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(subView, lp);
    }

    /**
     * Unlike prepareLocalSource, this neither turns on auto-play nor adjusts buffering, so
     * playback waits for an explicit start.
     */
    public void setDataSource(UrlSource urlSource) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setDataSource(urlSource);
            mAliyunRenderView.prepare();
        }
    }

    /*************************************************** 各种状态的设置相关的内容 **********************************************************************/

    private int getDuration() {
        if (mAliyunMediaInfo != null) {
            return mAliyunMediaInfo.getDuration();
        }
        return 0;
    }


    public void start() {
        if (mAliyunRenderView == null) {
            return;
        }
        // A stopped player with no positive duration is prepared again rather than started; any
        // other state is simply started.
        if (mSourceDuration <= 0 && mPlayerState == IPlayer.stopped) {
            mAliyunRenderView.prepare();
        } else {
            mAliyunRenderView.start();
        }
    }




    /**
     * 切换播放状态；
     */
    public void switchPlayerState(){
        // Only started pauses, and paused, prepared or stopped start; the state sent to the outer
        // listener is whatever mPlayerState holds right after the call, which changes only when
        // the state listener fires or pause writes it.
        if (mPlayerState == IPlayer.started) {
            pause();
        }else if(mPlayerState == IPlayer.paused || mPlayerState == IPlayer.prepared || mPlayerState == IPlayer.stopped) {
            start();
        }

        if(onPlayStateBtnClickListener != null){
            onPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        }
    }

    public void pause() {
        if (mAliyunRenderView == null) {
            return;
        }
        // Pause has no effect unless the player is started or prepared.
        if (mPlayerState == IPlayer.started || mPlayerState == IPlayer.prepared) {
            if (mSourceDuration <= 0) {
                mPlayerState = IPlayer.stopped;
                mAliyunRenderView.stop();
            } else {
                mAliyunRenderView.pause();
            }
        }
    }


    /**
     * Resets the reported position, then stops only when hasLoadEnd has an entry for the player's
     * current media info.
     */
    private void stop() {
        mCurrentPosition = 0;
        Boolean hasBegin = null;
        if (mAliyunRenderView != null && hasLoadEnd != null) {
            MediaInfo aliyunMediaInfo = mAliyunRenderView.getMediaInfo();
            hasBegin = hasLoadEnd.get(aliyunMediaInfo);

        }
        if (mAliyunRenderView != null && hasBegin != null) {
            mPlayerState = IPlayer.stopped;
            mAliyunRenderView.stop();

        }
    }


    /**
     * 设置stop时清理画面
     */
    public void clearFrameWhenStop(boolean clear) {
        if (mAliyunRenderView != null) {
            // Reads the player's config, changes one flag and writes the whole config back, so the
            // other settings stay as they were.
            PlayerConfig config = mAliyunRenderView.getPlayerConfig();
            config.mClearFrameWhenStop = clear;
            mAliyunRenderView.setPlayerConfig(config);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setAutoPlay(autoPlay);
        }
    }



    /**
     * 销毁播放器
     */
    public void onDestroy() {
        // Stops first, then releases the player and sets the field to null, so later public calls
        // return early.
        stop();
        if (mAliyunRenderView != null) {
            mAliyunRenderView.release();
            mAliyunRenderView = null;
        }
    }

    /**
     * 播放本地源
     */
    public void setLocalSource(UrlSource urlSource) {
        if (mAliyunRenderView == null)
            return;
        // clearAllSource has an empty body, so this path only prepares the source and leaves
        // crrentDate unchanged.
        clearAllSource();
        prepareLocalSource(urlSource);
    }

    public void setLocalSource(String source) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        if (mAliyunRenderView == null)
            return;


        // The date is taken from the URL here; the UrlSource overload keeps whatever crrentDate
        // setCurrentData already set.
        crrentDate = getCurrentDate(source);
        clearAllSource();

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(source);
        prepareLocalSource(urlSource);
    }

    private String getCurrentDate(String source) {
        if(TextUtils.isEmpty(source)){
            return "";
        }

        if(source.contains("?")){
            String sub = source.substring(0, source.indexOf("?"));
            String[] split = sub.split("/");
            if(split.length == 10){
                return split[8];
            }
        }

        return "";
    }

    private void prepareLocalSource(UrlSource urlSource) {
        // URIs starting with "artc" get a shorter maximum delay and smaller buffer durations
        // before the source is set; other URIs keep the current config.
        if (urlSource != null && urlSource.getUri().startsWith("artc")) {
            //设置实时流拉流重试时间
            PlayerConfig config = mAliyunRenderView.getPlayerConfig();
            config.mMaxDelayTime = 1000;
            config.mHighBufferDuration = 10;
            config.mStartBufferDuration = 10;
            mAliyunRenderView.setPlayerConfig(config);
        }
        // Auto-play is on, so the source starts by itself once prepared and needs no start call.
        mAliyunRenderView.setAutoPlay(true);
        mAliyunRenderView.setDataSource(urlSource);
        mAliyunRenderView.prepare();


    }

    public void seekTo(long position) {
        if (mAliyunRenderView == null)
            return;
        // Calls the long overload, which seeks and starts without touching the playback speed.
        realySeekToFunction(position);
    }


    /**
     * 跳转到指定秒数并继续播放
     */
    private void realySeekToFunction(long positionNew) {
        // Seconds are turned into milliseconds; the Inaccurate mode lets the player land on a
        // nearby position instead of the exact one.
        mAliyunRenderView.seekTo(positionNew * 1000, IPlayer.SeekMode.Inaccurate);
        mAliyunRenderView.start();
    }

    public float getSpeed() {
        if(mAliyunRenderView == null){
            return 0.0f;
        }
       return mAliyunRenderView.getSpeed();
    }

    /**
     * The int overload is the one reTry reaches, since mCurrentPosition is an int; unlike the long
     * version it also resets the speed to 1.0.
     */
    private void realySeekToFunction(int positionNew) {
        mAliyunRenderView.seekTo(positionNew * 1000, IPlayer.SeekMode.Inaccurate);
        mAliyunRenderView.setSpeed(1.0f);
        mAliyunRenderView.start();
    }

    /**
     * 获取当前的播放的时间
     */
    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void reTry(){
        // The position is read before prepare so the seek goes back to the last second reported
        // before the error.
        int reTryPosition = mCurrentPosition;
        if (mAliyunRenderView != null) {
            mAliyunRenderView.prepare();
            realySeekToFunction(reTryPosition);
        }
    }


    /**
     * rspList is refilled in place; an empty list clears rspList but leaves mapVideoData as it
     * was. Responses whose stripped path does not split into exactly eight parts stay in rspList
     * but get no map entry.
     */
    public void setAlarM3u8Data(List<VideoListRsp.VideoDataListRsp> responses){

        LogExtKt.loge("设置播放器的播放源列表 setAlarM3u8Data " + responses.size() + "\n" + (responses.isEmpty() ? "" : responses.get(0).toString()), "app_LOG");

        if(rspList != null){
            rspList.clear();
        }else{
            rspList = new ArrayList<>();
        }
        rspList.addAll(responses);

        if(responses == null || responses.size() == 0){
            return;
        }


        mapVideoData.clear();
        for(VideoListRsp.VideoDataListRsp msg : responses){
            String vide_key = msg.getVideoM3u8().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
            String[] split = vide_key.split("/");
            if(split != null &&  8 == split.length){
                mapVideoData.put(split[6], vide_key);
            }
        }
    }


    /**
     * Returns the live map, so the caller sees later rebuilds and any changes it makes affect
     * lookups here.
     */
    public Map<String,String> getM3u8Date(){
        return mapVideoData;
    }



    /**
     * The timestamp is turned into a map key and a base date through M3U8DataHelper. A missing or
     * empty URL leaves playback untouched; a new URL is passed through OssHelper.getSigner and
     * loaded; the same URL only seeks.
     */
    public void setCurrentData(String timesamp){

        LogExtKt.loge("主播放器 setCurrentData：  播放当前的日期： " + timesamp, "app_LOG");

        String formatData = m3U8DataHelper.getFormatData(timesamp);
        crrentDate = m3U8DataHelper.getFormatBaseData(timesamp);
        if(mapVideoData != null){
            String url = mapVideoData.get(formatData);
            LogExtKt.loge("主播放器 播放地址： " + url, "app_LOG");
            if(!TextUtils.isEmpty(url)){
                if(TextUtils.isEmpty(currentM3u8) || !currentM3u8.equals(url)  ){
                    // Bucket name and expiration come from preferences; the result, not the stored
                    // path, is the URI given to the player.
                    String signer = OssHelper.getSigner(PreferenceUtil.getBucketname(), url, PreferenceUtil.getExpireation());
                    LogExtKt.loge("当前时段的播放地址 url： " + " " + signer, "app_LOG");
                    currentM3u8 = url;
                    UrlSource urlSource = new UrlSource();
                    urlSource.setUri(signer);
                    setLocalSource(urlSource);
                }
                // Runs whether or not the source changed, so picking a time inside the loaded
                // segment moves playback without reloading it.
                seekTo(getEmptyTimeNew(timesamp)); // 当前播放进度也是要做对应的时间处理和空白常量的合成。timeStamp 这里是当前播放时间
            }
        }
    }



    /**
     * An empty next timestamp ends the chain with a toast; otherwise the outer listener is told
     * before setCurrentData loads the next segment and seeks to its start offset.
     */
    private void playNextVideo() {
        String nestPlayCurrentData = m3U8DataHelper.getNestPlayCurrentData(crrentDate);
        if(nestPlayCurrentData.isEmpty()){
            ToastUtil.showToast(mContext,"当日回放已经播放完成");
        }else{
            if(onVideoComplete != null){
                onVideoComplete.videoComplete(nestPlayCurrentData);
            }
            setCurrentData(nestPlayCurrentData);
        }
    }

    /**
     * 计算选中时间在当前m3u8文件中的播放进度（秒），并记录其中的空白时间
     */
    private long getEmptyTimeNew(String currentDateStr){
        emttyTime = 0;

        // 1. 获取asset 的播放源
        // 比较条件，宿主文件后缀
        String myPlayDate = m3U8DataHelper.getFormatData(currentDateStr);

        long durationRuntime = 0;
        VideoListRsp.VideoDataListRsp myRsp = null;
        if(rspList != null && rspList.size() != 0){
            for(VideoListRsp.VideoDataListRsp msg : rspList){
                if(msg.getVideoM3u8().contains(myPlayDate )){
                    myRsp = msg;
                    break;
                }
            }
        }


        // 2。获取当前的m3u8文件的开始时间戳
        long startCuStamp = DateUtil.dateToStamp(m3U8DataHelper.getFormatBaseData(currentDateStr), DateUtil.DATE_FOMAT_6);

        // 3。获取当前的选中点的时间戳， 选中文件小和单位就是秒了
        long currentSeleStamp = DateUtil.dateToStamp(currentDateStr, DateUtil.DATE_FOMAT) + 999;

        // 4. 如果找到
        if(myRsp != null){

            LogExtKt.loge("选中时间段的数据： " + myRsp.toString(), "app_LOG");

            // 4.1 获取视频时间段的集合数据
            long firstSlotStamp = 0;
            List<String> timeSlotList = new ArrayList<>();
            // Each slot is "start-end" in milliseconds; only slots starting no more than 3000 ms
            // after the adjusted selection are kept, in list order, so later slots are ignored.
            if(myRsp.getTimeSlot() != null && myRsp.getTimeSlot().size() != 0){
                for(String timeStr : myRsp.getTimeSlot()){
                    if(!TextUtils.isEmpty(timeStr)){
                        long slotStart = Long.parseLong(timeStr.split("-")[0]);
                        if(currentSeleStamp  + 3000 >= slotStart){
                            timeSlotList.add(timeStr);  // 记录总共有多少时间段,把所有存在的时间段，找到的都放到list中
                        }
                    }
                }
            }


            // 5.1 获取timeSlot列表中的第一第二个值，就可以知道，它们之间的空白值
            long offsetSeconds = 0;
            if(timeSlotList.size() != 0){
                String firstSlot = timeSlotList.get(0);
                String[] timeStrSplit = firstSlot.split("-");
                // True for every kept slot, because the filter above applied the same test.
                if(currentSeleStamp + 3000 >= Long.parseLong(timeStrSplit[0])){
                    firstSlotStamp = Long.parseLong(timeStrSplit[0]) - 0 ; // 当前时间段
                    LogExtKt.loge(" 第一个起始时间戳的：" + 0 + "", "app_LOG");

                    // Example: selection T0+300999 and slots [T0, T0+60000] and [T0+180000,
                    // T0+400000]; this gives 300, the 120 s gap is subtracted, and the seek offset
                    // is 180.
                    long currentOpeStamp = (currentSeleStamp -  Long.parseLong(timeStrSplit[0]))/1000;
                    LogExtKt.loge("该m3u8文件中的我们选择的时间戳 距离第一个起始时间戳的总时间： " + currentOpeStamp, "app_LOG");
                    offsetSeconds = currentOpeStamp;

                    // Gaps between consecutive kept slots are subtracted only when more than one
                    // slot was kept.
                    if(timeSlotList.size() > 1){
                        for(int i = 1; i< timeSlotList.size(); i++){
                            String timeStrLast = timeSlotList.get(i-1);
                            String[] timeStrLastSplit = timeStrLast.split("-");
                            String timeStrCurrent = timeSlotList.get(i);
                            String[] timeStrCurrentSplit = timeStrCurrent.split("-");
                            long lastEnd = Long.parseLong(timeStrLastSplit[1]);
                            long currentStart = Long.parseLong(timeStrCurrentSplit[0]);
                            long dufferTime = (currentStart - lastEnd )/1000;
                            offsetSeconds = offsetSeconds - dufferTime;
                        }
                    }
                }
            }

            // Only logged; the return value and emttyTime don't depend on it.
            long diffTime = (firstSlotStamp - startCuStamp)/1000;

            LogExtKt.loge("diffTime: " + diffTime, "app_LOG");

            // Because the same elapsed seconds are computed again, this equals the sum of the
            // subtracted gaps: 120 in the example above, so the reported time becomes base + 180 +
            // 120 seconds.
            long totalEmptyTime = (currentSeleStamp - firstSlotStamp)/1000 - offsetSeconds;
            emttyTime = totalEmptyTime;
            LogExtKt.loge("===================setOnCompletionListener timeTemp2 " + offsetSeconds + " " + currentDateStr + " emttyTime " + emttyTime, "app_LOG");
            durationRuntime = offsetSeconds;
        }


        return durationRuntime;
    }

    public void setBackReplay(String timeStamp){
        // The step goes through setCurrentData, so moving 30 s back can cross into the previous
        // segment and load it.
        long timeTemp = DateUtil.dateToStamp(timeStamp);
        long dateTimeStamp = timeTemp - 30 * 1000;   // 后退30秒

        String currentChoseTime = DateUtil.stampToDate(dateTimeStamp);
        setCurrentData(currentChoseTime);
    }

    public void setForward(String timeStamp){
        // This immediate seek uses the in-file position; setCurrentData below then seeks again to
        // the offset computed for the new time, and that seek is issued last.
        seekTo(mCurrentPosition + 30); // 当前播放的时间进度要+ 30 秒

        long timeTemp = DateUtil.dateToStamp(timeStamp);
        long dateTimeStamp = timeTemp + 30 * 1000;   // 前进30秒
        String currentChoseTime = DateUtil.stampToDate(dateTimeStamp);

        setCurrentData(currentChoseTime);
    }


    // 交换大小窗口的位置
    private void switchLayers() {
        // 通过 ViewGroup的 getChildAt() 获得指定索引处的 View 或 ViewGroup

        RelativeLayout rl = ((RelativeLayout) getParent());

        // index0 为大窗口index1为小窗口

        View childOne = rl.getChildAt(0);

        View childOther = rl.getChildAt(1);

        RelativeLayout.LayoutParams oneParams = ((RelativeLayout.LayoutParams) childOne.getLayoutParams());

        RelativeLayout.LayoutParams twoParams = ((RelativeLayout.LayoutParams) childOther.getLayoutParams());

        // Both children are removed and added back swapped with their layout params exchanged; the
        // former index-1 view takes index 0 with the old index-0 params, and the other gets a
        // border and 3 dp padding. The parent must be a RelativeLayout with at least two children.
        rl.removeView(childOne);

        rl.removeView(childOther);

        childOther.setBackground(null);
        childOther.setPadding(0, 0, 0, 0);
        childOne.setBackground(getContext().getDrawable(R.drawable.play_border_shape));
        int bWidth = DisplayUtils.dp2px(getContext(), 3.0f);
        childOne.setPadding(bWidth, bWidth, bWidth, bWidth);
        rl.addView(childOther, 0, oneParams);

        rl.addView(childOne, 1, twoParams);

    }

    /**
     * Raw screen coordinates set on each down and after each applied move, so every drag step is
     * measured from the previous one.
     */
    private int lastX, lastY;

    /** 接口相关 **/
    public interface OnPlayStateBtnClickListener {
        /** 当播放器开始prepared的时候的回掉*/
        void onPrePareCallBack();

        /** 播放当前的data的回掉 **/
        void currentPostionCallBack(String currentData);

        /** 当前播放器开始渲染的回掉**/
        void onRenderingStart();

        /** 播放器点击的回掉事件 **/
        void onPlayBtnClick(int playState);
    }

    public interface OnVideoComplete {
        /** 当前视频播放完成的回调**/
        void videoComplete(String currentCallBackData);

    }

    /** 其他的手势相关的监听**/
    @Override
    public boolean onDown(MotionEvent e) {
        // The parent height is read on every down to bound the vertical drag. The controller
        // toggles on every down, including the one that starts a drag or a tap.
        lastX = (int) e.getRawX();
        lastY = (int) e.getRawY();
        parentHeight = ((RelativeLayout) getParent()).getHeight();

        // hide or show controller
        if (mShowing) {
            hide();
        } else {
            show();
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        ViewGroup parent = ((ViewGroup) getParent());
        // Only the view at index 1 swaps on tap; at any other index the tap is not consumed.
        int index = parent.indexOfChild(HhAliyunMainPlayerView.this);
        LogExtKt.loge("index: " + index , "app_LOG");
        if (index == 1){
            switchLayers();

            return true;
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        dealParamsAction(e2);
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Cancels the pending auto-hide before telling the outer listener, so a later timer cannot
     * hide it again.
     */
    public void hide() {
        if (mShowing) {
            stopFadeOut();
            handleVisibilityChanged(false);
            mShowing = false;
        }
    }

    private void handleVisibilityChanged(boolean t) {
        if(t){
            showHideInterface.show();
        }else {
            showHideInterface.hide();
        }
    }

    public void show() {
        if (!mShowing) {
            // Showing also schedules the auto-hide, so the controller disappears after
            // mDefaultTimeout unless another touch hides it first.
            handleVisibilityChanged(true);
            startFadeOut();
            mShowing = true;
        }
    }

    /**
     * Delay in milliseconds before mFadeOut hides the controller.
     */
    protected int mDefaultTimeout = 4000;

    /**
     * Starts as true, so the first touch hides the controller.
     */
    protected boolean mShowing = true;

    protected final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    /**
     * Start out an automatic timer to make the controller go away.
     */
    public void startFadeOut() {
        // Removing first keeps at most one pending hide, so repeated shows restart the full delay.
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    /**
     * 按住上下移动的时候设置值得位置
     */
    private void dealParamsAction(MotionEvent event) {
        int eventX = (int) event.getRawX();
        int eventY = (int) event.getRawY();

        if ((event.getAction() == MotionEvent.ACTION_MOVE)) {
            int dx = eventX - lastX;
            int dy = eventY - lastY;

            LogExtKt.loge("offsetX: " + dx + " offsetY: " + dy , "app_LOG");
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();

            if (layoutParams.rightMargin - dx < 0) {
                layoutParams.rightMargin = 0;
            } else if (layoutParams.rightMargin - dx > screenWidth - getWidth()) {
                layoutParams.rightMargin = screenWidth - getWidth();
            } else {
                layoutParams.rightMargin -= dx;
            }
            if (layoutParams.bottomMargin - dy < 0) {
                layoutParams.bottomMargin = 0;
            } else if (layoutParams.bottomMargin - dy > parentHeight - getHeight()) {
                layoutParams.bottomMargin = parentHeight - getHeight();
            } else {
                layoutParams.bottomMargin -= dy;
            }
            LogExtKt.loge("dealParamsAction: rightMargin" + layoutParams.rightMargin, "app_LOG");
            LogExtKt.loge("dealParamsAction: bottomMargin" + layoutParams.bottomMargin, "app_LOG");


            setLayoutParams(layoutParams);


            // Saved only after a move is applied, so the next scroll event's offset is counted
            // from this position.
            lastX = (int) event.getRawX();
            lastY = (int) event.getRawY();
        }


    }


}
