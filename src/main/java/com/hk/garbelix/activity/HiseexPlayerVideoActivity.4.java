package com.hk.garbelix.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.callback.VideoRateLisener;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.WhiteLightBean;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.CustomClickImageView;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.CustomLinearView;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    /**
     * Time in milliseconds of the last flow update shown. It starts at 0, so the first rate
     * callback always gets through.
     */
    private long CrrentTime;
    @BindView(R.id.iv_speak_single_horizontal)
    CustomClickImageView civSpeekHorizontal;
    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;
    @BindView(R.id.iv_speak_single)
    CustomClickImageView customImageView;
    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;
    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;
    private WeakHandler handler;
    private boolean hasLink;
    private List<String> hdsdStr;
    private int height;
    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;
    private boolean isCheckedMotion;
    private boolean isLocal;
    @BindView(R.id.iv_4g_status_land)
    ImageView iv4GstatusLand;
    @BindView(R.id.tv_focus_in)
    ImageView ivBigFocusIn;
    @BindView(R.id.tv_focus_out)
    ImageView ivBigFocusOut;
    @BindView(R.id.tv_zoom_in_big_ball)
    ImageView ivBigZoomIn;
    @BindView(R.id.tv_zoom_out_big_ball)
    ImageView ivBigZoomOut;
    @BindView(R.id.ico_land_set)
    ImageView ivLandSetting;
    @BindView(R.id.iv_light)
    ImageView ivNightLight;
    @BindView(R.id.ll_alarm_video)
    LinearLayout llAlarmVideo;
    @BindView(R.id.re_content_three)
    View noZoom;
    @BindView(R.id.rocker_controller)
    RockerControllerView rockerControllerView;
    @BindView(R.id.rocker_controller_big_ball)
    RockerControllerView rockerControllerViewBigBall;
    @BindView(R.id.rocker_controller_land)
    RockerControllerView rockerControllerViewLand;
    @BindView(R.id.sb_content_gun)
    SwitchButton sbCamraFlagGun;
    @BindView(R.id.ico_land_remote_3d)
    SwitchButton sbRocket;
    @BindView(R.id.tv_big_ball_track_move)
    TextView tvBigBallYdzz;
    @BindView(R.id.tv_camera_title_gun)
    View tvCameraTitleGun;
    @BindView(R.id.tv_collect)
    TextView tvCollectFour;
    @BindView(R.id.tv_collect_three)
    TextView tvCollectThree;
    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;
    @BindView(R.id.tv_track_move)
    TextView tvReset;
    @BindView(R.id.tv_track_move_three)
    TextView tvRestFour;
    @BindView(R.id.tv_title_video)
    public TextView tvTitle;
    @BindView(R.id.tv_load)
    TextView tvWakeup;
    @BindView(R.id.iv_scale_big)
    TextView tvZoomBig;
    @BindView(R.id.tv_zoom_in)
    TextView tvZoomIn;
    @BindView(R.id.tv_zoom_in_n)
    TextView tvZoomInN;
    @BindView(R.id.tv_zoom_out)
    TextView tvZoomOut;
    @BindView(R.id.tv_zoom_out_n)
    TextView tvZoomOutN;
    @BindView(R.id.iv_scale_small)
    TextView tvZoomSmall;
    @BindView(R.id.horizontal_rocker_panel)
    View viewLandRocket;
    @BindView(R.id.iv_white_light)
    ImageView viewWhite;
    private int width;
    private ZJMediaRenderView zjMediaRenderView;
    @BindView(R.id.re_content_four)
    View zoomView;


    private void initData() {
        // Care mode enlarges the wake-up text from 14 to 22.
        tvWakeup.setTextSize(PreferenceUtil.isCareMode() ? 22 : 14);
        llAlarmVideo.setVisibility(DeviceInfoUtil.getInstance().isSupportOneKey(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        hiseexVideoContainer.setCoverImg(device.getBitmap());
        // Gesture scaling on the container needs both zoom support and the sbRocket button being
        // selected at this moment. It is not re-evaluated here when the button changes.
        hiseexVideoContainer.setCanScale(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) && sbRocket.isSelected());
        width = ScreenUtils.getScreenWidthN(this);
        height = ScreenUtils.getScreenHeightN(this);
        // The handler is created before the resolution and connection steps that follow.
        handler = new WeakHandler(this);
        setReslution();

        // A local device that is not yet linked connects over AP first. Otherwise the signal level
        // is queried.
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
        // The order matters: index 0 is the HD label and index 1 the SD label.
        hdsdStr = new ArrayList<String>(Arrays.asList(
                getResources().getString(R.string.Tap1_Camera_Video_HD),
                getResources().getString(R.string.Tap1_Camera_Video_SD)
        ));
        setPlayCtrlBtnStyle(false);
        setResolution();
        iv4GstatusLand.setVisibility(View.GONE);
        customControllerViewLand.changeRes(getResources().getDrawable(R.drawable.select_left_land),
                getResources().getDrawable(R.drawable.select_top_land),
                getResources().getDrawable(R.drawable.select_right_land),
                getResources().getDrawable(R.drawable.select_bottom_land));
        customControllerViewLand.setBackImg(R.drawable.previewpage_icon_yuntabighorizontalscreen_n);
        // Code 1 goes to every zoom-in and scale-big control and code 2 to every zoom-out and
        // scale-small control. Codes 3 and 4 are used only by the big-ball focus buttons.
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
        // Non-owners lose the camera-flag switch, the tracking toggles and both light controls.
        // The white light request below is sent only for owners.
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
            // Collect entries are hidden for local devices.
            tvCollectThree.setVisibility(isLocal ? View.GONE : View.VISIBLE);
            tvCollectFour.setVisibility(isLocal ? View.GONE : View.VISIBLE);
            showYdzz();
            // The white light view is shown only for a 200 response whose first data entry has
            // status true. Any other reply hides it. onError is empty, so on failure the view
            // keeps whatever visibility it had.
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
            // The request carries a one-element list holding this device's license.
            httpManger.getXSWhiteLight(new ArrayList<String>() {
                {
                    add(DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()));
                }
            });
        }
        if (DeviceInfoUtil.getInstance().isSuport3dNew(device.getDeviceId())) {
            // The share setup runs only for devices with the new 3D support. Its click callback
            // goes to ctrlScreenClick.
            hiseexVideoContainer.setIsShare(this, device.isOwner(), DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()), () -> ctrlScreenClick());
        }
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        noZoom.setVisibility(!DeviceInfoUtil.getInstance().isSupportZoom(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        customImageView.setCallBack(new CustomLinearView.CallBack() {
            @Override
            public void clickUp() {
                // The render view exists only once initZjMediRenderView has run, which may still
                // be waiting on a device wake-up. That is why it is null-checked before stopping
                // talk.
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
                // Talking needs RECORD_AUDIO. Without it the long press only asks for the
                // permission and the button stays unselected.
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
        sbCamraFlagGun.setOnCheckedChangeListener((compoundButton, b) -> extracted(b));
        // All-screen devices get 60 dp of right padding on the landscape settings icon and rocker
        // panel, others 40 dp.
        if (ScreenUtils.isAllScreenDevice(this)) {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(60), 0);
        } else {
            ivLandSetting.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
            viewLandRocket.setPadding(0, 0, (int) ScreenUtils.dp2xp(40), 0);
        }
        setTemplate();
        // The cruise state is read once at setup and cached in isOpenCruise.
        isOpenCruise = DeviceInfoUtil.getInstance().isOPenCruise(device.getDeviceId());
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
        setDeviceStatu(true);
    }


    private void loadPlayerData() {
        ZJLog.e("info", "==========statu" + DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId()));
        // A sleeping low-battery device is woken first, and the render view is built only when the
        // wake callback reports code 1. Any other code leaves the loading view and the wake-up
        // text on screen with no video view added.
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

    private boolean isOpenCruise;

    private void showYdzz() {
        // Low-battery devices never show the tracking toggles, and their alarm policy is not read
        // here.
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            tvRestFour.setVisibility(View.GONE);
            tvReset.setVisibility(View.GONE);
            tvBigBallYdzz.setVisibility(View.GONE);
        } else {
            // This must run before the flags are read below, because it loads the policy and fills
            // humanTraceFlag and isSupportHuman.
            detectionAlarmConfig();
            isCheckedMotion = humanTraceFlag;
            // The tracking toggles appear only when the alarm policy is switched on and the device
            // reports human trace. Their selected state mirrors the stored trace flag.
            tvRestFour.setVisibility(alarmPolicyBean.isOpenFlag() && isSupportHuman ? View.VISIBLE : View.GONE);
            tvReset.setVisibility(alarmPolicyBean.isOpenFlag() && isSupportHuman ? View.VISIBLE : View.GONE);
            tvBigBallYdzz.setVisibility(alarmPolicyBean.isOpenFlag() && isSupportHuman ? View.VISIBLE : View.GONE);
            tvRestFour.setSelected(humanTraceFlag);
            tvReset.setSelected(humanTraceFlag);
            tvBigBallYdzz.setSelected(humanTraceFlag);
        }
    }

    private AlarmPolicyBean alarmPolicyBean;

    public void detectionAlarmConfig() {
        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        initDetectionAlarm();
    }

    private MotionProp motionProp;

    private boolean humanTraceFlag;
    private boolean isSupportHuman;

    /**
     * The two flags are only ever set here, never cleared. If the prop fails to parse or has no
     * human entry, the values from an earlier call stay in place.
     */
    private void initDetectionAlarm() {
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
        if (motionProp != null) {
            if (motionProp.getHuman() != null) {
                humanTraceFlag = motionProp.getHuman().getTrace();
            }
            // Human tracking counts as supported only when the human trace string is non-empty.
            // The trace flag alone does not enable it.
            if (motionProp != null && motionProp.getHuman() != null && !TextUtils.isEmpty(motionProp.getHuman().getHumanTrace())) {
                isSupportHuman = true;
            }
        }
    }

    IRecvCustomCmdListener iRecvCustomCmdListener;

    public void initZjMediRenderView() {
        // The render view is created once and reused on later calls. Its rate listener is replaced
        // on every call.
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
                // The timestamp is taken after the update, so the one-second window starts from
                // the last value shown.
                CrrentTime = System.currentTimeMillis();
            }
        });
        initStream();
        zjMediaRenderView.setVideoRenderType(ZJMediaRenderView.VideoRenderType.FIT_XY);
        hiseexVideoContainer.addVideoView(zjMediaRenderView);
        zjMediaRenderView.userHardDecoder(true);
        zjMediaRenderView.setOnVideoClickListener(() -> {
            clickVideoView();
        });
        // The render view's own gesture zoom, gesture PTZ and 3D positioning are all turned off
        // here.
        zjMediaRenderView.enableGestureZoom(false);
        zjMediaRenderView.setSupportGestureDetector(false);
        zjMediaRenderView.enableGesturePtz(false);
        zjMediaRenderView.set3DPositionSwitch(false);
    }

}
