/*
 * Hosts recorded-video playback for one device on a scrollable timeline, with an event list, a
 * date calendar, range or event downloads, fast playback and event filters. A caller constructs
 * it, then calls startTimeLine, which picks the day and mode and fetches charge packages;
 * getTimeLineData then configures timeLineView once. The timeline reports back through
 * TimeLineViewCallback with calendar dates, events and playlist data, and its scroll and play
 * listeners lead to playVideo and startStream. Stream callbacks and the speed-play ticker feed
 * curTimeStamp into updateTimeStamp, which keeps the timeline and clock label in step with
 * playback; when a clip closes, playEnd moves to the next record. Mode 1002 plays through
 * hmMediaRenderView, other modes through hhAliYunPlayerView and the optional secondVideoView.
 * State such as curPlayTime, currentDate, timeLineSpeed, pauseVideo and downloading is shared by
 * all these paths; destroy releases the players and clears pending handler work.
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
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DisplayUtils;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.torrelia.PersianDate;
import com.hk.garbelix.util.torrelia.StatusBarUtils;
import com.hk.garbelix.widget.player.aliyun.GlobalPlayerConfig;
import com.hk.garbelix.widget.player.aliyun.HhAliYunMovePlayerView;
import com.hk.garbelix.widget.player.aliyun.HhAliyunMainPlayerView;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;
import com.hk.garbelix.widget.view.timeview.HankNewBaseTimeLineView;
import com.hk.garbelix.widget.view.timeview.HankNewEventRecyclerAdapter;
import com.hk.garbelix.widget.view.timeview.HankNewTimeLineView;
import com.hk.garbelix.widget.view.timeview.NewDownloadView;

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
 * Acts as its own listener for view clicks, filter checkboxes, timeline callbacks, event-list item
 * clicks and the main player's button and rendering callbacks, so one instance receives every UI
 * and playback event routed to it.
 */
