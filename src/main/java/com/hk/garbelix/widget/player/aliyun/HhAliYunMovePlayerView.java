/*
 * A draggable video view that plays a day's recorded segments through an embedded AliyunRenderView
 * and maps playback positions back to times of day. setAlarM3u8Data indexes the segment list by a
 * path component. setCurrentData then picks the segment for a requested time, signs its URL with
 * OssHelper, loads it and seeks to an offset that getEmptyTimeNew computes by skipping the gaps
 * between recorded time slots. Player callbacks update mPlayerState, mCurrentPosition and
 * hasLoadEnd, and each position report is turned back into a date string using crrentDate and
 * emttyTime. Touches go through a GestureDetector: a scroll moves the view by changing its
 * margins, and a tap on the child at index 1 swaps it with the child at index 0.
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

/**
 * Acts as its own GestureDetector listener, so the drag and tap handling below runs on callbacks
 * from the detector created in initView.
 */
public class HhAliYunMovePlayerView extends RelativeLayout implements GestureDetector.OnGestureListener
{
    /**
     * Created once in initAliVcPlayer and set to null by onDestroy; every player call goes through
     * this field, which is why most public methods check it for null first.
     */
    private AliyunRenderView mAliyunRenderView;
    private int mScreenBrightness;
    private OnPlayStateBtnClickListener onPlayStateBtnClickListener;
    private int mCurrentPosition;
    private long mSourceDuration;
    /**
     * Raw state value from the player's state listener. pause also writes 5 itself right after
     * choosing to stop, and start, pause and switchPlayerState branch on these raw values.
     */
    private int mPlayerState;
    private IPlayer.OnErrorListener mOutErrorListener = null;
    /**
     * Keyed by the MediaInfo captured at prepare time and marked when loading ends. stop only
     * halts the player when the current media info has an entry here. HashMap accepts the null key
     * that results if loading ends before any prepare callback.
     */
    private Map<MediaInfo, Boolean>     hasLoadEnd               = new HashMap<>();
    /**
     * Maps one path component of each segment URL to that URL with the OSS endpoint removed;
     * setAlarM3u8Data fills it and setCurrentData looks segments up in it.
     */
    private Map<String, String> mapVideoData;
    private M3U8DataHelper m3U8DataHelper;
    /**
     * Segment URL now loaded; setCurrentData compares against it so that moving within the same
     * segment only seeks and does not reload.
     */
    private String currentM3u8;
    /**
     * Day string used as the base for converting positions to dates. It is set from the URL path
     * by setLocalSource(String) or from the requested time by setCurrentData, and playNextVideo
     * reads it.
     */
    private String crrentDate;
    private MediaInfo mAliyunMediaInfo;
    /**
     * Raw screen coordinates of the previous touch point; onDown seeds them and each move step
     * measures its delta from them.
     */
    private int lastX, lastY;
    private GestureDetector mGestureDetector;
    /**
     * Screen width read once in initView; it caps rightMargin in dealParamsAction.
     */
    private int screenWidth;
    /**
     * Parent height read in onDown, so it caps bottomMargin for the drag that follows.
     */
    private int parentHeight;
    /**
     * Copy of the latest segment list, searched by getEmptyTimeNew for the time slots of the
     * chosen segment.
     */
    private List<VideoListRsp.VideoDataListRsp> rspList;
    private OnVideoComplete onVideoComplete;
    /**
     * Set once a move step in dealAction exceeds 30 pixels on either axis; nothing in this class
     * resets it.
     */
    private boolean mAlreadyMove = false;
    private IPlayer.OnTrackReadyListener mOutOnTrackReadyListener;
    /**
     * Last time passed to setCurrentData. setAlarM3u8Data replays it, so a time requested before
     * the list arrived still plays once the list is set. stop and onDestroy clear it.
     */
    private String currentTimeData;
    /**
     * Seconds between the day start and the point the player counts position from, set by
     * getEmptyTimeNew; adding it to the player position gives the time of day.
     */
    private long emttyTime;
    private Context context;

