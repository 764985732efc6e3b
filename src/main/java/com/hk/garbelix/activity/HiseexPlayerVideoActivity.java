package com.hk.garbelix.activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.widget.dialog.BigPtzDialog;
import com.hk.garbelix.widget.dialog.NightLightDialog;
import com.hk.garbelix.widget.dialog.PresetBottomDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity for a single camera's live view. It implements OrientationListener and
 * RockerControllerView.OnEdgeChangeCallback so the activity itself receives those callbacks.
 */
public class HiseexPlayerVideoActivity extends BaseActivity implements
        OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    private final String TAG = "HiseexPlayerVideoActivity";

    /**
     * Lower end of the scale range. 1 means the picture is not enlarged, so a scale never drops
     * below its unscaled size.
     */
    private static final float SCALE_MIN = 1f;

    /**
     * Upper end of the scale range. The allowed range is SCALE_MIN to SCALE_MAX, so the picture
     * can be enlarged up to 8 times its unscaled size. This field is public so other classes can
     * read the same limit. Keep it at least SCALE_MIN.
     */
    public static final float SCALE_MAX = 8f;

    private WeakHandler handler;

    public IZJAPDirectActivator mIzjapDirectActivator;

    private APDirectActivatorBuilder mBuilder;

    private boolean isLocal;

    private boolean isPlaying;

    /**
     * 播放器容器
     */
    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;

    @BindView(R.id.fl_ico_land_remote_3d)
    View ll3DCtrl;

    @BindView(R.id.re_content_three)
    View noZoom;

    private ITask iTaskTypeNet;

    private boolean hasLink;

    private List<String> hdsdStr;

    int hdValue;

    private boolean isopenCruiseNew;

    private NightLightDialog nightLightDialog;

    private SettingBottomDialog settingBottomDialog;

    private BigPtzDialog bigPtzDialog;

    private PresetBottomDialog presetDialog;

    private ZoneBean zoneBean;

    private String ptzCtrlIndex;

    private int ptzIndex;

    private int ptzSpeed;

    private int ptzScanSpeed;

    private int ctrlPtzSpeed;

    private boolean horizontal;

    private AlarmPolicyBean alarmPolicyBean;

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

    private MotionProp motionProp;

    private boolean isMove;

    //计算两点的位置
    private int point_num;
    private double downX;
    private double downY;
    private double moveDist;
    private double oldDist;
    private boolean isCanMove;

    private int zoomType;

    private int mLastDriction;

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

    private String[] screenModel;

    private int screenModelPostion;

    private int cruiseDurationTime;

    private boolean isOpenCruise;

    private boolean isScanning;

    private ArrayList<BigBallPtzBean> bigBallPtzBeans;

    private String videoPath;

    private String screenShotPath;

    private String picturePath;

    private String tempName;

    /**
     * Each RxJava Disposable is held so its subscription can be cancelled later. Calling dispose()
     * stops further emissions for that subscription only. The other four handles are independent
     * of it.
     */
    private Disposable disposablePtz;

    private Disposable disposableTemplate;

    private Disposable disposable;

    private Disposable disposableCruise;

    private Disposable disposableBatter;

    private boolean isSelectVideo;

    private long CrrentTime;

    private int videCount;

    private int width;

    private int height;

    ArrayList<PresetBean> presetList;

    private int scrollDis;

    private int bottomViewDis;

    private boolean isShowVideo;

    private boolean isSelectScan;

    private boolean isSupportTemplate;

    private boolean isSupportHumidity;

    private boolean humanTraceFlag;

    private boolean isSupportHuman;

    private boolean hasShowLowBatter;

    private ZJMediaRenderView zjMediaRenderView;

    private boolean defalutVoice;

    private boolean isCheckedMotion;

    private String night_vision;

    private boolean isSpeakOpen;

    IRModeEnum irModeEnum;

    protected int count;

    private Runnable runnable;

    private Runnable runnableLand;

    IRecvCustomCmdListener iRecvCustomCmdListener;
}
