/*
 * Runs the live-view screen for one camera, chosen by the cid extra of the launching intent. It
 * connects to the device, renders the stream into a TextureView made by a VideoViewFactory, and
 * lays out portrait or landscape controls around that view. A play toggle calls connectToPeer;
 * native events then arrive in handleMsg, where a resolution report starts rendering and
 * frame-rate, disconnect and transport events set error styles or schedule retries through the
 * WeakHandler. The flags isPlaying, isLoading, horizontal and hideCtrlState are shared by the
 * orientation, pinch-zoom, talk, rocker, stream-quality and preset features. Observers and device
 * registration are added in onStart and removed in onStop; rendering, receivers and audio focus
 * are released in onDestroy.
 */
package com.talririo.smartcall.activity.video;

import com.hk.garbelix.util.ShotPhotoAnimation;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.hk.garbelix.panorama.CameraParam;
import com.talririo.publicApi.CallMessageCallBack;
import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.publicApi.RobotSyncCallBack;
import com.talririo.smartcall.activity.main.PlayBackActivity;
import com.talririo.smartcall.activity.main.WebPlayerActivity;
import com.talririo.smartcall.activity.message.AlarmMessageFragment;
import com.talririo.smartcall.activity.upgrade.DeviceUpgradeManager;
import com.talririo.smartcall.activity.upgrade.FirmwareUpgradeActivity;
import com.talririo.smartcall.activity.video.addDevice.UpgradeDogActivity;
import com.talririo.smartcall.activity.video.setting.BaseDpPresenter;
import com.talririo.smartcall.activity.video.setting.HiseexDeviceSettingActivity;
import com.talririo.smartcall.activity.video.setting.PerspectiveActivity;
import com.talririo.smartcall.activity.video.setting.PerspectiveSettingDialog;
import com.talririo.smartcall.activity.video.setting.SafeProtectActivity;
import com.talririo.smartcall.activity.video.setting.SetDevVolumeActivity;
import com.talririo.smartcall.activity.video.setting.SettingBottomDialog;
import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.base.RootActivity;
import com.talririo.smartcall.engine.CallbackManager;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.engine.RxUdp;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgAudioControl;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgCidSdcardFormat;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncCidOnline;
import com.talririo.smartcall.entity.msg.MsgSyncLogout;
import com.talririo.smartcall.entity.msg.MsgSyncSdcard;
import com.talririo.smartcall.entity.msg.RegisterFacePush;
import com.talririo.smartcall.entity.msg.req.MsgDevGYROCfgReq;
import com.talririo.smartcall.entity.msg.req.MsgGetPresetListReq;
import com.talririo.smartcall.entity.msg.req.MsgSetPresetReq;
import com.talririo.smartcall.entity.msg.rsp.Details;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MIDClientSetCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSdcardFormatRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgRspRound;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgRspTly;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgSet;
import com.talririo.smartcall.oss.CloudStatus;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.pty.PropertiesLoader;
import com.talririo.smartcall.receiver.HeadsetPlugObserver;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DateFormatUtil;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.HtmlUrlGetter;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.OrientationUtil;
import com.hk.garbelix.util.PathGetter;
import com.talririo.smartcall.utils.PlayUtils;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.CustomControllerView;
import com.talririo.smartcall.widget.HiseexVideoContainer;
import com.talririo.smartcall.widget.ImageViewPageSwitch;
import com.talririo.smartcall.widget.PresetBottomDialog;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.garbelix.widget.player.VideoViewFactory;
import com.google.gson.Gson;
import com.hk.hiseex.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The RuntimePermissions annotation makes PermissionsDispatcher generate
 * HiseexPlayerVideoActivityPermissionsDispatcher, which changeMic and onRequestPermissionsResult
 * call. The implemented interfaces let this one object receive callbacks from the video container,
 * the headset observer, the orientation source, the rocker views and controller, and the UDP
 * mount-mode listener, so all of them read and write the same fields.
 */
