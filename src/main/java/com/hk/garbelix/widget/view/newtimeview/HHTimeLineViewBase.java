/*
 * Hosts a device playback screen that combines a video surface, a scrollable NewTimeLineView with
 * a calendar, an event list, speed playback and download-range selection. When timeLineMode is
 * 1002, video plays through hmMediaRenderView; any other mode uses hhAliYunPlayerView.
 * startTimeLine sets the device, date and mode, and getTimeLineData then starts the timeline once.
 * The timeline reports back through the TimeLineViewCallback methods and through its scroll and
 * play listeners, which lead into playVideo, startStream, replay, forward and playNext. The
 * playback position is kept both as curPlayTime, a "yyyy-MM-dd HH:mm:ss" string, and as
 * curTimeStamp, milliseconds within currentDate, and updateTimeStamp scrolls the timeline to
 * follow it. Shared flags such as downloading, pauseVideo, pauseSpeed, isTimeLine and
 * timeLineSpeed decide which branch each click handler and callback takes, and the context must be
 * an Activity because it is cast to one throughout.
 */
package com.hk.garbelix.widget.view.newtimeview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evlevio.smarthome.viewer.api.IZJViewerDevice;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.evlevio.smarthome.viewer.bean.config.StreamBean;
import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.business.impl.NativeClient;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.widget.view.CustomImageView;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.wb.VideoListRsp;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.util.torrelia.PersianDate;
import com.hk.garbelix.util.torrelia.StatusBarUtils;
import com.hk.garbelix.widget.player.aliyun.GlobalPlayerConfig;
import com.hk.garbelix.widget.player.aliyun.HhAliYunPlayerView;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.view.timeview.NewBaseTimeLineView;
import com.hk.garbelix.widget.view.timeview.NewDownloadView;
import com.hk.garbelix.widget.view.timeview.NewEventRecyclerAdapter;
import com.hk.garbelix.widget.view.timeview.NewTimeLineView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click, checkbox, timeline, event-item and player-button listener, so every
 * registered control lands in the matching override and onClick dispatches on the view id.
 */
