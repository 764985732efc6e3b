/*
 * Plays a device's cloud-stored recordings in a player with a scrollable timeline, walking a chain
 * of cloud calls: a service status check, login, a lookup of the account entry for the device, the
 * list of days that hold recordings, and finally one day's playlist URL. The m3u8 body behind that
 * URL is parsed into segments kept in the shared `list`, which one adapter exposes to both the
 * portrait and the landscape HistoryWheelView. Each failing step stores a code in `cloudErrorStep`
 * so the player's retry button resumes from that step. Besides playback and seeking, a selection
 * mode picks a time range to download or delete, and `option` keeps timeline callbacks from
 * seeking while that mode is active.
 */
package com.talririo.smartcall.activity.main;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.DswLog;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.base.RootActivity;
import com.talririo.smartcall.calendar.DateUtil;
import com.talririo.smartcall.dialog.PlayerTimeSelectDialog;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.oss.CloudAPI;
import com.talririo.smartcall.oss.CloudVideo;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.oss.SnCountry;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.DevicePropsManager;
import com.talririo.smartcall.utils.DownloaderWrapper;
import com.talririo.smartcall.utils.FileUtils;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ResolveM3u8Utils;
import com.talririo.smartcall.utils.TimeUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.widget.CtrlChildLayout;
import com.talririo.smartcall.widget.SmartPlayer;
import com.talririo.smartcall.widget.wheel.HistoryWheelView;
import com.talririo.smartcall.widget.wheel.TimeView;
import com.hk.hiseex.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.nostra13.universalimageloader.utils.IoUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WebPlayerActivity extends RootActivity implements HistoryWheelView.HistoryListener, HistoryWheelView.SelectionChangeListener {

    /**
     * Timeline precisions handed to the adapter: scale_max in normal playback, scale_min while a
     * download or delete range is being selected (see changeOptionModo).
     */
    public static final int scale_max = 360;

    public static final int scale_min = 60;

    /**
     * Seconds in a day. It sets the length of a playlist request (limited to limited + ONEDAY - 1)
     * and is the unit the remaining-time checks in checkExpire compare `days` against.
     */
    private static final int ONEDAY = 86400;

    /**
     * Values of `option`: OPTION_NONE is normal playback, while OPTION_DOWN and OPTION_DEL put the
     * timeline into range selection for a download or a delete.
     */
    private static final int OPTION_NONE = 0;

    private static final int OPTION_DOWN = 1;

    private static final int OPTION_DEL = 2;

    /**
     * Codes stored in cloudErrorStep; the retry button re-runs the step matching the code.
     * GET_CLOUD_STATUS_ERROR equals the field's initial 0, so a retry before any other failure
     * re-runs getCloudStatus.
     */
    private final static int GET_CLOUD_STATUS_ERROR = 0;

    private final static int LOGIN_CLOUD_ERROR = 1;

    private final static int GET_CLOUD_INFO_ERROR = 2;

    private final static int GET_VIDEO_DAYS_ERROR = 3;

    private final static int GET_VIDEO_TIME_OF_DAY_ERROR = 4;

    private final static int ACTIVITY_OSS_ERROR = 5;

    @BindView(R.id.iv_full)
    ImageView full;

    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;

    @BindView(R.id.smart_player)
    SmartPlayer smartPlayer;

    @BindView(R.id.history_view)
    HistoryWheelView hsv;

    @BindView(R.id.in_ycq_outtime)
    LinearLayout llOutTime;

    @BindView(R.id.in_ycq_start)
    LinearLayout llStart;

    @BindView(R.id.in_ycq_bottom)
    LinearLayout llBottom;

    @BindView(R.id.tv_out_time)
    TextView tvOutTime;

    @BindView(R.id.tv_content)
    TextView tvSingContent;

    /**
     * Landscape copy of the timeline, inflated in init into the player's bottom control area. It
     * shares `adapter` with hsv and is the one read whenever isLand() is true.
     */
    private HistoryWheelView landHistoryView;

    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;

    @BindView(R.id.iv_del)
    ImageView webPlayerDelete;

    @BindView(R.id.iv_download)
    ImageView webPlayerDownload;

    @BindView(R.id.tv_selecet_tips)
    TextView tips;

    @BindView(R.id.sure)
    TextView sure;

    @BindView(R.id.interval_time)
    TimeView timeView;

    @BindView(R.id.iv_take_pic)
    ImageView takePic;

    @BindView(R.id.web_play_bottom_container)
    RelativeLayout webPlayerBottomContainer;

    @BindView(R.id.text)
    TextView tvTitle;

    /**
     * Segments parsed from the current day's m3u8. The adapter returns this list itself, so every
     * change must be followed by adapter.notifyDataSetChanged() for both timelines to redraw.
     */
    ArrayList<CloudVideo> list = new ArrayList<>();

    @BindView(R.id.tv_date)
    TextView tvData;

    /**
     * Device read from the intent; init returns at once when it is null, so no listener or cloud
     * request is set up.
     */
    MsgCidData dev;

    /**
     * Cloud account entry whose sn equals dev.cid, stored by getCloudInfo; the day list, playlist
     * and delete requests all read its sn.
     */
    SnCountry snCountry;

    /**
     * Intent extra; a value of 1 makes the header back button finish directly instead of going
     * through onBackPressed.
     */
    int from;

    /**
     * Month-day format for the date label; the full-time and seconds formats below are used while
     * scrolling and in log output.
     */
    SimpleDateFormat mShowDateFormat = new SimpleDateFormat("MM-dd");

    SimpleDateFormat mShowDateFormatTime = new SimpleDateFormat("HH:mm:ss");

    SimpleDateFormat mTestDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    String httpPrefix = "";

    /**
     * Filled by getSelectVideos: [0] and [1] hold the selection's start and end in milliseconds,
     * [2] the summed durations of the selected segments.
     */
    long[] selectTime = new long[3];

    HistoryWheelView.HistoryDataAdapter adapter;

    private int option = OPTION_NONE;

    /**
     * Reset to false whenever a new data source is set; the first playing callback sets it.
     * Screenshots, full screen and auto-rotation do nothing until it is true.
     */
    private boolean playStart = false;

    /**
     * Cleared when the day-list request subscribes and set when it ends; isCloudVideoEmpty only
     * reports empty once this is true.
     */
    private boolean isDataFetcherCompleted = false;

    /**
     * Set once a day's timeline has loaded; the delete and download buttons are ignored before
     * that.
     */
    private boolean timeIsInit = false;

    /**
     * Handle of the pending delete request, kept so the 30-second watchdog can dispose it.
     */
    private Disposable d;

    /**
     * Start-of-day times in unix seconds for days holding recordings, sorted newest first;
     * currentDayIndex indexes into it.
     */
    private ArrayList<Long> days = new ArrayList<>();

    private int currentDayIndex = 0;

    private String videoPlayUrl;

    /**
     * Day picker, built by initTimeSeletor once the day list has arrived.
     */
    private PlayerTimeSelectDialog dialog;

    @BindView(R.id.ll_ctrl_layout)
    CtrlChildLayout ctrlLayout;

    @BindView(R.id.nav_title)
    RelativeLayout titleLayout;

    private Disposable getUrlDisposable;

    /**
     * Set when the renew dialog opens the purchase page; onResume then refreshes cloud info with
     * needCheck true, so checkExpire does not reload the day list.
     */
    private boolean needUpdataCloudInfo = false;

    /**
     * 0 means the first load, where the timeline is placed at timeFromPrePage. Any other value
     * makes the next playlist load snap both timelines to it instead; the day picker sets it to
     * the chosen time and the first playing callback sets it to -1.
     */
    private long snapScrollTime = 0;
    int cloudErrorStep = 0;
    /**
     * Set by the full-screen button; once true, the orientation listener stops rotating the screen
     * on its own.
     */
    private boolean clickToLand = false;

    @BindView(R.id.progress_other)
    RelativeLayout rlBtttomProgress;

    /**
     * When true, onResume clears it and re-runs the status check.
     */
    private boolean goPay = false;

    /**
     * Replaced in onCreate by the intent extra, 0 when absent. A nonzero value is the moment, in
     * milliseconds, where the timeline and the first seek start, and it is what the date label
     * shows after a load.
     */
    private Long timeFromPrePage = 2060573L;

    private OrientationEventListener mOrientationListener;

    /**
     * False while a delete request is pending; both the result callback and the watchdog set it
     * back to true.
     */
    private boolean isDeleteComplete = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webplay);
        ButterKnife.bind(this);
        // Keeps the screen on while this activity is in front, so playback isn't cut off by the
        // screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        from = getIntent().getIntExtra("from", 0);
        dev = WebPalyerHelper.getDateFromIntent(getIntent());
        timeFromPrePage = getIntent().getLongExtra("timeFromPrePage", 0);
        // init needs the fields read above, above all dev, so it has to run after them.
        init();
    }

    private void init() {
        // Everything below reads dev, so without a device the screen stays bare.
        if (dev == null) {
            return;
        }
        tvData.setText(mShowDateFormat.format(now()));
        // The adapter hands out the live `list`, so it never holds a copy that could go stale.
        adapter = new HistoryWheelView.HistoryDataAdapter() {
            @Override
            public Collection<CloudVideo> getDataSet() {
                return list;
            }
        };
        adapter.setPrecision(WebPlayerActivity.scale_max);
        adapter.setPrecisionInterval(10);
        hsv.setDataAdapter(adapter);
        hsv.setHistoryListener(this);
        hsv.addSelectionChangedListener(this);
        tvTitle.setText("报警消息");
        smartPlayer.setVideoTitle("报警消息");
        // Maps playback progress onto the visible timeline, skipping while that timeline reports
        // itself locked so the player does not fight the timeline's own position; a duration of -1
        // is ignored.
        smartPlayer.setOnVideoPlayingListener((position, duration) -> {
            Log.e("move", "position ==>" + position / 1000 + " during ==>" + duration / 1000);
            if (duration != -1) {
                long setTime;
                if (isLand()) {
                    if (landHistoryView.isLocked()) return;
                    setTime = landHistoryView.setRelativeTime(position);
                } else {
                    if (hsv.isLocked()) return;
                    setTime = hsv.setRelativeTime(position);
                }
                // setRelativeTime returns the absolute time it moved to, shown here with date and
                // seconds.
                tvData.setText(mTestDate.format(setTime));
            }
        });
        // On the first playing callback after a new source, the player seeks to timeFromPrePage's
        // offset on the visible timeline, and snapScrollTime becomes -1 so later reloads snap
        // rather than repeat the start placement. The capture button follows the playing state.
        smartPlayer.setOnVideoPlayingStateChangeListener(playing -> {
            if (playing && !playStart) {
                MtaManager.trackCustomEvent(this, "CloudStorage_Video", "CloudStorage_Successful_Loading");
                this.playStart = true;
                takePic.setAlpha(1f);
                full.setAlpha(1f);
                long seek = isLand() ? landHistoryView.getRelativeTime(timeFromPrePage) : hsv.getRelativeTime(timeFromPrePage);
                smartPlayer.seekTo(seek);
                snapScrollTime = -1;
            }
            smartPlayer.setCaptureSelect(playing);
        });
        // The capture button is selected only while playing (see setCaptureSelect above), so
        // clicks while paused do nothing.
        smartPlayer.setonCaputureClick(v -> {
            if (v.isSelected()) {
                takePic();
            }
        });
        // Shows the progress bar and re-runs the step named by cloudErrorStep; the day-timeline
        // step reloads days.get(currentDayIndex).
        smartPlayer.setTryClick(v -> {
            MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Failure_Retry");
            rlBtttomProgress.setVisibility(View.VISIBLE);
            if (cloudErrorStep == GET_CLOUD_STATUS_ERROR) {
                getCloudStatus();
            } else if (cloudErrorStep == LOGIN_CLOUD_ERROR) {
                initOssInfo();
            } else if (cloudErrorStep == GET_CLOUD_INFO_ERROR) {
                getCloudInfo(Oss.get().cloudToken.token, false);
            } else if (cloudErrorStep == GET_VIDEO_DAYS_ERROR) {
                getVideoInfoOfDays(snCountry);
            } else if (cloudErrorStep == GET_VIDEO_TIME_OF_DAY_ERROR) {
                getUrlByData(snCountry.sn, days.get(currentDayIndex));
            } else if (cloudErrorStep == ACTIVITY_OSS_ERROR) {
                activityCloudService(dev.cid);
            }
        });
        smartPlayer.setDeviceOs(dev.cid, dev.os);

        // The landscape timeline lives inside the player's own control area, so it is found on the
        // inflated layout rather than bound by ButterKnife.
        landHistoryView = (HistoryWheelView) getLayoutInflater()
                .inflate(R.layout.webplay_bottom_content, smartPlayer.getBottomControlDefineArea())
                .findViewById(R.id.landscape_history_view);
        // Right-hand title button in the player; a click calls smartPlayer.takePic(true).
        getLayoutInflater().inflate(R.layout.title_right_content, smartPlayer.getTitleControlRightArea())
                .setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        smartPlayer.takePic(true);
                    }
                });
        // Only the history listener is set here, so range selection and its time labels are driven
        // by the portrait timeline alone.
        landHistoryView.setDataAdapter(adapter);
        landHistoryView.setHistoryListener(WebPlayerActivity.this);

        setReslution();

        // For a device DevicePropsManager has no data for, the status check and expiry check are
        // skipped: after login, getCloudInfo is called with checkTime true and goes straight to
        // the day list. A null token ends the chain silently.
        if (DevicePropsManager.getInstance().getCidDataByCid(dev.cid) == null) {
            rlBtttomProgress.setVisibility(View.GONE);
            Oss.get().login(token -> {
                if (token != null) {
                    getCloudInfo(token.token, false, true);
                }
            });
        } else {
            getCloudStatus();
        }
    }

    /**
     * Chooses the layout from the service status: 2 shows the expiry date and continues with
     * initOssInfo; 3 shows the llOutTime panel; 0 and every other value show the llStart panel.
     * Only 2 goes on to load recordings. A failed request leaves cloudErrorStep unchanged.
     */
    private void getCloudStatus() {
        DswLog.i("webplay getcloudstatus");
        Oss.getInstance().getOssStatus(dev.cid, (isSuc, status, s) -> {
            rlBtttomProgress.setVisibility(View.GONE);
            if (isSuc) {
                if (status.service_status == 0) {

                    tvData.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llOutTime.setVisibility(View.GONE);
                    hsv.setVisibility(View.GONE);
                    llStart.setVisibility(View.VISIBLE);
                    tvSingContent.setVisibility(View.VISIBLE);
                    tvSingContent.setText("没有录像可播放");
                    smartPlayer.showNoVideo();

                } else if (status.service_status == 2) {
                    llStart.setVisibility(View.GONE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvData.setVisibility(View.VISIBLE);
                    hsv.setVisibility(View.VISIBLE);
                    tvOutTime.setText(DateUtil.getExpireTime(status.expire_time) + "过期");
                    initOssInfo();
                } else if (status.service_status == 3) {
                    tvSingContent.setVisibility(View.VISIBLE);
                    tvData.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llStart.setVisibility(View.GONE);
                    hsv.setVisibility(View.GONE);
                    llOutTime.setVisibility(View.VISIBLE);
                    tvSingContent.setText("没有录像可播放");
                    smartPlayer.showNoVideo();
                } else {
                    tvSingContent.setVisibility(View.VISIBLE);
                    tvData.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    llOutTime.setVisibility(View.GONE);
                    hsv.setVisibility(View.GONE);
                    llStart.setVisibility(View.VISIBLE);
                    tvSingContent.setText("没有录像可播放");
                    smartPlayer.showNoVideo();
                }
            } else {
                MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取云存储状态失败");
                runOnUiThread(() -> {
                    rlBtttomProgress.setVisibility(View.GONE);
                    smartPlayer.setNetError();
                });
                DswLog.d("获取云存储状态失败 ，信息：" + s);
            }
        });
    }

    /**
     * Calls activityOssStatus for the given sn; on success continues through initOssInfo, on
     * failure records ACTIVITY_OSS_ERROR so retry calls it again. The buttons pass dev.sn while
     * the retry passes dev.cid.
     */
    private void activityCloudService(String sn) {
        mProgressDialog.showDialog("");
        Oss.get().activityOssStatus(sn, new Oss.ResultCallback2<String>(){
            @Override
            public void onResult(boolean success, String info, String errcode) {
                mProgressDialog.dismissDialog();
                if (success){
                    initOssInfo();
                } else {
                    cloudErrorStep = ACTIVITY_OSS_ERROR;
                    smartPlayer.setNetError();
                    ToastUtil.showToast(WebPlayerActivity.this, getString(R.string.cloud_storage_activated_failed));
                }
            }
        });
    }

    /**
     * The three service buttons all call activityCloudService. Delete and download enter selection
     * mode only after a timeline has loaded, and download is refused while any download task is
     * still loading.
     */
    @OnClick({R.id.in_ycq_bottom, R.id.iv_del, R.id.iv_download, R.id.tv_start_cloud, R.id.tv_cloud_outtime})
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.in_ycq_bottom:
            case R.id.tv_start_cloud:
            case R.id.tv_cloud_outtime:
                activityCloudService(dev.sn);
                break;
            case R.id.iv_del:
                if (timeIsInit) {
                    option = OPTION_DEL;
                    smartPlayer.pause();
                    changeOptionModo(OPTION_DEL);
                }
                break;

            case R.id.iv_download:
                if (timeIsInit) {
                    if (!hasDownloadTask()) {
                        option = OPTION_DOWN;
                        smartPlayer.pause();
                        changeOptionModo(OPTION_DOWN);
                    } else {
                        ToastUtil.showToast(WebPlayerActivity.this, getString(R.string.DOWNLOADING_VIDEO));
                    }
                }
                break;
        }
    }

    /**
     * Opens the OssJumper page for this device; onResume later refreshes cloud info because
     * showRenewDialog sets needUpdataCloudInfo.
     */
    private void goOpenCLoud() {
        new OssJumper.OssJumperBuilder(this)
                .setPageType(3)
                .setCid(dev.cid)
                .build()
                .jump();
    }

    /**
     * Logs in first when needed, then calls getCloudInfo with needCheck false so checkExpire goes
     * on to load the day list. The login-failure UI changes are posted to the main thread because
     * the callback's thread is not known here.
     */
    private void initOssInfo() {
        if (!Oss.get().isLogin()) {
            Oss.get().login(token -> {
                if (token == null) {
                    DswLog.i("webplay oss login fails");
                    WebPlayerActivity.this.runOnUiThread(() -> {
                        if (mProgressDialog != null && mProgressDialog.isShow()){
                            mProgressDialog.dismissDialog();
                        }
                        rlBtttomProgress.setVisibility(View.GONE);
                        smartPlayer.setNetError();
                        cloudErrorStep = LOGIN_CLOUD_ERROR;
                        MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "云存储登录失败");
                    });
                } else {
                    getCloudInfo(token.token, false);
                }
            });
        } else {
            getCloudInfo(Oss.get().cloudToken.token, false);
        }
    }

    /**
     * Sizes the video area: in landscape it takes the full screen height; in portrait it is as
     * tall as the screen width when isParam() is true (1080 px wide gives 1080 px), otherwise 270
     * dp.
     */
    private void setReslution() {
        int width = DensityUtil.getScreenWidth(this);
        int height = DensityUtil.getScreenHeight(this);
        if (smartPlayer.isParam()) {
            int height1 = (isLand() ? height : width);
            RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            rlp1.height = height1;
            videoLayout.setLayoutParams(rlp1);
        } else {
            int s = DensityUtil.dip2px(this, 270);
            int height1 = (isLand() ? height : s);
            RelativeLayout.LayoutParams rlp1 = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            rlp1.height = height1;
            videoLayout.setLayoutParams(rlp1);
        }
    }


    /**
     * The picker works on the `days` list. Confirming a different day sets snapScrollTime to the
     * chosen moment, so the timeline snaps there once getUrlByData reloads; confirming the current
     * day does nothing. Both buttons restore immersive mode in landscape.
     */
    private void initTimeSeletor() {
        dialog = new PlayerTimeSelectDialog();
        dialog.upgradeDays(days);
        dialog.setOnDialogListener(new PlayerTimeSelectDialog.OnDialogListener() {
            @Override
            public void onCancle() {
                if (isLand()) toggleSystemBarVisibility(false);
            }

            @Override
            public void onConfirm(int dayIndex, long snapTime) {
                currentDayIndex = currentDayIndex;
                if (isLand()) toggleSystemBarVisibility(false);
                MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Time_Selector");
                if (currentDayIndex != dayIndex) {
                    snapScrollTime = snapTime;
                    tvData.setText(mShowDateFormat.format(snapTime));
                    DswLog.i(tvData.getText().toString());
                    getUrlByData(snCountry.sn, days.get(dayIndex));
                    currentDayIndex = dayIndex;
                }
            }
        });
    }

    private void getCloudInfo(String token, boolean needCheck) {
        getCloudInfo(token, needCheck, false);
    }

    /**
     * Flattens the account's entries and takes the first whose sn equals dev.cid. If none matches,
     * firstElement completes empty, the success consumer never runs and nothing further happens.
     * checkTime true goes straight to the day list; otherwise checkExpire runs, where needCheck
     * true stops the day list from being reloaded.
     */
    private void getCloudInfo(String token, boolean needCheck, boolean checkTime) {
        DswLog.i("webplay get cloudInfo by token: " + token);
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        pairs.add(Pair.create("token", token));
        addDisposable(CloudAPI.getInstance().getCloudInofRx(pairs)
                .flatMap(Observable::fromIterable)
                .filter(snCountry -> snCountry.sn.equals(dev.cid))
                .firstElement()
                .subscribe(snCountry -> {
                    this.snCountry = snCountry;
                    if (snCountry != null) {
                        if (checkTime) {
                            getVideoInfoOfDays(snCountry);
                        } else {
                            checkExpire(snCountry, needCheck);
                        }
                    }
                }, throwable -> {
                    DswLog.i("webplay getCloudInfo Error " + throwable.getMessage());
                    MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取云存储信息失败");
                    runOnUiThread(() -> {
                        rlBtttomProgress.setVisibility(View.GONE);
                        smartPlayer.setNetError();
                    });
                    cloudErrorStep = GET_CLOUD_INFO_ERROR;
                }));
    }

    /**
     * Asks for days from local midnight 7 days back (ossType 2) or 30 days back up to now, in unix
     * seconds. Each existing day is mapped to its own midnight and sorted newest first, so index 0
     * is the latest day, and that day is loaded right after the picker is rebuilt. An empty result
     * switches to the no-video style.
     */
    private void getVideoInfoOfDays(SnCountry sn) {
        String cid_sn = sn.sn;
        long now = System.currentTimeMillis() / 1000;
        Calendar calendar = new GregorianCalendar();
        // With ossType 2 and today being the 10th, the window starts at 00:00 on the 3rd.
        calendar.add(Calendar.DATE, -(sn.ossType == 2 ? 7 : 30));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        DswLog.i("webplay check video: " + cid_sn + " begin: " + TimeUtils.getTestTime(calendar.getTimeInMillis()));
        long begin = calendar.getTimeInMillis() / 1000;
        Oss oss = Oss.get();
        addDisposable(CloudAPI.getInstance().getVideoDasRx(cid_sn, oss.cloudInfo.account, oss.cloudToken.token, begin, now)
                .doOnSubscribe((disposable) -> isDataFetcherCompleted = false)
                .map(result -> {
                    ArrayList<Long> timelist = new ArrayList<>();
                    DswLog.i(result.data.toString());
                    for (Oss.VideoDay day : result.data) {
                        if (day.exist) {
                            long calTime = getCalendarTime(day, sn);
                            timelist.add(calTime);
                        }
                    }
                    Collections.sort(timelist, (t1, t2) -> t1 < t2 ? 1 : -1);
                    return timelist;
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> isDataFetcherCompleted = true)
                .subscribe(list -> {
                    isDataFetcherCompleted = true;
                    days.clear();
                    days.addAll(list);
                    initTimeSeletor();
                    if (list.size() > 0) {
                        getUrlByData(sn.sn, days.get(0));
                    } else {
                        DswLog.e("is not video on this device ...");
                        if (mProgressDialog.isShow()) {
                            mProgressDialog.dismissDialog();
                        }
                        setNotVideoStyle();
                    }
                }, e -> {
                    MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取视频天数失败");
                    isDataFetcherCompleted = true;
                    cloudErrorStep = GET_VIDEO_DAYS_ERROR;
                    smartPlayer.setNetError();
                    DswLog.e("获取视频信息：" + e.getMessage());
                }));
    }

    /**
     * Used when the device has no recorded day at all: hides the date and disables the controls;
     * the timeline data is left as it is.
     */
    private void setNotVideoStyle() {
        tvData.setVisibility(View.GONE);
        ctrlLayout.setEnableChild(false);
        webPlayerDownload.setEnabled(false);
        webPlayerDelete.setEnabled(false);
        smartPlayer.showNoVideo();
    }

    /**
     * Unlike setNotVideoStyle, this also empties the segment list and redraws the timelines, but
     * leaves the date visible.
     */
    private void todayNoVideoStyle() {
        ctrlLayout.setEnableChild(false);
        webPlayerDownload.setEnabled(false);
        webPlayerDelete.setEnabled(false);
        smartPlayer.showNoVideo();
        list.clear();
        adapter.notifyDataSetChanged();
    }

    private void todayHasVideoStyle() {
        ctrlLayout.setEnableChild(true);
        webPlayerDownload.setEnabled(true);
        webPlayerDelete.setEnabled(true);
    }

    @NonNull
    private long getCalendarTime(Oss.VideoDay day, SnCountry sn) {
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.DATE, (sn.ossType == 2 ? -7 : -30) + day.index);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        DswLog.i(TimeUtils.getTestTime(instance.getTimeInMillis()));
        return instance.getTimeInMillis() / 1000;
    }

    /**
     * enoughTimeLeft is false when fewer than ONEDAY seconds remain, or when the remaining time
     * lies strictly between 2 and 3 days or between 6 and 7 days. For example, 216000 s (2.5 days)
     * fails both halves of the 3-day test and warns, while 345600 s (4 days) passes. When the
     * renew dialog is shown, loading the day list is left to the dialog's cancel button.
     */
    private void checkExpire(SnCountry data, boolean dontWannaUpdataTimeList) {
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }
        boolean enoughTimeLeft = data.days >= ONEDAY && (data.days >= ONEDAY * 3 || data.days <= 2 * ONEDAY) && (data.days >= ONEDAY * 7 ||
                data.days <= 6 * ONEDAY);
        if (!enoughTimeLeft) {
            DswLog.i("剩余时间不足");
            if (data.days <= 0) {
                // Expired accounts use an sn-based key, so the expired dialog appears only when
                // that key is not yet marked for today; once shown it is marked.
                if (!PreferenceUtil.isTodayShowRenewDialog(WebPlayerActivity.this, data.sn + "overDue")) {
                    showRenewDialog(getString(R.string.Cloud_Expired));
                    PreferenceUtil.setTodayShowRenewDialog(WebPlayerActivity.this, data.sn + "overDue", true);
                } else {
                    if (!dontWannaUpdataTimeList) {
                        getVideoInfoOfDays(data);
                    }
                }
            } else {
                SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd");
                String today = data + df.format(new Date());
                if (!PreferenceUtil.isTodayShowRenewDialog(WebPlayerActivity.this, today)) {
                    showRenewDialog(getString(R.string.Cloud_Expire));
                    PreferenceUtil.setTodayShowRenewDialog(WebPlayerActivity.this, today, true);
                } else {
                    if (!dontWannaUpdataTimeList) {
                        getVideoInfoOfDays(data);
                    }
                }
            }
        } else {
            // With enough time left, both reminder keys are cleared so a later shortage shows its
            // dialog again.
            SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd");
            String today = data + df.format(new Date());
            PreferenceUtil.setTodayShowRenewDialog(WebPlayerActivity.this, data + "overDue", false);
            PreferenceUtil.setTodayShowRenewDialog(WebPlayerActivity.this, today, false);

            if (!dontWannaUpdataTimeList) {
                getVideoInfoOfDays(data);
            }
        }
    }


    /**
     * The renew button opens the purchase page and sets needUpdataCloudInfo so the data is
     * refreshed on return; cancel loads the day list that checkExpire held back. Both branches
     * read the snCountry field, not a parameter.
     */
    private void showRenewDialog(String content) {
        NotifyDialog dialog1 = new NotifyDialog(this);
        dialog1.setButtonText(R.string.Cloud_Renew, R.string.CANCEL);
        dialog1.show(content,
                v -> {
                    DswLog.i("跳转到续费界面");
                    dialog1.dismiss();
                    if (snCountry.days < 0) {
                        MtaManager.trackCustomEvent(this, "CloudStorage_Pop-ups", "Pop-ups_Expired_Renewals");
                    } else {
                        MtaManager.trackCustomEvent(this, "CloudStorage_Pop-ups", "Pop-ups_ExpiringSoon_Renewals");
                    }
                    MtaManager.trackCustomEvent(WebPlayerActivity.this, "cloudStrogeClicked", "主页");
                    goOpenCLoud();
                    needUpdataCloudInfo = true;
                },
                v -> {
                    DswLog.i("取消对话框");
                    dialog1.dismiss();
                    if (snCountry.days < 0) {
                        MtaManager.trackCustomEvent(this, "CloudStorage_Pop-ups", "Pop-ups_Expired_Cancel");
                    } else {
                        MtaManager.trackCustomEvent(this, "CloudStorage_Pop-ups", "Pop-ups_ExpiringSoon_Cancel");
                    }
                    getVideoInfoOfDays(snCountry);
                }
        );
    }

    /**
     * Disables download and delete until the day's segments are in. The request covers [limited,
     * limited + 86399] seconds, the whole day. The player source is set on the main thread before
     * the m3u8 body is fetched and parsed on an IO thread, so playback can start while the
     * timeline is still filling.
     */
    private void getUrlByData(String cid, long limited) {
        webPlayerDownload.setAlpha(0.3f);
        webPlayerDelete.setAlpha(0.3f);
        webPlayerDownload.setClickable(false);
        webPlayerDelete.setClickable(false);
        webPlayerDownload.setEnabled(false);
        webPlayerDelete.setEnabled(false);
        DswLog.i("getUrl: " + TimeUtils.getTestTime(limited * 1000));
        Oss oss = Oss.get();

        getUrlDisposable = CloudAPI.getInstance()
                .getPlayListByDate(cid, oss.cloudInfo.account, oss.cloudToken.token, limited, limited + WebPlayerActivity.ONEDAY - 1, 0)
                .map(url -> {
                    // Without a '/' the previous httpPrefix is kept.
                    int indexLast = url.lastIndexOf("/");
                    if (indexLast != -1) {
                        httpPrefix = url.substring(0, indexLast + 1);
                        DswLog.i("http url prefix:   " + httpPrefix);
                    }
                    DswLog.i("download m3u8 form url: " + url);
                    Log.e("PLAY_URL:", url);
                    return url;
                }).observeOn(AndroidSchedulers.mainThread()).map(s -> {
                    // Leaves any selection mode before the new source is set, because the old
                    // selection belongs to the previous day's segments.
                    changeOptionModo(WebPlayerActivity.OPTION_NONE);
                    videoPlayUrl = s;
                    smartPlayer.setDatasourse(videoPlayUrl);
                    playStart = false;
                    todayHasVideoStyle();
                    return s;
                }).observeOn(Schedulers.io()).flatMap(url -> {
                    // 拿到URL读m3u8文件
                    return CloudAPI.getInstance().downByUrl(url);
                }).map(s -> {
                    // Copies the response in 2048-byte chunks; the stream is closed in finally
                    // even when a read throws, and the bytes are decoded as UTF-8 before parsing.
                    long start = System.currentTimeMillis();
                    InputStream inputStream = s.byteStream();
                    ByteArrayOutputStream boutput = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    int len = 0;
                    try {
                        while ((len = inputStream.read(buffer)) != -1) {
                            boutput.write(buffer, 0, len);
                        }
                    } finally {
                        IoUtils.closeSilently(inputStream);
                    }
                    byte[] bytes = boutput.toByteArray();
                    String body = new String(bytes, "UTF-8");
                    Log.e("read time", String.valueOf(System.currentTimeMillis() - start));
                    return ResolveM3u8Utils.parseM3U8String(body);
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(p -> {
                    // Replaces the segments in place so the adapter, which holds this list, sees
                    // the new day.
                    list.clear();
                    list.addAll(p);
                    adapter.notifyDataSetChanged();
                    if (mProgressDialog.isShow()) mProgressDialog.dismissDialog();
                    // On the first load both timelines are placed at timeFromPrePage; after that
                    // they snap to snapScrollTime.
                    if (snapScrollTime == 0) {
                        long currentTime = hsv.getRelativeTime(timeFromPrePage);
                        long currentlandTime = landHistoryView.getRelativeTime(timeFromPrePage);
                        hsv.setRelativeTime(currentTime);
                        landHistoryView.setRelativeTime(currentlandTime);
                    } else {
                        hsv.snapScrollToPosition(snapScrollTime, true);
                        landHistoryView.snapScrollToPosition(snapScrollTime, true);
                    }
                    DswLog.i("add video to adapter and currentTime: " + TimeUtils.getTestTime(hsv.getCurrentTime()));
                    updateDataToTextView();
                    // From here on the delete and download buttons accept clicks.
                    timeIsInit = true;
                    webPlayerDownload.setEnabled(true);
                    webPlayerDelete.setEnabled(true);
                    webPlayerDownload.setClickable(true);
                    webPlayerDelete.setClickable(true);
                    webPlayerDownload.setAlpha(1f);
                    webPlayerDelete.setAlpha(1f);
                }, e -> {
                    if (mProgressDialog.isShow()) mProgressDialog.dismissDialog();
                    MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "CloudStorage_Failed_To_Load", "获取时间轴数据失败");
                    cloudErrorStep = GET_VIDEO_TIME_OF_DAY_ERROR;
                    smartPlayer.setNetError();
                    DswLog.logThrowable(e);
                });
        addDisposable(getUrlDisposable);
    }

    /**
     * The label shows timeFromPrePage, or the portrait timeline's current time when that is 0.
     */
    private void updateDataToTextView() {
        long date = timeFromPrePage == 0 ? hsv.getCurrentTime() : timeFromPrePage;
        // show the date on the text view after a one-second delay
        addDisposable(Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    DswLog.i("格式化时间到展示的控件上: " + mShowDateFormat.format(date));
                    tvData.setText(mShowDateFormat.format(date));
                }));
        // Playback is started here only for these two dev.os values.
        if (dev.os == 0x94 || dev.os == 0xA6) {
            smartPlayer.startPlay();
        }
    }

    /**
     * The event is tracked even when the click is then ignored because nothing is playing yet. The
     * file is named by the current time in milliseconds. A false return from saveBitmap shows no
     * toast; only an IOException reports failure.
     */
    public void takePic() {
        MtaManager.trackCustomEvent(this, "CloudStorage_Video", "Cloudstorage_Screenshot");
        if (!playStart) return;
        String savePath = PathGetter.getJiaFeiGouPhotos() + File.separator + System.currentTimeMillis() + ".png";
        Bitmap bitmap = smartPlayer.getTextureView().getBitmap();
        try {
            if (FileUtils.saveBitmap(bitmap, savePath)) {
                Utils.sendBroad2System(this, savePath);
                ToastUtil.showToast(this, "截图已保存至图库");
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast(this, "截图保存失败");
        }
    }

    /**
     * clickToLand stops the orientation listener from rotating back on its own after the user
     * asked for landscape.
     */
    @OnClick(R.id.iv_full)
    public void onClickFullView() {
        MtaManager.trackCustomEvent(this, "CloudStorage_Video", "Cloudstorage_Full_Screen");
        if (!playStart) return;
        clickToLand = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Pauses playback on connect; on disconnect the player shows its refresh control.
     */
    @Override
    public void connectServer() {
        smartPlayer.pause();
    }

    @Override
    public void disconnectServer() {
        smartPlayer.showRefresh();
    }

    /**
     * True only after the day-list request has finished and returned no days, so a request still
     * in flight is not reported as empty.
     */
    private boolean isCloudVideoEmpty() {
        return isDataFetcherCompleted && (days == null || days.size() == 0);
    }

    /**
     * Ignored in selection modes so choosing a range does not seek. The passed time is replaced by
     * the visible timeline's relative offset, which is what seekTo takes, and the label gets that
     * timeline's absolute time.
     */
    @Override
    public void onHistoryTimeChanged(long unixTime) {
        DswLog.i("" + unixTime);
        if (option != OPTION_NONE) return;
        boolean seek;
        long time ;
        if (isLand()) {
            unixTime = landHistoryView.getRelativeTime();
            time = landHistoryView.getCurrentTime();
        } else {
            unixTime = hsv.getRelativeTime();
            time = hsv.getCurrentTime();
        }
        tvData.setText(mShowDateFormat.format(time));
        Log.e("move", mTestDate.format(time));
        MtaManager.trackCustomEvent(this, "CloudStorage_Video", "CloudStorage_Drag_Dnd_Drop_Timeline");
        seek = smartPlayer.seekTo(unixTime);
        Log.e("move", seek ? "success" : "fails");
    }

    /**
     * In normal mode the label follows the scroll to the second; in selection modes it shows only
     * month and day.
     */
    @Override
    public void onScrolling(long currentScrollTime) {
        if (option != OPTION_DEL && option != OPTION_DOWN) {
            tvData.setText(mShowDateFormatTime.format(currentScrollTime));
        } else {
            tvData.setText(mShowDateFormat.format(currentScrollTime));
        }
    }

    private boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * false hides the status and navigation bars in sticky immersive mode and true clears all
     * flags; on API levels below 19 nothing changes.
     */
    protected void toggleSystemBarVisibility(boolean show) {
        if (show) {
            if (Build.VERSION.SDK_INT >= 19) videoLayout.setSystemUiVisibility(0);
        } else {
            if (Build.VERSION.SDK_INT >= 19)
                videoLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                        .SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * When the picker has not been built yet, this click only builds it; a later click shows it.
     */
    @OnClick(R.id.tv_date)
    public void selectDay(){
        if (dialog != null) {
            dialog.show(getSupportFragmentManager(), "picktime");
        } else {
            initTimeSeletor();
        }
    }

    /**
     * In landscape, back returns to portrait instead of leaving the page.
     */
    @Override
    public void onBackPressed() {
        if (isLand()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "Cloudstorage_ClosePage");
            super.onBackPressed();
        }
    }

    /**
     * Opened with from == 1, the header back button finishes at once, skipping the landscape check
     * in onBackPressed.
     */
    @OnClick(R.id.header_rl_back)
    public void backToWeb() {
        if (this.from == 1) {
            finish();
        } else {
            onBackPressed();
        }
    }

    /**
     * Switches the whole UI between normal playback and range selection: player controls, control
     * bar, bottom panel (child 0 normal, 1 selection), timeline precision, selection and the
     * button texts. It does not change `option`; callers set that themselves.
     */
    private void changeOptionModo(int op) {
        smartPlayer.setControllerEnable(op == OPTION_NONE);
        ctrlLayout.setEnableChild(op == OPTION_NONE);
        viewSwitcher.setDisplayedChild(op == OPTION_NONE ? 0 : 1);
        adapter.setPrecision(op == OPTION_NONE ? WebPlayerActivity.scale_max : WebPlayerActivity.scale_min);
        hsv.enableSelection(op != OPTION_NONE);
        hsv.setSelectionParameter(op == OPTION_DEL ? -1 : -2, -3);
        sure.setText(op == OPTION_DOWN ? R.string.OUTDOOR_DOWNLOAD : R.string.DELETE);
        tips.setText(op == OPTION_DOWN ? R.string.Cloud_Down_Time : R.string.Cloud_Time_Delete);
        tips.setVisibility(op == OPTION_NONE ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * getSelectVideos also fills selectTime, which the download and delete both use. A network
     * type of 2 goes through the confirmation dialog; otherwise the download task is started on an
     * IO thread and the screen returns to normal mode.
     */
    @OnClick(R.id.sure)
    public void sure() {
        final ArrayList<CloudVideo> cvs = getSelectVideos();
        if (cvs.size() == 0) {
            ToastUtil.showToast(this, getString(R.string.Cloud_No_video));
        } else {
            if (option == OPTION_DOWN) {
                MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "Cloudstorage_Download");
                int netWorkType = NetUtils.getJfgNetType(this);
                if (netWorkType == 2) {
                    showMobileNetWorkDialog(cvs);
                } else {
                    mProgressDialog.showDialog("");
                    addDisposable(Observable.create(new ObservableOnSubscribe<Integer>() {
                        @Override
                        public void subscribe(ObservableEmitter<Integer> observableEmitter) throws Exception {
                            DownloaderWrapper.startDownloadCloudVideoTask(dev.cid, selectTime, httpPrefix, cvs);
                            observableEmitter.onNext(1);
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (mProgressDialog.isShow()) mProgressDialog.dismissDialog();
                            option = OPTION_NONE;
                            changeOptionModo(OPTION_NONE);
                        }
                    }));
                }

            } else if (option == OPTION_DEL) {
                MtaManager.trackCustomEvent(WebPlayerActivity.this, "CloudStorage_Video", "Cloudstorage_Delete");
                showDelDialog();
            }
        }
    }

    /**
     * Returns the bottom panel to its previous child and restores the playback precision if
     * selection had lowered it.
     */
    private void showDefultLayout() {
        viewSwitcher.showPrevious();
        option = OPTION_NONE;
        hsv.enableSelection(false);
        if (adapter.getPrecision() == WebPlayerActivity.scale_min)
            adapter.setPrecision(WebPlayerActivity.scale_max);
    }

    private void performDeleteCloudVideoAction() {
        // Watchdog: if the delete has not reported a result within 30 s, it shows a failure,
        // disposes the request and clears the pending flag. It runs on the main thread after this
        // method returns, so setting the flag below first is fine.
        hsv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDeleteComplete == false) {
                    ToastUtil.showToast(hsv.getContext(), "删除失败");
                    if (WebPlayerActivity.this.d != null) {
                        d.dispose();
                        DswLog.i("delete overtime ,,delete fails");
                    }
                    isDeleteComplete = true;
                }
            }
        }, 30 * 1000L);
        // Selection times are in milliseconds and the delete API takes seconds, hence the
        // divisions below.
        isDeleteComplete = false;
        DswLog.i("删除时间点:" + TimeUtils.getTestTime(selectTime[0]) + "-" + TimeUtils.getTestTime(selectTime[1]));
        Oss oss = Oss.get();

        d = CloudAPI.getInstance().delectSelectVideo(snCountry.sn, oss.cloudInfo.account, oss.cloudToken.token, selectTime[0] / 1000, selectTime[1] / 1000, new CloudAPI
                .OperatorListener() {
                    @Override
                    public void operatorResult(boolean isSuccess) {
                        if (!isSuccess) {
                            isDeleteComplete = true;
                            if (mProgressDialog.isShow()) mProgressDialog.dismissDialog();
                            ToastUtil.showToast(WebPlayerActivity.this, getString(R.string.Cloud_Delete_fail));
                            DswLog.e("del cloud video failure");
                        } else {
                            isDeleteComplete = true;
                            ToastUtil.showToast(WebPlayerActivity.this, getString(R.string.DELETED_SUC));
                            // On success the current day is reloaded; getUrlByData's subscriber
                            // then dismisses the progress dialog and leaves selection mode.
                            getUrlByData(snCountry.sn, days.get(currentDayIndex));
                        }
                    }
                });
        addDisposable(d);
    }

    /**
     * Confirm clears `option` and starts the delete but leaves the selection layout up until the
     * reload switches it back; cancel restores normal mode at once.
     */
    private void showDelDialog() {
        smartPlayer.pause();
        NotifyDialog nd = new NotifyDialog(this);
        nd.setButtonText(R.string.OK, R.string.CANCEL);
        nd.show(R.string.Cloud_Delete,
                v -> {
                    option = OPTION_NONE;
                    nd.dismiss();
                    mProgressDialog.showDialog("");
                    performDeleteCloudVideoAction();
                },
                v -> {
                    option = OPTION_NONE;
                    changeOptionModo(OPTION_NONE);
                    nd.dismiss();
                });
    }

    /**
     * Continue returns to normal mode first and then starts the download on an IO thread; the
     * empty subscriber ignores the emitted value.
     */
    private void showMobileNetWorkDialog(ArrayList<CloudVideo> list) {
        NotifyDialog nd = new NotifyDialog(this);
        nd.setButtonText(R.string.Down_Continue, R.string.CANCEL);
        nd.show(R.string.Mobile_Network,
                v -> {
                    nd.dismiss();
                    showDefultLayout();
                    changeOptionModo(OPTION_NONE);
                    Observable.create((ObservableEmitter<Integer> emitter) -> {
                        DownloaderWrapper.startDownloadCloudVideoTask(dev.cid, selectTime, httpPrefix, list);
                        emitter.onNext(1);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(i -> {
                    });
                },
                null);
    }

    /**
     * Leaves selection mode without acting on the chosen range.
     */
    @OnClick(R.id.tv_cancel)
    public void cancel() {
        option = OPTION_NONE;
        changeOptionModo(OPTION_NONE);
    }

    /**
     * A segment is chosen when its end, begin (ms) + duration × 1000, falls strictly inside the
     * selection. Example: begin 10000, duration 5 ends at 15000 and is chosen for 12000–20000 but
     * not for 15000–20000. selectTime[2] sums the raw durations.
     */
    private ArrayList<CloudVideo> getSelectVideos() {
        HistoryWheelView.SelectionTime st = hsv.getSelectionTime();
        selectTime[0] = st.startTime;
        selectTime[1] = st.endTime;
        ArrayList<CloudVideo> list = new ArrayList<>();
        long duration = 0;
        for (int i = 0; i < this.list.size(); i++) {
            CloudVideo cv = this.list.get(i);
            if (cv.begin + (cv.duration * 1000) > st.startTime && cv.begin + (cv.duration * 1000) < st.endTime) {
                list.add(cv);
                duration += cv.duration;
            }
        }
        selectTime[2] = duration;
        return list;
    }

    /**
     * Moves the start and end time labels to the edges of the selection rectangle.
     */
    @Override
    public void onSelectionChanged(HistoryWheelView.SelectionTime st) {
        timeView.setPosition(st.rectLeft, st.rectRight, TimeUtils.getHMSTime(st.startTime),
                TimeUtils.getHMSTime(st.endTime));
    }

    /**
     * Re-applies immersive mode in landscape, because the system bars may have come back while
     * away, and runs any refresh that goPay or needUpdataCloudInfo asked for.
     */
    @Override
    protected void onResume() {
        super.onResume();
        smartPlayer.onResume(false);
        if (isLand()) toggleSystemBarVisibility(false);
        if (goPay) {
            goPay = false;
            getCloudStatus();
        }
        if (needUpdataCloudInfo) {
            needUpdataCloudInfo = false;
            getCloudInfo(Oss.get().cloudToken.token, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        smartPlayer.onPause();
    }

    /**
     * Releases the player and stops orientation updates so the listener no longer holds this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        smartPlayer.onDestory();
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
    }

    /**
     * OkGo is initialised with the application before the OkDownload task map is read; true as
     * soon as any task reports LOADING.
     */
    private boolean hasDownloadTask() {
        OkGo.getInstance().init(this.getApplication());
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (Map.Entry<String, DownloadTask> stringDownloadTaskEntry : taskMap.entrySet()) {
            Progress p = stringDownloadTaskEntry.getValue().progress;
            if (p.status == Progress.LOADING) {
                return true;
            }
        }
        return false;
    }

    /**
     * After playback has started, and unless the full-screen button was used, turns the device
     * angle into a forced orientation: 0–30 or 330 and above gives portrait, 230–310 gives
     * landscape. Other angles, and -1 for a flat device, leave it unchanged.
     */
    private final void startListener() {
        mOrientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!playStart) {
                    return;
                }
                if (clickToLand) {
                    return;
                }
                if ((rotation >= 0 && rotation <= 30) || rotation >= 330) {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }
        };
        mOrientationListener.enable();
    }

}
