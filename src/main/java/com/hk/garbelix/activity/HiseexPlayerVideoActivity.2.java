package com.hk.garbelix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PresetBean;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.BigBallPtzBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.OrientationUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.dialog.BigPtzDialog;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback{

    private final String TAG = "HiseexPlayerVideoActivity";

    private boolean isSelectScan;
    private boolean isScanning;
    private boolean isopenCruiseNew;
    private BigPtzDialog bigPtzDialog;
    private ArrayList<BigBallPtzBean> bigBallPtzBeans;
    private boolean horizontal = false;
    private ITask iTaskTypeNet;
    public int getVideoTime;

    private ZJMediaRenderView zjMediaRenderView;

    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    int hdValue = 1;
    private WeakHandler handler;

    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;

    @BindView(R.id.view_camera_switch)
    View cameraSwithc;

    @BindView(R.id.view_tip)
    LinearLayout llTip;
    @BindView(R.id.view_tip_land)
    LinearLayout llLandTip;
    @BindView(R.id.tv_title_video)
    public TextView tvTitle;

    @BindView(R.id.ico_land_title)
    public TextView tvLandTitle;

    @BindView(R.id.iv_white_light)
    ImageView viewWhite;

    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;

    @BindView(R.id.sb_content_gun)
    SwitchButton sbCamraFlagGun;

    private boolean isPlaying = false;

    @BindView(R.id.re_content_three)
    View noZoom;

    @BindView(R.id.re_content_four)
    View zoomView;

    @BindView(R.id.acsb_content)
    AppCompatSeekBar acsbContent;

    @BindView(R.id.tv_number)
    TextView tvPtzSpeed;

    @BindView(R.id.tv_load)
    TextView tvWakeup;

    @BindView(R.id.tv_scan_speed)
    TextView tvScanSpeed;

    @BindView(R.id.tv_scan_title)
    TextView tvScanTitle;

    @BindView(R.id.tv_end_scan)
    TextView tvScanRight;

    private int ptzSpeed = 1;
    private int ptzScanSpeed = 1;

    private int ctrlPtzSpeed = 10;
    protected int count = 0;

    /***
     * 记录手机视频通话音频状态
     */
    private boolean isSpeakOpen = false;


    private int videCount = 0;

    ArrayList<PresetBean> presetList = new ArrayList<>();

    private boolean isShowVideo = true;

    private int point_num = 0;
    private double downX = 0;
    private double downY = 0;

    private boolean isCanMove = false;

    private double oldDist = 0;

    private double moveDist = 0;

    private int zoomType = 0;

    private int mLastDriction = 0; //0代表水平方向；1代表垂直方向


    private boolean isOpenCruise = false;
    private int cruiseDurationTime = 10;
    private boolean humanTraceFlag = false; //默认关闭跟踪

    private boolean isSupportHuman = false; //是否支持人体感应

    private boolean hasShowLowBatter = false; //当前界面是否提示过低电

    private String night_vision = "atuo";//自动：atuo;彩色：color;黑白：no_color

    IRModeEnum irModeEnum = IRModeEnum.AUTO;

    private boolean isLocal;
    private boolean hasLink;



    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            llTip.setVisibility(View.GONE);
        }
    };

    private Runnable runnableLand=new Runnable() {
        @Override
        public void run() {
            llLandTip.setVisibility(View.GONE);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the device check, so they are set even when the activity
        // finishes at once.
        isLocal = getIntent().getBooleanExtra("IS_LOCAL",false);
        hasLink = getIntent().getBooleanExtra("LINK_SUC",false);
        setContentView(R.layout.activity_hiseex_player);
        // Finishing before ButterKnife.bind leaves the views unbound and skips the EventBus
        // registration.
        if (device == null) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
        // With the camera switched off, the method returns early. No stream starts, no wake
        // request is sent, and the orientation callback is not registered.
        if (!DeviceInfoUtil.getInstance().getCameraOpenFlag(device.getDeviceId())) {
            cameraClose(false);
            cameraSwithc.setVisibility(View.VISIBLE);
            sbCamraFlagGun.setVisibility(device.isOwner() ? View.VISIBLE : View.GONE);
            sbCamraFlagGun.setChecked(false, false);
            return;
        }
        cameraSwithc.setVisibility(View.GONE);
        ZJLog.writeLogToFile("info","====================================isLowBatterSleep "+DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(),device.getDeviceId()));
        // A sleeping low-battery device is only woken here and gets no stream start. The wake
        // result is ignored.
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

        if (device.isOwner()) {
            showYdzz();
        }
        // The orientation callback is registered only on the camera-open path.
        OrientationUtil.getInstance(this).addCallback(this);
        OrientationUtil.getInstance(this).enable();
    }

    /**
     * A device with a single stream always uses its own stream id. Otherwise the resolution the
     * user saved for this device is used.
     */
    private int getDeviceStreamId() {
        if (DeviceInfoUtil.getInstance().getStreamCount(device.getDeviceId()) == 1) {
            return DeviceInfoUtil.getInstance().getStreamId(device.getDeviceId());
        }
        return PreferenceUtil.getResolutionMode(this, device.getDeviceId());
    }



    // 根据状态，设置是否可用
    private void cameraClose(boolean flag) {
        setBtnClick(flag);
        hdsdText.setEnabled(flag);
        hdsdTextLand.setEnabled(flag);
        setYuntaiView(flag);
    }


    public void setDeviceId(Device device) {
        // The video time is reset for each newly set device.
        this.getVideoTime = 0;
        this.device = device;
        // The zoom and no-zoom views are shown mutually exclusively, based on the same support
        // check.
        zoomView.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(this.device.getDeviceId()) ? View.VISIBLE : View.GONE);
        noZoom.setVisibility(DeviceInfoUtil.getInstance().isSupportZoom(this.device.getDeviceId()) ? View.GONE : View.VISIBLE);
        // The title and stream are initialised only once the render view exists.
        if (null != zjMediaRenderView) {
            tvTitle.setText(this.device.getDeviceName());
            tvLandTitle.setText(this.device.getDeviceName());
            initStream();
        }
        setTemplate();
    }


    //我的设备获取是否有更新固件
    private void getSignLevel() {
        // Any pending network info request is cancelled, so a late reply for an earlier call does
        // not update the views.
        if(iTaskTypeNet!=null){
            iTaskTypeNet.cancelRequest();
            iTaskTypeNet =null;
        }
        // A sleeping low-battery device shows the wake message and skips the version check, the
        // network info request and loadPlayerData.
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
        DeviceInfoUtil.getInstance().checkVersion(device.getDeviceId(), (result, errMsg, data) -> {
            if (device.isOwner()) {//分享设备不提示更新
                if (result == 1) {
                    // On success, errMsg carries the latest version. A prompt appears only when it
                    // differs from the installed firmware.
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
                        // A signal strength below 25 triggers the low network warning, for example
                        // 20.
                        if (networkBean.getSignalStrength() < 25) {
                            showLowLevel(getString(R.string.LOW_NET_LEVEL));
                        }
                    }
                }else if (result == 2){//失败
                    int errorCode = (Integer)data;
                }
            }
        });


        // The player data loads straight away, without waiting for either callback above.
        loadPlayerData();
    }


    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String devId, byte[] base64Urldata) {
            // The payload is Base64 text decoded with default flags, and the bytes are turned into
            // a String with the platform default charset. Each branch below matches on the leading
            // command text, so the order of startsWith checks matters wherever one prefix could
            // begin another.
            String result = new String((Base64.decode(base64Urldata, Base64.DEFAULT)));
            if (!TextUtils.isEmpty(result)) {
                if (result.startsWith("DQ_PTZSD_GET")) { // 获取云台速度值
                    // Splitting on "_" gives 3 parts for a bare "DQ_PTZSD_GET", which means the
                    // speed falls back to 1. "DQ_PTZSD_GET_5" gives 4 parts, so the speed is 5.
                    // Any other part count keeps the previous speed, and a non-numeric fourth part
                    // makes parseInt throw.
                    String values[] = result.split("_");
                    if (values != null) {
                        if (values.length == 3) {
                            ptzSpeed = 1;
                        } else if (values.length == 4) {
                            ptzSpeed = Integer.parseInt(values[3]);
                        }
                    }
                    tvPtzSpeed.setText(ptzSpeed+"");
                    acsbContent.setProgress(ptzSpeed);
                    // Custom command 14 is sent 200 ms after the speed is shown, rather than at
                    // once like the other replies below.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setBigBallCustom(14);
                        }
                    }, 200);
                } else if (result.startsWith("DQ_QYSM_GET")) { // 获取云台扫描速度值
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
                    // The list is cleared on every reply, so it holds only the presets from the
                    // latest reply.
                    bigBallPtzBeans.clear();
                    // This keeps the text after the first "(" and drops the final character, so
                    // the reply must end with ")". For "DQ_YZ_GET(1_a,2_b)" the result is
                    // "1_a,2_b". With no "(", indexOf gives -1 and the text starts at index 0.
                    String dataMsg = result.substring(result.indexOf("(") + 1, result.length() - 1);
                    if (!TextUtils.isEmpty(dataMsg)) {
                        String[] str = dataMsg.split(",");
                        if (str != null) {
                            for (String presetBean : str) {
                                BigBallPtzBean bean = new BigBallPtzBean();
                                // Each entry is split at its first "_": "1_a" gives index "1" and
                                // name "a". An entry without "_" makes substring(0, -1) throw.
                                bean.setIndex(presetBean.substring(0, presetBean.indexOf("_")));
                                bean.setName(presetBean.substring(presetBean.indexOf("_") + 1));
                                bean.setImg(PathGetter.savePtzPic(HiseexPlayerVideoActivity.this,device.getDeviceId(),presetBean.substring(0, presetBean.indexOf("_")), PreferenceUtil.getLoginAccount(HiseexPlayerVideoActivity.this)));
                                bigBallPtzBeans.add(bean);
                            }
                        }
                    }
                    // The dialog only receives the list while it is showing. The list is kept
                    // either way for later use.
                    if (bigPtzDialog != null  && bigPtzDialog.isShowing()){
                        bigPtzDialog.setDatas(bigBallPtzBeans);
                    }
                } else if (result.startsWith("DQ_YZ_ADD")) { //添加预置位
                    setBigBallCustom(14);
                } else if (result.equals("DQ_ZDXH_RUN") || result.equals("DQ_ZDXH_STOP")) { //自动巡航
                    isopenCruiseNew =  result.equals("DQ_ZDXH_RUN") ? true : false;
                    if (bigPtzDialog != null  && bigPtzDialog.isShowing()){
                        bigPtzDialog.setIsOpenCrusie(isopenCruiseNew);
                        // Command 18 is sent only while the dialog is showing.
                        setBigBallCustom(18);
                    }
                }else if (result.startsWith("DQ_XHSTAY_GET")) { // 获取巡航默认停留时间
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
                    // The reply is acted on only when isSelectScan is set. Otherwise command 17 is
                    // sent, the same as after a scan speed reply.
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
                    // A full reply has 5 parts: "DV_POWER_GET_80_1" gives power level 80 and
                    // powered supply true, because the last part equals 1.
                    String values[] = result.split("_");
                    List<Device> deviceList = CacheUtil.getDirecetDeviceList(HiseexPlayerVideoActivity.this);
                    if (deviceList != null && deviceList.size() != 0) {
                        // The loop variable hides the activity's own device field, which is why
                        // the comparison uses HiseexPlayerVideoActivity.this.device.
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
                        // The list is saved and event 4 is posted even when no device matched or
                        // the reply had the wrong part count.
                        CacheUtil.saveDirectDeviceList(HiseexPlayerVideoActivity.this, deviceList);
                        EventBus.getDefault().post(new ObjectEvent<>(4, ""));
                    }
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_QUERY_ON")) { // 白光灯
                    viewWhite.setSelected(true);
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_QUERY_OFF")) { // 白光灯
                    viewWhite.setSelected(false);
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_OFF_OK")) { // 白光灯
                    viewWhite.setSelected(false);
                }else if (result.startsWith("DEVICE_WHITE_LIGHT_AUTO_OK")) { // 白光灯
                    viewWhite.setSelected(true);
                }
            }
            // This logs every payload, including ones that decode to an empty string or match no
            // branch.
            ZJLog.writeLogToFile("info", "============iRecvCustomCmdListener "+devId+ " bytes "+new String(base64Urldata)+" " + result);
        }
    };

    private int ptzIndex = 1;

}
