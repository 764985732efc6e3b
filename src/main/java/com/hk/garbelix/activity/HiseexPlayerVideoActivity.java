/*
 * Drives the live view of one camera. It opens a stream through ZJMediaRenderView and adds
 * snapshot, local recording, two-way talk, HD/SD switching, pan-tilt control, presets, cruise and
 * scanning on top of it. onCreate binds the views and runs initData, which either makes a direct
 * AP link (a local device with no link yet) or checks firmware and network and then calls
 * loadPlayerData; that wakes a sleeping device first, then creates the render view and calls
 * initStream. Most controls stay disabled until the first-frame callback enables them and starts
 * battery polling and the big-ball setup. Big-ball commands are sent as text through
 * setBigBallCustom, and their base64 replies reach iRecvCustomCmdListener, which parses them into
 * shared fields and often sends the next query. WeakHandler messages run the talk counter, the
 * stream retries, control auto-hide and cruise resume, and OrientationUtil callbacks switch
 * between the portrait and landscape layouts.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.CruisePointBean;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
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
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.OpenNightFlagBean;
import com.hk.garbelix.bean.Par;
import com.hk.garbelix.bean.WhiteLightBean;
import com.hk.garbelix.bean.ZoneBean;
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
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.OrientationUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ShotPhotoAnimation;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ThreadPoolUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.ViewUtils;
import com.hk.garbelix.widget.dialog.BigPtzDialog;
import com.hk.garbelix.widget.dialog.NightLightDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.PresetBottomDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomItemClickListener;
import com.hk.garbelix.widget.view.CustomLinearView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.umeng.analytics.MobclickAgent;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Live view screen for one device: playback, snapshot, local recording, two-way talk, resolution
 * and the scroll bar under the bottom controls. It implements OrientationListener and
 * RockerControllerView.OnEdgeChangeCallback so the activity itself receives those callbacks.
 */
