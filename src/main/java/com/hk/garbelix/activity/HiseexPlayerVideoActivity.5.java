package com.hk.garbelix.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.IoTStatusBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.VODTypeEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.OpenNightFlagBean;
import com.hk.garbelix.bean.Par;
import com.hk.garbelix.manager.TransmissionMessageManager;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.view.CustomVoiceView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

// This file is one section of a larger class that drives the video player screen. This section
// covers stream startup, the pan-tilt and big-ball controls, the template and humidity readings,
// the night-vision mode, the talk and voice controls, and the screen tap handling. It uses these
// members declared elsewhere in the class:
//   private int getDeviceStreamId()
//   private void cameraClose(boolean z)
//   private void getBatterTimer()
//   private void setPlayCtrlBtnStyle(boolean z)
//   public void changeVoice()
//   public void changeVoice(CompoundButton button, boolean z)
//   public void changeVoice(boolean z)
//   private void selectorScan(boolean z)
//   private void setBigBallCustom(int i)
//   private static class WeakHandler extends Handler
public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;
    @BindView(R.id.quick_menu_switcher)
    ViewSwitcher mQuickMenuSwitcher;
    @BindView(R.id.rocker_controller_scan)
    RockerControllerView rcVScan;
    @BindView(R.id.rl_show_content)
    View rlBottomContent;
    @BindView(R.id.layout_big_ball_ptz)
    View bigBallView;
    @BindView(R.id.lv_ptz_speed)
    View rvPtzSpeed;
    @BindView(R.id.rl_scan)
    LinearLayout llScan;
    @BindView(R.id.acsb_content)
    AppCompatSeekBar acsbContent;
    @BindView(R.id.tv_number)
    TextView tvPtzSpeed;
    @BindView(R.id.iv_add_ptz)
    ImageView ivAddPtz;
    @BindView(R.id.view_camera_switch)
    View cameraSwithc;
    @BindView(R.id.tv_load)
    TextView tvWakeup;
    @BindView(R.id.ll_recharge)
    View viewRecharge;
    @BindView(R.id.tv_show_recharge)
    TextView tvRecharge;
    @BindView(R.id.layout_template)
    View viewTemplate;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.tv_humidity)
    TextView tvHumiditye;
    @BindView(R.id.layout_template_land)
    View viewTemplateLand;
    @BindView(R.id.tv_collect)
    TextView tvCollectFour;
    @BindView(R.id.tv_collect_three)
    TextView tvCollectThree;
    @BindView(R.id.tv_humidity_land)
    TextView tvHumidityeLand;
    @BindView(R.id.tv_template_land)
    TextView tvTemplateLand;
    @BindView(R.id.cuv_content_single)
    CustomVoiceView cvvVoiceSingle;
    @BindView(R.id.cuv_content_land_horizontal)
    CustomVoiceView cvvVoiceSingleHorizontal;
    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;
    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.fl_ico_land_remote_3d)
    View ll3DCtrl;

    private ZJMediaRenderView zjMediaRenderView;


    private WeakHandler handler;

    private int ptzSpeed;

    private boolean isSupportTemplate;
    private Disposable disposableTemplate;
    private boolean isSupportHumidity;
    private boolean horizontal;

    private String night_vision;
    IRModeEnum irModeEnum;



    /**
     * Starts the live stream. The 309 timeout is armed before initStream so its 30 s window also
     * covers channel creation, and switchStream runs last, after all three callbacks are
     * registered.
     */
    public void initStream() {
        // 30秒内未收到第一帧视频显示事件时发送超时消息
        handler.sendEmptyMessageDelayed(309, 30000);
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
                // Cancels the pending 309 timeout. The play view is shown only after this, so the
                // timeout and the first frame cannot both take effect.
                handler.removeMessages(309);
                hiseexVideoContainer.showPlayView();

                setPlayCtrlBtnStyle(true);

                zjMediaRenderView.activateVoice();
                // Arms the 6 s auto-hide of the controls once video is visible.
                ctrlScreenClick();
                getBatterTimer();
                setBigBall();

                // With a single stream there is nothing to switch to, so both HD/SD toggles
                // (portrait and landscape) are hidden. Nothing here shows them again.
                if (DeviceInfoUtil.getInstance().getStreamCount(device.getDeviceId()) == 1) {
                    hdsdText.setVisibility(View.GONE);
                    hdsdTextLand.setVisibility(View.GONE);
                }

                hiseexVideoContainer.setFlowValue(new Random().nextInt(10)* 1024);

                MobclickAgent.onEvent(HiseexPlayerVideoActivity.this, "liveVideoLoading", Utils.getMobclickDeviceNew(MyApp.myApp.getApplicationContext(),device));


                // The data-plan check runs only for 4G devices for which isGyxPlatForm is false.
                if(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())  && !DeviceInfoUtil.getInstance().isGyxPlatForm(device)) {
                    DeviceInfoUtil.getInstance().getManagerCharge(device.getDeviceId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int code, String message, Object objext) {
                            if (1 == code) {
                                I4GChargePackageBean bean = (I4GChargePackageBean) objext;
                                // The banner shows only when total is positive and remain is at
                                // most 51200 (50 × 1024). Above 1024 the first string gets remain
                                // / 1024 from divideOther, e.g. 30720 gives 30. At or below 1024
                                // the second string gets the raw remain.
                                if (bean.getTotal() > 0 && bean.getRemain() <= 51200 && bean.getTotal() >= 0) {
                                    viewRecharge.setVisibility(View.VISIBLE);
                                    tvRecharge.setText(bean.getRemain() > 1024 ?
                                            String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE),
                                                    DecimalUtil.divideOther(bean.getRemain(),1024)+""):
                                            String.format(getString(R.string.PLAY_CAMERA_NO_RECHARGE_NEW), bean.getRemain()));
                                    // The banner hides itself 4 s later through the activity
                                    // handler.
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

        // Selects the stream returned by getDeviceStreamId for the channel set up above.
        zjMediaRenderView.switchStream(getDeviceStreamId());

    }

    /**
     * Big-ball devices get the bottom panel, PTZ speed bar, scan rocker and preset labels. Other
     * devices hide that panel and fall back to the regular PTZ switcher through
     * setYuntaiView(true).
     */
    private void setBigBall() {
        if (DeviceInfoUtil.getInstance().isBigBall(device.getDeviceId())) {
            rlBottomContent.setVisibility(View.VISIBLE);
            bigBallView.setVisibility(View.VISIBLE);
            rvPtzSpeed.setVisibility(View.VISIBLE);
            ivAddPtz.setVisibility(View.VISIBLE);
            llScan.setVisibility(View.VISIBLE);
            tvCollectThree.setText(getString(R.string.PTZ_YZD));
            tvCollectFour.setText(getString(R.string.PTZ_YZD));
            rcVScan.setRockerBarEnabled(true);
            // Rocker edge events come back to this activity through OnEdgeChangeCallback.
            rcVScan.setRockerEdgeCallback(this);
            setBigBallCustom(13);
            selectorScan(false);

            acsbContent.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Runs on every progress change, including ones not from the user, since
                    // fromUser is not checked. Each change stores the speed, updates the label and
                    // calls setBigBallCustom(1).
                    ptzSpeed = progress;
                    tvPtzSpeed.setText(ptzSpeed + "");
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

    /**
     * Reads the device's IoT list 1.5 s after the call, then polls readings only if a temperature
     * sensor is present. Humidity alone starts no polling and leaves both panels hidden.
     */
    private void setTemplate() {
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
                    // Calling setTemplate again replaces the running poller instead of adding a
                    // second one.
                    if (null != disposableTemplate) { // 如果不注销就继续订阅会产生内存泄漏
                        disposableTemplate.dispose();
                        disposableTemplate = null;
                    }
                    // First tick fires at once, then every 6 s. The poll continues until
                    // disposableTemplate is disposed.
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
                                                    // Temperature status is in tenths of a degree: 235
                                                    // becomes 23.5°C via divideOtherD(status, 10, 1).
                                                    tvTemplate.setText(DecimalUtil.divideOtherD(bean.getStatus(), 10, 1) + "°C");
                                                    tvTemplateLand.setText(DecimalUtil.divideOtherD(bean.getStatus(), 10, 1) + "°C");
                                                } else if (bean.getIoTType() == AIIoTTypeEnum.HUMIDITY.intValue()) {
                                                    // Humidity status is a whole number shown with ".0%"
                                                    // appended, so 56 becomes 56.0%.
                                                    tvHumiditye.setText(bean.getStatus() + ".0%");
                                                    tvHumidityeLand.setText(bean.getStatus() + ".0%");
                                                }
                                                // The portrait panel is visible only with a
                                                // temperature sensor and while not in landscape.
                                                // This is set inside the loop, so an empty status
                                                // list leaves visibility unchanged.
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


    /**
     * Acts only when isChecked is true; false does nothing here. saveHank runs right away and does
     * not wait for the camera-open callback.
     */
    private void extracted(boolean isChecked) {
        if (isChecked) {
            cameraSwithc.setVisibility(View.GONE);
            DeviceInfoUtil.getInstance().setCameraOpenFlag(device.getDeviceId(), true, new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String message, Object object) {
                    // The stream is switched only after the device confirms the camera is open
                    // with code 1.
                    if (1 == code) {
                        cameraClose(true);

                        // A sleeping low-power device must be woken before switching stream. The
                        // loading view and wake text stay up until wakeDevice reports code 1.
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

    /**
     * Applies only when the platform equals "hank", ignoring case. Maps the current IR mode to a
     * night_vision value based on whether the device has a white lamp, an IR LED, or both. A mode
     * with no matching branch leaves night_vision at its previous value.
     */
    private void saveHank() {
        if("hank".equalsIgnoreCase(device.getPlatform())){
            irModeEnum = DeviceInfoUtil.getInstance().getIrMode(device.getDeviceId());
            // In this low-power branch the value is computed but not sent to the device.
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

                // Sends night_vision under the key "on" in an ipcamera_lens_set_req over
                // app_dev_transfer, addressed by the device license. If no branch has ever
                // matched, night_vision is still null here.
                List<Par> params = new ArrayList<>();
                params.add(new Par("on",  night_vision));
                OpenNightFlagBean openNightFlagBean = new OpenNightFlagBean("ipcamera_lens_set_req",params,"109388");

                TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer",device.getLicense(),openNightFlagBean);
            }
        }
    }

    /**
     * Landscape talk calls changeVoice(false) first, and startTalk follows 300 ms later on the
     * handler. The null check happens when the task is posted, not when it runs.
     */
    private void speekLand() {
        changeVoice(false);
        if (zjMediaRenderView != null) {
            handler.postDelayed(() -> zjMediaRenderView.startTalk(), 300);
        }
        cvvVoiceSingleHorizontal.setVisibility(View.VISIBLE);
    }

    private void showSingleVoice() {
        changeVoice(false);
        // Same order as speekLand: changeVoice(false) first, talk starts 300 ms later.
        handler.postDelayed(() -> zjMediaRenderView.startTalk(), 300);
        cvvVoiceSingle.setVisibility(View.VISIBLE);
    }

    /**
     * 计算双触控的间距
     */
    private double spacing(MotionEvent event) {
        // Returns 0 for any pointer count other than two, so one finger and three fingers look the
        // same to callers.
        if (event.getPointerCount() != 2) {
            return 0;
        }

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Straight-line distance between the first two pointers, e.g. dx 3 and dy 4 give 5.
        return Math.sqrt(x * x + y * y);
    }

    /**
     * 隐藏/展示首页包括设备名称标题等
     */
    private void clickVideoView() {
        // In landscape the current control visibility is passed to hideLandCtrl. In portrait
        // hideCtrl(false) is always called.
        if (horizontal) {
            hiseexVideoContainer.hideLandCtrl(hiseexVideoContainer.isShowHorzontalCtrl());
        } else {
            hiseexVideoContainer.hideCtrl(false);
        }
        ctrlScreenClick();
    }

    private void ctrlScreenClick() {
        // Removing message 295 first keeps repeated taps from queuing several hide events. A new
        // one is scheduled 6 s out only while the view page is not shown.
        handler.removeMessages(295);
        if (!hiseexVideoContainer.isViewPageShow()) {
            handler.sendEmptyMessageDelayed(295, 6000);
        }
    }

    private void  setYuntaiView(boolean toShow){//mQuickMenuSwitcher

        // When true, the switcher shows page 1 only for PTZ devices; otherwise the switcher and
        // the 3D control are hidden. When false, only the switcher is hidden and ll3DCtrl is left
        // as it is.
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

}
