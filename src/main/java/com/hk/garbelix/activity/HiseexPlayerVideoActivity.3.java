package com.hk.garbelix.activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.ZoneBean;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.OrientationListener;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.view.CustomControllerView;
import com.hk.garbelix.widget.view.HiseexVideoContainer;
import com.hk.garbelix.widget.view.ProgressImageView;
import com.hk.garbelix.widget.view.RockerControllerView;
import com.hk.garbelix.widget.view.SwitchButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class HiseexPlayerVideoActivity extends BaseActivity implements OrientationListener, RockerControllerView.OnEdgeChangeCallback {

    private final String TAG;

    public IZJAPDirectActivator mIzjapDirectActivator;

    private APDirectActivatorBuilder mBuilder;

    private ZoneBean zoneBean;

    private Disposable disposableBatter;

    private boolean isPlaying;

    private boolean hasShowLowBatter;

    @BindView(R.id.fullscreen)
    ImageView fullscreen;

    @BindView(R.id.container)
    public HiseexVideoContainer hiseexVideoContainer;

    @BindView(R.id.rocker_controller)
    RockerControllerView rockerControllerView;
    @BindView(R.id.rocker_controller_big_ball)
    RockerControllerView rockerControllerViewBigBall;
    @BindView(R.id.rocker_controller_land)
    RockerControllerView rockerControllerViewLand;

    private void setLowerBatter() {
        // The device's power fields are reloaded from DeviceInfoUtil before anything is drawn, so
        // both orientations show the same latest reading.
        device.setPowerSupply(DeviceInfoUtil.getInstance().isPowerSupply(device.getDeviceId()));
        device.setPowerLevel(DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()));
        // The battery indicator appears only for SOLAR_PANEL devices. The portrait and landscape
        // views are always updated in pairs.
        if (device.getDeviceType() == DeviceTypeEnum.SOLAR_PANEL.intValue()) {
            rePowerContent.setVisibility(View.VISIBLE);
            rePowerContentLand.setVisibility(View.VISIBLE);
            ivBatter.setHeight(12);
            ivBatterLand.setHeight(12);
            ivPowerOn.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
            ivPowerOnLand.setVisibility(device.isPowerSupply() ? View.VISIBLE : View.GONE);
            // The threshold is inclusive: a level of 20 already takes the low colour, and 21 takes
            // the normal one.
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

        // The level is read from DeviceInfoUtil here, not from device. Because of the reload
        // above, both give the same value.
        if (DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            // The tip and the low-power rocker styling are applied only on the first low reading
            // per activity instance. Later low readings leave the rockers as they are, while any
            // reading above 20 restores the normal styling.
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
        // First tick fires at once, then every 6000 ms (6 s). Work is subscribed on io and
        // observed on the main thread, so setLowerBatter touches views on the UI thread. The
        // Disposable is kept in disposableBatter so the polling can be stopped.
        runOnUiThread(() -> disposableBatter = Observable.interval(0, 6000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   // Only devices that DeviceInfoUtil reports as low-battery
                                   // devices get refreshed. An error goes to the second consumer
                                   // and ends the interval, so polling does not resume by itself.
                                   if (DeviceInfoUtil.getInstance().isLowBatterDevice(HiseexPlayerVideoActivity.this, device.getDeviceId())) {
                                       setLowerBatter();
                                   }
                               }
                           },
                        throwable -> throwable.printStackTrace()));
    }

    @BindView(R.id.iv_batter_new)
    ProgressImageView ivBatter;

    @BindView(R.id.iv_batter_new_land)
    ProgressImageView ivBatterLand;

    protected void initView() {
        if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) {
            setOfflineView();
        }
    }

    private void setOfflineView() {
        setExceptionStyle(R.string.OFFLINE_ERR);
    }

    /**
     * isPlaying is cleared before the container shows the error and the controls are disabled.
     */
    private void setExceptionStyle(int errorId) {
        isPlaying = false;
        hiseexVideoContainer.setExceptionStyle(errorId);
        setPlayCtrlBtnStyle(false);
    }

    @BindView(R.id.ico_history)
    ImageView tvHistory;
    @BindView(R.id.ll_ico_history)
    View historyView;
    @BindView(R.id.tv_history)
    View tvhistoryView;
    @BindView(R.id.rl_snapshot)
    View snapShotkView;
    @BindView(R.id.ico_land_shot)
    ImageView hsaveSnapShot;
    @BindView(R.id.screenshot)
    ImageView saveSnapShot;
    @BindView(R.id.tv_screenshot)
    View tvScreenShot;

    @BindView(R.id.ico_speek)
    ImageView ivSpeek;

    @BindView(R.id.ll_ico_speek)
    View speekView;
    @BindView(R.id.tv_speek)
    TextView tvSpeek;

    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @BindView(R.id.rl_vedio)
    View videoView;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.tb_horizontal_mic)
    ImageView htbMic;
    @BindView(R.id.ico_voice)
    ImageView ivVoice;
    @BindView(R.id.tb_horizontal_voice)
    SwitchButton htbVoice;

    @BindView(R.id.iv_light)
    ImageView ivNightLight;
    @BindView(R.id.hd_sd_tv)
    TextView hdsdText;
    @BindView(R.id.hd_sd_tv_land)
    TextView hdsdTextLand;

    @BindView(R.id.re_power_content_land)
    RelativeLayout rePowerContentLand;
    @BindView(R.id.re_power_content)
    RelativeLayout rePowerContent;
    @BindView(R.id.ico_land_video)
    ImageView ivLandVideo;

    @BindView(R.id.iv_power_on_land)
    ImageView ivPowerOnLand;
    @BindView(R.id.iv_power_on)
    ImageView ivPowerOn;

    @BindView(R.id.ccv_content)
    public CustomControllerView customControllerView;

    @BindView(R.id.ccv_content_land)
    CustomControllerView customControllerViewLand;

    private void setBtnClick(boolean enable) {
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
        hsaveSnapShot.setEnabled(isEnable);
        fullscreen.setEnabled(isEnable);
        zoomScreen.setEnabled(isEnable);
        htbMic.setEnabled(isEnable);
        htbVoice.setEnabled(isEnable);
        ivLandVideo.setEnabled(isEnable);
        setBtnClick(isEnable);
        if (!isEnable) {
            // Disabling also unchecks the landscape voice switch. Enabling leaves its state
            // unchanged.
            htbVoice.setChecked(false, false);
        }
        customControllerView.setClick(isEnable);
        customControllerViewLand.setClick(isEnable);
    }

    /**
     * If group creation fails, onError does nothing, so no AP link is started.
     */
    private void apConnect() {
        DeviceInfoUtil.getInstance().createGroupNew(new ICreateGroupCallback() {
            @Override
            public void onSuccess(String deviceId, String groupId) {
                // The id from the create-group callback is used as the builder's group id.
                // setApLink depends on mBuilder, so it must run after initApBuilder.
                initApBuilder(deviceId);
                setApLink();
            }

            @Override
            public void onError(int errno) {

            }
        });
    }

    private void setApLink() {
        // Each call creates a new activator and replaces the previous reference before starting.
        mIzjapDirectActivator = ZJViewerSdk.getInstance().getActivatorFactory().newAPDirectActivator(mBuilder);
        mIzjapDirectActivator.startDirect();
    }

    private void initApBuilder(String deviceId) {
        mBuilder = new APDirectActivatorBuilder();
        mBuilder.setContext(this);
        mBuilder.setGroupId(deviceId);
        // 120 * 1000 = 120000 ms, a two-minute timeout.
        mBuilder.setTimeOut(120 * 1000);
        // This is set on the shared SDK instance, not on the builder, and it is set before the
        // activator is created from mBuilder.
        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.WIRED.intValue());
        mBuilder.setListener(new IAPDirectActivatorListener() {
            @Override
            public void onConnectWiFi(String wifi_ssid, String wifi_pwd) {
                ZJLog.e(TAG, "==========onConnectWiFi" + wifi_ssid + " " + wifi_pwd);
            }

            @Override
            public void onDirectSuccess(String deviceId) {
                ZJLog.e(TAG, "==========onDirectSuccess" + deviceId);
                // Order on success: request power, check the zone, move the device to the front of
                // the cached list, save the list, post event 4, then set up the render view.
                DeviceInfoUtil.getInstance().setCustomCommond(deviceId, "DV_POWER_GET");
                getZoneTime(deviceId);
                List<Device> deviceList = CacheUtil.getDirecetDeviceList(HiseexPlayerVideoActivity.this);
                boolean hasAdd = false;
                int index = -1;
                // A missing cache counts as an empty list, so the device is added as its first
                // entry.
                if (deviceList == null) {
                    deviceList = new ArrayList<>();
                }
                for (int i = 0; i < deviceList.size(); i++) {
                    if (deviceList.get(i).getDeviceId().equals(deviceId)) {
                        index = i;
                        hasAdd = true;
                    }
                }
                // A new device goes in at index 0 with a name taken from the current Wi-Fi SSID,
                // quotes removed. Its add type depends on care mode.
                if (!hasAdd) {
                    Device deviceBean = new Device();
                    deviceBean.setDeviceId(deviceId);
                    deviceBean.setAddType(PreferenceUtil.isCareMode() ? 3 : 1);
                    deviceBean.setDeviceName(NetUtils.removeDoubleQuotes(NetUtils.getCurrentWifiName(HiseexPlayerVideoActivity.this)));
                    deviceBean.setOwner(true);
                    deviceBean.setPackageId(0);
                    deviceList.add(0, deviceBean);
                } else if (-1 != index) {
                    Collections.swap(deviceList, index, 0);
                }
                CacheUtil.saveDirectDeviceList(HiseexPlayerVideoActivity.this, deviceList);
                EventBus.getDefault().post(new ObjectEvent<>(4, ""));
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
        DeviceInfoUtil.getInstance().getDeviceZone(deviceId, (code, msg, data) -> {
            // Only code 1 counts as success. Any other code pushes the zone and time
            // unconditionally.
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

    /**
     * No dialog is shown. This directly saves the current phone time and a zone to the device, and
     * the result callback is ignored.
     */
    private void showNotiDialog(String deviceId) {
        if (zoneBean == null) {
            // With no data from the device, a default zone is built. An existing bean keeps its
            // time zone but gets auto-sync on and the fixed DST values below.
            zoneBean = new ZoneBean(true, "", 0, "Asia/Shanghai", "CST-8");
        } else {
            zoneBean.setAutoSync(true);
            zoneBean.setDstArea("Africa/Accra");
            zoneBean.setDstZone("GMT0");
        }
        DeviceInfoUtil.getInstance().saveZoneAndTime(deviceId, false, DateUtil.parseTime(), zoneBean.getTimeZone(), zoneBean.getDstArea(), 0, new AddDeviceCallBack() {
            @Override
            public void callBack(int retCode, String content, Object object) {

            }
        });
    }

    @BindView(R.id.iv_zoom)
    ImageView zoomScreen;
}