class HankTimeLineViewBase extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
        HankNewTimeLineView.TimeLineViewCallback, HankNewEventRecyclerAdapter.OnItemClickListener, HhAliyunMainPlayerView.OnPlayStateBtnClickListener {
    /**
     * Not read by hideControlView, which passes its own literal 3000 ms delay.
     */
    private static final int DELAY_MILLIS = 3000;
    private static final String TAG = HankTimeLineViewBase.class.getName();
    /**
     * 30 × 60 × 1000 = 1,800,000 ms (30 minutes); the widest span on either side of the download
     * start while diffTime holds this value in mode 1002.
     */
    public static final long TIME_LOCAL = 30 * 60 * 1000;
    /**
     * 60 × 1000 = 60,000 ms (one minute); startTimeLine switches diffTime to this value for every
     * mode other than 1002.
     */
    public static final long TIME_CLOUD = 60 * 1000;
    /**
     * Bound applied in TimeLineScrollListener.onScroll while a download range is being dragged;
     * startTimeLine sets it from the mode.
     */
    public long diffTime = TIME_LOCAL;
    /**
     * Together with checkFiltered this forms a one-shot request: zoom and date changes set
     * needCheckFilter and clear checkFiltered, and checkFilterByChangeDate consumes it the next
     * time it runs.
     */
    private boolean needCheckFilter;
    private boolean checkFiltered;
    /**
     * Runs on the main looper; callbacks from the player and the RxJava ticker post UI work
     * through it, and destroy removes everything still queued.
     */
    private MyHandler handler;
    /**
     * The auto-hide task for the playback controls, created once in hideControlView and reused so
     * it can be removed and re-posted.
     */
    private Runnable runnable;
    /**
     * Stays false in the shown code, so the navigation-bar branch in initView and the status-bar
     * padding branches are skipped.
     */
    private boolean showNavigationBar = false;
    private RelativeLayout progressBar_rl, download_rl, back_rl, setting_rl, detail_container_rl, no_video_rl, play_control_rl, eventListView_rl;
    private LinearLayout bottom_ll, control_video_ll, timeline_sound, timeline_download, timeline_calendar;
    private FrameLayout timeLineView_container;
    private CustomImageView alarm_image_iv;
    private ImageView full_screen;
    private ProgressDialog dialog;
    private TextView tvDownloadTip;
    /**
     * true while the timeline is shown, false while the event list is shown; flipped by the
     * timeline_menu click after the views are switched, and also decides whether a download
     * selects a time range or checked events.
     */
    private boolean isTimeLine = true;
    private Animation alpha_in, alpha_out;
    private ImageButton replay_imageButton, play_imageButton, forward_imageButton;
    private ConstraintLayout noneMessageView;
    private RecyclerView event_recyclerView;
    private ZJMediaRenderView hmMediaRenderView;
    private HankNewEventRecyclerAdapter eventRecyclerAdapter;
    private LinearLayout time_line;
    private HankNewTimeLineView timeLineView;
    private ImageView mute_iv, zoom_iv, line_image;
    private TextView event_count_tv, current_day_tv, current_time_tv, cancel_download, start_download, title_name, calendar_year_text, calendar_month_text;
    private RelativeLayout timeline_menu;
    // 9:16 竖屏 16:9 横屏
    private int orientationStatus = 1;
    private boolean downloading = false;
    /**
     * Scroll offsets computed in startDownload; cancelDownload scrolls back to oldPos, and the
     * difference oldPos − newPos is passed to timeLineView.setDownloading.
     */
    private int oldPos, newPos;
    private int cameraIndex = 0;
    /**
     * 1002 plays through hmMediaRenderView; other values use the player views. Overwritten by
     * startTimeLine.
     */
    private int timeLineMode = 1002;
    /**
     * 1 means normal playback; startSpeedPlay and updateTimeStamp also test 3, 100 and 101. While
     * 100 is active and playback reaches an event, the value becomes 101 and smartEndTime holds
     * that event's end.
     */
    private int timeLineSpeed = 1;
    private String deviceName, curPlayTime, deviceId;
    /**
     * Package-private because the Runnable posted from updateTimeStamp reads it after the loop has
     * set it; it is written on every loop step, so the last assignment before the break is the one
     * the Runnable sees.
     */
    String createTime;
    /**
     * true while the timeline is at normal zoom; each zoom click flips it and swaps the icon.
     */
    private boolean isEnlarge = true;
    private boolean isDownloadImageSuccess;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    /**
     * Read when the first frame or rendering start arrives to pick resumeVideo or pauseVideo;
     * download mode sets it false so a stream started while selecting stays paused.
     */
    private boolean isAutoPlay = true;
    /**
     * pauseVideo tracks the play/pause state; pauseSpeed makes the speed-play ticker skip its
     * updates while a download is being set up.
     */
    private boolean pauseVideo, pauseSpeed;
    /**
     * hasCall makes getTimeLineData run once per instance; revFirstFrame gates showing
     * control_video_ll on tap; isPlayVoice holds the sound state applied to whichever player is
     * active.
     */
    private boolean noVideo, revFirstFrame, isPlayVoice, hasCall;
    /**
     * Day being shown in yyyy-MM-dd form; joined with a time to build curPlayTime and passed to
     * the timeline as the current day.
     */
    private String currentDate;
    /**
     * Reused by refreshCurTime as the output object for time parsing, so each call overwrites the
     * previous values.
     */
    private TimeBean mTimeBean;
    /**
     * Dates with recordings reported by onGetTimeLineCalendar; entries are only appended, and a
     * non-empty list lacking a chosen date short-cuts that date to the no-video view.
     */
    private List<String> calendarInfoList = new ArrayList<>();
    private NewDownloadView download_view;
    /**
     * Both hold "yyyy-MM-dd HH:mm:ss" strings, which sort correctly with compareTo because every
     * field is fixed-width; the end may lie before the start until the download is sent.
     */
    private String downloadStartTime, downloadEndTime;
    private NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    private LinearLayout calendar_layout;
    private CalendarView calendar_view;
    private View cancel_view;//取消倍速播放选择框

    private ImageView timeline_menu_iv;
    /**
     * Milliseconds since midnight of currentDate; updateTimeStamp caps it at 86,400,000 before
     * formatting it as a time of day.
     */
    private long curTimeStamp;
    /**
     * Subscription of the speed-play interval; non-null only while fast playback is ticking.
     */
    private Disposable disposable;
    /**
     * Stamp of the end of the first record in timeLineVideoList, set in playVideo; forward and
     * updateTimeStamp treat it as the last playable moment.
     */
    private long finalTimeStamp;
    private LinearLayout timeline_speed;
    private ImageView speed_iv;
    private TextView speed_tv;
    private TextView speed_loading_tv;
    private ConstraintLayout speed_select_view;
    private ConstraintLayout background_view;
    private View speed_common, speed_2x, speed_3x, speed_smart;
    private ImageView mark_common_iv, mark_2x_iv, mark_3x_iv, mark_smart_iv;

    private RelativeLayout event_filter_menu;
    private ImageView filter_iv;
    private ConstraintLayout filter_view;
    private CheckBox event_filter_checkbox_motion, event_filter_checkbox_human, event_filter_checkbox_face;
    private View filter_confirm_btn;
    /**
     * Stored by enableFilterEvent; forced false when the device supports neither human nor face
     * events.
     */
    private boolean enableFilterEvent;
    /**
     * Timeline filter choices, passed to timeLineView.showFilterView by checkFilterByChangeDate
     * when any is set.
     */
    private boolean checkMotion, checkHuman, checkFace;
    /**
     * Event-list filter choices; refreshEventFilterView turns them into a combined code for
     * filtering the adapter's list.
     */
    private boolean eventCheckMotion, eventCheckHuman, eventCheckFace;
    private HorizontalScrollView filter_hsv;
    private HhAliYunMovePlayerView secondVideoView;
    private HhAliyunMainPlayerView hhAliYunPlayerView;
    private ImageButton back_next_arrow_imgBtn;
    private ImageButton forward_next_arrow_imgBtn;
    /**
     * End time of the event being played at normal speed during smart playback (speed 101);
     * cleared when playback passes it or the user scrolls.
     */
    private String smartEndTime;
    private Group human_group, face_group;
    private boolean supportHuman, supportFace;

    /**
     * These four framework constructors create chargeRunnable only; the stream and timeline
     * callback objects are built by the deviceId constructor.
     */
    public HankTimeLineViewBase(Context context) {
        super(context);
        chargeRunnable = new ChargeRunnable();
        init(context);
    }

    public HankTimeLineViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        chargeRunnable = new ChargeRunnable();
        init(context);
    }

    public HankTimeLineViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chargeRunnable = new ChargeRunnable();
        init(context);
    }

    public HankTimeLineViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        chargeRunnable = new ChargeRunnable();
        init(context);
    }

    /**
     * Builds every callback object before init, because initView registers onScrollListener and
     * playTimeLineListener with the timeline and initHmGLMediaView later hands the three stream
     * callbacks to the render view.
     */
    public HankTimeLineViewBase(Context context, String deviceId) {
        super(context);
        streamChannelCreatedCallback = new StreamCreatedCallback();
        firstVideoFrameShowCallback = new FirstFrameCallback();
        playCallback = new PlayStateCallback();
        timeStampChangedCallback = new TimeStampCallback();
        onScrollListener = new TimeLineScrollListener();
        playTimeLineListener = new TimeLinePlayListener();
        this.deviceId = deviceId;
        init(context);
    }

    /**
     * The context must be an Activity: this cast and many later ones throw ClassCastException
     * otherwise. Keeping the screen on holds for the whole window, not just this view.
     */
    private void init(Context context) {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        // Created before initView because view setup calls hideControlView in landscape, which
        // posts through this handler.
        handler = new MyHandler(Looper.getMainLooper(), this);
        initView();
    }

    private Context context;

    /**
     * Inflates the layout, looks up every child, wires listeners, applies the timeline or list
     * mode and sizes the video area for the current orientation; it must run after context and
     * handler are set.
     */
    private void initView() {
        if (showNavigationBar) {
            StatusBarUtils.with((Activity) context)
                    .hideNavigationBar(true)
                    .init();
        }

        // Passing this as root attaches the inflated layout to this FrameLayout, and the returned
        // view is this, so the lookups below search the whole tree.
        View view = LayoutInflater.from(context).inflate(R.layout.hank_root_second_layout, this);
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

        replay_imageButton = view.findViewById(R.id.replay_imgBtn);
        play_imageButton = view.findViewById(R.id.play_imgBtn);
        forward_imageButton = view.findViewById(R.id.forward_imgBtn);

        back_next_arrow_imgBtn = view.findViewById(R.id.arrow_left_btn);
        forward_next_arrow_imgBtn = view.findViewById(R.id.arrow_right_btn);
        noneMessageView = view.findViewById(R.id.noneMessageView);

        hmMediaRenderView = view.findViewById(R.id.hmMediaRenderView);

        hhAliYunPlayerView = view.findViewById(R.id.aliyun_view);
        secondVideoView = view.findViewById(R.id.secondView);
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
        // Seeds the loading label with a 0% value before any speed-play progress arrives.
        setDownloadProgress(0);


        // Looked up inside speed_select_view, so the id is resolved within that subtree.
        background_view = speed_select_view.findViewById(R.id.background_view);

        filter_iv = view.findViewById(R.id.filter_iv);
        filter_view = view.findViewById(R.id.filter_view);
        event_filter_checkbox_motion = view.findViewById(R.id.motion_checkbox);
        event_filter_checkbox_human = view.findViewById(R.id.human_checkbox);
        event_filter_checkbox_face = view.findViewById(R.id.face_checkbox);
        filter_confirm_btn = view.findViewById(R.id.filter_confirm_btn);

        event_filter_menu = view.findViewById(R.id.event_filter_menu);
        filter_hsv = view.findViewById(R.id.filter_scrollview);
        event_filter_motion = view.findViewById(R.id.event_filter_motion);
        event_filter_human = view.findViewById(R.id.event_filter_human);
        event_filter_face = view.findViewById(R.id.event_filter_face);
        human_group = view.findViewById(R.id.human_group);
        face_group = view.findViewById(R.id.face_group);

        event_filter_checkbox_motion.setOnCheckedChangeListener(this);
        event_filter_checkbox_human.setOnCheckedChangeListener(this);
        event_filter_checkbox_face.setOnCheckedChangeListener(this);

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


        play_control_rl.setVisibility(View.VISIBLE);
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
        replay_imageButton.setOnClickListener(this);
        play_imageButton.setOnClickListener(this);
        forward_imageButton.setOnClickListener(this);
        cancel_download.setOnClickListener(this);
        start_download.setOnClickListener(this);
        // The start button stays disabled until onScrollStop finds a valid range or onCheckView
        // finds a checked event.
        start_download.setClickable(false);
        zoom_iv.setOnClickListener(this);

        event_filter_menu.setOnClickListener(this);
        event_filter_motion.setOnClickListener(this);
        event_filter_human.setOnClickListener(this);
        event_filter_face.setOnClickListener(this);
        view.findViewById(R.id.filter_close_motion).setOnClickListener(this);
        view.findViewById(R.id.filter_close_human).setOnClickListener(this);
        view.findViewById(R.id.filter_close_face).setOnClickListener(this);
        eventRecyclerAdapter = new HankNewEventRecyclerAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(manager);
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayout.HORIZONTAL));
        eventRecyclerAdapter.setOnItemClickListener(this);
        // Marks the adapter as scrolling while the list moves and rebinds every row once it
        // settles, so per-row work can be deferred during a fling.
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
        // Applies the initial display mode; in either mode the filter icon and filter menu start
        // hidden.
        if (isTimeLine) {
            time_line.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        } else {
            time_line.setVisibility(View.GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(View.VISIBLE);

            // The event list may not have loaded yet, so a null or empty list shows the
            // empty-state view instead of the list.
            if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                event_recyclerView.setVisibility(View.GONE);
                noneMessageView.setVisibility(View.VISIBLE);
            } else {
                event_recyclerView.setVisibility(VISIBLE);
                noneMessageView.setVisibility(GONE);
            }

            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        }

        initCalendarView();
        // Display metrics follow the current rotation, so the values are swapped below to make
        // width the short side in portrait and the long side in landscape.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) relayout_camera_bg.getLayoutParams();
        Log.e("info", "==================onConfigurationChanged start " + getResources().getConfiguration().orientation);
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            if (width > height) {
                // XOR swap without a temporary: width 1920 and height 1080 become width 1080 and
                // height 1920.
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && showNavigationBar) {
                relayout_camera_bg.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
                alarmIconParam.width = width;
                // Integer 16:9 height from the width: a 1080-pixel width gives 1080 × 9 / 16 =
                // 607.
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
            // Landscape start goes straight to full screen: status bar hidden, layout allowed past
            // the screen insets, video area filling the view.
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            (((Activity) context).getWindow()).setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                relayout_camera_bg.setPadding(0, 0, 0, 0);
            }
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            // After the swap height is the short side, so a 1080-pixel height gives a control
            // strip 720 pixels wide.
            params.width = height * 2 / 3;
            control_video_ll.setLayoutParams(params);

            // Landscape hides the bottom bar, details, timeline and divider so only the video and
            // its controls remain; orientationStatus 2 matches what setFullScreen expects.
            bottom_ll.setVisibility(View.GONE);
            orientationStatus = 2;
            hideControlView();
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
            line_image.setVisibility(View.GONE);
            // A download in progress keeps its state but its bar is hidden until portrait returns.
            if (downloading) {
                download_rl.setVisibility(View.GONE);
            }
        }

        timeline_download.setVisibility(VISIBLE);
        // Right-to-left layouts mirror the back arrow by rotating it half a turn about its centre.
        if (ZJUtil.isRtl()) {
            ImageView back_iv = view.findViewById(R.id.back_iv);
            back_iv.setPivotX(back_iv.getWidth() >> 1);
            back_iv.setPivotY(back_iv.getHeight() >> 1);
            back_iv.setRotation(180);
        }

        back_rl.setVisibility(showNavigationBar ? VISIBLE : View.GONE);

        // Tapping the video toggles the overlay; showing it also starts the three-second
        // auto-hide, and the seek controls appear only after a frame has been received.
        hmMediaRenderView.setOnVideoClickListener(() -> {

            if (play_control_rl.getVisibility() == View.GONE) {
                play_control_rl.startAnimation(alpha_out);
                play_control_rl.setVisibility(View.VISIBLE);
                // 只有在有图像的时候才显示时间轴
                if (revFirstFrame) {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
                hideControlView();
            } else {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
        });

        // Same toggle as the render view's tap handler, applied to taps on the main player view.
        hhAliYunPlayerView.setOnClickListener(v -> {
            if (play_control_rl.getVisibility() == View.GONE) {
                play_control_rl.startAnimation(alpha_out);
                play_control_rl.setVisibility(View.VISIBLE);
                // 只有在有图像的时候才显示时间轴
                if (revFirstFrame) {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
                hideControlView();
            } else {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(View.GONE);
            }
        });
        // Lets the main player show or hide both the seek controls and the overlay together.
        hhAliYunPlayerView.setShowHideInterfaceListener(new HhAliyunMainPlayerView.ShowHideInterface() {
            @Override
            public void hide() {
                control_video_ll.setVisibility(GONE);
                play_control_rl.setVisibility(View.GONE);
            }

            @Override
            public void show() {
                control_video_ll.setVisibility(View.VISIBLE);
                play_control_rl.setVisibility(View.VISIBLE);
            }
        });
        // When the main player reports a finished clip, the second view is moved to the time
        // string the callback supplies so both stay aligned.
        hhAliYunPlayerView.setOnVideoComplete(s -> {
            if (secondVideoView != null) {
                secondVideoView.setCurrentData(s);
            }
        });
    }

    protected void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    /**
     * Called on the main thread from FirstFrameCallback once the render view shows a picture;
     * applies the pending play/pause and sound choices and re-enables the 30-second skip buttons
     * that startStream disabled.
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
        replay_imageButton.setImageResource(R.drawable.replay_selector);
        replay_imageButton.setClickable(true);
        play_imageButton.startAnimation(alpha_out);
        play_imageButton.setVisibility(VISIBLE);
        forward_imageButton.setImageResource(R.drawable.forward_selector);
        forward_imageButton.setClickable(true);
    }

    /**
     * Asks the timeline for the days that have recordings; the answer arrives later through
     * onGetTimeLineCalendar.
     */
    public void getTimeLineCalendar() {
        if (timeLineView != null) {
            LogExtKt.loge("getTimeLineCalendar: 获取该设备的包含云录像的日期 position one", "timeline_LOG");
            timeLineView.getTimeLineCalendar();
        }
    }

    protected void showFaceImage(boolean show) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = show;
        }
    }

    protected void setSpeedPlayVisible(boolean visible) {
        if (timeline_speed != null) {
            timeline_speed.setVisibility(visible ? View.VISIBLE : GONE);
        }
    }

    /**
     * Releases both players and the timeline, closes the loading dialog and drops every queued
     * handler task so no posted Runnable touches views after teardown.
     */
    protected void destroy() {
        ZJLog.i(TAG, "destroy");
        hhAliYunPlayerView.onDestroy();
        if (null != secondVideoView) {
            secondVideoView.onDestroy();
        }
        timeLineView.destroy();
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears revFirstFrame so taps no longer reveal the seek controls until a new first frame
     * arrives. Resuming timeline downloads is the counterpart of pauseDownload in startStream.
     */
    protected void stopStream() {
        revFirstFrame = false;
        if (timeLineMode == 1002) {
            hmMediaRenderView.stopStream();
        } else {
            hhAliYunPlayerView.pause();
            if (null != secondVideoView) {
                secondVideoView.pause();
            }
        }
        timeLineView.resumeDownload();
    }

    /**
     * Remove-then-post restarts the timer, so the overlay hides 3 seconds after the most recent
     * call rather than the first.
     */
    private void hideControlView() {
        if (runnable == null) {
            runnable = () -> {
                if (play_control_rl.getVisibility() == View.VISIBLE) {
                    play_control_rl.startAnimation(alpha_in);
                    play_control_rl.setVisibility(View.GONE);
                }
            };
        }
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Entry point for callers once downloading may go ahead; it starts the selection UI through
     * startDownload.
     */
    protected void setCanDownload() {
        startDownload();
    }

    /**
     * Closes the calendar first (restoring the details elevation), then enters range selection on
     * the timeline or event selection in the list, depending on isTimeLine.
     */
    private void startDownload() {
        if (calendar_layout.getVisibility() == View.VISIBLE) {
            calendar_layout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                detail_container_rl.setElevation(
                        ZJUtil.dp2px(
                                context,
                                context.getResources().getDimension(R.dimen.dp_2)
                        )
                );
            }
        }
        if (isTimeLine) {

            start_download.setClickable(false);
            start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));

            // Pauses playback and speed ticks and takes the current position as the fixed start of
            // the range.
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
            timeline_menu.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    timeLineView_container.getLayoutParams();
            // Moving the container above the download bar shrinks it, so the indicator line is
            // moved and the timeline scrolled to keep the start time under it.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.download_rl);
            timeLineView_container.setLayoutParams(layoutParams);
            Log.e(TAG, "onClick2: " + timeLineView_container.getHeight() + "," + download_rl.getHeight());
            // Centre of the container shifted by two dimensions: a 600-pixel container with dp_10
            // = 30 and dp_23 = 69 pixels gives 300 − 30 + 69 = 339.
            int indicatePos = timeLineView_container.getHeight() / 2 - getResources().getDimensionPixelSize(R.dimen.dp_10) + getResources().getDimensionPixelSize(R.dimen.dp_23);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) time_line.getLayoutParams();
            params.topMargin = indicatePos;
            time_line.setLayoutParams(params);
            oldPos = (int) timeLineView.getPositionByTime(downloadStartTime);
            // Offsets the scroll by how far the indicator moved plus dp_10. With oldPos 5000,
            // indicatePos 339, indicateLine 300 and dp_10 = 30: 5000 − 39 − 30 = 4931, so
            // setDownloading receives 69.
            newPos = oldPos - (indicatePos - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
            Log.e(TAG, "onClick: downloadStartTime:" + downloadStartTime + ",curPos:" + oldPos + ",newPos:" + newPos);
            timeLineView.setDownloading(true, oldPos - newPos);
            timeLineView.smoothScrollTo(0, newPos);
        } else {
            showTaskView();
        }
    }

    /**
     * Event-list variant of download mode: pauses playback, shows the download bar with the
     * multi-select tip and turns on checkboxes so events can be picked.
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

        zoom_iv.setVisibility(GONE);
        filter_iv.setVisibility(GONE);
        timeline_menu.setVisibility(GONE);
        event_filter_menu.setVisibility(GONE);
    }

    protected void setDownloadVideoCallback(NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
        this.downloadVideoCallback = downloadVideoCallback;
    }

    /**
     * Both branches hide the filter icon and menu; supported groups are shown only when filtering
     * is on and at least one of human or face is supported, otherwise filtering is switched off.
     */
    protected void enableFilterEvent(boolean enableFilterEvent, boolean supportHuman, boolean supportFace) {
        this.enableFilterEvent = enableFilterEvent;
        this.supportHuman = supportHuman;
        this.supportFace = supportFace;
        if (this.enableFilterEvent && (supportHuman || supportFace)) {
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
            human_group.setVisibility(supportHuman ? View.VISIBLE : View.GONE);
            face_group.setVisibility(supportFace ? View.VISIBLE : View.GONE);

        } else {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            event_filter_menu.setVisibility(GONE);
        }
    }

    /**
     * Must run after construction: it fixes deviceId, the given time and the mode, shows the
     * loading dialog and derives currentDate before anything asks the timeline for data.
     */
    protected void startTimeLine(String deviceId, String mGivenTime, int timeLineMode, int showEventType) {
        LogExtKt.loge("开始设置时间抽参数 startTimeLine deviceId:" + deviceId + ",startTime:" + mGivenTime + ",timeLineMode:" + timeLineMode
                + ",eventType:" + showEventType, "timeline_LOG");
        onShowProgressDialog();
        this.deviceId = deviceId;
        this.mGivenTime = mGivenTime;
        this.timeLineMode = timeLineMode;
        if (showEventType != 0) {
            this.timeLineView.setShowEventType(showEventType);
        }
        // With no given time the day is today; right-to-left locales take the Gregorian fields of
        // a PersianDate and zero-pad them, so month 3 and day 5 give "-03-05".
        if (TextUtils.isEmpty(mGivenTime)) {
            if (ZJUtil.isRtl()) {
                PersianDate persianDate = new PersianDate(new Date());
                int year = persianDate.getGrgYear();
                int month = persianDate.getGrgMonth();
                int day = persianDate.getGrgDay();
                currentDate = year + "-" + (month < 10 ? "0" + month : month)
                        + "-" + (day < 10 ? "0" + day : day);
            } else {
                currentDate = ZJUtil.date2String("yyyy-MM-dd");
            }
        } else {
            // With a given time, the date part is taken: right-to-left by splitting at the space,
            // otherwise by reformatting "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd".
            if (ZJUtil.isRtl()) {
                try {
                    currentDate = mGivenTime.split(" ")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                currentDate = ZJUtil.dateString2dateString(mGivenTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            }
        }
        current_day_tv.setText(currentDate);
        eventRecyclerAdapter.setDeviceId(deviceId, timeLineMode);
        // Mode 1002 loads the timeline at once with 0 storage days and fetches packages only to
        // keep them; other modes wait for the package reply so the timeline gets the storage days,
        // falling back to 0 on error.
        if (timeLineMode == 1002) {
            diffTime = TIME_LOCAL;
            initHmGLMediaView();
            getTimeLineData(0);
            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageList, int totalCount) {
                    HankTimeLineViewBase.this.chargePackageList = chargePackageList;
                }

                @Override
                public void onError(int errorCode) {
                }
            });
            hmMediaRenderView.setVisibility(VISIBLE);
            hhAliYunPlayerView.setVisibility(View.GONE);
            if (null != secondVideoView) {
                secondVideoView.setVisibility(View.GONE);
            }
        } else {
            LogExtKt.loge("开始云录像的数据请求", "timeline_LOG");
            diffTime = TIME_CLOUD;
            hmMediaRenderView.setVisibility(GONE);
            hhAliYunPlayerView.setVisibility(VISIBLE);
            if (null != secondVideoView) {
                secondVideoView.setVisibility(VISIBLE);
            }
            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId, new IChargePackageCallback() {
                @Override
                public void onSuccess(List<ChargePackageBean> chargePackageList, int totalCount) {
                    HankTimeLineViewBase.this.chargePackageList = chargePackageList;
                    getTimeLineData(getChargeStorageDay(chargePackageList));

                }

                @Override
                public void onError(int errorCode) {
                    getTimeLineData(0);

                }
            });
        }
    }

    /**
     * hasCall makes this a one-time setup, so the first of the direct call or the package callback
     * wins and later calls do nothing.
     */
    private void getTimeLineData(int getChargeStorageDay) {
        LogExtKt.loge("getTimeLineData: 获取该设备的包含云录像的日期 position tow  storageDay: " + getChargeStorageDay, "timeline_LOG");
        if (!hasCall) {
            hasCall = true;
            timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, getChargeStorageDay);
            timeLineView.setCurrentDay(currentDate);
            timeLineView.initTimeLineView();
            timeLineView.getTimeLineCalendar();
        }
    }

    /**
     * 根据套餐信息，获取云存天数
     */
    public int getChargeStorageDay(List<ChargePackageBean> packageList) {
        // Only UNUSED, IN_EFFECT and PAUSE packages count, and the highest package id decides. Ids
        // 2, 9 and 5 sort to 2, 5, 9; id 9 maps to 7 days. An id outside the listed cases, or no
        // counting package, gives 0.
        if (packageList == null || packageList.size() == 0) {
            return 0;
        }
        List<Integer> packageIdList = new ArrayList<>();
        for (ChargePackageBean bean : packageList) {
            ChargeStatusEnum status = bean.getStatus();

            if (status == ChargeStatusEnum.UNUSED || status == ChargeStatusEnum.IN_EFFECT
                    || status == ChargeStatusEnum.PAUSE) {
                packageIdList.add(bean.getPackageId());
            }
        }
        if (packageIdList.size() == 0) {
            return 0;
        } else {
            Collections.sort(packageIdList);
            switch (packageIdList.get(packageIdList.size() - 1)) {
                case 1:
                case 5:
                case 8:
                case 11:
                    return 3;
                case 2:
                case 6:
                case 9:
                case 12:
                    return 7;
                case 3:
                case 7:
                case 10:
                case 13:
                    return 30;
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // One handler for every click; the branch is chosen by the clicked view's id.
        int id = v.getId();
        // Zoom switches the scale around the current play time and arms the filter re-check so the
        // timeline filter is reapplied at the new scale.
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(
                            ZJUtil.dp2px(
                                    context,
                                    context.getResources().getDimension(R.dimen.dp_2)
                            )
                    );
                }
            }

            if (!isTimeLine) {
                time_line.setVisibility(View.VISIBLE);
                timeLineView.setVisibility(VISIBLE);
                eventListView_rl.setVisibility(GONE);
                zoom_iv.setVisibility(VISIBLE);
                filter_iv.setVisibility(GONE);
                timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
                event_filter_menu.setVisibility(GONE);
            } else {
                time_line.setVisibility(View.GONE);
                timeLineView.setVisibility(GONE);
                eventListView_rl.setVisibility(View.VISIBLE);
                zoom_iv.setVisibility(View.GONE);
                filter_iv.setVisibility(GONE);
                if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                    event_recyclerView.setVisibility(View.GONE);
                    noneMessageView.setVisibility(View.VISIBLE);
                } else {
                    event_recyclerView.setVisibility(VISIBLE);
                    noneMessageView.setVisibility(GONE);
                    indexCurEvent();
                }
                timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
                timeline_speed.setVisibility(GONE);
                if (speed_select_view.getVisibility() == VISIBLE) {
                    speed_select_view.setVisibility(GONE);
                }
                event_filter_menu.setVisibility(GONE);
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(
                            ZJUtil.dp2px(
                                    context,
                                    context.getResources().getDimension(R.dimen.dp_2)
                            )
                    );
                }
            } else {
                calendar_layout.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(
                            0
                    );
                }
            }
        } else if (id == R.id.start_download) {
            timeline_menu.setVisibility(VISIBLE);
            if (isTimeLine) {
                // Clamps whichever bound lies later to the end of the first record. Start
                // 10:05:00, end 10:20:00 and record end 10:15:00 give end 10:15:00; a backwards
                // drag clamps the start instead.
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
                    String tempTime;
                    // A range dragged backwards is swapped here so the callback always receives
                    // start before end.
                    if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                        tempTime = downloadEndTime;
                        downloadEndTime = downloadStartTime;
                        downloadStartTime = tempTime;
                    }
                    downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);
                }
            } else {
                bottom_ll.setVisibility(View.VISIBLE);
                download_rl.setVisibility(View.GONE);
                List<EventBean> tempEventList = eventRecyclerAdapter.getEventList();
                List<EventBean> eventList = new ArrayList<>();
                List<String> createTime = new ArrayList<>();
                // Keeps the first selected event for each create time, so two selected entries
                // with the same create time produce one download.
                for (EventBean bean : tempEventList) {
                    if (bean.isSelect() && !createTime.contains(bean.getCreateTime())) {
                        createTime.add(bean.getCreateTime());
                        eventList.add(bean);
                    }
                }
                ZJLog.d("skdjflksjdf", "createTime:" + createTime);
                eventRecyclerAdapter.setShowCheckBox(false);
                ZJLog.d("skdjflksjdf", "createTime:" + eventList.toString());
                downloadVideoCallback.onDownloadByTime(eventList);
            }
        } else if (id == R.id.timeline_sound) {
            // Only modes 1002 and 1003 change the audio, but isPlayVoice is flipped for any mode.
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
        } else if (id == R.id.replay_imgBtn) {
            // Steps back 30 seconds: mode 1002 searches the records itself in replay, other modes
            // let the player views seek from curPlayTime.
            if (timeLineMode == 1002) {
                replay();
            } else {
                hhAliYunPlayerView.setBackReplay(curPlayTime);
                if (null != secondVideoView) {
                    secondVideoView.setBackReplay(curPlayTime);
                }
            }
        } else if (id == R.id.forward_imgBtn) {
            if (timeLineMode == 1002) {
                forward();
            } else {
                hhAliYunPlayerView.setForward(curPlayTime);
                if (null != secondVideoView) {
                    secondVideoView.setForward(curPlayTime);
                }
            }

        } else if (id == R.id.play_imgBtn) {
            // Toggles playback; both methods guard on the current state.
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }

        } else if (id == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);

        } else if (id == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);

        }
    }

    private boolean canDownload(NetworkBean networkBean) {
        ZJLog.d(TAG, "BuildConfig.FLAVOR:Care");
        IZJViewerDevice device = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        boolean support4G = device.getDeviceInfo().isSupport4G();
        if (support4G) {
            return true;
        }
        boolean isOldDevice = NativeOld.a().isOldDevice(deviceId) == 1;
        if (!isOldDevice && device.checkSameLan()) {
            return true;
        }

        if (!ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud()) {
            openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
            return false;
        }
        boolean hasBoughtPackage = false;

        if (chargePackageList != null && chargePackageList.size() > 0) {
            for (ChargePackageBean bean : chargePackageList) {
                if (bean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                    hasBoughtPackage = true;
                    break;
                }
            }
        }
        if (!hasBoughtPackage) {
            openDialogToBuyCloud(R.string.SDCARD_OPEN_CLOUD, R.string.cloudlist_cloud_service_get_btn, deviceId, true, true);
        }
        return hasBoughtPackage;
    }

    private List<ChargePackageBean> chargePackageList;

    /**
     * Builds an alert with the given message and buttons; the positive button opens the
     * cloud-service web page for the device only when supportCloud is set and a download callback
     * exists.
     */
    public void openDialogToBuyCloud(int messageId, int positiveButtonId, String deviceId, boolean supportCloud, boolean hasNegativeButton) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(messageId);
        builder.setCancelable(true);
        if (hasNegativeButton) {
            builder.setNegativeButton(R.string.cancel_btn,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            builder.create().dismiss();
                        }
                    });
        }
        builder.setPositiveButton(positiveButtonId,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        builder.create().dismiss();
                        if (supportCloud && downloadVideoCallback != null) {
                            String cloudUrl = DeviceInfoUtil.getInstance().getCloudUrl(deviceId);
                            Device device = new Device();
                            device.setDeviceId(deviceId);
                            device.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(deviceId));
                            context.startActivity(new Intent(context, WebViewActivity.class)
                                    .putExtra("web_url", cloudUrl).putExtra("page_title",
                                            context.getString(R.string.CLOUD_SERVICE_OLD))
                                    .putExtra("CIDINFO", device));
                            builder.create().dismiss();
                        }

                    }
                });
        // Showing a dialog for a finishing or destroyed Activity throws a window-token error, so
        // the dialog is dropped instead.
        if (((Activity) context).isFinishing() ||
                ((Activity) context).isDestroyed()) {
            return;
        }
        builder.show();
    }

    /**
     * Targets 30 seconds before curPlayTime and plays the first record, in list order, that starts
     * at or before that time. With target 09:59:50, a record 09:50–10:10 plays from 09:59:50; a
     * record 09:00–09:30 plays from 09:00:00.
     */
    private void replay() {
        if (!TextUtils.isEmpty(curPlayTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                showNoVideoView();
                return;
            }
            // The current stream is stopped before the search, so every outcome below either
            // starts a new stream or shows the no-video view.
            stopStream();
            long stamp = NativeClient.a().dateToStamp(curPlayTime);
            stamp -= 30 * 1000;
            String needPlayTime = "";
            boolean needPlay = false;
            int size = timeLineView.timeLineVideoList.size();
            for (int i = 0; i < size; i++) {
                RecordBean bean = timeLineView.timeLineVideoList.get(i);
                String startTime = bean.getStartTime();
                String endTime = bean.getEndTime();
                long tempStartStamp = NativeClient.a().dateToStamp(startTime);
                long tempEndStamp = NativeClient.a().dateToStamp(endTime);
                if (stamp < tempStartStamp) {
                    needPlay = true;
                    continue;
                }
                // only falls back to the last record when every record starts after the target time
                needPlay = false;
                if (stamp > tempEndStamp) {
                    needPlayTime = startTime;
                } else {
                    needPlayTime = NativeClient.a().stampToDate(stamp);
                }
                break;
            }
            if (needPlay) {
                needPlayTime = timeLineView.timeLineVideoList.get(size - 1).getStartTime();
            }
            ZJLog.i(TAG, "replay:" + needPlayTime);
            if (TextUtils.isEmpty(needPlayTime)) {
                showNoVideoView();
            } else {
                scrollTo(needPlayTime);
                startStream(needPlayTime);
            }
        }
    }

    /**
     * Targets 30 seconds after curPlayTime; at or past finalTimeStamp it returns without stopping
     * the stream. A target inside a record plays there; a target after a record's end plays the
     * previous list entry's start.
     */
    private void forward() {
        if (!TextUtils.isEmpty(curPlayTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                showNoVideoView();
                return;
            }
            long stamp = NativeClient.a().dateToStamp(curPlayTime);
            stamp += 30 * 1000;
            if (stamp >= finalTimeStamp) {
                return;
            } else {
                stopStream();
            }
            String needPlayTime = "";
            for (int i = 0, size = timeLineView.timeLineVideoList.size(); i < size; i++) {
                RecordBean bean = timeLineView.timeLineVideoList.get(i);
                String startTime = bean.getStartTime();
                String endTime = bean.getEndTime();
                long tempStartStamp = NativeClient.a().dateToStamp(startTime);
                long tempEndStamp = NativeClient.a().dateToStamp(endTime);
                // Records starting after the target are skipped; the loop keeps looking for one
                // that contains or precedes it.
                if (stamp < tempStartStamp) {

                } else if (stamp > tempEndStamp) {
                    int j = i - 1;
                    if (j >= 0) {
                        needPlayTime = timeLineView.timeLineVideoList.get(j).getStartTime();
                        break;
                    }
                } else {
                    needPlayTime = NativeClient.a().stampToDate(stamp);
                    break;
                }
            }
            if (TextUtils.isEmpty(needPlayTime)) {
                showNoVideoView();
            } else {
                ZJLog.i(TAG, "forward:" + needPlayTime);
                scrollTo(needPlayTime);
                startStream(needPlayTime);
            }
        }
    }

    /**
     * Applies the scale mode to the main player and writes 200 dp right and bottom margins into
     * the second view's layout params.
     */
    public void setBaseOutModel(IPlayer.ScaleMode scaleMode) {
        hhAliYunPlayerView.setScaleOutModel(scaleMode);
        if (secondVideoView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) secondVideoView.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtils.dp2px(getContext(), 200), DisplayUtils.dp2px(getContext(), 200));
        }
    }

    /**
     * 全屏
     */
    public void setFullScreen() {
        // Only requests the rotation and updates the scale mode; the layout changes happen in
        // onConfigurationChanged once the Activity reports the new orientation.
        switch (orientationStatus) {
            case 1:
                orientationStatus = 2;
                hhAliYunPlayerView.setScaleOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 2:
                orientationStatus = 1;
                hhAliYunPlayerView.setScaleOutModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }


    @Override
    public void onShowProgressDialog() {
        progressDialogs();
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    /**
     * The dialog is created once and reused until dismissDialog clears it; the custom layout is
     * set after show, and nothing is shown while the Activity is finishing or in the layout
     * editor.
     */
    private void progressDialogs() {
        if (isInEditMode())
            return;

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
     * Appends the reported dates to calendarInfoList and rebuilds the calendar marks from the
     * whole list, so dates from earlier calls stay marked.
     */
    @Override
    public void onGetTimeLineCalendar(List<String> timeLineCalendar) {
        if (timeLineCalendar == null || timeLineCalendar.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
            return;
        }

        for (String time : timeLineCalendar) {
            ZJLog.e(TAG, "getTimeLineCalendar :" + time);
            calendarInfoList.add(time);
        }

        Map<String, Calendar> map = new HashMap<>(0);


        for (String info : calendarInfoList) {
            try {
                ZJLog.i(TAG, "onGetTimeLineCalendar: " + info);
                int year = 0, month = 0, day = 0;
                if (ZJUtil.isRtl()) {
                    try {
                        // Fixed positions in "yyyy-MM-dd": 0–4 year, 5–7 month, 8–10 day. A parse
                        // failure leaves the later fields at 0 and still adds a mark.
                        year = Integer.parseInt(info.substring(0, 4));
                        month = Integer.parseInt(info.substring(5, 7));
                        day = Integer.parseInt(info.substring(8, 10));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    year = Integer.parseInt(ZJUtil.dateString2dateString(info, "yyyy-MM-dd", "yyyy"));
                    month = Integer.parseInt(ZJUtil.dateString2dateString(info, "yyyy-MM-dd", "MM"));
                    day = Integer.parseInt(ZJUtil.dateString2dateString(info, "yyyy-MM-dd", "dd"));
                }
                Calendar scheme = getSchemeCalendar(year, month, day);
                // Keyed by the calendar's string form, so the same day reported twice yields one
                // mark.
                map.put(scheme.toString(), scheme);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        calendar_view.setSchemeDate(map);
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Fills the event list and count label; an empty result shows the empty-state view with a
     * count of 0. The filter check runs at the end in every path except the early return.
     */
    @Override
    public void onGetTimeLineEvent(List<EventBean> eventList) {
        LogExtKt.loge("eventList: " + (eventList == null || eventList.isEmpty()), "timeline_LOG");
        if (eventList == null || eventList.size() <= 0) {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), 0));
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        } else {
            if (timeLineMode == 1003) {
                // In mode 1003 the list is used only when the first event's cloud id contains the
                // OSS host from ApiService; otherwise the method returns without updating the
                // count, the views or the filters.
                String eid = eventList.get(0).getCloudEid();
                if (!eid.contains(ApiService.Companion.getOSS_ENDPOINTS_HOST())) {
                    return;
                } else {
                    eventRecyclerAdapter.setEventList(eventList, timeLineView);
                }
            } else {
                eventRecyclerAdapter.setEventList(eventList, timeLineView);
            }

            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), eventList.size()));
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(View.GONE);

            if (timeLineMode == 1003) {
                // Rounds each create time down to the whole minute, so "12:34:56" becomes
                // "12:34:00"; the result is only logged, and a malformed time leaves it empty and
                // skipped.
                for (int i = 0; i < eventList.size(); i++) {
                    String createTime = "";
                    try {
                        EventBean eventBean = eventList.get(i);
                        String oldTime = eventBean.getCreateTime();
                        String[] dateAndTime = oldTime.split(" ");
                        String datePart = dateAndTime[0];
                        String[] timeParts = dateAndTime[1].split(":");
                        String wholeMinute = timeParts[0] + ":" + timeParts[1] + ":00";

                        createTime = datePart + " " + wholeMinute;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(createTime)) {
                        Log.i(TAG, "onGetTimeLineEvent: createTime:" + createTime);
                    }
                }

            }
        }
        checkFilterByChangeDate();
    }

    /**
     * Hands the playlist data for the main player over as it arrives from the timeline.
     */
    @Override
    public void onAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> data) {
        if (null != hhAliYunPlayerView) {
            hhAliYunPlayerView.setAlarM3u8Data(data);
        }
    }

    @Override
    public void onSecondAlarmM3u8List(List<VideoListRsp.VideoDataListRsp> data) {
        LogExtKt.loge("第二路视频： " + data.size(), "timeline_LOG");
        if (null != secondVideoView) {
            secondVideoView.setAlarM3u8Data(data);
        }
    }

    /**
     * Returns the main player's map, or null when the player view is absent.
     */
    public Map<String, String> getM3U8Date() {
        if (null != hhAliYunPlayerView) {
            return hhAliYunPlayerView.getM3u8Date();
        }
        return null;
    }

    public Map<String, String> getSecondM3U8Date() {
        if (null != secondVideoView) {
            return secondVideoView.getM3u8Date();
        }
        return null;
    }

    /**
     * Mode 1002 resumes playback, drops any speed play back to normal and scrolls the timeline to
     * the event; other modes seek both player views to the event's create time.
     */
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
                if (null != secondVideoView) {
                    secondVideoView.setCurrentData(eventBean.getCreateTime());
                }
            }
        }
    }

    @Override
    public void onOldGetIconPath(String path) {
    }

    /**
     * Records the checkbox state on the event and enables the download button only while the
     * adapter reports at least one downloadable selection.
     */
    @Override
    public void onCheckView(EventBean eventBean, boolean isChecked) {
        eventBean.setSelect(isChecked);
        start_download.setClickable(eventRecyclerAdapter.isCanDownload());
        start_download.setTextColor(eventRecyclerAdapter.isCanDownload() ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_A5A5A5));
    }

    private boolean isCanDownload() {
        for (EventBean bean : timeLineView.timeLineEventList) {
            if (bean.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Limits the calendar to the current month view and to days from year 2000 through today, with
     * single selection; the labels start at the current year and month.
     */
    private void initCalendarView() {
        back_next_arrow_imgBtn.setOnClickListener(this);
        forward_next_arrow_imgBtn.setOnClickListener(this);
        calendar_year_text.setText(String.valueOf(calendar_view.getCurYear()));
        calendar_month_text.setText(String.valueOf(calendar_view.getCurMonth()));
        calendar_view.setOnlyCurrentMode();
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(),
                calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Reacts only to user clicks, not to programmatic selection changes.
                if (isClick) {
                    String date = "";
                    if (ZJUtil.isRtl()) {
                        try {
                            // The calendar's string form is "yyyyMMdd", so slicing at 4, 6 and 8
                            // rebuilds "yyyy-MM-dd" in right-to-left locales.
                            String dateString = calendar.toString();
                            date = dateString.substring(0, 4)
                                    + "-" + dateString.substring(4, 6)
                                    + "-" + dateString.substring(6, 8);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        date = ZJUtil.dateString2dateString(calendar.toString(), "yyyyMMdd", "yyyy-MM-dd");
                    }
                    Log.i(TAG, "onDateSelected: " + date);
                    calendar_layout.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        detail_container_rl.setElevation(
                                ZJUtil.dp2px(
                                        context,
                                        context.getResources().getDimension(R.dimen.dp_2)
                                )
                        );
                    }

                    // Picking the day already shown does nothing; a new day arms the filter
                    // re-check before the reload.
                    if (date.equals(currentDate)) {
                        return;
                    } else {
                        needCheckFilter = true;
                        checkFiltered = false;
                    }
                    currentDate = date;
                    // Order matters: selectDate stops playback and clears old data before the
                    // timeline is pointed at the new day and reinitialised.
                    selectDate();
                    current_day_tv.setText(currentDate);
                    if (ZJUtil.isRtl()) {
                        PersianDate persianDate = new PersianDate(new Date());
                        int year = persianDate.getGrgYear();
                        int month = persianDate.getGrgMonth();
                        int day = persianDate.getGrgDay();
                        current_time_tv.setText((year < 10 ? "0" + year : year) + ":"
                                + (month < 10 ? "0" + month : month) + "-"
                                + (day < 10 ? "0" + day : day));
                    } else {
                        current_time_tv.setText(ZJUtil.date2String("HH:mm:ss"));
                    }
                    Log.d("HMTimeLineViewBase", "onCalendarSelect   currentDate = " + currentDate);
                    timeLineView.setCurrentDay(currentDate);

                    timeLineView.initTimeLineView();
                    // The quick no-video path applies only when the list of recorded days is
                    // known; an empty list still lets the day's data be requested.
                    if (calendarInfoList != null && calendarInfoList.size() > 0
                            && !calendarInfoList.contains(date)) {
                        timeline_speed.setVisibility(GONE);
                        showNoVideoView();
                        event_recyclerView.setVisibility(View.GONE);
                        noneMessageView.setVisibility(View.VISIBLE);
                        checkFilterByChangeDate();
                        return;
                    }
                    onShowProgressDialog();
                    // Mode 1002 asks for records from midnight of the chosen day; other modes
                    // request the playlists, the second one only when a second view exists.
                    String dayStart = currentDate + " 00:00:00";
                    if (timeLineMode == 1002) {
                        timeLineView.getTimeLineVideoList(dayStart);
                    } else {
                        // 云回放没有录像类型选择
                        timeLineView.getVideoList("");
                        if (null != secondVideoView) {
                            timeLineView.getSecondVideoList("");
                        }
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
     * Appends the percentage to the loading tip, so 0 shows the tip followed by "0%".
     */
    private void setDownloadProgress(int progress) {
        String text = context.getString(R.string.speed_playback_loading_tips) + progress + "%";
        speed_loading_tv.setText(text);
    }

    /**
     * Advances the timeline to curTimeStamp and applies the end-of-day and speed-play rules; it
     * does nothing while the user is touching the timeline so the finger keeps control.
     */
    private void updateTimeStamp() {
        if (timeLineView.isTouch) {
            return;
        }

        // Caps the time of day at 24 hours: 86,400,500 ms becomes 86,400,000 before it is
        // formatted.
        if (curTimeStamp > 60 * 60 * 24 * 1000) {
            curTimeStamp = 60 * 60 * 24 * 1000;
        }
        curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
        int movePos = (int) timeLineView.getPositionByTime(curPlayTime);
        // The scroll and clock label are posted to the main handler because the speed-play ticker
        // calls this method off the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                timeLineView.scrollTo(0, movePos);
                refreshCurTime(curPlayTime);
            }
        });
        // Past the last recording, normal playback stops and shows the no-video view; speed play
        // just stops ticking.
        if (NativeClient.a().dateToStamp(curPlayTime) > finalTimeStamp) {
            if (timeLineSpeed == 1) {
                stopStream();
                showNoVideoView();
            } else {
                stopSpeedPlay();
            }
        }

        if (timeLineSpeed != 1) {
            if (timeLineSpeed != 101) {
                showImageByTime(curPlayTime, false);
            }
            // Smart playback: at 100 the ticker scans events, and once the play time falls inside
            // one it switches to 101, stops ticking and streams the event at normal speed; past
            // that event's end it returns to 100 and ticking resumes.
            if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                if (timeLineSpeed == 101) {
                    if (curPlayTime.compareTo(smartEndTime) > 0) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                        stopStream();
                        startSpeedPlay();
                    }
                } else {
                    for (EventBean bean : timeLineView.timeLineEventList) {
                        createTime = bean.getCreateTime();
                        String endTime = bean.getEndTime();
                        // Inclusive bounds compared as fixed-format strings, so a play time equal
                        // to an event's start or end counts as inside it.
                        if (curPlayTime.compareTo(createTime) >= 0 &&
                                curPlayTime.compareTo(endTime) <= 0) {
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
            }
        }
    }

    protected void cancelDownloadNew() {
        cancelDownload();

    }

    /**
     * Undoes startDownload: restores the bars, puts the timeline back above the bottom bar with
     * the default indicator margin, scrolls back to oldPos, returns the play time to the range
     * start and resumes playback.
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
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                timeLineView_container.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_ll);
        timeLineView_container.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) time_line.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(params);
        timeLineView.smoothScrollTo(0, oldPos);
        // The range start was the play position when selection began, so it becomes curPlayTime
        // again before playback resumes.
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
     * Takes the time-of-day part of "yyyy-MM-dd HH:mm:ss", adds a fixed 1650 ms, and posts the
     * update so it runs on the main thread.
     */
    @Override
    public void currentPostionCallBack(String curPlayTime) {
        if (!TextUtils.isEmpty(curPlayTime)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    curTimeStamp = DateUtil.getTimestamp(curPlayTime.split(" ")[1]);
                    curTimeStamp += 1650;
                    updateTimeStamp();
                    if (progressBar_rl.getVisibility() == VISIBLE) {
                        progressBar_rl.startAnimation(alpha_in);
                        progressBar_rl.setVisibility(GONE);
                    }
                }
            });
        }
    }

    protected void setVideoScreenMode(int mode) {
        hmMediaRenderView.setVideoScreenMode(mode);
    }

    protected void setGunAndBallCamera(boolean isGunAndBallCamera) {
        hmMediaRenderView.setGunAndBallCamera(isGunAndBallCamera);
    }

    /**
     * Calls startMute on the render view, so this mutes the audio.
     */
    protected void stopMute() {
        if (hmMediaRenderView != null) {
            hmMediaRenderView.startMute();
        }
    }

    protected void continueStream() {
    }

    /**
     * true hides the download entry, false shows it.
     */
    protected void hideDownLoad(boolean hide) {
        timeline_download.setVisibility(hide ? View.GONE : VISIBLE);
    }

    protected void showNavigationBar(boolean show) {

    }

    /**
     * Routes message 1000 to updateTimeStamp on the main looper; every other message is ignored.
     * It keeps the view passed in for as long as the handler lives.
     */
    private static class MyHandler extends Handler {
        private HankTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(Looper looper, HankTimeLineViewBase timeLineViewBase) {
            super(looper);
            hmTimeLineViewBase = new WeakReference<>(timeLineViewBase).get();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    hmTimeLineViewBase.updateTimeStamp();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes orientation value 2 to the render view.
     */
    public void setHmMediaRenderViewChange() {
        if (hmMediaRenderView != null) {
            hmMediaRenderView.orientationChanged(2);
        }
    }

    /**
     * Chooses where playback starts for a requested time: nothing without a time, a still image
     * when only events exist, otherwise the record containing or just after the time.
     */
    public void playVideo(String startTime) {
        LogExtKt.loge("开始播放： playVideo： " + startTime, "timeline_LOG");
        if (TextUtils.isEmpty(startTime)) {
            showNoVideoView();
        } else {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() > 0) {
                    progressBar_rl.startAnimation(alpha_in);
                    progressBar_rl.setVisibility(View.GONE);
                    control_video_ll.setVisibility(View.GONE);
                    showImageByTime(startTime, true);
                } else {
                    showNoVideoView();
                }
                hideControlView();
            } else {
                boolean needPlay = false;
                String needPlayTime = "";

                long stamp = NativeClient.a().dateToStamp(startTime);
                // The first record's end is taken as the latest playable time; requests after it
                // show the no-video view.
                finalTimeStamp = NativeClient.a().dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
                if (stamp > finalTimeStamp) {
                    showNoVideoView();
                } else {

                    // Scans from the last record to the first and stops at the first match. A time
                    // inside a record plays as given; a time just before a record's start, by less
                    // than adsorbDist, snaps to that start, so 09:59:58 before a record starting
                    // 10:00:00 plays from 10:00:00 when adsorbDist exceeds 2 seconds of stamp
                    // units.
                    for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                        RecordBean bean = timeLineView.timeLineVideoList.get(i);
                        String minStartTime = bean.getStartTime();
                        String maxEndTime = bean.getEndTime();
                        long minStamp = NativeClient.a().dateToStamp(minStartTime);
                        long maxStamp = NativeClient.a().dateToStamp(maxEndTime);
                        String newStartTime;
                        if (stamp < minStamp && (minStamp - stamp) < timeLineView.adsorbDist) {
                            needPlay = true;
                            newStartTime = minStartTime;
                        } else if (stamp >= minStamp && stamp < maxStamp) {
                            needPlay = true;
                            newStartTime = startTime;
                        } else {
                            newStartTime = "";
                        }
                        if (needPlay) {
                            needPlayTime = newStartTime;
                            break;
                        }
                    }
                    if (needPlay) {
                        startTime = needPlayTime;
                    }
                    ZJLog.i(TAG, "playTimeLine:" + startTime + ",needPlay:" + needPlay);
                    if (needPlay) {
                        scrollTo(needPlayTime);
                        startStream(needPlayTime);
                    } else {
                        showNoVideoView();
                    }
                }
                // Both player views are moved to startTime, snapped or not, whenever records
                // exist, including the no-video outcomes.
                if (hhAliYunPlayerView != null) {
                    hhAliYunPlayerView.setCurrentData(startTime);
                }
                if (null != secondVideoView) {
                    secondVideoView.setCurrentData(startTime);
                }
            }
        }
    }

    private void showImageByTime(String startTime, boolean show) {
    }

    /**
     * Zero-pads each field of the parsed time, so hour 9, minute 5 and second 0 show "09:05:00".
     */
    private void refreshCurTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            NativeClient.a().parseTime(time, mTimeBean);
            String hour = mTimeBean.getHour() < 10 ? "0" + mTimeBean.getHour() : mTimeBean.getHour() + "";
            String min = mTimeBean.getMinute() < 10 ? "0" + mTimeBean.getMinute() : mTimeBean.getMinute() + "";
            String second = mTimeBean.getSecond() < 10 ? "0" + mTimeBean.getSecond() : mTimeBean.getSecond() + "";
            current_time_tv.setText(hour + ":" + min + ":" + second);

        }
    }

    /**
     * Posted through the handler so it can be called from any thread; it hides the loading and
     * seek controls and marks noVideo until startStream clears it.
     */
    private void showNoVideoView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(View.VISIBLE);
                alarm_image_iv.setVisibility(View.GONE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(View.GONE);
                control_video_ll.setVisibility(View.GONE);
                full_screen.setVisibility(View.GONE);
                noVideo = true;
            }
        });
    }

    /**
     * Copies the global decoder, mirror and buffering settings into the main player's config
     * before a source is set, then applies the cache settings.
     */
    private void initPlayerConfig() {
        if (null != hhAliYunPlayerView) {
            hhAliYunPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            hhAliYunPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            PlayerConfig config = hhAliYunPlayerView.getPlayerConfig();
            config.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            config.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            config.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            config.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            config.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            config.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            config.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            config.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            config.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            config.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            config.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;

            hhAliYunPlayerView.setPlayerConfig(config);
            initCacheConfig();
        }
    }

    /**
     * Writes the cache directory under the app's local path into the global cache config before
     * copying all its fields into a new CacheConfig.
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

    /**
     * The player is configured first so the source is opened with those settings.
     */
    protected void setUrlSoruce(UrlSource urlSource) {
        initPlayerConfig();
        hhAliYunPlayerView.setLocalSource(urlSource);
    }

    protected void setUrlSoruce(String url) {
        initPlayerConfig();
        hhAliYunPlayerView.setLocalSource(url);
    }

    /**
     * Smooth-scrolls the timeline so the given time sits under the indicator.
     */
    private void scrollTo(String needPlayTime) {

        int movePos = (int) timeLineView.getPositionByTime(needPlayTime);
        timeLineView.smoothScrollTo(0, movePos);
    }

    /**
     * Disposing stops the interval; clearing the field lets startSpeedPlay and other callers tell
     * that no ticker is running.
     */
    private void stopSpeedPlay() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * True when some record overlaps the chosen range, ends included. With range 10:00–10:10,
     * records 09:55–10:02 and 09:50–10:20 both count; 10:15–10:20 does not. Empty, equal or
     * unordered bounds are handled first.
     */
    private boolean checkDownload() {
        if (TextUtils.isEmpty(downloadStartTime) || TextUtils.isEmpty(downloadEndTime)) {
            return false;
        }
        if (downloadStartTime.equals(downloadEndTime)) {
            return false;
        }
        if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
            return false;
        }
        String timeMin = "";
        String timeMax = "";
        if (downloadStartTime.compareTo(downloadEndTime) > 0) {
            timeMin = downloadEndTime;
            timeMax = downloadStartTime;
        } else {
            timeMin = downloadStartTime;
            timeMax = downloadEndTime;
        }
        Log.i(TAG, "checkDownload: startTime:" + timeMin + ",endTime:" + timeMax);
        for (RecordBean bean : timeLineView.timeLineVideoList) {
            String startTime = bean.getStartTime();
            String endTime = bean.getEndTime();
            // 左交 右交
            if (startTime.compareTo(timeMax) > 0 || startTime.compareTo(timeMin) < 0) {
                // 左包 右包
                if (endTime.compareTo(timeMax) > 0 || endTime.compareTo(timeMin) < 0) {
                    // 内包
                    if (startTime.compareTo(timeMin) > 0 || endTime.compareTo(timeMax) < 0) {
                        continue;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces any stream or ticker with an interval that advances the play time by 1000 ms per
     * tick; ticks are skipped while playback or speed play is paused.
     */
    private void startSpeedPlay() {
        stopStream();
        stopSpeedPlay();
        if (control_video_ll.getVisibility() == GONE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    control_video_ll.setVisibility(View.VISIBLE);
                }
            });
        }
        if (progressBar_rl.getVisibility() == VISIBLE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar_rl.setVisibility(GONE);
                }
            });
        }
        // Tick period in ms: 5 for speeds 3 and 100, 25 otherwise. At 25 ms each real second
        // brings 40 ticks, 40 seconds of timeline; at 5 ms it brings 200 seconds.
        int level = 25;
        if (timeLineSpeed == 3) {
            level = 5;
        } else if (timeLineSpeed == 100) {
            level = 5;
        }
        // The ticker continues from the current play position, converted to a millisecond stamp.
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        disposable = Observable.interval(level, TimeUnit.MILLISECONDS).
                subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!pauseVideo && !pauseSpeed) {
                            curTimeStamp += 1000;
                            updateTimeStamp();
                        }
                    }
                });
    }

    /**
     * Runs at most once per request: it clears the request flags first, then reapplies the
     * timeline filter and the event-list filter for whichever choices are set.
     */
    private void checkFilterByChangeDate() {

        if (!needCheckFilter || checkFiltered) {
            return;
        }
        needCheckFilter = false;
        checkFiltered = true;
        if (checkMotion || checkHuman || checkFace) {
            timeLineView.showFilterView(checkMotion, checkHuman, checkFace);
        }
        if (eventCheckMotion || eventCheckHuman || eventCheckFace) {
            refreshEventFilterView();
        }
    }

    /**
     * Shows a chip for each active event filter and rebuilds the list from
     * timeLineView.timeLineEventList by the combined filter code.
     */
    private void refreshEventFilterView() {
        if (eventCheckMotion || eventCheckHuman || eventCheckFace) {
            filter_hsv.setVisibility(View.VISIBLE);
            event_filter_motion.setVisibility(eventCheckMotion ? View.VISIBLE : View.GONE);
            event_filter_human.setVisibility(eventCheckHuman ? View.VISIBLE : View.GONE);
            event_filter_face.setVisibility(eventCheckFace ? View.VISIBLE : View.GONE);
        } else {
            filter_hsv.setVisibility(View.GONE);
        }
        // The selected codes are OR-combined; with only motion checked the code is 100000, and
        // with none checked the fallback code is used.
        int eventFilterCode = eventCheckMotion ? 100000 : 0;
        eventFilterCode = eventCheckHuman ? eventFilterCode | 100001 : eventFilterCode;
        eventFilterCode = eventCheckFace ? eventFilterCode | 100002 : eventFilterCode;
        if (eventFilterCode == 0) {
            eventFilterCode = 100003;
        }
        // 过滤
        List<EventBean> filterList = new ArrayList<>();
        if (eventFilterCode == 0) {
            filterList = timeLineView.timeLineEventList;
        } else {
            for (EventBean bean : timeLineView.timeLineEventList) {
                int event = bean.getEventType();
                // An event is kept when its type shares at least one set bit with the combined
                // code.
                if ((event & eventFilterCode) > 0) {
                    filterList.add(bean);
                }
            }
        }
        // 重新设置adapter
        if (filterList.size() == 0) {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), 0));
            event_recyclerView.setVisibility(View.GONE);
            noneMessageView.setVisibility(View.VISIBLE);
        } else {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), filterList.size()));
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(View.GONE);
            eventRecyclerAdapter.setEventList(filterList, timeLineView);
        }
    }

    /**
     * Clears playback and per-day state before a new day loads: stops the stream or ticker,
     * returns to normal speed, releases the timeline, empties the adapter and icon maps and blanks
     * the alarm image.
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
     * Selects and scrolls to the first event whose create-to-end span contains curPlayTime;
     * nothing changes when no event contains it.
     */
    private void indexCurEvent() {
        if (TextUtils.isEmpty(curPlayTime) || timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
            return;
        }

        for (int i = 0, size = timeLineView.timeLineEventList.size(); i < size; i++) {
            EventBean eventBean = timeLineView.timeLineEventList.get(i);
            long startStamp = NativeClient.a().dateToStamp(eventBean.getCreateTime());
            long endStamp = NativeClient.a().dateToStamp(eventBean.getEndTime());
            long curStamp = NativeClient.a().dateToStamp(curPlayTime);
            if (curStamp < startStamp || curStamp > endStamp) {
                continue;
            } else {
                Log.i(TAG, "indexCurEvent: position:" + i);
                event_recyclerView.scrollToPosition(i);
                eventRecyclerAdapter.setSelectedItem(i);
                return;
            }
        }
    }

    /**
     * Does nothing when already paused; the players are paused only at normal speed, while speed
     * play is held through the pauseVideo flag checked by the ticker.
     */
    protected void pauseVideo() {
        if (!pauseVideo) {
            pauseVideo = true;
            play_imageButton.setImageResource(R.drawable.play_video_selector);
            if (timeLineSpeed == 1) {
                if (timeLineMode == 1002) {
                    hmMediaRenderView.pauseRecordStream();
                } else {
                    hhAliYunPlayerView.pause();
                    if (null != secondVideoView) {
                        secondVideoView.pause();
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless paused; after resuming it restarts the overlay auto-hide and hides the
     * alarm image.
     */
    protected void resumeVideo() {
        if (pauseVideo) {
            pauseVideo = false;
            play_imageButton.setImageResource(R.drawable.pause_video_selector);
            if (timeLineSpeed == 1) {
                if (timeLineMode == 1002) {
                    hmMediaRenderView.resumeRecordStream();
                } else {
                    hhAliYunPlayerView.start();
                    if (null != secondVideoView) {
                        secondVideoView.start();
                    }
                }
            }
            hideControlView();
            alarm_image_iv.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the field makes the next progressDialogs call create a new dialog.
     */
    private void dismissDialog() {
        if (isInEditMode()) return;
        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Starts with no VR mode and switches fish-eye cameras to SideHemisphereCamber, then binds the
     * render view to the device with the gun-ball flag and the three stream callbacks.
     */
    private void initHmGLMediaView() {
        VRMode vrMode = VRMode.None;
        if (ZJUtil.isFishCamera(deviceId)) {
            vrMode = VRMode.SideHemisphereCamber;
            List<StreamBean> streamBeans = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCamInfo().getStreamerList();
            if (streamBeans != null && streamBeans.size() > 0) {
                vrMode = VRMode.SideHemisphereCamber;
            }
        }
        hmMediaRenderView.initStream(deviceId, vrMode,
                DeviceInfoUtil.getInstance().isGunBallDevice(deviceId),
                streamChannelCreatedCallback,
                firstVideoFrameShowCallback, playCallback);
        hmMediaRenderView.setSmoothMode(true);
    }

    /**
     * These six callback fields are filled only by the deviceId constructor and registered in
     * initView and initHmGLMediaView.
     */
    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback;
    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback;
    ZJMediaRenderView.PlayCallback playCallback;
    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback;
    HankNewBaseTimeLineView.OnScrollListener onScrollListener;
    HankNewBaseTimeLineView.PlayTimeLineListener playTimeLineListener;

    class StreamCreatedCallback implements ZJMediaRenderView.StreamChannelCreatedCallback {
        @Override
        public void onStreamChannelCreated() {

        }
    }

    /**
     * Sets revFirstFrame right away, then posts voice activation and the control reset to the main
     * thread.
     */
    class FirstFrameCallback implements ZJMediaRenderView.FirstVideoFrameShowCallback {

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
    }

    /**
     * TEARDOWN and CLOSE both end the clip; playEnd is posted so it runs on the main thread.
     */
    class PlayStateCallback implements ZJMediaRenderView.PlayCallback {
        @Override
        public void onPlayState(VODTypeEnum vodTypeEnum, int speed) {
            switch (vodTypeEnum) {
                case TEARDOWN:
                case CLOSE:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            playEnd();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops the current stream and moves to the next record, or shows the no-video view when none
     * is left.
     */
    private void playEnd() {
        stopStream();
        playNext();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(View.GONE);
        alarm_image_iv.setVisibility(View.GONE);
    }

    /**
     * Ignores non-positive timestamps; a valid one gets the same 1650 ms offset as
     * currentPostionCallBack before updating the timeline on the main thread.
     */
    class TimeStampCallback implements ZJMediaRenderView.TimeStampChangedCallback {
        @Override
        public void onTimeStampChanged(long time) {
            if (time > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        curTimeStamp = (time + 1650);
                        updateTimeStamp();
                        if (progressBar_rl.getVisibility() == VISIBLE) {
                            progressBar_rl.startAnimation(alpha_in);
                            progressBar_rl.setVisibility(GONE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Links user scrolling of the timeline to playback: a scroll stops the stream or ticker,
     * dragging updates the clock label or download range, and stopping starts playback at the new
     * position.
     */
    class TimeLineScrollListener implements HankNewBaseTimeLineView.OnScrollListener {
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
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(
                            ZJUtil.dp2px(
                                    context,
                                    context.getResources().getDimension(R.dimen.dp_2)
                            )
                    );
                }
            }
            // While downloading, only the start marker is redrawn for the current scale; otherwise
            // the stream or ticker stops, and smart playback inside an event returns to scanning.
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

        @Override
        public void onScroll(String time, int position) {
            Log.d("HMTimeLineViewBase", "onScroll time = " + time + "  position = " + position);
            if (timeLineView.isTouch) {
                if (timeline_download.isClickable()) {
                    timeline_download.setClickable(false);
                }
                zoom_iv.setClickable(false);
                refreshCurTime(time);
                showImageByTime(time, false);
                if (downloading) {
                    long duration = ZJUtil.calculateTime(downloadStartTime, time, "yyyy-MM-dd HH:mm:ss");
                    Log.e("info", "=================" + duration);
                    // Inside ±diffTime the dragged time becomes the range end. With diffTime
                    // 1,800,000 and duration 2,000,000 the end is set diffTime before the start,
                    // the timeline scrolls there and the span shows 1,800,000; a negative overflow
                    // places the end diffTime after the start.
                    if (duration <= diffTime && duration >= -diffTime) {
                        downloadEndTime = time;
                        download_view.setDuration(Math.abs(duration));
                    } else {
                        // selection is limited to diffTime on either side of the start
                        if (duration > 0) {
                            if (ZJUtil.isRtl()) {
                                long stamp = NativeClient.a().dateToStamp(downloadStartTime) - diffTime;
                                downloadEndTime = NativeClient.a().stampToDate(stamp);
                            } else {
                                downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime,
                                        "yyyy-MM-dd HH:mm:ss", -diffTime);
                            }
                        } else if (ZJUtil.isRtl()) {
                            long stamp = NativeClient.a().dateToStamp(downloadStartTime) + diffTime;
                            downloadEndTime = NativeClient.a().stampToDate(stamp);
                        } else {
                            downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime,
                                    "yyyy-MM-dd HH:mm:ss", diffTime);
                        }
                        scrollTo(downloadEndTime);
                        download_view.setDuration(diffTime);
                    }
                    download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
                }
            }
        }

        @Override
        public void onScrollStop(String time, int position) {
            Log.d("HMTimeLineViewBase", "onScrollStop time = " + time + "  position = " + position);
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                float pos = position;
                if (pos <= timeLineView.topPos) {
                    current_time_tv.setText(timeLineView.latestTime.split(" ")[1]);
                } else if (pos >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(time);
                }
            } else {
                refreshCurTime(time);
            }
            // The stop time becomes the play position for every later branch.
            curPlayTime = time;
            showImageByTime(time, false);
            // In download mode the start button is enabled only when the range overlaps a
            // recording; at normal speed playback restarts at the stop time.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else if (timeLineSpeed != 1) {
                if (isDownloadImageSuccess) {
                    stopSpeedPlay();
                    startSpeedPlay();
                }
            } else {
                stopStream();
                playVideo(time);
            }
        }
    }

    /**
     * Ignored while paused or during speed play; otherwise restarts playback at the reported time.
     */
    class TimeLinePlayListener implements HankNewBaseTimeLineView.PlayTimeLineListener {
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
    }

    private RelativeLayout relayout_camera_bg;
    private RelativeLayout.LayoutParams camera_bg_params;
    private int width, height;
    private RelativeLayout.LayoutParams alarmIconParam;

    /**
     * Scans from the last record toward the first and plays the first one found that starts after
     * curPlayTime. At 10:05 with records starting 09:00, 10:30 and 11:00 in that order, the scan
     * meets 11:00 first.
     */
    private void playNext() {
        if (!TextUtils.isEmpty(curPlayTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                showNoVideoView();
                return;
            }
            long stamp = NativeClient.a().dateToStamp(curPlayTime);
            String needPlayTime = "";
            for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                RecordBean bean = timeLineView.timeLineVideoList.get(i);
                String startTime = bean.getStartTime();
                long tempStartStamp = NativeClient.a().dateToStamp(startTime);
                if (tempStartStamp > stamp) {
                    needPlayTime = startTime;
                    break;
                }
            }
            ZJLog.i(TAG, "playNext:" + needPlayTime);
            if (TextUtils.isEmpty(needPlayTime)) {
                // 到底部了
                showNoVideoView();
            } else {
                curPlayTime = needPlayTime;
                scrollTo(needPlayTime);
                startStream(needPlayTime);
            }
        }
    }

    /**
     * Puts the controls into the loading state; the skip buttons stay disabled until the first
     * frame or rendering start re-enables them. Only modes other than 1003 start the render-view
     * stream here.
     */
    private void startStream(String startTime) {
        refreshCurTime(startTime);
        play_imageButton.setVisibility(View.INVISIBLE);
        no_video_rl.setVisibility(View.GONE);
        full_screen.setVisibility(View.VISIBLE);
        replay_imageButton.setImageResource(R.drawable.hm_replay_30_selected);
        replay_imageButton.setClickable(false);
        forward_imageButton.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imageButton.setClickable(false);
        progressBar_rl.setVisibility(View.VISIBLE);
        Log.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + startTime);
        if (timeLineMode != 1003) {
            hmMediaRenderView.startRecordStream(startTime, timeStampChangedCallback);
        }
        noVideo = false;
        // Pausing timeline downloads while streaming pairs with resumeDownload in stopStream.
        timeLineView.pauseDownload();
    }

    private String mGivenTime;

    /**
     * Applies the layout for the orientation the Activity now has; setFullScreen only requests the
     * rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("info", "==================onConfigurationChanged" + getResources().getConfiguration().orientation);
        if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            if (width > height) {
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }
            // Leaving landscape clears full screen and layout-no-limits so the status bar and
            // normal insets return.
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            (((Activity) context).getWindow()).setAttributes(attrs);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && showNavigationBar) {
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

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            // In portrait the control strip spans the full screen width, instead of two thirds of
            // the short side as in landscape.
            params.width = width;
            control_video_ll.setLayoutParams(params);
            bottom_ll.setVisibility(View.VISIBLE);

            orientationStatus = 1;
            hideControlView();
            detail_container_rl.setVisibility(View.VISIBLE);
            timeLineView_container.setVisibility(View.VISIBLE);
            line_image.setVisibility(View.VISIBLE);
            // A download in progress takes the bottom bar's place again after rotating back.
            if (downloading) {
                bottom_ll.setVisibility(View.GONE);
                download_rl.setVisibility(View.VISIBLE);
            }
        } else if (getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            // Same sizing as the landscape branch of initView, so starting in landscape and
            // rotating into it give the same layout.
            if (width < height) {
                width = width ^ height;
                height = height ^ width;
                width = width ^ height;
            }
            WindowManager.LayoutParams attrs = ((Activity) context).getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            (((Activity) context).getWindow()).setAttributes(attrs);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                relayout_camera_bg.setPadding(0, 0, 0, 0);
            }
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;

            alarm_image_iv.setLayoutParams(alarmIconParam);
            relayout_camera_bg.setLayoutParams(camera_bg_params);

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            params.width = height * 2 / 3;
            control_video_ll.setLayoutParams(params);

            bottom_ll.setVisibility(View.GONE);
            orientationStatus = 2;
            hideControlView();
            detail_container_rl.setVisibility(View.GONE);
            timeLineView_container.setVisibility(View.GONE);
            line_image.setVisibility(View.GONE);
            if (downloading) {
                download_rl.setVisibility(View.GONE);
            }
        }
    }

    private void backPressed() {
        if (orientationStatus == 2) {
            orientationStatus = 1;
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            stopStream();
            destroy();
            ((Activity) context).finish();

        }
    }

    @Override
    public void onTimeLineIconLoading() {
    }

    @Override
    public void onTimeLineIconLoaded(int status) {
    }

    @Override
    public void onTimeLineIconFail() {
    }

    @Override
    public void onPlayBtnClick(int type) {

    }


    private View event_filter_motion;
    private ConstraintLayout event_filter_human, event_filter_face;
    private ImageView iv_camera_bg;

    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);


    Runnable chargeRunnable;

    class ChargeRunnable implements Runnable {
        @Override
        public void run() {
            getTimeLineData(0);
        }
    }

    /**
     * Only mode 1003 applies the sound state to the main player; mode 1002 sets it in
     * recvFirstVideoFrame.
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
     * Player-view counterpart of recvFirstVideoFrame: clears the loading view, applies the
     * play/pause choice and sound state, and re-enables the skip buttons.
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
        replay_imageButton.setImageResource(R.drawable.replay_selector);
        replay_imageButton.setClickable(true);
        play_imageButton.startAnimation(alpha_out);
        play_imageButton.setVisibility(VISIBLE);
        forward_imageButton.setImageResource(R.drawable.forward_selector);
        forward_imageButton.setClickable(true);
    }
}