    /**
     * Each constructor keeps the context for toasts and then builds the map, helper, touch
     * handling and player through initView.
     */
    public HhAliYunMovePlayerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HhAliYunMovePlayerView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
        initView();
    }
    public HhAliYunMovePlayerView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context = context;
        initView();
    }



    public void setOnPlayStateBtnClickListener(OnPlayStateBtnClickListener onPlayStateBtnClickListener) {
        this.onPlayStateBtnClickListener = onPlayStateBtnClickListener;
    }


    public void setOnVideoComplete(OnVideoComplete onVideoComplete) {
        this.onVideoComplete = onVideoComplete;
    }


    /**
     * Builds everything the data methods need before creating the player, so setAlarM3u8Data and
     * setCurrentData can be called as soon as the view exists.
     */
    private void initView() {
        screenWidth = ScreenUtilKt.getScreenWidth(getContext());
        mapVideoData = new HashMap<>();
        m3U8DataHelper = new M3U8DataHelper();
        mGestureDetector = new GestureDetector(getContext(), this);
        // Every event goes to the detector and the listener returns true, so this view consumes
        // the whole gesture whatever the detector returns. The detector in turn calls onDown,
        // onScroll and onSingleTapUp below.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                return true;
            }
        });
        initAliVcPlayer();
    }

    public void setPlayerConfig(PlayerConfig config){
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setPlayerConfig(config);
        }
    }

    public void setMute(boolean isMute) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setMute(isMute);
        }
    }


    public PlayerConfig getPlayerConfig(){
        return mAliyunRenderView != null?mAliyunRenderView.getPlayerConfig():null;
    }




    public void setCacheConfig(CacheConfig cacheConfig){
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setCacheConfig(cacheConfig);
        }
    }



    public void startNetWatch() {

    }



    /**
     * Acts on the logger returned by Logger.getInstance rather than on mAliyunRenderView, turning
     * on console output at debug level.
     */
    public void enableNativeLog() {
        Logger.getInstance(getContext()).enableConsoleLog(true);
        Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_DEBUG);
    }




    public void setScreenBrightness(int brightness) {
        mScreenBrightness = brightness;
    }


    /**
     * Must not be called after onDestroy: unlike the neighbouring setters it calls
     * mAliyunRenderView without a null check.
     */
    public void setScaleOutModel(IPlayer.ScaleMode model) {
        mAliyunRenderView.setScaleModel(model);
    }


    /**
     * The render view fills this layout and uses a SurfaceView with aspect-fill scaling. The
     * loading, state and info callbacks go through static wrappers that hold only a weak reference
     * to this view.
     */
    private void initAliVcPlayer() {
        mAliyunRenderView = new AliyunRenderView(getContext());
        addSubView(mAliyunRenderView);
        mAliyunRenderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW);
        mAliyunRenderView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mAliyunRenderView.setOnPreparedListener(this::sourceVideoPlayerPrepared);
        // Each error is logged. An audio decode error triggers reTry, which re-prepares and seeks
        // back to the last reported second; the error is then also passed to the outside listener
        // when one is set.
        mAliyunRenderView.setOnErrorListener(errorInfo -> {
            LogExtKt.loge("播放器出错 setOnErrorListener "+errorInfo.getMsg() + " "+errorInfo.getCode().getValue() + " "+errorInfo.getExtra(), "player_LOG");
                //音频解码出错时重试
            if(errorInfo.getCode().getValue() == ErrorCode.ERROR_DECODE_AUDIO.getValue()){
                this.reTry();
            }
            if (mOutErrorListener != null) {
                mOutErrorListener.onError(errorInfo);
            }
        });

        mAliyunRenderView.setOnLoadingStatusListener(new VideoPlayerLoadingStatusListener(this));
        mAliyunRenderView.setOnTrackReadyListenenr(infoBean -> {
            if (mOutOnTrackReadyListener != null) {
                mOutOnTrackReadyListener.onTrackReady(infoBean);
            }

        });
        mAliyunRenderView.setOnStateChangedListener(new VideoPlayerStateChangedListener(this));
        mAliyunRenderView.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // 播放结束
            }
        });
        //状态信息
        mAliyunRenderView.setOnInfoListener(new VideoPlayerInfoListener(this));
        // Tells the outside listener that the first frame has been drawn after a prepare.
        mAliyunRenderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                Log.e("info","=======================onRenderingStart");
                if (onPlayStateBtnClickListener != null) {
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

        //设置拖动回调
        mAliyunRenderView.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogExtKt.loge("播放器回掉事件： onSeekComplete", "player_LOG");
                // Reuses onRenderingStart, so outside listeners get the same callback after each
                // completed seek as after the first frame.
                if (onPlayStateBtnClickListener != null) {
                    onPlayStateBtnClickListener.onRenderingStart();
                }
            }
        });
        //截图
        mAliyunRenderView.setOnSnapShotListener(new IPlayer.OnSnapShotListener() {
            @Override
            public void onSnapShot(Bitmap bitmap, int width, int height) {

            }
        });

        //SEI数据
        mAliyunRenderView.setOnSeiDataListener(new IPlayer.OnSeiDataListener() {
            @Override
            public void onSeiData(int i, byte[] bytes) {

            }
        });
        mAliyunRenderView.setOnVerifyTimeExpireCallback(new AliPlayer.OnVerifyTimeExpireCallback() {
            @Override
            public AliPlayer.Status onVerifySts(StsInfo info) {
                return null;
            }

            @Override
            public AliPlayer.Status onVerifyAuth(VidAuth auth) {
                return null;
            }
        });
    }

    /*---------------------------------------VideoPlayer的视图和事件回调------------------------------------*/

    /**
     * info回调
     *
     * @param bean 主要关注当前位置
     */
    private void sourceVideoPlayerInfo(InfoBean bean) {

        if (bean.getCode() == InfoCode.CurrentPosition) {
            // Only position reports are used; the extra value is in milliseconds, so 65432 stores
            // 65 in mCurrentPosition.
            mCurrentPosition = (int) (bean.getExtraValue() / 1000);
            // The date is the day stamp parsed from crrentDate plus the position plus emttyTime
            // seconds. For example, emttyTime 30 and position 70000 give 100000 ms after the day
            // start, formatted with DATE_FOMAT.
            String data = DateUtil.stampToDate(DateUtil.getCurrent(crrentDate,DateUtil.DATE_FOMAT_6)+bean.getExtraValue()+1000*emttyTime,DateUtil.DATE_FOMAT);
            if (onPlayStateBtnClickListener != null) {
                onPlayStateBtnClickListener.currentPostionCallBack(data);
            }
        }
    }

    /**
     * 播放器状态变化的回调
     *
     * @param newState 播放器状态
     */
    private void sourceVideoPlayerStateChanged(int newState) {
        mPlayerState = newState;
    }


    private void sourceVideoPlayerLoadingBegin() {

    }

    private void sourceVideoPlayerLoadingProgress(int progress) {
    }

    private void sourceVideoPlayerLoadingEnd() {
        // Uses the MediaInfo cached at prepare time as the key, so stop later finds the entry only
        // while the player still returns that same object.
        hasLoadEnd.put(mAliyunMediaInfo, true);
    }
    /*--------------------------------------VideoPlayer的视图和事件回调-------------------------------------*/


    public void setEnableHardwareDecoder(boolean enable) {
        if (mAliyunRenderView != null)
            mAliyunRenderView.enableHardwareDecoder(enable);
    }

    public void setRenderMirrorMode(IPlayer.MirrorMode mirrorMode) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setMirrorMode(mirrorMode);
        }
    }

    /**
     * 视频加载prepare成功回调，拿到视频相关数据
     */
    private void sourceVideoPlayerPrepared() {
        if (mAliyunRenderView == null) return;
        // Caches media info and duration. A duration of zero or less later makes start re-prepare
        // and pause stop instead of pausing.
        mAliyunMediaInfo = mAliyunRenderView.getMediaInfo();

        mSourceDuration = mAliyunRenderView.getDuration();
        if (onPlayStateBtnClickListener != null) {
            onPlayStateBtnClickListener.onPrePareCallBack();

        }
    }


    private void addSubView(View view) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(view, lp);
    }


    /**
     * Prepares at once but leaves auto-play as currently configured, unlike prepareLocalSource,
     * which forces it on.
     */
    public void setDataSource(UrlSource source) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setDataSource(source);
            mAliyunRenderView.prepare();
        }
    }


    private int getDuration() {
        // Returns 0 until the first prepare callback has stored media info.
        return mAliyunMediaInfo == null ? 0 : mAliyunMediaInfo.getDuration();
    }

    /**
     * 播放视频源
     */
    public void start() {

        if (mAliyunRenderView == null) return;

        // A source with no positive duration that pause stopped (state 5) must be prepared again
        // instead of resumed; any other case simply calls start.
        if (mSourceDuration <= 0 && mPlayerState == 5) {
            mAliyunRenderView.prepare();
        } else {
            mAliyunRenderView.start();
        }
    }

    public void switchPlayerState(){
        // Pauses from state 3 and starts from states 4, 2 and 5. The listener then receives
        // mPlayerState as it stands when start or pause returns; in this class only the stop
        // branch of pause changes it synchronously.
        if(mPlayerState == 3){
            pause();
        }else if (mPlayerState == 4 || mPlayerState == 2 ||mPlayerState == 5){
            start();
        }
        if (onPlayStateBtnClickListener != null) {
            onPlayStateBtnClickListener.onPlayBtnClick(mPlayerState);
        }
    }

    /**
     * 暂停视频源
     */
    public void pause() {
        if (mAliyunRenderView == null) return;
        if (mPlayerState == 3 || mPlayerState == 2) {
            // For a source with no positive duration, pause stops playback instead and records
            // state 5, so that start re-prepares it.
            if (mSourceDuration <= 0) {
                mPlayerState = 5;
                mAliyunRenderView.stop();
            } else {
                mAliyunRenderView.pause();
            }

        }
    }


    /**
     * 停止播放
     */
    private void stop() {

        mCurrentPosition = 0;
        currentTimeData = null;
        Boolean hasEnd = null;
        // The player is stopped only if loading has ended at least once for its current media
        // info; otherwise only the position fields are reset.
        if(mAliyunRenderView != null && hasLoadEnd != null) hasEnd = hasLoadEnd.get(mAliyunRenderView.getMediaInfo());
        if (mAliyunRenderView != null && (hasEnd != null)) {
            mPlayerState = 5;
            mAliyunRenderView.stop();
        }
    }


    public void clearFrameWhenStop(boolean clear) {
        if (mAliyunRenderView != null) {
            // Reads, changes and writes back the whole config, so the other fields already set on
            // it are kept.
            PlayerConfig playerConfig = mAliyunRenderView.getPlayerConfig();
            playerConfig.mClearFrameWhenStop = clear;
            mAliyunRenderView.setPlayerConfig(playerConfig);
        }
    }


    public void setAutoPlay(boolean autoplay) {
        if (mAliyunRenderView != null) {
            mAliyunRenderView.setAutoPlay(autoplay);
        }
    }

    /**
     * 释放视频所有资源
     */
    public void onDestroy() {
        // stop runs while the player still exists. After release the field is nulled, so later
        // calls to methods with null checks do nothing.
        stop();

        if (mAliyunRenderView != null) {
            mAliyunRenderView.release();
            mAliyunRenderView = null;
        }
        currentTimeData = null;
    }


    private void clearAllSource(){

    }

    /**
     * Unlike the String overload, this one leaves crrentDate unchanged, so position dates keep the
     * previous day base.
     */
    public void setLocalSource(UrlSource source) {

        if(mAliyunRenderView == null){
            return;
        }
        clearAllSource();
        prepareLocalSource(source);
    }

    public void setLocalSource(String uri) {
        if(TextUtils.isEmpty(uri)){
            return ;
        }

        if(mAliyunRenderView == null){
            return;
        }
        // The day base comes from the URL path before the player is given the new source.
        crrentDate = getCurrentDate(uri);
        clearAllSource();
        UrlSource source = new UrlSource();
        source.setUri(uri);
        prepareLocalSource(source);
    }

    private String getCurrentDate(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // Only the part before the query is split. It must yield exactly ten pieces; for example,
        // a scheme, the empty piece from the double slash, the host and seven segments give ten,
        // and the ninth piece is returned. A URL without a query or with another count gives an
        // empty string.
        if(url.contains("?")){
            int index = url.indexOf("?");
            String subUrl = url.substring(0, index);
            String[] split = subUrl.split("/");
            if(split.length == 10){
                return split[8];
            }
        }
        return "";
    }

    private void prepareLocalSource(UrlSource source) {
        //配置播放器，如果需要
        if(source!=null && source.getUri().startsWith("artc")) {
            PlayerConfig pconf = mAliyunRenderView.getPlayerConfig();
            pconf.mMaxDelayTime = 1000;
            pconf.mHighBufferDuration = 10;
            pconf.mStartBufferDuration = 10;
            mAliyunRenderView.setPlayerConfig(pconf);
        }
        // Auto-play is forced on, so prepare goes straight into playback without a separate start
        // call.
        mAliyunRenderView.setAutoPlay(true);
        mAliyunRenderView.setDataSource(source);

        mAliyunRenderView.prepare();
    }


    /**
     * The argument is in seconds. It is multiplied by 1000 before being passed to
     * the player.
     */
    public void seekTo(long seconds) {
        if (mAliyunRenderView == null) return;
        realySeekToFunction(seconds);
    }

    private void realySeekToFunction(long seconds) {
        // The long overload used by seekTo: a fast, inaccurate seek and then start, leaving the
        // playback speed as it is.
        mAliyunRenderView.seekTo(seconds * 1000l, IPlayer.SeekMode.Inaccurate);
        mAliyunRenderView.start();
    }

    public float getSpeed() {
        return mAliyunRenderView != null ? mAliyunRenderView.getSpeed() : 0;
    }


    private void realySeekToFunction(int seconds) {
        // The int overload, chosen by reTry because it passes an int. It also resets speed to 1.0.
        // The multiplication is done in int, so the argument must stay below 2147484 seconds, for
        // example 5 becomes 5000 ms.
        mAliyunRenderView.seekTo(seconds * 1000, IPlayer.SeekMode.Inaccurate);
        mAliyunRenderView.setSpeed(1.0f);
        mAliyunRenderView.start();
    }


    public int getmCurrentPosition() {
        return mCurrentPosition;
    }


    public void reTry(){
        // The position is read before prepare because a fresh prepare can report new positions
        // that overwrite the field.
        int currentPostion = mCurrentPosition;
        if(mAliyunRenderView != null) {
            mAliyunRenderView.prepare();
            realySeekToFunction(currentPostion);
        }
    }

    //获取回放列表 解析本地播放地址
    public void setAlarM3u8Data(List<VideoListRsp.VideoDataListRsp> list) {
        // A null list empties rspList but leaves mapVideoData as it was; the map is rebuilt only
        // for a non-empty list.
        LogExtKt.loge("小屏幕播放器  设置播放器的播放源列表 setAlarM3u8Data "+(list == null ? 0 : list.size())+"\n"+(list == null || list.isEmpty() ? "" : list.get(0).toString()), "player_LOG");

        if (rspList != null) {
            rspList.clear();
        }else{
            rspList = new ArrayList<>();
        }
        if (list != null) rspList.addAll(list);
        if (list != null && list.size() != 0) {
            mapVideoData.clear();
            for (VideoListRsp.VideoDataListRsp rsp : list) {
                // Removing the OSS endpoint leaves a path that must split into exactly eight
                // pieces. For example, /1/2/3/4/5/K/f.m3u8 gives an empty first piece, 1 to 5, K
                // and f.m3u8, and is stored under K. Other shapes are skipped, and a later
                // duplicate key overwrites an earlier one.
                String videoUrl = rsp.getVideoM3u8().replace(ApiService.Companion.getOSS_ENDPOINTS_URL(), "");
                String[] strList = videoUrl.split("/");

                if (strList != null && 8 == strList.length) mapVideoData.put(strList[6], videoUrl);
            }
        }
        LogExtKt.loge("第二路视频 独立播放：后置播放：  currentTimeData： "+currentTimeData , "player_LOG");
        // Replays the time last requested through setCurrentData, so the segment is loaded now
        // that the map can resolve it.
        if(currentTimeData != null && !currentTimeData.isEmpty()){
            LogExtKt.loge("第二路视频 独立播放：move " , "player_LOG");
            setCurrentData(currentTimeData);
        }
    }



    /**
     * Returns the field itself, so callers see and can change the live map that setCurrentData
     * reads.
     */
    public Map<String, String> getM3u8Date() {
        return mapVideoData;
    }


    // 设置当前的播放源
    public void setCurrentData(String data) {
        // The time is stored first, so it is replayed by setAlarM3u8Data even when no segment
        // matches yet.
        currentTimeData = data;
        LogExtKt.loge("小屏幕 播放器  setCurrentData：  move  播放当前的日期： "+data , "player_LOG");
        // The helper turns the time into the map key and the day base; if the key has no URL, only
        // these fields change and nothing is loaded.
        String stampToDate = m3U8DataHelper.getFormatData(data);
        crrentDate = m3U8DataHelper.getFormatBaseData(data);
        if(mapVideoData!= null ){
            String  videoUrl = mapVideoData.get(stampToDate);
            LogExtKt.loge("Move播放地址： "+videoUrl , "player_LOG");

            if(!TextUtils.isEmpty(videoUrl)){
                // A new signed URL is loaded only when the segment differs from the loaded one or
                // none is loaded yet; moving within the same segment only seeks.
                if(!TextUtils.isEmpty(currentM3u8)){
                    if(!currentM3u8.equals(videoUrl)){
                        String signer = OssHelper.getSigner(PreferenceUtil.getBucketname(), videoUrl, PreferenceUtil.getExpireation());
                        LogExtKt.loge("当前时段的播放地址 url：  "+signer, "player_LOG");

                        currentM3u8 = videoUrl;
                        UrlSource source = new UrlSource();
                        source.setUri(signer);
                        setLocalSource(source);
                    }
                }else{
                    String signer = OssHelper.getSigner(PreferenceUtil.getBucketname(), videoUrl, PreferenceUtil.getExpireation());
                    LogExtKt.loge("当前时段的播放地址 url：  "+signer, "player_LOG");
                    currentM3u8 = videoUrl;
                    UrlSource source = new UrlSource();
                    source.setUri(signer);
                    setLocalSource(source);
                }
                // Seeks to the offset getEmptyTimeNew computes for this time. getEmptyTimeNew also
                // sets emttyTime, which later position reports use.
                seekTo(getEmptyTimeNew(data));

            }

        }
    }

    private void playNextVideo() {

        // The helper must return a non-null string; an empty result means no later segment, and a
        // toast is shown instead of loading one.
        String nextData = m3U8DataHelper.getNestPlayCurrentData(crrentDate);
        if(nextData.isEmpty()){
            ToastUtil.showToast(context,"当日回放已经播放完成");
        }else{
            setCurrentData(nextData);
        }
    }

    private long getEmptyTimeNew(String startTime) {
        // Returns 0 and leaves emttyTime at 0 when no segment in rspList contains the time's key,
        // or when rspList is empty.
        long seekSeconds = 0;
        emttyTime = 0;
        String stampToDate = m3U8DataHelper.getFormatData(startTime);
        VideoListRsp.VideoDataListRsp videoDataListRsp = null;
        if (rspList != null && rspList.size() != 0) {

            for (VideoListRsp.VideoDataListRsp rsp : rspList) {
                // The first segment whose URL contains the key is used; any later matches are
                // ignored.
                if (rsp.getVideoM3u8().contains(stampToDate)) {
                    videoDataListRsp = rsp;
                    break;
                }
            }
        }
        long startDayStamp = DateUtil.dateToStamp(m3U8DataHelper.getFormatBaseData(startTime), DateUtil.DATE_FOMAT_6);
        // 999 ms is added to the parsed stamp, so 100000 becomes 100999 and the integer divisions
        // below count the whole requested second.
        long startTimeStamp = DateUtil.dateToStamp(startTime, DateUtil.DATE_FOMAT)+999;

        //减去空白 秒
        if(videoDataListRsp != null){
            List<String> list = new ArrayList<>();
            if(videoDataListRsp.getTimeSlot()!= null && videoDataListRsp.getTimeSlot().size() != 0){
                for (String timeSlot : videoDataListRsp.getTimeSlot()) {
                    if(!TextUtils.isEmpty(timeSlot)){
                        // Each non-empty slot must be two millisecond stamps joined by a hyphen,
                        // or parseLong throws or the split index fails.
                        String[] split = timeSlot.split("-");
                        // Slots starting up to 3000 ms after the requested time still count, so a
                        // time just before a slot opens is treated as inside it.
                        if(startTimeStamp + 3000 >= Long.parseLong(split[0])){
                            list.add(timeSlot);
                        }
                    }
                }
            }
            long offsetSeconds;
            if(list.size()!= 0){
                String firstSlot = list.get(0);
                String[] split = firstSlot.split("-");
                // Every collected slot passes the same test, so this always takes the difference.
                // It can be negative: a first slot starting 2001 ms after startTimeStamp gives -2,
                // because the division truncates toward zero.
                offsetSeconds = startTimeStamp +3000>=Long.parseLong(split[0])?(startTimeStamp - Long.parseLong(split[0]))/1000:0;
                // Gaps between collected slots are subtracted only when more than one slot was
                // collected. With one, the offset is measured from the first slot alone.
                if(list.size() > 1){
                    for (int i = 1; i <list.size() ; i++) {
                        String lastTime = list.get(i-1).split("-")[1];
                        String CurrentTime = list.get(i).split("-")[0];
                        // For example, with startTimeStamp 100999 and slots 10000-40000 and
                        // 60000-90000, the offset is 90 minus the 20 second gap, giving 70.
                        offsetSeconds -= (Long.parseLong(CurrentTime) - Long.parseLong(lastTime))/1000;
                    }
                }
            }else{
                offsetSeconds = 0;
            }
            // With the example above and a day stamp of 0, emttyTime is 100 - 70 = 30, so a player
            // position of 70 s maps back to 100 s after the day start.
            emttyTime = (startTimeStamp - startDayStamp)/1000 - offsetSeconds;
            seekSeconds = offsetSeconds;
        }

        return seekSeconds;

    }


    public void setBackReplay(String startTime) {
        // Moves the requested time 30 s earlier in the default DateUtil format and reloads through
        // setCurrentData.
        setCurrentData(DateUtil.stampToDate(DateUtil.dateToStamp(startTime)- 30*1000));
    }

    public void setForward(String startTime) {
        // Seeks 30 s ahead in the current segment, then requests the time 30 s later;
        // setCurrentData seeks again to the offset it computes.
        seekTo(mCurrentPosition + 30);
        setCurrentData(DateUtil.stampToDate(DateUtil.dateToStamp(startTime)+ 30*1000));

    }


    /**
     * Callbacks to the hosting screen: play button state, formatted position dates, prepare
     * completion and first frame or finished seek.
     */
    public interface OnPlayStateBtnClickListener {
        void onPlayBtnClick(int mPlayerState);

        void currentPostionCallBack(String currentPostion);

        void onPrePareCallBack();

        void onRenderingStart();
    }


    public interface OnVideoComplete {
        void videoComplete(String currentVideoUrl);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        LogExtKt.loge("onTouchEvent:  "+motionEvent.getAction(), "player_LOG");
        return true;
    }

    private void dealParamsAction(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;
                LogExtKt.loge("offsetX: " + dx + " offsetY: " + dy, "player_LOG");
                // The parent must give this view MarginLayoutParams, or the cast throws.
                ViewGroup.MarginLayoutParams params =
                        (ViewGroup.MarginLayoutParams) getLayoutParams();

                // rightMargin moves opposite to dx and is clamped to [0, screenWidth - width]. For
                // example, with 1080 and 360 the limit is 720, so 700 with dx -50 is clamped to
                // 720 instead of 750.
                if (params.rightMargin - dx < 0) {
                    params.rightMargin = 0;
                } else if (params.rightMargin - dx > screenWidth - getWidth()) {
                    params.rightMargin = screenWidth - getWidth();

                } else {
                    params.rightMargin -= dx;
                }

                // bottomMargin is clamped to [0, parentHeight - height] with the height stored in
                // onDown.
                if (params.bottomMargin - dy < 0) {
                    params.bottomMargin = 0;
                } else if (params.bottomMargin - dy > parentHeight - getHeight()) {
                    params.bottomMargin = parentHeight - getHeight();
                } else {
                    params.bottomMargin -= dy;
                }
                LogExtKt.loge("dealParamsAction: rightMargin" + params.rightMargin, "player_LOG");
                LogExtKt.loge("dealParamsAction: bottomMargin" + params.bottomMargin, "player_LOG");

                setLayoutParams(params);

                // The reference point is updated only after a move, so the next delta is measured
                // from this event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;

            default:
                break;
        }
    }

    private void dealAction(MotionEvent motionEvent) {
        LogExtKt.loge("onTouchEvent:  "+motionEvent.getAction(), "player_LOG");
        int x = (int) motionEvent.getRawX();
        int y = (int) motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - lastX;
                int offsetY = y - lastY;

                // Moves the four edges by the delta, keeping the size, and clamps only the left
                // and top edges at 0.
                int left = getLeft() + offsetX;
                int top = getTop() + offsetY;
                int right = getRight() + offsetX;
                int button = getBottom() + offsetY;

                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (top < 0) {
                    top = 0;
                    button = top + getHeight();
                }

                if (!mAlreadyMove) { //  尚未移动时，位移超过门限值 30 才标记为已移动
                    LogExtKt.loge("dealAction: " + mAlreadyMove, "player_LOG");
                    // The 30 pixel test applies to a single move step, not to the total distance
                    // dragged.
                    if (Math.abs(offsetX) > 30 || Math.abs(offsetY) > 30) {
                          mAlreadyMove = true;
                        LogExtKt.loge("dealAction: mAlreadyMove=true" + mAlreadyMove, "player_LOG");
                    }
                }
                moveLayout(left, top, right, button);
                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                break;
            default:
                break;
        }
    }

    private void switchLayers() {
        // The parent must be a RelativeLayout with at least two children, or the cast or the
        // getChildAt calls fail.
        RelativeLayout parent = (RelativeLayout) getParent();
        View firstChild = parent.getChildAt(0);
        View secondChild = parent.getChildAt(1);

        LayoutParams firstParams = (LayoutParams) firstChild.getLayoutParams();
        LayoutParams secondParams = (LayoutParams) secondChild.getLayoutParams();

        // Both children are removed before re-adding so that each one can take the other's index
        // and layout params in a single pass.
        parent.removeView(firstChild);
        parent.removeView(secondChild);
        secondChild.setBackground(null);
        secondChild.setPadding(0, 0, 0, 0);

        // After the swap the old front view sits at index 1 with a 3 dp border and padding, and
        // the child now at index 0 has neither.
        firstChild.setBackground(getContext().getDrawable(R.drawable.play_border_shape));
        int padding = DisplayUtils.dp2px(getContext(), 3);
        firstChild.setPadding(padding, padding, padding, padding);
        parent.addView(secondChild, 0, firstParams);
        parent.addView(firstChild, 1, secondParams);

    }


    @Override
    public boolean onDown(MotionEvent motionEvent) {
        lastX = (int) motionEvent.getRawX();
        lastY = (int) motionEvent.getRawY();
        // Stops the parent from intercepting the rest of the gesture, so the scroll reaches
        // onScroll as a drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Reads the parent height on every touch down, so a resize of the parent is picked up
        // before the next drag.
        parentHeight = ((RelativeLayout) getParent()).getHeight();
        return true;
    }


    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        LogExtKt.loge("onSingleTapUp 单击事件触发：", "player_LOG");

        int index = ((ViewGroup) getParent()).indexOfChild(this);
         LogExtKt.loge("index: " + index, "player_LOG");
        // Only a tap on the child at index 1 swaps the two layers; a tap at any other index is not
        // consumed.
        if (index == 1) {
            switchLayers();
            return true;
        }
        return false;
    }
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Only the latest event is used; dealParamsAction computes its own delta from lastX and
        // lastY instead of using distanceX and distanceY.
        dealParamsAction(e2);
        return true;
    }



    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean isInLayout() {
        return super.isInLayout();
    }

    private void moveLayout(int left, int top, int right, int bottom) {

        // Sets the bounds directly without changing layout params, so the position lasts only
        // until the parent lays out its children again.
        super.layout(left, top, right, bottom);

    }


    /**
     * Holds the view only weakly, so callbacks that arrive after the view has been collected are
     * dropped.
     */
    private static class VideoPlayerLoadingStatusListener implements IPlayer.OnLoadingStatusListener {
        private WeakReference<HhAliYunMovePlayerView> weakReference;

        public VideoPlayerLoadingStatusListener(HhAliYunMovePlayerView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onLoadingBegin() {
            HhAliYunMovePlayerView view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerLoadingBegin();
            }
        }

        @Override
        public void onLoadingProgress(int percent, float netSpeed) {
            HhAliYunMovePlayerView view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerLoadingProgress(percent);
            }
        }

        @Override
        public void onLoadingEnd() {
            // Only loading end affects state: it marks the current media info in hasLoadEnd, which
            // stop depends on.
            HhAliYunMovePlayerView view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerLoadingEnd();
            }
        }
    }

    private static class VideoPlayerStateChangedListener implements IPlayer.OnStateChangedListener {
        private WeakReference<HhAliYunMovePlayerView> weakReference;

        public VideoPlayerStateChangedListener(HhAliYunMovePlayerView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onStateChanged(int newState) {
            // Forwards the raw state value into mPlayerState, which start, pause and
            // switchPlayerState read.
            HhAliYunMovePlayerView view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerStateChanged(newState);
            }
        }
    }

    private static class VideoPlayerInfoListener implements IPlayer.OnInfoListener {
        private WeakReference<HhAliYunMovePlayerView> weakReference;

        public VideoPlayerInfoListener(HhAliYunMovePlayerView view) {
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onInfo(InfoBean bean) {
            // Forwards every info event; sourceVideoPlayerInfo keeps only position reports.
            HhAliYunMovePlayerView view = weakReference.get();
            if (view != null) {
                view.sourceVideoPlayerInfo(bean);
            }
        }
    }

}