@RuntimePermissions
public class HiseexPlayerVideoActivity extends RootActivity implements HiseexVideoContainer.PlayCtrlLinstener,
        HeadsetPlugObserver.OnHeadsetPlugListener, OrientationListener, PlayStateListener,
        RobotSyncCallBack, ClientUDP.IMountModeListener, RockerControllerView.OnEdgeChangeCallback, RockerController.RockerCommandFeedbackCallback, View.OnClickListener
 {
    /**
     * These bound the scale that onTouchEventReflect applies to videoView during a two-finger
     * pinch. A computed ratio below SCALE_MIN is clamped to it, while a ratio at or above
     * SCALE_MAX leaves the current scale unchanged.
     */
    private static final float SCALE_MIN = 1.0f; //最小缩放倍率
    public static final float SCALE_MAX = 8.0f;  //最大缩放倍率
    private static final String TAG = "PlayerVideoActivity";
    ImageViewPageSwitch menuSwitchView;
    TextView volumeMenu;
    @BindView(R.id.container)
    HiseexVideoContainer container;
    @BindView(R.id.iv_zoom)
    ImageView zoomScreen;
    @BindView(R.id.speak_btn)
    CheckBox tbSpeak;
    @BindView(R.id.fullscreen)
    ImageView fullscreen;
    @BindView(R.id.ico_speek)
    ImageView ivSpeek;
    @BindView(R.id.ico_yu)
    ImageView ivYt;
    @BindView(R.id.tv_speek)
    TextView tvSpeek;
    @BindView(R.id.tv_yt)
    TextView tvYt;
    @BindView(R.id.screenshot)
    ImageView saveSnapShot;
    @BindView(R.id.hd)
    SwitchButton hdItem;
    @BindView(R.id.sd)
    SwitchButton sdItem;
    @BindView(R.id.tb_voice)
    SwitchButton tbVoice;
    @BindView(R.id.ico_land_shot)
    ImageView hsaveSnapShot;
    @BindView(R.id.land_sd)
    SwitchButton landSdItem;
    @BindView(R.id.land_hd)
    SwitchButton landHdItem;
    @BindView(R.id.tb_horizontal_mic)
    SwitchButton htbMic;
    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;
    @BindView(R.id.hd_sd)
    ViewFlipper hdsdFliper;
    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;
    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.msg_container)
    FrameLayout contentContainer;
    @BindView(R.id.oss_container)
    LinearLayout ossContainer;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.ico_remind)
    ImageView icoRedDot;
    @BindView(R.id.ico_land_oss)
    ImageView landMenuOss;
    @BindView(R.id.test_rock)
    TextView rockTest;
    @BindView(R.id.ico_land_flash)
    SwitchButton landMenuFlash;
    @BindView(R.id.ico_history)
    ImageView historyVideo;
    @BindView(R.id.land_ico_history)
    ImageView landHistoryVideo;
    @BindView(R.id.right_ico)
    ImageView rightSettings;
    @BindView(R.id.ico_land_remote_rocker)
    SwitchButton mLandRockerMenu;
    @BindView(R.id.view_yuntai)
    LinearLayout viewStub;
    @BindView(R.id.titlebar)
    RelativeLayout rlTitleContent;
    @BindView(R.id.expired_time)
    TextView ossExpiredTime;
    @BindView(R.id.oss_expired_layer)
    View ossExpiredLayer;
    @BindView(R.id.rocker_controller)
    RockerControllerView mRockerController;
    @BindView(R.id.rocker_controller_land)
    RockerControllerView mLandRockerController;
    @BindView(R.id.horizontal_rocker_panel)
    RelativeLayout mHorizontalRockerPanel;
    @BindView(R.id.rocker_cover)
    View mRockerCover;
    @BindView(R.id.quick_menu_switcher)
    ViewSwitcher mQuickMenuSwitcher;
    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;
    @BindView(R.id.iv_rocket_bg)
    ImageView ivRocketBgLand;
    @BindView(R.id.land_speak_small_btn)
    ImageView tbLandSpeakSmall;
    @BindView(R.id.land_speak_btn)
    CheckBox tbLandSpeak;
    @BindView(R.id.camera_zoom_container)
    LinearLayout mCameraZoomContainer;
    @BindView(R.id.less)
    ImageView mLess;
    @BindView(R.id.plus)
    ImageView mPlus;
    @BindView(R.id.ccv_content)
    public CustomControllerView customControllerView;//竖屏
    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;//横屏
    @BindView(R.id.rocker_reset)
    TextView rockerReset;
    @BindView(R.id.rocker_zoom)
    TextView rockerZoom;
    @BindView(R.id.rocker_collect)
    TextView rockerCollect;
    @BindView(R.id.rocker_focus)
    TextView rockerFocus;

    /**
     * These five constants are Message.what codes for WeakHandler, not delays; the delays are
     * passed separately, usually 3000 ms. setVerticalStyle posts the literal 100, which is the
     * same code as HIDE_CTRL_VIEW_DELAY.
     */
    private static final int HIDE_CTRL_VIEW_DELAY = 100;
    private static final int HANDLE_PIC = 101;
    private static final int HANDLE_SAVE_PIC = 102;
    private static final int HANDLE_SPEARK = 103;
    private static final int HANDLE_RE_PLAY = 105;
    /**
     * True means the controls are hidden. clickVideoView inverts it, the HIDE_CTRL_VIEW_DELAY
     * message sets it back to true, and the orientation methods reset it.
     */
    boolean hideCtrlState = true;
    private String callType;
    private Context ctx;
    /**
     * Starts empty and is filled from the CIDINFO extra in onCreate; the page finishes at once if
     * it stays empty, so later code can rely on a non-empty value.
     */
    String cid = "";
    private WeakHandler handler;
    private boolean horizontal = false;
    private int width;
    private int height;
    private int perspective;
    private AudioManager audioManager;
    private VideoViewFactory factory;
    private HeadsetPlugObserver headsetPlugReceiver;
    private boolean isPlaying = false;//已进入连接状态
    private boolean isPanoramic;
    private boolean mHasHDSd;
    private boolean showUseCase = false;
    private NotifyDialog nofitySdDlg;
    private boolean isLoading = false;
    /**
     * Play-state marker: onPlayerStateChange sets 0 while playing and 1 when stopped, and
     * setExceptionStyle sets 2 after an error.
     */
    private int STOPTAG = 0;
    private MsgCidData dev;

    /**
     * Counts consecutive RTCP reports whose frame-rate field is zero. Any non-zero report resets
     * it, and reaching 10 triggers the SD fallback or a disconnect in handleMsg.
     */
    private int recvZeroFrameRate = 0;
    private PlayStateListener playStateListener;
    private boolean isConnectHeadsetPlug = false;
    private LinearLayout quickMenuLayout;
    private boolean mRockerControllerEnabled = false;
    PresetBottomDialog presetDialog;
    private boolean isCanMove = false;
    private SettingBottomDialog hdsdDialog;
    private List<String> hdsdStr;
    private boolean isMoving = false;//是否移动状态
    /**
     * Gesture state for onTouchEventReflect: point_num counts the fingers down, oldDist is the
     * two-finger spacing when the second finger lands, moveDist is the latest spacing, and
     * downX/downY record where the first finger went down.
     */
    private int point_num = 0;
    private double oldDist = 0;
    private double moveDist = 0;
    private double downX = 0;
    private double downY = 0;
    private static final int TO_SET_DEVICE = 1;
    private static final int TO_SET_PERSPECTIVE = 2;
    /**
     * Options for loading the cached cover picture: RGB_565 uses half the memory of ARGB_8888, the
     * result is kept in the memory cache, and the black drawable is shown when the key is empty or
     * loading fails.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .showImageOnFail(R.drawable.bg_black)
            .showImageForEmptyUri(R.drawable.bg_black)
            .build();
    private NotifyDialog firmwareUpgradeDialog;
    private AlarmMessageFragment mMessageFragment;
    /**
     * 获取音频焦点的OnAudioFocusChangeListener,监听焦点获取情况;焦点属于全局,当应用获取焦点之后,其他
     * 应用则会失去焦点;根据焦点的不同获取可以做出相应的操作(获得焦点后播放音乐，失去焦点后暂停，失去焦点一定的时间后，释放等等）
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only a permanent focus loss gives focus up here; transient losses are ignored, so
            // talk audio keeps its focus request through short interruptions.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                audioManager.abandonAudioFocus(this);
            }
        }
    };
    private TextureView videoView;
    private boolean isCloudOpen = false;

    /**
     * 开始监听 是否连接外设
     */
    @Override
    @RequiresApi(api = 21)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiseex_activity_player);


        // Keeps the screen on while the page is open. Routing the hardware volume keys to
        // STREAM_VOICE_CALL matches the stream that requestAudioFocus asks for.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        ctx = this;

        // Must run before any field annotated with BindView is touched; every bound view is null
        // until then.
        ButterKnife.bind(this);
        cid = getIntent().getStringExtra("CIDINFO");
        baseDpPresenter = new BaseDpPresenter();
        baseDpPresenter.setCid(cid);
        callType = getIntent().getStringExtra("calltype");
        // Without a cid there is no device to look up, so the page closes before any view or
        // player setup runs.
        if (TextUtils.isEmpty(cid)) {
            DswLog.e("PlayerVideoActivity:empty cid will finish page");
            finish();
            return;
        }
        // Looks up the device record in the shared device list. An unknown cid also ends the page
        // here, before the title and the player are set up.
        dev = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        if (dev == null) {
            dev = new MsgCidData();
            finish();
            return;
        }
        ((TextView) findViewById(R.id.titleview)).setText(TextUtils.isEmpty(dev.getFinalAlias()) ? cid : dev.getFinalAlias());
        ((TextView) findViewById(R.id.ico_land_title)).setText(TextUtils.isEmpty(dev.getFinalAlias()) ? cid : dev.getFinalAlias());

        rightSettings.setImageResource(R.drawable.previewpage_icon_setting_n);
        rightSettings.setVisibility(View.VISIBLE);
        rightSettings.setOnClickListener(this);
        volumeMenu = findViewById(R.id.volume_menu);
        volumeMenu.setOnClickListener(this);

        // initPlayView creates factory and videoView and fills hdsdStr, so it must run before
        // queryhdsd reads hdsdStr and before any resolution or snapshot call uses factory.
        initMenuView();
        initPlayView();
        showPerspectiveDialog();
        playStateListener = this;
        container.setOnPlayerListener(this);
        container.setDev(dev);

        // The handler is created only after initPlayView; code that posts messages during setup
        // would see a null handler.
        handler = new WeakHandler(this);
        // Registers the phone-ring local broadcast and the headset observer. Both are released by
        // the false branch of the same method in onDestroy.
        registerOrUnRegisterReceiver(true);
        mRockerPresenter = new RockerController(dev.cid, dev.os);
        mRockerPresenter.setCommandFeedbackCallback(this);
        getCloudStatus();
        showMessageFragment();
        container.setStartPlayListener(v -> {
            setStarPlay();
        });

        // The query answer becomes an index into hdsdStr, so this call depends on initPlayView
        // having built that list.
        queryhdsd();
        customControllerViewLand.changeRes(getResources().getDrawable(R.drawable.select_left_land), getResources().getDrawable(R.drawable.select_top_land), getResources().getDrawable(R.drawable.select_right_land), getResources().getDrawable(R.drawable.select_bottom_land));
        container.showVideoLoadingView();
    }

    /**
     * Reveals the control bar for the current orientation, marks the player as checked and hides
     * the start-play overlay. It runs from onStart and from the container's start-play callback.
     */
    private void setStarPlay() {
        if (horizontal) {
            container.hideLandCtrl(false);
        } else {
            container.hideCtrl(false);
        }
        container.setPlayerChecked(true);
        container.isShowstartPlay(false);
    }

    /**
     * Click handler set in code for the volume menu and the settings icon. The volume page gets
     * only the cid; settings go through toSettings so that its result comes back to
     * onActivityResult.
     */
    @Override
    public void onClick(View v) {
        if (v == volumeMenu) {
            Intent intent = new Intent(this, SetDevVolumeActivity.class);
            intent.putExtra("cid", dev.cid);
            startActivity(intent);
        } else if (v == rightSettings) {
            toSettings();
        }
    }
    /**
     * Opens the playback page with the whole device record and the extra from=1.
     */
    public void playBack() {
        Intent intent = new Intent(this, PlayBackActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("dev", dev);
        startActivity(intent);
    }

    /**
     * The reset, zoom and focus buttons each submit a RockerControl value under data point 578 for
     * this cid. They differ only in the type and val fields they set.
     */
    @OnClick(R.id.rocker_reset)
    public void rockerReset(){
        DP.RockerControl dp = new DP.RockerControl();
        dp.type = 3;
        dp.val = 0;
        baseDpPresenter.submitDp(cid, dp, 578);
    }
    @OnClick(R.id.rocker_zoom)
    public void rockerZoom(){
        DP.RockerControl dp = new DP.RockerControl();
        dp.type = 1;
        dp.val = 10;
        baseDpPresenter.submitDp(cid, dp, 578);
    }
    @OnClick({2131297616, 2131297652})
    public void rockerCollect(){
        JniPlay.SendBytes(new MsgGetPresetListReq(cid).toBytes());
    }
    @OnClick(R.id.rocker_focus)
    public void rockerFocus(){
        DP.RockerControl dp = new DP.RockerControl();
        dp.type = 2;
        dp.val = 0;
        baseDpPresenter.submitDp(cid, dp, 578);

    }

    @OnClick(2131297833)
    public void test(){
        MsgSetPresetReq msgSetPresetReq = new MsgSetPresetReq(cid);
        msgSetPresetReq.name = "新加era4";
        msgSetPresetReq.type = 1;
        msgSetPresetReq.index = 4;
        JniPlay.SendBytes(msgSetPresetReq.toBytes());
    }

    /**
     * 发起回看
     */
    @OnClick({2131297236, 2131297154})
    public void playHistory() {
        playBack();
    }

    /**
     * 静音按钮
     *
     * @param view
     * @param isChecked
     */
    @OnCheckedChanged({R.id.tb_horizontal_voice, R.id.tb_voice})
    public void changeVoice(CompoundButton view, boolean isChecked) {
        DswLog.i("isChecked : " + isChecked);
        tbVoice.setChecked(isChecked, false);
        htbVoice.setChecked(isChecked, false);
        JniPlay.EnableSpeaker(isChecked);
        if (isChecked) {
            audioManager.setSpeakerphoneOn(true);
        }
        JniPlay.SendBytes(new MsgAudioControl(dev.cid, isChecked, ivSpeek.isSelected()).toBytes());
        requestAudioFocus(isChecked);
    }

    @OnClick(2131297621)
    void onCloseRockerPanelClicked() {
        menuSwitchView.setChecked(false);
        mLandRockerMenu.setEnabled(true);
        this.mRockerControllerEnabled = false;
        mQuickMenuSwitcher.setVisibility(View.GONE);
        mHorizontalRockerPanel.setVisibility(View.GONE);
        ivYt.setSelected(false);
        tvYt.setTextColor(ctx.getResources().getColor(R.color.text_grey_4c4c4c));
    }

    @OnCheckedChanged(R.id.ico_land_remote_rocker)
    void showLandRockerControllerView(CompoundButton btn, boolean isChecked) {
        this.mRockerControllerEnabled = isChecked;
        hideCtrlState = isChecked;
        viewStub.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked)
            handler.removeMessages(HIDE_CTRL_VIEW_DELAY);
        else
            handler.sendEmptyMessageDelayed(HIDE_CTRL_VIEW_DELAY, 3000);
        mHorizontalRockerPanel.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    @OnClick(2131296938)
    void onLandCloseRockerPanelClicked() {
        mLandRockerMenu.setChecked(false);
    }

    /**
     * 关闭讲话菜单
     */
    @OnClick(2131297747)
    void onSpeakClose() {
        mQuickMenuSwitcher.setVisibility(View.GONE);
        menuSwitchView.setChecked(false);
        ivSpeek.setSelected(false);
        tbSpeak.setChecked(false);
        container.hideCtrl(false);
        tvSpeek.setTextColor(ctx.getResources().getColor(R.color.text_grey_4c4c4c));
        changeMic(false);
    }

    /**
     * 开始讲话
     */
    @OnClick(2131297237)
    void onStartSpeak() {
        setTextDefault();
        if (ivSpeek.isEnabled()) {
            mQuickMenuSwitcher.setVisibility(View.VISIBLE);
            mQuickMenuSwitcher.setDisplayedChild(0);
            ivSpeek.setSelected(true);
            tvSpeek.setTextColor(ctx.getResources().getColor(R.color.common_blue));
        }
    }

    /**
     * 云台控制菜单
     */
    @OnClick(2131297238)
    public void onClickYt() {
        setTextDefault();
        if (ivYt.isEnabled()) {
            ivYt.setSelected(true);
            tvYt.setTextColor(ctx.getResources().getColor(R.color.common_blue));
            showRockerControllerView();
        }
    }

    /**
     * 关闭横屏讲话
     */
    @OnClick(2131297166)
    void onLandSpeakClose() {
        tbLandSpeak.setChecked(false);
        horizontalSpeakPanel.setVisibility(View.GONE);
    }

    @OnClick({2131297149, 2131296911, 2131296910, 2131297674, 2131297148, 2131297163, 2131298098})
    public void changeHdSd() {
        showHDSDDialog();
    }

    /**
     * 切换画质按钮是否可用
     *
     * @param isEnable
     */

    private void sethdsdEnbale(boolean isEnable) {
        hdItem.setEnabled(isEnable);
        sdItem.setEnabled(isEnable);
    }

    //第一次进来时同步画质
    private void queryhdsd() {
        baseDpPresenter.querySingleDp(cid, null, 513, null, o -> {
            hdValue = Math.max(((Integer) o) - 1, 0);
            hdsdText.setText(hdsdStr.get(hdValue));
            hdsdFliper.setDisplayedChild(hdValue);
            landHdSdFliper.setDisplayedChild(hdValue);
        });
    }

    /**
     * 当前界面
     */
    private boolean isActivityHorizontal() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    /**
     * Index into hdsdStr: 0 is SD and 1 is HD. queryhdsd and the picker dialog both write it.
     */
    int hdValue = 0;

    /**
     * 画质选择器
     */
    private void showHDSDDialog() {
        if (hdsdDialog == null) {
            hdsdDialog = new SettingBottomDialog(this);
        }
        int[] hdsdValue = new int[]{1, 2};
        int i = 0;
        if (!isActivityHorizontal())
            i = getWindowManager().getDefaultDisplay().getWidth();
        else
            i = getWindowManager().getDefaultDisplay().getWidth() / 2;

        hdsdDialog.showBottomDialog(this, hdsdStr, hdValue, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the row that is already active only closes the dialog, so no stream-mode
                // request is sent.
                if (hdValue == position) {
                    hdsdDialog.dismiss();
                    return;
                }
                hdValue = position;
                sendStreamMode(hdsdValue[position]);
                if (hdsdFliper != null)
                    hdsdFliper.setDisplayedChild(position == 1 ? 1 : 0);
                if (landHdSdFliper != null)
                    landHdSdFliper.setDisplayedChild(position == 1 ? 1 : 0);
                hdsdText.setText(hdsdStr.get(position));
                hdsdDialog.dismiss();
            }
        }, i);
    }

    /**
     * The dialog is built only on the first call and keeps the list passed then. The shown caller
     * always passes the presetList field, which is cleared and refilled in place, so
     * notifyDataChanged makes the dialog show the current entries.
     */
    public void showPrestListDialog(ArrayList<MIDClientListCidPresetRsp.PresetItem> presetItemArrayList) {
        if (presetDialog == null) {
            presetDialog = new PresetBottomDialog(this, presetItemArrayList, new PresetBottomDialog.OnPresetClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The row at index size(), one past the last preset, is the add entry. It asks
                    // for a name, rejects emoji and empty input, and sends an add request whose
                    // index is one above the highest index in use.
                    if (position == presetItemArrayList.size()) {
                        // 添加预设
                        NotifyDialog dialog = new NotifyDialog(HiseexPlayerVideoActivity.this);
                        dialog.setEditText("",
                                getResources().getString(R.string.input_collect_name),
                                getResources().getString(R.string.hiseex_input_collect_name_tips));
                        dialog.show("",
                                view -> {
                                    if (StringUtils.isEmoji(dialog.getEditText())) {
                                        return;
                                    }
                                    if (TextUtils.isEmpty(dialog.getEditText()))
                                        return;
                                    MsgSetPresetReq add = new MsgSetPresetReq(cid);
                                    add.name = dialog.getEditText();
                                    add.type = MIDClientSetCidPresetRsp.ADD_PRESET;
                                    add.index = findMax(presetItemArrayList) + 1;
                                    JniPlay.SendBytes(add.toBytes());
                                    dialog.dismiss();
                                },
                                view -> {
                                    dialog.dismiss();
                                }
                        );
                        return;
                    }

                    // Any other position reuses the name and index stored in that row.
                    MsgSetPresetReq shift = new MsgSetPresetReq(cid);
                    shift.name = presetItemArrayList.get(position).name;
                    shift.type = MIDClientSetCidPresetRsp.SHIFT_PRESET;
                    shift.index = presetItemArrayList.get(position).index;
                    JniPlay.SendBytes(shift.toBytes());
                    presetDialog.dismiss();
                }
            });
            // The right-side action closes this dialog and opens the management page with the same
            // list.
            presetDialog.setRightClickListener(v -> {
                        presetDialog.dismiss();
                        showPrestManageDialog(presetItemArrayList);
                    }
            );
        }
        presetDialog.notifyDataChanged();
        // The list height and the dialog variant both follow the requested orientation.
        presetDialog.setRecycleHeight(isActivityHorizontal());
        if (isActivityHorizontal()) {
            presetDialog.showBottomDialogHorizontal(this);

        } else {
            presetDialog.showBottomDialog(this);
        }
    }

    /**
     * Returns the largest preset index, or 0 for a null or empty list, so a new preset gets 1 when
     * none exist. For example indexes 1, 4 and 2 give 4, and the next preset gets 5.
     */
    final int findMax(ArrayList<MIDClientListCidPresetRsp.PresetItem> presetItemArrayList) {
        int i = 0;
        if (presetItemArrayList == null || presetItemArrayList.size() == 0) {
            return i;
        }
        for (MIDClientListCidPresetRsp.PresetItem presetItem : presetItemArrayList) {
            if (presetItem.index > i) {
                i = presetItem.index;
            }
        }
        return i;
    }

    /**
     * Passes the cid and the current list as a parcelable array to the preset manager page.
     */
    private void showPrestManageDialog(ArrayList<MIDClientListCidPresetRsp.PresetItem> presetItemArrayList) {
        Intent intent = new Intent(this, PresetManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("CIDINFO", cid);
        bundle.putParcelableArrayList("preset_List", presetItemArrayList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Both talk checkboxes share one listener type that opens or closes the mic. The menu switch
     * reports 0 to open the rocker panel, 1 to show the talk panel (switcher child 0) and 2 to
     * close the quick menu; any other value is ignored.
     */
    private void initMenuView() {
        tbSpeak.setOnCheckedChangeListener(new MyCheckClickLister());
        tbLandSpeak.setOnCheckedChangeListener(new MyCheckClickLister());
        menuSwitchView = findViewById(R.id.menu_switch);
        menuSwitchView.setSwitchClickListener(ext -> {
            switch (ext) {
                case 0:
                    showRockerControllerView();
                    menuSwitchView.setChecked(true);
                    break;
                case 1:
                    mQuickMenuSwitcher.setVisibility(View.VISIBLE);
                    mQuickMenuSwitcher.setDisplayedChild(0);
                    menuSwitchView.setChecked(true);
                    break;
                case 2:
                    mQuickMenuSwitcher.setVisibility(View.GONE);
                    menuSwitchView.setChecked(false);
                    break;
            }
        });
        customControllerView.setCallBack(this);
        customControllerViewLand.setCallBack(this);
    }

    BaseDpPresenter baseDpPresenter;

    @OnClick({2131297603, 2131296955})
    public void toSettings() {
        startActivityForResult(new Intent(ctx, HiseexDeviceSettingActivity.class)
                .putExtra("CIDINFO", dev.cid), TO_SET_DEVICE);

    }

    @OnCheckedChanged(R.id.ico_land_flash)
    public void openDeviceFlash(CompoundButton btn, boolean isChecked) {
        try {
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(cid, 573, MsgPackUtils.pack(isChecked?1:0))).subscribe(source -> {
                ToastUtil.showSuccessToast(ctx, getString(R.string.PWD_OK_2));
            }));
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * 跳转到云存储
     */
    @OnClick({2131296953, 2131297441})
    public void jumptoOss() {
        setResult(RESULT_OK, getIntent().putExtra("goto_oss", true));
        finish();
    }

    @OnClick({2131297666, 2131296956, 2131297612})
    public void screenshot(View view) {
        factory.takeSnapshot(true, devWidth, devHeight);
    }

    @OnClick(R.id.fullscreen)
    public void onFullscreen(View view) {
        onCloseRockerPanelClicked();
        setHorizontalStyle(false);
    }

    @OnClick(R.id.iv_zoom)
    public void onZoomScreen(View view) {
        if (isPlaying)
            setVerticalStyle();
    }

    /**
     * Stores the wanted state first, because the permission check can finish later; the generated
     * dispatcher calls audioRecordPermissionGrant_Mic once RECORD_AUDIO is granted, and that reads
     * wantOpenMic.
     */
    public void changeMic(boolean isChecked) {

        wantOpenMic = isChecked;
        HiseexPlayerVideoActivityPermissionsDispatcher.audioRecordPermissionGrant_MicWithCheck(this);


    }

    @OnCheckedChanged(R.id.tb_horizontal_mic)
    public void showLandMicView(CompoundButton btn, boolean isChecked) {
        horizontalSpeakPanel.setVisibility(View.VISIBLE);
        container.hideLandCtrl(true);
    }

    /**
     * Clears the host container, creates the alarm-message fragment only once for this cid, and
     * commits allowing state loss so that a commit after state saving does not throw.
     */
    private void showMessageFragment() {
        contentContainer.removeAllViews();
        if (mMessageFragment == null) {
            mMessageFragment = AlarmMessageFragment.getInstance(1, cid);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.msg_container, mMessageFragment)
                .commitAllowingStateLoss();
    }

    boolean wantOpenMic = false;
    /**
     * 说话
     */
    private static final int REQUEST_AUDIORECORDPERMISSIONGRANT_MIC = 0;


    /**
     * Runs only with RECORD_AUDIO granted and applies the state that changeMic saved.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void audioRecordPermissionGrant_Mic() {

        openMic(wantOpenMic);
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void audioRecordPermissionNeverAsk() {
        ToastUtil.showToast(this, "请在设置中打开麦克风权限");
    }


    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void audioRecordPermissionDenied() {

    }


    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    public void audioRecordPermissionRational(PermissionRequest request) {
        ActivityCompat.requestPermissions(this, PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC, REQUEST_AUDIORECORDPERMISSIONGRANT_MIC);
    }



    private void closeMic() {
    }

    /**
     * Turning the mic on also turns the speaker on and locks both mute switches. The audio-control
     * message then sends the current speaker switch state with the new mic state, and audio focus
     * is always requested, even when the mic is turned off.
     */
    private void openMic(boolean isChecked) {
        DswLog.e("isChecked : " + isChecked);
        container.setAudioShow(isChecked);
        menuSwitchView.setChecked(isChecked);
        htbMic.setChecked(isChecked, false);
        JniPlay.EnableSpeaker(isChecked);

        htbVoice.setChecked(isChecked, false);
        tbVoice.setChecked(isChecked, false);
        tbVoice.setEnabled(!isChecked);
        htbVoice.setEnabled(!isChecked);


        JniPlay.EnableMike(isChecked);
        JniPlay.SendBytes(new MsgAudioControl(dev.cid, tbVoice.isChecked(), isChecked).toBytes());
        requestAudioFocus(true);

    }

    /**
     * Hides the portrait mute switch while talking and sends the new state through the
     * permission-checked changeMic path.
     */
    class MyCheckClickLister implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            tbVoice.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            changeMic(isChecked);
        }
    }


    @Override
    public void onPlayButtonUiChanged(CompoundButton buttonView, final boolean isChecked) {
        container.setPlayerUiChecked(isChecked);
        if (isChecked) {
            DswLog.i("onPlayButtonUiChanged");
            PlayUtils.getInstance().connectToPeer(dev.cid, false, dev.os);
            if (DeviceParamUtil.hasHD_SD(dev.os)) {
                setStream();
            }
            container.showVideoLoadingView();
            isPlaying = true;
            isLoading = true;
            handler.removeMessages(HIDE_CTRL_VIEW_DELAY);
            handler.sendEmptyMessageDelayed(HIDE_CTRL_VIEW_DELAY, 3000);
        } else {
            factory.takeSnapshot(false, devWidth, devHeight);
            setStopStyle();
            container.isShowstartPlay(true);
            container.hideCtrl(true);
            container.hideLandCtrl(true);
        }
    }

    /**
     * Queries data point 513. The stored stream mode is updated only when the reply's caller
     * matches this device and the 513 entry has at least one value; the first value is used.
     */
    private void setStream() {
        addDisposable(DPManager.get().getTargetObservable(
                DPManager.get().querySingleDP(dev.cid, 513, now()))
                .subscribe(new Consumer<DP.MHeader>() {
                               @Override
                               public void accept(DP.MHeader source) throws Exception {
                                   DP.QueryDPRsp rsp = MsgPackUtils.unpack(source.source, DP.QueryDPRsp.class);
                                   if (rsp.caller.equals(dev.cid) && !rsp.map.isEmpty() && !rsp.map.get(513).isEmpty()) {
                                       DP.DPValue value = rsp.map.get(513).get(0);
                                       setStreamModeByDP(value.value);
                                   }
                               }
                           }
                ));
    }


    /**
     * Disconnects the peer, clears both session flags and returns the container to its stopped
     * state. The state listener is told the session stopped, so the buttons disable and the
     * rockers lock.
     */
    private void setStopStyle() {
        DswLog.i("set stop Style ,disconnect ");
        PlayUtils.getInstance().disconnect(dev.cid);
        isPlaying = false;
        isLoading = false;
        container.showStopView();
        tbSpeak.setChecked(false);
        playStateListener.onPlayerStateChange(isPlaying);
        if (!horizontal) {
            handler.removeMessages(HIDE_CTRL_VIEW_DELAY);
        }

        container.hideCtrl(true);
        container.setPlayerUiChecked(false);
        container.isShowstartPlay(true);
        container.setAudioShow(false);
    }

    /**
     * Shows the error text in the container, marks STOPTAG as 2 and disables the playback buttons;
     * unlike setStopStyle it does not disconnect.
     */
    private void setExceptionStyle(int string) {
        isPlaying = false;
        container.setExceptionStyle(string);
        STOPTAG = 2;
        setPlayCtrlBtnStyle(isPlaying);
    }

    @Override
    public void onPlayerStateChange(boolean isPlaying) {
        if (isPlaying) {
            STOPTAG = 0;
        } else {
            STOPTAG = 1;
        }
        setPlayCtrlBtnStyle(isPlaying);
        enableRockerController(isPlaying);
        if (isPlaying && historyVideo.getVisibility() == View.VISIBLE) {
            historyVideo.setEnabled(true);
        }
    }

    /**
     * Switches to portrait: hides the guide, shows the title bar and resizes the video area. The
     * loading view is shown again if a session is still loading, and the portrait controls appear
     * and auto-hide after 3000 ms. An enabled rocker reopens in its portrait form.
     */
    private void setVerticalStyle() {
        if (findViewById(R.id.land_guide) != null)
            findViewById(R.id.land_guide).setVisibility(View.GONE);

        rlTitleContent.setVisibility(View.VISIBLE);
        handler.removeMessages(HIDE_CTRL_VIEW_DELAY);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        horizontal = false;
        setReslution();
        if (isPlaying && isLoading)
            container.showVideoLoadingView();
        hideCtrlState = true;
        container.hideCtrl(false);
        container.hideLandCtrl(hideCtrlState);
        handleSystemBar();
        factory.detectOrientationChange();
        handler.sendEmptyMessageDelayed(100, 3000);

        mHorizontalRockerPanel.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        if (mRockerControllerEnabled) {
            showRockerControllerView();
        }
    }

    /**
     * Switches to landscape, using reverse landscape when isauto is true. The landscape controls
     * start hidden when the rocker is enabled (hideCtrlState copies that flag). The video area is
     * resized, the first-time guide may be shown, and an enabled rocker reopens its landscape
     * panel.
     */
    private void setHorizontalStyle(boolean isauto) {
        rlTitleContent.setVisibility(View.GONE);
        handler.removeMessages(HIDE_CTRL_VIEW_DELAY);
        setRequestedOrientation(isauto ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        horizontal = true;
        container.hideCtrl(true);
        hideCtrlState = this.mRockerControllerEnabled;
        container.hideLandCtrl(hideCtrlState);


        if (isLoading)
            container.showVideoLoadingView();
        handler.sendEmptyMessageDelayed(HIDE_CTRL_VIEW_DELAY, 3000);
        setReslution();
        handleSystemBar();
        factory.detectOrientationChange();
        showLandGuide();
        if (this.mRockerControllerEnabled) {
            showLandRockerControllerView(mLandRockerMenu, true);
        }
    }

    /**
     * Shown only once: the preference is cleared as soon as it is shown. The finger image moves
     * 100 px up over 3000 ms and restarts forever, until a tap on the guide cancels the animation
     * and hides the guide.
     */
    private void showLandGuide() {
        if (DeviceParamUtil.showLandUseCase(dev.os) && PreferenceUtil.getIsFirstVerticalScreen(this)) {
            showUseCase = true;
            PreferenceUtil.setIsFirstVerticalScreen(this, false);
            findViewById(R.id.v_guide).setVisibility(View.VISIBLE);
            final Animation top = new TranslateAnimation(0, 0, 0, -100);
            top.setRepeatCount(Animation.INFINITE);
            top.setRepeatMode(Animation.RESTART);
            top.setDuration(3000);
            findViewById(R.id.land_guide_finger).startAnimation(top);
            findViewById(R.id.land_guide).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    top.cancel();
                    v.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Stream size parsed by initResolution. Both stay 0 until the first resolution report, and
     * setReslution does nothing while both are 0.
     */
    private int devWidth;
    private int devHeight;

    /**
     * Sizes the video area from the screen size and the stream size. Panoramic views get a square
     * that is screen-width wide in portrait, or the full screen in landscape. Other views keep the
     * stream's aspect ratio, capped by the screen height, and their pivot and scale are reset to
     * undo any pinch zoom.
     */
    private void setReslution() {
        if (this.devHeight == 0 && this.devWidth == 0) {
            return;
        }
        width = DensityUtil.getScreenWidth(this);
        height = DensityUtil.getScreenHeight(this);
        // From API 26 on, the screen size can come back in the other orientation, so width and
        // height are swapped to match the target: width at least height in landscape, at most
        // height in portrait.
        if(Build.VERSION.SDK_INT > 25) {
            DswLog.w("未处理前的分辨率为: " + width + "*" + height);
            if (horizontal){
                if (width < height) {
                    // Three-XOR swap without a temporary. For example width 1080 and height 2340
                    // in landscape end as 2340 and 1080.
                    width = width ^ height;
                    height = width ^ height;
                    width = width ^ height;
                }
            } else {
                if (width > height) {
                    width = width ^ height;
                    height = width ^ height;
                    width = width ^ height;
                }
            }
        }
        DswLog.w("最终的屏幕分辨率是: " + width + "*" + height);
        if (isPanoramic) {
            container.setReslution(width, horizontal ? height : width,
                    horizontal ? height : width, horizontal);
        } else {
            // Scales the stream height to the screen width. For example a 1280x720 stream on a
            // 1080-wide screen gives 720*1080/1280 = 607 px, and that is capped at the screen
            // height.
            int sdreslution = devHeight * width / devWidth;
            int reslution = sdreslution <= height ? sdreslution : height;
            container.setReslution(width, horizontal ? height : reslution, reslution, horizontal);
            if (horizontal) {
                Log.i("setHorizontalStyle", "竖屏");
                videoView.setPivotX(width);
                videoView.setPivotY(height);
                videoView.setScaleX(1f);
                videoView.setScaleY(1f);
            } else {
                Log.i("setHorizontalStyle", "横屏");
                videoView.setPivotX(width);
                videoView.setPivotY(reslution);
                videoView.setScaleX(1f);
                videoView.setScaleY(1f);

            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!isPlaying && !isLoading && (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
            return;
        }
        if (orientation == 1 || orientation == 9) {
            if (horizontal) {
                Log.e(TAG, "onOrientationChanged: VerticalStyle");
                setVerticalStyle();
            }
        } else if (orientation == 0 || orientation == 8) {
            if (!horizontal) {
                Log.e(TAG, "onOrientationChanged: HorizontalStyle");
                setHorizontalStyle(orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
        }
    }

    @OnClick({2131296951, 2131296946})
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (showUseCase) {
            findViewById(R.id.land_guide).setVisibility(View.GONE);
            showUseCase = false;
        } else if (horizontal) {
            viewStub.setVisibility(View.GONE);
            setVerticalStyle();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        OrientationUtil.getInstance().removeCallback(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        CallbackManager.getInstance().removeDPObserver(this);
        CallbackManager.getInstance().delObserver(this);
        if (dev == null)
            return;
        unregistDev(dev.cid);
        if (isPlaying) {
            factory.takeSnapshot(false, devWidth, devHeight);
            setStopStyle();
        }
        handler.removeMessages(HANDLE_RE_PLAY);
        playStateListener.onPlayerStateChange(isPlaying);
        videoView.setDrawingCacheEnabled(false);
        videoView.destroyDrawingCache();
        DeviceUpgradeManager.getInstance().removeOnNewFirmwareListener(dev.cid, onNewFirmwareListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OrientationUtil.getInstance().disable();
        audioManager.abandonAudioFocus(audioFocusChangeListener);
        audioManager = null;
        if (factory != null)
            factory.onDestroy();
        if (mRockerPresenter != null)
            mRockerPresenter.release();
        if (ossStateView != null)
            ossStateView = null;
        registerOrUnRegisterReceiver(false);
        if (dev != null)
            PlayUtils.getInstance().stopRender(dev.cid + "PlayerVideoActivity");
    }

    @Override
    protected void onStart() {
        super.onStart();
        setStarPlay();

        if (dev == null) {
            onDevUnbinded("", false);
            return;
        }
        CallbackManager.getInstance().addDPObserver(this);
        CallbackManager.getInstance().addObserver(this);
        registerDev(dev.cid, DeviceParamUtil.isShareDev(dev.share_account, dev.os));
        showDefultImg();
        OrientationUtil.getInstance().addCallback(this);
        OrientationUtil.getInstance().enable();
    }

    /**
     * Built in onCreate from the cid and os and released in onDestroy. It sends rocker directions
     * and reports the results back through RockerCommandFeedbackCallback.
     */
    private RockerController mRockerPresenter;

    private void testRX() {
        addDisposable(RxUdp.get().sendPing(new ClientUDP.JFG_PING("").getBytes())
                .observeOn(Schedulers.io())
                .filter(new Predicate<ClientUDP.JFG_PONG>() {
                    @Override
                    public boolean test(ClientUDP.JFG_PONG jfg_pong) throws Exception {

                        return jfg_pong.mCid.equals(dev.cid);
                    }
                })
                .firstElement()
                .flatMapObservable(new Function<ClientUDP.JFG_PONG, ObservableSource<ClientUDP.JFG_F_PONG>>() {
                    @Override
                    public ObservableSource<ClientUDP.JFG_F_PONG> apply(ClientUDP.JFG_PONG jfg_pong) throws Exception {
                        return RxUdp.get().sendFPing(new ClientUDP.JFG_F_PING(jfg_pong.mCid).getBytes());
                    }
                }).filter(new Predicate<ClientUDP.JFG_F_PONG>() {
                    @Override
                    public boolean test(ClientUDP.JFG_F_PONG jfg_f_pong) throws Exception {
                        return jfg_f_pong.mCid.equals(dev.cid);
                    }
                })
                .firstElement()
                .subscribe(new Consumer<ClientUDP.JFG_F_PONG>() {
                               @Override
                               public void accept(ClientUDP.JFG_F_PONG jfg_f_pong) throws Exception {
                                   DswLog.e(jfg_f_pong.toString());
                               }
                           }
                ));
    }

    @Override
    protected void onResume() {
        super.onResume();
        OrientationUtil.getInstance().addCallback(this);
        OrientationUtil.getInstance().enable();
        if(PreferenceUtil.getKeyFirstArea(ctx) && DeviceParamUtil.hasAreaDetection(dev.os)){
        } else if(PreferenceUtil.getKeyFirstAI(ctx) && DeviceParamUtil.hasAI(dev.os)){
        }
        considerShowFirmwareUpgrade();
    }

    /**
     * The prompt is allowed only for a device that is not shared, whose firmware check feature is
     * on, and for which the stored preference still asks to notify.
     */
    boolean canShowFirmwareUpgrade() {
        boolean sharedDevice = DeviceParamUtil.isShareDev(dev.share_account, dev.os);
        boolean needShow = PreferenceUtil.needShowFirmwareUpgrade(this, dev.cid);
        boolean hasFunction = DeviceParamUtil.showFirmwareUpgrade(dev.os, dev.share_account);
        return  !sharedDevice && needShow && hasFunction;
    }


    /**
     * Starts a version check for every device that has the feature, but registers the listener and
     * shows the dialog only when canShowFirmwareUpgrade allows it; an already known newer version
     * opens the dialog immediately.
     */
    void considerShowFirmwareUpgrade() {

        if(DeviceParamUtil.showFirmwareUpgrade(dev.os, dev.share_account)){
            DeviceUpgradeManager.getInstance().checkNewVersion(dev.cid, onNewFirmwareListener);
        }

        if (canShowFirmwareUpgrade()) {
            DeviceUpgradeManager.getInstance().addOnNewFirmwareListener(dev.cid, onNewFirmwareListener);
            if (DeviceUpgradeManager.getInstance().isNewCidVersion(dev.cid)) {
                showFirmwareUpgradeDialog();
            }
        }
    }

    /**
     * Does nothing unless shouldNotify is set. It switches to the UI thread before refreshing the
     * red dot and possibly showing the dialog, because both touch views.
     */
    private DeviceUpgradeManager.OnNewFirmwareListener onNewFirmwareListener = (rsp, shouldNotify) -> {
        if (shouldNotify) {
            runOnUiThread(()-> {
                updateRedDot();
                if (canShowFirmwareUpgrade()) {
                    showFirmwareUpgradeDialog();
                }
            });
        }
    };

    /**
     * 弹出升级对话框
     */
    private void showFirmwareUpgradeDialog() {
        if (firmwareUpgradeDialog == null) {
            firmwareUpgradeDialog = new NotifyDialog(this);
            firmwareUpgradeDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        }

        if (firmwareUpgradeDialog.isShowing()) {
            return;
        }

        firmwareUpgradeDialog.show(getString(R.string.DEVICE_UPGRADE_POP),
                (v) -> {
                    firmwareUpgradeDialog.dismiss();
                    PreferenceUtil.updateFirmwareNotify(this, dev.cid);
                    // 跳到固件升级页面
                    Intent intent = new Intent(this, FirmwareUpgradeActivity.class);
                    intent.putExtra("cid", dev.cid);
                    intent.putExtra("os", dev.os);
                    startActivity(intent);
                },
                (v) -> {
                    firmwareUpgradeDialog.dismiss();
                });
    }

    /**
     * 对讲等按钮状态
     *
     * @param isEnable
     */
    private void setPlayCtrlBtnStyle(boolean isEnable) {
        saveSnapShot.setEnabled(isEnable);
        ivSpeek.setEnabled(isEnable);
        ivYt.setEnabled(isEnable);
        hsaveSnapShot.setEnabled(isEnable);
        fullscreen.setEnabled(isEnable);
        zoomScreen.setEnabled(isEnable);
        tbVoice.setEnabled(isEnable);
        htbMic.setEnabled(isEnable);
        htbVoice.setEnabled(isEnable);
        sethdsdEnbale(isEnable);
        menuSwitchView.setEnabled(isEnable);
        if (!isEnable) {
            menuSwitchView.setChecked(false);

            htbMic.setChecked(false, false);

            tbVoice.setChecked(false, false);
            htbVoice.setChecked(false, false);

            if (horizontal) {
                onLandCloseRockerPanelClicked();
            }
        }
        setTextDefault();
    }

    /**
     * Clears the highlight on the talk and rocker entries and hides the quick menu and the
     * landscape rocker panel.
     */
    private void setTextDefault() {
        tvSpeek.setTextColor(getResources().getColor(R.color.text_grey_4c4c4c));
        tvYt.setTextColor(getResources().getColor(R.color.text_grey_4c4c4c));
        ivSpeek.setSelected(false);
        ivYt.setSelected(false);
        mQuickMenuSwitcher.setVisibility(View.GONE);
        mHorizontalRockerPanel.setVisibility(View.GONE);
    }

    /**
     * An offline device (net 0 or less) or a phone with no network shows an error instead of the
     * cover. Otherwise the cached cover is loaded under the key that saveBitmaptoCache stored,
     * cropped for panoramic views and stretched for the others.
     */
    private void showDefultImg() {
        if (dev.net <= 0) {
            setExceptionStyle(R.string.OFFLINE_ERR);
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            setExceptionStyle(R.string.bad_net);
            return;
        }
        String cacheKey = getCacheKey();
        ImageLoader.getInstance().displayImage(cacheKey, container.getCover(), options,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        super.onLoadingComplete(imageUri, view, loadedImage);
                        DswLog.i("load img form cache and view: " + view.getWidth() + "*" + view.getHeight());
                        if (isPanoramic)
                            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        else
                            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                });
    }

    private void formatSdCard() {
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        mProgressDialog.showDialog(getString(R.string.SD_INFO_2));
        MsgCidSdcardFormat msg = new MsgCidSdcardFormat(dev.cid);
        MyApp.wsRequest(msg.toBytes());
        DswLog.i("format sdcard: " + msg.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK)
            return;

        if (requestCode == TO_SET_DEVICE) {
            String handler = data.getStringExtra("handler");
            if (TextUtils.equals(handler, "alias")) {
                dev.alias = data.getStringExtra("alias");
                ((TextView) findViewById(R.id.titleview)).setText(dev.getFinalAlias());
                ((TextView) findViewById(R.id.ico_land_title)).setText(dev.getFinalAlias());

            } else if (TextUtils.equals(handler, "unbindcid")) {
                finish();
            }
        } else if (requestCode == TO_SET_PERSPECTIVE) {
            int mode = PreferenceUtil.getPerspectiveMode(this, dev.cid);
            MsgDevGYROCfgSet msg = new MsgDevGYROCfgSet();
            msg.key = "tly";
            msg.callee = dev.cid;
            msg.mode = mode + "";
            MyApp.wsRequest(msg.toBytes());
            ClientUDP.JFG_MSG_SET_MOUNT_MODE mountMode = new ClientUDP.JFG_MSG_SET_MOUNT_MODE(dev.cid, (byte) mode);
            try {
                // Sent to the broadcast address on port 10008 so that a device on the same LAN
                // gets the mode directly; a resolution failure is only logged.
                ClientUDP.getInstance().send(mountMode.getBytes(), InetAddress.getByName("255.255.255.255"), 10008, 3);
            } catch (UnknownHostException e) {
                DswLog.d("send mode: " + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void handleMsg(final int winId, final Object object) {
        super.handleMsg(winId, object);
        Log.e(TAG, "handleMsg,msgId:" + winId + ",data:" + object);
        final CallMessageCallBack.MSG_TO_UI[] msgs = CallMessageCallBack.MSG_TO_UI.values();
        if (winId >= msgs.length)
            return;
        final CallMessageCallBack.MSG_TO_UI msg = msgs[winId];

        switch (msg) {
            case NOTIFY_RTCP:
                // The payload is text split on x, and its first field is the frame rate. For
                // example a report starting 15x gives 15. Every field is also passed to the
                // container's flow display.
                String characteristic = new String((byte[]) object);
                String[] performance = characteristic.split("x");
                int frameRate = StringUtils.toInt(performance[0]);
                container.setFlowValue(performance);
                if (frameRate == 0) {
                    ++recvZeroFrameRate;
                    // After 10 zero-rate reports in a row, an HD/SD device whose stored mode is 0
                    // or 2 drops to mode 0 and replays after 10 ms. Any other device disconnects,
                    // shows a failure and replays after 3000 ms.
                    if (recvZeroFrameRate >= 10) {
                        recvZeroFrameRate = 0;
                        int delayTime = 3000;
                        if (DeviceParamUtil.hasHD_SD(dev.os) && (PreferenceUtil.getStreamMode(ctx, dev.cid) == 2 || PreferenceUtil.getStreamMode(ctx, dev.cid) == 0)) {
                            delayTime = 10;
                            HDChangeToSD();
                        } else {
                            DswLog.i("RTCP 10s time out , disconnect");
                            PlayUtils.getInstance().disconnect(dev.cid);
                            setExceptionStyle(R.string.UPDATE_FAIL);
                        }
                        handler.sendEmptyMessageDelayed(HANDLE_RE_PLAY, delayTime);
                    }
                } else {
                    recvZeroFrameRate = 0;
                    isLoading = false;
                }
                break;
            // The resolution report marks the real start of playback. The string is saved, parsed
            // into devWidth and devHeight, used to size the view, and then rendering starts under
            // the key that onDestroy stops.
            case NOTIFY_RESOLUTION:
                String resolution = new String((byte[]) object);
                DswLog.i("resolution: " + resolution);
                PreferenceUtil.setResolution(this, dev.cid, resolution);
                initResolution();
                setReslution();
                PlayUtils.getInstance().startRender(dev.cid + "PlayerVideoActivity", videoView);
                isPlaying = true;
                hideCtrlState = true;
                playStateListener.onPlayerStateChange(isPlaying);
                updateDevMountMode();
                container.showPlayView();
                break;
            // A replay is scheduled in 3000 ms for every cause. The cause code only chooses the
            // error text: 100 and 101 show offline, 102 shows the disconnect text, and 103 or
            // anything else shows no network.
            case RECV_DISCONN:
                byte[] causeMsg = (byte[]) object;
                DswLog.i("recv disconnect " + StringUtils.toInt(new String(causeMsg)));
                isPlaying = false;
                playStateListener.onPlayerStateChange(isPlaying);
                PlayUtils.getInstance().disconnect(dev.cid);
                handler.sendEmptyMessageDelayed(HANDLE_RE_PLAY, 3000);
                switch (StringUtils.toInt(new String(causeMsg))) {
                    case 100://CAUSE_PEERNOTEXIST
                        DswLog.e("discount by CAUSE_PEERNOTEXIST! " + getString(R.string.OFFLINE_ERR));
                        setExceptionStyle(R.string.OFFLINE_ERR);
                        break;
                    case 101://CAUSE_PEERDISCONNECT
                        DswLog.e("discount by CAUSE_PEERDISCONNECT!");
                        setExceptionStyle(R.string.OFFLINE_ERR);
                        break;
                    case 102://CAUSE_PEERINCONNECT
                        DswLog.e("discount by CAUSE_PEERINCONNECT! " + getString(R.string.UPDATE_DISCONNECT));
                        setExceptionStyle(R.string.UPDATE_DISCONNECT);
                        break;
                    case 103://CAUSE_CALLER_NOTLOGIN
                        DswLog.e("discount by CAUSE_CALLER_NOTLOGIN! " + getString(R.string.GLOBAL_NO_NETWORK));
                        setExceptionStyle(R.string.GLOBAL_NO_NETWORK);
                        break;
                    default:
                        setExceptionStyle(R.string.GLOBAL_NO_NETWORK);
                        DswLog.e("discount by RECV_DISCONN DEFAULT! " + getString(R.string.GLOBAL_NO_NETWORK));
                        break;
                }

                break;
            // Picks the error text after the disconnect: offline devices show offline, HD/SD
            // devices in mode 0 or 2 show bad network, and the rest show a generic failure. No
            // replay is scheduled on this path.
            case TRANSPORT_FAILED:
                DswLog.i("TRANSPORT_FAILED ,disConnect  ");
                PlayUtils.getInstance().disconnect(dev.cid);
                if (DeviceParamUtil.isDevOnLine(dev.net)) {
                    if (DeviceParamUtil.hasHD_SD(dev.os) && (PreferenceUtil.getStreamMode(ctx, dev.cid) == 2 || PreferenceUtil.getStreamMode(ctx, dev.cid) == 0)) {
                        setExceptionStyle(R.string.bad_net);
                    } else {
                        setExceptionStyle(R.string.UPDATE_FAIL);
                    }
                } else {
                    setExceptionStyle(R.string.OFFLINE_ERR);
                }
                break;
            case MSGPACK_MESSAGE:
                // The header and the raw object are the same instance; processMsg gets both
                // because some cases cast one and some the other.
                if (dev != null && object instanceof MsgpackMsg.MsgHeader) {
                    MsgpackMsg.MsgHeader msgHeader = (MsgpackMsg.MsgHeader) object;
                    processMsg(msgHeader.msgId, msgHeader, object);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Switches to mode 0 and shows loading while the network is up; the replay that handleMsg
     * schedules then reconnects. Without a network it disconnects and shows the bad-network error.
     */
    private void HDChangeToSD() {
        DswLog.i("hd change to sd ...");
        if (NetUtil.isNetworkAvailable(this)) {
            sendStreamMode(0);
            container.showVideoLoadingView();
            isLoading = true;
        } else {
            PlayUtils.getInstance().disconnect(dev.cid);
            setExceptionStyle(R.string.bad_net);
        }
    }

    /**
     * Dispatches pushed messages by id. Most cases act only when the message's cid or caller
     * matches this device, so messages for other devices are ignored.
     */
    private void processMsg(int winId, MsgpackMsg.MsgHeader header, Object object) {
        MsgCidSdcardFormatRsp rsp;
        switch (winId) {
            // Both ids carry a device config whose vid is copied only when the cid matches and ret
            // is 0.
            case 1057:
            case 1059:
                MsgDeviceConfig msgDeviceConfig = (MsgDeviceConfig) header;
                if (TextUtils.equals(dev.cid, msgDeviceConfig.cid)&& msgDeviceConfig.ret == 0) {
                    dev.vid = msgDeviceConfig.vid;
                }
                break;
            // Refreshes the online state, network name and version, and enables the history button
            // to match the online state.
            case 1064:
                MsgSyncCidOnline mMsgSyncCidOnline = (MsgSyncCidOnline) header;
                if (TextUtils.equals(dev.cid, mMsgSyncCidOnline.cid)) {
                    dev.net = mMsgSyncCidOnline.net;
                    dev.netName = mMsgSyncCidOnline.name;
                    dev.version = mMsgSyncCidOnline.version;
                    historyVideo.setEnabled(DeviceParamUtil.isDevOnLine(dev.net));
                }
                break;

            case 1065:
                MsgSyncCidOffline msgSyncCidOffline = (MsgSyncCidOffline) header;
                if (TextUtils.equals(dev.cid, msgSyncCidOffline.cid)) {
                    dev.net = 0;
                    dev.netName = "";
                    historyVideo.setEnabled(DeviceParamUtil.isDevOnLine(dev.net));

                }
                break;
            // Logs out and shows a forced dialog. Trigger ids 1010 and 1007 show the
            // password-changed text; any other shows the session-expired text.
            case 1009:
                MsgSyncLogout logout = (MsgSyncLogout) header;
                MyApp.logout(this);
                if (logout.trigger_id == 1010 || logout.trigger_id == 1007) {
                    MyApp.showForceNotifyDialog(this, getString(R.string.PWD_CHANGED));
                } else {
                    MyApp.showForceNotifyDialog(this, getString(R.string.RET_ESESSION_NOT_EXIST));
                }
                break;
            // A tly response reapplies the saved mount mode. A round response reapplies the saved
            // panorama config, which setDetails skips if it has not changed.
            case 1117:
                if (!header.caller.equals(dev.cid)) {
                    return;
                }
                if (header instanceof MsgDevGYROCfgRspTly) {
                    updateDevMountMode();
                } else if (header instanceof MsgDevGYROCfgRspRound) {
                    String roundConfig = PreferenceUtil.getRoundConfig(ctx, dev.cid);
                    setDetails(roundConfig);
                }
                break;
            // The progress dialog is dismissed for any format reply. The toast appears only for
            // this device and only while this page is on top: success needs a non-zero sdcard
            // value and err 0.
            case 119:
                mProgressDialog.dismissDialog();
                rsp = (MsgCidSdcardFormatRsp) header;
                if (TextUtils.equals(dev.cid, rsp.caller)) {
                    dev.sdcard = rsp.sdcard;
                    dev.err = rsp.err;
                    if (AppManager.getAppManager().isActivityTop(this.getClass().getName())) {
                        if ((dev.sdcard != 0) && (dev.err == 0)) {
                            ToastUtil.showSuccessToast(ctx, getString(R.string.SAVE));
                        } else {
                            ToastUtil.showFailToast(ctx, getString(R.string.SD_ERR_3));
                        }
                    }
                }
                break;
            case 114://SD卡通知
                MsgSyncSdcard sd = (MsgSyncSdcard) object;
                if (TextUtils.equals(dev.cid, sd.caller)) {
                    dev.sdcard = sd.sdcard;
                    dev.err = sd.err;
                }

                break;
            case 1066:
                MsgPush msgPush = (MsgPush) header;
                if (!TextUtils.equals(dev.cid, msgPush.cid))
                    return;
                int push_type = msgPush.push_type;

                // Push type 7 sets sdcard to 0 and type 13 sets it to 1; err is copied only for
                // these two types.
                if (push_type == 7 || push_type == 13) {
                    //无卡换有卡，有卡换无卡，sd卡有无
                    dev.sdcard = (push_type == 7 ? 0 : 1);
                    dev.err = msgPush.err;
                }
                break;
            case 15011:
                Log.i(TAG, "MID_REGISTER_FACE_PUSH 注册人脸收到15011回复 ");
                RegisterFacePush registerFacePush = (RegisterFacePush)header;
                // A result of 0 stores a flag for this cid saying a new face registration exists.
                if (registerFacePush.getResult() == 0) {
                    PreferenceUtil.setHasNewRegister(this, dev.cid, true);
                }
                break;
            case 16225:
                // Add appends a new entry with enable 0 and refreshes the open dialog. Delete
                // removes every entry with the matching index through the iterator, so no
                // ConcurrentModificationException is thrown. Rename updates names in place.
                MIDClientSetCidPresetRsp clientSetCidPresetRsp = (MIDClientSetCidPresetRsp)header;
                if(clientSetCidPresetRsp.type == MIDClientSetCidPresetRsp.ADD_PRESET){
                    MIDClientListCidPresetRsp.PresetItem presetItem = new MIDClientListCidPresetRsp.PresetItem();
                    presetItem.index = clientSetCidPresetRsp.index;
                    presetItem.enable = 0;
                    presetItem.imageUrl = clientSetCidPresetRsp.imageUrl;
                    presetItem.name = clientSetCidPresetRsp.name;
                    presetList.add(presetItem);
                    if(presetDialog != null && presetDialog.isShowing()){
                        presetDialog.notifyDataChanged();
                    }
                }else if(clientSetCidPresetRsp.type == MIDClientSetCidPresetRsp.SHIFT_PRESET){
                    Log.i(TAG,"切换预置位返回");
                }else if(clientSetCidPresetRsp.type == MIDClientSetCidPresetRsp.DELETE_PRESET){
                    Iterator<MIDClientListCidPresetRsp.PresetItem> iterator = presetList.iterator();
                    while (iterator.hasNext()){
                        MIDClientListCidPresetRsp.PresetItem presetItem  = iterator.next();
                        if(presetItem.index==clientSetCidPresetRsp.index){
                            iterator.remove();
                        }
                    }

                }else if(clientSetCidPresetRsp.type == MIDClientSetCidPresetRsp.RENAME_PRESET){
                    for (MIDClientListCidPresetRsp.PresetItem presetItem : presetList){
                        if(presetItem.index==clientSetCidPresetRsp.index){
                            presetItem.name = clientSetCidPresetRsp.name;
                        }
                    }
                }
                break;
            case 16227:
                // The list is cleared and refilled in place, and stays empty for a null list, so
                // the dialog holding this same list shows the new contents.
                MIDClientListCidPresetRsp listCidPresetRsp = (MIDClientListCidPresetRsp)header;
                presetList.clear();
                if(listCidPresetRsp.presetlist!=null){
                    presetList.addAll(listCidPresetRsp.presetlist);
                }
                showPrestListDialog(presetList);
                break;
        }
    }

    /**
     * Shared by the preset dialog and processMsg; it is always mutated in place and never
     * replaced.
     */
    ArrayList<MIDClientListCidPresetRsp.PresetItem> presetList = new ArrayList<>();

    /**
     * Perspective mode 1 renders as a wall mount; every other value renders as a top mount.
     */
    private void updateDevMountMode() {
        perspective = PreferenceUtil.getPerspectiveMode(ctx, dev.cid);
        factory.setMountMode(perspective == 1 ?
                VideoViewFactory.MountMode.WALL : VideoViewFactory.MountMode.TOP);
    }

    void showNotify(String msg) {
        if (nofitySdDlg == null) {
            nofitySdDlg = new NotifyDialog(this);
            nofitySdDlg.setButtonText(R.string.OPEN_BUTTON, R.string.CANCEL);
        }

        nofitySdDlg.show(msg, (v) -> {
            goOpenCLoud();
            nofitySdDlg.dismiss();
        }, (v) -> {
            nofitySdDlg.dismiss();
        });
    }

    private void goOpenCLoud() {
        new OssJumper.OssJumperBuilder(this)
                .setPageType(3)
                .setCid(dev.cid).build().jump();
    }

    /**
     * Focus is gained or given up for voice-call audio. Routing is applied 1000 ms later through
     * HANDLE_SPEARK, which happens for both outcomes.
     */
    private void requestAudioFocus(boolean isChecked) {
        if (isChecked)
            audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
        else
            audioManager.abandonAudioFocus(audioFocusChangeListener);
        handler.sendEmptyMessageDelayed(HANDLE_SPEARK, 1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        com.talririo.smartcall.activity.video.HiseexPlayerVideoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private static final String[] PERMISSION_AUDIORECORDPERMISSIONGRANT_MIC = new String[]{Manifest.permission
            .RECORD_AUDIO};
    /**
     * Holds the activity weakly so that delayed messages, some as long as 3000 ms, do not keep a
     * finished page in memory. Every branch returns early once the activity has been collected.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<HiseexPlayerVideoActivity> weak;

        WeakHandler(HiseexPlayerVideoActivity activity) {
            weak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HiseexPlayerVideoActivity activity = weak.get();
            if (activity == null)
                return;
            switch (msg.what) {
                // A wired headset turns the speaker off; otherwise the phone enters communication
                // mode with the speaker on.
                case HANDLE_SPEARK://音频焦点延时
                    if (activity.audioManager == null)
                        activity.audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    if (activity.isConnectHeadsetPlug) {
                        activity.audioManager.setSpeakerphoneOn(false);
                    } else {
                        activity.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        activity.audioManager.setSpeakerphoneOn(true);
                    }
                    break;
                // Replaces the container's cover with the snapshot bitmap passed as msg.obj.
                case HANDLE_PIC:
                    activity.container.setCoverImg((Bitmap) msg.obj);
                    break;
                case HANDLE_SAVE_PIC:
                    activity.savePicAnimation();
                    break;
                // Hides the control bar that fits the current orientation and records the hidden
                // state.
                case HIDE_CTRL_VIEW_DELAY:
                    activity.hideCtrlState = true;
                    if (activity.horizontal) {
                        activity.container.hideLandCtrl(true);
                    } else {
                        activity.container.hideCtrl(true);
                    }
                    break;
                // Retries playback only when a network is available, so a retry while offline
                // changes nothing.
                case HANDLE_RE_PLAY:// 刷新重连
                    if (NetUtil.isNetworkAvailable(weak.get()))
                        activity.container.refreshPlay();
                    break;
            }
        }
    }

    /**
     * Called with true in onCreate and with false in onDestroy. The false branch checks for null
     * so that it also works when registration never happened.
     */
    private void registerOrUnRegisterReceiver(boolean isRegister) {
        if (isRegister) {
            incomingReceiver = new IncomingPhoneReceiver();
            IntentFilter receiver = new IntentFilter("send_action");
            LocalBroadcastManager.getInstance(ctx).registerReceiver(incomingReceiver, receiver);
            headsetPlugReceiver = new HeadsetPlugObserver(this);
            headsetPlugReceiver.setHeadsetPlugListener(this);
            headsetPlugReceiver.startListen();
        } else {
            if (incomingReceiver != null)
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(incomingReceiver);
            if (headsetPlugReceiver != null)
                headsetPlugReceiver.stopListen();
        }
    }

    private IncomingPhoneReceiver incomingReceiver;

    /**
     * Reacts only to the CALL_STATE_RINGING extra on the local send_action broadcast: it switches
     * to in-call mode, remembers a wired headset, and if the speaker was on turns it off and gives
     * up audio focus.
     */
    private class IncomingPhoneReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("PhoneReceiver");
            if (null != action && TextUtils.equals(action, "CALL_STATE_RINGING")) {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (audioManager.isWiredHeadsetOn()) {
                    isConnectHeadsetPlug = true;
                }
                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    int mStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mStreamVolume, 0);
                    audioManager.abandonAudioFocus(audioFocusChangeListener);
                }
            }
        }
    }

    /**
     * The dot shows when a new firmware is known for a device that has the feature, or when the
     * infrared tip is still pending and the device has the INFRARED_SWITCH property.
     */
    private void updateRedDot() {
        boolean needShowFirmwareUpgradeTip = DeviceParamUtil.showFirmwareUpgrade(dev.os, dev.share_account) &&
                DeviceUpgradeManager.getInstance().hasNewFirmware(dev.cid);

        boolean displayRedDot = PreferenceUtil.getFirstInfrared(ctx) && PropertiesLoader.getInstance().hasProperty(dev.os, "INFRARED_SWITCH");
        displayRedDot = displayRedDot || needShowFirmwareUpgradeTip;
        if (displayRedDot) {
            icoRedDot.setVisibility(View.VISIBLE);
        } else {
            icoRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * 每天最多提示一次升级.
     */
    private void showUpgradeDialog() {
        Calendar calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_YEAR);
        int lastShowOnToday = PreferenceUtil.getShowUpgradeTipOnToday(this, dev.cid);
        if (lastShowOnToday != -1 && lastShowOnToday == today) {
            DswLog.i("today is showed!");
            return;
        }
        NotifyDialog mDialog = new NotifyDialog(this);
        PreferenceUtil.setShowUpgradeTipOnToday(this, dev.cid, today);
        DswLog.i("show upgrade dialog!");
        mDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        mDialog.show(R.string.DEVICE_UPGRADE_POP, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                startActivity(new Intent(ctx, UpgradeDogActivity.class).putExtra("CIDINFO", dev));
            }
        }, null);
    }

    /**
     * Shown once per install, because the preference is cleared before the dialog appears, and
     * only for devices that support perspective. Its next step opens the perspective page for the
     * TO_SET_PERSPECTIVE result.
     */
    private void showPerspectiveDialog() {
        if (!PreferenceUtil.getShouldShowPerspectiveSetting(ctx)) {
            return;
        }

        if (!DeviceParamUtil.isHasPerspective(dev.os)) {
            return;
        }

        PreferenceUtil.setShouldShowPerspectiveSetting(ctx, false);
        PerspectiveSettingDialog perspectiveSettingDialog = new PerspectiveSettingDialog();
        perspectiveSettingDialog.setListener(new PerspectiveSettingDialog.Listener() {
            @Override
            public void gotoNext() {
                startActivityForResult(new Intent(ctx, PerspectiveActivity.class).putExtra("CIDINFO", dev.cid), TO_SET_PERSPECTIVE);
            }
        });
        perspectiveSettingDialog.show(getSupportFragmentManager(), "PerspectiveSettingDialog");
    }

    /**
     * 查询云存储当前状态
     */
    private void getCloudStatus() {
        DswLog.i("webplay getcloudstatus");
        Oss.getInstance().getOssStatus(dev.cid,
                new Oss.ResultCallback2<CloudStatus>() {
                    @Override
                    public void onResult(boolean isOk, CloudStatus cloudStatus, String msg) {
                        if (isOk && cloudStatus.service_status == 2) {
                            ossExpiredLayer.setVisibility(View.VISIBLE);
                            isCloudOpen = true;
                            if (cloudStatus.expire_time >= 0) {
                                String d = DateFormatUtil.INSTANCE.getYyyyMMddDateFormat().format(cloudStatus.expire_time * 1000L);
                                ossExpiredTime.setText(d + "过期");
                            }
                        } else {
                            isCloudOpen = false;
                            showOssStateView(cloudStatus.expire_time);
                            if (!isOk) {
                                DswLog.d("获取云存储状态失败 ，信息：" + msg);
                            }
                        }
                    }
                });
    }

    View ossStateView;

    /**
     * The panel is inflated on the first call only, so its text reflects the expiry time from that
     * call. An expiry of 0 shows the prompt to activate; any other value shows the expired date
     * and the renew prompt.
     */
    private void showOssStateView(long expireTime) {
        if (ossStateView == null) {

            ossStateView = LayoutInflater.from(this).inflate(R.layout.oss_state_layout, ossContainer, false);
            LinearLayout.LayoutParams llParas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            ossStateView.setLayoutParams(llParas);
            TextView tips = ossStateView.findViewById(R.id.oss_state_tips);
            TextView state = ossStateView.findViewById(R.id.oss_state);
            Button open = ossStateView.findViewById(R.id.open_oss);
            ImageView ossImg = ossStateView.findViewById(R.id.oss_image);
            if (expireTime == 0) {
                state.setText("开通云服务");
                tips.setText("24小时安全守护*实时上传报警\n录像云存储*随时会看防丢失");
                open.setText("立即开通");
                ossImg.setImageResource(R.drawable.previewpage_img_cloudnonactivated_n);
            } else {
                String d = DateFormatUtil.INSTANCE.getYyyyMMddDateFormat().format(expireTime * 1000L);
                state.setText("云服务已过期");
                tips.setText(d + "已过期");
                open.setText("立即续费");
                ossImg.setImageResource(R.drawable.previewpage_img_cloudexpired_n);
            }
            open.setOnClickListener(v -> {
                jumptoOss();
            });
        }
        ossContainer.removeAllViews();
        ossContainer.addView(ossStateView);
    }

    /**
     * 录像回看
     */
    private void jumptoHistoryActivity() {
        if(dev.err != 0 ){
            NotifyDialog notifyDialog = new  NotifyDialog(this);
            notifyDialog.setButtonText(R.string.SD_INIT, R.string.CANCEL);
            notifyDialog.show(R.string.SD_INFO_1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDialog.dismiss();
                    if (DeviceParamUtil.isDevOnLine(dev.net)) {
                        formatSdCard();
                    } else {
                        ToastUtil.showFailToast(ctx, getString(R.string.RET_EUNONLINE_CID));
                    }

                }
            },null);
        }
        startActivity(new Intent(ctx, HistoryVideoActivity.class)
                .putExtra("CIDINFO", dev)
                .putExtra("device_width", devWidth)
                .putExtra("device_height", devHeight));
    }

    /**
     * 开通云存储提示
     */
    private void showopenCloudNotify() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(R.string.OPEN_BUTTON, R.string.OPEN_LATER_BTN);
        notifyDialog.show(getString(R.string.HISTORY_VIDEO_NO_FOUND_TF_CARD_TIPS_CLOUDSTROE_3_4_1), (v) -> {
            notifyDialog.dismiss();
            MtaManager.trackCustomEvent(this, "CloudStorage_Pop-ups", "Pop-ups_Not_Purchased_Opened");
            goOpenCLoud();
        }, (v) -> {
            notifyDialog.dismiss();
            MtaManager.trackCustomEvent(this, "CloudStorage_Pop-ups", "Pop-ups_Not_Purchased_Cancel");
        });
        notifyDialog.show();
    }

    /**
     * Reads the preview key stored by saveBitmaptoCache under the bound phone plus cid, so covers
     * of different accounts do not collide.
     */
    private String getCacheKey() {
        return (CacheUtil.getVideoPreviewKey(PreferenceUtil.getBindingPhone(ctx) + dev.cid));
    }

    /**
     * An empty saved value leaves the stored size unchanged. A value with a comma uses the part
     * after it, so 960x960,1280x720 gives 1280 by 720, and a plain 1280x720 gives the same
     * numbers.
     */
    private void initResolution() {
        String res = PreferenceUtil.getResolution(this, dev.cid);
        if (TextUtils.isEmpty(res))
            return;

        if (res.contains(",")) {
            String[] v360 = res.split(",");
            String[] reslut = v360[1].split("x");
            devWidth = StringUtils.toInt(reslut[0]);
            devHeight = StringUtils.toInt(reslut[1]);
        } else {
            String[] reslut = res.split("x");
            devWidth = StringUtils.toInt(reslut[0]);
            devHeight = StringUtils.toInt(reslut[1]);
        }
    }

    /**
     * Builds the quality labels (SD first, then HD) and gets the view that fits the device's os. A
     * panoramic view first applies the saved config and mount mode and asks the device for fresh
     * tly and round configs. Then the view is attached, the listeners are wired and the size is
     * applied.
     */
    private void initPlayView() {
        hdsdStr = new ArrayList<>(Arrays.asList(getResources().getString(R.string.Tap1_Camera_Video_SD),
                getResources().getString(R.string.Tap1_Camera_Video_HD)));
        mHasHDSd = DeviceParamUtil.hasHD_SD(dev.os);
        factory = DeviceParamUtil.getPlayView(this, dev.os);
        isPanoramic = factory.getViewType() != 0;
        videoView = factory.getView();
        if (isPanoramic) {
            String details = PreferenceUtil.getRoundConfig(ctx, dev.cid);
            setDetails(details);
            updateDevMountMode();
            JniPlay.SendBytes(new MsgDevGYROCfgReq(dev.cid, "tly").toBytes());
            JniPlay.SendBytes(new MsgDevGYROCfgReq(dev.cid, "round").toBytes());
        }
        container.addVideoView(videoView);

        videoView.setDrawingCacheEnabled(true);

        addVideoListener();
        initResolution();
        setReslution();
        setPlayCtrlBtnStyle(isPlaying);
        // A debounced click handler that does nothing, set on the cover.
        container.getCover().setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            }
        });
        container.setHelpListener(v -> startActivity(new Intent(ctx, WebViewActivity.class)
                .putExtra("load_from_cache", true)
                .putExtra("web_url", HtmlUrlGetter.getHelpPageUrl(v.getContext()))));
        container.setRefreshListener(v -> container.refreshPlay());
    }

    /**
     * Only panoramic views are configured. An unchanged JSON string is skipped by comparing it
     * with devConfig, and an empty one falls back to the top preset. For os 135 the parsed video
     * size is forced to 2048x1536. Parse errors are only logged.
     */
    private void setDetails(String details) {
        if (!isPanoramic)
            return;
        if (!TextUtils.isEmpty(details)) {
            try {
                if (details.equals(devConfig)) {
                    return;
                }
                devConfig = details;
                Gson gson = new Gson();
                Details details1 = gson.fromJson(details, Details.class);
                if (dev.os == 135) {
                    details1.videoHeight = 1536;
                    details1.videoWidth = 2048;
                }
                if (details1 != null) {
                    CameraParam cameraParam = PlayUtils.getInstance().getCameraParam(details1, dev.os);
                    DswLog.i(dev.cid + " setConfigV360:" + details1);
                    factory.configV360(cameraParam);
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
     * Last config JSON applied by setDetails, kept so that a repeated config is not applied twice.
     */
    private String devConfig;

    /**
     * Routes taps to the control toggle and touches to the zoom handler. Both snapshot callbacks
     * send gallery snapshots to savePic. Other snapshots become the cover and are saved to the
     * preview cache; onSnapshot also merges the bitmap first.
     */
    private void addVideoListener() {
        factory.setVideoEventListener(new VideoViewFactory.VideoEventListener() {
            @Override
            public void onSingleTap(float x, float y) {
                clickVideoView();
            }

            @Override
            public void onSnapshot(Bitmap bmp, boolean saveToGallery) {
                if (bmp == null)
                    return;
                if (saveToGallery) {
                    savePic(bmp);
                } else {
                    bmp = BitmapUtil.mergeBitmap(bmp);
                    // handleMessage is called directly, so the cover is set at once on the calling
                    // thread instead of being queued.
                    handler.handleMessage(handler.obtainMessage(HANDLE_PIC, bmp));
                    saveBitmaptoCache(bmp);
                }
            }

            @Override
            public boolean onTouch(View v, MotionEvent me) {
                return onTouchEventReflect(me);
            }

            @Override
            public void onTakeSnapshot(Bitmap bitmap, boolean saveToGallery) {
                Log.e("info", "=========saveBitmap"+saveToGallery);

                if (bitmap == null)
                    return;
                if (saveToGallery) {
                    Log.e("info", "=========savePic");

                    savePic(bitmap);
                } else {
                    handler.handleMessage(handler.obtainMessage(HANDLE_PIC, bitmap));
                    saveBitmaptoCache(bitmap);
                }
            }
        });
    }


    /**
     * Handles one-finger panning and two-finger pinch zoom on videoView and always consumes the
     * event. A tap toggles the controls only when it lifts with one pointer, there was no pan, and
     * the gesture did not pinch.
     */
    public boolean onTouchEventReflect(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        if (videoView == null)
            return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                point_num = 1;
                downX = event.getX();
                downY = event.getY();
                isCanMove = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                //第二个点松开后，将移动标志位复位
                point_num--;
                break;
            // A lift counts as movement only while zoomed in and more than 1 px from the down
            // point. An unzoomed lift always counts as a tap unless a pinch cleared isCanMove.
            case MotionEvent.ACTION_UP:
                point_num = 0;
                //如果之前产生过缩放事件，则不再产生点击事件
                if (videoView.getScaleX() > 1) {
                    //如果抬起与第一次触摸点坐标不同，则证明产生了移动，不为点击事件
                    if (Math.abs(event.getX() - downX) > 1 || Math.abs(event.getY() - downY) > 1) {
                        isMoving = true;
                    } else {
                        isMoving = false;
                    }
                } else {
                    isMoving = false;
                }

                //只有手指数为1时才产生点击事件，二指点击不产生
                if (pointerCount == 1 && !isMoving && isCanMove) {
                    clickVideoView();
                }

                isCanMove = true;
                //清空坐标
                downX = 0;
                downY = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                point_num++;
                break;
            // With one finger the pivot shifts by the drag from the down point. With two, the view
            // is rescaled and isCanMove is cleared, so that the lift is not treated as a tap.
            case MotionEvent.ACTION_MOVE:
                //单指放大后的移动操作
                if (point_num == 1) {
                    float movex = (float) (downX - event.getX());
                    float movey = (float) (downY - event.getY());
                    if (isCanMove) {
                        setSelfPivot(movex, movey);
                    }
                } else if (point_num == 2) {
                    // The new scale is the current scale plus the spacing change as a share of the
                    // view width. For example scale 1, width 1080 and spacing from 200 to 470 px
                    // give 1 + 270/1080 = 1.25.
                    moveDist = spacing(event);
                    //新距离与旧距离差值处于当前镜头宽度的比例即当前缩放的比例
                    float ratio = (float) (videoView.getScaleX() +
                            (moveDist - oldDist) / videoView.getWidth());
                    if (ratio > SCALE_MIN && ratio < SCALE_MAX) {
                        setScale(ratio);
                    } else if (ratio < SCALE_MIN) {
                        setScale(SCALE_MIN);
                    }
                    //视窗拖动方式(所有操作均可依赖该方法，放大，移动的具体细分实现在此方法中)
                    float movex = (float) (downX - event.getX());
                    float movey = (float) (downY - event.getY());
                    setSelfPivot(movex, movey);
                    isCanMove = false;
                }
                break;
        }
        return true;
    }
    /**
     * Adds the drag to the current pivot, then pulls the result back toward the view bounds, for
     * example to 0 when it is negative or to the width or height when it is past them, before
     * applying it.
     */
    private void setSelfPivot(float movex, float movey) {
        float pivotX = videoView.getPivotX() + movex;
        float pivotY = videoView.getPivotY() + movey;
        if (pivotX < 0 && pivotY < 0) {
            pivotX = 0;
            pivotY = 0;
        } else if (pivotX > 0 && pivotY < 0) {
            if (pivotX > videoView.getWidth()) {
                pivotX = videoView.getWidth();
                pivotY = 0;
            } else {
                pivotY = 0;
            }
        } else if (pivotX < 0 && pivotY > 0) {
            if (pivotY > videoView.getHeight()) {
                pivotY = videoView.getHeight();
                pivotX = 0;
            } else {
                pivotX = 0;
            }
        } else {
            if (pivotX > videoView.getWidth()) {
                pivotX = videoView.getWidth();
            }
            if (pivotY > videoView.getHeight()) {
                pivotY = videoView.getHeight();
            }
        }
        setPivot(pivotX, pivotY);
    }
    /**
     * Distance between the first two pointers, or 0 when the pointer count is not exactly two.
     */
    private double spacing(MotionEvent event) {
        float x, y;
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }

    }
    /**
     * The pivot is the fixed point for the scale set by setScale.
     */
    @TargetApi(11)
    public void setPivot(float x, float y) {
        videoView.setPivotX(x);
        videoView.setPivotY(y);
    }

    /**
     * X and Y use the same factor, so the picture keeps its aspect ratio.
     */
    @TargetApi(11)
    public void setScale(float scaleFactor) {
        videoView.setScaleX(scaleFactor);
        videoView.setScaleY(scaleFactor);
    }
    /**
     * Saves the bitmap through BitmapUtil, then queues the shutter animation on the handler.
     */
    private void savePic(Bitmap bmp) {
        BitmapUtil.savePic(this, bmp);
        handler.sendEmptyMessage(HANDLE_SAVE_PIC);
    }

    /**
     * Posted to root so that the animation starts after the current layout pass.
     */
    private void savePicAnimation() {
        root.post(new Runnable() {
            @Override
            public void run() {
                new ShotPhotoAnimation(ctx, root);
            }
        });
    }

    private boolean isBackBitmap(Bitmap bitmap) {
        Random random = new Random();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int x;
        int y;
        boolean isBlackPixels = true;
        int i = 0;
        long start = now();
        while (true) {
            if (i >= 100 || !isBlackPixels) {
                break;
            }
            x = random.nextInt(width);
            y = random.nextInt(height);
            int pixel = bitmap.getPixel(x, y);
            isBlackPixels = isBlackPixels && (pixel == 0);
            i++;
        }
        DswLog.w("计算黑图用时： " + (now() - start) + " 黑图？ " + isBlackPixels);
        return isBlackPixels;
    }

    /**
     * Any pending auto-hide is cancelled before toggling and re-armed for 3000 ms after. In
     * landscape the bar can be shown only when the rocker is off: the toggled state ends false
     * only when it was false and mRockerControllerEnabled is false.
     */
    private void clickVideoView() {
        handler.removeMessages(HIDE_CTRL_VIEW_DELAY);
        hideCtrlState = !hideCtrlState;
        if (horizontal) {
            hideCtrlState = !hideCtrlState && !this.mRockerControllerEnabled ? false : true;
            container.hideLandCtrl(hideCtrlState);
        } else {
            container.hideCtrl(hideCtrlState);
        }
        handler.sendEmptyMessageDelayed(HIDE_CTRL_VIEW_DELAY, 3000);



    }

    /**
     * Stores the bitmap at the cover size under this device's cover path and saves the returned
     * key where getCacheKey reads it.
     */
    private void saveBitmaptoCache(Bitmap bmp) {
        long start = now();
        String key = BitmapUtil.addBitmapToLruCache(PathGetter.getCoverPath(ctx, dev.cid), container.getCover(), new ImageSize(container.getCover().getWidth(), container.getCover().getHeight()), bmp);
        CacheUtil.setVideoPreviewKey(PreferenceUtil.getBindingPhone(ctx) + dev.cid, key);
        DswLog.i("save to cache use time " + (now() - start));
    }

    /**
     * Landscape adds FLAG_FULLSCREEN to hide the status bar, and portrait clears it.
     */
    protected void handleSystemBar() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (!horizontal) {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public void onHeadsetPlugOn() {
        isConnectHeadsetPlug = true;
        DswLog.i("插入耳机");
        if (isPlaying)
            audioManager.setSpeakerphoneOn(false);
    }

    @Override
    public void onHeadsetPlugOff() {
        isConnectHeadsetPlug = false;
        if (isPlaying) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Writes the mode to data point 513, saves it locally and broadcasts it over UDP on port
     * 10008. Any exception on this path is only logged, so a failed send leaves the local
     * preference already changed.
     */
    private void sendStreamMode(int mode) {
        try {
            DswLog.e("send mode: " + mode);
            DPManager.get().setSingleDP(dev.cid, 513, MsgPackUtils.pack(mode));
            PreferenceUtil.setStreamMode(ctx, dev.cid, mode);
            ClientUDP.JFG_SET_STREAM_MODE streamMode = new ClientUDP.JFG_SET_STREAM_MODE(dev.cid, mode);
            ClientUDP.getInstance().send(streamMode.getBytes(), InetAddress.getByName("255.255.255.255"), 10008, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unpacks an integer from msgpack bytes and saves it as this device's stream mode.
     */
    private void setStreamModeByDP(byte[] data) throws IOException {
        int mode = MsgPackUtils.unpackInt(data);
        PreferenceUtil.setStreamMode(ctx, dev.cid, mode);
        DswLog.e("setStreamModeByDP mode: " + mode);
    }

    @Override
    public void onSyncData(int winId, byte[] data) {
        if (winId == 20211) {
            try {
                DP.ReceivedDP receivedDP = MsgPackUtils.unpack(data, DP.ReceivedDP.class);
                DswLog.i("[" + receivedDP.mId + " " + receivedDP.caller + " " + receivedDP.callee +
                        " " + receivedDP.seq + " " + "dataSize:" + (receivedDP.list == null ? 0 : receivedDP.list.size()) +
                        "]");
                if (receivedDP.list == null || receivedDP.list.size() == 0)
                    return;
                DP.DPMsg dpMsg = receivedDP.list.get(0);
                if (dpMsg == null)
                    return;
                if (dpMsg.id == 513)
                    setStreamModeByDP(dpMsg.value);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onModeChanged(String cid, short mode) {
        if (TextUtils.equals(cid, dev.cid)) {
            PreferenceUtil.setPerspectiveMode(this, dev.cid, mode);
            updateDevMountMode();
        }
    }

    @Override
    public void onRockerEdgeChanged(float rockerAngle, int edgeSlide) {
        Log.e("RockerDebug", "onRockerEdgeChanged,rockerAngle:" + rockerAngle + ",edgeSlide:" + edgeSlide);
        if (edgeSlide != 0) {
            mRockerPresenter.sendRockerDirection(rockerAngle, edgeSlide);
        }
    }

    @Override
    public void onRockerEdgeLocked(float rockerAngle, int edgeSlide) {
        Log.e("RockerDebug", "onRockerEdgeLocked: " + edgeSlide);
        if (edgeSlide != 0) {
            mRockerPresenter.sendRockerDirection(rockerAngle, edgeSlide);
        }
    }

    @Override
    public void onRockerEnd() {
        mRockerPresenter.sendRockerEnd();
    }

    @Override
    public void onRockerDirectionLimit(float rockerAngle, int edgeSlide) {
        Log.e("RockerDebug", "onRockerDirectionLimit,rockerAngle:" + rockerAngle + ",edgeSlide:" + edgeSlide);
        ToastUtil.showToast(this, getString(R.string.LENS_CANNOT_TURN));
    }

    @Override
    public void onSendRockerDirectionFinished(boolean success) {
        Log.e("RockerDebug", "onSendRockerDirectionFinished,success:" + success);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    /**
     * Opens the near-share page with the whole device record.
     */
    public void shareDev() {
        startActivity(new Intent(ctx, NearSharedActivity.class)
                .putExtra("CIDINFO", dev));
    }

    /**
     * Passes the device and the cloud flag that getCloudStatus set.
     */
    public void safe() {
        startActivity(new Intent(ctx, SafeProtectActivity.class)
                .putExtra("CIDINFO", dev)
                .putExtra("cloudState", isCloudOpen));
    }

    /**
     * Disables the landscape rocker toggle and shows switcher child 1, the rocker panel.
     * onCloseRockerPanelClicked undoes both.
     */
    void showRockerControllerView() {
        mLandRockerMenu.setEnabled(false);
        this.mRockerControllerEnabled = true;
        mQuickMenuSwitcher.setVisibility(View.VISIBLE);
        mQuickMenuSwitcher.setDisplayedChild(1);
    }

    /**
     * Does nothing when Oss reports no network; otherwise opens the cloud player page with from=1.
     */
    public void openOss() {
        if (!Oss.getInstance().hasNetWord()) {
            return;
        }
        Intent intent = new Intent(ctx, WebPlayerActivity.class);
        intent.putExtra("from", 1);
        intent.putExtra("dev", dev);
        startActivity(intent);
    }

    /**
     * Locks or unlocks both rockers, both custom controllers and the zoom buttons together,
     * following the play state from onPlayerStateChange.
     */
    void enableRockerController(boolean isEnabled) {
        mLandRockerController.setRockerBarEnabled(isEnabled);
        mRockerController.setRockerBarEnabled(isEnabled);
        customControllerView.setClick(isEnabled);
        customControllerViewLand.setClick(isEnabled);
        mLess.setEnabled(isEnabled);
        mPlus.setEnabled(isEnabled);
    }
}