class HHTimeLineViewBase extends FrameLayout implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        NewTimeLineView.TimeLineViewCallback,
        NewEventRecyclerAdapter.OnItemClickListener,
        HhAliYunPlayerView.OnPlayStateBtnClickListener {

    /**
     * Delay before hideControlView's runnable hides play_control_rl; each new call restarts the
     * countdown.
     */
    private static final int DELAY_MILLIS = 3000;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; startTimeLine copies it into diffTime for mode 1002, where it
     * caps how far a download range may stretch from its start.
     */
    public static final long TIME_LOCAL = 30 * 60 * 1000;
    /**
     * 60 * 1000 = 60,000 ms; startTimeLine uses it as diffTime for every mode other than 1002.
     */
    public static final long TIME_CLOUD = 60 * 1000;
    private static final String TAG = HHTimeLineViewBase.class.getName();
    private boolean isPlayVoice;
    private NewTimeLineView timeLineView;
    private NewDownloadView download_view;
    private TextView event_count_tv, current_day_tv, current_time_tv, title_name;
    private FrameLayout timeLineView_container;
    private HorizontalScrollView filter_scrollview;
    private RecyclerView event_recyclerView;
    private LinearLayout time_line, bottom_ll, control_video_ll, calendar_layout, timeline_speed;
    private RelativeLayout eventListView_rl, relayout_camera_bg, no_video_rl, detail_container_rl;
    private TextView start_download, cancel_download;
    private ImageView full_screen, mute_iv, zoom_iv, iv_camera_bg;
    private CustomImageView alarm_image_iv;
    private RelativeLayout.LayoutParams alarmIconParam, camera_bg_params;
    private LinearLayout timeline_calendar, timeline_sound, timeline_download;
    private RelativeLayout download_rl, progressBar_rl, play_control_rl;
    private NewEventRecyclerAdapter eventRecyclerAdapter;
    private NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    private MyHandler handler;
    private int width, height;
    private Context context;
    private RelativeLayout setting_rl, back_rl, timeline_menu;
    private boolean showNavigationBar = false;
    private ImageView timeline_menu_iv;
    private boolean isTimeLine = true;//true:显示时间轴，false：显示事件列表
    private int orientationStatus = Configuration.ORIENTATION_PORTRAIT;//屏幕方向
    /**
     * Set by startDownload and showTaskView and cleared by cancelDownload; while it is true,
     * scrolling moves the download range instead of playback, and continueStream does nothing.
     */
    private boolean downloading = false;
    private String deviceName;
    private ImageButton replay_imgBtn, play_imgBtn, forward_imgBtn;
    private TextView tvDownloadTip;
    /**
     * Reused as the parse target on every refreshCurTime call instead of allocating a new bean
     * each time.
     */
    private TimeBean mTimeBean;
    /**
     * Paired with pauseVideo() and resumeVideo(), which each return early when the flag already
     * has the state they would set, so repeated calls have no effect.
     */
    private boolean pauseVideo;
    /**
     * needCheckFilter and checkFiltered together make checkFilterByChangeDate run only once after
     * a zoom or a date change: the trigger sets them to true and false, and the check flips them
     * back.
     */
    private boolean needCheckFilter;
    private boolean checkFiltered;
    private ConstraintLayout filter_view;
    private ImageButton arrow_left_btn, arrow_right_btn;
    private TextView calendar_month_text, calendar_year_text;
    private CalendarView calendar_view;
    private String currentDate;
    private ConstraintLayout noneMessageView;
    /**
     * oldPos is the timeline position of downloadStartTime when the download mode opens;
     * cancelDownload scrolls back to it, and newPos is the shifted position used while the range
     * is being chosen.
     */
    private int newPos;
    private int oldPos;
    String createTime;
    /**
     * End time of the event being streamed while timeLineSpeed is 101; updateTimeStamp leaves that
     * state once curPlayTime passes it.
     */
    private String smartEndTime;
    /**
     * Both ends use "yyyy-MM-dd HH:mm:ss". Because that format has fixed width, the compareTo
     * calls elsewhere in this class order them chronologically.
     */
    private String downloadStartTime;
    private String downloadEndTime;
    /**
     * Selects the player: 1002 uses hmMediaRenderView, and any other value uses
     * hhAliYunPlayerView; the value is replaced by startTimeLine.
     */
    private int timeLineMode = 1002;
    /**
     * 1 means normal streaming; other values drive the Rx ticker in startSpeedPlay. This file
     * checks for 3, 100 and 101, and in 100 it switches to 101 while an event's video plays.
     */
    private int timeLineSpeed = 1;
    private boolean isEnlarge = true;
    /**
     * While true, the speed-play ticker skips its ticks; zoom and both download-start paths set
     * it, and cancelDownload clears it.
     */
    private boolean pauseSpeed;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    /**
     * Milliseconds since the start of currentDate. updateTimeStamp caps it at 86,400,000 and
     * formats it back into curPlayTime.
     */
    private long curTimeStamp;

    /**
     * Stamp of the end of timeLineVideoList.get(0), set in playVideo; forward and updateTimeStamp
     * treat it as the end of playable video.
     */
    private long finalTimeStamp;
    private boolean noVideo;
    /**
     * Days that have video, as "yyyy-MM-dd" strings appended by onGetTimeLineCalendar;
     * onCalendarSelect uses it to skip a request for a day that is not in a non-empty list.
     */
    private List<String> calendarInfoList = new ArrayList<>();
    private RelativeLayout event_filter_menu;
    private CheckBox motion_checkbox, human_checkbox, face_checkbox;
    private ImageView filter_iv;
    private View event_filter_motion;
    private ConstraintLayout event_filter_human, event_filter_face;
    private ConstraintLayout background_view;
    private View speed_common, speed_2x, speed_3x, speed_smart, cancel_view;
    private ConstraintLayout speed_select_view;
    private ImageView speed_iv;
    private TextView speed_tv, speed_loading_tv;
    private ImageView mark_common_iv, mark_2x_iv, mark_3x_iv, mark_smart_iv;
    private View filter_confirm_btn;
    /**
     * Largest span, in milliseconds, allowed between downloadStartTime and downloadEndTime;
     * onScroll clamps the range end to it.
     */
    public long diffTime = 30 * 60 * 1000;
    private Group face_group, human_group;
    private ZJMediaRenderView hmMediaRenderView;
    private String deviceId;
    /**
     * Time passed as the second argument of startTimeLine; when it is non-empty, its date part
     * becomes currentDate and it is handed to timeLineView.setParam.
     */
    private String mGivenTime;
    /**
     * Passed to timeLineView.setParam; this class never assigns it after the declaration.
     */
    private int cameraIndex = 0;
    private HhAliYunPlayerView hhAliYunPlayerView;
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Filled asynchronously by getDeviceChargePackage in startTimeLine; it stays null until that
     * callback succeeds, so getChargeStorageDay treats null as no package.
     */
    private List<ChargePackageBean> chargePackageList;
    /**
     * The check* flags drive timeLineView.showFilterView and the eventCheck* flags drive
     * refreshEventFilterView; both sets are reapplied by checkFilterByChangeDate.
     */
    private boolean enableFilterEvent;
    private boolean supportHuman;
    private boolean supportFace;
    private boolean checkMotion;
    private boolean checkHuman;
    private boolean checkFace;
    private boolean eventCheckMotion;
    private boolean eventCheckHuman;
    private boolean eventCheckFace;
    private ProgressDialog dialog;
    /**
     * Set when the render view reports its first frame and cleared by stopStream; the tap handlers
     * show control_video_ll only while it is true.
     */
    private boolean revFirstFrame;

    private ImageView line_image;

    Runnable chargeRunnable;

    /**
     * Each of these standard view constructors builds chargeRunnable, which asks for timeline data
     * with zero storage days, and then calls init.
     */
    public HHTimeLineViewBase(Context context) {
        super(context);
        chargeRunnable = new Runnable() {
            @Override
            public void run() {
                getTimeLineData(0);
            }
        };
        init(context);
    }

    public HHTimeLineViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        chargeRunnable = new Runnable() {
            @Override
            public void run() {
                getTimeLineData(0);
            }
        };
        init(context);
    }

    public HHTimeLineViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chargeRunnable = new Runnable() {
            @Override
            public void run() {
                getTimeLineData(0);
            }
        };
        init(context);
    }

    public HHTimeLineViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        chargeRunnable = new Runnable() {
            @Override
            public void run() {
                getTimeLineData(0);
            }
        };
        init(context);
    }

    /**
     * Releases both players and the timeline, dismisses the loading dialog, and removes every
     * pending handler message and runnable so that posted UI work does not run on a torn-down
     * view.
     */
    protected void destroy() {
        ZJLog.i(TAG, "destroy");
        hhAliYunPlayerView.onDestroy();
        timeLineView.destroy();
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Assigns all stream and timeline callbacks before init(), because initView registers
     * onScrollListener and playTimeLineListener on timeLineView. The callbacks use handler, which
     * init creates, but they run only after playback or scrolling starts.
     */
    public HHTimeLineViewBase(Context context, String deviceId) {
        super(context);
        streamChannelCreatedCallback = new ZJMediaRenderView.StreamChannelCreatedCallback() {
            @Override
            public void onStreamChannelCreated() {
            }
        };
        // Sets revFirstFrame at once, then posts voice activation and recvFirstVideoFrame through
        // handler so that the view changes run on the main looper.
        firstVideoFrameShowCallback = new ZJMediaRenderView.FirstVideoFrameShowCallback() {
            @Override
            public void onFirstVideoFrameShow() {
                revFirstFrame = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hmMediaRenderView.activateVoice();
                        recvFirstVideoFrame();
                    }
                });
            }
        };
        // Only TEARDOWN or CLOSE events end playback; playEnd then stops the stream and moves to
        // the next recorded segment.
        playCallback = new ZJMediaRenderView.PlayCallback() {
            @Override
            public void onPlayState(VODTypeEnum vodTypeEnum, int status) {
                if (vodTypeEnum == VODTypeEnum.TEARDOWN || vodTypeEnum == VODTypeEnum.CLOSE) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            playEnd();
                        }
                    });
                }
            }
        };
        // Ignores timestamps of zero or less. Otherwise it stores the value plus a fixed 1650 ms
        // as curTimeStamp, lets updateTimeStamp move the timeline, and hides the loading spinner
        // on the first update.
        timeStampChangedCallback = new ZJMediaRenderView.TimeStampChangedCallback() {
            @Override
            public void onTimeStampChanged(long timestamp) {
                if (timestamp > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            curTimeStamp = timestamp + 1650L;
                            updateTimeStamp();

                            if (progressBar_rl.getVisibility() == View.VISIBLE) {
                                progressBar_rl.startAnimation(alpha_in);
                                progressBar_rl.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        };
        // When a drag begins, hides the overlays and then branches. During a download it pins the
        // start marker, at normal speed it stops the stream, and in speed play it stops the
        // ticker. In state 101 it drops back to 100, so smart play looks for the next event after
        // the drag.
        onScrollListener = new NewBaseTimeLineView.OnScrollListener() {
            @Override
            public void onScrollStart() {
                if (play_control_rl.getVisibility() == View.VISIBLE) {
                    play_control_rl.startAnimation(alpha_in);
                    play_control_rl.setVisibility(View.GONE);
                }
                if (progressBar_rl.getVisibility() == View.VISIBLE) {
                    progressBar_rl.startAnimation(alpha_in);
                    progressBar_rl.setVisibility(View.GONE);
                }
                if (calendar_layout.getVisibility() == View.VISIBLE) {
                    calendar_layout.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        // dp_2 is converted with dp2px to restore the container elevation once the
                        // calendar hides; showing the calendar sets the elevation to 0.
                        detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                    }
                }
                if (downloading) {
                    download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
                } else if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }

            // Returns unless the user is touching, so the timeline's own scrollTo calls from
            // updateTimeStamp do not feed back here. Download and zoom stay disabled for the whole
            // drag, and onScrollStop enables them again.
            @Override
            public void onScroll(String curTime, int scrollY) {
                Log.d("HMTimeLineViewBase", "onScroll time = " + curTime + "  position = " + scrollY);
                if (!timeLineView.isTouch) {
                    return;
                }
                if (timeline_download.isClickable()) {
                    timeline_download.setClickable(false);
                }
                zoom_iv.setClickable(false);
                refreshCurTime(curTime);
                showImageByTime(curTime, false);
                // Within ±diffTime of the start, the range end follows the finger. Past that, the
                // end is pinned exactly diffTime from the start and the timeline snaps back to it;
                // for example, with diffTime of 30 minutes, dragging 45 minutes away sets a
                // 30-minute range.
                if (downloading) {
                    long diff = ZJUtil.calculateTime(downloadStartTime, curTime, "yyyy-MM-dd HH:mm:ss");
                    Log.e("info", "=================" + diff);
                    if (diff <= diffTime && diff >= -diffTime) {
                        downloadEndTime = curTime;
                        download_view.setDuration(Math.abs(diff));
                    } else {
                        // A positive diff places the end diffTime before the start and a negative
                        // one places it after; right-to-left locales do the arithmetic on stamps
                        // instead of on the formatted string.
                        if (diff > 0) {
                            if (ZJUtil.isRtl()) {
                                long endTime = NativeClient.a().dateToStamp(downloadStartTime) - diffTime;
                                downloadEndTime = NativeClient.a().stampToDate(endTime);
                            } else {
                                downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -diffTime);
                            }
                        } else {
                            if (ZJUtil.isRtl()) {
                                long endTime = NativeClient.a().dateToStamp(downloadStartTime) + diffTime;
                                downloadEndTime = NativeClient.a().stampToDate(endTime);
                            } else {
                                downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", diffTime);
                            }
                        }
                        scrollTo(downloadEndTime);
                        download_view.setDuration(diffTime);
                    }
                    download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
                }
            }

            // Re-enables download and zoom, then sets the time label. Past topPos it shows the
            // time part of latestTime, past bottomPos it shows "00:00:00", and otherwise it shows
            // the scrolled time.
            @Override
            public void onScrollStop(String curTime, int scrollY) {
                Log.d("HMTimeLineViewBase", "onScrollStop time = " + curTime + "  position = " + scrollY);
                if (isTimeLine) {
                    timeline_download.setClickable(true);
                }
                zoom_iv.setClickable(true);

                if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                    if (scrollY <= timeLineView.topPos) {
                        // latestTime is split at its single space, so index 1 is the "HH:mm:ss"
                        // part.
                        String latest = timeLineView.latestTime.split(" ")[1];
                        current_time_tv.setText(latest);
                    } else if (scrollY >= timeLineView.bottomPos) {
                        String earliest = "00:00:00";
                        current_time_tv.setText(earliest);
                    } else {
                        refreshCurTime(curTime);
                    }
                } else {
                    refreshCurTime(curTime);
                }
                curPlayTime = curTime;
                showImageByTime(curTime, false);
                // In download mode, start_download is enabled only while checkDownload finds a
                // recording that overlaps the chosen range; its text colour shows the state.
                if (downloading) {
                    if (checkDownload()) {
                        start_download.setClickable(true);
                        start_download.setTextColor(getResources().getColor(R.color.color_333333));
                    } else {
                        start_download.setClickable(false);
                        start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                    }
                } else {
                    // In speed play, the ticker restarts from the new curPlayTime only when
                    // isDownloadImageSuccess is true; at normal speed, the stream restarts at the
                    // released position.
                    if (timeLineSpeed != 1) {
                        if (isDownloadImageSuccess) {
                            stopSpeedPlay();
                            startSpeedPlay();
                        }
                    } else {
                        //滑动播放
                        stopStream();
                        playVideo(curTime);

                    }
                }
            }
        };
        // Acts only when playback is not paused and the speed is 1; an empty time shows the
        // no-video view instead of trying to play.
        playTimeLineListener = new NewBaseTimeLineView.PlayTimeLineListener() {
            @Override
            public void onPlayTimeLine(String time) {
                if (!pauseVideo && timeLineSpeed == 1) {
                    stopStream();
                    if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                        control_video_ll.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(time)) {
                        showNoVideoView();
                    } else {
                        curPlayTime = time;
                        showImageByTime(time, false);
                        refreshCurTime(time);
                        playVideo(time);
                    }
                }
            }
        };
        this.deviceId = deviceId;
        init(context);

    }

    protected void setVideoScreenMode(int mode) {
        hmMediaRenderView.setVideoScreenMode(mode);
    }

    protected void setGunAndBallCamera(boolean isGunAndBall) {
        hmMediaRenderView.setGunAndBallCamera(isGunAndBall);
    }

    protected void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    /**
     * Toggles pause and resume, but does nothing while a download range or selection is open.
     */
    protected void continueStream() {
        if (!downloading) {
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        }
    }

    protected void setSpeedPlayVisible(boolean visible) {
        if (timeline_speed != null) {
            timeline_speed.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Clears revFirstFrame and stops whichever player the mode uses, then resumes the timeline's
     * downloads that startStream paused; startStream and stopStream are meant to alternate.
     */
    protected void stopStream() {
        revFirstFrame = false;
        if (timeLineMode == 1002) {
            hmMediaRenderView.stopStream();
        } else {
            hhAliYunPlayerView.pause();
        }
        timeLineView.resumeDownload();
    }

    protected void stopMute() {
        if (hmMediaRenderView != null) {
            hmMediaRenderView.startMute();
        }
    }

    protected void hideDownLoad(boolean hide) {
        timeline_download.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /**
     * The context is cast to Activity and the window is kept awake. handler must exist before
     * initView, because the landscape branch there calls hideControlView, which posts to it.
     */
    private void init(Context context) {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        this.mTimeBean = new TimeBean();
        this.handler = new MyHandler(Looper.getMainLooper(), this);
        initView();
    }

    /**
     * Inflates the layout, binds every child, registers listeners, and sizes the video area for
     * the current orientation; the same sizing is repeated in onConfigurationChanged.
     */
    private void initView() {
        if (showNavigationBar) {
            StatusBarUtils.with((Activity) context)
                    .hideNavigationBar(true)
                    .init();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hh_timeline_view, this);
        timeLineView = view.findViewById(R.id.timeLineView);
        event_recyclerView = view.findViewById(R.id.event_recyclerView);
        time_line = view.findViewById(R.id.time_line);
        bottom_ll = view.findViewById(R.id.bottom_ll);
        control_video_ll = view.findViewById(R.id.control_video_ll);
        calendar_layout = view.findViewById(R.id.calendar_layout);
        timeline_sound = view.findViewById(R.id.timeline_sound);
        timeline_download = view.findViewById(R.id.timeline_download);
        timeline_calendar = view.findViewById(R.id.timeline_calendar);
        back_rl = view.findViewById(R.id.back_rl);
        setting_rl = view.findViewById(R.id.setting_rl);
        detail_container_rl = view.findViewById(R.id.detail_container_rl);
        eventListView_rl = view.findViewById(R.id.eventListView_rl);
        relayout_camera_bg = view.findViewById(R.id.relayout_camera_bg);
        no_video_rl = view.findViewById(R.id.no_video_rl);
        play_control_rl = view.findViewById(R.id.play_control_rl);
        progressBar_rl = view.findViewById(R.id.progressBar_rl);
        download_rl = view.findViewById(R.id.download_rl);
        tvDownloadTip = view.findViewById(R.id.tv_download_tip);
        full_screen = view.findViewById(R.id.full_screen);
        alarm_image_iv = view.findViewById(R.id.alarm_image_iv);
        line_image = view.findViewById(R.id.line_image);
        iv_camera_bg = view.findViewById(R.id.iv_camera_bg);
        mute_iv = view.findViewById(R.id.mute_iv);
        zoom_iv = view.findViewById(R.id.zoom_iv);
        event_count_tv = view.findViewById(R.id.event_count_tv);
        current_day_tv = view.findViewById(R.id.current_day_tv);
        current_time_tv = view.findViewById(R.id.current_time_tv);
        title_name = view.findViewById(R.id.title_name);
        calendar_month_text = view.findViewById(R.id.calendar_month_text);
        calendar_year_text = view.findViewById(R.id.calendar_year_text);
        cancel_download = view.findViewById(R.id.cancel_download);
        start_download = view.findViewById(R.id.start_download);
        alpha_in = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_in);
        alpha_out = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_out);
        timeline_menu = view.findViewById(R.id.timeline_menu);
        timeline_menu_iv = view.findViewById(R.id.timeline_menu_iv);
        replay_imgBtn = view.findViewById(R.id.replay_imgBtn);
        play_imgBtn = view.findViewById(R.id.play_imgBtn);
        forward_imgBtn = view.findViewById(R.id.forward_imgBtn);
        arrow_left_btn = view.findViewById(R.id.arrow_left_btn);
        arrow_right_btn = view.findViewById(R.id.arrow_right_btn);
        noneMessageView = view.findViewById(R.id.noneMessageView);
        hmMediaRenderView = view.findViewById(R.id.hmMediaRenderView);
        hhAliYunPlayerView = view.findViewById(R.id.aliyun_view);
        hhAliYunPlayerView.setOnPlayStateBtnClickListener(this);
        download_view = view.findViewById(R.id.download_view);
        timeLineView_container = view.findViewById(R.id.timeLineView_container);
        calendar_view = view.findViewById(R.id.calendar_view);
        speed_select_view = view.findViewById(R.id.speed_select_view);
        mark_common_iv = view.findViewById(R.id.mark_common_iv);
        mark_2x_iv = view.findViewById(R.id.mark_2x_iv);
        mark_3x_iv = view.findViewById(R.id.mark_3x_iv);
        mark_smart_iv = view.findViewById(R.id.mark_smart_iv);
        speed_common = view.findViewById(R.id.speed_common);
        speed_2x = view.findViewById(R.id.speed_2x);
        speed_3x = view.findViewById(R.id.speed_3x);
        speed_smart = view.findViewById(R.id.speed_smart);
        cancel_view = view.findViewById(R.id.cancel_view);
        timeline_speed = view.findViewById(R.id.timeline_speed);
        speed_iv = view.findViewById(R.id.speed_iv);
        speed_tv = view.findViewById(R.id.speed_tv);
        speed_loading_tv = view.findViewById(R.id.speed_loading_tv);
        // Uses this.context, which init sets before calling initView.
        setDownloadProgress(0);
        background_view = speed_select_view.findViewById(R.id.background_view);


        filter_iv = view.findViewById(R.id.filter_iv);
        filter_view = view.findViewById(R.id.filter_view);
        motion_checkbox = view.findViewById(R.id.motion_checkbox);
        human_checkbox = view.findViewById(R.id.human_checkbox);
        face_checkbox = view.findViewById(R.id.face_checkbox);
        filter_confirm_btn = view.findViewById(R.id.filter_confirm_btn);

        event_filter_menu = view.findViewById(R.id.event_filter_menu);
        filter_scrollview = view.findViewById(R.id.filter_scrollview);
        event_filter_motion = view.findViewById(R.id.event_filter_motion);
        event_filter_human = view.findViewById(R.id.event_filter_human);
        event_filter_face = view.findViewById(R.id.event_filter_face);
        human_group = view.findViewById(R.id.human_group);
        face_group = view.findViewById(R.id.face_group);

        motion_checkbox.setOnCheckedChangeListener(this);
        human_checkbox.setOnCheckedChangeListener(this);
        face_checkbox.setOnCheckedChangeListener(this);
        view.findViewById(R.id.motion_view).setOnClickListener(this);
        view.findViewById(R.id.human_view).setOnClickListener(this);
        view.findViewById(R.id.face_view).setOnClickListener(this);
        view.findViewById(R.id.filter_iv).setOnClickListener(this);
        filter_confirm_btn.setOnClickListener(this);
        filter_view.setOnClickListener(this);
        timeline_speed.setOnClickListener(this);
        speed_common.setOnClickListener(this);
        speed_2x.setOnClickListener(this);
        speed_3x.setOnClickListener(this);
        speed_smart.setOnClickListener(this);
        cancel_view.setOnClickListener(this);
        background_view.setOnClickListener(this);
        play_control_rl.setVisibility(VISIBLE);
        timeLineView.setTimeLineCallback(this);
        timeLineView.setOnScrollListener(onScrollListener);
        timeLineView.setPlayTimeLineListener(playTimeLineListener);
        full_screen.setOnClickListener(this);
        timeline_sound.setOnClickListener(this);
        timeline_download.setOnClickListener(this);
        timeline_calendar.setOnClickListener(this);
        back_rl.setOnClickListener(this);
        setting_rl.setOnClickListener(this);
        title_name.setText(deviceName);
        timeline_menu.setOnClickListener(this);
        replay_imgBtn.setOnClickListener(this);
        play_imgBtn.setOnClickListener(this);
        forward_imgBtn.setOnClickListener(this);
        cancel_download.setOnClickListener(this);
        start_download.setOnClickListener(this);
        start_download.setClickable(false);

        zoom_iv.setOnClickListener(this);
        event_filter_menu.setOnClickListener(this);
        event_filter_motion.setOnClickListener(this);
        event_filter_human.setOnClickListener(this);
        event_filter_face.setOnClickListener(this);
        view.findViewById(R.id.filter_close_motion).setOnClickListener(this);
        view.findViewById(R.id.filter_close_human).setOnClickListener(this);
        view.findViewById(R.id.filter_close_face).setOnClickListener(this);

        eventRecyclerAdapter = new NewEventRecyclerAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(linearLayoutManager);
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        eventRecyclerAdapter.setOnItemClickListener(this);
        // Tells the adapter whether the list is moving; when scrolling becomes idle, every item is
        // rebound with notifyDataSetChanged.
        event_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    eventRecyclerAdapter.setScrolling(false);
                    eventRecyclerAdapter.notifyDataSetChanged();
                } else {
                    eventRecyclerAdapter.setScrolling(true);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The initial layout follows isTimeLine: either the timeline is shown, or the event list
        // is shown along with an empty-state view when timeLineView has no events yet.
        if (isTimeLine) {
            time_line.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(View.VISIBLE);
            eventListView_rl.setVisibility(View.GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(View.GONE);
        } else {
            time_line.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
            eventListView_rl.setVisibility(View.VISIBLE);
            if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                event_recyclerView.setVisibility(View.GONE);
                noneMessageView.setVisibility(View.VISIBLE);
            } else {
                event_recyclerView.setVisibility(View.VISIBLE);
                noneMessageView.setVisibility(View.GONE);
            }
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(View.GONE);
        }

        initCalendarView();
        // Raw display size; the XOR swaps below reorder it so that width is the short side in
        // portrait and the long side in landscape.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();

        Log.e("info", "==================onConfigurationChanged start " + getResources().getConfiguration().orientation);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Swaps the two ints without a temporary variable; for example, 2340 x 1080 reported
            // in portrait becomes width 1080 and height 2340.
            if (width > height) {
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }
            if (android.os.Build.VERSION.SDK_INT >= 19 && showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                // The video area is 16:9 from the width, plus the status bar height when the bar
                // is shown; for example, width 1080 gives 1080 * 9 / 16 = 607 px.
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
            } else {
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
            }

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);

        } else {

            if (width < height) {
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }

            // In landscape the window goes full screen, the video fills the parent, and the
            // controls take two thirds of the short side; for example, height 1080 gives 720 px.
            // The bottom bar, details, timeline and an open download bar are hidden.
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                relayout_camera_bg.setPadding(0, 0, 0, 0);
            }
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams cvParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            cvParams.width = height * 2 / 3;
            control_video_ll.setLayoutParams(cvParams);

            bottom_ll.setVisibility(View.GONE);
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            hideControlView();
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
            line_image.setVisibility(GONE);
            if (downloading) {
                download_rl.setVisibility(View.GONE);
            }
        }
        timeline_download.setVisibility(VISIBLE);
        // Rotates the back icon by 180 degrees so it points the other way in right-to-left
        // layouts.
        if (ZJUtil.isRtl()) {
            ImageView back_iv = view.findViewById(R.id.back_iv);
            back_iv.setPivotX(back_iv.getWidth() >> 1);
            back_iv.setPivotY(back_iv.getHeight() >> 1);
            back_iv.setRotation(180);
        }

        back_rl.setVisibility(showNavigationBar ? VISIBLE : GONE);
        // A tap on the video toggles play_control_rl. Showing it also reveals control_video_ll
        // once a frame has arrived and starts the 3-second auto-hide.
        hmMediaRenderView.setOnVideoClickListener(new Runnable() {
            @Override
            public void run() {
                if (play_control_rl.getVisibility() == View.GONE) {
                    play_control_rl.startAnimation(alpha_out);
                    play_control_rl.setVisibility(View.VISIBLE);
                    if (revFirstFrame) {
                        control_video_ll.setVisibility(View.VISIBLE);
                    }
                    hideControlView();
                } else {
                    play_control_rl.startAnimation(alpha_in);
                    play_control_rl.setVisibility(View.GONE);
                }
            }
        });
        hhAliYunPlayerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (play_control_rl.getVisibility() == View.GONE) {
                    play_control_rl.startAnimation(alpha_out);
                    play_control_rl.setVisibility(View.VISIBLE);
                    if (revFirstFrame) {
                        control_video_ll.setVisibility(View.VISIBLE);
                    }
                    hideControlView();
                } else {
                    play_control_rl.startAnimation(alpha_in);
                    play_control_rl.setVisibility(View.GONE);
                }
            }
        });
        hhAliYunPlayerView.setOnVideoComplete(new HhAliYunPlayerView.OnVideoComplete() {
            @Override
            public void videoComplete(String str) {

            }
        });
    }

    private void showImageByTime(String time, boolean isShow) {
    }

    /**
     * Parses the time into mTimeBean and zero-pads each field, so hour 9, minute 5, second 3
     * display as "09:05:03"; empty input leaves the label unchanged.
     */
    private void refreshCurTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        NativeClient.a().parseTime(time, mTimeBean);
        String hour = "";
        String minute = "";
        String second = "";
        if (mTimeBean.getHour() < 10) {
            hour = "0" + mTimeBean.getHour();
        } else {
            hour = "" + mTimeBean.getHour();
        }
        if (mTimeBean.getMinute() < 10) {
            minute = "0" + mTimeBean.getMinute();
        } else {
            minute = "" + mTimeBean.getMinute();
        }
        if (mTimeBean.getSecond() < 10) {
            second = "0" + mTimeBean.getSecond();
        } else {
            second = "" + mTimeBean.getSecond();
        }
        current_time_tv.setText(hour + ":" + minute + ":" + second);

    }

    /**
     * Copies decoding, mirroring, buffering, network and SEI settings from GlobalPlayerConfig into
     * the player's config, then applies the cache config; setUrlSoruce calls it before every new
     * source.
     */
    private void initPlayerConfig() {
        if (hhAliYunPlayerView != null) {
            //硬解
            hhAliYunPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            //镜像
            hhAliYunPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);

            PlayerConfig mConfig = hhAliYunPlayerView.getPlayerConfig();
            mConfig.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            mConfig.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            mConfig.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            mConfig.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            mConfig.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            mConfig.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            mConfig.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            mConfig.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            mConfig.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            mConfig.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            mConfig.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;


            hhAliYunPlayerView.setPlayerConfig(mConfig);
            initCacheConfig();
        }
    }

    /**
     * Also writes the computed cache directory back into GlobalPlayerConfig.PlayCacheConfig.mDir,
     * so the shared global config holds this view's path afterwards.
     */
    private void initCacheConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        GlobalPlayerConfig.PlayCacheConfig.mDir = PathGetter.createLocalPath(context) + GlobalPlayerConfig.CACHE_DIR_PATH;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        hhAliYunPlayerView.setCacheConfig(cacheConfig);
    }

    protected void showFaceImage(boolean showFaceImage) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = showFaceImage;
        }
    }

    /**
     * Stores the flags and falls back to enableFilterEvent=false when neither human nor face
     * support is given; both filter icons stay hidden either way, and only the human and face
     * groups follow the support flags.
     */
    protected void enableFilterEvent(boolean enableFilterEvent, boolean supportHuman, boolean supportFace) {
        this.enableFilterEvent = enableFilterEvent;
        this.supportHuman = supportHuman;
        this.supportFace = supportFace;
        if (enableFilterEvent && (supportHuman || supportFace)) {
            filter_iv.setVisibility(View.GONE);
            event_filter_menu.setVisibility(View.GONE);
            human_group.setVisibility(supportHuman ? View.VISIBLE : View.GONE);
            face_group.setVisibility(supportFace ? View.VISIBLE : View.GONE);
        } else {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(View.GONE);
            event_filter_menu.setVisibility(View.GONE);
        }
    }

    private boolean canDownload(NetworkBean networkBean) {
        ZJLog.d(TAG, "BuildConfig.FLAVOR:Care");

        IZJViewerDevice viewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        if (viewerDevice.getDeviceInfo().isSupport4G()) {
            return true;
        }
        if (NativeOld.a().isOldDevice(deviceId) != 1 && viewerDevice.checkSameLan()) {
            // 在同一网络下支持下载，不管有没有购买套餐
            return true;
        }

        /*先判断是否支持云服务，不支持则提示不支持远程下载*/
        boolean isSupport = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud();
        if (!isSupport) {
            openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
            return false;
        }

        /*支持云服务,再判断是否有有效套餐，有则可以下载*/
        boolean havePackage = false;
        if (chargePackageList != null && chargePackageList.size() > 0) {
            for (ChargePackageBean chargePackageBean : chargePackageList) {
                if (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                    havePackage = true;
                    break;
                }
            }
        }
        if (!havePackage) {
            //没有套餐提示去购买云服务
            openDialogToBuyCloud(R.string.SDCARD_OPEN_CLOUD, R.string.cloudlist_cloud_service_get_btn, deviceId, true, true);
        }
        return havePackage;
    }

    /**
     * The negative button appears only when canCancel is true. The positive button opens
     * WebViewActivity with the device's cloud URL, title and a Device extra only when supportCloud
     * is true and downloadVideoCallback is set. The dialog is skipped for a finishing or destroyed
     * activity, which cannot show windows.
     */
    public void openDialogToBuyCloud(final int stringId, int buttonStringId, final String deviceId, final boolean supportCloud, boolean canCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(stringId);
        builder.setCancelable(true);
        if (canCancel) {
            builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
        }
        builder.setPositiveButton(buttonStringId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                if (supportCloud && downloadVideoCallback != null) {
                    String uuid = DeviceInfoUtil.getInstance().getCloudUrl(deviceId);
                    Device device = new Device();
                    device.setDeviceId(deviceId);
                    device.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(deviceId));
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("web_url", uuid)
                            .putExtra("page_title", context.getString(R.string.CLOUD_SERVICE_OLD))
                            .putExtra("CIDINFO", device)
                    );
                    builder.create().dismiss();
                }
            }
        });
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }
    }

    /**
     * Shows the loading dialog, stores the device, time and mode, derives currentDate, and then
     * starts data loading for the chosen player. A non-zero showEventType is passed to the
     * timeline; zero leaves its current setting.
     */
    protected void startTimeLine(String deviceId, String cameraId, int timeLineMode, int showEventType) {
        LogExtKt.loge("startTimeLine deviceId:" + deviceId + ",startTime:" + cameraId + ",timeLineMode:" + timeLineMode + ",eventType:" + showEventType, "timeline_LOG");
        onShowProgressDialog();
        this.deviceId = deviceId;
        this.mGivenTime = cameraId;
        this.timeLineMode = timeLineMode;
        if (showEventType != 0) {
            timeLineView.setShowEventType(showEventType);
        }
        // With no given time the day is today. Right-to-left locales build it from PersianDate's
        // Gregorian fields, so the string is still Gregorian "yyyy-MM-dd"; for example, month 3
        // and day 7 give "-03-07".
        if (TextUtils.isEmpty(this.mGivenTime)) {
            if (ZJUtil.isRtl()) {
                PersianDate persianDate = new PersianDate(new Date());
                int year = Integer.parseInt(String.valueOf(persianDate.getGrgYear()));
                int month = Integer.parseInt(String.valueOf(persianDate.getGrgMonth()));
                int day = Integer.parseInt(String.valueOf(persianDate.getGrgDay()));
                String monthStr = month < 10 ? "0" + month : month + "";
                String dayStr = day < 10 ? "0" + day : day + "";
                currentDate = year + "-" + monthStr + "-" + dayStr;
            } else {
                currentDate = ZJUtil.date2String("yyyy-MM-dd");
            }
        } else {
            if (ZJUtil.isRtl()) {
                try {
                    currentDate = this.mGivenTime.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                currentDate = ZJUtil.dateString2dateString(this.mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
        }
        current_day_tv.setText(currentDate);
        eventRecyclerAdapter.setDeviceId(deviceId, timeLineMode);
        // For mode 1002, the render view is initialised before the timeline requests data; the
        // charge packages are fetched afterwards, and only canDownload and later
        // getChargeStorageDay calls read them.
        if (timeLineMode == 1002) {
            diffTime = TIME_LOCAL;

            initHmGLMediaView();
            getTimeLineData(0);


            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageBeans, int i) {
                    chargePackageList = chargePackageBeans;
                }

                @Override
                public void onError(int i) {
                }
            });

            hmMediaRenderView.setVisibility(VISIBLE);
            hhAliYunPlayerView.setVisibility(GONE);
        } else {
            LogExtKt.loge("开始云录像的数据请求", "timeline_LOG");
            diffTime = TIME_CLOUD;
            hmMediaRenderView.setVisibility(GONE);
            hhAliYunPlayerView.setVisibility(VISIBLE);
            // The storage-day count is taken from whatever chargePackageList holds at this moment,
            // which is 0 when it is still null. Because getTimeLineData acts only once, the retry
            // with 0 in onError takes effect only if no earlier call has run.
            getTimeLineData(getChargeStorageDay(chargePackageList));

            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageBeans, int i) {
                    LogExtKt.loge("special 1： position", "timeline_LOG");
                    chargePackageList = chargePackageBeans;
                }

                @Override
                public void onError(int i) {
                    LogExtKt.loge("special2 ： position", "timeline_LOG");
                    getTimeLineData(0);
                }
            });

        }
    }


    /**
     * The hasCall guard makes this run once per view instance. The calls must go in this order:
     * setParam, then the day, then building the timeline, then the calendar request, because the
     * timeline needs its parameters before it loads.
     */
    private void getTimeLineData(int dayCount) {
        LogExtKt.loge("getTimeLineData: 获取该设备的包含云录像的日期 position tow  storageDay: " + dayCount + "  givenTime:" + mGivenTime + "  currentDate:" + currentDate, "timeline_LOG");
        if (!hasCall) {
            hasCall = true;
            timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, dayCount);
            timeLineView.setCurrentDay(currentDate);
            timeLineView.initTimeLineView();
            timeLineView.getTimeLineCalendar();
        }
    }

    private boolean hasCall;

    /**
     * Fisheye cameras get VRMode.SideHemisphereCamber and all other cameras get None; smoothing is
     * turned on and gesture PTZ is turned off for recorded playback.
     */
    private void initHmGLMediaView() {
        VRMode vrMode = VRMode.None;
        if (ZJUtil.isFishCamera(deviceId)) {
            vrMode = VRMode.SideHemisphereCamber;
            List<StreamBean> streamBeanList = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamerList();
            if (streamBeanList != null && streamBeanList.size() > 0) {
                vrMode = VRMode.SideHemisphereCamber;
            }
        }
        hmMediaRenderView.initStream(deviceId, vrMode, DeviceInfoUtil.getInstance().isGunBallDevice(deviceId), streamChannelCreatedCallback, firstVideoFrameShowCallback, playCallback);
        hmMediaRenderView.setSmoothMode(true);
        hmMediaRenderView.enableGesturePtz(false);
    }

    /**
     * Gathers the IDs of packages that are UNUSED, IN_EFFECT or PAUSE, sorts them, and maps only
     * the largest ID to a day count. For example, IDs [2, 11] give 11, which maps to 3 even though
     * 2 alone would map to 7. Null, empty or unmatched input returns 0.
     */
    public int getChargeStorageDay(List<ChargePackageBean> chargePackageBeans) {
        if (chargePackageBeans == null || chargePackageBeans.size() == 0) {
            return 0;
        }
        List<Integer> packageIds = new ArrayList<>();
        for (ChargePackageBean packageBean : chargePackageBeans) {
            ChargeStatusEnum status = packageBean.getStatus();
            if (status == ChargeStatusEnum.UNUSED || status == ChargeStatusEnum.IN_EFFECT || status == ChargeStatusEnum.PAUSE) {
                packageIds.add(packageBean.getPackageId());
            }
        }
        if (packageIds.size() == 0) {
            return 0;
        }
        Collections.sort(packageIds);

        // 按最大的套餐ID换算存储天数
        switch (packageIds.get(packageIds.size() - 1)) {
            case 1:
            case 5:
            case 8:
            case 11://3天
                return 3;
            case 2:
            case 6:
            case 9:
            case 12://7天
                return 7;
            case 3:
            case 7:
            case 10:
            case 13://30天
                return 30;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Pauses the ticker, toggles between zoomIn(2) and zoomOut(1) around curPlayTime, swaps
        // the icon, and re-arms the filter flags, which checkFilterByChangeDate then applies at
        // once.
        if (id == R.id.zoom_iv) {
            pauseSpeed = true;
            if (isEnlarge) {
                isEnlarge = false;
                zoom_iv.setImageResource(R.drawable.hm_zoom_out);
                timeLineView.zoomIn(2, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;
            } else {
                isEnlarge = true;
                zoom_iv.setImageResource(R.drawable.hm_zoom_in);
                timeLineView.zoomOut(1, curPlayTime);
                needCheckFilter = true;
                checkFiltered = false;

            }
            checkFilterByChangeDate();

        } else if (id == R.id.timeline_menu) {
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 21) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            if (!isTimeLine) {
                time_line.setVisibility(View.VISIBLE);
                timeLineView.setVisibility(View.VISIBLE);
                eventListView_rl.setVisibility(View.GONE);
                zoom_iv.setVisibility(View.VISIBLE);
                filter_iv.setVisibility(View.GONE);
                timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
                event_filter_menu.setVisibility(View.GONE);
                if (timeLineMode == 1003) {
                    timeline_download.setVisibility(View.VISIBLE);
                }
            } else {
                time_line.setVisibility(View.GONE);
                timeLineView.setVisibility(View.GONE);
                eventListView_rl.setVisibility(View.VISIBLE);
                zoom_iv.setVisibility(View.GONE);
                filter_iv.setVisibility(View.GONE);
                if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                    event_recyclerView.setVisibility(View.GONE);
                    noneMessageView.setVisibility(View.VISIBLE);
                } else {
                    event_recyclerView.setVisibility(View.VISIBLE);
                    noneMessageView.setVisibility(View.GONE);
                    indexCurEvent();
                }
                timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
                timeline_speed.setVisibility(View.GONE);
                if (speed_select_view.getVisibility() == VISIBLE) {
                    speed_select_view.setVisibility(GONE);
                }
                event_filter_menu.setVisibility(View.GONE);
            }
            isTimeLine = !isTimeLine;
        } else if (id == R.id.timeline_download) {
            if (downloadVideoCallback != null) {
                downloadVideoCallback.onRequestStoragePermiss();
            }
        } else if (id == R.id.cancel_download) {
            cancelDownload();
        } else if (id == R.id.timeline_calendar) {
            if (calendar_layout.getVisibility() == View.VISIBLE) {
                calendar_layout.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= 21) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            } else {
                calendar_layout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= 21) {
                    detail_container_rl.setElevation(0);
                }
            }
        } else if (id == R.id.start_download) {
            // isClickFast debounces repeated taps, and a fast tap shows a toast instead.
            if (!ViewUtils.isClickFast()) {
                timeline_menu.setVisibility(View.VISIBLE);
                String createTime;
                if (isTimeLine) {
                    // Index 0's end is the latest recorded end, and whichever range mark is later
                    // is clamped to it. For example, start 10:00, end 10:20 and latest end 10:15
                    // give end 10:15. The marks are then swapped if needed so that
                    // onDownloadByRange always gets start ≤ end.
                    String endTime = timeLineView.timeLineVideoList.get(0).getEndTime();
                    if (downloadStartTime.compareTo(downloadEndTime) < 0) {
                        if (downloadEndTime.compareTo(endTime) > 0) {
                            downloadEndTime = endTime;
                        }
                    } else {
                        if (downloadStartTime.compareTo(endTime) > 0) {
                            downloadStartTime = endTime;
                        }
                    }
                    ZJLog.d(TAG, "downloadVideoCallback != null:" + (downloadVideoCallback != null));
                    isAutoPlay = true;
                    if (downloadVideoCallback != null) {
                        if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                            createTime = downloadStartTime;
                            downloadStartTime = downloadEndTime;
                            downloadEndTime = createTime;
                        }
                        downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);
                    }

                } else {
                    // In event-list mode, collects the checked events, keeping only the first
                    // event for each createTime, and passes them to onDownloadByTime.
                    bottom_ll.setVisibility(View.VISIBLE);
                    download_rl.setVisibility(View.GONE);
                    List<EventBean> list = eventRecyclerAdapter.getEventList();
                    List<EventBean> eventBeanList = new ArrayList<>();
                    List<String> createTimeList = new ArrayList<>();
                    for (EventBean eventBean : list) {
                        if (eventBean.isSelect() && !createTimeList.contains(eventBean.getCreateTime())) {
                            createTime = eventBean.getCreateTime();
                            createTimeList.add(createTime);
                            eventBeanList.add(eventBean);
                        }
                    }
                    ZJLog.d("skdjflksjdf", "createTime:" + createTimeList);
                    eventRecyclerAdapter.setShowCheckBox(false);
                    ZJLog.d("skdjflksjdf", "createTime:" + eventBeanList.toString());
                    downloadVideoCallback.onDownloadByTime(eventBeanList);
                }
            } else {
                ToastUtil.showToast(context, context.getString(R.string.CLICK_MANY_TIME));
            }
        } else if (id == R.id.timeline_sound) {
            if (timeLineMode == 1002) {
                if (isPlayVoice) {
                    hmMediaRenderView.startMute();
                    mute_iv.setImageResource(R.drawable.hm_mute_on);
                } else {
                    hmMediaRenderView.stopMute();
                    mute_iv.setImageResource(R.drawable.hm_mute_off);
                }
            } else if (timeLineMode == 1003) {
                if (isPlayVoice) {
                    hhAliYunPlayerView.setMute(true);
                    mute_iv.setImageResource(R.drawable.hm_mute_on);
                } else {
                    hhAliYunPlayerView.setMute(false);
                    mute_iv.setImageResource(R.drawable.hm_mute_off);
                }
            }
            isPlayVoice = !isPlayVoice;
        } else if (id == R.id.full_screen) {
            setFullScreen();
        }
        //回看
        else if (id == R.id.replay_imgBtn) {
            // Mode 1002 jumps 30 s inside this class; other modes let the player handle the jump
            // relative to curPlayTime.
            if (timeLineMode == 1002) {
                replay();
            } else {
                hhAliYunPlayerView.setBackReplay(curPlayTime);
            }

        }
        //播放/暂停
        else if (id == R.id.play_imgBtn) {
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        }
        //快进
        else if (id == R.id.forward_imgBtn) {
            if (timeLineMode == 1002) {
                forward();
            } else {
                hhAliYunPlayerView.setForward(curPlayTime);
            }
        } else if (id == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);
        } else if (id == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);
        }
    }

    /**
     * Limits selection to dates from 2000-01-01 through today, in single-select mode, and keeps
     * the year and month labels in step with paging.
     */
    private void initCalendarView() {
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);
        calendar_year_text.setText(String.valueOf(calendar_view.getCurYear()));
        calendar_month_text.setText(String.valueOf(calendar_view.getCurMonth()));
        calendar_view.setOnlyCurrentMode();
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        //监听日期点击事件
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    String date = "";
                    //获取所点击日期
                    if (ZJUtil.isRtl()) {
                        try {
                            String calendarStr = calendar.toString();
                            date = calendarStr.substring(0, 4) + "-" + calendarStr.substring(4, 6) + "-" + calendarStr.substring(6, 8);
                        } catch (Exception e) {
                            e.printStackTrace();
                            date = "";
                        }
                    } else {
                        //将日期转换成yyyy-MM-dd格式
                        date = ZJUtil.dateString2dateString(calendar.toString(), "yyyyMMdd", "yyyy-MM-dd");
                    }
                    Log.i(TAG, "onDateSelected: " + date);

                    //隐藏日期界面
                    calendar_layout.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                    }
                    if (date.equals(currentDate)) {
                        //第二次点击同一个日期不请求数据
                        return;
                    }
                    // The filters are re-armed and selectDate resets playback before the timeline
                    // is rebuilt for the new day; the time label is set to the current clock time.
                    needCheckFilter = true;
                    checkFiltered = false;

                    currentDate = date;
                    selectDate();
                    current_day_tv.setText(currentDate);

                    if (ZJUtil.isRtl()) {
                        java.util.Calendar now = java.util.Calendar.getInstance();
                        int hour = now.get(java.util.Calendar.HOUR_OF_DAY);
                        int minute = now.get(java.util.Calendar.MINUTE);
                        int second = now.get(java.util.Calendar.SECOND);
                        String hourStr = hour < 10 ? "0" + hour : hour + "";
                        String minuteStr = minute < 10 ? "0" + minute : minute + "";
                        String secondStr = second < 10 ? "0" + second : second + "";
                        current_time_tv.setText(hourStr + ":" + minuteStr + ":" + secondStr);
                    } else {
                        current_time_tv.setText(ZJUtil.date2String("HH:mm:ss"));
                    }
                    Log.d("HMTimeLineViewBase", "onCalendarSelect   currentDate = " + currentDate);
                    timeLineView.setCurrentDay(currentDate);
                    timeLineView.initTimeLineView();

                    // When the list of days with video is known and does not contain this date,
                    // the no-video state is shown without a request. An empty list, meaning the
                    // calendar has not loaded, always leads to a request.
                    if (calendarInfoList != null && calendarInfoList.size() > 0 && !calendarInfoList.contains(date)) {
                        timeline_speed.setVisibility(View.GONE);
                        showNoVideoView();
                        event_recyclerView.setVisibility(View.GONE);
                        noneMessageView.setVisibility(View.VISIBLE);
                        checkFilterByChangeDate();
                        return;
                    }
                    onShowProgressDialog();
                    // Mode 1002 asks for the day's video list using the day's midnight as its
                    // reference; other modes call getVideoList with an empty argument.
                    String endDate = currentDate + " 00:00:00";
                    if (timeLineMode == 1002) {
                        timeLineView.getTimeLineVideoList(endDate);
                    } else {
                        timeLineView.getVideoList("");
                    }
                }
            }
        });

        calendar_view.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.i(TAG, "onMonthChange: " + year + "," + month);
                calendar_year_text.setText(String.valueOf(year));
                calendar_month_text.setText(String.valueOf(month));
            }
        });
    }

    /**
     * The label text is the localized prefix followed by the percentage, such as prefix + "0%".
     */
    private void setDownloadProgress(int progress) {
        String text = context.getString(R.string.speed_playback_loading_tips) + progress + "%";
        speed_loading_tv.setText(text);
    }

    /**
     * Moves 30 s back. The loops treat timeLineVideoList as newest first. If the point falls
     * inside a segment, play starts there; if it falls after a segment's end, play starts at that
     * segment's start. For example, segments [10:20-10:30, 09:50-09:55] and a point of 10:00:10
     * play from 09:50:00.
     */
    private void replay() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }

        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }
        stopStream();
        long curStamp = NativeClient.a().dateToStamp(curPlayTime);
        curStamp -= 30 * 1000;
        int size = timeLineView.timeLineVideoList.size();
        boolean needPlay = false;
        String time = "";
        for (int i = 0; i < size; i++) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordBean.getStartTime();
            time = startTime;
            String endTime = recordBean.getEndTime();
            long start = NativeClient.a().dateToStamp(startTime);
            long end = NativeClient.a().dateToStamp(endTime);
            if (curStamp < start) {
                needPlay = true;
                continue;
            }
            needPlay = false;
            if (curStamp <= end) {
                time = NativeClient.a().stampToDate(curStamp);
            }
            break;
        }
        // 回退点早于所有录像时，从最后一段录像开始播放
        if (needPlay) {
            time = timeLineView.timeLineVideoList.get(size - 1).getStartTime();
        }
        ZJLog.i(TAG, "replay:" + time);
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
            return;
        }
        scrollTo(time);
        startStream(time);
    }

    /**
     * Moves 30 s forward and does nothing, with the stream still playing, if that reaches
     * finalTimeStamp. A point inside a segment plays there. A point in a gap plays from the next
     * later segment; for example, 09:55:20 with [10:20-10:30, 09:50-09:55] plays from 10:20:00.
     */
    private void forward() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }

        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }

        long curStamp = NativeClient.a().dateToStamp(curPlayTime);
        curStamp += 30 * 1000;
        if (curStamp >= finalTimeStamp) {
            return;
        }
        stopStream();
        int size = timeLineView.timeLineVideoList.size();
        String time = "";
        for (int i = 0; i < size; i++) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordBean.getStartTime();
            String endTime = recordBean.getEndTime();
            long start = NativeClient.a().dateToStamp(startTime);
            long end = NativeClient.a().dateToStamp(endTime);

            if (curStamp < start) {
                continue;
            }
            if (curStamp <= end) {
                time = NativeClient.a().stampToDate(curStamp);
                break;
            }
            // 落在两段录像之间时，跳到后一段录像的开始
            if (i - 1 >= 0) {
                time = timeLineView.timeLineVideoList.get(i - 1).getStartTime();
                break;
            }
        }
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
            return;
        }
        ZJLog.i(TAG, "forward:" + time);
        scrollTo(time);
        startStream(time);
    }

    /**
     * Resets the controls for a new stream: the play button is hidden, and replay and forward are
     * greyed and disabled until recvFirstVideoFrame enables them; the spinner shows. Only modes
     * other than 1003 start the render stream, and the timeline's downloads pause until
     * stopStream.
     */
    private void startStream(String startTime) {
        refreshCurTime(startTime);
        play_imgBtn.setVisibility(INVISIBLE);
        no_video_rl.setVisibility(View.GONE);
        full_screen.setVisibility(View.VISIBLE);
        replay_imgBtn.setImageResource(R.drawable.hm_replay_30_selected);
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(View.VISIBLE);
        Log.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + startTime);
        if (timeLineMode != 1003) {
            hmMediaRenderView.startRecordStream(startTime, timeStampChangedCallback);
        }
        noVideo = false;
        timeLineView.pauseDownload();
    }

    /**
     * Posted to handler so that the view changes run on the main looper wherever the caller is.
     */
    private void showNoVideoView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(View.VISIBLE);
                alarm_image_iv.setVisibility(GONE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
                control_video_ll.setVisibility(View.GONE);
                full_screen.setVisibility(View.GONE);
                noVideo = true;
            }
        });
    }

    /**
     * Shows either the no-video state or the playing state, depending on the flag, again posted
     * through handler.
     */
    private void showNoVideoViewNew(boolean isNoVideoUrl) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(isNoVideoUrl ? View.VISIBLE : GONE);
                alarm_image_iv.setVisibility(isNoVideoUrl ? GONE : View.VISIBLE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(isNoVideoUrl ? GONE : View.VISIBLE);
                control_video_ll.setVisibility(isNoVideoUrl ? GONE : View.VISIBLE);
                full_screen.setVisibility(isNoVideoUrl ? GONE : View.VISIBLE);
                noVideo = isNoVideoUrl;
            }
        });
    }

    /**
     * Player config and cache are applied before each new source so that the source opens with
     * current settings.
     */
    protected void setUrlSoruce(UrlSource uriSource) {
        initPlayerConfig();
        hhAliYunPlayerView.setLocalSource(uriSource);
    }

    protected void setUrlSoruce(String url) {
        initPlayerConfig();
        hhAliYunPlayerView.setLocalSource(url);
    }


    private void scrollTo(String time) {
        int movePos = (int) timeLineView.getPositionByTime(time);
        timeLineView.smoothScrollTo(0, movePos);
    }

    private String curPlayTime;
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;

    private Disposable disposable;
    private boolean isAutoPlay = true;

    /**
     * Stops the stream and any previous ticker first, so only one interval runs. Each tick adds
     * 1000 ms, so the 25 ms period advances about 40 timeline seconds per real second, and the 5
     * ms period used for speeds 3 and 100 advances about 200.
     */
    private void startSpeedPlay() {
        stopStream();
        stopSpeedPlay();
        if (control_video_ll.getVisibility() == View.GONE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
            });
        }
        if (progressBar_rl.getVisibility() == View.VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar_rl.setVisibility(View.GONE);
                }
            });
        }
        long period = 25L;
        if (timeLineSpeed == 3 || timeLineSpeed == 100) {
            period = 5L;
        }
        // Restarts the clock from curPlayTime in the same within-day milliseconds that
        // updateTimeStamp uses.
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        disposable = Observable.interval(period, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // Ticks are skipped rather than stopped while playback or speed play is paused, so
                // resuming continues from the same stamp.
                if (pauseVideo || pauseSpeed) {
                    return;
                }
                curTimeStamp += 1000L;
                updateTimeStamp();
            }
        });
    }

    private void stopSpeedPlay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Returns while the user drags the timeline. Otherwise it rebuilds curPlayTime from
     * currentDate, capping at 86,400,000 ms (24 h), and posts the scroll and label update. Past
     * finalTimeStamp, normal play stops and shows no video, while speed play only stops the
     * ticker.
     */
    private void updateTimeStamp() {
        if (timeLineView.isTouch) {
            return;
        }
        // 不超过一天的毫秒数
        if (curTimeStamp > 86400000L) {
            curTimeStamp = 86400000L;
        }
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        // The position is computed before posting, so the runnable scrolls to this tick's position
        // even if curPlayTime changes before it runs.
        int movePos = (int) timeLineView.getPositionByTime(curPlayTime);
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, movePos);
                refreshCurTime(curPlayTime);
            }
        });
        if (NativeClient.a().dateToStamp(curPlayTime) > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                stopStream();
                showNoVideoView();
            } else {
                stopSpeedPlay();
            }
        }
        if (timeLineSpeed == 1) {
            return;
        }
        if (timeLineSpeed != 101) {
            showImageByTime(curPlayTime, false);
        }
        // In 101 the event's real stream plays until curPlayTime passes smartEndTime, then the
        // state drops to 100 and the ticker restarts. In 100, the first event whose create-to-end
        // span contains curPlayTime switches to 101, stops the ticker and streams from the event's
        // start.
        if (timeLineSpeed == 100 || timeLineSpeed == 101) {
            if (timeLineSpeed == 101) {
                if (curPlayTime.compareTo(smartEndTime) > 0) {
                    smartEndTime = "";
                    timeLineSpeed = 100;
                    stopStream();
                    startSpeedPlay();
                }
                return;
            }
            for (EventBean eventBean : timeLineView.timeLineEventList) {
                createTime = eventBean.getCreateTime();
                String endTime = eventBean.getEndTime();
                if (curPlayTime.compareTo(createTime) < 0 || curPlayTime.compareTo(endTime) > 0) {
                    continue;
                }
                smartEndTime = endTime;
                timeLineSpeed = 101;
                stopSpeedPlay();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        startStream(createTime);
                    }
                });
                break;
            }
        }
    }


    protected void cancelDownloadNew() {
        cancelDownload();
    }

    /**
     * Restores the normal layout: the timeline sits above bottom_ll, the indicator margin returns
     * to dp_50, and the scroll returns to oldPos. curPlayTime goes back to the range start, the
     * marks are cleared, and paused playback resumes.
     */
    private void cancelDownload() {
        isAutoPlay = true;
        downloading = false;
        bottom_ll.setVisibility(View.VISIBLE);
        download_rl.setVisibility(View.GONE);
        download_view.setVisibility(View.GONE);
        zoom_iv.setVisibility(isTimeLine ? View.VISIBLE : View.GONE);
        timeline_menu.setVisibility(View.VISIBLE);
        filter_iv.setVisibility(GONE);
        timeLineView.setDownloading(false, 0);
        RelativeLayout.LayoutParams tlParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        tlParams.addRule(RelativeLayout.ABOVE, R.id.bottom_ll);
        timeLineView_container.setLayoutParams(tlParams);
        FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) time_line.getLayoutParams();
        lineParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(lineParams);
        timeLineView.smoothScrollTo(0, oldPos);
        if (!TextUtils.isEmpty(downloadStartTime)) {
            refreshCurTime(downloadStartTime);
            curPlayTime = downloadStartTime;
        }
        download_view.clear();
        downloadStartTime = "";
        downloadEndTime = "";
        resumeVideo();
        if (pauseSpeed) {
            pauseSpeed = false;
        }
        if (!isTimeLine) {
            eventRecyclerAdapter.setShowCheckBox(false);
        }
    }

    /**
     * Hides play_control_rl if it is visible; hideControlView schedules it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (play_control_rl.getVisibility() == View.VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
        }
    };
    private Animation alpha_in, alpha_out;
    /**
     * Removes any pending hide before posting a new one, so repeated calls restart the 3-second
     * countdown instead of stacking several hides.
     */
    private void hideControlView() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELAY_MILLIS);
    }

    NewBaseTimeLineView.OnScrollListener onScrollListener;
    NewBaseTimeLineView.PlayTimeLineListener playTimeLineListener;


    private boolean isDownloadImageSuccess;


    /**
     * The stream ended on its own, so playback jumps to the next later segment and any spinner or
     * alarm image is cleared.
     */
    private void playEnd() {
        stopStream();
        playNext();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        alarm_image_iv.setVisibility(GONE);
    }

    /**
     * Walks from the oldest end of the newest-first list toward index 0 and takes the first
     * segment that starts after curPlayTime, which is the nearest later one. For example, 09:55
     * with [10:20, 10:40 starts] picks 10:20. With none left, the no-video state shows.
     */
    private void playNext() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            showNoVideoView();
            return;
        }
        long curStamp = NativeClient.a().dateToStamp(curPlayTime);
        String time = "";
        for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
            RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
            String startTime = recordBean.getStartTime();
            long start = NativeClient.a().dateToStamp(startTime);
            if (start > curStamp) {
                time = startTime;
                break;
            }
        }
        ZJLog.i(TAG, "playNext:" + time);
        if (TextUtils.isEmpty(time)) {
            showNoVideoView();
            return;
        }
        curPlayTime = time;
        scrollTo(time);
        startStream(time);
    }

    /**
     * One-shot: runs only after a trigger has set needCheckFilter, then clears it, and reapplies
     * the timeline filter and the event filter only when at least one of their flags is set.
     */
    private void checkFilterByChangeDate() {
        if (needCheckFilter && !checkFiltered) {
            needCheckFilter = false;
            checkFiltered = true;
            if (checkMotion || checkHuman || checkFace) {
                timeLineView.showFilterView(checkMotion, checkHuman, checkFace);
            }
            if (eventCheckMotion || eventCheckHuman || eventCheckFace) {
                refreshEventFilterView();
            }
        }
    }

    /**
     * ORs a mask from the checked types, using 100003 when none is checked, and keeps events whose
     * type shares any bit with it; for example, motion plus human gives 100000 | 100001 = 100001.
     * The result sets the count label, the empty state and the adapter list.
     */
    private void refreshEventFilterView() {
        if (!eventCheckMotion && !eventCheckHuman && !eventCheckFace) {
            filter_scrollview.setVisibility(GONE);
        } else {
            filter_scrollview.setVisibility(View.VISIBLE);
            event_filter_motion.setVisibility(eventCheckMotion ? View.VISIBLE : View.GONE);
            event_filter_human.setVisibility(eventCheckHuman ? View.VISIBLE : View.GONE);
            event_filter_face.setVisibility(eventCheckFace ? View.VISIBLE : View.GONE);
        }

        int showEventType = 0;
        if (eventCheckMotion) {
            showEventType = showEventType | 100000;
        }
        if (eventCheckHuman) {
            showEventType = showEventType | 100001;
        }
        if (eventCheckFace) {
            showEventType = showEventType | 100002;
        }
        if (showEventType == 0) {
            showEventType = 100003;
        }

        List<EventBean> eventBeans = new ArrayList<>();
        if (showEventType == 0) {
            eventBeans = timeLineView.timeLineEventList;
        } else {
            for (EventBean eventBean : timeLineView.timeLineEventList) {
                if ((eventBean.getEventType() & showEventType) > 0) {
                    eventBeans.add(eventBean);
                }
            }
        }

        if (eventBeans.size() == 0) {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), 0));
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        } else {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), eventBeans.size()));
            event_recyclerView.setVisibility(View.VISIBLE);
            noneMessageView.setVisibility(View.GONE);
            eventRecyclerAdapter.setEventList(eventBeans, timeLineView);
        }
    }

    /**
     * Resets playback for a new day: stops the active stream or ticker, returns the speed to 1,
     * clears the timeline, adapter, icon caches and alarm image, and hides the spinner and count.
     */
    private void selectDate() {
        if (timeLineSpeed == 1) {
            stopStream();
        } else {
            stopSpeedPlay();
        }
        setDownloadProgress(0);
        timeLineSpeed = 1;
        speed_tv.setText(R.string.speed_playback_tips);
        speed_loading_tv.setVisibility(View.GONE);
        timeLineView.release();
        eventRecyclerAdapter.clear();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        event_count_tv.setText("");
        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        alarm_image_iv.setBackground(null);
    }

    /**
     * Scrolls the event list to the first event whose create-to-end span contains curPlayTime and
     * marks it selected; nothing happens with no current time or no events.
     */
    private void indexCurEvent() {
        if (TextUtils.isEmpty(curPlayTime)) {
            return;
        }
        if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
            return;
        }
        int size = timeLineView.timeLineEventList.size();
        for (int i = 0; i < size; i++) {
            EventBean eventBean = timeLineView.timeLineEventList.get(i);
            long startTime = NativeClient.a().dateToStamp(eventBean.getCreateTime());
            long endTime = NativeClient.a().dateToStamp(eventBean.getEndTime());
            long curTime = NativeClient.a().dateToStamp(curPlayTime);
            if (curTime < startTime || curTime > endTime) {
                continue;
            }
            Log.i(TAG, "indexCurEvent: position:" + i);
            event_recyclerView.scrollToPosition(i);
            eventRecyclerAdapter.setSelectedItem(i);
            break;
        }
    }

    /**
     * Sets the flag and icon. Only at speed 1 does it pause the actual player; during speed play
     * the ticker reads the flag instead.
     */
    protected void pauseVideo() {
        if (!pauseVideo) {
            pauseVideo = true;
        } else {
            return;
        }
        play_imgBtn.setImageResource(R.drawable.play_video_selector);
        if (timeLineSpeed == 1) {
            if (timeLineMode == 1002) {
                hmMediaRenderView.pauseRecordStream();
            } else {
                hhAliYunPlayerView.pause();
            }
        }
    }

    /**
     * Clears the flag and, at speed 1, resumes the active player. It also restarts the control
     * auto-hide and hides the alarm image.
     */
    protected void resumeVideo() {
        if (pauseVideo) {
            pauseVideo = false;
        } else {
            return;
        }
        play_imgBtn.setImageResource(R.drawable.pause_video_selector);
        if (timeLineSpeed == 1) {
            if (timeLineMode == 1002) {
                hmMediaRenderView.resumeRecordStream();
            } else {
                hhAliYunPlayerView.start();
            }
        }
        hideControlView();
        alarm_image_iv.setVisibility(View.GONE);
    }

    protected void setCanDownload() {
        startDownload();
    }

    /**
     * In timeline mode it pauses playback and makes room for the download bar. It moves the
     * indicator down by pullSpace and scrolls so the start mark sits under it. For example, a 600
     * px container with dp_10=30 and dp_23=69 gives pullSpace = 300 - 30 + 69 = 339 px. In list
     * mode it opens event multi-select.
     */
    private void startDownload() {
        if (calendar_layout.getVisibility() == View.VISIBLE) {
            calendar_layout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= 21) {
                detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
            }
        }
        if (isTimeLine) {
            start_download.setClickable(false);
            start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
            pauseSpeed = true;
            downloading = true;
            isAutoPlay = false;
            pauseVideo();
            downloadStartTime = curPlayTime;
            bottom_ll.setVisibility(View.GONE);
            download_rl.setVisibility(View.VISIBLE);
            download_view.setVisibility(View.VISIBLE);
            zoom_iv.setVisibility(View.GONE);
            filter_iv.setVisibility(GONE);
            timeline_menu.setVisibility(View.GONE);
            event_filter_menu.setVisibility(View.GONE);
            RelativeLayout.LayoutParams preParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
            preParams.addRule(RelativeLayout.ABOVE, R.id.download_rl);
            timeLineView_container.setLayoutParams(preParams);
            Log.e(TAG, "onClick2: " + timeLineView_container.getHeight() + "," + download_rl.getHeight());
            int pullSpace = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_10) + getResources().getDimensionPixelSize(R.dimen.dp_23);
            FrameLayout.LayoutParams lineParams = (FrameLayout.LayoutParams) time_line.getLayoutParams();
            lineParams.topMargin = pullSpace;
            time_line.setLayoutParams(lineParams);
            oldPos = (int) timeLineView.getPositionByTime(downloadStartTime);
            // oldPos - newPos is the scroll offset handed to setDownloading, so the timeline can
            // draw the start mark where it was before the scroll.
            newPos = oldPos - (pullSpace - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
            Log.e(TAG, "onClick: downloadStartTime:" + downloadStartTime + ",curPos:" + oldPos + ",newPos:" + newPos);
            timeLineView.setDownloading(true, oldPos - newPos);
            timeLineView.smoothScrollTo(0, newPos);
        } else {
            showTaskView();
        }
    }

    /**
     * Same state changes as the timeline download path, but checkboxes appear in the event list
     * and start_download stays disabled until onCheckView reports a selection.
     */
    private void showTaskView() {
        start_download.setClickable(false);
        start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
        pauseSpeed = true;
        downloading = true;
        isAutoPlay = false;
        pauseVideo();
        bottom_ll.setVisibility(View.GONE);
        download_rl.setVisibility(View.VISIBLE);
        tvDownloadTip.setText(getContext().getString(R.string.choose_muti_task_down));
        eventRecyclerAdapter.setShowCheckBox(true);
        zoom_iv.setVisibility(View.GONE);
        filter_iv.setVisibility(GONE);
        timeline_menu.setVisibility(View.GONE);
        event_filter_menu.setVisibility(View.GONE);
    }

    protected void setDownloadVideoCallback(NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
        this.downloadVideoCallback = downloadVideoCallback;
    }

    /**
     * Returns false for an empty, zero-length or no-video range. After ordering the ends, any
     * segment that starts inside the range, ends inside it, or covers it counts. For example, a
     * segment 09:00-11:00 covers 10:00-10:10.
     */
    private boolean checkDownload() {
        if (TextUtils.isEmpty(downloadStartTime) || TextUtils.isEmpty(downloadEndTime) || downloadStartTime.equals(downloadEndTime)) {
            return false;
        }
        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            return false;
        }
        String startTime = downloadStartTime;
        String endTime = downloadEndTime;
        if (downloadStartTime.compareTo(downloadEndTime) > 0) {
            startTime = downloadEndTime;
            endTime = downloadStartTime;
        }

        Log.i(TAG, "checkDownload: startTime:" + startTime + ",endTime:" + endTime);
        for (RecordBean recordBean : timeLineView.timeLineVideoList) {
            String recordStartTime = recordBean.getStartTime();
            String recordEndTime = recordBean.getEndTime();
            if (recordStartTime.compareTo(endTime) <= 0 && recordStartTime.compareTo(startTime) >= 0 ||
                    recordEndTime.compareTo(endTime) <= 0 && recordEndTime.compareTo(startTime) >= 0 ||
                    recordStartTime.compareTo(startTime) <= 0 && recordEndTime.compareTo(endTime) >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public void onTimeLineIconLoaded(final int count) {
    }

    @Override
    public void onTimeLineIconFail() {

    }

    @Override
    public void onTimeLineIconLoading() {
    }

    /**
     * Forces landscape on both the render view and the activity, and switches the player view to
     * aspect-fit.
     */
    public void setHmMediaRenderViewChange() {
        if (hmMediaRenderView != null) {
            hmMediaRenderView.orientationChanged(Configuration.ORIENTATION_LANDSCAPE);
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            hhAliYunPlayerView.setScaleOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * An empty time shows no video. With events but no recordings, the spinner and controls hide.
     * Otherwise a time after the newest recording's end shows no video, a time inside a segment
     * plays there, and a time just before a segment snaps to its start.
     */
    public void playVideo(String mTime) {
        LogExtKt.loge("开始播放： playVideo： " + mTime, "timeline_LOG");

        if (TextUtils.isEmpty(mTime)) {
            showNoVideoView();
        } else {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                //只有事件没有录像的情况
                if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() > 0) {
                    progressBar_rl.startAnimation(alpha_in);
                    progressBar_rl.setVisibility(View.GONE);
                    control_video_ll.setVisibility(View.GONE);
                    showImageByTime(mTime, true);
                } else {
                    showNoVideoView();

                }
                hideControlView();
            } else {
                long popStamp = NativeClient.a().dateToStamp(mTime);
                finalTimeStamp = NativeClient.a().dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
                if (popStamp > finalTimeStamp) {
                    showNoVideoView();
                } else {
                    boolean needPlay = false;
                    for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                        RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
                        String startTime = recordBean.getStartTime();
                        String endTime = recordBean.getEndTime();
                        long start = NativeClient.a().dateToStamp(startTime);
                        long end = NativeClient.a().dateToStamp(endTime);
                        //靠近录像开始时，吸附到录像开始
                        if (popStamp < start && start - popStamp < timeLineView.adsorbDist) {
                            mTime = startTime;
                            needPlay = true;
                            break;
                        }
                        //命中目标
                        if (popStamp >= start && popStamp < end) {
                            needPlay = true;
                            break;
                        }
                    }

                    ZJLog.i(TAG, "playTimeLine:" + mTime + ",needPlay:" + needPlay);
                    if (needPlay) {
                        scrollTo(mTime);
                        startStream(mTime);
                    } else {
                        showNoVideoView();
                    }
                }
                // The time is handed to the player view in every mode, including a snapped start
                // time.
                if (hhAliYunPlayerView != null) {
                    hhAliYunPlayerView.setCurrentData(mTime);
                }
            }
        }
    }

    @Override
    public void onPlayBtnClick(int alarmTime) {

    }


    public void getTimeLineCalendar() {
        if (timeLineView != null) {
            LogExtKt.loge("getTimeLineCalendar: 获取该设备的包含云录像的日期 position one", "timeline_LOG");
            timeLineView.getTimeLineCalendar();
        }
    }

    /**
     * Appends the reported days to calendarInfoList and rebuilds the calendar marks from the whole
     * list. Each "yyyy-MM-dd" is parsed into year, month and day, with right-to-left locales
     * slicing positions 0-4, 5-7 and 8-10. Days that fail to parse are skipped, and repeated days
     * collapse into one map key.
     */
    @Override
    public void onGetTimeLineCalendar(List<String> timeLineCalendars) {
        if (timeLineCalendars == null || timeLineCalendars.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        }
        for (String calendar : timeLineCalendars) {
            ZJLog.e(TAG, "getTimeLineCalendar :" + calendar);
            calendarInfoList.add(calendar);

        }
        Map<String, Calendar> map = new HashMap<>(0);
        for (String calendarInfo : calendarInfoList) {
            try {
                ZJLog.i(TAG, "onGetTimeLineCalendar: " + calendarInfo);
                int year;
                int month;
                int day;
                if (ZJUtil.isRtl()) {
                    year = 0;
                    month = 0;
                    day = 0;
                    try {
                        year = Integer.parseInt(calendarInfo.substring(0, 4));
                        month = Integer.parseInt(calendarInfo.substring(5, 7));
                        day = Integer.parseInt(calendarInfo.substring(8, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    year = Integer.parseInt(ZJUtil.dateString2dateString(calendarInfo, "yyyy-MM-dd", "yyyy"));
                    month = Integer.parseInt(ZJUtil.dateString2dateString(calendarInfo, "yyyy-MM-dd", "MM"));
                    day = Integer.parseInt(ZJUtil.dateString2dateString(calendarInfo, "yyyy-MM-dd", "dd"));
                }
                Calendar schemeCalendar = getSchemeCalendar(year, month, day);
                map.put(schemeCalendar.toString(), schemeCalendar);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
        }

        calendar_view.setSchemeDate(map);
    }

    /**
     * Timeline callbacks that show and hide the shared loading dialog.
     */
    @Override
    public void onShowProgressDialog() {
        progressDialogs();
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * An empty list shows a zero count and the empty view. In mode 1003 the list is accepted only
     * when the first event's cloud id contains one of two host strings; otherwise the method
     * returns before updating the list, count or filters.
     */
    @Override
    public void onGetTimeLineEvent(List<EventBean> eventBeanList) {
        if (eventBeanList == null || eventBeanList.size() <= 0) {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), 0));
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        } else {
            if (timeLineMode == 1003) {
                if (!eventBeanList.get(0).getCloudEid().contains("cloud-bucket.oss.example")
                        && !eventBeanList.get(0).getCloudEid().contains("cloud-bucket-test.oss.example")
                ) {
                    return;
                }
                eventRecyclerAdapter.setEventList(eventBeanList, timeLineView);
            } else {
                eventRecyclerAdapter.setEventList(eventBeanList, timeLineView);
            }
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label), eventBeanList.size()));
            event_recyclerView.setVisibility(View.VISIBLE);
            noneMessageView.setVisibility(View.GONE);
            if (timeLineMode == 1003) {
                for (int i = 0; i < eventBeanList.size(); i++) {
                    String createTime_sec00 = "";
                    try {
                        String createTime = eventBeanList.get(i).getCreateTime();
                        String[] split = createTime.split(" ");
                        String datePart = split[0];
                        String timePart = split[1];
                        String[] timeParts = timePart.split(":");
                        createTime_sec00 = timeParts[0] + ":" + timeParts[1] + ":00";
                        createTime_sec00 = datePart + " " + createTime_sec00;
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    if (TextUtils.isEmpty(createTime_sec00)) {
                        continue;
                    }
                    Log.i(TAG, "onGetTimeLineEvent: createTime:" + createTime_sec00);
                }
            }
        }
        // Runs after a successful update so that any filter re-armed by a date change or zoom
        // applies to the new events.
        checkFilterByChangeDate();
    }

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;

    /**
     * The player's position string is split at its space, the time part becomes within-day
     * milliseconds plus a fixed 1650 ms, and it follows the same path as timeStampChangedCallback.
     */
    @Override
    public void currentPostionCallBack(String currentPositonTime) {
        if (!TextUtils.isEmpty(currentPositonTime)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = DateUtil.getTimestamp(currentPositonTime.split(" ")[1]) + 1650L;
                    updateTimeStamp();
                    if (progressBar_rl.getVisibility() == View.VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;

    ZJMediaRenderView.PlayCallback playCallback;

    /**
     * Keeps a stream opened during a download paused, because isAutoPlay is false then, and
     * applies the current isPlayVoice to mute. It also re-enables replay and forward, which
     * startStream disabled.
     */
    private void recvFirstVideoFrame() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        if (isAutoPlay) {
            resumeVideo();
        } else {
            pauseVideo();
        }
        if (isPlayVoice) {
            mute_iv.setImageResource(R.drawable.hm_mute_off);
            hmMediaRenderView.stopMute();
        } else {
            mute_iv.setImageResource(R.drawable.hm_mute_on);
            hmMediaRenderView.startMute();
        }
        alarm_image_iv.setVisibility(View.GONE);
        replay_imgBtn.setImageResource(R.drawable.replay_selector);
        replay_imgBtn.setClickable(true);
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(View.VISIBLE);
        forward_imgBtn.setImageResource(R.drawable.forward_selector);
        forward_imgBtn.setClickable(true);
    }

    //事件列表的点击
    @Override
    public void onItemClick(View view, EventBean eventBean) {
        if (timeLineMode == 1002) {
            if (eventBean != null) {
                if (pauseVideo) {
                    resumeVideo();
                }
                if (timeLineSpeed > 1) {
                    stopSpeedPlay();
                    timeLineSpeed = 1;
                    speed_tv.setText(R.string.speed_playback_tips);
                    speed_loading_tv.setVisibility(View.GONE);
                }
                String createTime = eventBean.getCreateTime();
                ZJLog.i(TAG, "onItemClick: " + createTime + "  timeLineSpeed = " + timeLineSpeed);
                timeLineView.smoothScroll(createTime);

            }
        } else {
            if (hhAliYunPlayerView != null) {
                hhAliYunPlayerView.setCurrentData(eventBean.getCreateTime());
            }
        }
    }

    /**
     * Records the check state and enables start_download and its colour from the adapter's own
     * selection check.
     */
    @Override
    public void onCheckView(EventBean eventBean, boolean isChecked) {
        eventBean.setSelect(isChecked);
        ZJLog.writeLogToFile("info", "==========================onCheckView " + isCanDownload() + " "
                + eventBean.getCreateTime() + " " + isChecked + " " + eventRecyclerAdapter.isCanDownload());
        start_download.setClickable(eventRecyclerAdapter.isCanDownload());
        start_download.setTextColor(eventRecyclerAdapter.isCanDownload() ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_A5A5A5));

    }

    private boolean isCanDownload() {
        for (EventBean eventBean : timeLineView.timeLineEventList) {
            if (eventBean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    private void backPressed() {
        if (this.orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
            this.orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            stopStream();
            destroy();
            ((Activity) context).finish();
        }
    }

    protected void showNavigationBar(boolean isShow) {
    }


    public void setBaseOutModel(IPlayer.ScaleMode mode) {
        this.hhAliYunPlayerView.setScaleOutModel(mode);
    }

    /**
     * Toggles the requested orientation. Landscape uses aspect-fit and portrait uses aspect-fill,
     * and the layout work then happens in onConfigurationChanged.
     */
    public void setFullScreen() {
        if (orientationStatus == Configuration.ORIENTATION_PORTRAIT) {
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            this.hhAliYunPlayerView.setScaleOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (orientationStatus == Configuration.ORIENTATION_LANDSCAPE) {
                orientationStatus = Configuration.ORIENTATION_PORTRAIT;
                this.hhAliYunPlayerView.setScaleOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }

    /**
     * In mode 1003, applies the isPlayVoice state to the player view once it is prepared, because
     * that player keeps its own mute state.
     */
    @Override
    public void onPrePareCallBack() {
        if (timeLineMode == 1003) {
            if (isPlayVoice) {
                hhAliYunPlayerView.setMute(false);
                mute_iv.setImageResource(R.drawable.hm_mute_off);
            } else {
                hhAliYunPlayerView.setMute(true);
                mute_iv.setImageResource(R.drawable.hm_mute_on);
            }
        }
    }

    /**
     * The player view's counterpart to recvFirstVideoFrame: it hides the spinner, honours
     * isAutoPlay, applies mute and re-enables the seek buttons.
     */
    @Override
    public void onRenderingStart() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        if (isAutoPlay) {
            resumeVideo();
        } else {
            pauseVideo();
        }
        onPrePareCallBack();
        alarm_image_iv.setVisibility(View.GONE);
        replay_imgBtn.setImageResource(R.drawable.replay_selector);
        replay_imgBtn.setClickable(true);
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(View.VISIBLE);
        forward_imgBtn.setImageResource(R.drawable.forward_selector);
        forward_imgBtn.setClickable(true);
    }

    /**
     * A missing URL stops the stream before the no-video view shows; otherwise the playing layout
     * is restored.
     */
    @Override
    public void noVideoUrl(boolean isNoVideoUrl) {
        if (isNoVideoUrl) {
            stopStream();
        }
        showNoVideoViewNew(isNoVideoUrl);
    }

    /**
     * Repeats initView's sizing for the new orientation. Portrait also clears the full-screen
     * window flags, restores the full-width controls and details, and brings back the download bar
     * if a download is open.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.e("info", "==================onConfigurationChanged" + getResources().getConfiguration().orientation);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (width > height) {
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }

            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if (android.os.Build.VERSION.SDK_INT >= 19 && showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16 + ZJUtil.getStatusBarHeight(context);
            } else {
                alarmIconParam.width = width;
                alarmIconParam.height = width * 9 / 16;
                camera_bg_params.width = width;
                camera_bg_params.height = width * 9 / 16;
            }

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams cvParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            cvParams.width = width;
            control_video_ll.setLayoutParams(cvParams);

            bottom_ll.setVisibility(View.VISIBLE);
            orientationStatus = Configuration.ORIENTATION_PORTRAIT;
            hideControlView();
            detail_container_rl.setVisibility(View.VISIBLE);
            timeLineView_container.setVisibility(View.VISIBLE);
            line_image.setVisibility(VISIBLE);
            if (downloading) {
                bottom_ll.setVisibility(View.GONE);
                download_rl.setVisibility(View.VISIBLE);
            }

        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (width < height) {
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }

            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                relayout_camera_bg.setPadding(0, 0, 0, 0);
            }
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams cvParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            cvParams.width = height * 2 / 3;
            control_video_ll.setLayoutParams(cvParams);

            bottom_ll.setVisibility(View.GONE);
            orientationStatus = Configuration.ORIENTATION_LANDSCAPE;
            hideControlView();
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
            line_image.setVisibility(GONE);
            if (downloading) {
                download_rl.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onOldGetIconPath(String path) {
    }

    /**
     * Builds the dialog once and reuses it until dismissDialog drops it. It does nothing in the
     * layout editor and shows nothing on a finishing activity. setContentView follows show() so
     * the custom layout replaces the content ProgressDialog creates when first shown.
     */
    private void progressDialogs() {
        if (isInEditMode()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context, R.style.loading_Dialog);
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!((Activity) context).isFinishing()) {
            dialog.show();
            dialog.setContentView(R.layout.view_loading);
        }
    }

    /**
     * Drops the reference after dismissing, so the next progressDialogs call builds a fresh
     * dialog.
     */
    private void dismissDialog() {
        if (isInEditMode()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            if (!((Activity) context).isFinishing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Main-looper handler that carries every posted UI update in this view; a message with what ==
     * 1000 runs updateTimeStamp.
     */
    private static class MyHandler extends Handler {

        private HHTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(Looper looper, HHTimeLineViewBase hmTimeLineViewBase) {
            super(looper);
            WeakReference<HHTimeLineViewBase> weakReference = new WeakReference<HHTimeLineViewBase>(hmTimeLineViewBase);
            this.hmTimeLineViewBase = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    hmTimeLineViewBase.updateTimeStamp();
                    break;
            }
        }
    }


    /**
     * Returns the player view's m3u8 map, or null when there is no player view.
     */
    public Map<String, String> getM3U8Date() {

        if (hhAliYunPlayerView != null) {
            return hhAliYunPlayerView.getM3u8Date();
        }
        return null;
    }


    /**
     * Forwards the alarm m3u8 entries reported by the timeline to the player view.
     */
    @Override
    public void onAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> alarmM3u8Data) {

        if (hhAliYunPlayerView != null) {
            hhAliYunPlayerView.setAlarM3u8Data(alarmM3u8Data);
        }
    }

}
