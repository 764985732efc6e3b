/*
 * Drives history recording playback for one device inside PlayBackActivity: it finds which days
 * have recordings, builds a day chooser and timelines, connects to the device, seeks to a chosen
 * second and renders the stream. A play tap runs playBtnClick, which on first use sends a 365-day
 * bitmap query; a msgId 28 reply with way 1 yields the date list, queryListInDate and
 * getAllHistoryVideo request per-day bitmaps, and way 0 replies are parsed off the main thread
 * before HANDLE_HISTORYVIDEO_LIST fills the chooser and calls setPlay. makeCall connects to the
 * peer and sends an IdHistoryReq; NOTIFY_RESOLUTION starts rendering and NOTIFY_RTCP keeps the
 * timelines in step. The current position in seconds lives in the tag of the activity's mTimeView,
 * shared by scrolling, the time picker, RTCP updates and every seek, while the isPause and
 * isanswer flags and delayed mHandler messages track state and timeouts.
 */
package com.talririo.smartcall.activity.main.fragment;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.panorama.CameraParam;
import com.hk.garbelix.panorama.CommonPanoramicView;
import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ListUtil;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.activity.main.PlayBackActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.HistoryVideoContainer;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgAudioControl;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgHistoryInfo;
import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncLogout;
import com.talririo.smartcall.entity.msg.MsgTimeData;
import com.talririo.smartcall.entity.msg.req.HistoryBitReq;
import com.talririo.smartcall.entity.msg.req.HistoryBitRsp;
import com.talririo.smartcall.entity.msg.req.IdHistoryReq;
import com.talririo.smartcall.entity.msg.rsp.Details;
import com.talririo.smartcall.entity.msg.rsp.MsgHistoryListBaseRsp;
import com.talririo.smartcall.oss.CloudVideo;
import com.talririo.smartcall.receiver.HeadsetPlugObserver;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.BitmapUtil;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.talririo.smartcall.utils.PlayUtils;
import com.hk.garbelix.util.PreferenceUtil;
import com.talririo.smartcall.utils.PuzzleHistory;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.talririo.smartcall.utils.TimeUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.garbelix.widget.player.VideoViewFactory;
import com.talririo.smartcall.widget.wheel.HistoryWheelView;
import com.hk.garbelix.widget.view.whellview.OnWheelChangedListener;
import com.hk.garbelix.widget.view.whellview.WheelView;
import com.talririo.smartcall.widget.wheel.adapters.MyWheelViewAdapter;
import com.google.gson.Gson;
import com.hk.hiseex.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements three listeners: onScrollChanged follows the portrait timeline scroll, the headset
 * callbacks route audio, and onCheckedChanged reacts to each day radio button created by
 * initDaysChooser.
 */
