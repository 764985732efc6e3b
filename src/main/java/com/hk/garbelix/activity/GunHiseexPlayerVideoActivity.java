/*
 * Live-view screen for one camera, with extra handling for two-lens (gun-and-ball) models, built
 * around a ZJMediaRenderView that initData creates, places in the video container and binds to the
 * device's stream. onCreate binds the views and runs initData. onStart then either shows the
 * closed-camera panel, wakes a sleeping low-battery device, or starts the real-time stream. The
 * first-frame callback enables the controls, starts the battery poll and schedules the automatic
 * HD-to-SD drop. Talk, mute, snapshot, recording, HD/SD, pan-tilt, zoom, preset, cruise, tracking
 * and light controls call DeviceInfoUtil or the SDK, and pan-tilt, zoom and preset moves first
 * check isCruise. A WeakHandler runs timed work by message code, three RxJava intervals poll
 * battery, preset movement and cruise state, and onStop and onDestroy stop the stream and dispose
 * them.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CameraBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.VideoDetailActivity;
import com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.OpenNightFlagBean;
import com.hk.garbelix.bean.Par;
import com.hk.garbelix.bean.WhiteLightBean;
import com.hk.garbelix.bean.WhiteLightDataBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.manager.TransmissionMessageManager;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.DeviceUtil;
import com.hk.garbelix.util.FileUtil;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.OrientationUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ShotPhotoAnimation;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.NightLightDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.PresetBottomDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomLinearView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.GunHiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel;
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GunHiseexPlayerVideoActivity extends BaseActivity implements RockerControllerView.OnEdgeChangeCallback , OrientationListener {
    /**
     * Landscape snapshot button; setPlayCtrlBtnStyle enables it only once a video frame has been
     * shown.
     */
    @BindView(R.id.ico_land_shot)
    ImageView hsaveSnapShot;

    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;

    @BindView(R.id.tb_horizontal_mic)
    CustomClickImageView htbMic;

    @BindView(R.id.fullscreen)
    ImageView fullscreen;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.screenshot)
    ImageView saveSnapShot;

    @BindView(R.id.tv_load)
    TextView tvWakeup;

    /**
     * True while the landscape layout is shown. setHorizontalStyle and setVerticalStyle set it,
     * and tips, sizing, control auto-hide and video taps read it to pick the landscape or portrait
     * variant.
     */
    private boolean horizontal = false;

    @BindView(R.id.titlebar)
    RelativeLayout rlTitleContent;
    /**
     * Push-to-talk area in portrait; its callback in initData starts talk on long press and stops
     * it on release.
     */
    @BindView(R.id.ll_ico_speek)
    CustomLinearView llSpeek;

    @BindView(R.id.container)
    public GunHiseexVideoContainer hiseexVideoContainer;

    @BindView(R.id.ccv_content)
    public CustomControllerView customControllerView;

    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;

    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;
    /**
     * Labels indexed by resolution mode: index 0 holds the HD string and index 1 the SD string, so
     * hdValue can index it directly.
     */
    private List<String> hdsdStr;

    @BindView(R.id.ico_voice)
    ImageView ivVoice;

    @BindView(R.id.ico_speek)
    ImageView ivSpeek;

    @BindView(R.id.tv_speek)
    TextView tvSpeek;

    @BindView(R.id.ico_history)
    ImageView ivHistory;

    @BindView(R.id.ll_ico_history)
    View historyView;

    @BindView(R.id.tv_history)
    View tvhistoryView;

    @BindView(R.id.progress_hs)
    SlowHorizontalScrollView slowHorizontalScrollView;

    @BindView(R.id.ll_scroll_bar)
    LinearLayout llScrollView;

    @BindView(R.id.view_scroll)
    View viewBar;

    /**
     * Distance in pixels the scroll indicator bar can travel inside its track, recomputed on every
     * scroll in setScrollBar.
     */
    private int bottomViewDis;

    @BindView(R.id.re_content_three)
    View noZoom;
    @BindView(R.id.re_content_four)
    View zoomView;

    @BindView(R.id.quick_menu_switcher)
    ViewSwitcher mQuickMenuSwitcher;

    @BindView(R.id.view_tip)
    LinearLayout llTip;
    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;

    @BindView(R.id.rl_vedio)
    View videoView;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.ico_land_video)
    ImageView ivLandVideo;
    @BindView(R.id.right_ico_set)
    ImageView ivScreenModel;

    /**
     * Panels shown over the video while the camera is switched off; onStart shows them and
     * onCameraSwitchChanged hides them.
     */
    @BindView(R.id.view_camera_switch)
    View cameraSwithc;
    @BindView(R.id.view_camera_switch_gun)
    View cameraSwithcGun;

    /**
     * Recording-timer subscription. startRecord sets it, and stopping a recording or onDestroy
     * disposes it and clears it to null.
     */
    private Disposable disposable;

    /**
     * Created in initData. Message 263 drives the talk counter, 295 hides the on-screen controls,
     * 309 drops the stream to SD and 261 plays the snapshot animation, all handled in WeakHandler.
     */
    private WeakHandler handler;

    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;

    @BindView(R.id.rl_snapshot)
    View snapShotkView;

    @BindView(R.id.tv_screenshot)
    View tvScreenShot;

    @BindView(R.id.rocker_controller)
    RockerControllerView rockerControllerView;

    @BindView(R.id.rocker_controller_land)
    RockerControllerView rockerControllerViewLand;

    @BindView(R.id.cuv_content)
    CustomVoiceView cvvContent;

    @BindView(R.id.cuv_content_land)
    CustomVoiceView cvvContentLand;

    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;

    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;

    @BindView(R.id.cuv_content_land_horizontal_gun)
    CustomVoiceView cvvVoiceSingleHorizontalGun;

    @BindView(R.id.cuv_content_single_gun)
    CustomVoiceView cvvVoiceSingleGun;

    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;
    @BindView(R.id.horizontal_speak_panel_single)
    RelativeLayout horizontalSpeakPanelSingle;

    @BindView(R.id.sw_speak)
    ViewSwitcher vsSpeak;

    /**
     * Owner-only switch that turns the camera back on; the gun variant below has the same
     * listener.
     */
    @BindView(R.id.sb_content)
    SwitchButton sbCamraFlag;

    @BindView(R.id.sb_content_gun)
    SwitchButton sbCamraFlagGun;

    @BindView(R.id.iv_power_on)
    ImageView ivPowerOn;
    @BindView(R.id.iv_power_on_land)
    ImageView ivPowerOnLand;

    @BindView(R.id.iv_batter_new)
    ProgressImageView ivBatter;

    @BindView(R.id.iv_batter_new_land)
    ProgressImageView ivBatterLand;

    @BindView(R.id.tv_track_move)
    TextView tvReset;

    @BindView(R.id.tv_track_move_three)
    TextView tvRestFour;

    @BindView(R.id.tv_title_video)
    public TextView tvTitle;

    @BindView(R.id.tv_title_video_gun)
    public TextView tvTitleGun;

    @BindView(R.id.re_power_content)
    RelativeLayout rePowerContent;
    @BindView(R.id.re_power_content_land)
    RelativeLayout rePowerContentLand;

    @BindView(R.id.speak_tips_count)
    TextView tvCount;
    @BindView(R.id.speak_tips_count_land)
    TextView tvCountLand;

    /**
     * Landscape HD/SD flipper whose displayed child index is kept equal to hdValue.
     */
    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;

    @BindView(R.id.iv_4g_status_land)
    ImageView iv4GstatusLand;

    @BindView(R.id.tv_show_recharge)
    TextView tvRecharge;

    @BindView(R.id.ll_recharge)
    View viewRecharge;

    /**
     * Banner shown while a cruise poll runs; while it is visible onBackPressed ignores the back
     * key.
     */
    @BindView(R.id.ll_stop_cruise)
    View stopCruise;

    @BindView(R.id.ico_land_inner)
    ImageView viewInner;

    @BindView(R.id.ico_land_ctrl)
    ImageView viewCtrl;

    @BindView(R.id.ll_zoom_land)
    View viewZoom;

    /**
     * One-time hint for two-lens devices, shown until gunKonws stores that it was dismissed.
     */
    @BindView(R.id.view_gun_ball_tip)
    View viewKonwsTip;

    @BindView(R.id.ico_land_set)
    ImageView ivLandSetting;

    /**
     * Loading overlay hidden by the first-frame callback.
     */
    @BindView(R.id.loading_view_gun)
    View loadView;

    /**
     * White-light button; its selected state follows the device's replies decoded in
     * iRecvCustomCmdListener, not the tap itself.
     */
    @BindView(R.id.iv_white_light)
    ImageView viewWhite;

    @BindView(R.id.tv_camera_title)
    View tvCameraTitle;

    @BindView(R.id.tv_camera_title_gun)
    View tvCameraTitleGun;

    @BindView(R.id.horizontal_rocker_panel)
    View viewLandRocket;

    /**
     * Overlay shown by initView when the device reports offline.
     */
    @BindView(R.id.re_disconnt_line_gun)
    View viewOfflineGun;

    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;

    @BindView(R.id.iv_light)
    ImageView ivNightLight;

    private NightLightDialog nightLightDialog;

    @BindView(R.id.iv_scale_big_gun)
    ImageView tvZoomBigGun;
    @BindView(R.id.iv_scale_small_gun)
    ImageView tvZoomSmallGun;

    @BindView(R.id.iv_scale_big)
    TextView tvZoomBig;
    @BindView(R.id.iv_scale_small)
    TextView tvZoomSmall;

    @BindView(R.id.tv_zoom_out)
    TextView tvZoomOut;
    @BindView(R.id.tv_zoom_out_n)
    TextView tvZoomOutN;
    @BindView(R.id.tv_zoom_in)
    TextView tvZoomIn;
    @BindView(R.id.tv_zoom_in_n)
    TextView tvZoomInN;

    @BindView(R.id.iv_zoom)
    ImageView zoomScreen;


    public static final float SCALE_MAX = 8.0f;
    private static final float SCALE_MIN = 1.0f;
    private int point_num = 0;
    private double oldDist = 0.0;
    private double moveDist = 0.0;
    private boolean isCanMove = false;
    private int zoomType = 0;

    private boolean isMove;
    private double downX = 0.0;
    private double downY = 0.0;
    private int mLastDriction = 0;
    private boolean defalutVoice;

    /**
     * Screen size read once in initData. setReslution swaps the pair as needed so width is the
     * short side in portrait and the long side in landscape.
     */
    private int height;
    private int width;

    /**
     * Time of the last bitrate shown; onVideoRate skips reports that arrive less than 1000 ms
     * after it.
     */
    private long CrrentTime;

    /**
     * Current state of the tracking toggle. showYdzz seeds it from the stored trace flag,
     * showTrackMove flips it and saveMotionStatus writes it back to the device policy.
     */
    private boolean isCheckedMotion;
    private boolean humanTraceFlag = false;
    private AlarmPolicyBean alarmPolicyBean;
    private MotionProp motionProp;

    /**
     * Index into screenModel, stored per device. On an all-screen device position 1 hides the
     * pan-tilt panel and any other value shows it.
     */
    private int screenModelPostion;
    private boolean isSupportHuman = false;
    private PresetBottomDialog presetDialog;
    /**
     * Makes the low-battery tip and the dimmed rocker style apply once per activity instance, even
     * though setLowerBatter runs every 6 s.
     */
    private boolean hasShowLowBatter = false;
    private int scrollDis;
    private SettingBottomDialog settingBottomDialog;
    /**
     * Screen-mode choices: two entries on all-screen devices and one entry otherwise, so on other
     * devices the dialog can only offer position 0.
     */
    private String[] screenModel;
    /**
     * Value sent by saveHank in the lens request. It keeps its previous value when no branch of
     * the IR-mode mapping matches.
     */
    private String night_vision = "atuo";
    IRModeEnum irModeEnum = IRModeEnum.AUTO;

    /**
     * Finishes at once when no device was handed in, before any binding, because every later step
     * reads device. EventBus registration comes last and is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hiseex_player_gun);
        if (device == null) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on every return to the foreground. Because onStop stops the stream, this is where the
     * stream restarts, unless the camera is switched off or the device must first be woken.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
        // Camera switched off: controls are disabled and the switch-on panels are shown, with the
        // switch itself visible only to the owner. The early return also skips the orientation
        // registration below.
        if (!DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId())) {
            cameraClose(false);
            cameraSwithc.setVisibility(View.VISIBLE);
            cameraSwithcGun.setVisibility(View.VISIBLE);
            sbCamraFlag.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            sbCamraFlag.setChecked(false, false);
            sbCamraFlagGun.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            sbCamraFlagGun.setChecked(false, false);
            return;
        } else {
            cameraSwithc.setVisibility(View.GONE);
            cameraSwithcGun.setVisibility(View.GONE);
            // A sleeping low-battery device is only asked to wake here; the wake result is
            // ignored, and this branch does not start the stream. onEventMainThread starts it when
            // a type 11 event carries this device id.
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                if (hiseexVideoContainer != null) {
                    hiseexVideoContainer.showVideoLoadingView();
                }
                tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
                DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int resultCode, String message, Object data) {

                    }
                });
            } else {
                // Resumes the stream at the resolution stored for this device (0 HD, 1 SD).
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.startRealTimeStream(PreferenceUtil.getResolutionMode(this, device.getDeviceId()), aBoolean -> {
                    });
                }
            }
            // Only owners see and can change motion tracking, so only they load the alarm policy.
            if (device.isOwner()) {
                showYdzz();
            }
        }
        // The callback is removed again in onPause.
        OrientationUtil.getInstance(this).addCallback(this);
        OrientationUtil.getInstance(this).enable();
    }

    /**
     * Loads the alarm policy, then shows the tracking toggle only when the policy is on and the
     * device reported a human-trace ability, selecting it by the stored trace flag. Example:
     * openFlag true and a non-empty humanTrace string shows both toggles; openFlag false hides
     * both. The two visibility expressions are the same condition written twice, once negated.
     */
    private void showYdzz() {
        detectionAlarmConfig();
        isCheckedMotion = humanTraceFlag;
        tvRestFour.setVisibility(alarmPolicyBean.isOpenFlag()&&isSupportHuman? View.VISIBLE : View.GONE);
        tvReset.setVisibility(!alarmPolicyBean.isOpenFlag()||!isSupportHuman ? View.GONE : View.VISIBLE);
        tvRestFour.setSelected(humanTraceFlag);
        tvReset.setSelected(humanTraceFlag);
    }

    /**
     * Reads the cached policy for this device and parses its prop JSON; alarmPolicyBean must not
     * be null, since initDetectionAlarm reads it right away.
     */
    public void detectionAlarmConfig() {
        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        initDetectionAlarm();
    }

    /**
     * humanTraceFlag changes only when the prop has a human section, and isSupportHuman is only
     * ever set to true here. A prop that fails to parse leaves both fields as they were.
     */
    private void initDetectionAlarm() {

        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null) {
            if (motionProp.getHuman() != null) {
                humanTraceFlag = motionProp.getHuman().getTrace();
            }
            if (motionProp != null && motionProp.getHuman() != null) {
                if (!TextUtils.isEmpty(motionProp.getHuman().getHumanTrace())) {
                    isSupportHuman = true;
                }
            }
        }
    }

    /**
     * Rebinds the view to another device: stops the current stream, updates both titles,
     * re-creates the stream with the same first-frame work as initData (minus the analytics event)
     * and switches to that device's stored resolution. With no render view yet it only stores the
     * device.
     */
    public void setDeviceId(Device device) {
        this.device = device;
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopStream();
            tvTitle.setText(device.getDeviceName());
            tvLandTitle.setText(device.getDeviceName());
            zjMediaRenderView.initStream(device.getDeviceId(), VRMode.None, DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()), new ZJMediaRenderView.StreamChannelCreatedCallback() {
                @Override
                public void onStreamChannelCreated() {
                    Log.e("info", "======onStreamChannelCreated");
                }
            }, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                @Override
                public void onFirstVideoFrameShow() {
                    // First frame: changeHd arms the HD timeout, the loading view goes, controls
                    // are enabled, audio is activated, the control auto-hide timer and the battery
                    // poll start, and the network type is fetched for the overlay.
                    changeHd();
                    Log.e("info", "======onFirstVideoFrameShow");
                    loadView.setVisibility(View.GONE);
                    hiseexVideoContainer.showPlayView();
                    setPlayCtrlBtnStyle(true);
                    zjMediaRenderView.activateVoice();
                    ctrlScreenClick();
                    getBatterTimer();
                    hiseexVideoContainer.setFlowValue(new Random().nextInt(10) * 1024);
                    DeviceInfoUtil.getInstance().getDeviceNetInfo(GunHiseexPlayerVideoActivity.this.device.getDeviceId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int resultCode, String message, Object data) {
                            if (resultCode == 1) {
                                NetworkBean networkBean = (NetworkBean) data;
                                hiseexVideoContainer.showDeviceNetType(networkBean.getNetType().intValue(), networkBean.getSignalStrength());
                            }
                        }
                    });
                    // 4G reminder for devices outside the platform that isGyxPlatForm matches:
                    // when the remaining quota is at most 50 * 1024 = 51200 and the total is not
                    // negative, a banner shows for 4000 ms. Example: remain 3072 is above 1024, so
                    // the first string gets 3072 divided by 1024 through DecimalUtil.divideOther;
                    // remain 800 uses the second string with 800.
                    if (DeviceInfoUtil.getInstance().isSupport4G(GunHiseexPlayerVideoActivity.this.device.getDeviceId()) && !DeviceInfoUtil.getInstance().isGyxPlatForm(GunHiseexPlayerVideoActivity.this.device)) {
                        if (GunHiseexPlayerVideoActivity.this.device.getFourRemain() <= 50 * 1024 && GunHiseexPlayerVideoActivity.this.device.getFourTotle() >= 0) {
                            viewRecharge.setVisibility(View.VISIBLE);
                            tvRecharge.setText(GunHiseexPlayerVideoActivity.this.device.getFourRemain() > 1024 ? String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE), String.valueOf(DecimalUtil.divideOther(GunHiseexPlayerVideoActivity.this.device.getFourRemain(), 1024))) : String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW), GunHiseexPlayerVideoActivity.this.device.getFourRemain()));
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    viewRecharge.setVisibility(View.GONE);
                                }
                            }, 4000);
                        }
                    }
                    // Starts tracking the last audio and video timestamps now that frames flow.
                    callStreamTimeBack();
                }
            }, new ZJMediaRenderView.PlayCallback() {
                @Override
                public void onPlayState(VODTypeEnum state, int errCode) {
                    if (VODTypeEnum.CREATE == state) {
                        ErrorEnum.ERR_SPEAK_LIMIT.intValue();
                    }
                }
            });
            zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(this, this.device.getDeviceId()));
        }
    }

    /**
     * Poll that refreshes the battery display. It runs on the UI thread so that disposing and
     * replacing disposableBatter never races, and disposing the old one first keeps a single poll
     * when the first-frame callback fires again. The interval fires at once and then every 6000
     * ms, but only low-battery devices update.
     */
    private void getBatterTimer() {
        runOnUiThread(() -> {
            if (disposableBatter != null) {
                disposableBatter.dispose();
            }
            disposableBatter = Observable.interval(0, 6000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (DeviceInfoUtil.getInstance().isLowBatterDevice(GunHiseexPlayerVideoActivity.this, device.getDeviceId())) {
                    setLowerBatter();
                }
            }
        }, e -> {
            e.printStackTrace();
        });
        });
    }

    /**
     * Copies cached power data into device, then styles the gauge. Only solar-panel devices show
     * the battery gauge: above 20 it uses the first colour and at 20 or below the warning colour.
     * Example: level 35 gives the first colour, 20 the warning colour. At 20 or below the tip and
     * dimmed rocker are applied once; above 20 the normal rocker style is reapplied on every tick.
     */
    private void setLowerBatter() {
        device.setPowerSupply(DeviceInfoUtil.getInstance().isPowerSupply(device.getDeviceId()));
        device.setPowerLevel(DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()));
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            rePowerContent.setVisibility(View.VISIBLE);
            rePowerContentLand.setVisibility(View.VISIBLE);
            ivBatter.setHeight(12);
            ivBatterLand.setHeight(12);
            ivPowerOn.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
            ivPowerOnLand.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
            if (device.getPowerLevel() > 20) {
                ivBatter.setContentColor(getResources().getColor(R.color.bg_4bd3));
                ivBatterLand.setContentColor(getResources().getColor(R.color.bg_4bd3));
            } else if (device.getPowerLevel() <= 20) {
                ivBatter.setContentColor(getResources().getColor(R.color.bg_e645));
                ivBatterLand.setContentColor(getResources().getColor(R.color.bg_e645));
            }
            ivBatter.setImageDrawable(getResources().getDrawable(R.drawable.battery_empty));
            ivBatterLand.setImageDrawable(getResources().getDrawable(R.drawable.battery_empty));
            ivBatterLand.setProgress(device.getPowerLevel());
            ivBatter.setProgress(device.getPowerLevel());
        } else {
            rePowerContent.setVisibility(View.GONE);
            rePowerContentLand.setVisibility(View.GONE);
        }
        if (DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            if (!hasShowLowBatter) {
                showLowBatterTip(getString(R.string.low_batter_tip));
                hasShowLowBatter = true;
                rockerControllerView.setArrowColor(getResources().getColor(R.color.bg_e6e7), R.drawable.previewpage_icon_yuntaicentralcircle_dis, R.drawable.bg_white);
                rockerControllerViewLand.setArrowColor(getResources().getColor(R.color.bg_666), R.drawable.previewpage_icon_yuntabigcentralcirclehorizontalscreen_dis, R.drawable.bg_white);
            }
        } else {
            rockerControllerView.setArrowColor(getResources().getColor(R.color.bg_9b), R.drawable.selector_previewpage_icon_yuntaicentralcircle, R.drawable.previewpage_icon_yuntaright_pre);
            rockerControllerViewLand.setArrowColor(getResources().getColor(R.color.bg_9b), R.drawable.previewpage_icon_yuntabigcentralcirclehorizontalscreen_dis, R.drawable.previewpage_icon_yuntaright_pre);
        }
    }

    /**
     * Only the offline case is handled here; the stream itself is started in onStart.
     */
    private void initView() {
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            setOfflineView();
            viewOfflineGun.setVisibility(View.VISIBLE);
        }
    }

    private void setOfflineView() {
        setExceptionStyle(R.string.OFFLINE_ERR);
    }

    /**
     * Marks playback as stopped, shows the given message in the container and disables every play
     * control.
     */
    private void setExceptionStyle(int stringID) {
        isPlaying = false;
        hiseexVideoContainer.setExceptionStyle(stringID);
        setPlayCtrlBtnStyle(false);
    }

    /**
     * Enables or disables history, snapshot, talk and record buttons together with HD/SD
     * clickability and both rockers. The night-light button's selected state also follows the
     * flag.
     */
    private void setBtnClick(boolean clikable) {

        ivHistory.setEnabled(clikable);
        historyView.setEnabled(clikable);
        tvhistoryView.setEnabled(clikable);

        snapShotkView.setEnabled(clikable);
        saveSnapShot.setEnabled(clikable);
        tvScreenShot.setEnabled(clikable);

        llSpeek.setEnabled(clikable);
        ivSpeek.setEnabled(clikable);
        tvSpeek.setEnabled(clikable);

        videoView.setEnabled(clikable);
        ivVideo.setEnabled(clikable);
        tvVideo.setEnabled(clikable);
        ivVoice.setEnabled(clikable);
        hdsdText.setClickable(clikable);

        hdsdTextLand.setClickable(clikable);
        ivNightLight.setSelected(clikable);
        rockerControllerView.setRockerBarEnabled(clikable);
        rockerControllerViewLand.setRockerBarEnabled(clikable);
    }

    /**
     * Superset of setBtnClick that also covers the landscape buttons and both direction pads. On
     * disable it unchecks the landscape sound switch so it never shows sound on with no stream.
     */
    private void setPlayCtrlBtnStyle(boolean enable) {
        hsaveSnapShot.setEnabled(enable);
        fullscreen.setEnabled(enable);
        zoomScreen.setEnabled(enable);
        htbMic.setEnabled(enable);
        htbVoice.setEnabled(enable);
        ivLandVideo.setEnabled(enable);

        setBtnClick(enable);

        if (!enable) {
            htbVoice.setChecked(false, false);
        }

        customControllerView.setClick(enable);
        customControllerViewLand.setClick(enable);
    }

    /**
     * Builds the screen-mode choices and, for two-lens devices, applies the saved mode and the
     * one-time hint.
     */
    private void setScreenMode() {
        if (ScreenUtils.isAllScreenDevice(this)) {
            screenModel = new String[]{getString(R.string.SCREEN_MODEL_1),
                    getString(R.string.SCREEN_MODEL_2)};
        } else {
            screenModel = new String[]{getString(R.string.SCREEN_MODEL_2)};
        }

        ivScreenModel.setVisibility(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        screenModelPostion = PreferenceUtil.getScreenMdeol(this, device.getDeviceId());
        if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
            setShowDoubleScreen();
            viewKonwsTip.setVisibility(PreferenceUtil.getGunKonwsIsShow(this) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Places the single talk panel for two-lens devices, 80 dp side margins on all-screen devices
     * and 40 dp otherwise. Only all-screen devices honour the saved screen mode; on others the
     * pan-tilt panel is hidden.
     */
    private void setShowDoubleScreen() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvvVoiceSingleGun.getLayoutParams();
        if (ScreenUtils.isAllScreenDevice(this)) {
            layoutParams.setMargins(ScreenUtils.dp2px(this, 80), ScreenUtils.dp2px(this, 350), ScreenUtils.dp2px(this, 80), 0);
            setYuntaiView(screenModelPostion != 1 ? true : false);
        } else {
            layoutParams.setMargins(ScreenUtils.dp2px(this, 40), ScreenUtils.dp2px(this, 350), ScreenUtils.dp2px(this, 40), 0);
            mQuickMenuSwitcher.setVisibility(View.GONE);
        }
        cvvVoiceSingleGun.setLayoutParams(layoutParams);
    }

    /**
     * One-time setup, in this order: layout sizes, render view creation and insertion into the
     * container, lens-switch handling, stream creation, then control listeners and owner-only
     * features. initStream needs the render view already added, and setReslution needs width and
     * height read first.
     */
    private void initData() {
        tvWakeup.setTextSize(PreferenceUtil.isCareMode() ? 22 : 14);
        setScreenMode();
        viewCtrl.setSelected(false);
        viewCtrl.setEnabled(false);
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()));
        width = ScreenUtils.getScreenWidthN(this);
        height = ScreenUtils.getScreenHeightN(this);
        setScrollBar();
        // Tapping play while offline shows the offline message; otherwise only the loading view is
        // shown, and the stream is not started from here.
        hiseexVideoContainer.setStartPlayListener(view -> {
            if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
                setOfflineView();
                return;
            } else {
                if (hiseexVideoContainer != null) {
                    hiseexVideoContainer.showVideoLoadingView();
                }
            }
        });
        handler = new WeakHandler(this);
        rockerControllerView.setRockerEdgeCallback(this);
        rockerControllerViewLand.setRockerEdgeCallback(this);
        tvTitle.setText(device.getDeviceName());
        tvLandTitle.setText(device.getDeviceName());
        hdsdStr = new ArrayList<>(Arrays.asList(getResources().getString(R.string.Tap1_Camera_Video_HD), getResources().getString(R.string.Tap1_Camera_Video_SD)));
        zjMediaRenderView = new ZJMediaRenderView(this);
        // Shows at most one bitrate per second. Example: a value shown at t=1000 ms, a report at
        // 1500 ms is dropped and one at 2100 ms is shown.
        zjMediaRenderView.setVideoRateLisener(new VideoRateLisener() {
            @Override
            public void onVideoRate(long videoRate) {
                if (System.currentTimeMillis() - CrrentTime < 1000) {
                    return;
                }
                hiseexVideoContainer.setFlowValue(videoRate);
                CrrentTime = System.currentTimeMillis();

            }
        });
        hiseexVideoContainer.addVideoView(zjMediaRenderView);
        // Two-lens devices use screen mode 2, all others 0.
        zjMediaRenderView.setVideoScreenMode(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()) ? 2 : 0);
        zjMediaRenderView.setGunAndBallCamera(DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()));
        // Fires when the displayed lens changes, and acts only in landscape. Index 1 turns off
        // gesture pan, zoom and detection. Index 0 turns the 3D positioning button off. Any other
        // index enables that button when the lens reports support3dpositon 2.
        zjMediaRenderView.setOnInnerGLSurfaceViewChangedListener(showIndex -> {
            if (horizontal) {
                if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
                    viewInner.setVisibility(View.VISIBLE);
                    viewCtrl.setVisibility(View.VISIBLE);
                } else {
                    viewInner.setVisibility(View.GONE);
                    viewCtrl.setVisibility(View.GONE);
                }
                Log.e("info", "========setOnInnerGLSurfaceViewChangedListener" + showIndex);
                if (!TextUtils.isEmpty(device.getDeviceId())) {
                    CameraBean bean = ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getCamInfo(showIndex);
                    Log.e("info", "========" + showIndex + " " + bean.getCamid());
                    zjMediaRenderView.setSupportGestureDetector(1 == showIndex ? false : true);
                    zjMediaRenderView.enableGesturePtz(1 == showIndex ? false : true);
                    zjMediaRenderView.enableGestureZoom(1 == showIndex ? false : true);
                    zjMediaRenderView.set3DPositionSwitch(false);
                    if (showIndex == 0) {
                        zjMediaRenderView.showLand3DPosition(false);
                        viewCtrl.setEnabled(false);
                        viewCtrl.setSelected(false);
                        viewCtrl.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_dis));
                    } else {
                        if (bean.getSupport3dpositon() == 2) {
                            viewCtrl.setEnabled(true);
                            viewCtrl.setImageDrawable(getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_n));
                        }
                    }
                }
            }
        });
        // Sizes the video container before the stream is created.
        setReslution();
        setPlayCtrlBtnStyle(false);
        ZJLog.writeLogToFile("info", "======Gun onFirstVideoFrameShow start");
        // A sleeping device is only woken; the firmware and signal checks in getLevel run later, 5
        // s after the type 11 event restarts the stream.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
            if (hiseexVideoContainer != null) {
                hiseexVideoContainer.showVideoLoadingView();
            }
            tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int resultCode, String message, Object data) {

                }
            });
        } else {
            getLevel();
        }
        // Same callbacks as setDeviceId, plus an analytics event on the first frame.
        zjMediaRenderView.initStream(device.getDeviceId(), VRMode.None, DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId()), new ZJMediaRenderView.StreamChannelCreatedCallback() {
            @Override
            public void onStreamChannelCreated() {
                ZJLog.writeLogToFile("info", "======onStreamChannelCreated");
            }
        }, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
                    @Override
                    public void onFirstVideoFrameShow() {
                        ZJLog.writeLogToFile("info", "======onFirstVideoFrameShow");
                        changeHd();
                        loadView.setVisibility(View.GONE);
                        hiseexVideoContainer.showPlayView();
                        setPlayCtrlBtnStyle(true);
                        zjMediaRenderView.activateVoice();
                        ctrlScreenClick();
                        getBatterTimer();
                        hiseexVideoContainer.setFlowValue(new Random().nextInt(10) * 1024);
                        DeviceInfoUtil.getInstance().getDeviceNetInfo(GunHiseexPlayerVideoActivity.this.device.getDeviceId(), new AddDeviceCallBack() {
                            @Override
                            public void callBack(int resultCode, String message, Object data) {
                                if (resultCode == 1) {
                                    NetworkBean networkBean = (NetworkBean) data;
                                    hiseexVideoContainer.showDeviceNetType(networkBean.getNetType().intValue(), networkBean.getSignalStrength());
                                }
                            }
                        });
                        // Umeng analytics event for a loaded live video, tagged with device
                        // details from Utils.
                        MobclickAgent.onEvent(GunHiseexPlayerVideoActivity.this, "liveVideoLoading", Utils.getMobclickDeviceNew(GunHiseexPlayerVideoActivity.this, GunHiseexPlayerVideoActivity.this.device));
                        if (DeviceInfoUtil.getInstance().isSupport4G(GunHiseexPlayerVideoActivity.this.device.getDeviceId()) && !DeviceInfoUtil.getInstance().isGyxPlatForm(GunHiseexPlayerVideoActivity.this.device)) {
                            if (GunHiseexPlayerVideoActivity.this.device.getFourRemain() <= 50 * 1024 && GunHiseexPlayerVideoActivity.this.device.getFourTotle() >= 0) {
                                viewRecharge.setVisibility(View.VISIBLE);
                                tvRecharge.setText(GunHiseexPlayerVideoActivity.this.device.getFourRemain() > 1024 ? String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE), String.valueOf(DecimalUtil.divideOther(GunHiseexPlayerVideoActivity.this.device.getFourRemain(), 1024))) : String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW), GunHiseexPlayerVideoActivity.this.device.getFourRemain()));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        viewRecharge.setVisibility(View.GONE);
                                    }
                                }, 4000);
                            }
                        }
                        callStreamTimeBack();
                    }
                }, new ZJMediaRenderView.PlayCallback() {
                    @Override
                    public void onPlayState(VODTypeEnum state, int errCode) {
                        if (VODTypeEnum.CREATE == state) {
                            ErrorEnum.ERR_SPEAK_LIMIT.intValue();
                        }
                    }
                }
        );
        // Hardware decoding with the picture stretched to fill the view.
        zjMediaRenderView.userHardDecoder(true);
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        zjMediaRenderView.setOnVideoClickListener(() -> clickVideoView());
        // Starts with the portrait gesture setup.
        setDeviceStatu(true);
        setResolution();
        iv4GstatusLand.setVisibility(View.GONE);
        customControllerViewLand.changeRes(getResources().getDrawable(R.drawable.select_left_land),
                getResources().getDrawable(R.drawable.select_top_land),
                getResources().getDrawable(R.drawable.select_right_land),
                getResources().getDrawable(R.drawable.select_bottom_land));
        customControllerViewLand.setBackImg(R.drawable.previewpage_icon_yuntabighorizontalscreen_n);

        // Zoom buttons: each listener passes its type (1 or 2) to setLenFocalLenth, so the
        // portrait, landscape and two-lens variants of one button share one direction value.
        tvZoomInN.setOnTouchListener(new MyTouchListener(1));
        tvZoomIn.setOnTouchListener(new MyTouchListener(1));
        tvZoomOutN.setOnTouchListener(new MyTouchListener(2));
        tvZoomOut.setOnTouchListener(new MyTouchListener(2));

        tvZoomBig.setOnTouchListener(new MyTouchListener(1));
        tvZoomSmall.setOnTouchListener(new MyTouchListener(2));

        tvZoomBigGun.setOnTouchListener(new MyTouchListener(1));
        tvZoomSmallGun.setOnTouchListener(new MyTouchListener(2));
        // Non-owners lose the camera switch, tracking toggle, light buttons and camera titles.
        if (!device.isOwner()) {
            sbCamraFlag.setVisibility(View.GONE);
            tvRestFour.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            sbCamraFlagGun.setVisibility(View.GONE);
            tvCameraTitle.setVisibility(View.GONE);
            tvCameraTitleGun.setVisibility(View.GONE);
            viewWhite.setVisibility(View.GONE);
            ivNightLight.setVisibility(View.GONE);
        } else {
            // Owners ask the HTTP API whether this device's license has the white light. When the
            // first record's status is true, command 24 asks the device for its current light
            // state, and the reply arrives through iRecvCustomCmdListener.
            HttpManger httpManger = new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String statusCode, JSONObject jsonObject) {
                    Log.e("info", "==========getXSWhiteLight" + jsonObject.toString());
                    WhiteLightBean whiteLightBean = GsonUtil.GsonToBean(jsonObject.toString(), WhiteLightBean.class);
                    if (whiteLightBean != null && whiteLightBean.getCode() == 200 && whiteLightBean.getData() != null && whiteLightBean.getData().get(0) != null) {
                        WhiteLightDataBean whiteLightDataBean = whiteLightBean.getData().get(0);
                        if (whiteLightDataBean.getStatus()) {
                            setBigBallCustom(24);
                            viewWhite.setVisibility(View.VISIBLE);
                        } else {
                            viewWhite.setVisibility(View.GONE);
                        }
                    } else {
                        viewWhite.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError() {

                }
            });
            httpManger.getXSWhiteLight(new ArrayList<String>() {
                {
                    add(DeviceInfoUtil.getInstance().getLicense(GunHiseexPlayerVideoActivity.this.device.getDeviceId()));
                }
            });
            // The night-light dialog is offered when the device has an IR LED or a white lamp.
            ivNightLight.setVisibility(DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId()) || DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId()) ? View.VISIBLE : View.GONE);

        }
        if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) {
            hiseexVideoContainer.setIsShare(this, device.isOwner(), DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()), () -> ctrlScreenClick());
        }
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        noZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.GONE : View.VISIBLE);
        sbRocket.setVisibility(DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        viewZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.INVISIBLE);
        // Press-to-talk: a long press checks the microphone permission and, unless it is a repeat
        // tap, sets isSpeakOn and opens the talk panel, which mutes and starts talk 300 ms later.
        // Release clears isSpeakOn, stops talk and restores sound if it was on. A plain tap only
        // shows a hint.
        llSpeek.setCallBack(new CustomLinearView.CallBack() {
            @Override
            public void clickDown() {

            }

            @Override
            public void clickSingle() {
                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.THREE_POSTION_2));
            }

            @Override
            public void clickUp() {
                isSpeakOn = false;
                ivSpeek.setSelected(false);
                tvSpeek.setSelected(false);
                startOpenMic();
                cvvVoiceSingleGun.setVisibility(View.GONE);
            }

            @Override
            public void clickLongPress() {
                ivSpeek.setSelected(true);
                tvSpeek.setSelected(true);
                if (ContextCompat.checkSelfPermission(GunHiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requirRecordPermisson();
                } else {
                    if (ViewUtils.isClickFast()) {
                        return;
                    }
                    isSpeakOn = true;
                    showSingleVoice();
                }
            }
        });
        // Landscape press-to-talk, the same flow as llSpeek but without the fast-click guard.
        htbMic.setCallBack(new CustomLinearView.CallBack() {
            @Override
            public void clickDown() {

            }

            @Override
            public void clickSingle() {
                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.THREE_POSTION_2));
            }

            @Override
            public void clickUp() {
                isSpeakOn = false;
                htbMic.setSelected(false);
                startOpenMic();
                cvvVoiceSingleHorizontalGun.setVisibility(View.GONE);
            }

            @Override
            public void clickLongPress() {
                htbMic.setSelected(true);
                if (ContextCompat.checkSelfPermission(GunHiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requirRecordPermisson();
                } else {
                    isSpeakOn = true;
                    speekLand();
                }
            }
        });

        // Both camera switches share onCameraSwitchChanged, which reacts only to turning the
        // camera on.
        sbCamraFlag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCameraSwitchChanged(isChecked);
            }
        });
        sbCamraFlagGun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onCameraSwitchChanged(isChecked);
            }
        });
        // Landscape settings icon and rocker are pushed 60 dp from the edge on all-screen devices
        // and 40 dp otherwise.
        if (ScreenUtils.isAllScreenDevice(this)) {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
        } else {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
        }
        // Registered here and unregistered in onDestroy.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    /**
     * Device replies to custom commands arrive Base64-encoded; the decoded text is matched by
     * prefix. QUERY_ON and AUTO_OK select the white-light button, QUERY_OFF and OFF_OK deselect
     * it, and any other reply is only logged.
     */
    IRecvCustomCmdListener iRecvCustomCmdListener = (deviceId, data) -> {
        String jsonStr = new String(Base64.decode(data, Base64.DEFAULT));
        if (jsonStr.startsWith("DEVICE_WHITE_LIGHT_QUERY_ON")) {
            viewWhite.setSelected(true);
        } else if (jsonStr.startsWith("DEVICE_WHITE_LIGHT_QUERY_OFF")) {
            viewWhite.setSelected(false);
        } else if (jsonStr.startsWith("DEVICE_WHITE_LIGHT_OFF_OK")) {
            viewWhite.setSelected(false);
        } else if (jsonStr.startsWith("DEVICE_WHITE_LIGHT_AUTO_OK")) {
            viewWhite.setSelected(true);
        }
        ZJLog.writeLogToFile("info", "============iRecvCustomCmdListener " + deviceId + " bytes " + new String(data) + " " + jsonStr);
    };

    /**
     * Two independent queries. The firmware check shows the update dialog only to owners and only
     * when the server version differs from the device's. The network query shows the type and
     * signal in the overlay and warns when the signal is below 25, so 24 warns and 25 does not.
     */
    private void getLevel() {
        //版本升级
        DeviceInfoUtil.getInstance().checkVersion(this.device.getDeviceId(), (resultCode, message, data) -> {
            if (device.isOwner() && resultCode == 1 && !DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()).equals(message)) {
                showFirmUpadate(getString(R.string.new_firmversion), message, DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()));
            }
        });

        DeviceInfoUtil.getInstance().getDeviceNetInfoNew(GunHiseexPlayerVideoActivity.this.device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int resultCode, String message, Object data) {
                if (resultCode == 1) {
                    NetworkBean networkBean = (NetworkBean) data;
                    if (networkBean != null) {
                        hiseexVideoContainer.showDeviceNetType(networkBean.getNetType().intValue(), networkBean.getSignalStrength());
                        if (networkBean.getSignalStrength() < 25) {
                            showLowLevel(getString(R.string.LOW_NET_LEVEL));
                        }
                    }
                } else if (resultCode == 2) {
                    int netType = (int) data;
                }
            }
        });
    }

    /**
     * Ends talk, then, if sound was on before talk began (isSpeakOpenGun as saved by setVoice),
     * marks sound on again and unmutes 300 ms later.
     */
    private void startOpenMic() {
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopTalk();
        }
        if (isSpeakOpenGun) {
            if (zjMediaRenderView != null) {
                ivVoice.setSelected(true);
                htbVoice.setChecked(true, false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        zjMediaRenderView.stopMute();
                    }
                }, 300);
            }
        }
    }

    /**
     * The callback reports -1 for a stream with no new timestamp, so each field keeps its last
     * real value.
     */
    private void callStreamTimeBack() {
        zjMediaRenderView.setTimeStampChangedCallback((type, currentAudioTimeStamp, currentAudioLocalTimeStamp, currentVideoTimeStamp) -> {
            if (currentAudioTimeStamp != -1) {
                lastAudioTimeStamp = currentAudioTimeStamp;
            }
            if (currentVideoTimeStamp != -1) {
                lastVideoTimeStamp = currentVideoTimeStamp;
            }
        });
    }

    /**
     * Set once the HD timeout is armed so repeated first frames do not re-arm it. It is cleared by
     * switching to SD and when message 309 fires.
     */
    private boolean hasChangeHd;

    /**
     * Arms the automatic drop to SD: with HD stored (mode 0) and no recording running, message 309
     * fires after 5 * 60 * 1000 = 300000 ms. With SD stored (mode 1) nothing is scheduled.
     */
    private void changeHd() {
        if (!hasChangeHd) {
            if (PreferenceUtil.getResolutionMode(this, device.getDeviceId()) == 0 && !isSelectVideo) {
                handler.removeMessages(309);
                //开启五分钟转为sd
                handler.sendEmptyMessageDelayed(309, 5 * 60 * 1000);
                hasChangeHd = true;
            }
        }

    }

    /**
     * Turning the switch off is ignored. Turning it on hides the closed panels at once, asks the
     * device to open the camera and, on success, re-enables the controls and restarts the stream
     * at the stored resolution. saveHank runs right away, without waiting for that result.
     */
    private void onCameraSwitchChanged(boolean isCheck) {
        if (isCheck) {
            cameraSwithc.setVisibility(View.GONE);
            cameraSwithcGun.setVisibility(View.GONE);
            DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), true, new AddDeviceCallBack() {
                @Override
                public void callBack(int resultCode, String message, Object data) {
                    if (resultCode == 1) {
                        cameraClose(true);
                        zjMediaRenderView.switchStream(PreferenceUtil.getResolutionMode(GunHiseexPlayerVideoActivity.this, GunHiseexPlayerVideoActivity.this.device.getDeviceId()));
                    }
                }
            });
            saveHank();
        }
    }

    /**
     * For the "hank" platform only, maps the stored IR mode and the lamp and IR LED abilities to
     * an on, off or "atuo" value and, for devices that are not low-battery, sends it in a lens
     * request. Example: a mains device with white lamp and IR LED in mode AUTO_NOLAMP sends "off".
     */
    private void saveHank() {
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            irModeEnum = DeviceInfoUtil.getInstance().getIrMode(device.getDeviceId());
            if (DeviceInfoUtil.getInstance().isLowBatterDevice(GunHiseexPlayerVideoActivity.this, device.getDeviceId())) {
                if (DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
                    if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                        // Low-battery device with both white lamp and IR LED.
                        if (irModeEnum.intValue() == IRModeEnum.AUTO_NOLAMP.intValue() || irModeEnum == IRModeEnum.AUTO) {
                            night_vision = "on";
                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                            night_vision = "atuo";
                        }
                    } else {
                        if (irModeEnum == IRModeEnum.AUTO) {
                            night_vision = "atuo";
                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                            night_vision = "on";
                        }
                    }
                } else {
                    if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                        if (irModeEnum == IRModeEnum.AUTO) {
                            night_vision = "atuo";
                        } else if (irModeEnum == IRModeEnum.IR) {
                            night_vision = "on";
                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                            night_vision = "off";
                        }
                    }
                }
            } else {
                // Device that is not low-battery; only this branch builds and sends the request
                // below.
                if (DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())) {
                    if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                        if (irModeEnum == IRModeEnum.AUTO) {
                            night_vision = "atuo";
                        } else if (irModeEnum == IRModeEnum.AUTO_NOLAMP) {
                            night_vision = "off";
                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                            night_vision = "on";
                        }
                    } else {
                        if (irModeEnum == IRModeEnum.AUTO) {
                            night_vision = "atuo";
                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                            night_vision = "on";
                        }
                    }
                } else {
                    if (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())) {
                        if (irModeEnum == IRModeEnum.AUTO) {
                            night_vision = "atuo";
                        } else if (irModeEnum == IRModeEnum.IR) {
                            night_vision = "on";
                        } else if (irModeEnum.intValue() == IRModeEnum.FULLCOLOR.intValue()) {
                            night_vision = "off";
                        }
                    }
                }
                // The chosen value is sent as the single parameter named "on" through the transfer
                // channel, keyed by the device license.
                ArrayList<Par> param = new ArrayList<>();
                param.add(new Par("on", night_vision));
                OpenNightFlagBean openNightFlagBean = new OpenNightFlagBean("ipcamera_lens_set_req", param, "109388");
                TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer", device.getLicense(), openNightFlagBean);
            }
        }
    }

    /**
     * Landscape talk: mutes, schedules talk and shows the landscape talk indicator.
     */
    private void speekLand() {
        setVoice();
        cvvVoiceSingleHorizontalGun.setVisibility(View.VISIBLE);
    }

    /**
     * Whether sound was on: changeVoice writes it, setVoice snapshots it before muting for talk,
     * and startOpenMic reads it to decide whether to unmute afterwards.
     */
    private boolean isSpeakOpenGun = false;

    /**
     * True while push-to-talk is held. changeVoice returns early while it is set, so the sound
     * toggle cannot unmute over talk.
     */
    private boolean isSpeakOn;

    /**
     * Portrait talk: mutes, schedules talk and shows both talk indicators.
     */
    private void showSingleVoice() {
        setVoice();
        cvvVoiceSingle.setVisibility(View.VISIBLE);
        cvvVoiceSingleGun.setVisibility(View.VISIBLE);
    }

    /**
     * Mutes first so the device's audio does not play during talk, remembers and clears the sound
     * state, and starts talk 300 ms later only if the button is still held. A release within those
     * 300 ms starts no talk at all.
     */
    private void setVoice() {
        if (zjMediaRenderView != null) {
            zjMediaRenderView.startMute();
        }
        isSpeakOpenGun = ivVoice.isSelected();
        ivVoice.setSelected(false);
        htbVoice.setChecked(false, false);
        if (zjMediaRenderView != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSpeakOn) {
                        zjMediaRenderView.startTalk();
                    }
                }
            }, 300);
        }

    }

    private double spacing(MotionEvent event) {
        float x;
        float y;
        if (event.getPointerCount() == 2) {
            x = event.getX(0) - event.getX(1);
            y = event.getY(0) - event.getY(1);
            return Math.sqrt(x * x + y * y);
        } else {
            return 0;
        }
    }

    /**
     * A tap in landscape toggles the landscape controls by passing their current visibility; in
     * portrait it shows the controls. Either way the 6 s auto-hide restarts.
     */
    private void clickVideoView() {
        if (horizontal) {
            hiseexVideoContainer.hideLandCtrl(hiseexVideoContainer.isShowHorzontalCtrl());
        } else {
            hiseexVideoContainer.hideCtrl(false);
        }
        ctrlScreenClick();
    }

    /**
     * Restarts the 6000 ms auto-hide timer. No timer is set while the container reports its view
     * page as shown.
     */
    private void ctrlScreenClick() {
        handler.removeMessages(295);
        if (!hiseexVideoContainer.isViewPageShow()) {
            handler.sendEmptyMessageDelayed(295, 6000);
        }
    }

    /**
     * Showing the pan-tilt panel also closes the talk panel and clears the talk button state;
     * showing an already visible panel does nothing.
     */
    private void setYuntaiView(boolean show) {
        if (show && !mQuickMenuSwitcher.isShown()) {
            mQuickMenuSwitcher.setVisibility(View.VISIBLE);
            mQuickMenuSwitcher.setDisplayedChild(1);
            vsSpeak.setVisibility(View.GONE);
            tvSpeek.setSelected(false);
            ivSpeek.setSelected(false);
        } else if (!show) {
            mQuickMenuSwitcher.setVisibility(View.GONE);
        }
    }

    /**
     * Current resolution: 0 is HD and 1 is SD. It indexes hdsdStr and the landscape flipper, and
     * captureImage reads it to choose the output size.
     */
    int hdValue = 1;

    /**
     * Syncs both labels and the flipper to the mode stored for this device.
     */
    private void setResolution() {

        hdValue = PreferenceUtil.getResolutionMode(this, device.getDeviceId());
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
    }

    /**
     * Moves the indicator bar in proportion to the horizontal scroll. Example: content 1500 px on
     * a 1080 px screen gives scrollDis 420; a 200 px track with a 60 px bar gives bottomViewDis
     * 140; at scroll 210 the bar's left margin is 140 / 420 * 210 = 70. Content no wider than the
     * screen leaves the bar where it is.
     */
    private void setScrollBar() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), RelativeLayout.LayoutParams.MATCH_PARENT);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        slowHorizontalScrollView.setOnScrollChangedListener(l -> {
            scrollDis = slowHorizontalScrollView.getChildAt(0).getWidth() - screenWidth;
            if (scrollDis <= 0) {
                return;
            }
            bottomViewDis = (llScrollView.getMeasuredWidth() - viewBar.getMeasuredWidth());
            params.setMargins((int) ((float) bottomViewDis / scrollDis * l), 0, 0, 0);
            viewBar.setLayoutParams(params);
        });
    }

    // 设置
    @OnClick({R.id.ico_setting, R.id.right_ico_set, R.id.ico_land_set})
    public void toSettings() {
        // The settings screen receives the whole device; the result code 259 is not handled in
        // onActivityResult.
        startActivityForResult(new Intent(this, HiseexDeviceSettingActivity.class).putExtra("CIDINFO", device), 259);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //返回
    @OnClick({2131297233, 2131297237, 2131297234})
    public void onBack(View v) {
        // Same path as the system back key.
        onBackPressed();
    }

    /**
     * Back is ignored while the cruise banner is visible, and in landscape it only returns to
     * portrait. Otherwise it saves the current frame as the device thumbnail and returns the
     * device id and thumbnail path with RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (stopCruise.isShown()) {
            return;
        }
        if (horizontal) {
            setVerticalStyle();
            return;
        }
        saveLastPhoto();
        setResult(RESULT_CANCELED, new Intent().putExtra(com.hk.garbelix.util.Constant.DEVICEID, device.getDeviceId()).putExtra(com.hk.garbelix.util.Constant.DEVICE_PATH, screenShotPath));
        finish();
    }

    /**
     * Portrait sound button; repeated fast taps are dropped before the toggle.
     */
    @OnClick(R.id.ico_voice)
    public void changeVoice() {
        if (!ViewUtils.isClickFast()) {
            changeVoice(!ivVoice.isSelected());
        }
    }

    /**
     * Landscape sound switch, routed through the same changeVoice(boolean) as the portrait button.
     */
    @OnCheckedChanged(R.id.tb_horizontal_voice)
    public void changeVoice(CompoundButton compoundButton, boolean isChecked) {
        if (!ViewUtils.isClickFast()) {
            changeVoice(isChecked);
        }
    }

    @OnClick(2131297058)
    public void voiceClickLand() {
        htbVoice.setChecked(!htbVoice.isChecked(), true);
    }

    // 近期录像
    @OnClick({R.id.tv_history, R.id.ico_history})
    public void playHistory() {
        // Opens recorded video through playBack.
        playBack();
    }

    /**
     * Picks the playback screen by platform: "hank" with HyPackage and "torrelia" open
     * HiseexPlayBackActivity; other "hank" devices open ElraNorKtPlayBackActivity with the
     * two-lens flag. A blank platform shows a wait message, and any other platform opens nothing.
     * The orientation extra is 0 in portrait and 2 in landscape.
     */
    public void playBack() {
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            if (device.isHyPackage()) {
                Intent intent = new Intent(this, HiseexPlayBackActivity.class);
                intent.putExtra(com.hk.garbelix.util.Constant.DEVICEID, device.getDeviceId());
                intent.putExtra(com.hk.garbelix.util.Constant.DEFALUT_ORITATION, !horizontal ? 0 : 2);
                startActivity(intent);
            } else {
                startActivity(new Intent(this, ElraNorKtPlayBackActivity.class).putExtra(com.hk.garbelix.util.Constant.DEVICEID, device.getDeviceId()).putExtra(com.hk.garbelix.util.Constant.DEFALUT_ORITATION, !horizontal ? 0 : 2).putExtra("gun_ball_device", true));
            }
        } else if ("torrelia".equalsIgnoreCase(device.getPlatform())) {
            Intent intent = new Intent(this, HiseexPlayBackActivity.class);
            intent.putExtra(com.hk.garbelix.util.Constant.DEVICEID, device.getDeviceId());
            intent.putExtra(com.hk.garbelix.util.Constant.DEFALUT_ORITATION, !horizontal ? 0 : 2);
            startActivity(intent);
        } else if (StringUtils.isBlank(device.getPlatform())) {
            ToastUtil.showToast(this, getResources().getString(R.string.wait_data_query_success));
        }
    }

    /**
     * Two-way talk switch: shows or hides the talk panels, starts talk and the one-second counter,
     * or cancels the counter and stops talk, then sets sound to match the talk state.
     */
    public void startTalk(String deviceID, boolean isTalk) {
        ZJViewerSdk.getInstance().newDeviceInstance(deviceID).getCamInfo().getVoicePlayAbility();

        setVoice(isTalk);
        if (isTalk) {
            zjMediaRenderView.startTalk();
            sendCount();
        } else {
            handler.removeMessages(263);
            zjMediaRenderView.stopTalk();
        }
        changeVoice(isTalk);
    }

    /**
     * Close button on the pan-tilt panel.
     */
    @OnClick(R.id.ico_close)
    void onCloseRockerPanelClicked() {
        setYuntaiView(false);
    }

    // 截图
    @OnClick({R.id.tv_screenshot,R.id.screenshot,R.id.ico_land_shot})
    public void screenshot(View v) {
        // Needs storage permission, which is requested when missing; fast repeat taps are dropped.
        if (checkStoragePermission()) {
            if (ViewUtils.isClickFast()) {
                return;
            }
            captureImage();
        } else {
            requirStorgePermisson(getResources().getString(R.string.PERMISSION_OK));
        }
    }

    /**
     * Paths saved by the last capture; cleared when a capture starts and read by shared().
     */
    private List<String> picturePaths = new ArrayList<>();

    /**
     * Captures run on the thread pool, and toasts and tips are posted back to the UI thread.
     * isShowVideo is cleared first, so look() and shared() then target pictures. Each returned
     * bitmap is rescaled by device model and channel rules, saved as a PNG named by the current
     * time, and its path is recorded.
     */
    void captureImage() {
        try {
            isShowVideo = false;
            picturePaths.clear();
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {

                    // An empty or null list is treated as a failed capture.
                    List<Bitmap> list = zjMediaRenderView.captureVideoImages();
                    if (list == null || list.size() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, GunHiseexPlayerVideoActivity.this.getResources().getString(R.string.capture_img_fail));
                            }
                        });
                    } else {
                        for (Bitmap data : list) {
                            // A null bitmap stops the whole loop; bitmaps already saved keep their
                            // paths.
                            if (data == null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, GunHiseexPlayerVideoActivity.this.getResources().getString(R.string.capture_img_fail));
                                    }
                                });
                                return;
                            } else {
                                String path = PathGetter.getHiseexGouPhotos(GunHiseexPlayerVideoActivity.this) + File.separator + System.currentTimeMillis() + ".png";
                                // Height-to-width ratio from DecimalUtil.divideOther; the branches
                                // below compare it with 0.56 exactly.
                                double h = DecimalUtil.divideOther(data.getHeight(), data.getWidth());
                                Bitmap bitmap = data;
                                // Models in TEMP_MODEL that pass the channel or license check are
                                // rescaled to a fixed size per model: the larger size for HD
                                // (hdValue 0) and the smaller one for SD. For an unlisted model
                                // bitmap becomes null, no file is written and the capture fails.
                                if (Constant.TEMP_MODEL.contains(DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()))) {
                                    if (!TextUtils.isEmpty(GunHiseexPlayerVideoActivity.this.device.getChn()) && DeviceUtil.isChnJD(GunHiseexPlayerVideoActivity.this.device.getChn())
                                            || TextUtils.isEmpty(GunHiseexPlayerVideoActivity.this.device.getChn()) && DeviceUtil.isLicenseJD(GunHiseexPlayerVideoActivity.this.device.getLicense())) {
                                        if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G5A1D0F2-HK")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2304, 1294, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1280, 720, true);
                                            }
                                        } else if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G5A1D0E5-HK")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2304, 1294, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1280, 720, true);
                                            }
                                        } else if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6B2D0D10-HK")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2560, 1440, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1920, 1080, true);
                                            }
                                        } else if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6G2D0F1-HK")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1920, 1080, true);
                                            }
                                        } else if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6G2D1-HK")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1920, 1080, true);
                                            }
                                        } else if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("HHK-5329H-M")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1920, 1080, true);
                                            }
                                        } else if (DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("HHK-5329H-G")) {
                                            if (hdValue == 0) {
                                                bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                            } else {
                                                bitmap = Bitmap.createScaledBitmap(data, 1920, 1080, true);
                                            }
                                        } else {
                                            bitmap = null;
                                        }
                                    } else {
                                        // Models in TEMP_MODEL that fail the JD check: in HD a
                                        // frame whose ratio is exactly 0.56 becomes 2880x1620 and
                                        // any other becomes 2560x1920. In SD the frame keeps its
                                        // size.
                                        if (!TextUtils.isEmpty(GunHiseexPlayerVideoActivity.this.device.getChn())) {
                                            if (!DeviceUtil.isChnJD(GunHiseexPlayerVideoActivity.this.device.getChn())) {
                                                if (hdValue == 0) {
                                                    if (h == 0.56) {
                                                        bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                                    } else {
                                                        bitmap = Bitmap.createScaledBitmap(data, 2560, 1920, true);
                                                    }
                                                }
                                            }
                                        } else {
                                            if (!DeviceUtil.isLicenseJD(GunHiseexPlayerVideoActivity.this.device.getLicense())) {
                                                if (hdValue == 0) {
                                                    if (h == 0.56) {
                                                        bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                                    } else {
                                                        bitmap = Bitmap.createScaledBitmap(data, 2560, 1920, true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Models outside TEMP_MODEL use the same rule: only non-JD
                                    // devices in HD are rescaled, 2880x1620 for ratio 0.56 and
                                    // 2560x1920 otherwise.
                                    if (!TextUtils.isEmpty(GunHiseexPlayerVideoActivity.this.device.getChn())) {
                                        if (!DeviceUtil.isChnJD(GunHiseexPlayerVideoActivity.this.device.getChn())) {
                                            if (hdValue == 0) {
                                                if (h == 0.56) {
                                                    bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                                } else {
                                                    bitmap = Bitmap.createScaledBitmap(data, 2560, 1920, true);
                                                }
                                            }
                                        }
                                    } else {
                                        if (!DeviceUtil.isLicenseJD(GunHiseexPlayerVideoActivity.this.device.getLicense())) {
                                            if (hdValue == 0) {
                                                if (h == 0.56) {
                                                    bitmap = Bitmap.createScaledBitmap(data, 2880, 1620, true);
                                                } else {
                                                    bitmap = Bitmap.createScaledBitmap(data, 2560, 1920, true);
                                                }
                                            }
                                        }
                                    }
                                }
                                // A null bitmap here ends the loop, so later frames in the list
                                // are not saved.
                                if (bitmap == null) {
                                    runOnUiThread(() -> ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, GunHiseexPlayerVideoActivity.this.getResources().getString(R.string.capture_img_fail)));
                                    return;
                                }
                                FileUtil.savePic(GunHiseexPlayerVideoActivity.this, bitmap, path);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showTip();
                                    }
                                });
                                picturePaths.add(path);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            ZJLog.d("captureImage", "exception = " + e);
            e.printStackTrace();
        }
    }

    // 抓取录像
    @OnClick({R.id.ico_land_video, R.id.rl_vedio})
    public void screenVedio() {
        // Toggles local recording. Starting cancels any pending SD drop so it cannot interrupt the
        // file. Stopping re-arms the 5-minute SD drop when HD is stored, shows the result tip,
        // marks the recording as the latest result, resets the time label and disposes the timer.
        // Without permission on Android M and later it requests code 292, and
        // onRequestPermissionsResult calls back here when granted.
        if (checkStoragePermission()) {
            isSelectVideo = !isSelectVideo;
            ivVideo.setSelected(isSelectVideo);
            tvVideo.setSelected(isSelectVideo);
            ivLandVideo.setSelected(isSelectVideo);

            if (isSelectVideo) {
                if (PreferenceUtil.getResolutionMode(this, this.device.getDeviceId()) == 0) {
                    handler.removeMessages(309);
                }
                startRecord();
            } else {
                if (PreferenceUtil.getResolutionMode(this, this.device.getDeviceId()) == 0) {
                    handler.removeMessages(309);
                    //开启五分钟转为sd
                    handler.sendEmptyMessageDelayed(309, 5 * 60 * 1000);
                }
                showTip();
                isShowVideo = true;
                zjMediaRenderView.stopLocalRecord();
                hiseexVideoContainer.setVideTimeText(1);
                setVideStatu(false);
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requirStorgePermisson(292);
            }

        }


    }

    /**
     * Shows the result tip for the current orientation and hides it after 6000 ms; removing the
     * pending runnable first makes a second capture restart the full 6 s.
     */
    private void showTip() {
        if (horizontal) {
            llLandTip.setVisibility(View.VISIBLE);
            if (runnableLand != null) {
                handler.removeCallbacks(runnableLand);
            }
            handler.postDelayed(runnableLand, 6000);
        } else {
            llTip.setVisibility(View.VISIBLE);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(runnable, 6000);
        }
    }

    /**
     * Starts the recording to a file named from DateUtil.getTime() and the device id, and ticks
     * the time label every 1000 ms. The label shows tick plus 2, so the first tick (0) after one
     * second shows 2, and stopping resets it to 1.
     */
    private void startRecord() {
        setVideStatu(true);
        videoPath = PathGetter.getHiseexVideo(this) + File.separator + DateUtil.getTime() + device.getDeviceId() + ".mp4";
        zjMediaRenderView.startLocalRecord(videoPath, (isSuccess, path) -> Log.e("info", "==========onRecordResult" + path));
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                hiseexVideoContainer.setVideTimeText((int) aLong.longValue() + 2);
            }
        }, e -> e.printStackTrace());
    }

    /**
     * Shows or hides the recording state on the portrait record button and in the container.
     */
    private void setVideStatu(boolean isRecording) {
        ivVideo.setSelected(isRecording);
        tvVideo.setSelected(isRecording);
        hiseexVideoContainer.setVideoView(isRecording);
    }

    /**
     * Resolution cannot change while recording.
     */
    @OnClick({2131298149, 2131298152, 2131297111, 2131297112})
    public void changeHdSd() {
        if (isSelectVideo) {
            ToastUtil.showToast(this, getString(R.string.IS_START_RECORD));
        } else {
            showHDSDDialog();
        }
    }

    /**
     * Toggles resolution without a dialog: 1 becomes 0 and 0 becomes 1. The new mode is sent to
     * the stream and stored. Moving to SD cancels the HD timeout and clears hasChangeHd so the
     * next HD session can arm it again.
     */
    private void showHDSDDialog() {
        hdValue = hdValue == 1 ? 0 : 1;
        sendStreamMode(hdValue);
        if (hdValue == 1) {
            handler.removeMessages(309);
            hasChangeHd = false;
        }
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (isSelectVideo) {
            screenVedio();
        }
    }

    /**
     * Switches the live stream and stores the mode so the next start uses it.
     */
    private void sendStreamMode(int mode) {
        zjMediaRenderView.switchStream(mode);
        PreferenceUtil.setResolutionMode(this, device.getDeviceId(), mode);
    }

    /**
     * True only for normal landscape; reverse landscape counts as portrait here.
     */
    private boolean isActivityHorizontal() {
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Re-opens the talk panel for the new orientation after a rotation while two-way talk is on.
     */
    private void setSpeakView(boolean isHorizontal, boolean isSingle) {
        if (isSpeakOpen) {
            if (isHorizontal) {
                horizontalSpeakPanelSingle.setVisibility(View.VISIBLE);
            } else {
                vsSpeak.setVisibility(View.VISIBLE);
                vsSpeak.setDisplayedChild(1);
                ivSpeek.setSelected(true);
                tvSpeek.setSelected(true);
            }
        }
    }

    /**
     * Overload for two-way talk: shows or hides both talk indicators and sets the talk button
     * state.
     */
    private void setVoice(boolean isTalk) {
        cvvContent.setVisibility(isTalk ? View.VISIBLE : View.GONE);
        cvvContentLand.setVisibility(isTalk ? View.VISIBLE : View.GONE);
        tvSpeek.setSelected(isTalk);
        ivSpeek.setSelected(isTalk);
    }

    /**
     * Ignored while push-to-talk is held. Otherwise it records the sound state, updates the
     * portrait button and the landscape switch without firing its listener, and mutes or unmutes
     * the stream.
     */
    public void changeVoice(boolean isSpeakOpenGun) {
        if (isSpeakOn) {
            return;
        }
        this.isSpeakOpenGun = isSpeakOpenGun;
        htbVoice.setBackgroundDrawable(getResources().getDrawable(R.drawable.video_mute_selector));
        ivVoice.setSelected(isSpeakOpenGun);
        htbVoice.setChecked(isSpeakOpenGun, false);
        if (isSpeakOpenGun) {
            zjMediaRenderView.stopMute();
        } else {
            zjMediaRenderView.startMute();
        }
    }

    /**
     * Returns to portrait. horizontal is cleared before setReslution so the size swap uses
     * portrait dimensions, and horizontalHide(true) switches the render view's orientation and
     * window flags.
     */
    private void setVerticalStyle() {
        rlTitleContent.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        horizontal = false;
        setReslution();
        horizontalHide(true);
        handleSystemBar();
        ctrlScreenClick();
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        setSpeakView(horizontal, false);
    }

    //截图动画
    private void savePicAnimation() {
        // Posted to root so the animation is built after the current layout pass.
        root.post(() -> {
            new ShotPhotoAnimation(GunHiseexPlayerVideoActivity.this, root);
        });
    }

    /**
     * Code 1 retries the snapshot, 262 only reports the microphone result (the user presses talk
     * again) and 292 retries the recording toggle. A denied storage request shows a hint to open
     * the settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:// 截图
                if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            case 262:
                if (grantResults == null || 1 != grantResults.length || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                    return;
                } else {
                    ToastUtil.showToast(this, getString(R.string.SPEEK_TIP));
                }
                break;
            case 292: //录屏
                if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    screenVedio();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
        }

    }

    /**
     * True while a local recording runs. It blocks HD/SD changes, stops changeHd from arming the
     * SD drop, and message 309 ends the recording when it fires.
     */
    private boolean isSelectVideo;

    //全屏
    @OnClick(R.id.fullscreen)
    public void onFullscreen(View v) {
        // Full-screen button, which always uses normal landscape.
        setHorizontalStyle(false);
    }

    /**
     * Switches to landscape: hides the title bar and tips, locks the orientation, sets horizontal
     * before sizing, selects the first view page in the container, restarts the control auto-hide
     * and re-opens the talk panel if talk is on.
     */
    private void setHorizontalStyle(boolean isPortrait) {
        rlTitleContent.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
        setRequestedOrientation(isPortrait ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        horizontal = true;
        horizontalHide(false);
        hiseexVideoContainer.setDefaultIndex(0);
        ctrlScreenClick();
        setReslution();
        handleSystemBar();
        setSpeakView(horizontal, false);
    }

    /**
     * Sets FLAG_FULLSCREEN in landscape and clears it in portrait by masking that bit, leaving all
     * other window flags unchanged.
     */
    protected void handleSystemBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (!horizontal) {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }


    /**
     * Makes width the long side in landscape and the short side in portrait with an XOR swap.
     * Example: width 1080 and height 2340 entering landscape become 2340 and 1080. In portrait the
     * video height is width * 18 / 16 (1080 gives 1215), or for three-lens devices width * 9 / 16
     * plus width / 2 / (percent * 0.02) plus 1 dp. Landscape uses the full height plus 10.
     */
    private void setReslution() {
        if (horizontal) {
            if (width < height) {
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
        int videoHeight = 0;
        if (DeviceInfoUtil.getInstance().isThreeDevice(device.getDeviceId())) {
            videoHeight = width * 9 / 16 + (int) (width / 2 / (DeviceInfoUtil.getInstance().getThreePrecent(device.getDeviceId()) * 0.02)) + ScreenUtils.dp2px(this, 1);
        } else {
            videoHeight = width * 18 / 16;
        }
        hiseexVideoContainer.setReslution(width, horizontal ? height + 10 : videoHeight, horizontal ? height + 10 : videoHeight, horizontal);
    }

    /**
     * Applies one orientation to the container controls, the render view (1 portrait, 2
     * landscape), the window flags and the gesture setup; the banner follows only when the stored
     * preference allows it.
     */
    private void horizontalHide(boolean isPortrait) {
        hiseexVideoContainer.hideCtrl(!isPortrait);
        hiseexVideoContainer.hideLandCtrl(isPortrait);
        hiseexVideoContainer.hideVerticalRateView(!isPortrait);
        if (PreferenceUtil.getBannerIsShow(this)) {
            hiseexVideoContainer.setBannerShow(!isPortrait);
        }
        zjMediaRenderView.orientationChanged(isPortrait ? 1 : 2);
        hiseexVideoContainer.setVideoTimeMarginBototm(!isPortrait);
        setWindow(isPortrait);
        setDeviceStatu(isPortrait);
    }

    /**
     * Both orientations enable gesture pan and zoom and turn 3D positioning off. Portrait also
     * removes any touch listener from the render view.
     */
    private void setDeviceStatu(boolean isPortrait) {

        if (zjMediaRenderView == null) {
            return;
        }

        if (!isPortrait) {
            zjMediaRenderView.enableGestureZoom(true);
            zjMediaRenderView.setSupportGestureDetector(true);
            zjMediaRenderView.enableGesturePtz(true);
            zjMediaRenderView.set3DPositionSwitch(false);
        } else {
            zjMediaRenderView.setSupportGestureDetector(true);
            zjMediaRenderView.enableGesturePtz(true);
            zjMediaRenderView.set3DPositionSwitch(false);
            zjMediaRenderView.enableGestureZoom(true);
            zjMediaRenderView.setOnTouchListener(null);
        }

    }

    /**
     * Landscape adds FLAG_LAYOUT_NO_LIMITS so the video can extend under the system bars; portrait
     * removes it along with the full-screen flag.
     */
    private void setWindow(boolean isPortrait) {
        if (isPortrait) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    class MyTouchViewListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    point_num = 1;
                    downX = event.getX();
                    downY = event.getY();
                    isCanMove = true;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = spacing(event);
                    point_num += 1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (point_num == 1 && horizontal && !sbRocket.isSelected()) {
                        float x = (float) (downX - event.getX());
                        float y = (float) (downY - event.getY());
                        if ((Math.abs(x) > 5 || Math.abs(y) > 5) && !isMove) {
                            isMove = true;
                            if (Math.abs(x) > Math.abs(y)) {
                                if (x > 0) {
                                    onRockerEdgeChanged(0, 7);
                                } else {
                                    onRockerEdgeChanged(0, 3);
                                }

                            } else {
                                if (y > 0) {
                                    onRockerEdgeChanged(0, 1);
                                } else {
                                    onRockerEdgeChanged(0, 5);
                                }
                            }
                        }
                    } else if (point_num == 2) {
                        moveDist = spacing(event);
                        float scale = (float) (zjMediaRenderView.getScaleX() + ((moveDist - oldDist) / zjMediaRenderView.getWidth()));

                        if (scale > SCALE_MIN && scale < SCALE_MAX && horizontal && !sbRocket.isSelected() && zoomType == 0) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 1, 1);
                                zoomType = 1;
                            }
                        } else if (scale < SCALE_MIN && horizontal && !sbRocket.isSelected()) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 2, 1);
                                zoomType = 2;
                            }

                        }
                        isCanMove = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    point_num = 0;
                    isMove = false;
                    clickVideoView();
                    if (horizontal && !sbRocket.isSelected()) {
                        if (Math.abs(event.getX() - downX) < 5 && Math.abs(event.getY() - downY) < 5) {
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else if (!hiseexVideoContainer.isLandCtrolShow() || !(event.getRawY() > height - ScreenUtils.dp2px(GunHiseexPlayerVideoActivity.this, 45))) {
                                // taps on the bottom control bar are not sent as 3D positioning
                                DeviceInfoUtil.getInstance().center3DPosition(device.getDeviceId(), (int) ((event.getRawX() / width) * 100), (int) ((event.getRawY() / height) * 100));
                                onRockerEnd();
                            }
                        } else {
                            if (zoomType != 0) {
                                if (isCruise()) {
                                    ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                                } else {
                                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, zoomType, -1);
                                    zoomType = 0;
                                }

                            }
                            if (isCruise()) {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            } else {
                                onRockerEnd();
                            }
                        }
                    }
                    isCanMove = true;
                    downX = 0;
                    downY = 0;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    point_num -= 1;
                    break;
            }
            return true;
        }
    }


    /**
     * Ends two-way talk: stops the counter and resets both labels to 00:00:00 and count to 0,
     * hides the talk panels, then stops talk through startTalk.
     */
    @OnClick(R.id.ll_stop_talk)
    public void speakClose() {
        isSpeakOpen = false;
        handler.removeMessages(263);
        tvCount.setText("00:00:00");
        tvCountLand.setText("00:00:00");
        count = 0;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        startTalk(device.getDeviceId(), false);
    }

    /**
     * Ends single talk: hides every talk panel and indicator, stops talk and sets sound back to
     * defalutVoice.
     */
    @OnClick({R.id.iv_close_talk, R.id.iv_stop_talk_bottom})
    public void speakSingleClose() {
        isSpeakOpen = false;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopTalk();
        }
        cvvVoiceSingle.setVisibility(View.GONE);
        cvvVoiceSingleHorizontal.setVisibility(View.GONE);
        cvvVoiceSingleHorizontalGun.setVisibility(View.GONE);
        tvSpeek.setSelected(false);
        ivSpeek.setSelected(false);
        changeVoice(defalutVoice);
    }

    /**
     * Landscape close button, the same as speakClose.
     */
    @OnClick(R.id.iv_close_talk_land)
    void onLandSpeakClose() {
        speakClose();
    }

    /**
     * Copies the cached presets into presetList, which changePtz indexes by the position the
     * dialog reports.
     */
    @OnClick({R.id.tv_rock_list, R.id.tv_rock_list_three})
    public void rockerCollect() {
        List<PresetBean> presetBeans = DeviceInfoUtil.getInstance().getPresetList(device.getDeviceId());
        presetList.clear();
        if (presetBeans != null) {
            presetList.addAll(presetBeans);
        }
        showPrestListDialog(presetList);
    }

    /**
     * The dialog is created lazily and cleared on dismiss, so each later open builds it again. The
     * last position (equal to the list size) is the add row: it captures a frame, asks for a name,
     * rejects emoji or empty input and adds the preset on the device. Other positions move the
     * camera to that preset, blocked during an active cruise when the device supports preset
     * cruise.
     */
    public void showPrestListDialog(ArrayList<PresetBean> presetBeans) {
        if (presetDialog == null) {
            (presetDialog = new PresetBottomDialog(device.getDeviceId(), !device.isOwner(), this, presetBeans, false, new CustomItemClickListener() {
                @Override
                public void onClick(int position) {
                    if (position == presetBeans.size()) {
                        Bitmap bitmap = DeviceInfoUtil.getInstance().captureVideoImage(zjMediaRenderView, device.getDeviceId());
                        NotifyDialog notifyDialog = new NotifyDialog(GunHiseexPlayerVideoActivity.this);
                        notifyDialog.setEditText("", getResources().getString(R.string.INPUT_COLLECT_NAME), getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS), bitmap);
                        notifyDialog.show("", view -> {
                            if (StringUtils.isEmoji(notifyDialog.getEditText())) {
                                notifyDialog.setErrorFormat();
                                return;
                            }
                            if (TextUtils.isEmpty(notifyDialog.getEditText())) {
                                notifyDialog.setContentEmpty();
                                return;
                            }
                            mProgressDialog.showDialog(getString(R.string.PLAY_CAMERA_ADD_PTZ));
                            // The new preset id is the current time in seconds, so two presets
                            // added within one second get the same id.
                            int presetId = findMax(presetBeans);
                            DeviceInfoUtil.getInstance().addPreset(device.getDeviceId(), presetId, notifyDialog.getEditText(), bitmap, (double) 0, new AddDeviceCallBack() {
                                @Override
                                public void callBack(int resultCode, String message, Object data) {
                                    mProgressDialog.dismissDialog();
                                    if (resultCode == 1) {
                                        PresetBean presetBean = (PresetBean) data;
                                        presetBeans.add(presetBean);
                                        if (presetDialog != null && presetDialog.isShowing()) {
                                            presetDialog.notifyDataChanged();
                                        }
                                    }
                                }
                            });
                            // On devices with preset cruise, adding to an empty list also appends
                            // the new preset as a cruise point, creating the point list when the
                            // cruise has none.
                            if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                                if (presetBeans.size() == 0) {
                                    CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
                                    if (cruiseBean != null) {
                                        List<CruisePointBean> pointBeans = cruiseBean.getCruisePointList();
                                        if (pointBeans == null) {
                                            pointBeans = new ArrayList<>();
                                        }
                                        CruisePointBean cruisePointBean = new CruisePointBean();
                                        cruisePointBean.setPresetId(presetId);
                                        pointBeans.add(cruisePointBean);
                                        cruiseBean.setCruisePointList(pointBeans);
                                        DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), cruiseBean, new AddDeviceCallBack() {
                                            @Override
                                            public void callBack(int resultCode, String message, Object data) {

                                            }
                                        });
                                    }
                                }
                            }
                            notifyDialog.dismiss();
                        }, view -> {
                            notifyDialog.dismiss();
                        });
                    } else {
                        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                            if (!isCruise()) {
                                changePtz(position);
                            } else {
                                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                            }
                        } else {
                            changePtz(position);
                        }

                    }
                }

                @Override
                public void onDelete(int position) {

                }

                @Override
                public void onSelectCallBack(int isCheck) {

                }

                // Polls the pan-tilt status every 2000 ms while the stop banner shows; status 0
                // hides the banner and ends the poll.
                @Override
                public void showStopCruise() {
                    stopCruise.setVisibility(View.VISIBLE);
                    disposableCruise = Observable.interval(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(int resultCode, String message, Object data) {
                                    if ((Integer) data == 0) {
                                        stopCruise();
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void openCruise(boolean isCheck) {

                }
            })).setRightClickListener(view -> {
                presetDialog.dismiss();
                showPrestManageDialog(presetBeans);
            });
        }
        presetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (presetDialog != null) {
                    presetDialog = null;
                }
            }
        });
        presetDialog.notifyDataChanged();
        presetDialog.setRecycleHeight(isActivityHorizontal());
        if (presetDialog != null && isActivityHorizontal()) {
            presetDialog.showBottomDialogHorizontal(this);
        } else {
            presetDialog.showBottomDialog(this);
        }
    }

    /**
     * True when cruise is enabled and now falls in an open time policy. Loop type 0 is a daily
     * start-to-end window; loop type 2 starts at the start time and lasts cutTime. Example: 3
     * points, one capture action with interval 5 and snapCnt 2 (10) and one garrison dwell of 20
     * give 30, so cutTime is 30 * (3 * 2 - 2) + 7 = 127; with 1 point cutTime is just 30.
     */
    private boolean isCruise() {
        if (!DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId())) {
            return false;
        }
        List<TimePolicyBean> timePolicyBeans = DeviceInfoUtil.getInstance().getCruiseTime(device.getDeviceId());
        boolean isCruise = false;
        CruiseBean cruiseBean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
        int datetions = 0;
        int indexCount = 0;
        if (cruiseBean != null) {
            indexCount = cruiseBean.getCruisePointList().size();
            List<OutputBean> outputBeans = cruiseBean.getCruiseActionList();
            for (OutputBean outputBean : outputBeans) {
                if (outputBean.getIoTType() == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE.intValue()) {
                    CruiseScreenshotsTaskModel cruiseScreenshotsTaskModel = JsonSerializer.deSerialize(outputBean.getParam(), CruiseScreenshotsTaskModel.class);
                    datetions = datetions + (cruiseScreenshotsTaskModel.getInterval() * cruiseScreenshotsTaskModel.getSnapCnt());
                } else if (outputBean.getIoTType() == AIIoTTypeEnum.PTZ_CRUISE_GARRISON.intValue()) {
                    CruiseGarrisonTaskModel cruiseGarrisonTaskModel = JsonSerializer.deSerialize(outputBean.getParam(), CruiseGarrisonTaskModel.class);
                    datetions = datetions + cruiseGarrisonTaskModel.getDWell();
                }
            }
        }
        int cutTime = indexCount != 1 ? datetions * (indexCount * 2 - 2) + 7 : datetions;

        for (TimePolicyBean timePolicyBean : timePolicyBeans) {
            if (timePolicyBean.isOpenFlag()) {
                // Example: start 80000 and end 20000 is a window past the end of the day, so now
                // 85000 counts and 50000 does not.
                if (timePolicyBean.getLoopType() == 0) {
                    // A start later than the end marks a window that runs past the end of the day.
                    // The current time then counts when it is after the start or before the
                    // end.
                    if (timePolicyBean.getStartTime() > timePolicyBean.getEndTime()) {
                        if (TimeUtil.getNumberByTime() >= timePolicyBean.getStartTime() || TimeUtil.getNumberByTime() <= timePolicyBean.getEndTime()) {
                            isCruise = true;
                            break;
                        }
                    } else {
                        if (TimeUtil.getNumberByTime() >= timePolicyBean.getStartTime() && TimeUtil.getNumberByTime() <= timePolicyBean.getEndTime()) {
                            isCruise = true;
                            break;
                        }
                    }

                } else if (timePolicyBean.getLoopType() == 2) {
                    if (TimeUtil.getNumberByTimeNew() >= timePolicyBean.getStartTime() && TimeUtil.getNumberByTimeNew() < (timePolicyBean.getStartTime() + cutTime)) {
                        isCruise = true;
                        break;
                    }
                }
            }
        }
        return isCruise;
    }

    /**
     * Moves to the preset at the given position, blocked at 20 percent battery or below on
     * low-battery devices. After a successful start it polls the pan-tilt status every 2000 ms;
     * status 0 shows the arrival toast and ends the poll. An existing poll is reused, not
     * duplicated.
     */
    private void changePtz(int position) {
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(GunHiseexPlayerVideoActivity.this, device.getDeviceId()) && DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.low_batter_tip));
            return;
        }
        DeviceInfoUtil.getInstance().ctrlPtzToPresetPoint(device.getDeviceId(), presetList.get(position).getPresetId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int resultCode, String message, Object data) {
                if (resultCode == 1) {
                    if (disposablePtz == null) {
                        disposablePtz = Observable.interval(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                    @Override
                                    public void callBack(int resultCode, String message, Object data) {
                                        if ((Integer) data == 0) {
                                            ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PTZ_TIP));
                                            if (disposablePtz != null) {
                                                disposablePtz.dispose();
                                                disposablePtz = null;
                                            }
                                        }
                                    }
                                });

                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Ignores the list and returns the current time in whole seconds.
     */
    private int findMax(ArrayList<PresetBean> presetBeans) {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Opens preset management with the device and the current list; fast repeat taps are dropped.
     */
    private void showPrestManageDialog(ArrayList<PresetBean> presetBeans) {
        if (ViewUtils.isClickFast()) {
            return;
        }
        Intent intent = new Intent(GunHiseexPlayerVideoActivity.this, PresetManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CIDINFO", device);
        bundle.putParcelableArrayList("preset_List", presetBeans);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Each message 263 bumps the counter and sends the next one a second later, so the chain runs
     * until message 263 is removed.
     */
    private void sendCount() {
        handler.sendEmptyMessageDelayed(263, 1000);
    }

    /**
     * Stops talk and playback state, and ends any recording through screenVedio.
     */
    private void setStopStyle() {
        isPlaying = false;
        isSpeakOpen = false;
        handler.removeMessages(263);
        speakClose();
        if (isSelectVideo) {
            screenVedio();
        }
    }

    private void hideVideo() {
        isSelectVideo = false;
        zjMediaRenderView.stopLocalRecord();
        hiseexVideoContainer.setVideTimeText(1);
        setVideStatu(false);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }


    /**
     * Mutes if sound was on, stops the stream, disables the controls, ends talk and any recording,
     * and stops the battery poll; onStart restarts the stream.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (ivVoice.isSelected()) {
            if (zjMediaRenderView != null) {
                zjMediaRenderView.startMute();
            }
        }
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopStream();
        }
        setBtnClick(false);
        setStopStyle();
        if (disposableBatter != null) {
            disposableBatter.dispose();
            disposableBatter = null;
        }
    }

    /**
     * Removes the orientation callback that onStart added.
     */
    @Override
    protected void onPause() {
        super.onPause();
        OrientationUtil.getInstance(this).removeCallback(this);
    }

    /**
     * Releases the render view, stops orientation tracking, unregisters the bus and the
     * custom-command listener, disposes the recording, cruise and preset polls, and drops every
     * pending handler message so none runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopStream();
            zjMediaRenderView.destroy();
        }
        OrientationUtil.getInstance(this).disable();

        EventBus.getDefault().unregister(this);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        stopCruise();
        if (disposablePtz != null) {
            disposablePtz.dispose();
            disposablePtz = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    /**
     * Rocker or swipe direction: 1, 3, 5 and 7 map to up, right, down and left, and any other
     * value sends UNKNOWN. Low battery (20 percent or less on low-battery devices) and an active
     * cruise block it with a toast. In landscape, direction 0 schedules the control hide in 6 s
     * and any other direction cancels it.
     */
    @Override
    public void onRockerEdgeChanged(float angle, int disriction) {
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()) && DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            ToastUtil.showToast(this, getString(R.string.low_batter_tip));
            return;
        }
        if (isCruise()) {
            ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
            return;
        }
        switch (disriction) {
            case 1:
                upDirection(PTZCtrlTypeEnum.UP);
                break;
            case 3:
                upDirection(PTZCtrlTypeEnum.RIGHT);
                break;
            case 5:
                upDirection(PTZCtrlTypeEnum.DOWN);
                break;
            case 7:
                upDirection(PTZCtrlTypeEnum.LEFT);
                break;
            default:
                upDirection(PTZCtrlTypeEnum.UNKNOWN);
                break;
        }

        if (isActivityHorizontal()) {
            if (disriction == 0) {
                handler.sendEmptyMessageDelayed(295, 1000 * 6);
            } else {
                handler.removeMessages(295);
            }

        }
    }


    /**
     * Stops the pan-tilt move unless a cruise is active.
     */
    @Override
    public void onRockerEnd() {
        if (isCruise()) {
            ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
            return;
        }
        stopCtrlPtz();
    }

    @Override
    public void onRockerEdgeLocked(float angle, int disriction) {

    }

    /**
     * Starts a continuous move in the given direction at ctrlPtzSpeed; it runs until stopCtrlPtz.
     */
    public void upDirection(PTZCtrlTypeEnum ptzControlCodeId) {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).startCtrlPtz(ptzControlCodeId, 360, ctrlPtzSpeed, null);

    }


    public void stopCtrlPtz() {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).stopCtrlPtz(null);
    }

    /**
     * False once an error or stop style is applied; the methods here only ever clear it.
     */
    private boolean isPlaying = false;
    /**
     * Last timestamps reported by the stream, updated in callStreamTimeBack.
     */
    private long lastAudioTimeStamp;
    private long lastVideoTimeStamp;
    private int ctrlPtzSpeed = 10;
    /**
     * Seconds of two-way talk, shown by message 263 and reset in speakClose.
     */
    protected int count = 0;
    private boolean isSpeakOpen = false;
    private int videCount = 0;
    /**
     * True when the latest result is a recording and false after a snapshot; look() and shared()
     * pick their target from it.
     */
    private boolean isShowVideo = true;
    ArrayList<PresetBean> presetList = new ArrayList<>();
    private ZJMediaRenderView zjMediaRenderView;

    /**
     * Type 1 renames the device when the event's status is 1. Type 11 for this device restarts the
     * stream at the stored resolution and runs getLevel 5000 ms later. Any exception while reading
     * the event, such as a wrong message type, is printed and ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (event != null) {
            try {
                int type = event.getType();
                if (type == 1) {
                    if (event.getMessage() != null) {
                        NameEvent nameEvent = (NameEvent) event.getMessage();
                        if (nameEvent != null && nameEvent.statu == 1) {
                            device.setDeviceName(nameEvent.name);
                            tvTitle.setText(nameEvent.name);
                            tvLandTitle.setText(nameEvent.name);
                        }
                    }
                } else if (type == 11 && device.getDeviceId().equals(event.getMessage())) {
                    if (mProgressDialog.isShow()) {
                        mProgressDialog.dismissDialog();
                    }
                    if (zjMediaRenderView != null) {
                        zjMediaRenderView.startRealTimeStream(PreferenceUtil.getResolutionMode(this, device.getDeviceId()), result -> {
                        });
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getLevel();
                            }
                        }, 5000);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This screen draws its own title bars.
     */
    @Override
    protected boolean useCommonTitle() {
        return false;
    }


    /**
     * Holds the activity weakly so delayed messages cannot keep a finished activity alive; a
     * message that arrives after it is collected is dropped.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<GunHiseexPlayerVideoActivity> weakReference;

        WeakHandler(GunHiseexPlayerVideoActivity hiseexPlayActivity) {
            this.weakReference = new WeakReference(hiseexPlayActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GunHiseexPlayerVideoActivity hiseexPlayActivity = weakReference.get();
            if (hiseexPlayActivity == null) {
                return;
            }
            switch (msg.what) {
                case 261:
                    //截图动画
                    hiseexPlayActivity.savePicAnimation();
                    break;
                // Talk counter tick: formats the seconds into both labels and schedules the next
                // tick.
                case 263:
                    hiseexPlayActivity.count++;
                    hiseexPlayActivity.tvCount.setText(DateUtil.getCountTime(hiseexPlayActivity.count));
                    hiseexPlayActivity.tvCountLand.setText(DateUtil.getCountTime(hiseexPlayActivity.count));
                    hiseexPlayActivity.sendCount();
                    break;
                // Auto-hide of the on-screen controls for the current orientation.
                case 295:
                    if (hiseexPlayActivity.horizontal) {
                        hiseexPlayActivity.hiseexVideoContainer.hideLandCtrl(true);
                    } else {
                        hiseexPlayActivity.hiseexVideoContainer.hideCtrl(true);
                    }
                    break;
                // HD timeout: switches to SD and stores mode 1 before calling screenVedio, so a
                // running recording is stopped without re-arming the timeout, then clears
                // hasChangeHd.
                case 309:
                    Log.e("info", "======onFirstVideoFrameShow changeHd");
                    hiseexPlayActivity.zjMediaRenderView.switchStream(1);
                    hiseexPlayActivity.hdValue = 1;
                    PreferenceUtil.setResolutionMode(MyApp.myApp.getApplicationContext(), hiseexPlayActivity.device.getDeviceId(), 1);
                    hiseexPlayActivity.hdsdText.setText(hiseexPlayActivity.hdsdStr.get(hiseexPlayActivity.hdValue));
                    hiseexPlayActivity.hdsdTextLand.setText(hiseexPlayActivity.hdsdStr.get(hiseexPlayActivity.hdValue));
                    if (hiseexPlayActivity.isSelectVideo) {
                        hiseexPlayActivity.screenVedio();
                    }
                    hiseexPlayActivity.hasChangeHd = false;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Battery, preset-move and cruise polls; each is disposed and nulled when it ends so the next
     * start can tell none is running.
     */
    private Disposable disposableBatter;
    private Disposable disposablePtz;
    private Disposable disposableCruise;

    @Override
    public void onOrientationChanged(int orientationChange) {
    }


    /**
     * Hold-to-zoom button: press starts the lens move with the button's type and cancels the
     * control hide; release or cancel stops it and restarts the hide timer. During an active
     * cruise it only shows a toast. Returning false lets the view keep its own press handling.
     */
    public class MyTouchListener implements View.OnTouchListener {
        private int type;

        public MyTouchListener(int i) {
            this.type = i;
        }

        @Override
        public boolean onTouch(View arg0, MotionEvent event) {
            if (isCruise()) {
                ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.PLAY_CAMERA_CRUISE_HAS_DONGING));
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 按钮按下的操作
                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, type, 1);
                    handler.removeMessages(295);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // 按钮弹起的操作
                    DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, type, -1);
                    ctrlScreenClick();
                    break;
            }

            return false;
        }
    }

    /**
     * Hides the portrait result tip; showTip schedules it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            llTip.setVisibility(View.GONE);
        }
    };

    /**
     * Hides the landscape result tip.
     */
    private Runnable runnableLand = new Runnable() {
        @Override
        public void run() {
            llLandTip.setVisibility(View.GONE);
        }
    };

    @OnClick({R.id.btn_know, R.id.iv_know_land})
    public void closeTip() {
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
    }

    /**
     * Path of the last recording, set in startRecord and shared by shared().
     */
    private String videoPath;

    /**
     * Opens the media list with SET_TITLE 0 after a recording and 1 after a snapshot.
     */
    @OnClick({R.id.tv_look_land, R.id.tv_look})
    public void look() {
        if (isShowVideo) {
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra(com.hk.garbelix.util.Constant.SET_TITLE, 0));
        } else {
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra(com.hk.garbelix.util.Constant.SET_TITLE, 1));
        }

    }

    /**
     * Mirrors the checked state into selected and restarts the control hide timer.
     */
    @OnCheckedChanged(R.id.ico_land_remote_3d)
    public void set3DClick(CompoundButton compoundButton, boolean isChecked) {
        compoundButton.setSelected(isChecked);
        ctrlScreenClick();
    }

    /**
     * Flips the landscape 3D switch and lets its listener run.
     */
    @OnClick(R.id.modul_change)
    public void modelChangeLand() {
        sbRocket.setChecked(!sbRocket.isChecked(), true);
    }

    /**
     * Shares the last recording, or the picture or pictures of the last capture.
     */
    @OnClick({R.id.tv_share, R.id.ico_share})
    public void shared() {

        if (isShowVideo) {
            Utils.share(this, videoPath, "video/*");
        } else {
            if (1 == picturePaths.size()) {
                Utils.share(this, picturePaths.get(0), "image/*");
            } else {
                Utils.share(this, picturePaths, "image/*");
            }
        }

    }

    @OnClick(R.id.know_re_charge)
    public void closeReCharge() {
        viewRecharge.setVisibility(View.GONE);
    }

    /**
     * Stops the device's pan-tilt and ends the local cruise poll and banner.
     */
    @OnClick(R.id.tv_show_stop)
    public void stopCriseView() {
        DeviceInfoUtil.getInstance().stopPtz(device.getDeviceId());
        stopCruise();
    }

    /**
     * With no poll running it does nothing, which leaves the banner as it is.
     */
    private void stopCruise() {
        if (disposableCruise != null) {
            stopCruise.setVisibility(View.GONE);
            disposableCruise.dispose();
            disposableCruise = null;
        }

    }

    @OnClick({R.id.ico_screen_model, R.id.ico_screen_model_land})
    public void showScreenMode() {
        showRecordTypeDialog();
    }

    /**
     * Picking the current mode only closes the dialog; a new mode is stored and the layout is
     * re-applied through setShowDoubleScreen.
     */
    public void showRecordTypeDialog() {
        if (settingBottomDialog == null) {
            settingBottomDialog = new SettingBottomDialog(this);
        }
        settingBottomDialog.showBottomDialog(this, Arrays.asList(screenModel), screenModelPostion, (parent, view, position, id) -> {
            if (position == screenModelPostion) {
                settingBottomDialog.cancel();
            } else {
                PreferenceUtil.setScreenMdeol(this, device.getDeviceId(), position);
                screenModelPostion = position;
                settingBottomDialog.cancel();
                setShowDoubleScreen();
            }
        }, view -> settingBottomDialog.cancel());
    }

    private void setzjMediaRenderView() {
        if (DeviceInfoUtil.getInstance().isGunBallDevice(device.getDeviceId())) {
            if (ScreenUtils.isAllScreenDevice(this)) {
                if (screenModelPostion == 0) {
                    hiseexVideoContainer.addVideoView(zjMediaRenderView);
                } else {
                    hiseexVideoContainer.removeView();
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                }
            } else {
                hiseexVideoContainer.removeView();
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
        } else {
            hiseexVideoContainer.addVideoView(zjMediaRenderView);
        }
    }

    @OnClick(R.id.konws_gun)
    public void gunKonws() {
        PreferenceUtil.setGunKonws(this, false);
        viewKonwsTip.setVisibility(View.GONE);
    }

    /**
     * The selected state is the inverse of the show flag: selecting the button hides the inner
     * picture.
     */
    @OnClick(R.id.ico_land_inner)
    public void setSingView() {
        viewInner.setSelected(!viewInner.isSelected());
        zjMediaRenderView.showInnerVideo(!viewInner.isSelected());
    }

    /**
     * Selected turns the 3D positioning overlay on and hides the rocker view; the icon shows the
     * matching state.
     */
    @OnClick(R.id.ico_land_ctrl)
    public void setCtrl() {
        viewCtrl.setSelected(!viewCtrl.isSelected());
        zjMediaRenderView.showLand3DPosition(viewCtrl.isSelected());
        hiseexVideoContainer.setRocketView(!viewCtrl.isSelected());
        viewCtrl.setImageDrawable(!viewCtrl.isSelected() ? getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_n) : getResources().getDrawable(R.drawable.previewpage_icon_3dpositioning_sel));
    }

    /**
     * Flips tracking locally, updates both toggles and saves to the device; fast repeat taps are
     * dropped.
     */
    @OnClick({R.id.tv_track_move_three, R.id.tv_track_move})
    public void showTrackMove() {
        if (ViewUtils.isClickFast()) {
            return;
        }
        isCheckedMotion = !isCheckedMotion;
        tvRestFour.setSelected(isCheckedMotion);
        tvReset.setSelected(isCheckedMotion);

        saveMotionStatus();
    }

    /**
     * Turning tracking on also turns on the policy, the motion and human statuses and the motion,
     * human and face events; turning it off changes only the trace flag. The result toast appears
     * only when tracking is on, whatever the result code.
     */
    private void saveMotionStatus() {
        List<PolicyEventBean> policyEventBeanList = alarmPolicyBean.getPolicyEventList();
        if (isCheckedMotion) {
            motionProp.getMotion().setStatus("1");
            motionProp.getHuman().setStatus("1");
            alarmPolicyBean.setOpenFlag(true);
            for (PolicyEventBean policyEventBean : policyEventBeanList) {
                if (policyEventBean.getEventId() == EventTypeID.MOTION) {
                    policyEventBean.setOpenFlag(true);
                } else if (policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                    policyEventBean.setOpenFlag(true);
                } else if (policyEventBean.getEventId() == EventTypeID.FACE) {
                    policyEventBean.setOpenFlag(true);
                }
            }
        }
        motionProp.getHuman().setTrace(isCheckedMotion ? "1" : "0");
        alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int resultCode, String message, Object data) {
                if (isCheckedMotion) {
                    ToastUtil.showToast(GunHiseexPlayerVideoActivity.this, getString(R.string.MOTION_MOVE_TIP));
                }
            }
        });
    }

    /**
     * Enables or disables the play buttons, HD/SD labels and pan-tilt panel together for the
     * camera on/off state.
     */
    private void cameraClose(boolean isClikable) {

        setBtnClick(isClikable);
        hdsdText.setEnabled(isClikable);
        hdsdTextLand.setEnabled(isClikable);
        setYuntaiView(isClikable);

    }

    /**
     * Thumbnail path returned to the caller in onBackPressed.
     */
    private String screenShotPath;

    /**
     * Saves the current frame as the device thumbnail and writes the path into the cached device
     * list. The path is assigned inside the call, so it is set even if saving fails, and any
     * exception is printed so leaving the screen continues.
     */
    private void saveLastPhoto() {
        try {
            if (BitmapUtil.saveBitmap(zjMediaRenderView.captureVideoImage(), screenShotPath = PathGetter.saveDevicePic(MyApp.myApp.getApplicationContext(), device.getDeviceId(), PreferenceUtil.getLoginAccount(this)))) {
                ArrayList<Device> devices = DeviceListManager.getInstance().getServerList();
                if (devices != null && devices.size() != 0) {
                    for (Device entity : devices) {
                        if (entity.getDeviceId().equals(device.getDeviceId())) {
                            entity.setBitmap(screenShotPath);
                        }
                    }
                    CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), devices);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Explains why the microphone is needed before the system request with code 262; the cancel
     * button only closes the dialog.
     */
    public void requirRecordPermisson() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_REORDING), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(GunHiseexPlayerVideoActivity.this, new String[]{Manifest.permission.RECORD_AUDIO,}, 262);
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends a white-light command by code: 24 queries the state, 25 turns the light off and 26
     * sets it to auto. The device's reply comes back through iRecvCustomCmdListener.
     */
    private void setBigBallCustom(int oder) {
        String comand = "";
        switch (oder) {
            case 24:
                comand = "DEVICE_WHITE_LIGHT_QUERY";
                break;
            case 25:
                comand = "DEVICE_WHITE_LIGHT_OFF";
                break;
            case 26:
                comand = "DEVICE_WHITE_LIGHT_AUTO";
                break;
        }
        ZJLog.writeLogToFile("info", "============setBigBallCustom " + oder + " commonType " + comand);
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), comand);

    }

    /**
     * Selected means the light is on, so a tap sends off (25); otherwise it sends auto (26). The
     * button changes only when the device replies.
     */
    @OnClick(R.id.iv_white_light)
    public void setWhiteLight() {
        setBigBallCustom(viewWhite.isSelected() ? 25 : 26);
    }

    /**
     * Reuses one dialog and gives it the current device before each show.
     */
    @OnClick(R.id.iv_light)
    public void setNightLigth() {
        if (nightLightDialog == null) {
            nightLightDialog = new NightLightDialog(this, device);
        }
        nightLightDialog.setDevice(device);
        nightLightDialog.showBottomDialog(this);
    }

    public void changeMic(boolean isSelected) {
    }

}