public class HiseexPlayerVideoActivity extends BaseActivity implements
        OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    /**
     * Log tag passed to ZJLog by the AP direct-link listener callbacks.
     */
    private final String TAG = "HiseexPlayerVideoActivity";

    private static final float SCALE_MIN = 1f;

    public static final float SCALE_MAX = 8f;

    /**
     * Created in initData before any code that posts to it, because setTemplate, initStream and
     * the talk counter all post delayed work through it. onDestroy removes every pending message
     * and callback from it.
     */
    private WeakHandler handler;

    /**
     * Built by setApLink from mBuilder after a group has been created, and started at once; it
     * exists only on the direct-AP path.
     */
    public IZJAPDirectActivator mIzjapDirectActivator;

    /**
     * Set up by initApBuilder with the context, group id, a 120 s timeout and the listener that
     * handles a successful direct link.
     */
    private APDirectActivatorBuilder mBuilder;

    /**
     * Read from the IS_LOCAL extra. Together with hasLink it picks the AP path in initData; it
     * also hides the collect buttons, is passed on to the settings and playback screens, and makes
     * saveLastPhoto update the direct-device cache instead of the server list.
     */
    private boolean isLocal;

    /**
     * Cleared by setExceptionStyle and setStopStyle whenever playback ends or fails.
     */
    private boolean isPlaying = false;

    //控制视频容器
    /**
     * 播放器容器
     */
    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;

    @BindView(R.id.fl_ico_land_remote_3d)
    View ll3DCtrl;

    @BindView(R.id.re_content_three)
    View noZoom;

    /**
     * The pending network-info request. getSignLevel cancels the previous one before a new query,
     * and onStop cancels it so no callback reaches a stopped screen.
     */
    private ITask iTaskTypeNet;

    /**
     * Read from the LINK_SUC extra. A local device with this false goes through apConnect instead
     * of the normal network query.
     */
    private boolean hasLink;

    /**
     * Two labels: index 0 is HD and index 1 is SD. hdValue and the landscape flipper child use the
     * same indexes.
     */
    private List<String> hdsdStr;

    /**
     * Current stream choice, 0 or 1, loaded from preferences by setResolution and flipped by
     * showHDSDDialog. captureImage also reads it to pick the size it scales snapshots to.
     */
    int hdValue = 1;

    /**
     * Big-ball cruise state taken from the DQ_ZDXH_RUN or DQ_ZDXH_STOP reply. It seeds
     * BigPtzDialog, and setRightBound reads it to stop a cruise before starting a scan.
     */
    private boolean isopenCruiseNew;

    private NightLightDialog nightLightDialog;

    private SettingBottomDialog settingBottomDialog;

    /**
     * Big ball presets
     */
    private BigPtzDialog bigPtzDialog;

    /**
     * Camera presets
     */
    private PresetBottomDialog presetDialog;

    /**
     * Zone read by getZoneTime. showNotiDialog fills in defaults when it is null or overwrites its
     * DST fields before writing it back to the device.
     */
    private ZoneBean zoneBean;

    //移动预置点
    private String ptzCtrlIndex;

    //预置点index
    private int ptzIndex = 1;

    //云台运动速度
    private int ptzSpeed = 1;

    /**
     * PTZ4云台扫描速度
     */
    //扫描速度
    private int ptzScanSpeed = 1;

    /**
     * Speed handed to startCtrlPtz for every rocker or drag move, together with a fixed 360.
     */
    private int ctrlPtzSpeed = 10;

    /**
     * True from setHorizontalStyle until setVerticalStyle. Layout sizing, tip placement, the talk
     * panels and MyTouchViewListener's landscape-only gestures all branch on it.
     */
    private boolean horizontal = false;

    /**
     * Loaded by detectionAlarmConfig (through showYdzz). saveMotionStatus changes it and saves it,
     * so it must have been loaded before tracking is toggled.
     */
    private AlarmPolicyBean alarmPolicyBean;

    /**
     * Number of first-frame timeouts since the last setDeviceId. The 309 handler retries
     * initStream while it is 5 or less and shows the offline view after that.
     */
    public int getVideoTime;

    //标题
    @BindView(R.id.tv_title_video)
    public TextView tvTitle;

    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;

    @BindView(R.id.titlebar)
    RelativeLayout rlTitleContent;

    @BindView(R.id.ll_ico_history)
    View historyView;

    @BindView(R.id.tv_history)
    View tvhistoryView;

    @BindView(R.id.rl_vedio)
    View videoView;

    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.tv_collect)
    TextView tvCollectFour;

    @BindView(R.id.tv_collect_three)
    TextView tvCollectThree;

    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.tv_humidity)
    TextView tvHumiditye;
    @BindView(R.id.iv_add_ptz)
    ImageView ivAddPtz;

    @BindView(R.id.layout_template)
    View viewTemplate;

    @BindView(R.id.layout_template_land)
    View viewTemplateLand;

    /**
     * Parsed from alarmPolicyBean's prop JSON. saveMotionStatus edits it and serializes it back
     * into the policy.
     */
    private MotionProp motionProp;

    /**
     * Set on the first landscape drag past 5 px so that one gesture sends only one direction;
     * ACTION_UP clears it.
     */
    private boolean isMove;

    //计算两点的位置
    private int point_num = 0;
    /**
     * Where the first finger touched. ACTION_UP compares against it to tell a tap from a drag, and
     * ACTION_MOVE uses it for the drag direction.
     */
    private double downX = 0;
    private double downY = 0;

    /**
     * Current distance between the two fingers during a pinch, from spacing().
     */
    private double moveDist = 0;

    /**
     * Finger distance when the second finger went down; the pinch branch compares the current
     * distance against it.
     */
    private double oldDist = 0;

    private boolean isCanMove = false;

    /**
     * Lens zoom in progress from a pinch: 0 none, 1 zoom in, 2 zoom out. ACTION_UP sends a stop
     * for this type and resets it to 0.
     */
    private int zoomType = 0;

    private int mLastDriction = 0; //0代表水平方向；1代表垂直方向

    @BindView(R.id.tv_speek)
    TextView tvSpeek;

    @BindView(R.id.iv_speak_single)
    CustomClickImageView customImageView;

    @BindView(R.id.iv_speak_single_horizontal)
    CustomClickImageView civSpeekHorizontal;

    @BindView(R.id.ico_speek)
    ImageView ivSpeek;

    @BindView(R.id.ico_voice)
    ImageView ivVoice;

    @BindView(R.id.tb_horizontal_mic)
    ImageView htbMic;

    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;

    @BindView(R.id.sb_content_gun)
    SwitchButton sbCamraFlagGun;

    @BindView(R.id.re_power_content)
    RelativeLayout rePowerContent;

    @BindView(R.id.re_power_content_land)
    RelativeLayout rePowerContentLand;

    //speak panel
    @BindView(R.id.sw_speak)
    ViewSwitcher vsSpeak;

    @BindView(R.id.quick_menu_switcher)
    ViewSwitcher mQuickMenuSwitcher;

    @BindView(R.id.cuv_content)
    CustomVoiceView cvvContent;

    @BindView(R.id.ccv_content)
    public CustomControllerView customControllerView;

    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;

    @BindView(R.id.cuv_content_land)
    CustomVoiceView cvvContentLand;

    @BindView(R.id.tv_camera_title_gun)
    View tvCameraTitleGun;

    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;

    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;

    @BindView(R.id.iv_zoom)
    ImageView zoomScreen;

    @BindView(R.id.screenshot)
    ImageView saveSnapShot;

    @BindView(R.id.ico_history)
    ImageView tvHistory;

    @BindView(R.id.tv_screenshot)
    View tvScreenShot;

    @BindView(R.id.fullscreen)
    ImageView fullscreen;

    @BindView(R.id.right_ico_set)
    ImageView ivScreenModel;

    @BindView(R.id.iv_scane)
    ImageView ivScan;

    @BindView(R.id.tv_scan)
    TextView tvScan;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.ll_ico_speek)
    View speekView;

    @BindView(R.id.layout_scane)
    View viewScan;

    @BindView(R.id.rl_snapshot)
    View snapShotkView;

    //bottom view
    @BindView(R.id.rl_show_content)
    View rlBottomContent;

    @BindView(R.id.progress_hs)
    SlowHorizontalScrollView slowHorizontalScrollView;

    @BindView(R.id.view_scroll)
    View viewBar;

    @BindView(R.id.acsb_content)
    AppCompatSeekBar acsbContent;

    @BindView(R.id.iv_light)
    ImageView ivNightLight;

    @BindView(R.id.iv_white_light)
    ImageView viewWhite;

    @BindView(R.id.ico_land_set)
    ImageView ivLandSetting;

    @BindView(R.id.ico_land_video)
    ImageView ivLandVideo;

    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;

    @BindView(R.id.land_hd_sd)
    ViewFlipper landHdSdFliper;

    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;

    @BindView(R.id.iv_power_on)
    ImageView ivPowerOn;

    @BindView(R.id.iv_power_on_land)
    ImageView ivPowerOnLand;

    @BindView(R.id.horizontal_rocker_panel)
    View viewLandRocket;

    @BindView(R.id.rocker_controller)
    RockerControllerView rockerControllerView;

    @BindView(R.id.rocker_controller_big_ball)
    RockerControllerView rockerControllerViewBigBall;

    @BindView(R.id.tv_big_ball_track_move)
    TextView tvBigBallYdzz;

    @BindView(R.id.layout_big_ball_ptz)
    View bigBallView;

    @BindView(R.id.tv_number)
    TextView tvPtzSpeed;

    @BindView(R.id.tv_focus_in)
    ImageView ivBigFocusIn;

    @BindView(R.id.tv_focus_out)
    ImageView ivBigFocusOut;

    @BindView(R.id.tv_zoom_in_big_ball)
    ImageView ivBigZoomIn;

    @BindView(R.id.tv_zoom_out_big_ball)
    ImageView ivBigZoomOut;

    @BindView(R.id.lv_ptz_speed)
    View rvPtzSpeed;

    @BindView(R.id.tv_scan_speed)
    TextView tvScanSpeed;

    //扫描速度
    @BindView(R.id.ll_scan_speed)
    View scanSpeed;

    @BindView(R.id.iv_scan_speed)
    ImageView scanSpeedAdd;

    @BindView(R.id.iv_scan_reduce)
    ImageView scanSpeedRedcue;

    @BindView(R.id.speak_tips_count)
    TextView tvCount;

    @BindView(R.id.speak_tips_count_land)
    TextView tvCountLand;

    @BindView(R.id.tv_zoom_in_n)
    TextView tvZoomInN;

    @BindView(R.id.tv_zoom_out_n)
    TextView tvZoomOutN;

    @BindView(R.id.iv_scale_small)
    TextView tvZoomSmall;

    @BindView(R.id.iv_scale_big)
    TextView tvZoomBig;

    @BindView(R.id.iv_batter_new)
    ProgressImageView ivBatter;

    @BindView(R.id.iv_batter_new_land)
    ProgressImageView ivBatterLand;

    @BindView(R.id.iv_4g_status_land)
    ImageView iv4GstatusLand;

    @BindView(R.id.tv_track_move)
    TextView tvReset;

    @BindView(R.id.tv_track_move_three)
    TextView tvRestFour;

    //横屏摇杆
    @BindView(R.id.rocker_controller_land)
    RockerControllerView rockerControllerViewLand;

    @BindView(R.id.re_content_four)
    View zoomView;

    @BindView(R.id.rl_scan)
    LinearLayout llScan;

    //常用功能TIP
    @BindView(R.id.view_tip)
    LinearLayout llTip;

    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;

    @BindView(R.id.rocker_controller_scan)
    RockerControllerView rcVScan;

    @BindView(R.id.tv_zoom_in)
    TextView tvZoomIn;

    @BindView(R.id.tv_zoom_out)
    TextView tvZoomOut;

    @BindView(R.id.tv_start_scan)
    TextView tvScanLeft;

    @BindView(R.id.tv_end_scan)
    TextView tvScanRight;

    @BindView(R.id.tv_scan_title)
    TextView tvScanTitle;

    @BindView(R.id.ll_scroll_bar)
    LinearLayout llScrollView;

    //ptz 3d control
    //3D 旋转按钮
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;

    @BindView(R.id.tv_load)
    TextView tvWakeup;

    @BindView(R.id.tv_show_recharge)
    TextView tvRecharge;

    @BindView(R.id.ll_recharge)
    View viewRecharge;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.ll_stop_cruise)
    View stopCruise;

    @BindView(R.id.tv_humidity_land)
    TextView tvHumidityeLand;

    @BindView(R.id.tv_template_land)
    TextView tvTemplateLand;

    @BindView(R.id.view_camera_switch)
    View cameraSwithc;

    @BindView(R.id.ll_alarm_video)
    LinearLayout llAlarmVideo;

    @BindView(R.id.horizontal_speak_panel)
    RelativeLayout horizontalSpeakPanel;

    @BindView(R.id.horizontal_speak_panel_single)
    RelativeLayout horizontalSpeakPanelSingle;

    //截图
    @BindView(R.id.ico_land_shot)
    ImageView hsaveSnapShot;

    //清晰度
    private String[] screenModel;

    //分辩率
    private int screenModelPostion;

    //巡航停留秒数
    private int cruiseDurationTime = 10;

    private boolean isOpenCruise = false;

    //扫描
    private boolean isScanning;

    //big ball presets
    private ArrayList<BigBallPtzBean> bigBallPtzBeans;

    private String videoPath;

    private String screenShotPath;

    private String picturePath;

    //临时预置点名称
    private String tempName;

    private Disposable disposablePtz;

    private Disposable disposableTemplate;

    private Disposable disposable;

    private Disposable disposableCruise;

    private Disposable disposableBatter;

    private boolean isSelectVideo;

    private long CrrentTime;

    private int videCount = 0;

    private int width;

    private int height;

    ArrayList<PresetBean> presetList = new ArrayList<>();

    private int scrollDis;

    private int bottomViewDis;

    private boolean isShowVideo = true;

    //扫描-雷达是否被选中
    private boolean isSelectScan;

    private boolean isSupportTemplate;

    private boolean isSupportHumidity;

    private boolean humanTraceFlag = false; //默认关闭跟踪

    private boolean isSupportHuman = false; //是否支持人体感应

    private boolean hasShowLowBatter = false; //当前界面是否提示过低电

    //数据通道
    private ZJMediaRenderView zjMediaRenderView;

    /**
     * Sound state saved when talk starts on devices that show the buzzer.
     */
    //voice state restored after talking
    private boolean defalutVoice;

    /**
     * Tracking toggle state. showYdzz seeds it from humanTraceFlag, and showTrackMove flips it
     * before saving.
     */
    private boolean isCheckedMotion;

    /**
     * saveHank picks "on", "off" or "atuo" from the IR mode and light support, and on devices that
     * are not low-power it sends the value to the device.
     */
    private String night_vision = "atuo";//自动：atuo;彩色：color;黑白：no_color

    //麦克风是否打开
    /***
     * 记录手机视频通话音频状态
     */
    private boolean isSpeakOpen = false;

    /**
     * IR mode read by saveHank before it maps it to night_vision.
     */
    IRModeEnum irModeEnum = IRModeEnum.AUTO;

    /**
     * Seconds of talk shown in the counter. Each 263 message adds one, and speakClose resets it to
     * 0.
     */
    protected int count = 0;

    /**
     * Hides the portrait tip. showTip posts it 6 s after showing the tip and removes any earlier
     * post first.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            llTip.setVisibility(View.GONE);
        }
    };

    /**
     * Landscape counterpart of runnable; it hides llLandTip.
     */
    private Runnable runnableLand=new Runnable() {
        @Override
        public void run() {
            llLandTip.setVisibility(View.GONE);
        }
    };

    /**
     * Registered in initData and unregistered in onDestroy. Each payload is base64-decoded to text
     * and dispatched on its prefix, and many branches send the next query so the device state is
     * read step by step. Because of startsWith, a reply must not begin with an earlier branch's
     * prefix or it is handled there.
     */
    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String devId, byte[] base64Urldata) {
            String result = new String((Base64.decode(base64Urldata, Base64.DEFAULT)));
            if (!TextUtils.isEmpty(result)) {
                // The reply is split on "_": "DQ_PTZSD_GET" gives 3 parts and means speed 1, while
                // "DQ_PTZSD_GET_5" gives 4 parts and speed 5. Any other count leaves ptzSpeed
                // unchanged.
                if (result.startsWith("DQ_PTZSD_GET")) { // 获取云台速度值
                    String values[] = result.split("_");
                    if (values != null) {
                        if (values.length == 3) {
                            ptzSpeed = 1;
                        } else if (values.length == 4) {
                            ptzSpeed = Integer.parseInt(values[3]);
                        }
                    }
                    tvPtzSpeed.setText(ptzSpeed+"");
                    // setProgress runs the seek bar's listener when the value changes, and that
                    // listener sends the speed back with type 1.
                    acsbContent.setProgress(ptzSpeed);
                    // The preset list is asked for 200 ms after the speed arrives, so the
                    // setBigBall chain runs speed query (13), then speed reply, then preset query
                    // (14).
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBigBallCustom(14);
                        }
                    }, 200);
                } else if (result.startsWith("DQ_QYSM_GET")) { // 获取云台扫描速度值
                    // Same 3-or-4-part rule as the speed reply: no value means 1, and
                    // "DQ_QYSM_GET_3" means 3. The button states and label are refreshed, then the
                    // cruise status (17) is queried.
                    String values[] = result.split("_");
                    if (values != null) {
                        if (values.length == 3) {
                            ptzScanSpeed = 1;
                        } else if (values.length == 4) {
                            ptzScanSpeed = Integer.parseInt(values[3]);
                        }
                    }
                    setScanSpeed();
                    tvScanSpeed.setText(String.format(HiseexPlayerVideoActivity.this.getResources().getString(R.string.SCAN_SPEED),ptzScanSpeed));
                    setBigBallCustom(17);
                } else if (result.startsWith("DQ_YZ_GET")) { // 获取预置位
                    if(bigBallPtzBeans == null){
                        bigBallPtzBeans = new ArrayList<>();
                    }
                    bigBallPtzBeans.clear();
                    String dataMsg = result.substring(result.indexOf("(") + 1, result.length() - 1);
                    if (!TextUtils.isEmpty(dataMsg)) {
                        String[] str = dataMsg.split(",");
                        if (str != null) {
                            for (String presetBean : str) {
                                if (presetBean.indexOf("_") < 0) {
                                    if (!bigBallPtzBeans.isEmpty()) {
                                        BigBallPtzBean last = bigBallPtzBeans.get(bigBallPtzBeans.size() - 1);
                                        last.setName(last.getName() + "," + presetBean);
                                    }
                                    continue;
                                }
                                BigBallPtzBean bean = new BigBallPtzBean();
                                // Each entry is split at its first "_": "1_a" gives index "1" and
                                // name "a". An entry without "_" is a comma inside the previous
                                // name and is joined back onto it above.
                                bean.setIndex(presetBean.substring(0, presetBean.indexOf("_")));
                                bean.setName(presetBean.substring(presetBean.indexOf("_") + 1));
                                // The preview image path is made from the device id, the preset
                                // index and the login account; addPtzView saves a snapshot to the
                                // same path when it adds a preset.
                                bean.setImg(PathGetter.savePtzPic(HiseexPlayerVideoActivity.this,device.getDeviceId(),presetBean.substring(0, presetBean.indexOf("_")), PreferenceUtil.getLoginAccount(HiseexPlayerVideoActivity.this)));
                                bigBallPtzBeans.add(bean);
                            }
                        }
                    }
                    // The dialog is refreshed only while it is showing; otherwise the list waits
                    // for the next showBigBallPtz.
                    if (bigPtzDialog != null  && bigPtzDialog.isShowing()){
                        bigPtzDialog.setDatas(bigBallPtzBeans);
                    }
                } else if (result.startsWith("DQ_YZ_ADD")) { //添加预置位
                    // After an add is confirmed, the whole list is queried again and its reply
                    // replaces bigBallPtzBeans.
                    setBigBallCustom(14);
                } else if (result.equals("DQ_ZDXH_RUN") || result.equals("DQ_ZDXH_STOP")) { //自动巡航
                    // Only these two exact replies change the cruise flag. The stay-time query
                    // (18) is sent only while the dialog is visible to show it.
                    isopenCruiseNew =  result.equals("DQ_ZDXH_RUN") ? true : false;
                    if (bigPtzDialog != null  && bigPtzDialog.isShowing()){
                        bigPtzDialog.setIsOpenCrusie(isopenCruiseNew);
                        setBigBallCustom(18);
                    }
                }else if (result.startsWith("DQ_XHSTAY_GET")) { // 获取巡航默认停留时间
                    // Stay time follows the same split rule: with no value it falls back to 10 s,
                    // and "DQ_XHSTAY_GET_30" gives 30. The preset list (14) is queried next.
                    String values[] = result.split("_");
                    if (values != null) {
                        if (values.length == 3) {
                            cruiseDurationTime = 10;
                        } else if (values.length == 4) {
                            cruiseDurationTime = Integer.parseInt(values[3]);
                        }
                    }
                    if (bigPtzDialog != null  && bigPtzDialog.isShowing()){
                        bigPtzDialog.setCruiseTime(cruiseDurationTime);
                    }
                    setBigBallCustom(14);
                } else if (result.equals("DQ_QYSM_RUN")) { // 开始扫描
                    // A scan run or stop updates the scan panel only while it is open, then
                    // re-reads the scan speed (15). With the panel closed, the cruise status (17)
                    // is queried.
                    if (isSelectScan){
                        isScanning = true;
                        startScan();
                        setBigBallCustom(15);
                    }else {
                        setBigBallCustom(17);
                    }
                } else if (result.equals("DQ_QYSM_STOP")) { // 结束扫描
                    if (isSelectScan){
                        isScanning = false;
                        setBigBallCustom(15);
                        tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
                        tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
                    }else {
                        setBigBallCustom(17);
                    }
                }else if (result.startsWith("DV_POWER_GET")) { // 获取电量供电信息
                    // A 5-part reply such as "DV_POWER_GET_80_1" marks the cached device as solar,
                    // sets power level 80 and, because the last part is 1, external supply on. The
                    // updated list is saved and an ObjectEvent of type 4 is posted.
                    String values[] = result.split("_");
                    List<Device> deviceList = CacheUtil.getDirecetDeviceList(HiseexPlayerVideoActivity.this);
                    if (deviceList != null && deviceList.size() != 0) {
                        // This loop variable hides the activity's device field, so the activity's
                        // id is read through HiseexPlayerVideoActivity.this.
                        for (Device device : deviceList) {
                            if (device.getDeviceId().equals(HiseexPlayerVideoActivity.this.device.getDeviceId())) {
                                if (null != values && values.length == 5) {
                                    device.setDeviceType(DeviceTypeEnum.SOLAR_PANEL.intValue());
                                    device.setPowerLevel(Integer.parseInt(values[3]));
                                    device.setPowerSupply(Integer.parseInt(values[4]) == 1 ? true : false);
                                    setBatterView(device);
                                }

                            }
                        }
                        CacheUtil.saveDirectDeviceList(HiseexPlayerVideoActivity.this, deviceList);
                        EventBus.getDefault().post(new ObjectEvent<>(4, ""));
                    }
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_QUERY_ON")) { // 白光灯
                    // The white-light button's selected state reflects the device: query results
                    // and confirmations of a change set it, and setWhiteLight reads it to choose
                    // the next command.
                    viewWhite.setSelected(true);
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_QUERY_OFF")) { // 白光灯
                    viewWhite.setSelected(false);
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_OFF_OK")) { // 白光灯
                    viewWhite.setSelected(false);
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_AUTO_OK")) { // 白光灯
                    viewWhite.setSelected(true);
                }
            }
            // Logged for every payload, including ones that decode to empty text.
            ZJLog.writeLogToFile("info", "============iRecvCustomCmdListener "+devId+ " bytes "+new String(base64Urldata)+" " + result);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before the layout is set. device comes from the base class, and
        // without it the activity finishes before ButterKnife binds anything, so none of the later
        // setup runs.
        super.onCreate(savedInstanceState);
        isLocal = getIntent().getBooleanExtra("IS_LOCAL",false);
        hasLink = getIntent().getBooleanExtra("LINK_SUC",false);
        setContentView(R.layout.activity_hiseex_player);
        if (device == null) {
            finish();
            return;
        }
        // Views must be bound before initData, which reads and configures most of them.
        ButterKnife.bind(this);
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so an offline device gets the error style again each time the
        // screen returns to the foreground.
        initView();
        // With the camera switched off, the controls are disabled, the on/off switch is shown (to
        // owners only) and the method returns before any stream or orientation callback is
        // started.
        if (!DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId())) {
            cameraClose(false);
            cameraSwithc.setVisibility(View.VISIBLE);
            sbCamraFlagGun.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            sbCamraFlagGun.setChecked(false, false);
            return;
        }
        cameraSwithc.setVisibility(View.GONE);
        ZJLog.writeLogToFile("info","====================================isLowBatterSleep "+DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(),device.getDeviceId()));
        // A sleeping low-power device gets a loading view and a wake request; its stream is not
        // restarted here. Otherwise the stream that onStop stopped is restarted with the current
        // stream id.
        if(DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(),device.getDeviceId())){
            if (hiseexVideoContainer != null){
                hiseexVideoContainer.showVideoLoadingView();
            }
            tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int result, String errMsg, Object data) {

                }
            });
        }else {
            if (zjMediaRenderView != null) {
                zjMediaRenderView.startRealTimeStream(getDeviceStreamId(),result -> {

                });
            }
        }

        // Tracking buttons are refreshed on each start because the alarm policy may have changed
        // on another screen.
        if (device.isOwner()) {
            showYdzz();
        }
        // onPause removes this callback and onResume adds it back only while the camera is on.
        OrientationUtil.getInstance(this).addCallback(this);
        OrientationUtil.getInstance(this).enable();
    }

    private int getDeviceStreamId() {
        // A device with one stream always uses its fixed id. Otherwise the saved resolution choice
        // is used, which has the same 0/1 meaning as hdValue.
        if (DeviceInfoUtil.getInstance().getStreamCount(device.getDeviceId()) == 1) {
            return DeviceInfoUtil.getInstance().getStreamId(device.getDeviceId());
        }
        return PreferenceUtil.getResolutionMode(this, device.getDeviceId());
    }

    // 根据状态，设置是否可用
    private void cameraClose(boolean flag) {
        // cameraClose(flag) enables or disables the action buttons, both HD/SD labels and the
        // pan-tilt menu together, following the camera on/off state.
        setBtnClick(flag);
        hdsdText.setEnabled(flag);
        hdsdTextLand.setEnabled(flag);
        setYuntaiView(flag);
    }

    public void setDeviceId(Device device) {
        // Switches the screen to another device. The retry counter is reset so the new stream gets
        // a full set of retries. The stream is re-initialised only if a render view already
        // exists, but titles and the temperature poll are updated either way.
        this.getVideoTime = 0;
        this.device = device;
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(this.device.getDeviceId()) ? View.VISIBLE : View.GONE);
        noZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(this.device.getDeviceId()) ? View.GONE : View.VISIBLE);
        if (null != zjMediaRenderView) {
            tvTitle.setText(this.device.getDeviceName());
            tvLandTitle.setText(this.device.getDeviceName());
            initStream();
        }
        setTemplate();
    }

    //我的设备获取是否有更新固件
    private void getSignLevel() {
        // The previous network query is cancelled first so that two callbacks cannot race to
        // update the signal view.
        if(iTaskTypeNet!=null){
            iTaskTypeNet.cancelRequest();
            iTaskTypeNet =null;
        }
        // A sleeping device only gets the loading view and wake text here; firmware, network and
        // stream loading all wait until getLevel is reached later.
        if(DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(),device.getDeviceId())){
            if (hiseexVideoContainer != null){
                hiseexVideoContainer.showVideoLoadingView();
            }
            tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
        }else {
            getLevel();
        }
    }

    private void getLevel() {
        // For owners, a result of 1 with a version different from the cached firmware version
        // shows the update prompt; shared devices never get this prompt.
        DeviceInfoUtil.getInstance().checkVersion(device.getDeviceId(), (result, errMsg, data) -> {
            if (device.isOwner()) {//分享设备不提示更新
                if (result == 1) {
                    if (!DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()).equals(errMsg)) {
                        showFirmUpadate(getString(R.string.new_firmversion), errMsg, DeviceInfoUtil.getInstance().getFirmwareVersion( device.getDeviceId()));
                    }
                }
            }
        });
        iTaskTypeNet = DeviceInfoUtil.getInstance().getDeviceNetInfoNew(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int result, String errMsg, Object data) {
                if (result == 1){//成功
                    NetworkBean networkBean = (NetworkBean) data;
                    if (null != networkBean) {
                        hiseexVideoContainer.showDeviceNetType(networkBean.getNetType().intValue(), networkBean.getSignalStrength());
                        // Signal strength below 25 shows the low-signal tip; 24 warns and 25 does
                        // not.
                        if (networkBean.getSignalStrength() < 25) {
                            showLowLevel(getString(R.string.LOW_NET_LEVEL));
                        }
                    }
                }else if (result == 2){//失败
                    int errorCode = (Integer)data;
                }
            }
        });

        // Called right after both requests are started, without waiting for them, so stream
        // loading does not wait for the firmware or network answers.
        loadPlayerData();
    }

    private void setLowerBatter() {
        // The cached power values are copied onto device first, so the gauge and tip below use the
        // latest figures.
        device.setPowerSupply(DeviceInfoUtil.getInstance().isPowerSupply(device.getDeviceId()));
        device.setPowerLevel(DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()));
        // Gauges are shown only for solar-panel devices. Above 20 percent they use the normal
        // colour and at 20 or below the low colour, so 20 counts as low and 21 as normal.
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
            // The low-battery tip and the greyed-out rockers happen once per activity instance. A
            // level back above 20 restores the normal rocker look on every poll, but
            // hasShowLowBatter stays true, so a later drop only warns again after the screen is
            // recreated.
            if (!hasShowLowBatter) {
                showLowBatterTip(getString(R.string.low_batter_tip));
                hasShowLowBatter = true;
                rockerControllerView.setArrowColor(getResources().getColor(R.color.bg_e6e7), R.drawable.previewpage_icon_yuntaicentralcircle_dis, R.drawable.bg_white);
                rockerControllerViewBigBall.setArrowColor(getResources().getColor(R.color.bg_e6e7), R.drawable.previewpage_icon_yuntaicentralcircle_dis, R.drawable.bg_white);
                rockerControllerViewLand.setArrowColor(getResources().getColor(R.color.bg_666), R.drawable.previewpage_icon_yuntabigcentralcirclehorizontalscreen_dis, R.drawable.bg_white);
            }
        } else {
            rockerControllerView.setArrowColor(getResources().getColor(R.color.bg_9b), R.drawable.selector_previewpage_icon_yuntaicentralcircle, R.drawable.previewpage_icon_yuntaright_pre);
            rockerControllerViewBigBall.setArrowColor(getResources().getColor(R.color.bg_9b), R.drawable.selector_previewpage_icon_yuntaicentralcircle, R.drawable.previewpage_icon_yuntaright_pre);
            rockerControllerViewLand.setArrowColor(getResources().getColor(R.color.bg_9b), R.drawable.previewpage_icon_yuntabigcentralcirclehorizontalscreen_dis, R.drawable.previewpage_icon_yuntaright_pre);
        }
    }

    private void getBatterTimer() {
        // Any earlier subscription is disposed so that repeated first-frame callbacks do not stack
        // pollers.
        if (null != disposableBatter) {
            disposableBatter.dispose();
        }
        // Ticks immediately and then every 6000 ms on the main thread, but refreshes only for
        // low-power devices. onStop disposes it.
        runOnUiThread(() -> disposableBatter = Observable.interval(0, 6000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   if (DeviceInfoUtil.getInstance().isLowBatterDevice(HiseexPlayerVideoActivity.this, device.getDeviceId())) {
                                       setLowerBatter();
                                   }
                               }
                           },
                        throwable -> throwable.printStackTrace()));
    }

    protected void initView() {
        // Offline is checked only by the device's net field; the error style sets isPlaying to
        // false and disables the playback buttons.
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            setOfflineView();
        }
    }

    private void setOfflineView() {
        setExceptionStyle(R.string.OFFLINE_ERR);
    }

    private void setExceptionStyle(int errorId) {
        // The error text goes to the video container and every playback control is disabled until
        // a stream shows a frame again.
        isPlaying = false;
        hiseexVideoContainer.setExceptionStyle(errorId);
        setPlayCtrlBtnStyle(false);
    }

    private void setBtnClick(boolean enable) {
        // Covers the history, snapshot, talk, record and sound controls and all three rockers. The
        // night-light icon gets only its selected state, not its enabled state.
        tvHistory.setEnabled(enable);
        historyView.setEnabled(enable);
        tvhistoryView.setEnabled(enable);
        snapShotkView.setEnabled(enable);
        saveSnapShot.setEnabled(enable);
        tvScreenShot.setEnabled(enable);
        speekView.setEnabled(enable);
        ivSpeek.setEnabled(enable);
        tvSpeek.setEnabled(enable);
        videoView.setEnabled(enable);
        ivVideo.setEnabled(enable);
        tvVideo.setEnabled(enable);
        ivVoice.setEnabled(enable);
        ivNightLight.setSelected(enable);
        hdsdText.setClickable(enable);
        hdsdTextLand.setClickable(enable);
        hsaveSnapShot.setClickable(enable);
        rockerControllerView.setRockerBarEnabled(enable);
        rockerControllerViewLand.setRockerBarEnabled(enable);
        rockerControllerViewBigBall.setRockerBarEnabled(enable);
    }

    private void setPlayCtrlBtnStyle(boolean isEnable) {
        // A wider set than setBtnClick: it also covers the landscape snapshot, full-screen, zoom,
        // mic, voice and record buttons plus both controller views. Disabling also unchecks the
        // landscape sound switch.
        hsaveSnapShot.setEnabled(isEnable);
        fullscreen.setEnabled(isEnable);
        zoomScreen.setEnabled(isEnable);
        htbMic.setEnabled(isEnable);
        htbVoice.setEnabled(isEnable);
        ivLandVideo.setEnabled(isEnable);
        setBtnClick(isEnable);
        if (!isEnable) {
            htbVoice.setChecked(false, false);
        }
        customControllerView.setClick(isEnable);
        customControllerViewLand.setClick(isEnable);
    }

    private void apConnect() {
        // The activator is built only after the group is created, because its builder needs the
        // returned id; a group error ends the attempt with nothing shown.
        DeviceInfoUtil.getInstance().createGroupNew(new ICreateGroupCallback() {
            @Override
            public void onSuccess(String deviceId, String groupId) {
                initApBuilder(deviceId);
                setApLink();
            }

            @Override
            public void onError(int errno) {

            }
        });
    }

    private void setApLink() {
        mIzjapDirectActivator = ZJViewerSdk.getInstance().getActivatorFactory().newAPDirectActivator(mBuilder);
        mIzjapDirectActivator.startDirect();
    }

    private void initApBuilder(String deviceId) {
        // The timeout is 120 * 1000 = 120000 ms. The SDK network type is set to wired before the
        // activator is created from this builder.
        mBuilder = new APDirectActivatorBuilder();
        mBuilder.setContext(this);
        mBuilder.setGroupId(deviceId);
        mBuilder.setTimeOut(120 * 1000);
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());
        mBuilder.setListener(new IAPDirectActivatorListener() {
            @Override
            public void onConnectWiFi(String wifi_ssid, String wifi_pwd) {
                ZJLog.e(TAG, "==========onConnectWiFi" + wifi_ssid);
            }

            @Override
            public void onDirectSuccess(String deviceId) {
                ZJLog.e(TAG, "==========onDirectSuccess" + deviceId);
                // On a direct link the device is asked for power (its reply is parsed in
                // iRecvCustomCmdListener) and its zone time is checked.
                DeviceInfoUtil.getInstance().setCustomCommond(deviceId, "DV_POWER_GET");
                getZoneTime(deviceId);
                List<Device> deviceList = CacheUtil.getDirecetDeviceList(HiseexPlayerVideoActivity.this);
                boolean hasAdd = false;
                int index = -1;
                if (deviceList == null) {
                    deviceList = new ArrayList<>();
                }
                // Finds the device in the cached direct list. If several entries match, the last
                // one wins.
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getDeviceId().equals(deviceId)) {
                        index = i;
                        hasAdd = true;
                    }
                }
                // A new device is added at the front, named after the phone's current Wi-Fi with
                // quotes removed, owned by the user, with add type 3 in care mode and 1 otherwise.
                if (!hasAdd) {
                    Device deviceBean = new Device();
                    deviceBean.setDeviceId(deviceId);
                    deviceBean.setAddType(PreferenceUtil.isCareMode() ? 3 : 1);
                    deviceBean.setDeviceName(NetUtils.removeDoubleQuotes(NetUtils.getCurrentWifiName(HiseexPlayerVideoActivity.this)));
                    deviceBean.setOwner(true);
                    deviceBean.setPackageId(0);
                    deviceList.add(0, deviceBean);
                } else if (-1 != index) {
                    // A known device is swapped to the front: with [A, B, C] and a match at index
                    // 2 the list becomes [C, B, A].
                    Collections.swap(deviceList, index, 0);
                }
                CacheUtil.saveDirectDeviceList(HiseexPlayerVideoActivity.this, deviceList);
                EventBus.getDefault().post(new ObjectEvent<>(4, ""));
                // The render view is created only after the cache is saved and the update event is
                // posted.
                initZjMediRenderView();
            }

            @Override
            public void onAddedByOther(String deviceId, String supportSBCList) {
                ZJLog.e(TAG, "==========onAddedByOther initApBuilder" + deviceId + " " + supportSBCList);
            }

            @Override
            public void onAddedBySelf(String deviceId, String supportSBCList) {

            }

            @Override
            public void onGetWiFiList(List<WiFiBean> wiFiBeanList) {

            }

            @Override
            public void onActiveSuccess(String deviceId) {

            }

            @Override
            public void onError(int errorcode) {
                Log.e("info", "===========onError " + errorcode);
            }
        });
    }

    private void getZoneTime(String deviceId) {
        // Code 1 with a usable zone goes through the 5-second check; any other code writes the
        // phone's time to the device at once.
        DeviceInfoUtil.getInstance().getDeviceZone(deviceId, (code, msg, data) -> {
            if (code == 1) {
                zoneBean = (ZoneBean) data;
                // Sync the zone when it is missing or the device clock is off by more than 5 seconds
                if (zoneBean == null || TextUtils.isEmpty(zoneBean.getTime())
                        || Math.abs(DateUtil.dateToMillis(zoneBean.getTime()).longValue()
                        - DateUtil.dateToMillis(DateUtil.parseTime()).longValue()) > 5000L) {
                    showNotiDialog(deviceId);
                }
            } else {
                showNotiDialog(deviceId);
            }
        });
    }

    private void showNotiDialog(String deviceId) {
        // No dialog is shown: the phone's current time and a zone are written to the device. A
        // missing zone becomes a default bean; an existing one has auto-sync switched on and its
        // DST area and zone replaced with fixed values before the write.
        if (zoneBean == null) {
            zoneBean = new ZoneBean(true, "", 0, "Asia/Shanghai", "CST-8");
        } else {
            zoneBean.setAutoSync(true);
            zoneBean.setDstArea("Africa/Accra");
            zoneBean.setDstZone("GMT0");
        }
        // Only the time zone and DST area are passed with the current time, and the write result
        // is ignored.
        DeviceInfoUtil.getInstance().saveZoneAndTime(deviceId, false, DateUtil.parseTime(), zoneBean.getTimeZone(), zoneBean.getDstArea(), 0, new AddDeviceCallBack() {
            @Override
            public void callBack(int retCode, String content, Object object) {

            }
        });
    }

    private void initData() {
        // Text is 22 in care mode and 14 otherwise.
        tvWakeup.setTextSize(PreferenceUtil.isCareMode() ? 22 : 14);
        llAlarmVideo.setVisibility(DeviceInfoUtil.getInstance().isSupportOneKey(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        hiseexVideoContainer.setCoverImg(device.getBitmap());
        // Pinch scaling inside the container needs both zoom support and the 3D switch being
        // selected; set3DClick changes this later.
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) && sbRocket.isSelected());
        // Screen size is stored once here; setReslution swaps the two values to match the
        // orientation instead of reading them again.
        width = ScreenUtils.getScreenWidthN(this);
        height = ScreenUtils.getScreenHeightN(this);
        handler = new WeakHandler(this);
        setReslution();

        // Only a local device that has not been linked yet takes the AP path; every other case
        // starts the firmware/network query, which goes on to load the stream.
        if (isLocal && !hasLink) {
            apConnect();
        } else {
            //查询网络
            getSignLevel();
        }
        rockerControllerView.setRockerEdgeCallback(this);
        rockerControllerViewLand.setRockerEdgeCallback(this);
        rockerControllerViewBigBall.setRockerEdgeCallback(this);
        tvTitle.setText(device.getDeviceName());
        tvLandTitle.setText(device.getDeviceName());
        hdsdStr = new ArrayList<String>(Arrays.asList(
                getResources().getString(R.string.Tap1_Camera_Video_HD),
                getResources().getString(R.string.Tap1_Camera_Video_SD)
        ));
        // Playback controls stay disabled until onFirstVideoFrameShow enables them.
        setPlayCtrlBtnStyle(false);
        setResolution();
        iv4GstatusLand.setVisibility(View.GONE);
        customControllerViewLand.changeRes(getResources().getDrawable(R.drawable.select_left_land),
                getResources().getDrawable(R.drawable.select_top_land),
                getResources().getDrawable(R.drawable.select_right_land),
                getResources().getDrawable(R.drawable.select_bottom_land));
        customControllerViewLand.setBackImg(R.drawable.previewpage_icon_yuntabighorizontalscreen_n);
        // Types 1 and 2 zoom the lens in and out, and types 3 and 4 drive big-ball focus;
        // MyTouchListener maps press and release to start and stop.
        tvZoomInN.setOnTouchListener(new MyTouchListener(1));
        tvZoomIn.setOnTouchListener(new MyTouchListener(1));
        tvZoomOutN.setOnTouchListener(new MyTouchListener(2));
        tvZoomOut.setOnTouchListener(new MyTouchListener(2));
        tvZoomBig.setOnTouchListener(new MyTouchListener(1));
        tvZoomSmall.setOnTouchListener(new MyTouchListener(2));
        ivBigZoomIn.setOnTouchListener(new MyTouchListener(1));
        ivBigZoomOut.setOnTouchListener(new MyTouchListener(2));
        ivBigFocusIn.setOnTouchListener(new MyTouchListener(3));
        ivBigFocusOut.setOnTouchListener(new MyTouchListener(4));
        // Shared users lose the camera switch, motion tracking and both light controls.
        if (!device.isOwner()) {
            sbCamraFlagGun.setVisibility(View.GONE);
            tvCameraTitleGun.setVisibility(View.GONE);
            tvRestFour.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            tvBigBallYdzz.setVisibility(View.GONE);
            viewWhite.setVisibility(View.GONE);
            ivNightLight.setVisibility(View.GONE);
        } else {
            //检测白光
            ivNightLight.setVisibility(DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId()) || DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId()) ? View.VISIBLE : View.GONE);
            tvCollectThree.setVisibility(isLocal ? View.GONE : View.VISIBLE);
            tvCollectFour.setVisibility(isLocal ? View.GONE : View.VISIBLE);
            showYdzz();
            // Asks the server about white-light support for this device's license. Success means
            // code 200 and a non-null first entry; if that entry's status is true the light state
            // is queried (24) and the button shown, and any other answer hides it.
            HttpManger httpManger = new HttpManger(new IHttpCallListener() {
                @Override
                public void onSuccess(String tag, JSONObject object) {
                    WhiteLightBean bean = GsonUtil.GsonToBean(object.toString(), WhiteLightBean.class);
                    if (bean != null && bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty() && bean.getData().get(0) != null) {
                        if (bean.getData().get(0).getStatus()) {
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
            // The request takes a list; this one holds a single license.
            httpManger.getXSWhiteLight(new ArrayList<String>() {
                {
                    add(DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()));
                }
            });
        }
        if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) {
            // Only 3D-capable devices get the container callback, which restarts the auto-hide
            // timer.
            hiseexVideoContainer.setIsShare(this, device.isOwner(), DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()), () -> ctrlScreenClick());
        }
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        noZoom.setVisibility(!DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        // Portrait press-to-talk. A long press checks the microphone permission and starts talk,
        // and releasing stops talk and turns sound back on. A short press only shows a hint.
        customImageView.setCallBack(new CustomLinearView.CallBack() {
            @Override
            public void clickUp() {
                if (HiseexPlayerVideoActivity.this.zjMediaRenderView != null) {
                    HiseexPlayerVideoActivity.this.zjMediaRenderView.stopTalk();
                }
                customImageView.setSelected(false);
                changeVoice(true);
                cvvVoiceSingle.setVisibility(View.GONE);
            }

            @Override
            public void clickSingle() {
                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.THREE_POSTION_2));
            }

            @Override
            public void clickLongPress() {
                if (ContextCompat.checkSelfPermission(HiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requirRecordPermisson();
                } else {
                    customImageView.setSelected(true);
                    showSingleVoice();
                }
            }

            @Override
            public void clickDown() {

            }
        });
        // Landscape copy of the press-to-talk callbacks, using the horizontal image and voice
        // view.
        civSpeekHorizontal.setCallBack(new CustomLinearView.CallBack() {
            @Override
            public void clickUp() {
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.stopTalk();
                }
                civSpeekHorizontal.setSelected(false);
                changeVoice(true);
                cvvVoiceSingleHorizontal.setVisibility(View.GONE);
            }

            @Override
            public void clickSingle() {
                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.THREE_POSTION_2));

            }

            @Override
            public void clickLongPress() {
                if (ContextCompat.checkSelfPermission(HiseexPlayerVideoActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    requirRecordPermisson();
                } else {
                    civSpeekHorizontal.setSelected(true);
                    speekLand();
                }
            }

            @Override
            public void clickDown() {

            }
        });
        // Turning the switch on runs extracted; turning it off changes nothing here.
        sbCamraFlagGun.setOnCheckedChangeListener((compoundButton, b) -> extracted(b));
        // All-screen devices get 60 dp of right padding on the landscape settings icon and rocker
        // panel, others 40 dp. They also offer two screen models and others only one.
        if (ScreenUtils.isAllScreenDevice(this)) {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
            screenModel = new String[]{getString(R.string.SCREEN_MODEL_1), getString(R.string.SCREEN_MODEL_2)};
        } else {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
            screenModel = new String[]{getString(R.string.SCREEN_MODEL_2)};
        }
        setTemplate();
        // Cached cruise state; setAutoCruise acts only while it is true.
        isOpenCruise = DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId());
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
        // Acts only if the render view already exists. At this point that depends on whether
        // getSignLevel created it synchronously; a later orientation change calls it again.
        setDeviceStatu(true);
    }

    private void loadPlayerData() {
        ZJLog.e("info", "==========statu" + DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId()));
        // A sleeping device is woken first, and the render view is created only when the wake
        // reports code 1; a failed wake leaves the loading view.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
            if (null != hiseexVideoContainer) {
                hiseexVideoContainer.showVideoLoadingView();
            }

            tvWakeup.setText(this.getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object data) {
                    if (code == 1) {
                        initZjMediRenderView();
                    }
                }
            });
        } else {
            initZjMediRenderView();
        }
    }

    private void showYdzz() {
        // Low-power devices never show motion tracking. For others, tracking is shown only when
        // the alarm policy is on and the device supports human tracing, and it is selected when
        // tracing is already active.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            tvRestFour.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            tvBigBallYdzz.setVisibility(View.GONE);
        } else {
            detectionAlarmConfig();
            isCheckedMotion = humanTraceFlag;
            tvRestFour.setVisibility(alarmPolicyBean.isOpenFlag() && isSupportHuman ? View.VISIBLE : View.GONE);
            tvReset.setVisibility(alarmPolicyBean.isOpenFlag() && isSupportHuman ? View.VISIBLE : View.GONE);
            tvBigBallYdzz.setVisibility(alarmPolicyBean.isOpenFlag() && isSupportHuman ? View.VISIBLE : View.GONE);
            tvRestFour.setSelected(humanTraceFlag);
            tvReset.setSelected(humanTraceFlag);
            tvBigBallYdzz.setSelected(humanTraceFlag);
        }
    }

    public void detectionAlarmConfig() {
        // Re-reads the cached policy each time, so showYdzz on every onStart picks up changes made
        // on other screens.
        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        initDetectionAlarm();
    }

    private void initDetectionAlarm() {
        // A prop that does not parse leaves motionProp null and the human flags unchanged. Support
        // counts as present only when humanTrace is a non-empty string.
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null) {
            if (motionProp.getHuman() != null) {
                humanTraceFlag = motionProp.getHuman().getTrace();
            }
            if (motionProp != null && motionProp.getHuman() != null && !TextUtils.isEmpty(motionProp.getHuman().getHumanTrace())) {
                isSupportHuman = true;
            }
        }
    }

    public void initZjMediRenderView() {
        // An existing view is reused, so starting again after a wake does not make a second
        // renderer.
        if (zjMediaRenderView == null) {
            zjMediaRenderView = new ZJMediaRenderView(this);
        }
        zjMediaRenderView.setVideoRateLisener(new VideoRateLisener() {
            @Override
            public void onVideoRate(long flow) {
                // update the shown flow value at most once per second
                if (System.currentTimeMillis() - CrrentTime < 1000) {
                    return;
                }
                hiseexVideoContainer.setFlowValue(flow);
                CrrentTime = System.currentTimeMillis();
            }
        });
        // The stream is started before the view is added to the container; gestures are all
        // switched off here and set later by setDeviceStatu.
        initStream();
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        hiseexVideoContainer.addVideoView(zjMediaRenderView);
        zjMediaRenderView.userHardDecoder(true);
        zjMediaRenderView.setOnVideoClickListener(() -> {
            clickVideoView();
        });
        zjMediaRenderView.enableGestureZoom(false);
        zjMediaRenderView.setSupportGestureDetector(false);
        zjMediaRenderView.enableGesturePtz(false);
        zjMediaRenderView.set3DPositionSwitch(false);
    }

    public void initStream() {
        // 30秒内未收到第一帧视频显示事件时发送超时消息
        handler.sendEmptyMessageDelayed(309, 30000);
        // Every call queues its own 309 timeout, and the handler calls initStream again on each
        // timeout, so a dead stream is retried up to five more times.
        ZJLog.writeLogToFile("info", "======onFirstVideoFrameShow start" + device.getDeviceId());
        zjMediaRenderView.initStream(device.getDeviceId(), VRMode.None, false, new ZJMediaRenderView.StreamChannelCreatedCallback() {
            /*
             * 创建通道成功
             * */
            @Override
            public void onStreamChannelCreated() {
                ZJLog.writeLogToFile("info", "======onStreamChannelCreated");
            }
        }, new ZJMediaRenderView.FirstVideoFrameShowCallback() {
            /*
             * 视频第一帧显示
             * */
            @Override
            public void onFirstVideoFrameShow() {
                ZJLog.writeLogToFile("info", "======onFirstVideoFrameShow end");
                // The first frame cancels the pending timeout, enables the controls, activates
                // audio, starts the auto-hide timer and battery polling, and sets up the big-ball
                // panel.
                handler.removeMessages(309);
                hiseexVideoContainer.showPlayView();

                setPlayCtrlBtnStyle(true);

                zjMediaRenderView.activateVoice();
                ctrlScreenClick();
                getBatterTimer();
                setBigBall();

                // With a single stream there is nothing to switch, so both HD/SD labels are
                // hidden.
                if (DeviceInfoUtil.getInstance().getStreamCount(device.getDeviceId()) == 1) {
                    hdsdText.setVisibility(View.GONE);
                    hdsdTextLand.setVisibility(View.GONE);
                }

                // Shows nextInt(10) * 1024, a value from 0 to 9216, until the rate listener sends
                // a real figure.
                hiseexVideoContainer.setFlowValue(new Random().nextInt(10)* 1024);

                MobclickAgent.onEvent(HiseexPlayerVideoActivity.this, "liveVideoLoading", Utils.getMobclickDeviceNew(MyApp.myApp.getApplicationContext(),device));

                // 4G devices not on the excluded platform get a data-remaining check. A total
                // above 0 with at most 51200 left shows a banner for 4 s: 2048 uses the first
                // format with 2048 divided by 1024, while 800 uses the second format with the raw
                // 800.
                if(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())  && !DeviceInfoUtil.getInstance().isGyxPlatForm(device)) {
                    DeviceInfoUtil.getInstance().getManagerCharge(device.getDeviceId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int code, String message, Object objext) {
                            if (1 == code) {
                                I4GChargePackageBean bean = (I4GChargePackageBean) objext;
                                if (bean.getTotal() > 0 && bean.getRemain() <= 51200 && bean.getTotal() >= 0) {
                                    viewRecharge.setVisibility(View.VISIBLE);
                                    tvRecharge.setText(bean.getRemain() > 1024 ?
                                            String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE),
                                                    DecimalUtil.divideOther(bean.getRemain(),1024)+""):
                                            String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW), bean.getRemain()));
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            viewRecharge.setVisibility(View.GONE);
                                        }
                                    }, 4000);
                                }
                            }
                        }
                    });
                }
            }
        }, (vodType, errorCode) -> {
            if (VODTypeEnum.CREATE == vodType) {
                ErrorEnum.ERR_SPEAK_LIMIT.intValue();
            }
        });

        // Selects the stream after the channel setup call, using a single stream's own id or the
        // saved choice.
        zjMediaRenderView.switchStream(getDeviceStreamId());

    }

    private void setBigBall() {
        // Big-ball devices get the bottom panel, speed bar, add-preset button and scan controls,
        // and command 13 starts the speed, presets, cruise-status query chain.
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            rlBottomContent.setVisibility(View.VISIBLE);
            bigBallView.setVisibility(View.VISIBLE);
            rvPtzSpeed.setVisibility(View.VISIBLE);
            ivAddPtz.setVisibility(View.VISIBLE);
            llScan.setVisibility(View.VISIBLE);
            tvCollectThree.setText(getString(R.string.PTZ_YZD));
            tvCollectFour.setText(getString(R.string.PTZ_YZD));
            rcVScan.setRockerBarEnabled(true);
            rcVScan.setRockerEdgeCallback(this);
            setBigBallCustom(13);
            selectorScan(false);

            acsbContent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    ptzSpeed = progress;
                    tvPtzSpeed.setText(ptzSpeed + "");
                    // Every progress change sends the speed at once, whether it comes from
                    // dragging or from the reply handler's setProgress.
                    setBigBallCustom(1);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        } else {

            rlBottomContent.setVisibility(View.GONE);
            setYuntaiView(true);
            rvPtzSpeed.setVisibility(View.GONE);
            ivAddPtz.setVisibility(View.GONE);
        }
    }

    private void setTemplate() {
        // The flag is cleared first, and 1.5 s later it is set again from the device's IoT list.
        // The temperature poll starts only if a temperature sensor is listed; humidity alone does
        // not start it.
        isSupportTemplate = false;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<InnerIoTBean> iotList = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().getIoTList();
                for (InnerIoTBean temInfo : iotList) {
                    if (temInfo.getIoTType().intValue() == AIIoTTypeEnum.TEMPERATURE.intValue()) {
                        isSupportTemplate = true;
                    } else if (temInfo.getIoTType().intValue() == AIIoTTypeEnum.HUMIDITY.intValue()) {
                        isSupportHumidity = true;
                    }
                }
                if (isSupportTemplate) {
                    // The previous subscription is disposed first, so setDeviceId and initData do
                    // not leave two 6-second polls running.
                    if (null != disposableTemplate) { // 如果不注销就继续订阅会产生内存泄漏
                        disposableTemplate.dispose();
                        disposableTemplate = null;
                    }
                    disposableTemplate = Observable.interval(0, 6000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())//在子线程计时
                            .observeOn(AndroidSchedulers.mainThread())//回调到主线程更新UI
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    DeviceInfoUtil.getInstance().getTemplate(device.getDeviceId(), new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int code, String message, Object object) {
                                            List<IoTStatusBean> statuses = (List<IoTStatusBean>) object;
                                            for (IoTStatusBean bean : statuses) {
                                                if (bean.getIoTType() == AIIoTTypeEnum.TEMPERATURE.intValue()) {
                                                    // Temperature arrives in tenths: 253 is shown as
                                                    // 25.3°C. Humidity is shown as a whole number with
                                                    // ".0%", so 45 becomes 45.0%.
                                                    tvTemplate.setText(DecimalUtil.divideOtherD(bean.getStatus(), 10, 1) + "°C");
                                                    tvTemplateLand.setText(DecimalUtil.divideOtherD(bean.getStatus(), 10, 1) + "°C");
                                                } else if (bean.getIoTType() == AIIoTTypeEnum.HUMIDITY.intValue()) {
                                                    tvHumiditye.setText(bean.getStatus() + ".0%");
                                                    tvHumidityeLand.setText(bean.getStatus() + ".0%");
                                                }
                                                // The portrait panel is shown only outside
                                                // landscape; horizontalHide switches between the two
                                                // panels when the orientation changes.
                                                viewTemplate.setVisibility(isSupportTemplate && !horizontal ? View.VISIBLE : View.GONE);
                                            }
                                        }
                                    });
                                }
                            }, e -> {
                                e.printStackTrace();
                            });
                } else {
                    viewTemplate.setVisibility(View.GONE);
                    viewTemplateLand.setVisibility(View.GONE);
                }

            }
        }, 1500);
    }

    private void extracted(boolean isChecked) {
        // Only switching on is handled. The switch hides at once, and after the device confirms
        // with code 1 the controls are enabled and the stream is switched back on, after a wake if
        // the device was asleep. saveHank then sends the night-vision setting.
        if (isChecked) {
            cameraSwithc.setVisibility(View.GONE);
            DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), true, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String message, Object object) {
                    if (1 == code) {
                        cameraClose(true);

                        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(),device.getDeviceId())) {
                            if (hiseexVideoContainer != null) {
                                hiseexVideoContainer.showVideoLoadingView();
                            }
                            tvWakeup.setText(getString(R.string.MSG_WAKEUP_DEVICE));
                            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                                @Override
                                public void callBack(int code, String message, Object object) {
                                    if (code == 1) {
                                        if (zjMediaRenderView != null) {
                                            zjMediaRenderView.switchStream(getDeviceStreamId());
                                        }
                                    }
                                }
                            });
                        } else {
                            if (zjMediaRenderView != null) {
                                zjMediaRenderView.switchStream(getDeviceStreamId());
                            }
                        }
                    }
                }
            });
            saveHank();

        }
    }

    private void saveHank() {
        // Runs only for the "hank" platform. The IR mode is mapped to on, off or atuo according to
        // whether the device has white light, IR LED or both. The message is sent only in the
        // branch for devices that are not low-power.
        if("hank".equalsIgnoreCase(device.getPlatform())){
            irModeEnum = DeviceInfoUtil.getInstance().getIrMode(device.getDeviceId());
            if(DeviceInfoUtil.getInstance().isLowBatterDevice(this,device.getDeviceId())) {//低功耗设备
                if(DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())){
                    if(DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())){//双光
                        if(irModeEnum.intValue()==IRModeEnum.AUTO_NOLAMP.intValue()||irModeEnum.intValue()==IRModeEnum.AUTO.intValue()){
                            night_vision = "on";
                        }else if(irModeEnum.intValue()==IRModeEnum.FULLCOLOR.intValue()){
                            night_vision = "atuo";
                        }
                    }else {//白光
                        if(irModeEnum.intValue()==IRModeEnum.AUTO.intValue()){
                            night_vision = "atuo";
                        }else if(irModeEnum.intValue()==IRModeEnum.FULLCOLOR.intValue()){
                            night_vision = "on";
                        }
                    }
                }else if(DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())){ //ir led
                    if(irModeEnum.intValue()==IRModeEnum.AUTO.intValue()){
                        night_vision = "atuo";
                    }else if(irModeEnum.intValue()==IRModeEnum.IR.intValue()){
                        night_vision = "on";
                    }else if(irModeEnum.intValue()==IRModeEnum.FULLCOLOR.intValue()){
                        night_vision = "off";
                    }
                }

            }else{  //正常设备
                if(DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId())){
                    if(DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())){//双光
                        // Trace: a dual-light device in AUTO_NOLAMP mode gives "off", which is
                        // sent as the on parameter of the lens request.
                        if(irModeEnum.intValue()==IRModeEnum.AUTO.intValue()){
                            night_vision = "atuo";
                        }else if(irModeEnum.intValue()==IRModeEnum.AUTO_NOLAMP.intValue()){
                            night_vision = "off";
                        }else if(irModeEnum.intValue()==IRModeEnum.FULLCOLOR.intValue()){
                            night_vision = "on";
                        }
                    }else {//白光
                        if(irModeEnum.intValue()==IRModeEnum.AUTO.intValue()){
                            night_vision = "atuo";
                        }else if(irModeEnum.intValue()==IRModeEnum.FULLCOLOR.intValue()){
                            night_vision = "on";
                        }
                    }
                }else if(DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId())){ //ir led
                    if(irModeEnum.intValue()==IRModeEnum.AUTO.intValue()){
                        night_vision = "atuo";
                    }else if(irModeEnum.intValue()==IRModeEnum.IR.intValue()){
                        night_vision = "on";
                    }else if(irModeEnum.intValue()==IRModeEnum.FULLCOLOR.intValue()){
                        night_vision = "off";
                    }
                }

                List<Par> params = new ArrayList<>();
                params.add(new Par("on",  night_vision));
                OpenNightFlagBean openNightFlagBean = new OpenNightFlagBean("ipcamera_lens_set_req",params,"109388");

                TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer",device.getLicense(),openNightFlagBean);
            }
        }
    }

    private void speekLand() {
        // Playback sound is muted for talk. The talk start waits 300 ms and happens only if the
        // button is still pressed, so releasing within 300 ms sends no start.
        changeVoice(false);
        if (zjMediaRenderView != null) {
            handler.postDelayed(() -> {
                if (civSpeekHorizontal.isSelected()) {
                    zjMediaRenderView.startTalk();
                }
            }, 300);
        }
        cvvVoiceSingleHorizontal.setVisibility(View.VISIBLE);
    }

    private void showSingleVoice() {
        // Portrait version of speekLand: sound is muted at once, and talk starts 300 ms later only
        // if the button is still held.
        changeVoice(false);
        handler.postDelayed(() -> {
            if (zjMediaRenderView != null && customImageView.isSelected()) {
                zjMediaRenderView.startTalk();
            }
        }, 300);
        cvvVoiceSingle.setVisibility(View.VISIBLE);
    }

    /**
     * 计算双触控的间距
     */
    private double spacing(MotionEvent event) {
        // Returns 0 unless exactly two pointers are down; otherwise the straight-line distance, so
        // offsets of 30 and 40 px give 50.
        if (event.getPointerCount() != 2) {
            return 0;
        }

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 隐藏/展示首页包括设备名称标题等
     */
    private void clickVideoView() {
        // In landscape, controls that are showing are hidden and hidden ones shown; in portrait
        // they are always shown. Either way the 6-second auto-hide starts again.
        if (horizontal) {
            hiseexVideoContainer.hideLandCtrl(hiseexVideoContainer.isShowHorzontalCtrl());
        } else {
            hiseexVideoContainer.hideCtrl(false);
        }
        ctrlScreenClick();
    }

    private void ctrlScreenClick() {
        // Any pending hide is cancelled. A new one is queued for 6 s unless the container's view
        // page is open, in which case the controls stay.
        handler.removeMessages(295);
        if (!hiseexVideoContainer.isViewPageShow()) {
            handler.sendEmptyMessageDelayed(295, 6000);
        }
    }

    private void  setYuntaiView(boolean toShow){//mQuickMenuSwitcher

        // Showing needs PTZ support: without it the menu and the 3D control are hidden. With it
        // the switcher shows child 1.
        if(toShow){
            if (!DeviceInfoUtil.getInstance().isSupportPtz(device.getDeviceId())) {

                mQuickMenuSwitcher.setVisibility(View.GONE);
                ll3DCtrl.setVisibility(View.GONE);
            } else {
                mQuickMenuSwitcher.setVisibility(View.VISIBLE);
                mQuickMenuSwitcher.setDisplayedChild(1);
            }
        }else{
            mQuickMenuSwitcher.setVisibility(View.GONE);
        }

    }

    private void setResolution() {
        // Loads the saved stream choice and shows its label in portrait, in landscape and on the
        // flipper. Not to be confused with setReslution, which sizes the video area.
        hdValue = PreferenceUtil.getResolutionMode(this, device.getDeviceId());
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (landHdSdFliper != null) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
    }

    private void setScrollBar() {
        // Moves the small bar in proportion to the scroll. With content 1500 px on a 1080 px
        // screen, scrollDis is 420; with a 200 px track and a 60 px bar, bottomViewDis is 140, p
        // is 1/3, and scrollX 210 gives a margin of 70. Content no wider than the screen is
        // ignored.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ScreenUtils.dp2xp(20), LinearLayout.LayoutParams.MATCH_PARENT);
        int screenWidth = ScreenUtils.getScreenWidth(this);
        slowHorizontalScrollView.setOnScrollChangedListener(scrollX -> {
            scrollDis = slowHorizontalScrollView.getChildAt(0).getWidth() - screenWidth;
            if (scrollDis <= 0) {
                return;
            }
            bottomViewDis = llScrollView.getMeasuredWidth() - viewBar.getMeasuredWidth();
            float p = (float) bottomViewDis / scrollDis;
            layoutParams.setMargins((int) (p * scrollX), 0, 0, 0);
            viewBar.setLayoutParams(layoutParams);
        });
    }

    @OnClick({R.id.btn_screen_setting, R.id.ic_setting})
    public void toSettings() {
        // Opens settings with request code 259. onActivityResult here only passes the result on to
        // super.
        Intent intent = new Intent(HiseexPlayerVideoActivity.this, HiseexDeviceSettingActivity.class);
        startActivityForResult(intent.putExtra("CIDINFO", device).putExtra("IS_LOCAL", isLocal), 259);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ic_back, R.id.iv_back})
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the stop-cruise banner is showing, and in landscape it only
        // returns to portrait.
        if (stopCruise.isShown()) {
            return;
        }
        if (horizontal) {
            setVerticalStyle();
            return;
        }
        // The last frame is saved before finishing, and its path goes back with the device id
        // under result code 0 so the caller can update its cover.
        saveLastPhoto();
        setResult(0, new Intent().putExtra(Constant.DEVICEID, device.getDeviceId()).putExtra(Constant.DEVICE_PATH, screenShotPath));
        finish();
    }

    //声音按钮点击事件，用来切换声音状态
    @OnClick(R.id.iv_voice_bottom)
    public void changeVoice() {
        // Toggles sound based on the portrait icon's current selected state.
        changeVoice(!ivVoice.isSelected());
    }

    @OnCheckedChanged(R.id.tb_horizontal_voice)
    public void changeVoice(CompoundButton buttonView, boolean isChecked) {
        changeVoice(isChecked);
    }

    @OnClick(R.id.ico_voice)
    public void voiceClickLand() {
        htbVoice.setChecked(!htbVoice.isChecked(), true);
    }

    @OnClick({R.id.btn_history_play, R.id.iv_paly_back})
    public void playHistory() {
        playBack();
    }

    /**
     * Platform decides the playback screen. "hank" with a hy package and "torrelia" use
     * HiseexPlayBackActivity, and other "hank" devices use ElraNorKtPlayBackActivity. A blank
     * platform shows a wait toast, and any other value does nothing.
     */
    public void playBack() {
        if (("hank").equalsIgnoreCase(device.getPlatform())) {
            if (device.isHyPackage()) {
                Intent intent = new Intent(this, HiseexPlayBackActivity.class);
                intent.putExtra(Constant.DEVICEID, device.getDeviceId());
                intent.putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0);//0是竖屏，2是横屏
                intent.putExtra("IS_LOCAL", isLocal);
                startActivity(intent);
            } else {
                if (!ViewUtils.isClickFast()) {
                    Intent intent = new Intent(this, ElraNorKtPlayBackActivity.class)
                            .putExtra(Constant.DEVICEID, device.getDeviceId())
                            .putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0)
                            .putExtra("IS_LOCAL", isLocal).putExtra("gun_ball_device", false);
                    startActivity(intent);
                }
            }
        } else if (("torrelia").equalsIgnoreCase(device.getPlatform())) {
            Intent intent = new Intent(this, HiseexPlayBackActivity.class);
            intent.putExtra(Constant.DEVICEID, device.getDeviceId());
            intent.putExtra(Constant.DEFALUT_ORITATION, horizontal ? 2 : 0);//0是竖屏，2是横屏
            intent.putExtra("IS_LOCAL", isLocal);
            startActivity(intent);
        } else if (StringUtils.isBlank(device.getPlatform())) {
            ToastUtil.showToast(this, getResources().getString(R.string.wait_data_query_success));
        }

    }

    @OnClick({R.id.btn_double_talk, R.id.ico_speek})
    public void onStartSpeak() {
        // Without the microphone permission, a dialog explains the request first; a grant under
        // code 263 then starts talk from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requirRecordPermisson();
        } else {
            startDoubleSpeek();
        }
    }

    public void requirRecordPermisson() {
        // Agreeing asks for RECORD_AUDIO with request code 263 and closes the dialog; declining
        // only closes it.
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_REORDING), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(HiseexPlayerVideoActivity.this, new String[]{
                        Manifest.permission.RECORD_AUDIO
                }, 263);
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

    private void startDoubleSpeek() {
        // Hides the bottom panel first, and does nothing more if the talk button is disabled (no
        // stream yet).
        rlBottomContent.setVisibility(View.GONE);
        if (ivSpeek.isEnabled()) {
            isSpeakOpen = true;
            // Devices with the buzzer hidden start talk at once with the full panel (child 0).
            // Others save the sound state, turn sound on and show the press-to-talk panel (child
            // 1); speakSingleClose restores the saved sound state.
            if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
                startTalk(device.getDeviceId(), true);
                setSpeakViewNew(horizontal, true);
            } else {
                defalutVoice = ivVoice.isSelected();
                changeVoice(true);
                setSpeakView(horizontal, true);
            }
        }
    }

    public void startTalk(String deviceId, boolean istalkOriRecord) {
        // Starting talk starts the talk button highlight and the one-second counter; stopping
        // removes the pending counter tick. Sound is then set to the same flag, so it is on while
        // talking and muted after a stop.
        setVoice(istalkOriRecord);
        if (istalkOriRecord) {
            if (zjMediaRenderView != null) {
                zjMediaRenderView.startTalk();
            }
            sendCount();
        } else {
            handler.removeMessages(263);
            if (zjMediaRenderView != null) {
                zjMediaRenderView.stopTalk();
            }
        }
        changeVoice(istalkOriRecord);
    }

    @OnClick(R.id.ic_close)
    void onCloseRockerPanelClicked() {
        setYuntaiView(false);
    }

    @OnClick({R.id.take_photo_land, R.id.take_photo, R.id.iv_snap})
    public void screenshot(View view) {
        // Fast repeat taps are ignored. Without storage permission a request is made instead of a
        // capture.
        if (checkStoragePermission()) {
            if (!ViewUtils.isClickFast()) {
                captureImage();
            }
        } else {
            requirStorgePermisson(getResources().getString(R.string.PERMISSION_OK));
        }
    }

    void captureImage() {
        try {
            // Marks the latest media as a picture, so look and shared open or send the image
            // rather than the video.
            isShowVideo = false;
            picturePath = PathGetter.getHiseexGouPhotos(this) + File.separator + DateUtil.getTime() + ".png";
            // The frame is captured, scaled and saved on a pool thread; only the toasts and tip go
            // back to the UI thread.
            ThreadPoolUtils.execute(new Runnable() {
                @Override
                public void run() {
                    if (zjMediaRenderView == null) {
                        return;
                    }
                    Bitmap bitmap = zjMediaRenderView.captureVideoImage();
                    if (bitmap == null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getResources().getString(R.string.capture_img_fail));
                            }
                        });
                        return;
                    } else {
                        // height / width of the captured frame
                        double ratio = DecimalUtil.divideOther(bitmap.getHeight(), bitmap.getWidth());
                        // Models in TEMP_MODEL whose channel (or, with no channel, license) passes
                        // the JD check are scaled to a fixed size per model by hdValue, for
                        // example 2304x1294 at 0 and 1280x720 at 1. Any other model in this group
                        // gets no bitmap and ends with the failure toast.
                        if (Constant.TEMP_MODEL.contains(DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()))) {
                            if (!TextUtils.isEmpty(device.getChn()) && DeviceUtil.isChnJD(device.getChn())
                                    || TextUtils.isEmpty(device.getChn()) && DeviceUtil.isLicenseJD(device.getLicense())) {
                                if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G5A1D0F2-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2304, 1294, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1280, 720, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G5A1D0E5-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2304, 1294, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1280, 720, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6B2D0D10-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1440, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6G2D0F1-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("IPC-G6G2D1-HK"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("HHK-5329H-M"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else if ((DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()).equals("HHK-5329H-G"))) {
                                    if (hdValue == 0) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 1920, 1080, true);
                                    }
                                } else {
                                    bitmap = null;
                                }
                            } else if (!TextUtils.isEmpty(device.getChn())) {
                                // Other devices in the group are scaled only at hdValue 0 and only
                                // when the JD check fails: a ratio of exactly 0.56 gives 2880x1620
                                // and any other ratio 2560x1920.
                                if (!DeviceUtil.isChnJD(device.getChn()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            } else {
                                if (!DeviceUtil.isLicenseJD(device.getLicense()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            }
                        } else {
                            // Outside TEMP_MODEL the same two sizes apply at hdValue 0, but only
                            // when the channel (or license) passes the XS check; otherwise the
                            // frame is saved unscaled.
                            if (!TextUtils.isEmpty(device.getChn())) {
                                if (DeviceUtil.isChnXS(device.getChn()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            } else {
                                if (DeviceUtil.isLicenseXS(device.getLicense()) && hdValue == 0) {
                                    if (ratio == 0.56) {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2880, 1620, true);
                                    } else {
                                        bitmap = Bitmap.createScaledBitmap(bitmap, 2560, 1920, true);
                                    }
                                }
                            }
                        }
                        // A bitmap left null by the model rules counts as failure, so nothing is
                        // written and the failure toast is shown.
                        final boolean saved = bitmap != null;
                        if (saved) {
                            FileUtil.savePic(HiseexPlayerVideoActivity.this, bitmap, picturePath);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (saved) {
                                    showTip();
                                } else {
                                    ToastUtil.showToast(HiseexPlayerVideoActivity.this, getResources().getString(R.string.capture_img_fail));
                                }
                            }
                        });
                    }

                }
            });
        } catch (Exception ec) {
            ZJLog.d("captureImage", "exception = " + ec);
            ec.printStackTrace();
        }

    }

    @OnClick({R.id.screen_video, R.id.video_record_land, R.id.tv_video})
    public void screenVedio() {
        if (checkStoragePermission()) {
            // Each call flips recording. Starting saves to a new file; stopping shows the tip,
            // marks video as the latest media, stops the recorder, resets the timer text and
            // disposes the one-second ticker. A permission grant under code 292 comes back here.
            isSelectVideo = !isSelectVideo;
            ivVideo.setSelected(isSelectVideo);
            tvVideo.setSelected(isSelectVideo);
            ivLandVideo.setSelected(isSelectVideo);
            if (isSelectVideo) {
                startRecord();
            } else {
                showTip();
                isShowVideo = true;
                if (zjMediaRenderView != null) {
                    zjMediaRenderView.stopLocalRecord();
                }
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

    private void showTip() {
        // Any pending hide for the same tip is removed before the new 6-second hide is posted, so
        // repeated taps keep the tip visible.
        if (horizontal) {
            llLandTip.setVisibility(View.VISIBLE);
            if (runnableLand != null) {
                handler.removeCallbacks(runnableLand);
            }
            handler.postDelayed(runnableLand, 6 * 1000);
        } else {
            llTip.setVisibility(View.VISIBLE);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            handler.postDelayed(runnable, 6 * 1000);
        }
    }

    @OnClick({R.id.ico_remote_hd_sd, R.id.hd_sd_tv, R.id.ico_land_remote_hd_sd, R.id.hd_sd_tv_land})
    public void changeHdSd() {
        // The stream cannot be switched while recording.
        if (isSelectVideo) {
            ToastUtil.showToast(this, getString(R.string.IS_START_RECORD));
            return;
        }
        showHDSDDialog();
    }

    private void startRecord() {
        // The file is named from the time and device id. The ticker's first tick comes after 1 s
        // with value 0 and shows 2, then 3 and so on; stopping sets the text back to 1.
        setVideStatu(true);
        videoPath = PathGetter.getHiseexVideo(this) + File.separator + DateUtil.getTime() + device.getDeviceId() + ".mp4";
        zjMediaRenderView.startLocalRecord(videoPath, (code, msg) -> Log.e("info", "==========onRecordResult" + msg));
        disposable = Observable.interval(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        hiseexVideoContainer.setVideTimeText((int) (aLong + 2));
                    }
                }, e -> e.printStackTrace());
    }

    private void setVideStatu(boolean isStar) {
        //开始录像，停止录像
        ivVideo.setSelected(isStar);
        tvVideo.setSelected(isStar);
        hiseexVideoContainer.setVideoView(isStar);
    }

    private void showHDSDDialog() {
        // No dialog is shown: the value flips between 0 and 1, controls are disabled, the stream
        // is switched, and the choice is saved only if a render view exists. Both labels and the
        // flipper follow the new value.
        hdValue = 1 == hdValue ? 0 : 1;
        setPlayCtrlBtnStyle(false);
        sendStreamMode(hdValue);
        if (null != landHdSdFliper) {
            landHdSdFliper.setDisplayedChild(hdValue);
        }
        hdsdText.setText(hdsdStr.get(hdValue));
        hdsdTextLand.setText(hdsdStr.get(hdValue));
        if (isSelectVideo) {
            screenVedio();
        }
    }

    private void sendStreamMode(int type) {
        if (null != zjMediaRenderView) {
            zjMediaRenderView.switchStream(type);
            PreferenceUtil.setResolutionMode(this, device.getDeviceId(), type);
        }
    }

    private boolean isActivityHorizontal() {
        // Both LANDSCAPE and REVERSE_LANDSCAPE, which setHorizontalStyle(true) requests, count
        // here.
        int orientation = this.getRequestedOrientation();
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == orientation
                || ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == orientation;
    }

    private void setSpeakViewNew(boolean horizontal, boolean isCanSpeek) {
        // Does nothing unless talk is open, so an orientation change redraws the panel only while
        // talking. Portrait shows switcher child 0 and landscape the full talk panel.
        if (!isSpeakOpen) {
            return;
        }
        if (horizontal) {
            horizontalSpeakPanel.setVisibility(View.VISIBLE);
        } else {
            vsSpeak.setVisibility(View.VISIBLE);
            vsSpeak.setDisplayedChild(0);
        }
        ivSpeek.setSelected(true);
        tvSpeek.setSelected(true);
        htbMic.setSelected(true);
    }

    private void setSpeakView(boolean horizontal, boolean isCanSpeek) {
        // Same as setSpeakViewNew but with the press-to-talk layouts: switcher child 1 in
        // portrait, the single panel in landscape.
        if (!isSpeakOpen) {
            return;
        }
        if (horizontal) {
            horizontalSpeakPanelSingle.setVisibility(View.VISIBLE);
        } else {
            vsSpeak.setVisibility(View.VISIBLE);
            vsSpeak.setDisplayedChild(1);
        }
        ivSpeek.setSelected(true);
        tvSpeek.setSelected(true);
        htbMic.setSelected(true);
    }

    private void setVoice(boolean isSelect) {
        // Highlights all three talk icons together.
        tvSpeek.setSelected(isSelect);
        ivSpeek.setSelected(isSelect);
        htbMic.setSelected(isSelect);
    }

    public void changeVoice(boolean isCheck) {
        // A selected sound icon means sound is on, so stopMute is called; otherwise startMute. The
        // landscape switch is set to match.
        ivVoice.setSelected(isCheck);
        htbVoice.setChecked(isCheck, false);
        if (ivVoice.isSelected()) {
            if (null != zjMediaRenderView) {
                zjMediaRenderView.stopMute();
            }
        } else {
            if (null != zjMediaRenderView) {
                zjMediaRenderView.startMute();
            }
        }
    }

    private void setVerticalStyle() {
        // The title bar comes back, portrait is requested and the flag cleared before
        // setReslution, which uses the flag to choose the swap direction and height.
        rlTitleContent.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        horizontal = false;
        setReslution();
        horizontalHide(true);
        handleSystemBar();
        ctrlScreenClick();
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        // Landscape talk panels are hidden first, then the portrait panel matching the device's
        // talk style is shown if talk is open.
        if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
            setSpeakViewNew(horizontal, false);
        } else {
            setSpeakView(horizontal, false);
        }
    }

    @Override
    protected void onStop() {
        // Playback is muted if sound was on and the stream is stopped. setStopStyle closes talk
        // and stops any recording. Battery polling and the network request are cancelled; onStart
        // restarts the stream.
        super.onStop();
        if (ivVoice.isSelected()) {
            if (null != zjMediaRenderView) {
                zjMediaRenderView.startMute();
            }
        }
        if (null != zjMediaRenderView) {
            zjMediaRenderView.stopStream();
        }
        setBtnClick(false);
        setStopStyle();
        if (null != disposableBatter) {
            disposableBatter.dispose();
            disposableBatter = null;
        }
        if (null != iTaskTypeNet) {
            iTaskTypeNet.cancelRequest();
            iTaskTypeNet = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Orientation callbacks pause with the screen; onResume adds them back only while the
        // camera is on.
        OrientationUtil.getInstance(this).removeCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId())) {
            OrientationUtil.getInstance(this).addCallback(this);
            OrientationUtil.getInstance(this).enable();
        }
    }

    @Override
    protected void onDestroy() {
        // The stream is stopped before the view is destroyed. Recording, cruise polling, preset
        // polling and the temperature poll are all disposed.
        super.onDestroy();
        if (null != zjMediaRenderView) {
            zjMediaRenderView.stopStream();
            zjMediaRenderView.destroy();
        }
        OrientationUtil.getInstance(this).disable();
        EventBus.getDefault().unregister(this);
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
        stopCruise();
        if (null != disposablePtz) {
            disposablePtz.dispose();
            disposablePtz = null;
        }
        if (null != disposableTemplate) {
            disposableTemplate.dispose();
            disposableTemplate = null;
        }
        if (null != handler) {
            // Auto-cruise is turned back on (flag 1) before pending messages are cleared, because
            // clearing drops any queued 310 message that would have done it.
            setAutoCruise(1);
            handler.removeCallbacksAndMessages(null);
        }
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    private void saveLastPhoto() {
        // Saves the current frame as the device cover under a path built from the device id and
        // account. A local device's entry in the direct cache is updated and an event posted;
        // otherwise the server list is updated and saved with no event.
        if (null != zjMediaRenderView) {
            try {
                Bitmap bitmap = zjMediaRenderView.captureVideoImage();
                screenShotPath = PathGetter.saveDevicePic(MyApp.myApp.getApplicationContext(), device.getDeviceId(), PreferenceUtil.getLoginAccount(this));
                boolean isSuccess = BitmapUtil.saveBitmap(bitmap, screenShotPath);
                if (isSuccess) {
                    if (isLocal) {
                        List<Device> deviceList = CacheUtil.getDirecetDeviceList(this);
                        if (null == deviceList || 0 == deviceList.size()) {
                            return;
                        }
                        for (Device d : deviceList) {
                            if (d.getDeviceId().equals(device.getDeviceId())) {
                                d.setBitmap(screenShotPath);
                            }
                        }
                        CacheUtil.saveDirectDeviceList(this, deviceList);
                        EventBus.getDefault().post(new ObjectEvent<>(4, ""));
                    } else {
                        ArrayList<Device> deviceList = DeviceListManager.getInstance().getServerList();
                        if (null == deviceList || 0 == deviceList.size()) {
                            return;
                        }
                        for (Device d : deviceList) {
                            if (d.getDeviceId().equals(device.getDeviceId())) {
                                d.setBitmap(screenShotPath);
                            }
                        }
                        CacheUtil.saveDeviceList(MyApp.myApp.getApplicationContext(), deviceList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRockerEdgeChanged(float angle, int ctrlDistance) {
        ZJLog.e("info", "===============onRockerEdgeChanged" + angle);
        // Low-power devices at 20 percent or below cannot move; this check happens before cruise
        // is paused.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()) && DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            ToastUtil.showToast(this, getString(R.string.low_batter_tip));
            return;
        }
        // Auto-cruise is paused before any move; onRockerEnd schedules it to resume 10 s later.
        setAutoCruise(0);
        // The rocker's position codes are 1 up, 5 down, 7 left and 3 right; any other code,
        // including 0, sends UNKNOWN.
        switch (ctrlDistance) {
            case 1:
                upDirection(PTZCtrlTypeEnum.UP);
                break;
            case 5:
                upDirection(PTZCtrlTypeEnum.DOWN);
                break;
            case 7:
                upDirection(PTZCtrlTypeEnum.LEFT);
                break;
            case 3:
                upDirection(PTZCtrlTypeEnum.RIGHT);
                break;
            default:
                upDirection(PTZCtrlTypeEnum.UNKNOWN);
                break;
        }
        // In landscape, returning to 0 queues the 6-second control hide and any other position
        // cancels it, so the controls stay visible while steering.
        if (isActivityHorizontal()) {
            if (0 == ctrlDistance) {
                handler.sendEmptyMessageDelayed(295, 6000);
            } else {
                handler.removeMessages(295);
            }
        }
    }

    @Override
    public void onRockerEnd() {
        // Cruise resume is scheduled for 10 s later, then motion stops.
        isCruise();
        stopCtrlPtz();
    }

    public void upDirection(PTZCtrlTypeEnum ctrlType) {
        // Every move uses 360 and ctrlPtzSpeed, which is 10, with no callback.
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).startCtrlPtz(ctrlType, 360, ctrlPtzSpeed, null);
    }

    public void stopCtrlPtz() {
        ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).stopCtrlPtz(null);
    }

    private void setAutoCruise(int openFlag) {
        // Acts only when cruise is switched on for this device and it supports preset cruise: 0
        // pauses and 1 resumes by saving the cruise bean with that flag.
        if (isOpenCruise && DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            CruiseBean bean = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
            bean.setOpenFlag(openFlag);
            DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), bean, new AddDeviceCallBack() {
                @Override
                public void callBack(int rs, String msg, Object data1) {

                }
            });
        }
    }

    private void savePicAnimation() {
        // Posted to root so that the animation is built after the layout pass; message 261
        // triggers it.
        root.post(() -> {
            ShotPhotoAnimation shotPhotoAnimation = new ShotPhotoAnimation(this, root);
        });
    }

    @OnClick(R.id.fullscreen_btn)
    public void onFullscreen(View view) {
        // The full-screen button always requests normal landscape and keeps the rocker view in
        // line with the 3D switch.
        setHorizontalStyle(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes: 263 starts talk, 1 captures a snapshot, 292 toggles recording, and 262
        // only shows a toast. Every grant is checked as exactly one result that is
        // PERMISSION_GRANTED.
        switch (requestCode) {
            case 263:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDoubleSpeek();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
            case 1:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    captureImage();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            case 292:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    screenVedio();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
                }
                break;
            case 262:
                if (null != grantResults && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(this, getString(R.string.SPEEK_TIP));
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_AUDIO_PERMISSION));
                }
                break;
        }
    }

    private void setHorizontalStyle(boolean isFromReBtn) {
        // The title and both tips are hidden. isFromReBtn asks for reverse landscape and hides the
        // rocker; otherwise normal landscape is requested and the rocker follows the 3D switch.
        rlTitleContent.setVisibility(View.GONE);
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
        setRequestedOrientation(!isFromReBtn ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        horizontal = true;
        horizontalHide(false);
        // The container goes back to its first page and the renderer is told about the new
        // orientation before the video area is resized.
        hiseexVideoContainer.setDefaultIndex(0);
        ctrlScreenClick();
        if (null != zjMediaRenderView) {
            zjMediaRenderView.orientationChanged(1);
        }
        setReslution();
        handleSystemBar();
        if (DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId())) {
            setSpeakViewNew(horizontal, false);
        } else {
            setSpeakView(horizontal, false);
        }
        if (!isFromReBtn) {
            if (!sbRocket.isSelected()) {
                hiseexVideoContainer.setRocketView(false);
            } else {
                hiseexVideoContainer.setRocketView(true);
            }
        } else {
            hiseexVideoContainer.setRocketView(false);
        }
    }

    protected void handleSystemBar() {
        // Landscape sets FLAG_FULLSCREEN and portrait clears it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (!horizontal) {
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(params);
    }

    private void horizontalHide(boolean visable) {
        // true gives the portrait layout and false the landscape one: controls, the temperature
        // panels (when supported), the solar gauges (solar devices only), window flags, gestures,
        // banner and time margin all switch together.
        hiseexVideoContainer.hideCtrl(!visable);
        hiseexVideoContainer.hideLandCtrl(visable);
        hiseexVideoContainer.hideVerticalRateView(!visable);
        if (isSupportTemplate) {
            viewTemplate.setVisibility(visable ? View.VISIBLE : View.GONE);
            viewTemplateLand.setVisibility(!visable ? View.VISIBLE : View.GONE);
        }
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            rePowerContent.setVisibility(visable ? View.VISIBLE : View.GONE);
            rePowerContentLand.setVisibility(!visable ? View.VISIBLE : View.GONE);
        } else {
            rePowerContent.setVisibility(View.GONE);
            rePowerContentLand.setVisibility(View.GONE);
        }
        setWindow(visable);
        setDeviceStatu(visable);
        if (PreferenceUtil.getBannerIsShow(this)) {
            hiseexVideoContainer.setBannerShow(!visable);
        }
        hiseexVideoContainer.setVideoTimeMarginBototm(!visable);

    }

    /**
     * initialize video and preset control
     */
    private void setDeviceStatu(boolean isSupport) {
        // true is used for portrait: drag-PTZ and gesture zoom on, the 3D tap and the custom touch
        // listener off. false (landscape) depends on the 3D switch and zoom support; zoom devices
        // without 3D tracking get MyTouchViewListener for tap-centre, drag-PTZ and pinch zoom.
        if (zjMediaRenderView == null) return;
        if (!isSupport) {
            if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) { //Enable 3D Location Button
                if (sbRocket.isSelected()) { //3D track is enabled
                    zjMediaRenderView.setSupportGestureDetector(false);
                    zjMediaRenderView.set3DPositionSwitch(false);
                    zjMediaRenderView.enableGesturePtz(false);
                    zjMediaRenderView.setOnTouchListener(null);
                    if (!DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) {
                        zjMediaRenderView.enableGestureZoom(true);
                    }
                } else { //3D tracking is not enabled
                    if (DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) { //Support Focusing
                        zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
                        zjMediaRenderView.setSupportGestureDetector(false);
                        zjMediaRenderView.enableGesturePtz(false); //Turn off the ptz
                        zjMediaRenderView.set3DPositionSwitch(false);
                        zjMediaRenderView.enableGestureZoom(false);
                    } else {
                        zjMediaRenderView.setOnTouchListener(null);
                        zjMediaRenderView.setSupportGestureDetector(true);
                        zjMediaRenderView.enableGesturePtz(true); //turn on ptz
                        zjMediaRenderView.set3DPositionSwitch(true);
                        zjMediaRenderView.enableGestureZoom(true);
                    }
                }
            } else {
                if (DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())) { //Support Focusing
                    zjMediaRenderView.setOnTouchListener(new MyTouchViewListener());
                } else {
                    zjMediaRenderView.setOnTouchListener(null);
                    zjMediaRenderView.setSupportGestureDetector(true);
                    zjMediaRenderView.enableGesturePtz(true);
                    zjMediaRenderView.enableGestureZoom(true);
                }
            }
        } else {
            zjMediaRenderView.setSupportGestureDetector(false);
            zjMediaRenderView.enableGesturePtz(true); // open ptz
            zjMediaRenderView.set3DPositionSwitch(false);
            zjMediaRenderView.enableGestureZoom(true);
            zjMediaRenderView.setOnTouchListener(null);
        }
    }

    //Conversion to full screen
    private void setWindow(boolean isFull) {
        // true clears full screen and the no-limits layout; false sets both so the video can reach
        // the screen edges.
        if (isFull) {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attr);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * turn off speak
     */
    @OnClick({R.id.tb_mic})
    public void speakClose() {
        // Only big-ball devices keep the bottom panel after talk ends. The counter is reset to
        // zero, both talk panels are hidden, and talk stops with sound muted.
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            rlBottomContent.setVisibility(View.VISIBLE);
        } else rlBottomContent.setVisibility(View.GONE);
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
     * close single speak panel
     */
    @OnClick({R.id.tb_close, R.id.rl_close_speak})
    public void speakSingleClose() {
        // Closes the press-to-talk panels, stops talk, clears the icons, shows the pan-tilt menu
        // again on non-big-ball devices and restores the sound state saved when talk started.
        rlBottomContent.setVisibility(View.VISIBLE);
        isSpeakOpen = false;
        vsSpeak.setVisibility(View.GONE);
        horizontalSpeakPanel.setVisibility(View.GONE);
        horizontalSpeakPanelSingle.setVisibility(View.GONE);
        if (zjMediaRenderView != null) {
            zjMediaRenderView.stopTalk();
        }
        cvvVoiceSingle.setVisibility(View.GONE);
        cvvVoiceSingleHorizontal.setVisibility(View.GONE);
        tvSpeek.setSelected(false);
        ivSpeek.setSelected(false);
        htbMic.setSelected(false);
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            rlBottomContent.setVisibility(View.VISIBLE);
        } else {
            rlBottomContent.setVisibility(View.GONE);
            setYuntaiView(true);
        }

        changeVoice(defalutVoice);
    }

    @OnClick(R.id.tb_horizontal_close)
    void onLandSpeakClose() {
        speakClose();
    }

    /**
     * Preset list
     */
    @OnClick({R.id.horizontal_collect, R.id.horizontal_collect_land, R.id.rl_collect})
    public void rockerCollect() {
        // Big-ball devices use their own preset dialog; others take a fresh copy of the cached
        // preset list into presetList, which changePtz reads by position.
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            showBigBallPtz();
            return;
        }

        List<PresetBean> presets = DeviceInfoUtil.getInstance().getPresetList(device.getDeviceId());
        presetList.clear();
        if (presets != null) {
            presetList.addAll(presets);
        }
        showPrestListDialog(presetList);

    }

    private void showBigBallPtz() {
        // The dialog and its callbacks are built once and reused. Turning cruise on while scanning
        // sends a scan stop (8) and starts cruise (10) 300 ms later; other toggles send 10 or 11.
        // A stay-time change sends 12 and a preset tap sends a move (20).
        if (bigPtzDialog == null) {
            bigPtzDialog = new BigPtzDialog(this, isopenCruiseNew, cruiseDurationTime);
            bigPtzDialog.setCallBack(new BigPtzDialog.CallBack() {
                @Override
                public void sbCheck(boolean ischeck) {
                    if (isScanning && ischeck) { //It is scanning and wants to open a cruise,you must first turn off welt scanning and then open presets cruise
                        setBigBallCustom(8);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setBigBallCustom(10);
                            }
                        }, 300);

                    } else
                        setBigBallCustom(ischeck ? 10 : 11);
                }

                @Override
                public void setDurationTime(int duration) {
                    cruiseDurationTime = duration;
                    setBigBallCustom(12);
                }

                @Override
                public void addPtz() {
                    addPtzView();

                }

                @Override
                public void editPtz() {
                    if (bigPtzDialog != null && bigPtzDialog.isShowing()) {
                        bigPtzDialog.dismiss();
                    }
                    Intent intent = new Intent(HiseexPlayerVideoActivity.this, BigPresetManagerActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CIDINFO", device);
                    bundle.putParcelableArrayList("preset_List", bigBallPtzBeans);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void clickPtz(String name) {
                    ptzCtrlIndex = name;
                    ToastUtil.showToast(HiseexPlayerVideoActivity.this,getString(R.string.CTRL_PTZ));
                    setBigBallCustom(20);
                }
            });
        }
        bigPtzDialog.showBottomDialog(this);
        // Each opening sends command 19 after the dialog is shown.
        setBigBallCustom(19);//get presets
    }

    public void showPrestListDialog(ArrayList<PresetBean> presets) {
        // Built only when null; the dismiss listener sets it back to null, so every opening builds
        // a new dialog with the current list and flags.
        if (presetDialog == null) {
            (presetDialog = new PresetBottomDialog(device.getDeviceId(), !device.isOwner(), this, presets, isOpenCruise, new CustomItemClickListener() {
                @Override
                public void onClick(int pos) {
                    // Position equal to the list size is the trailing add row. The name is checked
                    // for emoji and emptiness, then the preset is added under a time-based id with
                    // the current frame, and the new bean is appended when the device answers 1.
                    if (pos == presets.size()) { //Add Presets
                        Bitmap bitmap = DeviceInfoUtil.getInstance().captureVideoImage(zjMediaRenderView, device.getDeviceId());
                        final NotifyDialog notifyDialog = new NotifyDialog(HiseexPlayerVideoActivity.this);

                        notifyDialog.setEditText("", getResources().getString(R.string.INPUT_COLLECT_NAME),
                                getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS), bitmap);
                        notifyDialog.show("", (nullView) -> {
                            if (StringUtils.isEmoji(notifyDialog.getEditText())) {
                                notifyDialog.setErrorFormat();
                                return;
                            }
                            if (TextUtils.isEmpty(notifyDialog.getEditText())) {
                                notifyDialog.setContentEmpty();
                                return;
                            }
                            mProgressDialog.showDialog(getString(R.string.PLAY_CAMERA_ADD_PTZ));
                            int presetId = findMax(presets);
                            //Send Command Add Preset
                            DeviceInfoUtil.getInstance().addPreset(device.getDeviceId(),
                                    presetId,
                                    notifyDialog.getEditText(),
                                    bitmap,
                                    0.0, new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {
                                            mProgressDialog.dismissDialog();

                                            if (ret == 1) {
                                                PresetBean bean = (PresetBean) object;
                                                presets.add(bean);
                                                if (presetDialog != null && presetDialog.isShowing()) presetDialog.notifyDataChanged();
                                            }
                                        }
                                    });
                            // The add callback runs later, so this check sees the list before the
                            // new preset arrives: only a first preset is appended as a cruise
                            // point and saved.
                            if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId()) && presets.size() == 0) {
                                CruiseBean cruise = DeviceInfoUtil.getInstance().getCruise(device.getDeviceId());
                                if (cruise != null) {
                                    List<CruisePointBean> cruisePointList = cruise.getCruisePointList();
                                    if (cruisePointList == null) {
                                        cruisePointList = new ArrayList<>();
                                        cruise.setCruisePointList(cruisePointList);
                                    }
                                    CruisePointBean cruisePointBean = new CruisePointBean();
                                    cruisePointBean.setPresetId(presetId);
                                    cruisePointList.add(cruisePointBean);
                                    DeviceInfoUtil.getInstance().addPtzCruise(device.getDeviceId(), cruise, new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {

                                        }
                                    });

                                }

                            }
                            notifyDialog.dismiss();
                        }, (nullview) -> {
                            notifyDialog.dismiss();
                        });
                    } else {
                        //Camera Preset Tour
                        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
                            setAutoCruise(0);   //stop Tour
                            changePtz(pos);
                            isCruise();
                        } else {
                            changePtz(pos);
                        }
                    }
                }

                @Override
                public void showStopCruise() {
                    // Shows the stop banner, which also blocks Back, and polls the PTZ status
                    // every 2 s; a status of 0 hides the banner and ends the poll.
                    stopCruise.setVisibility(View.VISIBLE);
                    disposableCruise = Observable.interval(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())               //IO thread
                            .observeOn(AndroidSchedulers.mainThread())  //Main Thread
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {
                                            int left = (int) object;
                                            if (left == 0) {
                                                stopCruise();

                                            }
                                        }
                                    });
                                }
                            });
                }

                @Override
                public void openCruise(boolean isOpen) {
                    Log.e("info", "==================" + isOpen);
                    isOpenCruise = isOpen;
                }

                @Override
                public void onDelete(int pos) {
                }

                @Override
                public void onSelectCallBack(int pos) {
                }

            })).setRightClickListener((v) -> {
                presetDialog.dismiss();
                showPrestManageDialog(presets);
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
        if (DeviceInfoUtil.getInstance().isSupportPresetCruise(device.getDeviceId())) {
            presetDialog.isOpenCruise(DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId()));
        }
        if (presetDialog != null && isActivityHorizontal()) {
            presetDialog.showBottomDialogHorizontal(this);
        } else presetDialog.showBottomDialog(this);
    }

    /**
     * Schedule the delayed cruise stop check
     */
    private boolean isCruise() {
        // Restarts the 10-second timer whose 310 message resumes cruise; its return value is
        // always false.
        if (handler != null) {
            handler.removeMessages(310);
            handler.sendEmptyMessageDelayed(310, 10000);
        }

        return false;
    }

    private void changePtz(int pos) {
        // Same low-battery block as the rocker. After a successful move the status is polled every
        // 2 s until it reads 0, then a toast is shown. While disposablePtz is set no second poll
        // is started.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId()) && DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            ToastUtil.showToast(this, getString(R.string.low_batter_tip));
            return;
        }
        DeviceInfoUtil.getInstance().ctrlPtzToPresetPoint(device.getDeviceId(), presetList.get(pos).getPresetId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int ret, String error, Object object) {
                if (ret == 1 && disposablePtz == null) {
                    disposablePtz = Observable.interval(2000, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())               //IO thread
                            .observeOn(AndroidSchedulers.mainThread())  //Main Thread
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    DeviceInfoUtil.getInstance().getPtzStatus(device.getDeviceId(), new AddDeviceCallBack() {
                                        @Override
                                        public void callBack(int ret, String error, Object object) {
                                            int left = (int) object;
                                            if (left == 0) {
                                                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.PTZ_TIP));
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
        });
    }

    private int findMax(ArrayList<PresetBean> presets) {
        // Ignores the list and returns the current time in whole seconds, used as the new preset's
        // id.
        return (int) (System.currentTimeMillis() / 1000);
    }

    private void showPrestManageDialog(ArrayList<PresetBean> presets) {
        // Fast repeat taps are ignored; the manager screen gets the device and the current
        // presets.
        if (ViewUtils.isClickFast()) return;
        Intent intent = new Intent(this, PresetManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CIDINFO", device);
        bundle.putParcelableArrayList("preset_List", presets);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void sendCount() {
        // Each 263 message makes the handler call this again, so the counter keeps ticking every
        // second until removeMessages(263) stops it.
        handler.sendEmptyMessageDelayed(263, 1000);
    }

    private void setStopStyle() {
        // Closes talk and, if recording, stops it through screenVedio so the file is finished.
        isPlaying = false;
        isSpeakOpen = false;
        handler.removeMessages(263);
        speakClose();
        if (isSelectVideo) {
            screenVedio();
        }
    }

    private void hideVideo() {
        // Stops recording directly without the tip or permission check that screenVedio uses.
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
     * 设置视频窗口尺寸
     */
    private void setReslution() {
        // The stored size is swapped to fit the orientation with an XOR swap: 1080x2340 becomes
        // 2340x1080 in landscape. Portrait height is width*9/16, so 1080 gives 607; landscape uses
        // the height plus 10.
        if (horizontal) {
            if (width < height) {
                width ^= height;
                height ^= width;
                width ^= height;
            }
        } else {
            if (width > height) {
                width ^= height;
                height ^= width;
                width ^= height;
            }
        }

        int windowHeigh = width * 9 / 16;
        hiseexVideoContainer.setReslution(width, horizontal ? height + 10 : windowHeigh, horizontal ? height + 10 : windowHeigh, horizontal);
    }

    @Override
    public void onOrientationChanged(int orientation) {

        // Values match ActivityInfo: 1 and 9 are portrait and reverse portrait, and 0 and 8 are
        // landscape and reverse landscape. A change is applied only if it differs from the current
        // layout, and 8 requests reverse landscape.
        if (orientation == 1 || orientation == 9) {
            if (horizontal) {
                setVerticalStyle();
            }
        } else if (orientation == 0 || orientation == 8) {
            if (!horizontal) {
                setHorizontalStyle(orientation == 8);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(final ObjectEvent event) {
        // Type 11 for this device reloads the stream and re-checks firmware and network 5 s later.
        // Type 1 renames the device when the NameEvent status is 1. Exceptions are caught so a bad
        // payload cannot crash the screen.
        if (event == null) {
            return;
        }
        try {
            int type = event.getType();
            switch (type) {
                case 11:
                    if (event.getMessage().equals(device.getDeviceId())) {
                        if (mProgressDialog.isShow()) {
                            mProgressDialog.dismissDialog();
                        }
                        loadPlayerData();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfoUtil.getInstance().checkVersion(device.getDeviceId(), (code, version, data) -> {
                                    if (device.isOwner() && code == 1 && !DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()).equals(version)){
                                        showFirmUpadate(getString(R.string.new_firmversion),version, DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()));
                                    }
                                });
                                iTaskTypeNet=DeviceInfoUtil.getInstance().getDeviceNetInfoNew(device.getDeviceId(), new AddDeviceCallBack() {
                                    @Override
                                    public void callBack(int code, String info, Object data) {
                                        if(code == 1){
                                            NetworkBean bean = (NetworkBean) data;
                                            if(bean!=null){
                                                hiseexVideoContainer.showDeviceNetType(bean.getNetType(), bean.getSignalStrength());
                                                if(bean.getSignalStrength()<25){
                                                    showLowLevel(getString(R.string.LOW_NET_LEVEL));
                                                }
                                            }
                                        }else if(code == 2){
                                            int errorCode = (Integer) data;
                                        }
                                    }
                                });
                            }
                        }, 5000);
                    }
                    break;
                case 1://修改设备名称
                    Object object = event.getMessage();
                    if (object != null) {
                        NameEvent nameEvent = (NameEvent) object;
                        if (nameEvent != null && nameEvent.statu == 1) {
                            device.setDeviceName(nameEvent.name);
                            tvTitle.setText(nameEvent.name);
                            tvLandTitle.setText(nameEvent.name);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击进视频
     */
    @OnClick({R.id.iv_view_video_detail, R.id.tv_view_video_detail})
    public void look() {
        // Opens the media list on the tab matching the last capture: 0 after a recording, 1 after
        // a snapshot.
        if (isShowVideo) {//视频
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 0));
        } else {//相册
            startActivity(new Intent(this, VideoDetailActivity.class).putExtra(Constant.SET_TITLE, 1));
        }
    }

    /**
     * 关闭展示的tip
     */
    @OnClick({R.id.iv_close_tip, R.id.iv_land_close_tip})
    public void closeTip() {
        llTip.setVisibility(View.GONE);
        llLandTip.setVisibility(View.GONE);
    }

    /**
     * 切换遥控装置
     */
    @OnCheckedChanged({R.id.ico_land_remote_3d})
    public void set3DClick(CompoundButton buttonView, boolean isChecked) {
        // The button's selected state is what the rest of the code reads as "3D on"; it controls
        // pinch scaling, the rocker view and the landscape gesture set.
        buttonView.setSelected(isChecked);
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId())&&isChecked);
        hiseexVideoContainer.setRocketView(isChecked);
        ctrlScreenClick();
        setDeviceStatu(false);
    }

    /**
     * 改变模式
     */
    @OnClick({R.id.ico_land_small_remote})
    public void modelChangeLand() {
        // Flips the 3D switch and fires its listener, so set3DClick runs.
        sbRocket.setChecked(!sbRocket.isChecked(), true);
    }

    @OnClick({R.id.iv_view_video_shared, R.id.tv_view_video_shared})
    public void shared() {
        // Shares the file of the last capture; the MIME type follows isShowVideo.
        if (isShowVideo) {
            Utils.share(this, videoPath, "video/*");
        } else {
            Utils.share(this, picturePath, "image/*");
        }
    }

    /**
     * 关闭充电提
     */
    @OnClick({R.id.ll_recharge})
    public void closeReCharge() {
        viewRecharge.setVisibility(View.GONE);
    }

    /**
     * 停止巡航
     */
    @OnClick({R.id.tv_stop_cruise})
    public void stopCriseView() {
        // Tells the device to stop moving, then ends the status poll and hides the banner.
        DeviceInfoUtil.getInstance().stopPtz(device.getDeviceId());
        stopCruise();
    }

    private void stopCruise() {
        // The banner is hidden only when a poll is running, so a banner without a subscription
        // stays visible.
        if (disposableCruise != null) {
            stopCruise.setVisibility(View.GONE);
            disposableCruise.dispose();
            disposableCruise = null;
        }
    }

    /**
     * 显示分辨率
     */
    @OnClick(2131298951)
    public void showScreenMode() {
        // Bound by a raw resource id; opens the screen-model picker.
        showRecordTypeDialog();
    }

    /**
     * 弹出分辨率
     */
    public void showRecordTypeDialog() {
        // Lists one model, or two on all-screen devices. Choosing the current one only closes the
        // picker; any other choice is saved per device and remembered.
        if (settingBottomDialog == null) {
            settingBottomDialog = new SettingBottomDialog(this);
        }

        settingBottomDialog.showBottomDialog(this, Arrays.asList(screenModel),
                screenModelPostion,
                (parent, view, position, id) -> {
                    if (position == screenModelPostion) {
                        settingBottomDialog.cancel();
                        return;
                    }
                    PreferenceUtil.setScreenMdeol(this, device.getDeviceId(), position);
                    screenModelPostion = position;
                    settingBottomDialog.cancel();
                },
                v -> settingBottomDialog.cancel());
    }

    /**
     * 追踪移动侦测
     */
    @OnClick({R.id.tv_track_move, R.id.tv_track_move_three, R.id.tv_big_ball_track_move})
    public void showTrackMove() {
        // Fast repeat taps are ignored. All three tracking buttons flip together before the policy
        // is saved.
        if (!ViewUtils.isClickFast()) {
            isCheckedMotion = !isCheckedMotion;
            tvRestFour.setSelected(isCheckedMotion);
            tvReset.setSelected(isCheckedMotion);
            tvBigBallYdzz.setSelected(isCheckedMotion);
            saveMotionStatus();
        }
    }

    private void saveMotionStatus() {
        // Turning tracking on also switches on motion and human status, the policy, and its
        // motion, human-detect and face events. Turning it off clears only the trace flag. The
        // prop is serialized back before saving, and a tip is shown when saving with tracking on.
        List<PolicyEventBean> modes = alarmPolicyBean.getPolicyEventList();
        if (isCheckedMotion) {
            motionProp.getMotion().setStatus("1");
            motionProp.getHuman().setStatus("1");
            alarmPolicyBean.setOpenFlag(true);
            for (PolicyEventBean bean : modes) {
                if (bean.getEventId() == EventTypeID.MOTION) {
                    bean.setOpenFlag(true);
                } else if (bean.getEventId() == EventTypeID.HUMAN_DETECT) {
                    bean.setOpenFlag(true);
                } else if (bean.getEventId() == EventTypeID.FACE) {
                    bean.setOpenFlag(true);
                }
            }
        }
        motionProp.getHuman().setTrace(isCheckedMotion ? "1" : "0");
        alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int status, String info, Object data) {
                if (isCheckedMotion) {
                    ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.MOTION_MOVE_TIP));
                }
            }
        });
    }

    //增加速度
    @OnClick({R.id.iv_scan_speed})
    public void addScanSpeed() {
        // Speed stops at 5. A change updates the label and sends it with type 9; the buttons are
        // restyled either way.
        if (ptzScanSpeed < 5) {
            ptzScanSpeed++;
            setPtzScanSpeed();
            setBigBallCustom(9);
        }
        setScanSpeed();

    }

    //减低速度
    @OnClick({R.id.iv_scan_reduce})
    public void reduceScanSpeed() {
        // Speed stops at 1, with the same label, command and restyle as addScanSpeed.
        if (ptzScanSpeed > 1) {
            ptzScanSpeed--;
            setPtzScanSpeed();
            setBigBallCustom(9);
        }
        setScanSpeed();
    }

    /**
     * 设置“增加、减少”按钮的样式
     */
    private void setScanSpeed() {
        // At 1 the reduce button is selected and not clickable, at 5 the add button is, and in
        // between both are clickable.
        if (ptzScanSpeed <= 1) {
            scanSpeedRedcue.setSelected(true);
            scanSpeedRedcue.setClickable(false);
            scanSpeedAdd.setSelected(false);
            scanSpeedAdd.setClickable(true);
        } else if (ptzScanSpeed >= 5) {
            scanSpeedRedcue.setSelected(false);
            scanSpeedAdd.setSelected(true);
            scanSpeedAdd.setClickable(false);
            scanSpeedRedcue.setClickable(true);
        } else {
            scanSpeedRedcue.setSelected(false);
            scanSpeedAdd.setSelected(false);
            scanSpeedAdd.setClickable(true);
            scanSpeedRedcue.setClickable(true);
        }
    }

    private void setPtzScanSpeed() {

        tvScanSpeed.setText(String.format(getResources().getString(R.string.SCAN_SPEED), ptzScanSpeed));
    }

    /**
     * 添加预置点
     */
    @OnClick(2131297362)
    public void addPtz() {
        // Bound by a raw resource id; opens the same add dialog as the big-ball dialog's add
        // action.
        addPtzView();
    }

    private void selectorScan(boolean isSelected) {
        // Highlights the scan icon and label together.
        tvScan.setSelected(isSelected);
        ivScan.setSelected(isSelected);
    }

    private void addPtzView() {
        // The default name is the preset label plus the free slot. Checks run in order empty,
        // emoji, duplicate name. The add command is sent with tempName, and the snapshot is saved
        // under the slot's path so the preset list can show it.
        ptzIndex = findQueshi();
        Bitmap bitmap = DeviceInfoUtil.getInstance().captureVideoImage(zjMediaRenderView, device.getDeviceId());
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.setEditText(getString(R.string.PTZ_YZD) + ptzIndex,
                getResources().getString(R.string.ADD_INPUT_COLLECT_NAME),
                getResources().getString(R.string.HISEEX_INPUT_COLLECT_NAME_TIPS), bitmap);
        dialog.show("", v -> {
            if (TextUtils.isEmpty(dialog.getEditText())) {
                dialog.setContentEmpty();
                return;
            }
            if (StringUtils.isEmoji(dialog.getEditText())) {
                dialog.setErrorFormat();
                return;
            }
            if (hasSameName(dialog.getEditText())) {
                ToastUtil.showToast(this, getString(R.string.HAS_SAME_PTZ_NAME));
                return;
            }
            tempName = dialog.getEditText();
            setBigBallCustom(2);
            try {
                BitmapUtil.saveBitmap(bitmap, PathGetter.savePtzPic(MyApp.myApp.getApplicationContext(), device.getDeviceId(),
                        String.valueOf(ptzIndex), PreferenceUtil.getLoginAccount(this)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }, v -> dialog.dismiss());
    }

    /**
     * 查找第一个空缺的预置点序号
     */
    private int findQueshi() {
        // Finds the first gap, assuming the list is in index order: indexes "1","2","4" give 3,
        // "1","2","3" give 4, and an empty or null list gives 1.
        if (bigBallPtzBeans == null || bigBallPtzBeans.size() == 0) {
            return 1;
        }
        for (int i = 1; i <= bigBallPtzBeans.size(); i++) {
            if (!String.valueOf(i).equals(bigBallPtzBeans.get(i - 1).getIndex())) {
                return i;
            }
        }
        return bigBallPtzBeans.size() + 1;
    }

    private boolean hasSameName(String name) {
        // Exact, case-sensitive name match against the current big-ball presets.
        if (bigBallPtzBeans == null || bigBallPtzBeans.size() == 0) {
            return false;
        }
        for (BigBallPtzBean bean : bigBallPtzBeans) {
            if (bean.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    @OnClick(2131298982)
    public void showScan() {
        // Opens the scan panel, then sends 19.
        setBigBallPtzShow(false);
        setBigBallCustom(19);
    }

    @OnClick(2131297387)
    public void hideScan() {
        // While talking, closing only deselects the scan, hides the bottom panel and keeps the
        // pan-tilt view. Otherwise the pan-tilt panel comes back and the scan panel is reset to
        // its start step.
        if (isSpeakOpen) {
            isSelectScan = false;
            selectorScan(false);
            rlBottomContent.setVisibility(View.GONE);
            bigBallView.setVisibility(View.VISIBLE);
        } else {
            setBigBallPtzShow(true);
            rcVScan.setVisibility(View.GONE);
            scanSpeed.setVisibility(View.VISIBLE);
            tvScanLeft.setText(getString(R.string.PTZ_SET_AROUND_LEFT));
        }
    }

    private void setBigBallPtzShow(boolean showPtz) {
        // isSelectScan follows the panel; the reply handler updates the scan UI only while the
        // scan panel is selected.
        isSelectScan = !showPtz;
        rlBottomContent.setVisibility(View.VISIBLE);
        viewScan.setVisibility(showPtz ? View.GONE : View.VISIBLE);
        bigBallView.setVisibility(!showPtz ? View.GONE : View.VISIBLE);
        selectorScan(!showPtz);
    }

    @OnClick(R.id.tv_start_scan)
    public void setLeftBound() {
        // The left button's label acts as the wizard state. From the start label it moves to the
        // left-bound step (refused while scanning); from the previous label it goes back one step
        // by the right label; from Back it returns to the start or the scanning view.
        if (tvScanLeft.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_LEFT))) {//设置左边边界
            if (isScanning) {//已经为扫描状态
                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.CTRL_PTZ_4));
                return;
            }
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE));
            tvScanLeft.setText(getString(R.string.BACK));
            tvScanRight.setText(getString(R.string.NEXT));
            rcVScan.setVisibility(View.VISIBLE);
            scanSpeed.setVisibility(View.GONE);

        } else if (tvScanLeft.getText().toString().equals(getString(R.string.PTZ_PRE))) {
            if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_COMPLETE))) {
                tvScanLeft.setText(getString(R.string.PTZ_PRE));
                tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_RIGHT));
                tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE_RIGHT));//"设置右边边界，操作遥感"

            } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_RIGHT))) {
                tvScanLeft.setText(getString(R.string.BACK));
                tvScanRight.setText(getString(R.string.NEXT));
                tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE));
            } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_START_SCAN))) {
                tvScanLeft.setText(getString(R.string.PTZ_PRE));
                tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));
                tvScanTitle.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));

                rcVScan.setVisibility(View.VISIBLE);
                scanSpeed.setVisibility(View.GONE);
            }
        } else if (tvScanLeft.getText().toString().equals(getString(R.string.BACK))) {//返回
            if (isScanning) {
                startScan();
            } else {
                tvScanLeft.setText(getString(R.string.PTZ_SET_AROUND_LEFT));
                tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
                rcVScan.setVisibility(View.GONE);
                tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
                scanSpeed.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    public void onRockerEdgeLocked(float angle, int controllerState) {
    }

    /**
     * 一键报警
     */
    @OnClick(R.id.iv_know)
    public void alarmVideo() {
        // A progress dialog covers the one-key alarm request and closes on any result.
        mProgressDialog.showDialog("");
        DeviceInfoUtil.getInstance().setOneKeyAlarm(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int option, String errCode, Object o) {
                mProgressDialog.dismissDialog();
            }
        });
    }

    @OnClick(R.id.tv_end_scan)
    public void setRightBound() {
        // The right button's label is the wizard state. Start needs bounds saved first and, if
        // cruise is on, stops it (11) before starting the scan (7) 300 ms later. End stops the
        // scan. Next sends the left bound (5). Set-right sends the right bound (6) and marks the
        // bounds as saved.
        if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_START_SCAN))) {
            if (!PreferenceUtil.hassetBj(HiseexPlayerVideoActivity.this, device.getDeviceId())) {
                ToastUtil.showToast(HiseexPlayerVideoActivity.this, getString(R.string.CTRL_PTZ_1));
            } else {
                startScan();
                if (isopenCruiseNew) {
                    setBigBallCustom(11);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBigBallCustom(7);
                        }
                    }, 300);
                } else {
                    setBigBallCustom(7);
                }
                isScanning = true;
            }
        } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_END_SCAN))) {
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
            tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
            setBigBallCustom(8);
            isScanning = false;
            PreferenceUtil.setSetBj(HiseexPlayerVideoActivity.this, device.getDeviceId(), true);
        } else if (tvScanRight.getText().toString().equals(getString(R.string.NEXT))) {
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_TITLE_RIGHT));
            tvScanLeft.setText(getString(R.string.PTZ_PRE));
            setBigBallCustom(5);
            tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_RIGHT));
        } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_RIGHT))) {
            tvScanLeft.setText(getString(R.string.PTZ_PRE));
            tvScanRight.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));
            setBigBallCustom(6);
            PreferenceUtil.setSetBj(HiseexPlayerVideoActivity.this, device.getDeviceId(), true);
            tvScanTitle.setText(getString(R.string.PTZ_SET_AROUND_COMPLETE));
        } else if (tvScanRight.getText().toString().equals(getString(R.string.PTZ_SET_AROUND_COMPLETE))) {
            tvScanLeft.setText(getString(R.string.PTZ_PRE));
            tvScanRight.setText(getString(R.string.PTZ_START_SCAN));
            tvScanTitle.setText(getString(R.string.PTZ_SCANE_START));
        }
    }

    @OnClick(R.id.iv_white_light)
    public void setWhiteLight() {
        // Selected means on, so it sends off (25); otherwise auto (26). The icon changes only when
        // the device's confirmation arrives.
        boolean selected = viewWhite.isSelected();

        setBigBallCustom(selected ? 25 : 26);
    }

    @OnClick(R.id.iv_night_light)
    public void setNightLigth() {
        // Built once, then given the current device each time before it opens.
        if (nightLightDialog == null) {
            nightLightDialog = new NightLightDialog(this, device);
        }
        nightLightDialog.setDevice(device);
        nightLightDialog.showBottomDialog(this);
    }

    private void setBatterView(Device device) {
        // Used for the power reply: the gauges are always shown here, with the same 20 percent
        // colour split as setLowerBatter.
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
    }

    private void startScan() {
        // Only changes the panel to its scanning look; the command itself is sent by the caller.
        tvScanTitle.setText(getString(R.string.PTZ_START_SCAN_LOADING));
        tvScanRight.setText(getString(R.string.PTZ_END_SCAN));
        tvScanLeft.setText(getString(R.string.PTZ_SET_AROUND_LEFT));
        rcVScan.setVisibility(View.GONE);
        scanSpeed.setVisibility(View.VISIBLE);
    }

    private void setBigBallCustom(int type) {

        // Maps a type code to the command text, appending the current field value for set
        // commands, for example type 1 with ptzSpeed 5 gives "DQ_PTZSD_SET_5". Replies come back
        // through iRecvCustomCmdListener.
        String commonType = "";

        switch (type) {
            case 13:
                //获取当前云台速度
                commonType = "DQ_PTZSD_GET";
                break;
            case 1:
                //设置云台速度
                commonType = "DQ_PTZSD_SET_" + ptzSpeed;
                break;
            case 14:
                //查询预置点
                commonType = "DQ_YZ_GET";
                break;
            case 2:
                //增加预置点
                commonType = "DQ_YZ_ADD_" + ptzIndex + "_" + tempName;
                break;
            case 20:
                //移动预置点
                commonType = "DQ_YZ_CTRL_" + ptzCtrlIndex;
                break;
            case 15:
                //获取全景扫描速度
                commonType = "DQ_QYSM_GET";
                break;
            case 7:
                //开始全景扫描
                commonType = "DQ_QYSM_START";
                break;
            case 19:
                //获取全景扫描状态
                commonType = "DQ_QYSM_STATUS";
                break;
            case 8:
                //关闭全景扫描
                commonType = "DQ_QYSM_STOP";
                break;

            case 9:
                //设置全景扫描速度
                commonType = "DQ_QYSM_SET_" + ptzScanSpeed;
                break;
            case 5:
                //设置左边界
                commonType = "DQ_ZBJ";
                break;
            case 6:
                //设置右边界
                commonType = "DQ_YBJ";
                break;
            case 21:
                commonType = "DQ_PTA_FOCUS_IN";
                break;
            case 22:
                commonType = "DQ_PTA_FOCUS_OUT";
                break;
            case 23:
                commonType = "DQ_PTA_FOCUS_STOP";
                break;
            case 24:
                commonType = "DEVICE_WHITE_LIGHT_QUERY";
                break;
            case 25:
                commonType = "DEVICE_WHITE_LIGHT_OFF";
                break;
            case 26:
                commonType = "DEVICE_WHITE_LIGHT_AUTO";
                break;
            case 10:
                //自动巡航
                commonType = "DQ_ZDXH_START";
                break;
            case 11:
                //停止巡航
                commonType = "DQ_ZDXH_STOP";
                break;
            case 17:
                //巡航状态
                commonType = "DQ_ZDXH_STATUS";
                break;
            case 18:
                //获取巡航停留时间
                commonType = "DQ_XHSTAY_GET";
                break;
            case 12:
                //设置巡航停留时间
                commonType = "DQ_XHSTAY_SET_" + cruiseDurationTime;
                break;
            default:
                break;
        }
        ZJLog.writeLogToFile("info", "============setBigBallCustom " + type + " commonType " + commonType);

        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), commonType);
    }

    private static class WeakHandler extends Handler {
        /**
         * Holds the activity weakly, so queued messages do not keep a closed screen alive; a
         * collected activity makes handleMessage return at once.
         */
        private WeakReference<HiseexPlayerVideoActivity> weak;

        WeakHandler(HiseexPlayerVideoActivity activity) {
            this.weak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final HiseexPlayerVideoActivity hiseexPlayerVideoActivity = weak.get();
            if (hiseexPlayerVideoActivity == null) return;

            switch (msg.what) {
                case 263:
                    // 263 adds a second to the talk counter and queues the next tick.
                    hiseexPlayerVideoActivity.count++;
                    hiseexPlayerVideoActivity.tvCount.setText(DateUtil.getCountTimeNew(hiseexPlayerVideoActivity.count));
                    hiseexPlayerVideoActivity.tvCountLand.setText(DateUtil.getCountTimeNew(hiseexPlayerVideoActivity.count));
                    hiseexPlayerVideoActivity.sendCount();
                    break;
                case 309:
                    // 309 is a 30-second first-frame timeout. Timeouts 1 to 5 retry initStream,
                    // and the 6th shows the offline view, so about 180 s pass before giving up.
                    hiseexPlayerVideoActivity.getVideoTime += 1;
                    if (hiseexPlayerVideoActivity.getVideoTime <= 5) {    //获取视频流失败 重连5次
                        hiseexPlayerVideoActivity.initStream();
                    } else {
                        hiseexPlayerVideoActivity.setOfflineView();
                    }
                    break;
                case 261:
                    hiseexPlayerVideoActivity.savePicAnimation();
                    break;
                case 310:
                    // 310 resumes auto-cruise once the 10-second wait after the last manual move
                    // ends.
                    hiseexPlayerVideoActivity.setAutoCruise(1);
                    break;
                case 295:
                    // 295 hides the controls of the current orientation.
                    if (hiseexPlayerVideoActivity.horizontal) {
                        hiseexPlayerVideoActivity.hiseexVideoContainer.hideLandCtrl(true);
                    } else {
                        hiseexPlayerVideoActivity.hiseexVideoContainer.hideCtrl(true);
                    }
                    break;
            }
        }
    }

    public class MyTouchListener implements View.OnTouchListener {
        /**
         * Zoom types 1 and 2 start a lens move on press (1, type, 1) and stop it on release or
         * cancel (0, type, -1). Focus types 3 and 4 send 21 or 22 on press and 23 on release.
         */
        private int type;

        public MyTouchListener(int type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    if (type == 3 || type == 4) {
                        setBigBallCustom(23);
                    } else {
                        isCruise();
                        DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, type, -1);
                        ctrlScreenClick();
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    if (type == 3) {
                        setBigBallCustom(21);
                    } else if (type == 4) {
                        setBigBallCustom(22);
                    } else {
                        setAutoCruise(0);
                        DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, type, 1);
                        handler.removeMessages(295);
                    }
                    break;
                }
            }
            // Returning false leaves the event to the view, so its normal press handling still
            // runs.
            return false;
        }
    }

    class MyTouchViewListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Masking with ACTION_MASK strips the pointer index, so second-finger down and up
            // events match the pointer cases.
            switch (Integer.valueOf(motionEvent.getAction() & MotionEvent.ACTION_MASK)) {
                case MotionEvent.ACTION_DOWN:
                    point_num = 1;
                    downX = motionEvent.getX();
                    downY = motionEvent.getY();
                    isCanMove = true;
                    break;
                case MotionEvent.ACTION_POINTER_UP:// 多点松开
                    point_num -= 1;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:// 多点触摸
                    oldDist = spacing(motionEvent);
                    point_num += 1;
                    break;

                case MotionEvent.ACTION_UP:

                    point_num = 0;
                    isMove = false;// 滑动松开
                    clickVideoView();

                    if (horizontal && !sbRocket.isSelected()) {
                        // A release within 5 px on both axes counts as a tap. It centres on the
                        // touch point in percent of the stored screen size, so rawX 1170 of width
                        // 2340 gives 50, unless the landscape controls are showing and the tap is
                        // in the bottom 45 dp.
                        if (Math.abs(motionEvent.getX() - downX) < 5.0 && Math.abs(motionEvent.getY() - downY) < 5.0) {//单点没有滑动和放大效果就当做点击处理
                            if (!hiseexVideoContainer.isLandCtrolShow() || !(motionEvent.getRawY() > height - ScreenUtils.dp2px(HiseexPlayerVideoActivity.this, 45))) {
                                DeviceInfoUtil.getInstance().center3DPosition(device.getDeviceId(),
                                        (int) (motionEvent.getRawX() / width * 100),
                                        (int) (motionEvent.getRawY() / height * 100));
                                onRockerEnd();
                            }
                        } else {
                            // After a drag or pinch, a running zoom is stopped and cruise is
                            // scheduled to resume.
                            if (zoomType != 0) {
                                setAutoCruise(0);
                                DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 0, zoomType, -1);
                                zoomType = 0;
                            }
                            onRockerEnd();
                        }
                    }

                    isCanMove = true;
                    downX = 0;
                    downY = 0;

                    break;

                case MotionEvent.ACTION_MOVE:

                    // Only the first drag past 5 px sends a direction. Horizontal movement wins
                    // ties, and a positive offset means the finger moved left or up, which maps to
                    // codes 7 or 1.
                    if (point_num == 1 && horizontal) {

                        if (sbRocket.isSelected()) {
                            return true;
                        }

                        float offX = (float) (downX - motionEvent.getX());
                        float offY = (float) (downY - motionEvent.getY());
                        if ((Math.abs(offX) > 5 || Math.abs(offY) > 5) && !isMove) {
                            isMove = true;//开始移动摄像机
                            if (Math.abs(offX) > Math.abs(offY)) {
                                if (offX > 0) {
                                    onRockerEdgeChanged(0, 7);
                                } else {
                                    onRockerEdgeChanged(0, 3);
                                }
                            } else {
                                if (offY > 0) {
                                    onRockerEdgeChanged(0, 1);
                                } else {
                                    onRockerEdgeChanged(0, 5);
                                }
                            }
                        }
                    } else if (point_num == 2) {//双指缩放
                        moveDist = spacing(motionEvent);// 直线距离
                        double x = moveDist - oldDist;// 手指移动距离
                        // Scale is the view's scaleX plus the change in finger distance over the
                        // view width: scaleX 1, width 2000 and a spread of 400 px give 1.2, which
                        // starts zoom-in once per gesture. A value below 1 starts zoom-out.
                        float scale = (float) (zjMediaRenderView.getScaleX() + x / zjMediaRenderView.getWidth());
                        if (scale > 1 && scale < 8 && horizontal
                                && !sbRocket.isSelected()
                                && zoomType == 0) {

                            setAutoCruise(0);
                            DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 1, 1);
                            zoomType = 1;
                        } else if (scale < 1 && horizontal && !sbRocket.isSelected()) {

                            setAutoCruise(0);
                            DeviceInfoUtil.getInstance().setLenFocalLenth(device.getDeviceId(), 1, 2, 1);
                            zoomType = 2;

                        }
                        isCanMove = false;
                    }
                    break;
            }
            // Returning true keeps receiving the rest of the gesture.
            return true;
        }
    }
}