public class HistoryFragment extends BaseFragment implements SlowHorizontalScrollView.OnScrollChangedListener,
        HeadsetPlugObserver.OnHeadsetPlugListener, CompoundButton.OnCheckedChangeListener {
    /**
     * What-codes for mHandler. The literals 2 and 3 passed to removeMessages elsewhere are the
     * same messages as HANDLE_CONNECT_MOVETIME and HANDLE_GETLIST_MOVETIME.
     */
    private static final int HANDLE_CONNECT_MOVETIME = 2;
    private static final int HANDLE_GETLIST_MOVETIME = 3;
    private static final int HANDLE_PALYBTN_OVERTIME = 4;
    private static final int HANDLE_HISTORYVIDEO_LIST = 5;
    private static final int HANDLE_DISCONNECT_DEALY = 6;
    private static final int HANDLE_SHOW_HORIZONTAL_TOOLBAR = 8;
    private static final int HANDLE_HIDE_HORIZONTAL_TOOLBAR = 9;
    private static final int HANDLE_SHOW_PLAY = 16;
    /**
     * Queued 30 s after a query when a start time was given; its handler only logs.
     */
    private static final int HANDLE_WAIT_RESULT_FOR_SETTLING = 7;
    private static final String TAG = "HistoryFragment";
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Thread count for excutes: CPU count minus one, capped at 4 and floored at 2. With 8 cores
     * this is min(7, 4) = 4; with 2 cores min(1, 4) = 1 is raised to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Upper bound for pinch zoom in onTouchEventReflect; a computed scale at or above it leaves
     * the current scale unchanged.
     */
    public static final float SCALE_MAX = 8.0f;

    private static final float SCALE_MIN = 1.0f;

    /**
     * Values of the err field of a msgId 13 reply, checked in handleJsonMsg. HISTORY_SDCARD_ERR is
     * also what onStop passes to disconnect, where setCanNotPlay treats 3 as showing the play
     * button.
     */
    private static final int HISTORY_READ_FILE_OK = 0;
    private static final int HISTORY_READ_FILE_ALL = 1;
    private static final int HISTORY_READ_FILE_ERROR = 2;
    private static final int HISTORY_SDCARD_ERR = 3;
    /**
     * Read once when the class loads, from system display metrics, so it does not follow later
     * rotation; setReslution(String) uses it for portrait and panoramic sizes.
     */
    private static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /**
     * Base wait before HANDLE_GETLIST_MOVETIME fires when no history arrives; initQueryTime adds
     * 15 s for os 17, giving 75000 ms.
     */
    private static int TIME_OUT = 60 * 1000;
    @BindView(R.id.load_fails_tv)
    LinearLayout llTryAgain;
    @BindView(R.id.layout_bottom)
    RelativeLayout rlPortraitBottom;
    @BindView(R.id.btn_play_new)
    ImageView mPlayView;
    @BindView(R.id.btn_play)
    ImageView mPlayViewOther;
    @BindView(R.id.re_menu)
    RelativeLayout reMenu;
    /**
     * 播放器控制位置
     */
    @BindView(R.id.bottom_control_define_layout)
    LinearLayout bottomControlArea;
    @BindView(R.id.cache_page)
    ImageView mCacheView;
    @BindView(R.id.viewswitch)
    ViewSwitcher mSwitcher;
    @BindView(R.id.load_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_disconnt_line)
    TextView tvDisConnectLine;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.remoteView)
    RelativeLayout remoteVideoLayout;
    @BindView(R.id.layout1)
    View videoContainer;
    @BindView(R.id.player_land_bottom_container)
    RelativeLayout landBottomTools;
    @BindView(R.id.player_land_right_container)
    RelativeLayout reRightContent;
    @BindView(R.id.player_land_title_container)
    RelativeLayout landTopTools;
    @BindView(R.id.tb_horizontal_player)
    SwitchButton horizontalPlayBtn;
    @BindView(R.id.sb_capture)
    SwitchButton sbCapture;
    @BindView(R.id.iv_capture)
    public ImageView ivCapture;
    @BindView(R.id.tv_capture)
    TextView tvCapture;
    @BindView(R.id.tv_time_select)
    TextView horizontalTimeView;
    NotifyDialog dialog;
    /**
     * These formats use the default time zone; mSimpleDateFormat produces the yyyy-MM-dd text that
     * day buttons, HistoryVideoContainer lookups and the date wheel all compare as strings.
     */
    SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
    SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.UK);
    /**
     * Text shown in mTimeView and horizontalTimeView.
     */
    SimpleDateFormat mShowDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.UK);
    @BindView(R.id.mDays)
    RadioGroup mDaysRadioGroup;
    VideoViewFactory factory;
    /**
     * Dates still to query, in seconds, filled by queryListInDate; getAllHistoryVideo reads it by
     * index and, for os 17, removes the days it has just requested.
     */
    ArrayList<Integer> tmList;
    private int point_num = 0;
    private double downX = 0.0D;
    private double downY = 0.0D;
    private double oldDist = 0.0D;
    private double moveDist = 0.0D;
    /**
     * True while playback is not running. setPlay flips it after acting, and failure paths set it
     * back to true so the next tap places a new call.
     */
    private Boolean isPause = true;
    private View videoView;
    /**
     * True once the device has sent NOTIFY_RESOLUTION for this fragment's call; seeking, rendering
     * and RTCP handling depend on it, and the disconnect paths clear it.
     */
    private Boolean isanswer = false;
    private HistoryWheelView.HistoryDataAdapter adapter;
    // 播放列表
    public ArrayList<CloudVideo> list = new ArrayList<>();
    // 服务器连接失败的提示只在首次无条件显示
    private boolean isFirst = false;
    HistoryWheelView landHistoryView;
    /**
     * Time picker dialog, wheels and adapters, built once by pickupTime and read by the confirm
     * branch of onClick.
     */
    private Dialog mTimeDialog;
    private WheelView mDatePicker;
    private WheelView mHourPicker;
    private WheelView mMinutePicker;
    private MyWheelViewAdapter mDataAdapter;
    private MyWheelViewAdapter mHourAdapter;
    private MyWheelViewAdapter mMinuteAdapter;
    private NotifyDialog notifyDlg;
    private String cid;
    // 是否是自己的视频通道
    private boolean isMineMsg = false;
    /**
     * True while the user drags the timeline or has just picked a time; RTCP updates are skipped
     * meanwhile so they do not move the timeline under the user, and an err 0 reply to msgId 13
     * clears it.
     */
    private Boolean isScroll = false;
    // 是否是全景设备
    private boolean isPanoramic; // 默认false
    private String devConfig;
    private AudioManager audioManager;
    /**
     * Only a permanent focus loss gives focus up; transient losses and regains change nothing.
     */
    private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    audioManager.abandonAudioFocus(afChangeListener);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    break;
                default:
            }
        }
    };
    private IncomingPhoneReceiver inComingReceiver; // 来电话监听
    /**
     * isCanMove allows one-finger panning and is cleared during a pinch so the lift that ends it
     * is not taken as a tap; isMoving records whether the last lift on a zoomed view had moved
     * more than one pixel.
     */
    private boolean isCanMove = false;
    private boolean isMoving = false;
    /**
     * Device data from the arguments; sdcard and err are updated in place by push messages.
     */
    private MsgCidData mData;
    private CallBack callBack;
    private boolean isLand = false;
    private int width;
    private int height;
    /**
     * Stream size used for snapshots and the aspect ratio; both stay 0 until a resolution is
     * known.
     */
    private int devWidth;
    private int devHeight;


    /**
     * Frame rates from the last ten RTCP reports, used to detect a stalled stream.
     */
    private List<Integer> speedList;

    // 是否是分享设备
    private boolean isShareCid;
    /**
     * upTime is the timeline second where a drag ended and countTime the number of RTCP reports
     * rejected since then; see NOTIFY_RTCP.
     */
    private long upTime;
    private int countTime;

    /**
     * Uses the looper of the thread that constructs the fragment; its messages are UI timeouts and
     * animations, and onStop removes all of them.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Slides the portrait control bar back to its resting place.
                case HANDLE_SHOW_PLAY:
                    rlPortraitBottom.animate().cancel();
                    rlPortraitBottom.animate()
                            .translationY(0)
                            .setDuration(250).start();
                    break;
                // Auto-hide after the controls have shown: hides the switcher and slides the
                // bottom bar down by its own height plus 10 dp.
                case HANDLE_PALYBTN_OVERTIME:
                    setSwitcherVisibility(View.GONE);
                    rlPortraitBottom.animate().cancel();
                    rlPortraitBottom.animate()
                            .translationY(rlPortraitBottom.getMeasuredHeight() + DensityUtil.dip2px(context, 10))
                            .setDuration(250).start();
                    break;
                // Connection timeout: shows the retry view and returns to the stopped, unanswered
                // state; the list timeout below does the same.
                case HANDLE_CONNECT_MOVETIME:
                    setCanNotPlay(0);
                    mHandler.removeMessages(2);
                    isPause = true;
                    isanswer = false;

                    break;
                case HANDLE_GETLIST_MOVETIME:
                    setCanNotPlay(0);
                    mHandler.removeMessages(3);
                    isPause = true;
                    isanswer = false;
                    break;
                // Posted once the history bitmap has been parsed or the date list came back empty;
                // an empty container shows the no-recording text, otherwise the day chooser is
                // rebuilt and playback starts through setPlay.
                case HANDLE_HISTORYVIDEO_LIST:
                    // list history OK
                    hasLoadHistoryData = true;
                    if (HistoryVideoContainer.getInstance().isEmpty()) {
                        tvContent.setVisibility(View.VISIBLE);
                        return true;
                    } else {
                        initDaysChooser();
                        setPlay();
                    }
                    break;
                case HANDLE_DISCONNECT_DEALY:
                    disconnect(0);
                    isPause = true;
                    break;
                case HANDLE_WAIT_RESULT_FOR_SETTLING:
                    DswLog.i("wait result for setting .");
                    break;
                // Landscape toolbars: the right panel slides left by its width minus 15 dp and the
                // bottom bar rises by its height minus one pixel; HANDLE_HIDE_HORIZONTAL_TOOLBAR
                // moves them back out and hides the time text.
                case HANDLE_SHOW_HORIZONTAL_TOOLBAR:
                    landBottomTools.animate().cancel();
                    reRightContent.animate().cancel();
                    reRightContent.animate()
                            .translationX(-(reRightContent.getMeasuredWidth() - DensityUtil.dip2px(context, 15)))
                            .setDuration(250).start();
                    landBottomTools.animate()
                            .translationY(-landBottomTools.getMeasuredHeight() + 1)
                            .setDuration(250).start();
                    horizontalTimeView.setVisibility(View.VISIBLE);
                    break;
                case HANDLE_HIDE_HORIZONTAL_TOOLBAR:
                    landBottomTools.animate().cancel();
                    reRightContent.animate().cancel();
                    reRightContent.animate().translationX(reRightContent.getMeasuredWidth() + DensityUtil.dip2px(context, 15))
                            .setDuration(250).start();
                    landBottomTools.animate().translationY(0)
                            .setDuration(250).start();
                    horizontalTimeView.setVisibility(View.GONE);
                    break;
            }
            return false;
        }
    });
    private boolean isHeadsetOn = false;
    //定义线程池
    ExecutorService excutes = Executors.newFixedThreadPool(CORE_POOL_SIZE);
    private HeadsetPlugObserver headsetPlugObserver;
    /**
     * True once HANDLE_HISTORYVIDEO_LIST has run; while false a play tap runs the date query
     * instead of playing. disconnect(0) and histroryPlayOver reset it.
     */
    private boolean hasLoadHistoryData = false;

    /**
     * Factory for the normal entry; the device data travels as a Serializable argument that
     * onCreate reads back.
     */
    public static HistoryFragment getInstance(MsgCidData mData) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("msgCidData", mData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant that also asks playback to start at time, given in seconds or milliseconds;
     * onCreateView normalises it to seconds.
     */
    public static HistoryFragment getInstance(MsgCidData mData, long time) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable("msgCidData", mData);
        args.putLong("time", time);
        fragment.setArguments(args);
        return fragment;
    }

    private long initTime;
    private Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getActivity().getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
        mData = (MsgCidData) getArguments().getSerializable("msgCidData");
        initTime = getArguments().getLong("time", 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_history, container,false);
        ButterKnife.bind(this, root);
        if (mData.net <= 0) {
            tvDisConnectLine.setVisibility(View.VISIBLE);
            mPlayViewOther.setVisibility(View.GONE);
        } else {
            if (mData.sdcard == 0) {
                tvContent.setVisibility(View.VISIBLE);
                mPlayViewOther.setVisibility(View.GONE);
            } else {
                initResolution(mData);
                cid = null;
                // Tells seconds from milliseconds by digit count: a 13-digit millisecond value is
                // longer than 11 characters and is divided by 1000, while a 10-digit seconds value
                // is kept.
                if (initTime != 0 && String.valueOf(initTime).length() > 11) {
                    //十三位的毫秒值
                    initTime = initTime / 1000;
                }
                if (null == mData) {
                    mData = new MsgCidData();
                }
                // Has to run before setReslution, which reads the factory created here.
                initWidget();
                inComingReceiver = new IncomingPhoneReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("send_action");
                // Listens on the local broadcast bus for the call-state notice handled by
                // IncomingPhoneReceiver; onDestroyView unregisters it.
                LocalBroadcastManager.getInstance(context).registerReceiver(inComingReceiver, filter);
                headsetPlugObserver = new HeadsetPlugObserver(context);
                headsetPlugObserver.setHeadsetPlugListener(this);
                setReslution();
            }
        }
        return root;
    }

    /**
     * Starts the history fetch and arms HANDLE_GETLIST_MOVETIME, which a msgId 15 reply or a msgId
     * 28 reply with way 0 removes. With a start time a 30 s HANDLE_WAIT_RESULT_FOR_SETTLING
     * message is also queued.
     */
    private void initQueryTime() {
        queryDate();
        int timeOut = TIME_OUT;
        if (mData.os == 17) {
            timeOut += 15 * 1000;
        }
        mHandler.sendEmptyMessageDelayed(3, timeOut);
        if (initTime != 0) {
            mHandler.sendEmptyMessageDelayed(HANDLE_WAIT_RESULT_FOR_SETTLING, 30 * 1000);
        }
    }

    /**
     * Called from outside to hide the large play button; the null check covers calls before the
     * views are bound.
     */
    public void hasNoSdcard() {
        if (null != mPlayViewOther) {
            mPlayViewOther.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mData == null) {
            onDevUnbinded("", false);
            return;
        }

        registerDev(mData.cid, DeviceParamUtil.isShareDev(mData.share_account, mData.os));
        if (headsetPlugObserver != null)
            headsetPlugObserver.startListen();
    }

    /**
     * Clears the shared HistoryVideoContainer and asks for up to 365 days ending now; direction
     * carries the raw time-zone offset in seconds, e.g. 28800 for UTC+8, without daylight saving.
     * handleJsonMsg treats a msgId 28 reply with way 1 as the date list.
     */
    private void queryDate() {
        HistoryVideoContainer.getInstance().clear();
        HistoryBitReq req = new HistoryBitReq(mData.cid, (int) (now() / 1000), 1, 365);
        req.direction = TimeZone.getDefault().getRawOffset() / 1000;
        JniPlay.SendBytes(req.toBytes());
    }

    /**
     * Shows a one-button dialog that closes every activity except MyVideos. Nothing happens while
     * this.cid is null, and with needCheckCid the given cid must also match.
     */
    public void onDevUnbinded(final String cid, boolean needCheckCid) {
        if (this.cid == null)
            return;
        if (needCheckCid && !this.cid.equals(cid))
            return;
        final NotifyDialog dialog = new NotifyDialog(context);
        dialog.hideNegButton();
        dialog.show(getString(isShareCid ? R.string.DELETE_SHARE : R.string.DELETE_DEVICE), new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                AppManager.getAppManager().finishAllOtherActivity(MyVideos.class);
            }
        }, null);
    }

    /**
     * When JFGDevices has no entry, cid is set only long enough for onDevUnbinded to pass its null
     * check, then cleared again.
     */
    public void registerDev(String cid, boolean isShare) {
        if (JFGDevices.getInstance().getDeviceInfoByCid(cid) == null) {
            this.isShareCid = isShare;
            this.cid = cid;
            onDevUnbinded(cid, false);
            this.cid = null;
            return;
        }
        this.cid = cid;
        this.isShareCid = isShare;
    }

    @Override
    public void onStop() {
        super.onStop();
        disconnect(HistoryFragment.HISTORY_SDCARD_ERR);
        if (mData != null) {
            unregistDev(mData.cid);
        }
        isPause = true;
        if (headsetPlugObserver != null) {
            headsetPlugObserver.stopListen();
        }

        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (inComingReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(inComingReceiver);
            inComingReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        excutes.shutdown();
    }

    /**
     * Drops the peer connection and rendering and releases audio focus, with
     * setCanNotPlay(errType) choosing the visible state. Only errType 0 also forgets the loaded
     * history and shows the cached frame, so the next play tap queries again.
     */
    private void disconnect(int errType) {
        setCanNotPlay(errType);
        PlayUtils.getInstance().disconnect(mData.cid);
        isanswer = false;
        if (errType == 0) {
            hasLoadHistoryData = false;
            if (mCacheView.getVisibility() == View.GONE) {
                mCacheView.setVisibility(View.VISIBLE);
            }
        }
        audioManager.abandonAudioFocus(afChangeListener);
        PlayUtils.getInstance().stopRender(mData.cid + TAG);
    }

    /**
     * Clears this.cid only when the given cid matches it; any other value leaves it as is.
     */
    public void unregistDev(final String cid) {
        if (this.cid == null) {
            return;
        }

        if (cid == null) return;
        if (this.cid.equals(cid)) {
            this.cid = null;
        }
    }

    /**
     * Parses the saved resolution, either "WxH" or a comma list whose second field is "WxH";
     * "1280x720" gives devWidth 1280 and devHeight 720. Nothing is set when no value is stored.
     */
    private void initResolution(MsgCidData mData) {
        String resolution = PreferenceUtil.getResolution(context, mData.cid);
        if (TextUtils.isEmpty(resolution)) {
            return;
        }
        if (resolution.contains(",")) {
            String[] split = resolution.split(",");
            String substring = split[1];
            String[] resolutionArray = substring.split("x");
            devWidth = StringUtils.toInt(resolutionArray[0]);
            devHeight = StringUtils.toInt(resolutionArray[1]);
        } else {
            String[] resolutionArray = resolution.split("x");
            devWidth = StringUtils.toInt(resolutionArray[0]);
            devHeight = StringUtils.toInt(resolutionArray[1]);
        }
    }

    /**
     * Wires the activity's timeline to this fragment, creates the device-specific video view
     * through DeviceParamUtil and attaches it, and builds the landscape history wheel over list.
     */
    private void initWidget() {
        ((PlayBackActivity) getActivity()).mProgressView.setOnScrollChangedListener(this);
        ((PlayBackActivity) getActivity()).mProgressView.setOnTouchListener(new ScrollOnTouchListener());


        factory = DeviceParamUtil.getPlayView(context, mData.os);
        videoView = factory.getView();
        // Any view type other than 0 is treated as panoramic, here and in both setReslution
        // methods.
        isPanoramic = factory.getViewType() != 0;

        factory.setVideoEventListener(new VideoViewFactory.VideoEventListener() {
            @Override
            public void onSnapshot(Bitmap bitmap, boolean save) {
            }

            //  抓拍的时候调用
            @Override
            public void onTakeSnapshot(Bitmap bitmap, boolean save) {
                savePic(bitmap);
            }

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return onTouchEventReflect(motionEvent);
            }

            @Override
            public void onSingleTap(float x, float y) {
            }
        });
        if (isPanoramic) {
            setDetails(PreferenceUtil.getRoundConfig(context, mData.cid));
        }

        remoteVideoLayout.addView(videoView);
        horizontalPlayBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                playBtnClick();
            }
        });


        adapter = new HistoryWheelView.HistoryDataAdapter() {
            @Override
            public Collection<CloudVideo> getDataSet() {
                return list;
            }
        };
        adapter.setPrecision(360);
        adapter.setPrecisionInterval(10);
        // inflate with a parent attaches the layout to bottomControlArea and returns that parent,
        // so the wheel is then found inside it.
        landHistoryView = (HistoryWheelView) getLayoutInflater()
                .inflate(R.layout.webplay_bottom_content, bottomControlArea)
                .findViewById(R.id.landscape_history_view);
        landHistoryView.setDataAdapter(adapter);
        // A wheel stop seeks to the wheel's current time in seconds and schedules the landscape
        // toolbars to hide after 3 s; scrolling cancels that pending hide.
        landHistoryView.setHistoryListener(new HistoryWheelView.HistoryListener() {
            @Override
            public void onHistoryTimeChanged(long time) {
                time = landHistoryView.getCurrentTime();
                play(time / 1000);
                mHandler.sendEmptyMessageDelayed(HANDLE_HIDE_HORIZONTAL_TOOLBAR, 3000);
            }

            @Override
            public void onScrolling(long time) {
                mHandler.removeMessages(HANDLE_HIDE_HORIZONTAL_TOOLBAR);
            }
        });
        // Without a network the retry view is shown at once; the setup done above stays in place.
        if (NetUtils.getJfgNetType(context) == 0) {
            setCanNotPlay(0);
            return;
        }
    }

    /**
     * Asks the device to play from time, in seconds; msgId 13 replies are handled as the result of
     * this seek.
     */
    private void play(long time) {
        IdHistoryReq idReq = new IdHistoryReq(mData.cid, time);
        JniPlay.SendBytes(idReq.toBytes());
    }

    @OnClick(2131297651)
    public void capture() {
        screenshot();
    }

    /**
     * The bitmap comes back through onTakeSnapshot, which passes it to savePic.
     */
    public void screenshot() {
        factory.takeSnapshot(true, devWidth, devHeight);
    }

    /**
     * Gesture handling on the video: one finger pans by moving the pivot, two fingers pinch-zoom,
     * and a short lift without movement becomes a click on remoteVideoLayout. It always returns
     * true so it receives the whole gesture.
     */
    public boolean onTouchEventReflect(MotionEvent event) {
        // 获取此次触摸事件是第几个手指
        int pointerCount = event.getPointerCount();
        if (null == videoView) {
            return true;
        }
        float scale;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 主点按下
            case MotionEvent.ACTION_DOWN:
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                isCanMove = true;
                break;
            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                point_num++;
                break;
            case MotionEvent.ACTION_MOVE:
                if (point_num == 1) {
                    float dx = (float) (this.downX - event.getX());
                    float dy = (float) (this.downY - event.getY());
                    if (isCanMove) {
                        setSelfPivot(dx, dy);
                    }
                } else if (point_num == 2) {
                    moveDist = spacing(event);
                    // The new scale adds the finger-spread change relative to the view width:
                    // width 1000 and a spread going from 200 to 400 px at scale 1.0 give 1.2.
                    // Below 1 it snaps to 1; at 1 exactly or at 8 and above the scale is left
                    // unchanged.
                    scale = (float) (videoView.getScaleX() + (moveDist - oldDist) / videoView.getWidth());
                    if (scale > SCALE_MIN && scale < SCALE_MAX) {
                        setScale(scale);
                    } else if (scale < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                    setSelfPivot((float) (this.downX - event.getX()), (float) (this.downY - event.getY()));
                    isCanMove = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                point_num = 0;
                //  视频缩放的时候不可以点击
                if (videoView.getScaleX() > 1) {
                    if ((Math.abs(event.getX() - downX) > 1)) {
                        isMoving = true;
                    } else if ((Math.abs(event.getY() - downY) > 1)) {
                        isMoving = true;
                    } else {
                        isMoving = false;
                    }
                } else {
                    isMoving = false;
                }

                if (pointerCount == 1 && !isMoving && isCanMove) {
                    remoteVideoLayout.performClick();
                }
                // 恢复状态
                isCanMove = true;
                this.downX = 0;
                this.downY = 0;
                break;
            // 副点松开
            case MotionEvent.ACTION_POINTER_UP:
                point_num--;
                break;
        }
        return true;
    }

    /**
     * Moves the zoom pivot by the drag distance and keeps it within the view's bounds, so a zoomed
     * view pans without passing its edge; pivot (100, 50) dragged by (-150, 20) becomes (0, 70).
     */
    private void setSelfPivot(float distanceX, float distanceY) {
        float x = videoView.getPivotX();
        float y = videoView.getPivotY();

        x += distanceX;
        y += distanceY;

        if (x < 0 && y < 0) {
            x = 0;
            y = 0;
        } else if (x > 0 && y < 0) {
            if (x > videoView.getWidth()) {
                x = videoView.getWidth();
            }
            y = 0;
        } else if (x < 0 && y > 0) {
            if (y > videoView.getHeight()) {
                y = videoView.getHeight();
            }
            x = 0;
        } else {
            if (x > videoView.getWidth()) {
                x = videoView.getWidth();
            }

            if (y > videoView.getHeight()) {
                y = videoView.getHeight();
            }
        }
        setPivot(x, y);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setPivot(float x, float y) {
        videoView.setPivotX(x);
        videoView.setPivotY(y);
        return;
    }

    /**
     * Distance in pixels between the first two pointers; any other pointer count gives 0.
     */
    private double spacing(MotionEvent event) {
        double x = 0.0D;
        double y = 0.0D;
        double result = 0.0D;
        if (event.getPointerCount() == 2) {
            x = (event.getX(0)) - (event.getX(1));
            y = (event.getY(0)) - (event.getY(1));
            result = Math.sqrt(x * x + y * y);
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setScale(float scale) {
        videoView.setScaleX(scale);
        videoView.setScaleY(scale);
    }

    /**
     * Writes the bitmap on a pool thread and posts the toast back to the UI thread.
     */
    private void savePic(Bitmap bitmap) {
        //保存照片
        excutes.submit(() -> {
            BitmapUtil.savePic(context, bitmap);
            getActivity().runOnUiThread(() -> {
                //弹出吐司
                ToastUtil.showToast(context, context.getString(R.string.SAVED_PHOTOS));
            });
        });
    }


    /**
     * Configures the panoramic renderer from a JSON Details string and skips the work when the
     * string equals the one already applied; an empty string applies the top-mounted preset
     * instead. Parse failures are only printed.
     */
    private void setDetails(String config) {
        if (!isPanoramic) return;
        if (!TextUtils.isEmpty(config)) {
            try {
                if (config.equals(devConfig)) return;
                devConfig = config;
                Details details = new Gson().fromJson(config, Details.class);
                // 该型号固定使用 2048x1536
                final int alarm_pic_v360_2k = 0x87;
                // For this os value the size read from JSON is replaced by 2048x1536 before the
                // camera parameters are built.
                if (mData.os == alarm_pic_v360_2k) {
                    details.videoHeight = 1536;
                    details.videoWidth = 2048;
                }
                if (details != null) {
                    CameraParam param = PlayUtils.getInstance().getCameraParam(details, mData.os);
                    DswLog.i(mData.cid + " setConfigV360:" + details);
                    factory.configV360(param);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            DswLog.w("set defult CameraParam ....");
            factory.configV360(CameraParam.getTopPreset());
        }
    }

    /**
     * Entry for the play controls: no network shows retry; before the history is loaded the tap
     * starts the date query, whose completion itself calls setPlay; afterwards the tap toggles
     * playback directly.
     */
    private void playBtnClick() {
        if (NetUtils.getJfgNetType(context) == 0) {
            setCanNotPlay(0);
            return;
        }

        if (!hasLoadHistoryData) {
            initQueryTime();
        } else {
            setPlay();
        }
    }

    /**
     * Toggles between playing and stopped. When stopped it places a call unless one is answered
     * and shows the controls, or shows the no-recording text when the timeline is empty; when
     * playing it cancels timers, shows the play state, disconnects and disables the video view.
     * isPause is flipped last in both cases.
     */
    private void setPlay() {
        if (isPause) {
            if (!isanswer)
                makeCall();// 发起呼叫
            if (((PlayBackActivity) getActivity()).mProgressLayout.getCount() > 0) {
                rlPortraitBottom.setVisibility(View.VISIBLE);
                mPlayViewOther.setVisibility(View.GONE);
                setPlayBtnVisiblty(false);
                mHandler.sendEmptyMessageDelayed(HANDLE_HIDE_HORIZONTAL_TOOLBAR, 3000);
            } else {
                setCanNotPlay(2);
            }
        } else {
            mHandler.removeMessages(HANDLE_CONNECT_MOVETIME);
            mHandler.removeMessages(HANDLE_PALYBTN_OVERTIME);
            if (isLand) {
                mHandler.removeMessages(HANDLE_HIDE_HORIZONTAL_TOOLBAR);
                mHandler.sendEmptyMessage(HANDLE_SHOW_HORIZONTAL_TOOLBAR);
            }
            setPlayBtnVisiblty(true);
            PlayUtils.getInstance().disconnect(mData.cid);
            factory.getView().setEnabled(false);
            isanswer = false;
        }
        isPause = !isPause;
    }

    /**
     * Play icon with the inactive screenshot background when showPlay is true, otherwise the pause
     * icon with the active one.
     */
    private void setPlayButtonIcons(boolean showPlay) {
        if (showPlay) {
            mPlayView.setImageResource(R.drawable.previewpage_icon_play_n);
            sbCapture.setBackgroundResource(R.drawable.previewpage_icon_screenshot_nw);
        } else {
            mPlayView.setImageResource(R.drawable.previewpage_icon_pause_n);
            sbCapture.setBackgroundResource(R.drawable.replay_icon_screenshot_n);
        }
    }

    /**
     * Resolves the string resource and delegates; the cid argument is only logged.
     */
    void onConnectError(final String cid, int strRes, final boolean isExit) {
        DswLog.d("tag:" + cid);
        onConnectError(context.getResources().getString(strRes), isExit);
    }

    /**
     * Reuses one non-cancelable dialog and returns while it is showing, so a burst of errors shows
     * only the first message. With isExit the button also finishes the activity.
     */
    void onConnectError(String message, final boolean isExit) {
        try {
            if (null == notifyDlg) {
                notifyDlg = new NotifyDialog(context);
                notifyDlg.hideNegButton();
            }
            if (notifyDlg.isShowing()) return;
            notifyDlg.setCancelable(false);
            notifyDlg.setCanceledOnTouchOutside(false);
            notifyDlg.show(message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDlg.dismiss();
                    if (isExit) getActivity().finish();
                }
            }, null);
        } catch (Exception e) {
            DswLog.ex(e.toString());
        }


    }

    @Override
    public void onHeadsetPlugOn() {
        isHeadsetOn = true;
        audioManager.setSpeakerphoneOn(false);
    }

    @Override
    public void onHeadsetPlugOff() {
        isHeadsetOn = false;
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Adds FLAG_FULLSCREEN when isLand is set and removes it otherwise.
     */
    protected void handleSystemBar() {
        WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
        if (!isLand) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getActivity().getWindow().setAttributes(attrs);
    }

    private boolean isLand() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Sizes the video container and the activity's fLContent from the screen and the device
     * resolution. Portrait non-panoramic keeps the stream's aspect ratio: a 1080-wide screen and a
     * 1280x720 stream give 1080 x 607; panoramic and landscape use a square of the screen width.
     * Returns early while no resolution is known.
     */
    private void setReslution() {

        if (devHeight == 0 && devWidth == 0) {
            return;
        }
        width = DensityUtil.getScreenWidth(context);
        height = DensityUtil.getScreenHeight(context);

        if (android.os.Build.VERSION.SDK_INT > 25) {
            DswLog.w("未处理前的分辨率为: " + width + "*" + height);
            //Android 8.0 及以上
            if (isLand) {
                //横屏 宽高反了
                if (width < height) {
                    // XOR swap exchanges the two ints without a temporary, e.g. 1080 and 1920
                    // become 1920 and 1080.
                    width = width ^ height;
                    height = width ^ height;
                    width = width ^ height;
                }
            } else {
                //竖屏宽高反了
                if (width > height) {
                    width = width ^ height;
                    height = width ^ height;
                    width = width ^ height;
                }
            }
        }

        int mWidth = width;

        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        RelativeLayout.LayoutParams muteParams = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();

        DswLog.w("最终的屏幕分辨率是: " + width + "*" + height);
        int videoWidth;
        int videoHeigh;
        if (!isLand) {
            if (factory.getViewType() != 0) {//全景摄像头
                videoWidth = videoHeigh = (isLand ? height : width);
            } else {
                //竖屏
                videoWidth = mWidth;
                videoHeigh = (devHeight * width) / devWidth;
            }
        } else {
            videoWidth = mWidth;
            videoHeigh = mWidth;
        }

        params.width = videoWidth;
        params.height = videoHeigh;
        muteParams.width = videoWidth;
        muteParams.height = videoHeigh;
        videoContainer.setLayoutParams(params);

        LinearLayout.LayoutParams fLLayoutParams = (LinearLayout.LayoutParams) ((PlayBackActivity) getActivity()).fLContent.getLayoutParams();
        fLLayoutParams.height = videoHeigh;
        ((PlayBackActivity) getActivity()).fLContent.setLayoutParams(fLLayoutParams);
    }


    /**
     * Requests the per-day bitmaps for the dates in tmList, each anchored at the end of its UTC
     * day. For os 17 one request covers the first date plus the following dates exactly one day
     * apart, up to 3, and those dates are removed from tmList. Otherwise one request per block of
     * ten: 25 dates give 25/10 + 1 = 3 requests at indexes 0, 10 and 20, each for 10 days.
     */
    private void getAllHistoryVideo(int day) {
        if (mData.os == 17) {
            int index = 1;
            if (day > 1) {
                index = continuousDays(tmList, 3);
            }
            long startTime = tmList.get(0);
            HistoryBitReq req = new HistoryBitReq(mData.cid, (int) (getSpecificDayEndTime(startTime * 1000) / 1000), 0, index);
            JniPlay.SendBytes(req.toBytes());
            DswLog.i("free cam 查询天数: " + index + " 开始时间: " + TimeUtils.getTestTime(getSpecificDayEndTime(startTime * 1000)));

            for (int i = 0; i < index; i++) {
                tmList.remove(0);
            }

            DswLog.i("剩余天数大小: " + tmList.size());

        } else {
            int v = day / 10 + (day % 10 == 0 ? 0 : 1);
            for (int i = 0; i < v; i++) {
                int time = tmList.get(i * 10);
                HistoryBitReq req = new HistoryBitReq(mData.cid, (int) (getSpecificDayEndTime(time * 1000L) / 1000), 0, 10);
                JniPlay.SendBytes(req.toBytes());


            }
        }

    }

    /**
     * Moves time to 23:59:59 of its UTC day and adds one second, giving the next UTC midnight; the
     * millisecond field is not cleared, so an input 250 ms past a second returns midnight plus 250
     * ms. Callers divide by 1000, which drops that remainder.
     */
    public static long getSpecificDayEndTime(long time) {
        Calendar lastDate = Calendar.getInstance();
        lastDate.setTimeZone(TimeZone.getTimeZone("UTC"));
        lastDate.setTimeInMillis(time);
        lastDate.set(Calendar.HOUR_OF_DAY, 23);
        lastDate.set(Calendar.MINUTE, 59);
        lastDate.set(Calendar.SECOND, 59);

        return lastDate.getTimeInMillis() + 1000;
    }

    /**
     * Counts how many leading entries form a run of consecutive days, capped at maxDays; each
     * entry must be exactly 86400 s later than the next. Times t, t-86400, t-2*86400, t-5*86400
     * with maxDays 3 give 3; fewer than two entries give 0.
     */
    private int continuousDays(ArrayList<Integer> tmList, int maxDays) {
        int size = tmList.size();
        if (size <= 1) {
            return 0;
        }

        int index = 1;
        int maxIndex = Math.min(size, maxDays);

        for (int i = 0; i < maxIndex - 1; i++) {
            long time1 = tmList.get(i);
            long time2 = tmList.get(i + 1);
            if (!isIntervalOneDay(time1, time2)) {
                break;
            }
            index++;
        }

        return index;
    }


    /**
     * @param type 0 显示重试
     *             1 设备离线
     *             2 无历史录像
     *             3 显示播放按钮
     */
    private void setCanNotPlay(int type) {
        mPlayViewOther.setVisibility(View.GONE);
        rlPortraitBottom.setVisibility(View.GONE);
        mSwitcher.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        llTryAgain.setVisibility(View.GONE);
        tvDisConnectLine.setVisibility(View.GONE);

        switch (type) {
            case 0: {
                llTryAgain.setVisibility(View.VISIBLE);
                break;
            }

            case 1: {
                tvDisConnectLine.setVisibility(View.VISIBLE);
                break;
            }

            case 2: {
                tvContent.setVisibility(View.VISIBLE);
                break;
            }

            case 3:
                mPlayViewOther.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * v true means stopped: capture controls are disabled and play is shown; false means playing:
     * they are enabled and pause is shown. The landscape toggle is set to match.
     */
    private void setPlayBtnVisiblty(boolean v) {
        if (mPlayView != null) {
            if (v) {
                playerStop();
                mPlayView.setImageResource(R.drawable.previewpage_icon_play_n);
                sbCapture.setBackgroundResource(R.drawable.previewpage_icon_screenshot_nw);
                horizontalPlayBtn.setChecked(false, false);
            } else {
                playerStart();
                mPlayView.setImageResource(R.drawable.previewpage_icon_pause_n);
                sbCapture.setBackgroundResource(R.drawable.replay_icon_screenshot_n);
                horizontalPlayBtn.setChecked(true, false);
            }
        }
    }

    private void playerStop() {
        tvCapture.setEnabled(false);
        ivCapture.setEnabled(false);
        sbCapture.setEnabled(false);
    }

    private void playerStart() {
        factory.getView().setEnabled(true);
        tvCapture.setEnabled(true);
        ivCapture.setEnabled(true);
        sbCapture.setEnabled(true);
    }

    /**
     * Touches the switcher only when its visibility actually changes.
     */
    private void setSwitcherVisibility(int visibility) {
        if (mSwitcher != null) {
            if (mSwitcher.getVisibility() != visibility) {
                mSwitcher.setVisibility(visibility);
            }
        }
    }


    /**
     * Needs a position in mTimeView's tag, else does nothing. Arms the 30 s
     * HANDLE_CONNECT_MOVETIME timeout, which NOTIFY_RESOLUTION or a msgId 28 reply cancels, then
     * connects to the peer and seeks to the tag time.
     */
    private void makeCall() {
        if ((((PlayBackActivity) getActivity()).mTimeView.getTag() == null)) {
            return;
        }
        mHandler.removeMessages(HANDLE_CONNECT_MOVETIME);
        overTimeHandler();

        PlayUtils.getInstance().connectToPeer(mData.cid, true, mData.os);
        long cTime = Long.parseLong(((PlayBackActivity) getActivity()).mTimeView.getTag().toString());
        play(cTime);
        isMineMsg = true;
    }

    private void overTimeHandler() {
        mHandler.sendEmptyMessageDelayed(HANDLE_CONNECT_MOVETIME, 30000);
    }

    /**
     * Turns the portrait timeline offset l into a time of day: v is 3600 divided by the converted
     * minute distance, the tag's date is reduced to local midnight and v times l is added. With v
     * = 30 and l = 100 the new tag is midnight plus 3000 s; offsets above 86340 s are clamped to
     * 86399, the day's last second.
     */
    @Override
    public void onScrollChanged(int l) {
        try {
            float v = (3600f / (DensityUtil.dp2xp(((PlayBackActivity) getActivity()).mProgressLayout.getMinuteDis())));
            if ((((PlayBackActivity) getActivity()).mTimeView.getTag() == null)) {
                return;
            }
            String tag = mSimpleDateFormat.format(Long.parseLong(((PlayBackActivity) getActivity()).mTimeView.getTag().toString()) * 1000);
            long tagdate = mSimpleDateFormat.parse(tag).getTime() / 1000;

            int timeInterval = ((int) (v * l));
            if (timeInterval > 86340) {
                timeInterval = 23 * 3600 + 59 * 60 + 59;
            }
            long cTime = tagdate + timeInterval;

            ((PlayBackActivity) getActivity()).mTimeView.setText(mShowDateFormat.format(cTime * 1000));
            horizontalTimeView.setText(((PlayBackActivity) getActivity()).mTimeView.getText());
            ((PlayBackActivity) getActivity()).mTimeView.setTag(cTime);


        } catch (ParseException e) {
            DswLog.ex(e.toString());
        }
    }

    @Override
    public void handleMsg(int type, Object data) {
        super.handleMsg(type, data);
        switch (CallMessageCallBack.MSG_TO_UI.values()[type]) {
            // Every server failure ends in disconnect(0), which shows the retry view and forgets
            // the loaded history.
            case CONNECT_SERVER_FAILED:
            case RESOLVE_SERVER_FAILED:
            case SERVER_DISCONNECTED:
                if (isanswer || !isFirst) {
                    if (!isFirst)
                        isFirst = true;
                    setCanNotPlay(0);
                }

                disconnect(0);
                isPause = true;
                break;
            case RECV_DISCONN:
                disconnect(0);
                // The payload is the error code as text.
                int errorType = StringUtils.toInt(new String((byte[]) data));
                // Code 14 shows a dialog that closes the screen, 100 shows the offline line, and
                // any other code the retry view.
                switch (errorType) {
                    case 14: {
                        onConnectError("ERROR_SDCARD_CLEAR", R.string.Clear_SDCARD_tips6, true);
                        break;
                    }

                    case 100: {
                        setCanNotPlay(1);
                        break;
                    }

                    case 101:
                    case 102:
                    case 103:
                    default: {
                        setCanNotPlay(0);
                        break;
                    }

                }

                // Forces the stopped state, disables the small play button with its disabled icon
                // and cancels both the connection and list timeouts.
                if (!isPause) {
                    isPause = !isPause;
                }
                mPlayView.setEnabled(false);
                mPlayView.setImageResource(R.drawable.previewpage_icon_play_dis);
                setSwitcherVisibility(View.GONE);
                mHandler.removeMessages(2);
                mHandler.removeMessages(3);
                break;
            case NOTIFY_RESOLUTION:
                // Device answer, handled only for a call this fragment placed and while its
                // activity is on top: cancels the connect timeout, marks the call answered, hides
                // the controls at once, takes voice-call audio focus and starts rendering. The
                // payload is the resolution text parsed by setReslution(String).
                if (isMineMsg && AppManager.getAppManager().isActivityTop(getActivity().getLocalClassName())) {
                    mHandler.removeMessages(HANDLE_CONNECT_MOVETIME);
                    isanswer = true;
                    mHandler.removeMessages(HANDLE_PALYBTN_OVERTIME);
                    mHandler.sendEmptyMessage(HANDLE_PALYBTN_OVERTIME);
                    if (isHeadsetOn) {
                        audioManager.setSpeakerphoneOn(false);
                    }
                    audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
                    // Except for os 4, playback audio is enabled on the phone speaker with the
                    // microphone off, and the same setting is sent to the device.
                    if (mData.os != 4) {
                        JniPlay.EnableSpeaker(true);
                        JniPlay.EnableMike(false);
                        MsgAudioControl msgAudioControl = new MsgAudioControl(mData.cid, true, false);
                        JniPlay.SendBytes(msgAudioControl.toBytes());
                    }

                    setReslution(new String((byte[]) data));
                    mCacheView.setVisibility(View.GONE);
                    PlayUtils.getInstance().startRender(mData.cid + TAG, videoView);
                    playerStart();
                }
                break;
            case NOTIFY_RTCP:
                // Ignored while the timeline is being dragged or before this fragment's call is
                // answered.
                if (isScroll || !isMineMsg || !isanswer) {
                    return;
                }

                if (!StringUtils.isEmptyOrNull(data.toString())) {
                    String strData = new String((byte[]) data);
                    
                    // The payload holds fields separated by "x": the first is the frame rate and
                    // the last the current playback second.
                    String[] split = strData.split("x");
                    String time = split[split.length - 1];
                    int frameRate = StringUtils.toInt(split[0]);
                    // 与拖动时刻相比允许的时间戳偏差（秒）
                    long REPEAT_TIME = 1;
                    // After a drag, a report is accepted only when its time is upTime + 1 or
                    // upTime + 2; up to two other reports are discarded, and the next one is then
                    // accepted anyway. With upTime 100, a report of 105 is skipped and counted
                    // while 101 is accepted and resets both fields. A time of 0 never moves the
                    // timelines.
                    if ((upTime != 0 && upTime + REPEAT_TIME != Long.parseLong(time)) && (upTime + (REPEAT_TIME + 1) != Long.parseLong(time)) && countTime < 2) {
                        countTime++;
                    } else {
                        upTime = 0;
                        countTime = 0;
                        if (!"0".equals(time)) {
                            String strFormat = mShowDateFormat.format(new Date(Long.parseLong(time) * 1000));
                            String dataFormat = mSimpleDateFormat.format(new Date(Long.parseLong(time) * 1000));
                            // An accepted time checks the matching day button, scrolls both
                            // timelines and updates the tag; for panoramic views the mount mode
                            // follows the mode stored for that time, 1 giving wall and anything
                            // else top.
                            if (mDaysRadioGroup.getChildCount() > 0) {
                                for (int i = 0; i < mDaysRadioGroup.getChildCount(); i++) {
                                    RadioButton radioButton = (RadioButton) mDaysRadioGroup.getChildAt(i);
                                    if (radioButton.getText().toString().equals(dataFormat)) {
                                        if (!radioButton.isChecked()) {
                                            radioButton.setChecked(true);
                                        }
                                        break;
                                    }
                                }
                            }
                            ((PlayBackActivity) getActivity()).mProgressView.scrollTo((int) TimeUtils.getMaginLeft(StringUtils.toLong(time), ((PlayBackActivity) getActivity()).mProgressLayout.getMinuteDis()), 0);
                            landHistoryView.scrollToPosition(Long.valueOf(time) * 1000, true);
                            ((PlayBackActivity) getActivity()).mTimeView.setText(strFormat);
                            horizontalTimeView.setText(((PlayBackActivity) getActivity()).mTimeView.getText());
                            ((PlayBackActivity) getActivity()).mTimeView.setTag(Long.parseLong(time));

                            if (videoView != null && factory.getViewType() != 0) {
                                int mode = HistoryVideoContainer.getInstance().getModeByTime(Long.parseLong(time));
                                DswLog.d("mode: " + mode);
                                factory.setMountMode(mode == 1 ? VideoViewFactory.MountMode.WALL : VideoViewFactory.MountMode.TOP);
                            }
                        }
                    }

                    // Keeps a window of the last ten frame rates; when at most one of them is
                    // non-zero the retry view is shown and the window restarts, otherwise any open
                    // error dialog is closed.
                    if (speedList == null)
                        speedList = new ArrayList<>();
                    Log.d("tiana", "frameRate==0 :" + frameRate);
                    speedList.add(frameRate);
                    if (speedList.size() == 11) {
                        speedList.remove(0);
                        int size = getValidSize();
                        if (size <= 1) {
                            DswLog.i("历史录像一直没速度，重连");
                            setCanNotPlay(0);
                            speedList.clear();
                        } else {
                            dismissDialog();
                        }
                    }

                }
                break;
            case MSGPACK_MESSAGE:
                try {
                    handleJsonMsg((MsgpackMsg.MsgHeader) data);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    private void dismissDialog() {
        if (null != notifyDlg && notifyDlg.isShowing()) {
            notifyDlg.dismiss();
        }
    }

    /**
     * Counts non-zero rates; a window that does not hold exactly ten entries counts as 10, so it
     * never triggers the stall case.
     */
    private int getValidSize() {
        if (speedList == null || speedList.size() != 10) {
            return 10;
        }
        int i = 0;
        for (int m = 0; m < 10; m++) {

            if (speedList.get(m) != 0) {
                i++;
            }
        }
        return i;
    }

    /**
     * Parses the resolution like initResolution and sizes the container: screen width by 280 dp in
     * portrait, full parent in landscape, and a height of screenWidth for panoramic views, which
     * also get the top mount mode and the first-frame event turned off.
     */
    private void setReslution(String fps) {
        if (!StringUtils.isEmptyOrNull(fps)) {
            String[] resolutionArray = null;
            if (fps.contains(",")) {
                String[] resolutionSplit = fps.split(",");
                String resolution = resolutionSplit[1];
                resolutionArray = resolution.split("x");
            } else {
                resolutionArray = fps.split("x");
            }
            devWidth = StringUtils.toInt(resolutionArray[0]);
            devHeight = StringUtils.toInt(resolutionArray[1]);
            ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
            params.width = screenWidth;
            params.height = DensityUtil.dip2px(context, 280);
            if (isLand) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            // 全景设备设置为正方形
            if (factory.getViewType() != 0) {
                params.height = screenWidth;
                factory.detectOrientationChange();
                factory.setMountMode(VideoViewFactory.MountMode.TOP);
                if (videoView instanceof CommonPanoramicView) {
                    ((CommonPanoramicView) videoView).enableFirstFrameEvent(false);
                }
            }
            videoContainer.setLayoutParams(params);

        }
    }

    /**
     * Routes msgpack messages by msgId; each branch casts head to the class for that id, so a
     * message with that id has to be of that type.
     */
    public void handleJsonMsg(MsgpackMsg.MsgHeader head) throws IOException {
        /*设备离线*/
        if (head.msgId == 1065) {
            MsgSyncCidOffline mOffline = (MsgSyncCidOffline) head;
            // Only this device's offline notice cancels the timers and shows retry.
            if (mOffline.cid.equals(mData.cid)) {
                mHandler.removeMessages(HANDLE_CONNECT_MOVETIME);
                mHandler.removeMessages(HANDLE_GETLIST_MOVETIME);
                setCanNotPlay(0);
                if (!isPause) {
                    isPause = !isPause;
                }
            }
            // 推送的sdcard 变化
        } else if (head.msgId == 1066) {
            MsgPush mPush = (MsgPush) head;
            int sdcardState = mPush.push_type;
            // Push types 7 and 13 update the stored SD card state, 7 to 0 and 13 to 1; type 7 also
            // shows an error dialog that closes the screen and disconnects.
            if (sdcardState == 7 || sdcardState == 13) {
                if (null != mData && mData.cid.equals(mPush.cid)) {
                    mData.sdcard = (sdcardState == 7 ? 0 : 1);
                    mData.err = mPush.err;
                    // disconnect
                    if (sdcardState == 7) {
                        onConnectError("CLIENT_PUSH", R.string.SD_ERR_1, true);
                        disconnect(0);
                        isPause = true;
                    }
                }
            }
            // 某个设备 历史记录 time list
        } else if (head.msgId == 15) {
            mHandler.removeMessages(HANDLE_GETLIST_MOVETIME);
            if (head instanceof MsgHistoryListBaseRsp) {
                dealJson((MsgHistoryListBaseRsp) head);
            }
            // 历史录像位图
        } else if (head.msgId == 28) {
            mHandler.removeMessages(HANDLE_CONNECT_MOVETIME);
            HistoryBitRsp rsp = (HistoryBitRsp) head;
            Log.d("rsp", "rsp:" + rsp);
            // 全部拉取一次的拼接
            if (rsp.way == 0) {
                mHandler.removeMessages(HANDLE_HISTORYVIDEO_LIST);
                mHandler.removeMessages(HANDLE_GETLIST_MOVETIME);

                // 拼接耗时，放到子线程
                ThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mData.os == 17) {
                            PuzzleHistory.parseBit_OS172(rsp);
                        } else {
                            PuzzleHistory.parseBit(rsp);
                        }
                        mHandler.sendEmptyMessage(HANDLE_HISTORYVIDEO_LIST);
                    }
                });
                // 全部按照日期查询
            } else if (rsp.way == 1) {
                Set dateList = null;
                if (rsp.dataMap != null) {
                    dateList = rsp.dataMap.keySet();
                }
                if (dateList != null && dateList.size() > 0) {
                    HistoryVideoContainer.getInstance().setDateList(new ArrayList<>(new HashSet(dateList)));
                }
                queryListInDate();
            }
        } else if (head.msgId == 13) {
            MsgHistoryInfo msgStore = (MsgHistoryInfo) head;
            isPause = false;
            int errorCode = msgStore.err;
            Log.e("YUN", "RESP TIME:" + msgStore.time + "error:" + errorCode);
            if (errorCode == HISTORY_READ_FILE_OK) {
                isScroll = false;
                if (isanswer) {
                    setSwitcherVisibility(View.GONE);
                    startRemoteVideo();
                }

            } else if (errorCode == HISTORY_READ_FILE_ERROR) {
                onConnectError("HISTORY_READ_FILE_ERROR", R.string.FILE_ERR, false);
                disconnect(0);
                isPause = true;
            } else if (errorCode == HISTORY_READ_FILE_ALL) {
                onConnectError("HISTORY_READ_FILE_ALL", R.string.FILE_FINISHED, false);
                histroryPlayOver();
                isPause = true;
            } else if (errorCode == HISTORY_SDCARD_ERR) {
                onConnectError("HISTORY_SDCARD_ERR", R.string.SD_ERR_1, true);
                disconnect(0);
                isPause = true;
            }
            /*多端同时在线的提示*/
        } else if (1009 == head.msgId) {
            MsgSyncLogout msg = (MsgSyncLogout) head;
            if (msg.trigger_id == 1010 || msg.trigger_id == 1007) {
                MyApp.showForceNotifyDialog(context, getString(R.string.PWD_CHANGED));
            } else {
                MyApp.showForceNotifyDialog(context, getString(R.string.RET_ESESSION_NOT_EXIST));
            }
        } else if (20007 == head.msgId) {
            //回传的下载地址信息
            MsgpackMsg.MsgForwardDataAck msgForwardDataReq = (MsgpackMsg.MsgForwardDataAck) head;
            if (msgForwardDataReq.type == 23) {
                String url = MsgPackUtils.unpackStr(msgForwardDataReq.data);
                if (mProgressDialog.isShow()) {
                    mProgressDialog.dismissDialog();
                }
                showDownloadDialog(url);
            }
        }
    }

    /**
     * 停止播放
     */
    private void histroryPlayOver() {
        setCanNotPlay(3);
        PlayUtils.getInstance().disconnect(mData.cid);
        isanswer = false;
        hasLoadHistoryData = false;
        if (mCacheView.getVisibility() == View.GONE) {
            mCacheView.setVisibility(View.VISIBLE);
        }
        audioManager.abandonAudioFocus(afChangeListener);
        PlayUtils.getInstance().stopRender(mData.cid + TAG);
    }

    /**
     * Copies the stored dates into tmList, reverses them and requests their bitmaps; an empty list
     * posts HANDLE_HISTORYVIDEO_LIST at once so the empty state is shown.
     */
    private void queryListInDate() {

        ArrayList dateList = HistoryVideoContainer.getInstance().getDateList();

        int size = (ListUtil.getSize(dateList));
        if (size == 0) {
            mHandler.sendEmptyMessage(HANDLE_HISTORYVIDEO_LIST);
            return;
        }

        tmList = new ArrayList<Integer>(dateList);

        Collections.reverse(tmList);

        for (int time : tmList) {
            DswLog.i(" 查询到天: " + TimeUtils.getTestTime(time * 1000L));
        }

        getAllHistoryVideo(size);
    }

    // 获取历史录像列表 dateList-->mConcurrentMap 主数据结构
    private void dealJson(final MsgHistoryListBaseRsp mMsgHistoryListRsp) {
        if (StringUtils.isEmptyOrNull(mMsgHistoryListRsp.toString())) {
            onConnectError("dealJson", R.string.FILE_ERR, true);
            disconnect(0);
            isPause = true;
            return;
        }
        if (mMsgHistoryListRsp == null) {
            return;
        }
        if (ListUtil.isEmpty(mMsgHistoryListRsp.dateList)) {
            return;
        }

        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // 根据日期, 将每天的timeList 存放到数据结构中
                HistoryVideoContainer.getInstance().parseListToDateList(mMsgHistoryListRsp.dateList);
                mHandler.removeMessages(HANDLE_HISTORYVIDEO_LIST);
                mHandler.sendEmptyMessageDelayed(HANDLE_HISTORYVIDEO_LIST, 1500);
            }
        });
    }

    /**
     * Restarts rendering into videoView, only when the call is answered.
     */
    private void startRemoteVideo() {
        if (!isanswer) {
            return;
        }
        if (mSwitcher.getVisibility() == View.GONE) {
            mSwitcher.setVisibility(View.GONE);
        }
        if (videoView != null) {
            PlayUtils.getInstance().startRender(mData.cid + TAG, videoView);
        }
    }

    /**
     * Reuses one dialog and does nothing while it is open; its positive button records an event,
     * copies url to the clipboard and confirms with a toast.
     */
    private void showDownloadDialog(String url) {
        if (null == this.dialog) {
            this.dialog = new NotifyDialog(context);
        }
        if (this.dialog.isShowing()) return;
        this.dialog.setButtonText(R.string.copy, R.string.CANCEL);
        this.dialog.show(R.string.OUTDOOR_DOWNLOAD_LINK, v -> {
            MtaManager.trackCustomEvent(context, "lan_downloadClicked", "osType", mData.os + "");
            copy(url, context);
            dialog.dismiss();
            ToastUtil.showSuccessToast(context, getString(R.string.copy_success));
        }, null);
    }

    /**
     * 面板复制功能
     */
    public void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData lable = ClipData.newPlainText("label", content);
        cmb.setPrimaryClip(lable);
    }

    /**
     * isGone true shows the large play button and hides the bottom bar; false does the opposite.
     */
    private void changePlayView(boolean isGone) {
        mPlayViewOther.setVisibility(isGone ? View.VISIBLE : View.GONE);
        rlPortraitBottom.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the switcher's loading child and hides the retry, play and bottom views while a query
     * or call is pending.
     */
    private void setLoadingView() {
        llTryAgain.setVisibility(View.GONE);
        mSwitcher.setVisibility(View.VISIBLE);
        mSwitcher.setDisplayedChild(1);
        mPlayViewOther.setVisibility(View.GONE);
        rlPortraitBottom.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_zoom, R.id.back_iv, R.id.confirm, R.id.btn_play, R.id.load_fails_tv, R.id.remoteView, R.id.btn_play_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_zoom:
            case R.id.back_iv:
                onBackPressed();
                break;
            case R.id.btn_play_new://人为点击播放查询
            case R.id.btn_play: {
                // The large play button swaps straight to the bottom bar, while the small one
                // shows the loading view first.
                if (view.getId() == R.id.btn_play_new) {
                    changePlayView(true);
                } else {
                    setLoadingView();
                }
                playBtnClick();
                break;
            }

            // 重试
            case R.id.load_fails_tv: {
                setLoadingView();
                initQueryTime();
                break;
            }
            // Builds "yyyy-MM-dd HH:mm" from the three wheels, taking the first ten characters of
            // the date item and the first two of the hour and minute items, so hour item "07" plus
            // its unit gives "07". The parsed time becomes the tag, the text and the timeline
            // position, the day button is checked and callBack told; a seek is sent only while a
            // call is answered.
            case R.id.confirm: {
                if (mTimeDialog == null)
                    return;
                if (mDatePicker == null || mHourPicker == null || mMinutePicker == null)
                    return;

                String hour = mHourAdapter.getItemText(mHourPicker.getCurrentItem()).toString();
                hour = hour.substring(0, 2);
                String minute = mMinuteAdapter.getItemText(mMinutePicker.getCurrentItem()).toString();
                minute = minute.substring(0, 2);
                String date = mDataAdapter.getItemText(mDatePicker.getCurrentItem()).toString();
                date = date.substring(0, 10);
                date = date + " " + hour + ":" + minute;
                try {
                    Date resultTime = mDateFormat.parse(date);
                    ((PlayBackActivity) getActivity()).mTimeView.setTag(resultTime.getTime() / 1000);
                    ((PlayBackActivity) getActivity()).mTimeView.setText(mShowDateFormat.format(resultTime.getTime()));
                    horizontalTimeView.setText(((PlayBackActivity) getActivity()).mTimeView.getText());
                    ((PlayBackActivity) getActivity()).mProgressView.scrollTo((int) TimeUtils.getMaginLeft(resultTime.getTime() / 1000, ((PlayBackActivity) getActivity()).mProgressLayout.getMinuteDis()), 0);
                    // 修改滚动条上的日期
                    if (mDaysRadioGroup.getChildCount() > 0) {
                        String datetime = mSimpleDateFormat.format(resultTime);
                        for (int i = 0; i < mDaysRadioGroup.getChildCount(); i++) {
                            RadioButton radioButton = (RadioButton) mDaysRadioGroup.getChildAt(i);
                            if (radioButton.getText().toString().equals(datetime)) {
                                if (!radioButton.isChecked()) {
                                    radioButton.setChecked(true);
                                }
                                break;
                            }
                        }
                        if (callBack != null) {
                            callBack.dateCallBack(datetime);
                        }
                    }
                    if (isanswer) {
                        play(resultTime.getTime() / 1000);
                    }
                } catch (ParseException e) {
                    DswLog.ex(e.toString());
                }
                // The picked time holds off RTCP updates until the msgId 13 reply arrives, and
                // rendering stops meanwhile.
                isScroll = true;
                stopRemoteVideo();
                mTimeDialog.dismiss();
                if (isanswer) {
                    setPlayButtonIcons(false);
                }
                break;
            }
            // Tap on the video: if the overlay is hidden it shows the play child, slides the bar
            // in and schedules the auto-hide after 3 s; if it is visible during an answered call
            // it is hidden.
            case R.id.remoteView: {
                mHandler.removeMessages(HANDLE_HIDE_HORIZONTAL_TOOLBAR);
                mHandler.removeMessages(HANDLE_PALYBTN_OVERTIME);
                mHandler.removeMessages(HANDLE_SHOW_PLAY);
                if (mSwitcher.getVisibility() == View.GONE) {
                    mSwitcher.setVisibility(View.VISIBLE);
                    mSwitcher.setDisplayedChild(0);
                    mHandler.sendEmptyMessage(HANDLE_SHOW_PLAY);
                    mHandler.sendEmptyMessageDelayed(HANDLE_PALYBTN_OVERTIME, 3000);
                } else if (mSwitcher.getVisibility() == View.VISIBLE && isanswer) {
                    mSwitcher.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * While answered, shows the loading child and stops rendering; otherwise does nothing.
     */
    private void stopRemoteVideo() {
        if (!isanswer) {
            return;
        }
        if (mSwitcher.getVisibility() == View.GONE) {
            mSwitcher.setVisibility(View.VISIBLE);
            mSwitcher.setDisplayedChild(1);
        }
        PlayUtils.getInstance().stopRender(mData.cid + TAG);
    }

    /**
     * Rebuilds one radio button per sorted date, with the index as view id and the date as tag.
     * With initTime it looks for that day, warning first when no segment lies near that time;
     * otherwise, or when no button matches, the last button is checked. Checking a button fires
     * onCheckedChanged, which loads that day.
     */
    private void initDaysChooser() {
        RadioButton selectRadioButton = null;
        if (mDaysRadioGroup.getChildCount() > 0) {
            mDaysRadioGroup.removeAllViews();
        }

        if (HistoryVideoContainer.getInstance().isEmpty()) {
            return;
        }

        ArrayList<String> dateList = HistoryVideoContainer.getInstance().getSortedDateList();
        int sizes = ListUtil.getSize(dateList);
        for (int i = 0; i < sizes; i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.history_video_radiobutton_item, null);
            view.setId(i);
            String date = dateList.get(i);
            view.setTag(date);
            RadioButton radioButton = (RadioButton) view;
            radioButton.setText(date);
            view.setPadding(15, 0, 15, 0);
            radioButton.setOnCheckedChangeListener(this);
            mDaysRadioGroup.addView(view, i);

        }
        if (mDaysRadioGroup.getChildCount() > 0) {
            if (initTime != 0) {
                if (!isExistHistoryByTime(initTime)) {
                    onConnectError("initTime != 0", R.string.RECORD_NO_FIND, false);
                }
                String dateTime = mSimpleDateFormat.format(new Date(initTime * 1000));
                DswLog.i("要查看的录像时间点日期为: " + dateTime);
                for (int i = 0; i < mDaysRadioGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) mDaysRadioGroup.getChildAt(i);
                    if (radioButton.getText().toString().equals(dateTime)) {
                        selectRadioButton = radioButton;
                        break;
                    }
                }
            } else {
                selectRadioButton = (RadioButton) mDaysRadioGroup.getChildAt(mDaysRadioGroup.getChildCount() - 1);
            }
            if (selectRadioButton != null && !selectRadioButton.isChecked()) {
                selectRadioButton.setChecked(true);
            } else if (mDaysRadioGroup.getChildCount() > 0) {
                RadioButton radioButton = (RadioButton) mDaysRadioGroup.getChildAt(mDaysRadioGroup
                        .getChildCount() - 1);
                radioButton.setChecked(true);
            }
        }
    }

    /**
     * 判断该时间点（前后各放宽60秒）是否有历史录像
     */
    private boolean isExistHistoryByTime(long time) {
        if (HistoryVideoContainer.getInstance().isEmpty()) {
            DswLog.i("历史录像列表为空....");
            return false;
        }
        // time --> date
        String date = mSimpleDateFormat.format(new Date(time * 1000));
        ArrayList<MsgTimeData> list = HistoryVideoContainer.getInstance().getDateList(date);
        if (ListUtil.isEmpty(list)) {
            DswLog.i("not found target: " + time);
            return false;
        }
        int sizes = ListUtil.getSize(list);
        for (int i = 0; i < sizes; i++) {
            MsgTimeData data = list.get(i);
            if (time >= (data.begin - 60) && time <= (data.begin + data.duration + 60)) {
                DswLog.i("found video:  " + data.toString());
                return true;
            }
        }
        DswLog.i("not found target: " + time);
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            String date = (String) v.getTag();
            DswLog.d("切换日期？" + date);
            List<MsgTimeData> timeDatas = HistoryVideoContainer.getInstance().getDateList(date);
            ((PlayBackActivity) getActivity()).setHistotyDays(timeDatas);
            // CloudVideo
            ArrayList<CloudVideo> clouds = HistoryVideoContainer.getInstance().getDateListTransforCloudvideo(date);
            list.clear();
            list.addAll(clouds);
            adapter.notifyDataSetChanged();
            landHistoryView.requestLayout(); //需要requestLayout 才可以更新视图
            // 第一次进入 直接去查询录像
            if (initTime != 0 && isExistHistoryByTime(initTime)) {
                ((PlayBackActivity) getActivity()).mTimeView.setTag(initTime);
                ((PlayBackActivity) getActivity()).mProgressView.scrollTo((int) TimeUtils.getMaginLeft(initTime, ((PlayBackActivity) getActivity()).mProgressLayout.getMinuteDis()), 0);
                ((PlayBackActivity) getActivity()).mTimeView.setText(mShowDateFormat.format(new Date(initTime * 1000)));
                horizontalTimeView.setText(((PlayBackActivity) getActivity()).mTimeView.getText());
                landHistoryView.scrollToPosition(initTime * 1000, true);
                initTime = 0;
                return;
            } else {
                initTime = 0;
            }
            if (timeDatas.size() > 0) {
                long time = timeDatas.get(0).begin;
                ((PlayBackActivity) getActivity()).mTimeView.setTag(time);
                ((PlayBackActivity) getActivity()).mProgressView.scrollTo((int) TimeUtils.getMaginLeft(time, ((PlayBackActivity) getActivity()).mProgressLayout.getMinuteDis()), 0);
                ((PlayBackActivity) getActivity()).mTimeView.setText(mShowDateFormat.format(new Date(time * 1000)));
                horizontalTimeView.setText(((PlayBackActivity) getActivity()).mTimeView.getText());
                landHistoryView.scrollToPosition(time * 1000, true);
            }
        }
    }

    /**
     * Stop called from outside: cancels the connect timeout, shows the landscape toolbars and the
     * big play button, disconnects and resets to stopped. The null checks allow calling before the
     * views exist.
     */
    public void stopPlay() {
        mHandler.removeMessages(2);
        if (isLand) {
            mHandler.removeMessages(HANDLE_HIDE_HORIZONTAL_TOOLBAR);
            mHandler.sendEmptyMessage(HANDLE_SHOW_HORIZONTAL_TOOLBAR);
        }
        if (mSwitcher != null) {
            mSwitcher.setVisibility(View.GONE);
        }
        if (mPlayViewOther != null) {
            mPlayViewOther.setVisibility(View.VISIBLE);
        }
        if (mData != null && !TextUtils.isEmpty(mData.cid)) {
            PlayUtils.getInstance().disconnect(mData.cid);
        }
        if (factory != null && factory.getView() != null) {
            factory.getView().setEnabled(false);
        }
        isanswer = false;
        isPause = true;
    }

    /**
     * Stores the callback for the confirm button and opens the picker only when history is loaded.
     */
    public void changeDate(HistoryFragment.CallBack callBack) {
        this.callBack = callBack;
        if (!HistoryVideoContainer.getInstance().isEmpty()) {
            pickupTime();
        }
    }

    /**
     * Builds the dialog once and keeps it; the date adapter is filled at that time, so later opens
     * list the dates known on first open. Each open preselects the wheels from the tag and then
     * sets the window to full width.
     */
    void pickupTime() {
        try {
            if (null == mTimeDialog) {
                mTimeDialog = new Dialog(context, R.style.func_custom_dialog);
                View contentView = View.inflate(context, R.layout.dialog_historyvideo_time, null);
                TextView Cancle = contentView.findViewById(R.id.cancle);
                mDatePicker = contentView.findViewById(R.id.data);
                mDatePicker.addChangingListener(new OnWheelChangedListener() {
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        if (mDataAdapter != null) {
                            mDataAdapter.setCurrent(newValue);
                            mDataAdapter.notifyDataSetChanged();
                        }
                    }
                });
                mHourPicker = contentView.findViewById(R.id.hour);
                mHourPicker.addChangingListener(new OnWheelChangedListener() {
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        if (mHourAdapter != null) {
                            mHourAdapter.setCurrent(newValue);
                            mHourAdapter.notifyDataSetChanged();
                        }
                    }
                });
                mMinutePicker = contentView.findViewById(R.id.minute);
                mMinutePicker.addChangingListener(new OnWheelChangedListener() {
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        if (mMinuteAdapter != null) {
                            mMinuteAdapter.setCurrent(newValue);
                            mMinuteAdapter.notifyDataSetChanged();
                        }
                    }
                });
                Cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTimeDialog.dismiss();
                    }
                });
                contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routes confirm through onClick so the dialog and the fragment share one
                        // code path.
                        HistoryFragment.this.onClick(view);
                    }
                });
                mTimeDialog.setContentView(contentView);
                mTimeDialog.setOwnerActivity(getActivity());
                mTimeDialog.setCanceledOnTouchOutside(true);
                setDateAdapter(context, mDatePicker);
                setHourAdapter(context, mHourPicker);
                setMinuteAdapter(context, mMinutePicker);
            }
            setCurrentValue();
            mTimeDialog.show();
            WindowManager.LayoutParams p = mTimeDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;//宽度设置为屏幕宽度
            mTimeDialog.getWindow().setAttributes(p);
        } catch (Exception e) {
            DswLog.ex(e.toString());
        }


    }


    /**
     * Preselects the wheels from the tag: the date item starting with the tag's yyyy-MM-dd, and
     * the hour and minute items whose first two characters match. The tag has to be set.
     */
    private void setCurrentValue() {
        if (mDataAdapter != null) {
            String date = mSimpleDateFormat.format(new Date(Long.parseLong(((PlayBackActivity) getActivity()).mTimeView.getTag().toString()) * 1000));
            for (int i = 0; i < mDataAdapter.getItemsCount(); i++) {
                if (mDataAdapter.getItemText(i).toString().startsWith(date)) {
                    mDatePicker.setCurrentItem(i);
                    break;
                }
            }
        }

        if (mHourAdapter != null && mMinuteAdapter != null) {
            //设置时和分
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.UK);
            String hourAndMinute = sdf.format(new Date(Long.parseLong(((PlayBackActivity) getActivity()).mTimeView.getTag().toString()) * 1000));
            String[] arr = hourAndMinute.split(":");
            for (int i = 0; i < mHourAdapter.getItemsCount(); i++) {
                if (mHourAdapter.getItemText(i).toString().substring(0, 2).equals(arr[0])) {
                    mHourPicker.setCurrentItem(i);
                    break;
                }
            }
            for (int i = 0; i < mMinuteAdapter.getItemsCount(); i++) {
                if (mMinuteAdapter.getItemText(i).toString().substring(0, 2).equals(arr[1])) {
                    mMinutePicker.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    /**
     * Each date item is the date followed by the weekday name taken from R.array.xingqi, so its
     * first ten characters remain the date.
     */
    private void setDateAdapter(Context context, WheelView dateView) {
        try {
            String[] mDateString;
            ArrayList<String> dateList = HistoryVideoContainer.getInstance().getSortedDateList();
            mDateString = dateList.toArray(new String[dateList.size()]);
            for (int i = 0; i < mDateString.length; i++) {
                Date date = mSimpleDateFormat.parse(mDateString[i]);
                mDateString[i] = mDateString[i] + " " + StringUtils.getWeekOfDate(getResources().getStringArray(R.array.xingqi), date);
            }

            mDataAdapter = new MyWheelViewAdapter(context, mDateString);

            dateView.setViewAdapter(mDataAdapter);
        } catch (ParseException e) {
            DswLog.ex(e.toString());
        }
    }

    /**
     * Items are two-digit hours 00 to 23 followed by the unit string, so substring(0, 2) recovers
     * the number.
     */
    private void setHourAdapter(Context context, WheelView hourView) {
        String[] hour = new String[24];
        for (int i = 0; i < 24; i++) {
            hour[i] = String.format(Locale.UK, "%02d", i) + getString(R.string.HOUR);
        }
        mHourAdapter = new MyWheelViewAdapter(context, hour);
        hourView.setViewAdapter(mHourAdapter);

    }

    /**
     * Same layout for minutes 00 to 59.
     */
    private void setMinuteAdapter(Context context, WheelView minuteView) {
        String[] minute = new String[60];
        for (int i = 0; i < 60; i++) {
            minute[i] = String.format(Locale.UK, "%02d", i) + getString(R.string.MINUTE);
        }
        mMinuteAdapter = new MyWheelViewAdapter(context, minute);
        minuteView.setViewAdapter(mMinuteAdapter);
    }

    /**
     * 这个接口用来回调完成切换日期的操作
     */
    public interface CallBack {
        void dateCallBack(String finishTime);
    }

    /**
     * True only for an exact step of 86400 s with time1 the later value.
     */
    private boolean isIntervalOneDay(long time1, long time2) {
        long l = time1 - time2;
        return l == 60 * 60 * 24;
    }

    /**
     * 进度条触摸监听，滑动停止后按新的时间播放
     */
    public class ScrollOnTouchListener implements View.OnTouchListener {
        int scrollX;
        /**
         * Runs after the timeline has settled and passes its current scroll offset on.
         */
        private Runnable changeTextSwitcherRunnable = new Runnable() {
            @Override
            public void run() {
                int scrollX = ((PlayBackActivity) getActivity()).mProgressView.getScrollX();
                if (scrollX != ScrollOnTouchListener.this.scrollX) {
                    ScrollOnTouchListener.this.scrollX = scrollX;
                }
                changeTextSwicher(scrollX);

            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isScroll = true;
                    stopRemoteVideo();
                    if (isanswer) {
                        setPlayButtonIcons(false);
                    }

                }
                break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP: {
                    if ((((PlayBackActivity) getActivity()).mTimeView.getTag() == null)) {
                        return false;
                    }
                    // The tag at this moment becomes the reference that NOTIFY_RTCP compares
                    // report times against.
                    upTime = Long.parseLong(((PlayBackActivity) getActivity()).mTimeView.getTag().toString());
                    stopRemoteVideo();
                    scrollX = v.getScrollX();

                    detectScrollX();
                }
                break;
            }
            // Returning false leaves the scrolling itself to the view.
            return false;
        }

        /**
         * Each call cancels the previous post, so only the last movement, 300 ms later, triggers
         * changeTextSwicher.
         */
        public void detectScrollX() {
            Log.d("changeTextSwicher", "changeTextSwicher");
            ((PlayBackActivity) getActivity()).mTimeView.removeCallbacks(changeTextSwitcherRunnable);
            ((PlayBackActivity) getActivity()).mTimeView.postDelayed(changeTextSwitcherRunnable, 300);

        }

        /**
         * Seeks only while a call is answered. The tag itself is updated by onScrollChanged as
         * the view scrolls.
         */
        public void changeTextSwicher(int scrollX) {
            if (isanswer) {
                long cTime = Long.parseLong(((PlayBackActivity) getActivity()).mTimeView.getTag().toString());
                DswLog.d("播放录像？:" + TimeUtils.getTestTime(cTime * 1000));
                landHistoryView.scrollToPosition(cTime * 1000, true);
                play(cTime);
            }

        }

    }

    /***
     * 监听来电器
     */
    private class IncomingPhoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("PhoneReceiver").equals("CALL_STATE_RINGING")) {
                setPlayBtnVisiblty(true);
                JniPlay.DisconnectFromPeer();
                PlayUtils.getInstance().disconnect(mData.cid);
                audioManager.setSpeakerphoneOn(false);
                audioManager.abandonAudioFocus(afChangeListener);
            }
        }

    }
}
