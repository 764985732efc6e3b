/*
 * Custom FrameLayout that plays back one day of a camera's recordings. The day is shown as a
 * scrollable timeline and an event list, with a calendar, several playback speeds and a download
 * mode. startTimeLine sets the device, date and mode, may wait for the charge packages to learn
 * the storage days, then has the timeline view load its videos, events and recorded dates, which
 * come back through the TimeLineViewCallback methods. Scrolling or tapping the timeline stops the
 * stream, and playVideo picks the segment to stream through the render view, whose timestamp
 * callbacks move the timeline back. Speeds above normal swap the stream for an RxJava ticker that
 * advances a position counter and shows preview images. Most view changes are posted to a
 * main-looper handler so callbacks from other threads can trigger them.
 */
package com.hk.garbelix.widget.view.hiseextime;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.glide.GlideImageManager;
import com.hk.garbelix.widget.view.CustomImageView;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.util.torrelia.PersianDate;
import com.hk.garbelix.util.torrelia.StatusBarUtils;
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

class NewHMTimeLineViewBase extends FrameLayout implements HiseexNewTimeLineView.TimeLineViewCallback, HiseexNewEventRecyclerAdapter.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = NewHMTimeLineViewBase.class.getName();
    /**
     * Delay in milliseconds before the playback controls fade out; hideControlView reposts the
     * hide task with it each time the controls are shown or used.
     */
    private static final int DELAY_MILLIS = 3000;
    /**
     * Playback source mode. 1002 is the default: it streams with startRecordStream, loads the
     * timeline at once and is the only value isSupportSpeed accepts. 1003 streams with
     * startCloudStream and finds preview images by minute in imageNameMap. Any value other than
     * 1002 waits for the charge packages before loading.
     */
    private int timeLineMode = 1002;
    private Map<String, String> recordIconPathMap = new HashMap<>();
    private Map<String, String> cloudIconPathMap = new HashMap<>();
    private int cameraIndex = 0;
    /**
     * checkMotion, checkHuman and checkFace form the timeline filter, saved per device;
     * eventCheckMotion with eventCheckHuman and eventCheckFace form the separate event-list
     * filter, kept only in memory.
     */
    private boolean checkMotion, checkHuman, checkFace, eventCheckMotion;
    /**
     * Set by the first-frame callback and cleared in stopStream; the video tap handler reveals the
     * play controls row only after a first frame has arrived.
     */
    private boolean revFirstFrame;
    /**
     * When true the first frame resumes playback, otherwise it pauses; both download modes set it
     * false and cancelDownload restores it.
     */
    private boolean isAutoPlay = true;
    private boolean isPlayVoice;
    private boolean isEnlarge = true;
    /**
     * pauseVideo is the user's pause state; pauseSpeed holds the speed ticker still while the
     * speed menu, zoom or download mode is active. The ticker in startSpeedPlay advances only
     * while both are false.
     */
    private boolean pauseVideo, pauseSpeed;
    /**
     * 1 for portrait and 2 for landscape, as set by setFullScreen, backPressed and
     * onConfigurationChanged.
     */
    private int orientationStatus = 1;
    private boolean enableFilterEvent;
    private boolean isTimeLine = true;
    /**
     * curPlayTime holds the play position as yyyy-MM-dd HH:mm:ss, made by putting currentDate
     * (yyyy-MM-dd) in front of a clock time; the string comparisons in this class depend on that
     * zero-padded format sorting in time order.
     */
    private String deviceId, mGivenTime, currentDate, curPlayTime, iconPath;
    private String deviceName;
    /**
     * True while range or event download selection is shown; scrolling then edits the download
     * range instead of starting playback.
     */
    private boolean downloading = false;
    private boolean showNavigationBar = false;
    private HiseexNewEventRecyclerAdapter eventRecyclerAdapter;
    /**
     * Current speed: 1 is a normal stream, 2 and 3 are the fixed fast modes, 100 is smart mode
     * scanning between events, and 101 is smart mode while it streams one event at normal rate.
     */
    private int timeLineSpeed = 1;
    /**
     * Dates known to have recordings, appended by onGetTimeLineCalendar; picking a calendar day
     * absent from a non-empty list shows the no-video view without any request.
     */
    private List<String> calendarInfoList = new ArrayList<>();
    /**
     * The two ends of the download range; either may be the earlier one until the download is
     * actually started.
     */
    private String downloadStartTime, downloadEndTime;
    private NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback;
    /**
     * Guards getTimeLineData so the charge callback and the 5 second fallback cannot both set up
     * the timeline; it is never cleared in this class, so setup runs at most once per view.
     */
    private boolean hasCall;

    private Animation alpha_in, alpha_out;

    private TextView event_count_tv, current_day_tv, current_time_tv, title_name, calendar_month_text, calendar_year_text, cancel_download, start_download;
    private RelativeLayout eventListView_rl, play_control_rl, no_video_rl, progressBar_rl, back_rl, setting_rl;
    private RelativeLayout camera_bg_rl, detail_container_rl;
    private RelativeLayout download_rl;
    private TextView tvDownloadTip;
    private RelativeLayout.LayoutParams alarmIconParam;
    private RelativeLayout.LayoutParams camera_bg_params;
    private int width;
    private int height;
    private RelativeLayout timeline_menu, filter_menu;
    private ImageView timeline_menu_iv;
    private LinearLayout timeline_sound, timeline_download, timeline_calendar, timeline_speed, calendar_layout;
    private ImageButton replay_imgBtn, play_imgBtn, forward_imgBtn, arrow_left_btn, arrow_right_btn;
    private ConstraintLayout noneMessageView, filter_view;
    private CheckBox motion_checkbox, human_checkbox, face_checkbox;
    private CalendarView calendar_view;
    private RecyclerView event_recyclerView;
    private HiseexNewTimeLineView timeLineView;
    private CustomImageView alarm_image_iv;
    private ZJMediaRenderView hmMediaRenderView;
    private ImageView line_image, mute_iv, full_screen, zoom_iv, iv_camera_bg, speed_iv;
    private ImageView mark_common_iv, mark_2x_iv, mark_3x_iv, mark_smart_iv;
    private NewDownloadView download_view;
    private FrameLayout timeLineView_container;
    private ConstraintLayout speed_select_view;
    private ConstraintLayout background_view;
    private View speed_common, speed_2x, speed_3x, speed_smart, cancel_view;
    private HorizontalScrollView filter_scrollview;
    /**
     * End time of the event streamed in smart mode 101; once curPlayTime passes it, playback
     * returns to scanning mode 100.
     */
    private String smartEndTime;
    /**
     * Subscription of the speed ticker; null when no speed play is running.
     */
    private Disposable disposable;
    /**
     * Reused as the output of each time parse in refreshCurTime and showImageByTime instead of
     * allocating a new bean per call.
     */
    private TimeBean mTimeBean;
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    /**
     * Kept as one instance so hideControlView can cancel the pending hide with removeCallbacks
     * before posting it again.
     */
    private Runnable runnable = new HideControlRunnable();
    private ProgressDialog dialog;
    /**
     * Built on the main looper, so every Runnable posted to it updates views on the UI thread.
     */
    private MyHandler handler;
    /**
     * Set once the timeline reports its preview images fully loaded; speed play only starts when
     * this is true, otherwise the loading label is shown.
     */
    private boolean isDownloadImageSuccess = false;
    private Bitmap resourceBitmap;
    private LinearLayout bottom_ll;
    private LinearLayout time_line;
    private boolean isLatest;
    /**
     * oldPos is the timeline scroll position of the download start when range download began;
     * cancelDownload scrolls back to it. newPos is the position scrolled to so the start stays
     * under the moved indicator line.
     */
    private int oldPos, newPos;
    private Context context;
    /**
     * Packages from the charge service; canDownload looks here for one IN_EFFECT. Null until the
     * request succeeds.
     */
    private List<ChargePackageBean> chargePackageList;
    private boolean noVideo;
    private boolean supportHuman;
    private boolean supportFace;
    private TextView speed_tv;
    private View filter_confirm_btn;
    private ImageView filter_iv;
    private LinearLayout control_video_ll;
    private View event_filter_motion;
    private ConstraintLayout event_filter_human;
    private ConstraintLayout event_filter_face;
    private boolean eventCheckHuman;
    private boolean eventCheckFace;
    private Group human_group;
    private Group face_group;
    private TextView speed_loading_tv;

    public NewHMTimeLineViewBase(Context context) {
        super(context);
        init(context);
    }

    public NewHMTimeLineViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewHMTimeLineViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Stores the id before init, although startTimeLine assigns it again.
     */
    public NewHMTimeLineViewBase(Context context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
        init(context);
    }

    /**
     * Entry point that loads one day. An empty startTime selects today, built from PersianDate's
     * Gregorian fields in right-to-left locales and from the formatter otherwise; a given time is
     * cut to its date. The progress dialog opened first is closed later through
     * onDismissProgressDialog.
     */
    protected void startTimeLine(String deviceId, String startTime, int timeLineMode, int showEventType) {
        ZJLog.i(TAG, "startTimeLine deviceId:" + deviceId + ",startTime:" + startTime + ",timeLineMode:" + timeLineMode + ",eventType:" + showEventType);
        onShowProgressDialog();
        this.deviceId = deviceId;
        this.mGivenTime = startTime;
        this.timeLineMode = timeLineMode;
        // Zero keeps whatever event type the timeline view already shows.
        if (showEventType != 0) {
            timeLineView.setShowEventType(showEventType);
        }
        if (TextUtils.isEmpty(mGivenTime)) {
            if (ZJUtil.isRtl()) {
                PersianDate todayDate = new PersianDate(new Date());
                int persianYear = todayDate.getGrgYear();
                int persianMonth = todayDate.getGrgMonth();
                int persianDay = todayDate.getGrgDay();
                // Months and days below 10 get a leading zero so the result matches yyyy-MM-dd,
                // e.g. month 3 and day 7 give -03-07.
                currentDate = persianYear + "-" + (persianMonth < 10 ? "0" + persianMonth : persianMonth) + "-"
                        + (persianDay < 10 ? "0" + persianDay : persianDay);
            } else {
                currentDate = ZJUtil.date2String("yyyy-MM-dd");
            }
        } else {
            if (ZJUtil.isRtl()) {
                try {
                    // Keeps the part before the first space as the date; with no space the whole
                    // string is used.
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
        initHmGLMediaView();
        // Modes other than 1002 need the storage days from the charge packages before loading, so
        // loading waits for the callback, and chargeRunnable is a 5 second fallback that loads
        // with 0 days.
        if (timeLineMode != 1002) {
            handler.postDelayed(chargeRunnable, 5 * 1000);
            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId,
                    new IChargePackageCallback() {
                        @Override
                        public void onSuccess(List<ChargePackageBean> chargePackageList, int errorCode) {
                            NewHMTimeLineViewBase.this.chargePackageList = chargePackageList;
                            // Cancels the fallback; if it has already run, hasCall turns this
                            // second getTimeLineData call into a no-op.
                            handler.removeCallbacks(chargeRunnable);
                            int storeDay = getChargeStorageDay(chargePackageList);
                            getTimeLineData(storeDay);
                        }

                        @Override
                        public void onError(int errorCode) {
                            handler.removeCallbacks(chargeRunnable);
                            getTimeLineData(0);
                        }
                    });
        } else {
            // Mode 1002 loads at once with 0 storage days; the package list is still fetched
            // because canDownload checks it later.
            getTimeLineData(0);
            ZJViewerSdk.getInstance().getChargeInstance().getDeviceChargePackage(deviceId,
                    new IChargePackageCallback() {
                        @Override
                        public void onSuccess(List<ChargePackageBean> chargePackageList, int errorCode) {
                            NewHMTimeLineViewBase.this.chargePackageList = chargePackageList;
                        }

                        @Override
                        public void onError(int errorCode) {
                        }
                    });
        }
        // Restores the timeline filter that the filter confirm button saved for this device id;
        // every key defaults to false.
        SharedPreferences preference = context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE);
        checkMotion = preference.getBoolean("check_motion", false);
        checkHuman = preference.getBoolean("check_human", false);
        checkFace = preference.getBoolean("check_face", false);
        // Arms the one-shot filter check that checkFilterByChangeDate applies once the day's
        // events arrive.
        needCheckFilter = true;
        checkFiltered = false;
    }

    protected void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        title_name.setText(deviceName);
    }

    /**
     * Counterpart of startStream, which pauses the timeline view's download that this resumes.
     * revFirstFrame is cleared so the next stream must deliver a frame again before its controls
     * appear.
     */
    protected void stopStream() {
        revFirstFrame = false;
        hmMediaRenderView.stopStream();
        timeLineView.resumeDownload();
    }

    /**
     * Resumes after the host returns: at normal speed the stream restarts at curPlayTime, at other
     * speeds only pauseSpeed is released so the running ticker moves again. Does nothing while
     * downloading or before any time has been played.
     */
    protected void continueStream() {
        if (!downloading && !TextUtils.isEmpty(curPlayTime)) {
            ZJLog.i(TAG, "onStart: playTimeLine:" + curPlayTime);
            if (timeLineSpeed == 1) {
                playVideo(curPlayTime);
            } else {
                if (pauseSpeed) {
                    pauseSpeed = false;
                }
            }
        }
    }

    /**
     * Stores the filter capabilities. The filter icon and menu are hidden in both branches; only
     * the human and face rows of the filter panel follow the flags, and without human or face
     * support enableFilterEvent is forced false.
     */
    protected void enableFilterEvent(boolean enable, boolean enableHuman, boolean enableFace) {
        this.enableFilterEvent = enable;
        this.supportHuman = enableHuman;
        this.supportFace = enableFace;
        if (enable && (enableHuman || enableFace)) {
            filter_iv.setVisibility(GONE);
            filter_menu.setVisibility(GONE);
            human_group.setVisibility(enableHuman ? VISIBLE : GONE);
            face_group.setVisibility(enableFace ? VISIBLE : GONE);
        } else {
            this.enableFilterEvent = false;
            filter_iv.setVisibility(GONE);
            filter_menu.setVisibility(GONE);
        }
    }

    protected void showFaceImage(boolean isShowFaceImage) {
        if (timeLineView != null) {
            timeLineView.showFaceImage = isShowFaceImage;
        }
    }

    protected void setSpeedPlayVisible(boolean visible) {
        if (timeline_speed != null) {
            timeline_speed.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    protected void setDownloadVideoCallback(NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
        this.downloadVideoCallback = downloadVideoCallback;
    }

    /**
     * True shows the back button and hides the system navigation bar; false draws a light status
     * bar instead. In portrait the video area is resized to 16:9 of the screen width, plus the
     * status bar height when the bar is hidden; e.g. width 1080 gives 1080*9/16 = 607 pixels after
     * integer division.
     */
    protected void showNavigationBar(boolean needHide) {
        this.showNavigationBar = needHide;
        if (back_rl != null) {
            back_rl.setVisibility(needHide ? VISIBLE : GONE);
        }
        if (showNavigationBar) {
            StatusBarUtils.with((Activity) context).hideNavigationBar(true).init();
        } else {
            Window window = ((Activity) context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Before initView has found these views there is nothing to resize.
        if (camera_bg_rl == null || alarm_image_iv == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) camera_bg_rl.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && showNavigationBar) {
                camera_bg_rl.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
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
            camera_bg_rl.setLayoutParams(camera_bg_params);
        }
    }

    /**
     * Releases playback: disposes the ticker, destroys the render and timeline views, closes the
     * dialog and drops every pending handler task so no posted view work runs afterwards.
     */
    protected void destroy() {
        ZJLog.i(TAG, "destroy");
        stopSpeedPlay();
        hmMediaRenderView.destroy();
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
     * Needs an Activity context, since the keep-screen-on flag here and many later calls cast it.
     * The handler is created before initView so view setup can already post to it.
     */
    private void init(final Context context) {
        ((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.context = context;
        mTimeBean = new TimeBean();
        handler = new MyHandler(Looper.getMainLooper(), this);
        initView();
    }

    /**
     * Inflates the layout, looks up every view, wires the listeners and sizes the video area for
     * the orientation the view is created in.
     */
    private void initView() {
        if (showNavigationBar) {
            StatusBarUtils.with((Activity) context).hideNavigationBar(true).init();
        }
        // Inflates into this FrameLayout itself, so the findViewById calls below search the
        // inflated tree.
        View.inflate(context, R.layout.hiseeex_new_timeline_view, this);
        timeLineView = findViewById(R.id.timeLineView);
        event_recyclerView = findViewById(R.id.event_recyclerView);
        time_line = findViewById(R.id.time_line);
        bottom_ll = findViewById(R.id.bottom_ll);
        control_video_ll = findViewById(R.id.control_video_ll);
        calendar_layout = findViewById(R.id.calendar_layout);
        timeline_sound = findViewById(R.id.timeline_sound);
        timeline_download = findViewById(R.id.timeline_download);
        timeline_calendar = findViewById(R.id.timeline_calendar);
        back_rl = findViewById(R.id.back_rl);
        setting_rl = findViewById(R.id.setting_rl);
        detail_container_rl = findViewById(R.id.detail_container_rl);
        eventListView_rl = findViewById(R.id.eventListView_rl);
        camera_bg_rl = findViewById(R.id.relayout_camera_bg);
        no_video_rl = findViewById(R.id.no_video_rl);
        play_control_rl = findViewById(R.id.play_control_rl);
        progressBar_rl = findViewById(R.id.progressBar_rl);
        download_rl = findViewById(R.id.download_rl);
        tvDownloadTip = findViewById(R.id.tv_download_tip);
        full_screen = findViewById(R.id.full_screen);
        alarm_image_iv = findViewById(R.id.alarm_image_iv);
        line_image = findViewById(R.id.line_image);
        iv_camera_bg = findViewById(R.id.iv_camera_bg);
        mute_iv = findViewById(R.id.mute_iv);
        zoom_iv = findViewById(R.id.zoom_iv);
        event_count_tv = findViewById(R.id.event_count_tv);
        current_day_tv = findViewById(R.id.current_day_tv);
        current_time_tv = findViewById(R.id.current_time_tv);
        title_name = findViewById(R.id.title_name);
        calendar_month_text = findViewById(R.id.calendar_month_text);
        calendar_year_text = findViewById(R.id.calendar_year_text);
        cancel_download = findViewById(R.id.cancel_download);
        start_download = findViewById(R.id.start_download);
        alpha_in = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_in);
        alpha_out = AnimationUtils.loadAnimation(context, R.anim.zj_alpha_out);
        timeline_menu = findViewById(R.id.timeline_menu);
        timeline_menu_iv = findViewById(R.id.timeline_menu_iv);
        replay_imgBtn = findViewById(R.id.replay_imgBtn);
        play_imgBtn = findViewById(R.id.play_imgBtn);
        forward_imgBtn = findViewById(R.id.forward_imgBtn);
        arrow_left_btn = findViewById(R.id.arrow_left_btn);
        arrow_right_btn = findViewById(R.id.arrow_right_btn);
        noneMessageView = findViewById(R.id.noneMessageView);
        hmMediaRenderView = findViewById(R.id.hmMediaRenderView);
        download_view = findViewById(R.id.download_view);
        timeLineView_container = findViewById(R.id.timeLineView_container);
        calendar_view = findViewById(R.id.calendar_view);
        speed_select_view = findViewById(R.id.speed_select_view);
        mark_common_iv = findViewById(R.id.mark_common_iv);
        mark_2x_iv = findViewById(R.id.mark_2x_iv);
        mark_3x_iv = findViewById(R.id.mark_3x_iv);
        mark_smart_iv = findViewById(R.id.mark_smart_iv);
        speed_common = findViewById(R.id.speed_common);
        speed_2x = findViewById(R.id.speed_2x);
        speed_3x = findViewById(R.id.speed_3x);
        speed_smart = findViewById(R.id.speed_smart);
        cancel_view = findViewById(R.id.cancel_view);
        timeline_speed = findViewById(R.id.timeline_speed);
        speed_iv = findViewById(R.id.speed_iv);
        speed_tv = findViewById(R.id.speed_tv);
        speed_loading_tv = findViewById(R.id.speed_loading_tv);
        // Must come after speed_loading_tv is found, because it writes that label.
        setDownloadProgress(0);
        // background_view is looked up inside the speed menu rather than in the whole tree.
        background_view = speed_select_view.findViewById(R.id.background_view);
        filter_iv = findViewById(R.id.filter_iv);
        filter_view = findViewById(R.id.filter_view);
        motion_checkbox = findViewById(R.id.motion_checkbox);
        human_checkbox = findViewById(R.id.human_checkbox);
        face_checkbox = findViewById(R.id.face_checkbox);
        filter_confirm_btn = findViewById(R.id.filter_confirm_btn);
        filter_menu = findViewById(R.id.event_filter_menu);
        filter_scrollview = findViewById(R.id.filter_scrollview);
        event_filter_motion = findViewById(R.id.event_filter_motion);
        event_filter_human = findViewById(R.id.event_filter_human);
        event_filter_face = findViewById(R.id.event_filter_face);
        human_group = findViewById(R.id.human_group);
        face_group = findViewById(R.id.face_group);
        motion_checkbox.setOnCheckedChangeListener(this);
        human_checkbox.setOnCheckedChangeListener(this);
        face_checkbox.setOnCheckedChangeListener(this);
        findViewById(R.id.motion_view).setOnClickListener(this);
        findViewById(R.id.human_view).setOnClickListener(this);
        findViewById(R.id.face_view).setOnClickListener(this);
        findViewById(R.id.filter_iv).setOnClickListener(this);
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
        filter_menu.setOnClickListener(this);
        event_filter_motion.setOnClickListener(this);
        event_filter_human.setOnClickListener(this);
        event_filter_face.setOnClickListener(this);
        findViewById(R.id.filter_close_motion).setOnClickListener(this);
        findViewById(R.id.filter_close_human).setOnClickListener(this);
        findViewById(R.id.filter_close_face).setOnClickListener(this);
        eventRecyclerAdapter = new HiseexNewEventRecyclerAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        event_recyclerView.setAdapter(eventRecyclerAdapter);
        event_recyclerView.setLayoutManager(layoutManager);
        event_recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        eventRecyclerAdapter.setOnItemClickListener(this);
        // While the event list moves the adapter is flagged as scrolling; when it settles the flag
        // is cleared and every item is rebound.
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
        // isTimeLine starts true, so the first branch is taken at construction; the other mirrors
        // the list layout used by the menu toggle.
        if (isTimeLine) {
            time_line.setVisibility(VISIBLE);
            timeLineView.setVisibility(VISIBLE);
            eventListView_rl.setVisibility(GONE);
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
            filter_iv.setVisibility(GONE);
            filter_menu.setVisibility(GONE);
        } else {
            time_line.setVisibility(GONE);
            timeLineView.setVisibility(GONE);
            eventListView_rl.setVisibility(VISIBLE);
            if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                event_recyclerView.setVisibility(GONE);
                noneMessageView.setVisibility(VISIBLE);
            } else {
                event_recyclerView.setVisibility(VISIBLE);
                noneMessageView.setVisibility(GONE);
            }
            timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_on);
            filter_iv.setVisibility(GONE);
            filter_menu.setVisibility(GONE);
        }
        initCalendarView();
        // Sizes the video area once here; onConfigurationChanged repeats the same logic when the
        // orientation changes later.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        alarmIconParam = (RelativeLayout.LayoutParams) alarm_image_iv.getLayoutParams();
        camera_bg_params = (RelativeLayout.LayoutParams) camera_bg_rl.getLayoutParams();
        Log.e("info", "==================onConfigurationChanged start " + getResources().getConfiguration().orientation);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // XOR swap without a temporary so width is the shorter side in portrait: with width
            // 1920 and height 1080, width becomes 1920^1080, height becomes 1920, then width
            // becomes 1080.
            if (width > height) {
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && showNavigationBar) {
                camera_bg_rl.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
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
            camera_bg_rl.setLayoutParams(camera_bg_params);
        } else {
            // Same XOR swap, here making width the longer side in landscape.
            if (width < height) {
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }
            // Landscape starts full screen: the video fills the parent, the control row is two
            // thirds of the short side (1080 gives 720 pixels), and the timeline, details and
            // bottom bar are hidden.
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(params);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                camera_bg_rl.setPadding(0, 0, 0, 0);
            }
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarm_image_iv.setLayoutParams(alarmIconParam);
            camera_bg_rl.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            layoutParams.width = height * 2 / 3;
            control_video_ll.setLayoutParams(layoutParams);
            bottom_ll.setVisibility(GONE);
            orientationStatus = 2;
            hideControlView();
            detail_container_rl.setVisibility(GONE);
            timeLineView_container.setVisibility(GONE);
            line_image.setVisibility(GONE);
            if (downloading) {
                download_rl.setVisibility(GONE);
            }
        }
        timeline_download.setVisibility(VISIBLE);
        // In right-to-left locales the back arrow is mirrored by a 180 degree rotation about its
        // centre, half of each size being taken with >> 1.
        if (ZJUtil.isRtl()) {
            ImageView imageView = findViewById(R.id.back_iv);
            imageView.setPivotX(imageView.getWidth() >> 1);
            imageView.setPivotY(imageView.getHeight() >> 1);
            imageView.setRotation(180);
        }
        back_rl.setVisibility(showNavigationBar ? VISIBLE : GONE);
        // Tapping the video toggles the control overlay; when it appears the auto-hide timer
        // restarts, and the play controls row only shows once a first frame has arrived.
        hmMediaRenderView.setOnVideoClickListener(new Runnable() {
            @Override
            public void run() {
                if (play_control_rl.getVisibility() == GONE) {
                    play_control_rl.startAnimation(alpha_out);
                    play_control_rl.setVisibility(VISIBLE);
                    if (revFirstFrame) {
                        control_video_ll.setVisibility(VISIBLE);
                    }
                    hideControlView();
                } else {
                    play_control_rl.startAnimation(alpha_in);
                    play_control_rl.setVisibility(GONE);
                }
            }
        });
    }


    /**
     * 进度条加载的时候的描述部分的设置信息
     **/
    private void setDownloadProgress(int progress) {
        // Builds the loading label as the tip text followed by the percent, so progress 42 ends in
        // 42%.
        String downStr = getContext().getString(R.string.speed_playback_loading_tips);
        String progressString = downStr + progress + "%";
        speed_loading_tv.setText(progressString);
    }

    /**
     * Configures the timeline view once with device, camera index, start time, mode and storage
     * days, then asks it for the day's data and for the calendar of recorded dates.
     */
    private void getTimeLineData(int storeDay) {
        if (!hasCall) {
            hasCall = true;
            timeLineView.setParam(deviceId, cameraIndex, mGivenTime, timeLineMode, storeDay);
            timeLineView.setCurrentDay(currentDate);
            timeLineView.initTimeLineView();
            timeLineView.getTimeLineCalendar();
        }
    }

    /**
     * Public way to request the recorded dates again; skipped before the timeline view exists.
     */
    public void getTimeLineCalendar() {
        if (timeLineView != null) {
            timeLineView.getTimeLineCalendar();
        }
    }

    /**
     * Sets the calendar to single selection with a range that ends today, read from the calendar's
     * current date, so future days cannot be picked.
     */
    private void initCalendarView() {
        arrow_left_btn.setOnClickListener(this);
        arrow_right_btn.setOnClickListener(this);
        calendar_year_text.setText(String.valueOf(calendar_view.getCurYear()));
        calendar_month_text.setText(String.valueOf(calendar_view.getCurMonth()));
        calendar_view.setOnlyCurrentMode();
        calendar_view.setRange(2000, 1, 1, calendar_view.getCurYear(), calendar_view.getCurMonth(), calendar_view.getCurDay());
        calendar_view.setSelectSingleMode();
        calendar_view.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only user taps reload; selections the calendar makes by itself are ignored.
                if (isClick) {
                    String date;
                    if (ZJUtil.isRtl()) {
                        try {
                            String dateString = calendar.toString();
                            // Right-to-left locales slice calendar.toString() as eight digits
                            // yyyyMMdd into yyyy-MM-dd; a shorter string throws and the date
                            // becomes empty.
                            date = dateString.substring(0, 4) + "-" + dateString.substring(4, 6) + "-" + dateString.substring(6, 8);
                        } catch (Exception e) {
                            e.printStackTrace();
                            date = "";
                        }
                    } else {
                        date = ZJUtil.dateString2dateString(calendar.toString(), "yyyyMMdd", "yyyy-MM-dd");
                    }
                    Log.i(TAG, "onDateSelected: " + date);
                    calendar_layout.setVisibility(GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Hiding the calendar restores the details elevation, which the calendar
                        // button sets to 0 while it is open.
                        detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                    }
                    // Picking the day already shown changes nothing; a different day arms the
                    // one-shot filter check again.
                    if (date.equals(currentDate)) {
                        return;
                    } else {
                        needCheckFilter = true;
                        checkFiltered = false;
                    }
                    currentDate = date;
                    // selectDate stops playback and clears the old day's data before the timeline
                    // view is reset for the new date.
                    selectDate();
                    current_day_tv.setText(currentDate);
                    if (ZJUtil.isRtl()) {
                        PersianDate todayDate = new PersianDate(new Date());
                        int persianYear = todayDate.getGrgYear();
                        int persianMonth = todayDate.getGrgMonth();
                        int persianDay = todayDate.getGrgDay();
                        current_time_tv.setText((persianYear < 10 ? "0" + persianYear : persianYear) + ":" +
                                (persianMonth < 10 ? "0" + persianMonth : persianMonth) + "-" +
                                (persianDay < 10 ? "0" + persianDay : persianDay));
                    } else {
                        current_time_tv.setText(ZJUtil.date2String("HH:mm:ss"));
                    }
                    Log.d("HMTimeLineViewBase", "onCalendarSelect   currentDate = " + currentDate);
                    timeLineView.setCurrentDay(currentDate);
                    timeLineView.initTimeLineView();
                    // When the recorded-dates list is known and lacks this day, no request is
                    // made: the no-video and empty-list views show and the speed button is hidden.
                    if (calendarInfoList != null && calendarInfoList.size() > 0 && !calendarInfoList.contains(date)) {
                        timeline_speed.setVisibility(GONE);
                        showNoVideoView();
                        event_recyclerView.setVisibility(GONE);
                        noneMessageView.setVisibility(VISIBLE);
                        checkFilterByChangeDate();
                        return;
                    }
                    // Otherwise the day's video list is requested from midnight; the dialog is
                    // closed through onDismissProgressDialog.
                    onShowProgressDialog();
                    String startTime = currentDate + " 00:00:00";
                    timeLineView.getTimeLineVideoList(startTime);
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
     * Fish-eye cameras get the SideHemisphereCamber VR mode and other devices none. The render
     * view is bound to the device with the three callbacks below, smooth mode is on and gesture
     * PTZ is off.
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

    ZJMediaRenderView.StreamChannelCreatedCallback streamChannelCreatedCallback = new StreamChannelCallback();

    class StreamChannelCallback implements ZJMediaRenderView.StreamChannelCreatedCallback {

        @Override
        public void onStreamChannelCreated() {
        }
    }

    ZJMediaRenderView.FirstVideoFrameShowCallback firstVideoFrameShowCallback = new FirstFrameCallback();

    class FirstFrameCallback implements ZJMediaRenderView.FirstVideoFrameShowCallback {

        @Override
        public void onFirstVideoFrameShow() {
            // Set on the callback's own thread; voice activation and the view work are posted to
            // the main thread.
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

    ZJMediaRenderView.PlayCallback playCallback = new PlayStateCallback();

    class PlayStateCallback implements ZJMediaRenderView.PlayCallback {

        @Override
        public void onPlayState(VODTypeEnum vodTypeEnum, int errorCode) {
            // Only TEARDOWN and CLOSE end a segment; playEnd then moves on to the next recording.
            if (vodTypeEnum == VODTypeEnum.TEARDOWN || vodTypeEnum == VODTypeEnum.CLOSE) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        playEnd();
                    }
                });
            }
        }
    }

    /**
     * Runs on the first frame of each stream: hides the spinner, applies the auto-play and sound
     * settings, hides the preview image and re-enables the 30 second buttons that startStream
     * disabled.
     */
    private void recvFirstVideoFrame() {
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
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
        alarm_image_iv.setVisibility(GONE);
        replay_imgBtn.setImageResource(R.drawable.replay_selector);
        replay_imgBtn.setClickable(true);
        play_imgBtn.startAnimation(alpha_out);
        play_imgBtn.setVisibility(VISIBLE);
        forward_imgBtn.setImageResource(R.drawable.forward_selector);
        forward_imgBtn.setClickable(true);
    }

    /**
     * Stops the finished stream and starts the next later segment, or shows the no-video view if
     * none remains.
     */
    private void playEnd() {
        stopStream();
        playNext();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        alarm_image_iv.setVisibility(GONE);
    }

    ZJMediaRenderView.TimeStampChangedCallback timeStampChangedCallback = new TimeStampChangedListener();

    class TimeStampChangedListener implements ZJMediaRenderView.TimeStampChangedCallback {

        @Override
        public void onTimeStampChanged(final long timeStamp) {
            // Stamps of zero or below are ignored; others are reduced by 650 and handed to
            // updateTimeStamp on the main thread.
            if (timeStamp > 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        curTimeStamp = timeStamp - 650;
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
     * Play position read by updateTimeStamp; it is capped at 86,400,000, one day in milliseconds,
     * and formatted with generateTime into the clock part of curPlayTime.
     */
    private long curTimeStamp;
    /**
     * Kept in a field so the runnable posted from the smart-mode loop can read it.
     */
    String createTime;
    /**
     * Stamp of the latest segment's end, set by playVideo; updateTimeStamp stops playback past it.
     */
    private long finalTimeStamp;

    /**
     * Moves the timeline to the playing time unless the user is dragging it. It is called from
     * stream timestamps at normal speed and from the ticker thread at other speeds, so scrolling
     * is posted. Past finalTimeStamp it stops the stream or the ticker. At speeds 2, 3 and 100 it
     * shows the preview image for the time, and in smart mode it switches between scanning and
     * streaming events.
     */
    private void updateTimeStamp() {
        if (!timeLineView.isTouch) {
            // Example: a position of 90,000,000 is capped to 86,400,000 before formatting.
            curTimeStamp = curTimeStamp > 24 * 60 * 60 * 1000 ? 24 * 60 * 60 * 1000 : curTimeStamp;
            curPlayTime = currentDate + " " + ZJUtil.generateTime(curTimeStamp);
            float position = timeLineView.getPositionByTime(curPlayTime);
            final int movePos = (int) position;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeLineView.scrollTo(0, movePos);
                    refreshCurTime(curPlayTime);
                }
            });
            long curStamp = NativeClient.a().dateToStamp(curPlayTime);
            if (curStamp > finalTimeStamp) {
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
                // Smart mode: 101 streams one event until curPlayTime passes smartEndTime, then
                // falls back to 100 and restarts the ticker. 100 looks for the first event whose
                // create and end times enclose curPlayTime and, on a match, stops the ticker and
                // streams from that event's start.
                if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                    if (timeLineSpeed == 101) {
                        if (curPlayTime.compareTo(smartEndTime) > 0) {
                            smartEndTime = "";
                            timeLineSpeed = 100;
                            stopStream();
                            startSpeedPlay();
                        }
                    } else {
                        // Find the first event covering the current play time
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
            }
        }
    }

    HiseexNewBaseTimeLineView.OnScrollListener onScrollListener = new ScrollListener();

    class ScrollListener implements HiseexNewBaseTimeLineView.OnScrollListener {

        /**
         * A drag closes overlays. In download mode it only re-places the start marker; otherwise
         * it stops the stream or ticker, and smart streaming returns to scanning, so playback
         * restarts from onScrollStop.
         */
        @Override
        public void onScrollStart() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
            if (progressBar_rl.getVisibility() == VISIBLE) {
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
            }
            if (calendar_layout.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            if (downloading) {
                download_view.setDownloadStartPos(timeLineView.getPositionByTime(downloadStartTime));
            } else {
                if (timeLineSpeed == 1) {
                    stopStream();
                } else {
                    stopSpeedPlay();
                    if (timeLineSpeed == 101) {
                        smartEndTime = "";
                        timeLineSpeed = 100;
                    }
                }
            }
        }

        @Override
        public void onScroll(String timeStr, int pos) {
            Log.d("HMTimeLineViewBase", "onScroll time = " + timeStr + "  position = " + pos);
            if (timeLineView.isTouch) {
                if (timeline_download.isClickable()) {
                    timeline_download.setClickable(false);
                }
                zoom_iv.setClickable(false);
                refreshCurTime(timeStr);
                showImageByTime(timeStr, false);
                // In download mode the end follows the finger but the range is capped at 30
                // minutes (1,800,000 ms): past that, the end is placed 30 minutes from the start
                // on the side given by the sign of diff, and the timeline is scrolled back to it.
                if (downloading) {
                    long diff = ZJUtil.calculateTime(downloadStartTime, timeStr, "yyyy-MM-dd HH:mm:ss");
                    Log.e(TAG, "onScroll: downloadStartTime:" + downloadStartTime + ",time:" + timeStr + ",diff:" + diff);
                    if (diff > 30 * 60 * 1000 || diff < -30 * 60 * 1000) {
                        if (diff > 0) {
                            if (ZJUtil.isRtl()) {
                                // Right-to-left locales compute the end through native stamp
                                // conversion instead of the formatted-date helper.
                                long tenSecond = NativeClient.a().dateToStamp(downloadStartTime) - 30 * 60 * 1000;
                                downloadEndTime = NativeClient.a().stampToDate(tenSecond);
                            } else {
                                downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", -30 * 60 * 1000);
                            }
                        } else {
                            if (ZJUtil.isRtl()) {
                                long tenSecond = NativeClient.a().dateToStamp(downloadStartTime) + 30 * 60 * 1000;
                                downloadEndTime = NativeClient.a().stampToDate(tenSecond);
                            } else {
                                downloadEndTime = ZJUtil.calculateByMilliSecond(downloadStartTime, "yyyy-MM-dd HH:mm:ss", 30 * 60 * 1000);
                            }
                        }
                        scrollTo(downloadEndTime);
                        download_view.setDuration(30 * 60 * 1000);
                    } else {
                        downloadEndTime = timeStr;
                        download_view.setDuration(Math.abs(diff));
                    }
                    download_view.setDownloadEndPos(timeLineView.getPositionByTime(downloadEndTime));
                }
            }
        }

        @Override
        public void onScrollStop(String timeStr, int pos) {
            Log.d("HMTimeLineViewBase", "onScrollStop time = " + timeStr + "  position = " + pos);
            if (isTimeLine) {
                timeline_download.setClickable(true);
            }
            zoom_iv.setClickable(true);
            if (timeLineView.scalePosMap != null && timeLineView.scalePosMap.size() > 0) {
                if (pos <= timeLineView.topPos) {
                    String[] split = timeLineView.latestTime.split(" ");
                    current_time_tv.setText(split[1]);
                } else if (pos >= timeLineView.bottomPos) {
                    current_time_tv.setText("00:00:00");
                } else {
                    refreshCurTime(timeStr);
                }
            } else {
                refreshCurTime(timeStr);
            }
            curPlayTime = timeStr;
            showImageByTime(timeStr, false);
            // In download mode the start button is enabled only when the range overlaps a
            // recording, as checkDownload decides.
            if (downloading) {
                if (checkDownload()) {
                    start_download.setClickable(true);
                    start_download.setTextColor(getResources().getColor(R.color.color_333333));
                } else {
                    start_download.setClickable(false);
                    start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
                }
            } else {
                // Otherwise playback restarts at the new time: a stream at normal speed, or the
                // ticker at other speeds once the preview images are loaded.
                if (timeLineSpeed == 1) {
                    stopStream();
                    playVideo(timeStr);
                } else {
                    if (isDownloadImageSuccess) {
                        stopSpeedPlay();
                        startSpeedPlay();
                    }
                }
            }
        }
    }

    HiseexNewBaseTimeLineView.PlayTimeLineListener playTimeLineListener = new PlayTimeLineListenerImpl();

    class PlayTimeLineListenerImpl implements HiseexNewBaseTimeLineView.PlayTimeLineListener {

        @Override
        public void onPlayTimeLine(String playTimeLine) {
            // Requests from the timeline view are ignored while paused or at any speed other than
            // normal.
            if (!pauseVideo) {
                if (timeLineSpeed == 1) {
                    Log.i(TAG, "playTimeLineListener: playTimeLine:" + playTimeLine);
                    stopStream();
                    // The play controls row appears only when the day has recordings.
                    if (timeLineView.timeLineVideoList != null && timeLineView.timeLineVideoList.size() > 0) {
                        control_video_ll.setVisibility(View.VISIBLE);
                    }
                    if (TextUtils.isEmpty(playTimeLine)) {
                        showNoVideoView();
                    } else {
                        curPlayTime = playTimeLine;
                        //预览图展示
                        showImageByTime(curPlayTime, false);
                        refreshCurTime(curPlayTime);
                        playVideo(curPlayTime);
                    }
                    Log.i(TAG, "playTimeLineListener: curPlayTime:" + curPlayTime);
                }
            }
        }
    }

    /**
     * Idempotent through the pauseVideo flag. The record stream is paused only at normal speed; at
     * other speeds the ticker reads the flag and stops advancing.
     */
    private void pauseVideo() {
        if (!pauseVideo) {
            pauseVideo = true;
            play_imgBtn.setImageResource(R.drawable.play_video_selector);
            if (timeLineSpeed == 1) {
                hmMediaRenderView.pauseRecordStream();
            }
        }
    }

    /**
     * Reverse of pauseVideo; it also restarts the auto-hide timer and hides the preview image.
     */
    private void resumeVideo() {
        if (pauseVideo) {
            pauseVideo = false;
            play_imgBtn.setImageResource(R.drawable.pause_video_selector);
            if (timeLineSpeed == 1) {
                hmMediaRenderView.resumeRecordStream();
            }

            hideControlView();
            alarm_image_iv.setVisibility(GONE);
        }
    }

    /**
     * Picks what to play for a time. With no recordings, a non-empty event list gets only the
     * preview image and otherwise the no-video view. With recordings, index 0 is treated as the
     * latest segment and its end becomes finalTimeStamp; times after it show no video.
     */
    public void playVideo(String playTimeLine) {
        Log.e("info", "========================playVideo" + playTimeLine);
        if (TextUtils.isEmpty(playTimeLine)) {
            showNoVideoView();
        } else {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                if (timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() > 0) {
                    progressBar_rl.startAnimation(alpha_in);
                    progressBar_rl.setVisibility(GONE);
                    control_video_ll.setVisibility(View.GONE);
                    showImageByTime(playTimeLine, true);
                } else {
                    showNoVideoView();
                }
                hideControlView();
            } else {
                long curStamp = NativeClient.a().dateToStamp(playTimeLine);
                long finalStamp = NativeClient.a().dateToStamp(timeLineView.timeLineVideoList.get(0).getEndTime());
                this.finalTimeStamp = finalStamp;
                if (curStamp <= finalStamp) {
                    boolean needPlay = false;
                    //从最早的开始找
                    for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                        RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
                        String startTime = recordBean.getStartTime();
                        String endTime = recordBean.getEndTime();
                        long startStamp = NativeClient.a().dateToStamp(startTime);
                        long endStamp = NativeClient.a().dateToStamp(endTime);
                        if (curStamp < startStamp && startStamp - curStamp < timeLineView.adsorbDist) {
                            needPlay = true;
                            playTimeLine = startTime;
                            break;
                        } else if (curStamp >= startStamp && curStamp < endStamp) {
                            needPlay = true;
                            break;
                        }
                    }
                    ZJLog.i(TAG, "playTimeLine:" + playTimeLine + ",needPlay:" + needPlay);
                    if (needPlay) {
                        scrollTo(playTimeLine);
                        startStream(playTimeLine);
                    } else {
                        // A time in a gap farther than adsorbDist from every later segment shows
                        // no video.
                        showNoVideoView();
                    }
                } else {
                    showNoVideoView();
                }
            }
        }
    }

    /**
     * Posted so it can be called from any thread; noVideo is set here and cleared by startStream.
     */
    private void showNoVideoView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                no_video_rl.setVisibility(VISIBLE);
                alarm_image_iv.setVisibility(GONE);
                progressBar_rl.startAnimation(alpha_in);
                progressBar_rl.setVisibility(GONE);
                control_video_ll.setVisibility(GONE);
                full_screen.setVisibility(GONE);
                noVideo = true;
            }
        });
    }

    /**
     * Shows the preview image for a time at minute precision; needShowNoVideo makes a missing
     * image fall back to the no-video view. Mode 1003 uses the cloud image names in imageNameMap,
     * old devices load a path built from the time, and other devices look up timeImageMap.
     */
    private void showImageByTime(final String playTimeLine, final boolean needShowNoVideo) {
        if (!TextUtils.isEmpty(playTimeLine)) {
            if (timeLineMode == 1003) {
                if (timeLineView.imageNameMap == null || timeLineView.imageNameMap.size() == 0) {
                    alarm_image_iv.setImageBitmap(null);
                    if (needShowNoVideo) {
                        showNoVideoView();
                    }
                } else {
                    // Keys are the time with seconds set to 00, so 14:37:52 becomes 14:37:00 after
                    // the date; a malformed time leaves iconPath empty and the method returns.
                    iconPath = "";
                    try {
                        String[] split = playTimeLine.split(" ");
                        String date = split[0];
                        String[] times = split[1].split(":");
                        String time = times[0] + ":" + times[1] + ":00";
                        iconPath = date + " " + time;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(iconPath)){
                        return;
                    }
                    final String imageName = timeLineView.imageNameMap.get(iconPath);
                    if (TextUtils.isEmpty(imageName)) {
                        if (needShowNoVideo) {
                            showNoVideoView();
                        }
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (alarm_image_iv.getVisibility() == GONE) {
                                    alarm_image_iv.setVisibility(VISIBLE);
                                }
                                GlideImageManager.getInstance().requestCloudEventImage(context, deviceId, iconPath, imageName, alarm_image_iv, -1);
                            }
                        });
                    }
                }
            } else {
                boolean isOld = ZJViewerSdk.getInstance().getOldInstance().isOldDevice(deviceId);
                if (isOld) {
                    if (TextUtils.isEmpty(iconPath)){
                        return;
                    }
                    ZJUtil.parseTime(playTimeLine, mTimeBean);
                    // Builds year/yyyyMMdd_HHmm00.jpg with two-digit month, day, hour and minute;
                    // a time of 9:05 gives _090500.
                    iconPath = "" + mTimeBean.getYear();
                    String month = mTimeBean.getMonth() < 10 ? "0" + mTimeBean.getMonth() : "" + mTimeBean.getMonth();
                    String day = mTimeBean.getDay() < 10 ? "0" + mTimeBean.getDay() : "" + mTimeBean.getDay();
                    String hour = mTimeBean.getHour() < 10 ? "0" + mTimeBean.getHour() : "" + mTimeBean.getHour();
                    String minute = mTimeBean.getMinute() < 10 ? "0" + mTimeBean.getMinute() : "" + mTimeBean.getMinute();
                    String timeStamp = iconPath + month + day + "_" + hour + minute + "00";
                    final String url = iconPath + "/" + timeStamp + ".jpg";
                    if (!TextUtils.isEmpty(url)) {
                        if (alarm_image_iv.getVisibility() == GONE) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    alarm_image_iv.setVisibility(VISIBLE);
                                }
                            });
                        }
                        try {
                            // Skips the load once the Activity has been destroyed.
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }
                            Glide.with(this).asBitmap().load(url).apply(requestOptions).into(target);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (timeLineView.timeImageMap != null && timeLineView.timeImageMap.size() != 0) {
                        if (alarm_image_iv.getVisibility() == GONE) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    alarm_image_iv.setVisibility(VISIBLE);
                                }
                            });
                        }
                        try {
                            if (((Activity) context).isDestroyed()) {
                                return;
                            }
                            String playTime = playTimeLine;
                            if (ZJUtil.isRtl()) {
                                try {
                                    // The first 17 characters of yyyy-MM-dd HH:mm:ss end after the
                                    // minutes, so appending 00 zeroes the seconds.
                                    playTime = playTime.substring(0, 17) + "00";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                playTime = ZJUtil.dateString2dateString(playTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                            }
                            iconPath = timeLineView.timeImageMap.get(playTime);
                            Glide.with(this).asBitmap().load(iconPath).apply(requestOptions).into(target);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * One shared Glide target, so each new load into it replaces the request still pending for an
     * earlier time.
     */
    CustomTarget<Bitmap> target = new BitmapTarget();

    class BitmapTarget extends CustomTarget<Bitmap> {

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            resourceBitmap = resource;
            if (ZJUtil.isFishCamera(deviceId)) {
                ZJUtil.cropFishBitmap(resource);
            }
            // Display is posted to the main thread and hides the no-video view, since an image
            // exists for this time.
            handler.post(() -> {
                if (no_video_rl.getVisibility() == VISIBLE) {
                    no_video_rl.setVisibility(GONE);
                }
                alarm_image_iv.setImageBitmap(resourceBitmap);
            });
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
        }
    }

    /**
     * Scanning from the last index, finds the first segment that starts after curPlayTime and
     * streams from its start; with none, shows no video.
     */
    private void playNext() {
        if (!TextUtils.isEmpty(curPlayTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                showNoVideoView();
            } else {
                long curStamp = NativeClient.a().dateToStamp(curPlayTime);
                String startTimeNew = "";
                for (int i = timeLineView.timeLineVideoList.size() - 1; i >= 0; i--) {
                    RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
                    String recordStartTime = recordBean.getStartTime();
                    long recordStamp = NativeClient.a().dateToStamp(recordStartTime);
                    if (recordStamp > curStamp) {
                        startTimeNew = recordStartTime;
                        break;
                    }
                }
                ZJLog.i(TAG, "playNext:" + startTimeNew);
                if (TextUtils.isEmpty(startTimeNew)) {
                    showNoVideoView();
                } else {
                    curPlayTime = startTimeNew;
                    scrollTo(startTimeNew);
                    startStream(startTimeNew);
                }
            }

        }
    }

    /**
     * Steps back 30 seconds. Scanning from index 0, the first segment starting at or before the
     * new time decides: inside it play from the new time, past its end play from its start. If
     * every segment starts later, the one at the last index is used. Example: 10:00:00-10:10:00 at
     * index 0, 09:00:00-09:05:00 at index 1, curPlayTime 10:00:20: 09:59:50 falls after index 1's
     * end, so replay starts at 09:00:00.
     */
    private void replay() {
        if (!TextUtils.isEmpty(curPlayTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                showNoVideoView();
            } else {
                stopStream();
                long curStamp = NativeClient.a().dateToStamp(curPlayTime);
                long newStamp = curStamp - 30 * 1000;
                boolean needFirst = false;
                String startTimeNew = "";
                for (int i = 0, len = timeLineView.timeLineVideoList.size(); i < len; i++) {
                    RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
                    startTimeNew = recordBean.getStartTime();
                    String endTime = recordBean.getEndTime();
                    long startStamp = NativeClient.a().dateToStamp(startTimeNew);
                    long endStamp = NativeClient.a().dateToStamp(endTime);
                    if (newStamp < startStamp) {
                        needFirst = true;
                    } else {
                        needFirst = false;
                        if (newStamp <= endStamp) {
                            startTimeNew = NativeClient.a().stampToDate(newStamp);
                        }
                        break;
                    }
                }
                if (needFirst) {
                    startTimeNew = timeLineView.timeLineVideoList.get(timeLineView.timeLineVideoList.size() - 1).getStartTime();
                }
                ZJLog.i(TAG, "replay:" + startTimeNew);
                if (TextUtils.isEmpty(startTimeNew)) {
                    showNoVideoView();
                } else {
                    scrollTo(startTimeNew);
                    startStream(startTimeNew);
                }
            }
        }
    }

    /**
     * Steps forward 30 seconds only when that stays before finalTimeStamp. Scanning from index 0,
     * the first segment starting at or before the new time decides: inside it play from the new
     * time, past its end play from the start of the segment at i-1. With the segments above and
     * curPlayTime 09:04:50, 09:05:20 is past index 1's end, so playback jumps to 10:00:00.
     */
    private void forward() {
        if (!TextUtils.isEmpty(curPlayTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                showNoVideoView();
            } else {
                long curStamp = NativeClient.a().dateToStamp(curPlayTime);
                long newStamp = curStamp + 30 * 1000;
                if (newStamp < finalTimeStamp) {
                    stopStream();
                    String startTimeNew = "";
                    for (int i = 0, len = timeLineView.timeLineVideoList.size(); i < len; i++) {
                        RecordBean recordBean = timeLineView.timeLineVideoList.get(i);
                        String startTime = recordBean.getStartTime();
                        String endTime = recordBean.getEndTime();
                        long startStamp = NativeClient.a().dateToStamp(startTime);
                        long endStamp = NativeClient.a().dateToStamp(endTime);
                        if (newStamp >= startStamp) {
                            if (newStamp <= endStamp) {
                                startTimeNew = NativeClient.a().stampToDate(newStamp);
                                break;
                            }
                            if (i - 1 >= 0) {
                                startTimeNew = timeLineView.timeLineVideoList.get(i - 1).getStartTime();
                                break;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(startTimeNew)) {
                        showNoVideoView();
                    } else {
                        ZJLog.i(TAG, "forward:" + startTimeNew);
                        scrollTo(startTimeNew);
                        startStream(startTimeNew);
                    }
                }
            }
        }
    }

    /**
     * Shared start for every stream: disables the 30 second buttons until the first frame, shows
     * the spinner, and uses the cloud stream in mode 1003 and the record stream otherwise, with
     * timestamps going to updateTimeStamp.
     */
    private void startStream(String startStream) {
        refreshCurTime(startStream);
        play_imgBtn.setVisibility(View.INVISIBLE);
        no_video_rl.setVisibility(View.GONE);
        full_screen.setVisibility(View.VISIBLE);
        replay_imgBtn.setImageResource(R.drawable.hm_replay_30_selected);
        replay_imgBtn.setClickable(false);
        forward_imgBtn.setImageResource(R.drawable.hm_forward_30_selected);
        forward_imgBtn.setClickable(false);
        progressBar_rl.setVisibility(View.VISIBLE);
        Log.d("HMTimeLineViewBase", "startStream timeLineMode = " + timeLineMode + " startTime = " + startStream);
        if (timeLineMode == 1003) {
            hmMediaRenderView.startCloudStream(startStream, timeStampChangedCallback);
        } else {
            hmMediaRenderView.startRecordStream(startStream, timeStampChangedCallback);
        }
        noVideo = false;
        timeLineView.pauseDownload();
    }

    private void scrollTo(String startTime) {
        float timeLinePosition = timeLineView.getPositionByTime(startTime);
        int finalPos = (int) timeLinePosition;
        timeLineView.smoothScrollTo(0, finalPos);
    }

    /**
     * Resets playback for a new day: stops the stream or ticker, returns to normal speed and
     * clears the timeline data, event list, image caches and preview.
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
        speed_loading_tv.setVisibility(GONE);
        timeLineView.release();
        eventRecyclerAdapter.clear();
        progressBar_rl.startAnimation(alpha_in);
        progressBar_rl.setVisibility(GONE);
        event_count_tv.setText("");
        cloudIconPathMap.clear();
        recordIconPathMap.clear();
        alarm_image_iv.setImageBitmap(null);
        alarm_image_iv.setBackground(null);
    }

    /**
     * Shows the clock part with two-digit fields, so 9:5:3 becomes 09:05:03; empty input leaves
     * the label unchanged.
     */
    private void refreshCurTime(String time) {
        Log.e("info", "============================refreshCurTime" + time);
        if (!TextUtils.isEmpty(time)) {
            NativeClient.a().parseTime(time, mTimeBean);
            String hour = mTimeBean.getHour() < 10 ? "0" + mTimeBean.getHour() : "" + mTimeBean.getHour();
            String minute = mTimeBean.getMinute() < 10 ? "0" + mTimeBean.getMinute() : "" + mTimeBean.getMinute();
            String second = mTimeBean.getSecond() < 10 ? "0" + mTimeBean.getSecond() : "" + mTimeBean.getSecond();
            current_time_tv.setText(hour + ":" + minute + ":" + second);
        }
    }

    /**
     * Cancels any pending hide before posting a new one, so the controls fade 3000 ms after the
     * last call.
     */
    private void hideControlView() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, DELAY_MILLIS);
    }

    /**
     * Jumps to an event: resumes if paused, drops any fast speed back to normal, and scrolls the
     * timeline to the event's start time.
     */
    @Override
    public void onItemClick(View view, EventBean eventBean) {
        if (eventBean != null) {
            if (pauseVideo) {
                resumeVideo();
            }
            if (timeLineSpeed > 1) {
                stopSpeedPlay();
                timeLineSpeed = 1;
                speed_tv.setText(R.string.speed_playback_tips);
                speed_loading_tv.setVisibility(GONE);
            }
            String specifyTime = eventBean.getCreateTime();
            ZJLog.i(TAG, "onItemClick: " + specifyTime + "  timeLineSpeed = " + timeLineSpeed);
            timeLineView.smoothScroll(specifyTime);
        }
    }

    /**
     * A checkbox tick in download mode updates the event and enables the start button when at
     * least one event in the timeline list is selected.
     */
    @Override
    public void onCheckView(EventBean eventBean, boolean isCheck) {
        eventBean.setSelect(isCheck);
        start_download.setClickable(isCanDownload());
        start_download.setTextColor(isCanDownload() ? getResources().getColor(R.color.color_333333) : getResources().getColor(R.color.color_A5A5A5));
    }

    private boolean isCanDownload() {
        boolean isMeet = false;
        List<EventBean> eventList = timeLineView.timeLineEventList;
        for (EventBean eventBean : eventList) {
            if (eventBean.isSelect()) {
                isMeet = true;
                break;
            }
        }
        return isMeet;
    }

    /**
     * Scrolls the list to, and highlights, the first event whose start and end, both inclusive,
     * contain curPlayTime.
     */
    private void indexCurEvent() {
        if (!TextUtils.isEmpty(curPlayTime) && timeLineView.timeLineEventList != null && timeLineView.timeLineEventList.size() != 0) {
            for (int i = 0; i < timeLineView.timeLineEventList.size(); i++) {
                EventBean eventBean = timeLineView.timeLineEventList.get(i);
                long eventStartStamp = NativeClient.a().dateToStamp(eventBean.getCreateTime());
                long eventEndStamp = NativeClient.a().dateToStamp(eventBean.getEndTime());
                long curStamp = NativeClient.a().dateToStamp(curPlayTime);
                if (curStamp >= eventStartStamp && curStamp <= eventEndStamp) {
                    Log.i(TAG, "indexCurEvent: position:" + i);
                    event_recyclerView.scrollToPosition(i);
                    eventRecyclerAdapter.setSelectedItem(i);
                    break;
                }
            }
        }
    }

    /**
     * True when the range has two different non-empty ends and overlaps a recording: a segment
     * starts inside it, ends inside it or covers it. The ends are put in order first; plain string
     * comparison works because both use zero-padded yyyy-MM-dd HH:mm:ss.
     */
    private boolean checkDownload() {
        if (!TextUtils.isEmpty(downloadStartTime) && !TextUtils.isEmpty(downloadEndTime) && !downloadStartTime.equals(downloadEndTime)) {
            if (timeLineView.timeLineVideoList == null || timeLineView.timeLineVideoList.size() == 0) {
                return false;
            } else {
                String startTime = downloadStartTime;
                String endTime = downloadEndTime;
                if (startTime.compareTo(endTime) > 0) {
                    startTime = downloadEndTime;
                    endTime = downloadStartTime;
                }
                Log.i(TAG, "checkDownload: startTime:" + startTime + ",endTime:" + endTime);
                for (RecordBean recordBean : timeLineView.timeLineVideoList) {
                    String start = recordBean.getStartTime();
                    String end = recordBean.getEndTime();
                    if ((start.compareTo(endTime) <= 0 && start.compareTo(startTime) >= 0) ||
                            (end.compareTo(endTime) <= 0 && end.compareTo(startTime) >= 0) ||
                            (start.compareTo(startTime) <= 0 && end.compareTo(endTime) >= 0)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_rl) {
            backPressed();
        } else if (id == R.id.arrow_left_btn) {
            calendar_view.scrollToPre(true);
        } else if (id == R.id.arrow_right_btn) {
            calendar_view.scrollToNext(true);
        } else if (id == R.id.full_screen) {
            setFullScreen();
        } else if (id == R.id.timeline_menu) {
            if (calendar_layout.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            }
            // The branches test the old value and isTimeLine is flipped at the end; switching to
            // the list also closes the speed menu and highlights the playing event.
            if (!isTimeLine) {
                time_line.setVisibility(VISIBLE);
                timeLineView.setVisibility(VISIBLE);
                eventListView_rl.setVisibility(GONE);
                zoom_iv.setVisibility(VISIBLE);
                filter_iv.setVisibility(GONE);
                timeline_menu_iv.setImageResource(R.drawable.hm_timeline_menu_off);
                filter_menu.setVisibility(GONE);
            } else {
                time_line.setVisibility(GONE);
                timeLineView.setVisibility(GONE);
                eventListView_rl.setVisibility(VISIBLE);
                zoom_iv.setVisibility(GONE);
                filter_iv.setVisibility(GONE);
                if (timeLineView.timeLineEventList == null || timeLineView.timeLineEventList.size() == 0) {
                    event_recyclerView.setVisibility(GONE);
                    noneMessageView.setVisibility(VISIBLE);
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
                filter_menu.setVisibility(GONE);
            }
            isTimeLine = !isTimeLine;
        } else if (id == R.id.timeline_sound) {
            // Toggles mute; recvFirstVideoFrame applies isPlayVoice again to each new stream.
            if (isPlayVoice) {
                hmMediaRenderView.startMute();
                mute_iv.setImageResource(R.drawable.hm_mute_on);
            } else {
                hmMediaRenderView.stopMute();
                mute_iv.setImageResource(R.drawable.hm_mute_off);
            }
            isPlayVoice = !isPlayVoice;
        } else if (id == R.id.timeline_download) {
            // Only asks the host for storage permission; selection begins when the host calls
            // setCanDownload.
            if (downloadVideoCallback != null) {
                downloadVideoCallback.onRequestStoragePermiss();
            }
        } else if (id == R.id.cancel_download) {
            cancelDownload();
        } else if (id == R.id.timeline_calendar) {
            if (calendar_layout.getVisibility() == VISIBLE) {
                calendar_layout.setVisibility(GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(ZJUtil.dp2px(context, context.getResources().getDimension(R.dimen.dp_2)));
                }
            } else {
                calendar_layout.setVisibility(VISIBLE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    detail_container_rl.setElevation(0);
                }
            }
        } else if (id == R.id.replay_imgBtn) {
            replay();
        } else if (id == R.id.play_imgBtn) {
            if (pauseVideo) {
                resumeVideo();
            } else {
                pauseVideo();
            }
        } else if (id == R.id.forward_imgBtn) {
            forward();
        } else if (id == R.id.start_download) {
            // Taps that come too quickly are ignored with a toast.
            if (!ViewUtils.isClickFast()) {
                timeline_menu.setVisibility(VISIBLE);
                if (isTimeLine) {
                    // Range mode: the later end is clamped to the end of the latest segment, then
                    // the network info decides through canDownload, and the ends are ordered
                    // before onDownloadByRange.
                    String latestTime = timeLineView.timeLineVideoList.get(0).getEndTime();
                    if (downloadStartTime.compareTo(downloadEndTime) < 0) {
                        if (downloadEndTime.compareTo(latestTime) > 0) {
                            downloadEndTime = latestTime;
                        }
                    } else {
                        if (downloadStartTime.compareTo(latestTime) > 0) {
                            downloadStartTime = latestTime;
                        }
                    }
                    ZJLog.d(TAG, "downloadVideoCallback != null:" + (downloadVideoCallback != null));
                    onShowProgressDialog();
                    isAutoPlay = true;
                    ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getCurNetworkInfo(new ICurNetWorkCallback() {
                        @Override
                        public void onSuccess(NetworkBean networkBean) {
                            dismissDialog();
                            if (canDownload(networkBean)) {
                                if (downloadVideoCallback != null) {
                                    if (downloadStartTime.compareTo(downloadEndTime) > 0) {
                                        String temp = downloadEndTime;
                                        downloadEndTime = downloadStartTime;
                                        downloadStartTime = temp;
                                    }
                                    downloadVideoCallback.onDownloadByRange(downloadStartTime, downloadEndTime);
                                }
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            dismissDialog();
                            canDownload(null);
                        }
                    });
                } else {
                    // Event mode: selected events are passed on once per create time, so a second
                    // event with the same start is dropped.
                    bottom_ll.setVisibility(VISIBLE);
                    download_rl.setVisibility(GONE);
                    List<EventBean> eventList = eventRecyclerAdapter.getEventList();
                    List<EventBean> pickList = new ArrayList<>();
                    ArrayList<String> createTime = new ArrayList<>();
                    for (EventBean eventBean : eventList) {
                        if (eventBean.isSelect() && !createTime.contains(eventBean.getCreateTime())) {
                            createTime.add(eventBean.getCreateTime());
                            pickList.add(eventBean);
                        }
                    }
                    ZJLog.d("skdjflksjdf", "createTime:" + createTime);
                    eventRecyclerAdapter.setShowCheckBox(false);
                    ZJLog.d("skdjflksjdf", "createTime:" + pickList.toString());
                    downloadVideoCallback.onDownloadByTime(pickList);
                }
            } else {
                ToastUtil.showToast(context, context.getString(R.string.CLICK_MANY_TIME));
            }
        } else if (id == R.id.zoom_iv) {
            // Zoom toggles the scale around curPlayTime, holds the ticker through pauseSpeed, and
            // re-arms the one-shot filter, which is then applied at once.
            pauseSpeed = true;
            Log.d("zoom_ivkkkk", "isEnlarge = " + isEnlarge + " noVideo = " + noVideo + "  curPlayTime = " + curPlayTime);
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
        } else if (id == R.id.timeline_speed) {
            // Opens the speed menu with a mark on the current speed and holds the ticker until a
            // choice or cancel clears pauseSpeed.
            pauseSpeed = true;
            speed_select_view.setVisibility(VISIBLE);
            mark_common_iv.setVisibility(GONE);
            mark_2x_iv.setVisibility(GONE);
            mark_3x_iv.setVisibility(GONE);
            mark_smart_iv.setVisibility(GONE);
            switch (timeLineSpeed) {
                case 1:
                    mark_common_iv.setVisibility(VISIBLE);
                    break;
                case 2:
                    mark_2x_iv.setVisibility(VISIBLE);
                    break;
                case 3:
                    mark_3x_iv.setVisibility(VISIBLE);
                    break;
                case 100:
                case 101:
                    mark_smart_iv.setVisibility(VISIBLE);
                    break;
            }
        } else if (id == R.id.speed_2x) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            // Choosing the current speed only closes the menu. Otherwise the 30 second buttons
            // hide; with preview images loaded speed play starts now, else the stream stops and
            // the loading label shows until onTimeLineIconLoaded starts it.
            if (timeLineSpeed == 2) {
                return;
            }
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);
            speed_tv.setText("2x");
            stopSpeedPlay();
            timeLineSpeed = 2;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else if (speed_loading_tv.getVisibility() == GONE) {
                stopStream();
                speed_loading_tv.setVisibility(VISIBLE);
            }
        } else if (id == R.id.speed_3x) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            if (timeLineSpeed == 3) {
                return;
            }
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);
            speed_tv.setText("3x");
            stopSpeedPlay();
            timeLineSpeed = 3;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else if (speed_loading_tv.getVisibility() == GONE) {
                stopStream();
                speed_loading_tv.setVisibility(VISIBLE);
            }
        } else if (id == R.id.speed_smart) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
            // Both smart values count as the current choice; a new smart choice starts in scanning
            // mode 100.
            if (timeLineSpeed == 100 || timeLineSpeed == 101) {
                return;
            }
            replay_imgBtn.setVisibility(View.INVISIBLE);
            forward_imgBtn.setVisibility(View.INVISIBLE);
            speed_tv.setText(R.string.speed_playback_smart_label);
            stopSpeedPlay();
            timeLineSpeed = 100;
            if (isDownloadImageSuccess) {
                startSpeedPlay();
            } else if (speed_loading_tv.getVisibility() == GONE) {
                stopStream();
                speed_loading_tv.setVisibility(VISIBLE);
            }
        } else if (id == R.id.speed_common) {
            speed_select_view.setVisibility(GONE);
            if (timeLineSpeed == 1) {
                return;
            }
            replay_imgBtn.setVisibility(View.VISIBLE);
            forward_imgBtn.setVisibility(View.VISIBLE);
            speed_tv.setText(R.string.speed_playback_tips);
            // Back to normal: mode 101 is a real stream so it is stopped, other speeds dispose the
            // ticker, and playVideo resumes at curPlayTime.
            if (timeLineSpeed == 101) {
                stopStream();
            } else {
                stopSpeedPlay();
            }
            timeLineSpeed = 1;
            playVideo(curPlayTime);
            if (speed_loading_tv.getVisibility() == VISIBLE) {
                speed_loading_tv.setVisibility(View.GONE);
            }
        } else if (id == R.id.cancel_view) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
        } else if (id == R.id.background_view) {
            speed_select_view.setVisibility(GONE);
            pauseSpeed = false;
        } else if (id == R.id.filter_view) {
            filter_view.setVisibility(GONE);
        } else if (id == R.id.filter_iv || id == R.id.event_filter_menu) {
            // Fills the checkboxes from the timeline filter or the event-list filter, depending on
            // which view is shown.
            if (filter_view.getVisibility() == VISIBLE) {
                filter_view.setVisibility(GONE);
            } else {
                motion_checkbox.setButtonDrawable((isTimeLine ? checkMotion : eventCheckMotion) ? R.drawable.hm_checked : R.drawable.hm_unchecked);
                motion_checkbox.setChecked(isTimeLine ? checkMotion : eventCheckMotion);
                human_checkbox.setButtonDrawable((isTimeLine ? checkHuman : eventCheckHuman) ? R.drawable.hm_checked : R.drawable.hm_unchecked);
                human_checkbox.setChecked(isTimeLine ? checkHuman : eventCheckHuman);
                face_checkbox.setButtonDrawable((isTimeLine ? checkFace : eventCheckFace) ? R.drawable.hm_checked : R.drawable.hm_unchecked);
                face_checkbox.setChecked(isTimeLine ? checkFace : eventCheckFace);
                filter_view.setVisibility(VISIBLE);
            }
        } else if (id == R.id.filter_confirm_btn) {
            filter_view.setVisibility(GONE);
            // The timeline filter is saved per device and handed to the timeline view; the
            // event-list filter only refilters the list.
            if (isTimeLine) {
                checkMotion = motion_checkbox.isChecked();
                checkHuman = human_checkbox.isChecked();
                checkFace = face_checkbox.isChecked();
                SharedPreferences.Editor editor = context.getSharedPreferences("check_info_" + deviceId, Context.MODE_PRIVATE).edit();
                editor.putBoolean("check_motion", checkMotion);
                editor.putBoolean("check_human", checkHuman);
                editor.putBoolean("check_face", checkFace);
                editor.apply();
                timeLineView.showFilterView(checkMotion, checkHuman, checkFace);
            } else {
                eventCheckMotion = motion_checkbox.isChecked();
                eventCheckHuman = human_checkbox.isChecked();
                eventCheckFace = face_checkbox.isChecked();
                refreshEventFilterView();
            }
        } else if (id == R.id.motion_view) {
            // Rows toggle their checkbox in code; setChecked fires onCheckedChanged without a
            // press, so the drawable is set here instead.
            if (motion_checkbox.isChecked()) {
                motion_checkbox.setButtonDrawable(R.drawable.hm_unchecked);
                motion_checkbox.setChecked(false);
            } else {
                motion_checkbox.setButtonDrawable(R.drawable.hm_checked);
                motion_checkbox.setChecked(true);
            }
        } else if (id == R.id.human_view) {
            if (human_checkbox.isChecked()) {
                human_checkbox.setButtonDrawable(R.drawable.hm_unchecked);
                human_checkbox.setChecked(false);
            } else {
                human_checkbox.setButtonDrawable(R.drawable.hm_checked);
                human_checkbox.setChecked(true);
            }
        } else if (id == R.id.face_view) {
            if (face_checkbox.isChecked()) {
                face_checkbox.setButtonDrawable(R.drawable.hm_unchecked);
                face_checkbox.setChecked(false);
            } else {
                face_checkbox.setButtonDrawable(R.drawable.hm_checked);
                face_checkbox.setChecked(true);
            }
        } else if (id == R.id.filter_close_motion) {
            // Each close button drops one condition from the event-list filter and refilters.
            eventCheckMotion = false;
            refreshEventFilterView();
        } else if (id == R.id.filter_close_human) {
            eventCheckHuman = false;
            refreshEventFilterView();
        } else if (id == R.id.filter_close_face) {
            eventCheckFace = false;
            refreshEventFilterView();
        }
    }

    /**
     * Replaces the stream with a ticker: every 5 ms at speeds 3 and 100, every 25 ms otherwise,
     * each tick adding 1000 ms of position. So 25 ms gives 40 seconds of timeline per real second
     * and 5 ms gives 200, as far as scheduling allows. RxJava's interval emits on its computation
     * scheduler, so updateTimeStamp runs off the UI thread.
     */
    private void startSpeedPlay() {
        stopStream();
        stopSpeedPlay();
        if (control_video_ll.getVisibility() == GONE) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    control_video_ll.setVisibility(VISIBLE);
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
        long time;
        if (timeLineSpeed == 3 || timeLineSpeed == 100) {
            time = 5;
        } else {
            time = 25;
        }
        // The ticker starts from curPlayTime converted to a stamp.
        curTimeStamp = ZJUtil.getCurStamp(curPlayTime);
        disposable = Observable.interval(time, TimeUnit.MILLISECONDS).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                if (!pauseVideo) {
                    if (!pauseSpeed) {
                        curTimeStamp += 1000L;
                        updateTimeStamp();
                    }
                }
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
     * Toggles orientation and tells the render view. After 2000 ms, if system auto-rotate is on,
     * the request is lifted so the sensor can rotate the screen again.
     */
    public void setFullScreen() {
        if (orientationStatus == 1) {
            orientationStatus = 2;
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientationStatus == 2) {
            orientationStatus = 1;
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (hmMediaRenderView != null) {
            hmMediaRenderView.orientationChanged(orientationStatus);
        }
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                boolean isOpenAutoRotate = (Settings.System.getInt(context.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION, 0) == 1);
                if (isOpenAutoRotate) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        }, 2000);
    }

    public void setHmMediaRenderViewChange() {
        if (hmMediaRenderView != null) {
            hmMediaRenderView.orientationChanged(2);
        }
    }

    /**
     * Handler bound to the main looper; message 1000 calls updateTimeStamp.
     */
    private static class MyHandler extends Handler {
        private NewHMTimeLineViewBase hmTimeLineViewBase;

        public MyHandler(Looper looper, NewHMTimeLineViewBase hmTimeLineViewBase) {
            super(looper);
            WeakReference<NewHMTimeLineViewBase> weakReference = new WeakReference<>(hmTimeLineViewBase);
            this.hmTimeLineViewBase = weakReference.get();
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
     * Rebuilds the layout for the new orientation. Portrait undoes the full-screen flags, restores
     * the 16:9 area and shows the timeline again, keeping the download bar in place of the bottom
     * bar while downloading; landscape repeats initView's landscape setup.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("info", "==================onConfigurationChanged" + getResources().getConfiguration().orientation);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (width > height) {
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }
            WindowManager.LayoutParams params2 = ((Activity) context).getWindow().getAttributes();
            params2.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity) context).getWindow().setAttributes(params2);
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && showNavigationBar) {
                camera_bg_rl.setPadding(0, ZJUtil.getStatusBarHeight(context), 0, 0);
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
            camera_bg_rl.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            layoutParams.width = width;
            control_video_ll.setLayoutParams(layoutParams);
            bottom_ll.setVisibility(VISIBLE);
            orientationStatus = 1;
            hideControlView();
            detail_container_rl.setVisibility(VISIBLE);
            timeLineView_container.setVisibility(VISIBLE);
            line_image.setVisibility(VISIBLE);
            if (downloading) {
                bottom_ll.setVisibility(GONE);
                download_rl.setVisibility(VISIBLE);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (width < height) {
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            ((Activity) context).getWindow().setAttributes(params);
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                camera_bg_rl.setPadding(0, 0, 0, 0);
            }
            camera_bg_params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            camera_bg_params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
            alarmIconParam.height = ViewGroup.LayoutParams.MATCH_PARENT;
            alarm_image_iv.setLayoutParams(alarmIconParam);
            camera_bg_rl.setLayoutParams(camera_bg_params);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) control_video_ll.getLayoutParams();
            layoutParams.width = height * 2 / 3;
            control_video_ll.setLayoutParams(layoutParams);
            bottom_ll.setVisibility(GONE);
            orientationStatus = 2;
            hideControlView();
            detail_container_rl.setVisibility(GONE);
            timeLineView_container.setVisibility(GONE);
            line_image.setVisibility(GONE);
            if (downloading) {
                download_rl.setVisibility(GONE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by backPressed, but the event still goes to the superclass.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            backPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * From landscape, back only returns to portrait; from portrait it stops, destroys and finishes
     * the Activity.
     */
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

    protected void setCanDownload() {
        startDownload();
    }

    /**
     * Range download in timeline view or event selection in list view. Range mode pauses playback,
     * moves the indicator line to the middle of the container and scrolls the timeline so the
     * start time stays under it.
     */
    private void startDownload() {
        if (calendar_layout.getVisibility() == View.VISIBLE) {
            calendar_layout.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
            bottom_ll.setVisibility(GONE);
            download_rl.setVisibility(VISIBLE);
            download_view.setVisibility(VISIBLE);
            zoom_iv.setVisibility(GONE);
            filter_iv.setVisibility(GONE);
            timeline_menu.setVisibility(GONE);
            filter_menu.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.download_rl);
            timeLineView_container.setLayoutParams(layoutParams);
            Log.e(TAG, "onClick2: " + timeLineView_container.getHeight() + "," + download_rl.getHeight());
            // Example: if dp_10 and dp_23 resolve to 30 and 69 px and the container is 600 px, the
            // margin is 300 - 30 + 69 = 339; with indicateLine 150, newPos = oldPos - 189 - 30,
            // and the offset 219 goes to the timeline view.
            int newTopMargin = timeLineView_container.getHeight() / 2 -
                    (getResources().getDimensionPixelSize(R.dimen.dp_10)) +
                    (getResources().getDimensionPixelSize(R.dimen.dp_23));
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) time_line.getLayoutParams();
            params.topMargin = newTopMargin;
            time_line.setLayoutParams(params);
            oldPos = (int) timeLineView.getPositionByTime(downloadStartTime);
            newPos = oldPos - (newTopMargin - timeLineView.indicateLine) - getResources().getDimensionPixelSize(R.dimen.dp_10);
            Log.e(TAG, "onClick: downloadStartTime:" + downloadStartTime + ",curPos:" + oldPos + ",newPos:" + newPos);
            timeLineView.setDownloading(true, oldPos - newPos);
            timeLineView.smoothScrollTo(0, newPos);
        } else {
            showTaskView();
        }
    }

    /**
     * List-mode download: the same paused state as range mode, plus checkboxes on the event list
     * and the multi-task tip.
     */
    private void showTaskView() {
        start_download.setClickable(false);
        start_download.setTextColor(getResources().getColor(R.color.color_A5A5A5));
        pauseSpeed = true;
        downloading = true;
        isAutoPlay = false;
        pauseVideo();
        bottom_ll.setVisibility(GONE);
        download_rl.setVisibility(VISIBLE);
        tvDownloadTip.setText(getContext().getString(R.string.choose_muti_task_down));
        eventRecyclerAdapter.setShowCheckBox(true);
        zoom_iv.setVisibility(GONE);
        filter_iv.setVisibility(GONE);
        timeline_menu.setVisibility(GONE);
        filter_menu.setVisibility(GONE);
    }

    /**
     * Leaves either download mode: restores the bars, the indicator line's 50 dp margin and the
     * scroll position, puts curPlayTime back at the download start, clears the range and resumes
     * playback.
     */
    private void cancelDownload() {
        isAutoPlay = true;
        downloading = false;
        bottom_ll.setVisibility(VISIBLE);
        download_rl.setVisibility(GONE);
        download_view.setVisibility(GONE);
        zoom_iv.setVisibility(isTimeLine ? VISIBLE : GONE);
        timeline_menu.setVisibility(VISIBLE);
        filter_iv.setVisibility(GONE);
        timeLineView.setDownloading(false, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) timeLineView_container.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_ll);
        timeLineView_container.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) time_line.getLayoutParams();
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
        time_line.setLayoutParams(params);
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

    protected void cancelDownloadNew() {
        cancelDownload();
    }

    private boolean overLatestTime(String startTime2) {
        if (downloading) {
            return false;
        }
        if (startTime2.compareTo(timeLineView.latestTime) >= 0) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    timeLineView_container.removeView(time_line);
                }
            });
            if (isLatest) {
                return true;
            }
            timeLineView.addIndicateLine(time_line, timeLineView.latestTime);
            isLatest = true;
            return true;
        } else {
            if (isLatest) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timeLineView.removeIndicateLine(time_line);
                    }
                });
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.dp_20));
                params.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_50);
                time_line.setLayoutParams(params);
                timeLineView_container.addView(time_line);
                isLatest = false;
            }
            return false;
        }
    }

    /**
     * Fallback used by startTimeLine: loads with 0 storage days if the charge request has not
     * answered within 5 seconds.
     */
    Runnable chargeRunnable = new ChargeRunnable();

    class ChargeRunnable implements Runnable {

        @Override
        public void run() {
            getTimeLineData(0);
        }
    }

    /**
     * Shows an alert; with supportCloud the positive button opens the cloud service page in
     * WebViewActivity, the URL built from the current language and 1 or 2 depending on whether
     * shareId is empty. Not shown once the Activity is finishing or destroyed.
     */
    public void openDialogToBuyCloud(int tipRes, int settingRes, String shareId, boolean supportCloud, boolean cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(tipRes);
        builder.setCancelable(true);
        if (cancel) {
            builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.create().dismiss();
                }
            });
        }
        builder.setPositiveButton(settingRes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                if (supportCloud) {
                    if (downloadVideoCallback != null) {
                        String language = String.format(Constant.UrL.COLUD_SERVICE, ZJUtil.getCurLanguage(), (TextUtils.isEmpty(shareId) ? 1 : 2));
                        Device deviceBean = new Device();
                        deviceBean.setDeviceId(shareId);
                        deviceBean.setDeviceName(DeviceInfoUtil.getInstance().getDeviceName(shareId));
                        context.startActivity(new Intent(context, WebViewActivity.class)
                                .putExtra("web_url", language)
                                .putExtra("page_title", context.getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", deviceBean));
                        builder.create().dismiss();
                    }
                }
            }
        });
        if (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
            builder.show();
        }
    }

    /**
     * Decides whether a remote download may start, in order: 4G devices pass, non-old devices on
     * the same LAN pass, devices without cloud support get an unsupported dialog, and the rest
     * pass only with a package IN_EFFECT, else a buy-cloud dialog is shown.
     */
    private boolean canDownload(NetworkBean networkBean) {
        boolean canDownload = false;
        ZJLog.d(TAG, "BuildConfig.FLAVOR:Care");
        IZJViewerDevice iZJViewerDevice = ZJViewerSdk.getInstance().newDeviceInstance(deviceId);
        boolean support4G = iZJViewerDevice.getDeviceInfo().isSupport4G();
        if (support4G) {
            canDownload = true;
            return canDownload;
        }
        boolean old = NativeOld.a().isOldDevice(deviceId) == 1;
        if (!old) {
            boolean sameLan = iZJViewerDevice.checkSameLan();
            if (sameLan) {
                canDownload = true;
                return canDownload;
            }
        }
        boolean supportCloud = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo().isSupportCloud();
        if (!supportCloud) {
            openDialogToBuyCloud(R.string.remote_download_not_supported, R.string.ok_btn, deviceId, false, false);
        } else {
            canDownload = chargePackageList != null && chargePackageList.size() > 0;
            boolean isMeet = false;
            if (canDownload) {
                for (ChargePackageBean chargePackageBean : chargePackageList) {
                    if (chargePackageBean.getStatus() == ChargeStatusEnum.IN_EFFECT) {
                        isMeet = true;
                        break;
                    }
                }
            }
            if (!isMeet) {
                canDownload = false;
                openDialogToBuyCloud(R.string.SDCARD_OPEN_CLOUD, R.string.cloudlist_cloud_service_get_btn, deviceId, true, true);
            }
        }
        return canDownload;
    }

    /**
     * Storage days from the highest package id among UNUSED, IN_EFFECT or PAUSE packages, by the
     * switch below; no such package or an unlisted id gives 0. Example: ids 2 and 5 sort with 5
     * last, giving 3 days although 2 alone would give 7.
     */
    public int getChargeStorageDay(List<ChargePackageBean> chargePackageList) {
        if (chargePackageList == null || chargePackageList.size() == 0) {
            return 0;
        }
        List<Integer> packageIds = new ArrayList<>();
        for (ChargePackageBean chargePackageBean : chargePackageList) {
            ChargeStatusEnum status = chargePackageBean.getStatus();
            if (status == ChargeStatusEnum.UNUSED || status == ChargeStatusEnum.IN_EFFECT
                    || status == ChargeStatusEnum.PAUSE) {
                packageIds.add(chargePackageBean.getPackageId());
            }
        }
        if (packageIds.size() == 0) {
            return 0;
        }
        Collections.sort(packageIds);
        // The highest package id decides how many days are stored
        switch (packageIds.get(packageIds.size() - 1)) {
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
            default:
                return 0;
        }
    }

    /**
     * The timeline view opens and closes the shared progress dialog through this method and the
     * next one.
     */
    @Override
    public void onShowProgressDialog() {
        progressDialogs();
    }

    @Override
    public void onDismissProgressDialog() {
        dismissDialog();
    }

    /**
     * Appends the new dates and marks every date collected so far on the calendar; the map is
     * keyed by the calendar string, so repeated dates collapse, and a date that fails to parse is
     * skipped.
     */
    @Override
    public void onGetTimeLineCalendar(List<String> calendarInfoList) {
        if (calendarInfoList == null || calendarInfoList.size() == 0) {
            ZJLog.e(TAG, "getTimeLineCalendar null");
        } else {
            for (String dateTime : calendarInfoList) {
                ZJLog.e(TAG, "getTimeLineCalendar :" + dateTime);
                this.calendarInfoList.add(dateTime);
            }
            Map<String, Calendar> map = new HashMap<>(0);
            for (String date : this.calendarInfoList) {
                try {
                    ZJLog.i(TAG, "onGetTimeLineCalendar: " + date);
                    int year = 0, month = 0, day = 0;
                    if (ZJUtil.isRtl()) {
                        try {
                            // yyyy-MM-dd is sliced at 0-4, 5-7 and 8-10; a failure leaves the
                            // remaining fields at 0.
                            year = Integer.parseInt(date.substring(0, 4));
                            month = Integer.parseInt(date.substring(5, 7));
                            day = Integer.parseInt(date.substring(8, 10));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        year = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "yyyy"));
                        month = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "MM"));
                        day = Integer.parseInt(ZJUtil.dateString2dateString(date, "yyyy-MM-dd", "dd"));
                    }
                    Calendar calendar = getSchemeCalendar(year, month, day);
                    map.put(calendar.toString(), calendar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            calendar_view.setSchemeDate(map);
        }
    }

    @Override
    public void onOldGetIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    /**
     * Fills the event list and its count, then gives the one-shot filter check its chance now that
     * events exist.
     */
    @Override
    public void onGetTimeLineEvent(List<EventBean> mTimeLineEventList) {
        if (mTimeLineEventList != null && mTimeLineEventList.size() > 0) {
            eventRecyclerAdapter.setEventList(mTimeLineEventList, timeLineView);
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), mTimeLineEventList.size()));
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
            if (timeLineMode == 1003) {
                for (int i = 0; i < mTimeLineEventList.size(); i++) {
                    EventBean eventBean = mTimeLineEventList.get(i);
                    String date, time, createTime = "";
                    try {
                        String[] split = eventBean.getCreateTime().split(" ");
                        date = split[0];
                        String[] times = split[1].split(":");
                        time = times[0] + ":" + times[1] + ":00";
                        createTime = date + " " + time;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!TextUtils.isEmpty(createTime)) {
                        Log.i(TAG, "onGetTimeLineEvent: createTime:" + createTime);
                    }
                }
            }
        } else {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), 0));
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        }
        checkFilterByChangeDate();
    }

    @Override
    public void onTimeLineIconLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Values 0 to 99 update the loading percent; any other value counts as complete: the flag is
     * set, the speed button is enabled, and a fast speed already chosen starts playing.
     */
    @Override
    public void onTimeLineIconLoaded(int process) {
        if (process >= 0 && process < 100) {
            setDownloadProgress(process);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    isDownloadImageSuccess = true;
                    speed_loading_tv.startAnimation(alpha_in);
                    speed_loading_tv.setVisibility(GONE);
                    timeline_speed.setClickable(true);
                    speed_iv.setImageResource(R.drawable.hm_speed);
                    speed_tv.setTextColor(getResources().getColor(R.color.color_666666));
                    if (timeLineSpeed > 1) {
                        startSpeedPlay();
                    }
                }
            });
        }
    }

    /**
     * Only hides the label; isDownloadImageSuccess stays false, so choosing a speed shows the
     * loading label again.
     */
    @Override
    public void onTimeLineIconFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                speed_loading_tv.startAnimation(alpha_in);
                speed_loading_tv.setVisibility(GONE);
            }
        });
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Reuses one dialog and sets the custom layout after show; nothing is shown in the layout
     * editor or once the Activity is finishing.
     */
    private void progressDialogs() {
        if (!isInEditMode()) {
            if (dialog == null) {
                dialog = new ProgressDialog(context, R.style.loading_Dialog);
                dialog.setCanceledOnTouchOutside(false);
            }
            if (!((Activity) context).isFinishing()) {
                dialog.show();
                dialog.setContentView(R.layout.view_loading);
            }
        }
    }

    /**
     * Drops the dialog after dismissing so the next show builds a new one.
     */
    private void dismissDialog() {
        if (!isInEditMode()) {
            if (dialog != null && dialog.isShowing()) {
                if (!((Activity) context).isFinishing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        }
    }

    class HideControlRunnable implements Runnable {

        @Override
        public void run() {
            if (play_control_rl.getVisibility() == VISIBLE) {
                play_control_rl.startAnimation(alpha_in);
                play_control_rl.setVisibility(GONE);
            }
        }
    }

    /**
     * Only real presses update the drawable here; changes made in code set it at their call sites.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
            if (buttonView.getId() == R.id.motion_checkbox) {
                motion_checkbox.setButtonDrawable(isChecked ? R.drawable.hm_checked : R.drawable.hm_unchecked);
            } else if (buttonView.getId() == R.id.human_checkbox) {
                human_checkbox.setButtonDrawable(isChecked ? R.drawable.hm_checked : R.drawable.hm_unchecked);
            } else if (buttonView.getId() == R.id.face_checkbox) {
                face_checkbox.setButtonDrawable(isChecked ? R.drawable.hm_checked : R.drawable.hm_unchecked);
            }
        }
    }

    /**
     * Shows a chip for each active condition and refilters the list. Each checked type ORs its
     * constant into a mask, 100003 being used when none is checked, and an event stays when its
     * type ANDed with the mask is nonzero. An empty result shows the empty view and leaves the
     * adapter's list unchanged.
     */
    private void refreshEventFilterView() {
        if (!eventCheckMotion && !eventCheckHuman && !eventCheckFace) {
            filter_scrollview.setVisibility(GONE);
        } else {
            filter_scrollview.setVisibility(VISIBLE);
            event_filter_motion.setVisibility(eventCheckMotion ? VISIBLE : GONE);
            event_filter_human.setVisibility(eventCheckHuman ? VISIBLE : GONE);
            event_filter_face.setVisibility(eventCheckFace ? VISIBLE : GONE);
        }
        int showType = 0;
        if (eventCheckMotion) {
            showType = 100000;
        }
        if (eventCheckHuman) {
            showType = showType | 100001;
        }
        if (eventCheckFace) {
            showType = showType | 100002;
        }
        if (showType == 0) {
            showType = 100003;
        }
        List<EventBean> filterList = new ArrayList<>();
        if (showType == 0) {
            filterList.addAll(timeLineView.timeLineEventList);
        } else {
            for (EventBean eventBean : timeLineView.timeLineEventList) {
                if ((eventBean.getEventType() & showType) > 0) {
                    filterList.add(eventBean);
                }
            }
        }
        if (filterList.size() == 0) {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), 0));
            event_recyclerView.setVisibility(GONE);
            noneMessageView.setVisibility(VISIBLE);
        } else {
            event_count_tv.setText(String.format(getResources().getString(R.string.client_timeline_event_count_label_new), filterList.size()));
            event_recyclerView.setVisibility(VISIBLE);
            noneMessageView.setVisibility(GONE);
            eventRecyclerAdapter.setEventList(filterList, timeLineView);
        }
    }

    /**
     * needCheckFilter is armed by startTimeLine, a new day or zoom; checkFiltered blocks a second
     * application until the next arming.
     */
    private boolean needCheckFilter, checkFiltered;

    /**
     * Applies the saved timeline filter and the event-list filter once per arming, each only if
     * one of its conditions is set.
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

    private boolean isSupportSpeed() {
        boolean support = NativeDevice.a().getInnerIoTInfo(deviceId).isSupportSnapJpg();
        return timeLineMode == 1002 && support;
    }

    protected void setVideoScreenMode(int screenMode) {
        hmMediaRenderView.setVideoScreenMode(screenMode);
    }

    protected void setGunAndBallCamera(boolean isGunAndBall) {
        hmMediaRenderView.setGunAndBallCamera(isGunAndBall);
    }

    protected void stopMute(){
        if (hmMediaRenderView != null) {
            // Mutes the audio
            hmMediaRenderView.startMute();
        }
    }

    protected void hideDownLoad(boolean hide) {
        timeline_download.setVisibility(hide ? GONE : VISIBLE);
    }


}
