/*
 * Shows the settings screen for one device, passed as the Device extra "CIDINFO", and routes taps
 * to the matching detail screens. onCreate either fills the screen through initData at once or,
 * for a sleeping low-power device, first wakes it and waits for an EventBus ObjectEvent. initData
 * reads cached state from DeviceInfoUtil to set the status, signal, traffic or cloud package,
 * battery mode and alarm labels, and hides rows for local, shared or offline devices. Several
 * detail screens are started with request codes, and onActivityResult refreshes the matching row
 * when they return. EventBus events update the name, the firmware badge and the alarm abilities
 * that arrive over the socket.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.adapter.EventServiceAdapter;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.bean.EventServiceTypeBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.BeanUtil;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.DecimalUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.SocketUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.NewConfigItemLayout;
import com.hk.garbelix.widget.view.NewProgressImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The device and mProgressDialog fields used throughout are not declared here and are inherited
 * from BaseActivity, so onCreate must assign device before any other method runs.
 */
public class HiseexDeviceSettingActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivCameraType;
    @BindView(R.id.iv_device_statu)
    ImageView ivDeviceStatus;
    @BindView(R.id.iv_device_signal)
    ImageView ivDeviceSignal;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.iv_device_statu_level)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_4G_flow)
    TextView tvFlow;
    @BindView(R.id.tv_4G_flow_title)
    TextView tvFlowTitle;
    @BindView(R.id.iv_device_signal_title)
    TextView tvDeviceSignalTitle;
    @BindView(R.id.iv_device_signal_level)
    TextView tvDeviceSignalLevel;
    @BindView(R.id.iv_device_signal_tip)
    TextView tvDeviceSignalTip;
    @BindView(R.id.iv_tz_status_title)
    ImageView ivAlarmTzTitle;
    @BindView(R.id.tv_tz_status_title)
    TextView tvAlarmTzTitle;
    @BindView(R.id.iv_alarm_status_title)
    ImageView ivAlarmStatusTitle;
    @BindView(R.id.tv_alarm_status_title)
    TextView tvAlarmStatusTitle;
    @BindView(R.id.tv_go_see)
    TextView tvFlowGo;
    @BindView(R.id.iv_device_version_level)
    TextView tvDeviceVersion;
    @BindView(R.id.ly_4G_manager)
    RelativeLayout cilManager;
    @BindView(R.id.ly_share_dev)
    NewConfigItemLayout cilShared;
    @BindView(R.id.ly_sdcard)
    NewConfigItemLayout cilSdCard;
    @BindView(R.id.ly_record)
    NewConfigItemLayout cilRecord;
    @BindView(R.id.delete_device)
    TextView tvDelete;
    @BindView(R.id.tv_record_status)
    TextView tvNoticeStatus;
    @BindView(R.id.tv_device_service_more)
    View rvMoreServicemore;
    @BindView(R.id.tv_alarm_status)
    TextView tvAlarmStatus;
    @BindView(R.id.ly_other_setting)
    RelativeLayout otherSetting;
    @BindView(R.id.ly_alarm)
    RelativeLayout cilAlarmSetting;
    @BindView(R.id.ly_cloud_new)
    View cloudView;
    @BindView(R.id.tv_open_cloud)
    TextView tvOpenCloud;
    @BindView(R.id.tv_expire_time)
    TextView tvCloudExpireTime;
    @BindView(R.id.tv_expire_next)
    TextView tvRecentDay;
    @BindView(R.id.re_power_content)
    RelativeLayout rvBatter;
    @BindView(R.id.iv_batter_new)
    NewProgressImageView newProgressImageView; //电量进度
    @BindView(R.id.iv_power_on)
    ImageView ivPowerOn;//是否正在充电
    @BindView(R.id.ly_batter)
    NewConfigItemLayout cilBatter;
    @BindView(R.id.motion_bjtz)
    public RelativeLayout cilAlarmNotice;
    @BindView(R.id.ly_infrared)
    NewConfigItemLayout lyInfrared;
    @BindView(R.id.motion_voice)
    NewConfigItemLayout cilVoice;
    @BindView(R.id.tv_title_name)
    TextView tvCloudName;//云套餐名称
    @BindView(R.id.ly_more_service)
    RelativeLayout rvMoreContent;
    @BindView(R.id.tv_device_service)
    TextView tvDeviceService;

    @BindView(R.id.ll_more_service)
    LinearLayout llMoreSevice;
    @BindView(R.id.rv_more_service)
    RecyclerView rvMoreService;
    @BindView(R.id.ll_more_service_empty)
    View rvServiceEmtpy;
    @BindView(R.id.iv_red_dot)
    TextView tvRed;

    /**
     * Holds the system push state worked out by initPush from the cached alarm policy. It feeds
     * the notice label in both initData and setSwitchPush.
     */
    private boolean pushFlag = false;
    /**
     * Handle of the firmware version check started in initData, kept so onDestroy can cancel the
     * request and drop the reference.
     */
    private ITask iTask;
    private EventServiceAdapter eventServiceAdapter;
    /**
     * Becomes true when the version check reports a version that differs from the installed
     * firmware. It is passed to the device info screen and cleared by event type 7.
     */
    private boolean needUpdate;
    /**
     * The newer version string from the same check, forwarded to HiseexDeviceStateActivity
     * together with needUpdate.
     */
    private String newFirmVersion;
    /**
     * Set from the battery screen's result (request 308): it is true when "batter_switch_type" is
     * 0. While it is true, setBattModel treats the device as mode 1 whatever curModelId holds.
     */
    private boolean isOpenBatterSwitch=false;
    /**
     * Capability values parsed by parseData from the socket reply. Each key is chosen by the
     * entry's position in the array, not by the JSON it contains.
     */
    private HashMap<String,String> dataMaps = new HashMap<>();
    /**
     * Raw JSON text from event type 14, read by parseData.
     */
    private String alarmSettingBean;
    /**
     * When true, the cloud, traffic, sharing, alarm notice and battery rows are hidden, and the
     * flag is forwarded to the child screens that take "IS_LOCAL".
     */
    private boolean isLocal;//是否是局域网设备


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Device extra is required. Without it the activity closes before inflating a layout,
        // so no view is ever bound.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        isLocal = getIntent().getBooleanExtra("IS_LOCAL",false);
        if (device == null) {
            finish();
            return;
        }
        setContentView(R.layout.hiseex_activity_video_set);
        // Binding has to follow setContentView so that every @BindView field points at a view
        // before initData writes to it.
        ButterKnife.bind(this);
        setTitle(R.string.SETTINGS_1);
        // A sleeping low-power device is only asked to wake here. The screen is filled in later,
        // when the ObjectEvent of type 11 carrying this device id arrives and calls initData. If the
        // wake fails, the callback dismisses the dialog and calls initData itself.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
            mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object object) {
                    if (code != 1) {
                        mProgressDialog.dismissDialog();
                        initData();
                    }
                }
            });
        } else {
            initData();
        }
        // Registering lets the subscriber receive the wake event, name changes, the
        // firmware-updated event and socket alarm replies. onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    /**
     * Fills every row from the device object and the DeviceInfoUtil caches. It runs from onCreate,
     * from a failed wake, and from each wake event of type 11 for this device, so it may run more
     * than once and must only overwrite view state.
     */
    private void initData() {
        ivCameraType.setImageDrawable(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ? getResources().getDrawable(R.drawable.img_device_p2) : getResources().getDrawable(R.drawable.img_device_wifi));
        // Both UPGRADE and OFFLINE count as offline for the icon and the status text, so a device
        // that is upgrading shows as offline.
        ivDeviceStatus.setImageDrawable((device.getNet() == DeviceStatusEnum.UPGRADE.intValue() || device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) ? getResources().getDrawable(R.drawable.icon_setting_offline_n) : getResources().getDrawable(R.drawable.icon_setting_online_n));
        tvDeviceStatus.setText((device.getNet() == DeviceStatusEnum.UPGRADE.intValue() || device.getNet() == DeviceStatusEnum.OFFLINE.intValue()) ? getString(R.string.OFF_LINE) : getString(R.string.ONLINE));
        tvDeviceName.setText(device.getDeviceName());
        setDeviceSignalLevel();
        tvDeviceVersion.setText(DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()));
        // Devices without 4G take the cloud-service path in showWifiDevice. 4G devices hide the
        // cloud row and show the traffic manager instead.
        if (!DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
            showWifiDevice();
        } else {
            cloudView.setVisibility(View.GONE);
            // An inServiceFour value of 1 hides the traffic row entirely. Otherwise the text
            // depends on the platform and the card type.
            if (device.getInServiceFour() == 1) {
                cilManager.setVisibility(View.GONE);
            } else {
                if(DeviceInfoUtil.getInstance().isGyxPlatForm(device)){
                    tvFlow.setText(device.getSimCardInfo());
                }else if (device.isCollaborationCard()) {
                    tvFlowTitle.setText(getString(R.string.TRAFFIC_MANAGER));
                    if (device.getPayType() == 10) {
                        tvFlow.setText(getString(R.string.Expired));
                        tvFlowGo.setText(getString(R.string.FLOW_BUY));
                    } else {
                        // A negative total is shown as unlimited, and the remainder is not
                        // consulted.
                        if (device.getFourTotle() < 0) {
                            tvFlow.setText(getString(R.string.SETTING_UNLIMITED));
                        } else {
                            // Remainders above 1,048,576 go to the GB string, divided by 1,048,576
                            // with scale 1. Smaller ones go to the MB string, divided by 1024 with
                            // scale 2. For example, 2,097,152 is divided down to 2 for the GB
                            // text, while 512,000 is divided by 1024 to 500 for the MB text.
                            if(device.getFourRemain() > 1024 * 1024){
                                tvFlow.setText(String.format(getString(R.string.SETTING_REMIND_FLOW_GB), DecimalUtil.divideOther(device.getFourRemain(), 1024 * 1024, 1)));
                            }else{
                                tvFlow.setText(String.format(getString(R.string.SETTING_REMIND_FLOW_MB), DecimalUtil.divideOther(device.getFourRemain(), 1024, 2)));
                            }
                        }
                    }
                } else {
                    tvFlowTitle.setText(getString(R.string.NO_PLATCARD));
                }
            }
        }
        AlarmPolicyBean policyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        // initPush must run before the labels below, because the notice text reads pushFlag, which
        // initPush sets. With no cached policy both labels keep their layout text.
        initPush(policyBean);
        if(policyBean != null){
            tvAlarmStatus.setText(policyBean.isOpenFlag() ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
            tvNoticeStatus.setText(pushFlag ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
        }
        // Owners see the delete string, and shared users see the share-device string on the same
        // button.
        tvDelete.setText(getString(device.isOwner() ? R.string.DELETE_CID : R.string.SETTING_SHARE_DEVICE));
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            //低功耗设备，先获取缓存中最新的设备模式
            Device cacheDevice = DeviceListManager.getInstance().getDeviceById(device.getDeviceId());
            // The mode is copied from the device list cache, so the Device object from the intent
            // reflects the latest mode before the battery rows are set.
            device.setCurModelId(cacheDevice.getCurModelId());
            setLowerBatter();
        }
        // Runs after the mode copy above, so the battery, record, alarm and notice rows follow the
        // refreshed curModelId.
        setBattModel();

        if(isLocal){
            cloudView.setVisibility(View.GONE);//云视频
            cilManager.setVisibility(View.GONE);
            cilShared.setVisibility(View.GONE);//分享
            cilAlarmNotice.setVisibility(View.GONE);
            cilBatter.setVisibility(View.GONE);
        }else{
            // Only an owner of a device that is not offline gets the version check and the service
            // list. Everyone else loses every configurable row.
            if (device.isOwner() && device.getNet() != DeviceStatusEnum.OFFLINE.intValue()) {
                //获取更新信息
                iTask = DeviceInfoUtil.getInstance().checkVersion(device.getDeviceId(), (code, newVersion, deviceId) -> {
                    if (code == 1) {
                        // Any difference from the installed version, not only a higher one, counts
                        // as an update and shows the red dot.
                        if (!DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()).equals(newVersion)) {
                            needUpdate = true;
                            tvRed.setVisibility(View.VISIBLE);
                            newFirmVersion = newVersion;
                        }
                    }
                });
                setMoreSevice();
            } else {
                lyInfrared.setVisibility(View.GONE);
                cilAlarmSetting.setVisibility(View.GONE);
                cilSdCard.setVisibility(View.GONE);
                cilRecord.setVisibility(View.GONE);
                cilShared.setVisibility(View.GONE);
                otherSetting.setVisibility(View.GONE);
                cilBatter.setVisibility(View.GONE);
                cilAlarmNotice.setVisibility(View.GONE);
                cilVoice.setVisibility(View.GONE);
                llMoreSevice.setVisibility(View.GONE);
            }
            // The share row is shown again for owners even when the branch above hid it. When the
            // device is offline it gets the select_bg_blue_new background.
            if (device.isOwner() ) {
                if (device.getNet() == DeviceStatusEnum.OFFLINE.intValue() ){
                    cilShared.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new));
                }
                cilShared.setVisibility(View.VISIBLE);

            }
            // Devices for which isBridDevice is true never show the alarm on/off text.
            if (DeviceInfoUtil.getInstance().isBridDevice(device.getDeviceId())) {
                tvAlarmStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hank devices request their abilities over the socket, and the reply arrives as event type
     * 14, which dismisses the dialog. Torrelia devices show the status from policyBean, which must
     * then be non-null.
     */
    private void getAlarmSetting(AlarmPolicyBean policyBean) {
        // The dialog is dismissed elsewhere for the hank path, by event type 14. The torrelia
        // branch sets the label directly.
        mProgressDialog.showDialog(R.string.LOADING);
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            SocketUtil.getInstance().sendMsg(BeanUtil.getAbilitydata(DeviceInfoUtil.getInstance().getLicense(device.getDeviceId())));
        } else if ("torrelia".equalsIgnoreCase(device.getPlatform())) {
            tvAlarmStatus.setText(getString(policyBean.isOpenFlag() ? R.string.SETTING_OPEN : R.string.SETTING_CLOSE));
        }
    }


    /**
     * Sets the signal row. Offline devices get the zero-signal look at once, wired devices show a
     * connection title with no level, and all others query the device asynchronously.
     */
    private void setDeviceSignalLevel() {
        if (DeviceInfoUtil.getInstance().deviceOffline(device)) {
            setOffLineStatue();
            return;
        }

        if (device.getNetType() == NetWorkTypeEnum.WIRED.intValue()) {
            //有线
            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wired_n));
            tvDeviceSignalTitle.setText(getString(R.string.DEVICE_WIRED_CONNECTION));
            tvDeviceSignalLevel.setVisibility(View.GONE);
            tvDeviceSignalTip.setVisibility(View.GONE);
        } else {
            DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (code, errorMsg, data) -> {
                if (code == 1) {
                    NetworkBean networkBean = (NetworkBean) data;
                    if (networkBean.getNetType() == NetWorkTypeEnum.SIM.intValue()) {
                        //4G
                        tvDeviceSignalTitle.setText(getString(R.string.FOUR_SIGNAL));
                        // Strength buckets: 1 to 25 gives level 1, 26 to 50 level 2, 51 to 75
                        // level 3, 76 and above level 4, and 0 or less level 0. A reading of 60
                        // therefore shows the third 4G icon and FOUR_SIGNAL_3. The Wi-Fi branch
                        // below uses the same bounds.
                        if (networkBean.getSignalStrength() >= 1 && networkBean.getSignalStrength() < 26) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal1_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_1));
                        } else if (networkBean.getSignalStrength() >= 26 && networkBean.getSignalStrength() < 51) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal2_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_2));
                        } else if (networkBean.getSignalStrength() >= 51 && networkBean.getSignalStrength() < 76) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal3_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_3));
                        } else if (networkBean.getSignalStrength() >= 76) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal4_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_4));
                        } else if (networkBean.getSignalStrength() <= 0) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal0_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_0));
                        }
                    } else {
                        //wifi
                        tvDeviceSignalTitle.setText(getString(R.string.cloud_SIGNAL));
                        if (networkBean.getSignalStrength() >= 1 && networkBean.getSignalStrength() < 26) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal1_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_1));
                        } else if (networkBean.getSignalStrength() >= 26 && networkBean.getSignalStrength() < 51) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal2_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_2));
                        } else if (networkBean.getSignalStrength() >= 51 && networkBean.getSignalStrength() < 76) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal3_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_3));
                        } else if (networkBean.getSignalStrength() >= 76) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal4_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_4));
                        } else if (networkBean.getSignalStrength() <= 0) {
                            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal0_n));
                            tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_0));
                        }
                    }
                    tvDeviceSignalTip.setText(":");
                } else {
                    // On a failed query, low-power devices keep whatever the row already shows,
                    // since they may simply be asleep. Other devices switch to the offline look.
                    if (!DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
                        setOffLineStatue();
                    }
                }
            });
        }
    }

    /**
     * Chooses the zero-signal icon and title from the stored network type. Wired devices reuse the
     * 4G zero-bar icon. An unknown type falls back to whether the device supports 4G.
     */
    private void setOffLineStatue() {
        if (device.getNetType() == NetWorkTypeEnum.SIM.intValue()) {
            tvDeviceSignalTitle.setText(getString(R.string.FOUR_SIGNAL));
            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal0_n));
        } else if (device.getNetType() == NetWorkTypeEnum.WIRED.intValue()) {
            tvDeviceSignalTitle.setText(getString(R.string.DEVICE_WIRED_CONNECTION));
            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal0_n));
        } else if (device.getNetType() == NetWorkTypeEnum.WIFI.intValue()) {
            tvDeviceSignalTitle.setText(getString(R.string.cloud_SIGNAL));
            ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal0_n));
        } else {
            if (DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId())) {
                tvDeviceSignalTitle.setText(getString(R.string.FOUR_SIGNAL));
                ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_4gsignal0_n));
            } else {
                tvDeviceSignalTitle.setText(getString(R.string.cloud_SIGNAL));
                ivDeviceSignal.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_wifisignal0_n));
            }
        }
        tvDeviceSignalLevel.setText(getString(R.string.FOUR_SIGNAL_0));
        tvDeviceSignalTip.setText(":");
    }

    /**
     * Shows the battery panel. The progress comes from the Device field, while the colour and icon
     * come from DeviceInfoUtil's power level.
     */
    private void setLowerBatter() {
        rvBatter.setVisibility(View.VISIBLE);
        newProgressImageView.setProgress(device.getPowerLevel());
        ivPowerOn.setVisibility(DeviceInfoUtil.getInstance().isPowerSupply(device.getDeviceId()) ? View.VISIBLE : View.GONE);

        // The threshold is 20: a level of 21 draws the green colour and icon, and a level of 20 or
        // less draws the red ones.
        if (DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) > 20) {
            newProgressImageView.setContentColor(getResources().getColor(R.color.bg_4bd3));
            newProgressImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_batteryg_n));
        } else if (DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()) <= 20) {
            newProgressImageView.setContentColor(getResources().getColor(R.color.bg_e645));
            newProgressImageView.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_batteryr_n));
        }

    }

    /**
     * Shows the purchased intelligent service packages. It runs from initData and again after
     * PolicyDetailActivity returns (request 311), and each call builds a new adapter over a
     * freshly read list.
     */
    private void setMoreSevice() {
        ArrayList<EventServiceTypeBean> buyMealList = DeviceInfoUtil.getInstance().getIntelligentServiceChargePackage(device.getDeviceId());
        tvDeviceService.setText(String.format(getString(R.string.HAS_OPEN_SEVICE), buyMealList.size()));
        if (buyMealList == null || buyMealList.size() == 0) {
            // With no packages the horizontal list is hidden and the row takes the plain
            // background.
            rvMoreContent.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new));
            rvMoreService.setVisibility(View.GONE);
        } else {
            rvMoreService.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            eventServiceAdapter = new EventServiceAdapter(this, buyMealList);
            eventServiceAdapter.setCallBack(new EventServiceAdapter.CallBack() {
                @Override
                public void callBack(EventServiceTypeBean bean) {
                    // Tapping a package opens its detail screen with request code 311, whose
                    // result triggers a rebuild of this list in onActivityResult.
                    startActivityForResult(new Intent(HiseexDeviceSettingActivity.this, PolicyDetailActivity.class)
                            .putExtra(Constant.POLICY_BEAN, bean)
                            .putExtra("CIDINFO", device), 311);
                }
            });
            rvMoreService.setAdapter(eventServiceAdapter);
            eventServiceAdapter.notifyDataSetChanged();
            rvMoreService.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Derives pushFlag from the first policy event only. Every EVENT-type output in it overwrites
     * the flag, so the last one wins. A null policy or an empty event list leaves pushFlag
     * unchanged.
     */
    private void initPush(AlarmPolicyBean policyBean) {
        if (policyBean == null) {
            return;
        }
        List<PolicyEventBean> policyEventList = policyBean.getPolicyEventList();
        if (policyEventList != null && policyEventList.size() > 0) {
            List<OutputBean> outputBeanList = policyEventList.get(0).getOutputList();
            for (OutputBean outputBean : outputBeanList) {
                if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                    String param = outputBean.getParam();
                    EventPropBean eventPropBean = JsonSerializer.deSerialize(param, EventPropBean.class);
                    String systemPushFlag = eventPropBean.getSystemPushFlag();
                    // The parsed value is compared with CLOSE, so any value other than CLOSE
                    // counts as open. A non-numeric flag would make parseInt throw.
                    pushFlag = Integer.parseInt(systemPushFlag) == PushTypeEnum.CLOSE.intValue() ? false : true;
                }
            }
        }
    }

    /**
     * Applies the battery working mode to the record, alarm and notice rows, for low-power devices
     * only. Mode 1, or the switch flag from request 308, enables all three rows. Mode 2 keeps
     * alarm and notice enabled but greys out recording. Mode 3 greys out all three. Any other mode
     * leaves them as they were.
     */
    private void setBattModel(){
        if (DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            // Support for battery management only decides whether the battery and record rows
            // appear. The mode handling below runs either way.
            if (DeviceInfoUtil.getInstance().isSupportBatterMange(device.getDeviceId())) {
                cilBatter.setVisibility(View.VISIBLE);
                    cilRecord.setVisibility(View.VISIBLE);
            } else {
                cilSdCard.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new_n));
                cilBatter.setVisibility(View.GONE);
                cilRecord.setVisibility(View.GONE);
            }
            if (device.getCurModelId() == 1 || isOpenBatterSwitch) {
               setSwitchPush();
                cilRecord.setClickable(true);
                cilRecord.setTitleImage(getResources().getDrawable(R.drawable.icon_setting_time_n));
                cilRecord.setTextColor(getResources().getColor(R.color.bg_26));
                cilRecord.setRightArror(getResources().getDrawable(R.drawable.common_setting_batterymanagement_n));
            } else if (device.getCurModelId() == 2) {
                setSwitchPush();
                cilRecord.setClickable(false);
                cilRecord.setTitleImage(getResources().getDrawable(R.drawable.icon_setting_time_dis));
                cilRecord.setTextColor(getResources().getColor(R.color.bg_a2));
                cilRecord.setRightArror(getResources().getDrawable(R.drawable.common_setting_batterymanagement_dis));
            } else if (device.getCurModelId() == 3) {
                // Mode 3 writes the closed labels and then hides them, so the rows stay greyed out
                // and unclickable with no status text.
                tvAlarmStatus.setText(getString(R.string.SETTING_CLOSE));
                cilAlarmSetting.setClickable(false);
                cilAlarmSetting.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new_dark));
                tvAlarmStatus.setVisibility(View.GONE);
                tvAlarmStatusTitle.setTextColor(getResources().getColor(R.color.bg_a2));
                ivAlarmStatusTitle.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_alarm_dis));
                tvNoticeStatus.setText(getString(R.string.SETTING_CLOSE));
                cilAlarmNotice.setClickable(false);
                cilAlarmNotice.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new_dark));
                tvNoticeStatus.setVisibility(View.GONE);
                tvAlarmTzTitle.setTextColor(getResources().getColor(R.color.bg_a2));
                ivAlarmTzTitle.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_notice_dis));
                cilRecord.setClickable(false);
                cilRecord.setTitleImage(getResources().getDrawable(R.drawable.icon_setting_time_dis));
                cilRecord.setTextColor(getResources().getColor(R.color.bg_a2));
                cilRecord.setRightArror(getResources().getDrawable(R.drawable.common_setting_batterymanagement_dis));
            }
        } else {
            // Devices that are not low-power never show the battery row, and their alarm rows are
            // not touched here.
            cilBatter.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the alarm and notice rows to their clickable, normal look with labels from the
     * cached policy and pushFlag. With no cached policy it changes nothing, so rows greyed out
     * earlier stay greyed out.
     */
    private void setSwitchPush() {
        AlarmPolicyBean policyBean = DeviceInfoUtil.getInstance().getDevicePolice(device.getDeviceId());
        if (policyBean != null) {
            tvAlarmStatus.setText(policyBean.isOpenFlag() ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
            cilAlarmSetting.setClickable(true);
            cilAlarmSetting.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new));
            tvAlarmStatus.setVisibility(View.VISIBLE);
            tvAlarmStatusTitle.setTextColor(getResources().getColor(R.color.bg_26));
            ivAlarmStatusTitle.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_alarm_n));
            tvNoticeStatus.setText(pushFlag ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
            cilAlarmNotice.setClickable(true);
            cilAlarmNotice.setBackground(getResources().getDrawable(R.drawable.select_bg_blue_new));
            tvNoticeStatus.setVisibility(View.VISIBLE);
            tvAlarmTzTitle.setTextColor(getResources().getColor(R.color.bg_26));
            ivAlarmTzTitle.setImageDrawable(getResources().getDrawable(R.drawable.icon_setting_notice_n));
        }
    }

    /**
     * Pay types 7 and 8 name the package by its day count. A storage type of 0 uses the SEVEN
     * template and any other value uses the THREE_NEW template. All other pay types use the
     * generic cloud service name.
     */
    private String getServiceName() {
        String name = "";
        if (device.getPayType() == 7 || device.getPayType() == 8) {
            name = device.getStorageType() == 0 ?
                    String.format(getString(R.string.SETTING_CHARGEPACKAGE_SEVEN_1), device.getPackageDay())
                    : String.format(getString(R.string.SETTING_CHARGEPACKAGE_THREE_NEW_1), device.getPackageDay());
        } else {
            name = getString(R.string.Cloud_service);
        }
        return name;
    }

    private void showWifiDevice() {
        cilManager.setVisibility(View.GONE);
        cloudView.setVisibility(DeviceInfoUtil.getInstance().isHideBuzzer(device.getDeviceId()) ? View.GONE : View.VISIBLE);
        // Hank devices without the torrelia package take their cloud state from the Device fields.
        // Torrelia devices, or devices flagged with that package, query charge packages instead.
        // Platform names are compared without regard to case.
        if ("hank".equalsIgnoreCase(device.getPlatform()) && !device.isHyPackage()) {
            // Pay type 7 shows the package as expired with its end date, type 8 shows the
            // remaining days, and anything else shows not purchased with the open button. The end
            // time is in seconds and is multiplied by 1000L, so the product is computed as a long
            // and cannot overflow an int.
            if (device.getPayType() == 7) {
                tvRecentDay.setText(getString(R.string.Expired));
                tvOpenCloud.setText(getString(R.string.OPEN_BTN));
                tvCloudExpireTime.setText(getString(R.string.SETTING_CHARGEPACKAGE_expire_DAYS) + " "
                        + DateUtil.getDateformat(device.getServiceEnd() * 1000L, DateUtil.DATE_FOMAT_4));
            } else if (device.getPayType() == 8) {
                tvRecentDay.setText(getString(R.string.SETTING_CHARGEPACKAGE_REMAINING) + DateUtil.daysBetweenNew(new Date(), new Date(device.getServiceEnd() * 1000L)) + getString(R.string.day));
                tvCloudExpireTime.setText(getString(R.string.SETTING_CHARGEPACKAGE_expire_DAYS) + " " + DateUtil.getDateformat(device.getServiceEnd() * 1000L, DateUtil.DATE_FOMAT_4));
            } else {
                tvRecentDay.setText(getString(R.string.Cloud_Not_purchased));
                tvCloudExpireTime.setText(getString(R.string.Cloud_Not_purchased));
                tvOpenCloud.setText(getString(R.string.OPEN_BTN));
            }
            tvCloudName.setText(getServiceName());
        } else if ("torrelia".equalsIgnoreCase(device.getPlatform()) || device.isHyPackage()) {
            DeviceInfoUtil.getInstance().getChargePackage(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int code, String msg, Object object) {
                    // The dialog is dismissed whatever the outcome, which also clears a wake
                    // dialog still showing from onCreate.
                    mProgressDialog.dismissDialog();
                    if (code == 1) {
                        if (object != null) {
                            List<ChargePackageBean> list = (List<ChargePackageBean>) object;
                            if(list == null || list.size() ==0){
                                tvRecentDay.setText(getString(R.string.Cloud_Not_purchased));
                                tvCloudExpireTime.setText(getString(R.string.Cloud_Not_purchased));
                                tvOpenCloud.setText(getString(R.string.OPEN_BTN));
                                return;
                            }
                            ChargePackageBean maxServicePackageBean = null;
                            String lastDay = "";
                            // Picks a package and its latest expiry. Entries with a non-empty
                            // event id list are skipped. The first IN_EFFECT or EXPIRED entry
                            // becomes the chosen one. Every UNUSED, IN_EFFECT or EXPIRED entry
                            // with the same packageId, the chosen one included, is merged into
                            // lastDay through DateUtil.getLastDay.
                            for (ChargePackageBean bean : list) {
                                if(bean.getEventIdList() != null && bean.getEventIdList().size() != 0){
                                    continue;
                                }
                                if(maxServicePackageBean == null){
                                    if(bean.getStatus() == ChargeStatusEnum.IN_EFFECT || bean.getStatus() == ChargeStatusEnum.EXPIRED){
                                        maxServicePackageBean = bean;
                                    }
                                }
                                if(bean.getStatus() == ChargeStatusEnum.UNUSED
                                        || bean.getStatus() == ChargeStatusEnum.IN_EFFECT
                                        || bean.getStatus() == ChargeStatusEnum.EXPIRED){
                                    if (maxServicePackageBean != null && maxServicePackageBean.getPackageId() == bean.getPackageId())
                                        lastDay = DateUtil.getLastDay(lastDay, bean.getExpireTime());
                                }
                            }
                            // If no entry qualified, the cloud labels keep whatever they showed
                            // before.
                            if(maxServicePackageBean != null){
                                // The display name is looked up by the package's poId, converted
                                // to a String key.
                                String chargeName = CloudChargePackage.getInstance().getChargeName().get(String.valueOf(maxServicePackageBean.getPoId()));
                                tvCloudName.setText(chargeName);
                                //返回还剩多少天
                                int dayNum = DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(lastDay, DateUtil.DATE_FOMAT));
                                // Zero or fewer days left counts as expired and offers the open
                                // button. Otherwise the remaining day count is shown.
                                if (dayNum <= 0) {
                                    tvRecentDay.setText(getString(R.string.Expired));
                                    tvOpenCloud.setText(getString(R.string.OPEN_BTN));
                                } else {
                                    tvRecentDay.setText(getString(R.string.SETTING_CHARGEPACKAGE_REMAINING) + DateUtil.daysBetweenNew(new Date(), DateUtil.string2Date(lastDay, DateUtil.DATE_FOMAT)) + getString(R.string.day));
                                }
                                // Only the text before the first space of lastDay is shown, so a
                                // value written as "date time" displays just its date part.
                                tvCloudExpireTime.setText(getString(R.string.SETTING_CHARGEPACKAGE_expire_DAYS) + " " + lastDay.split(" ")[0]);
                            }
                        }else{
                            tvRecentDay.setText(getString(R.string.Cloud_Not_purchased));
                            tvCloudExpireTime.setText(getString(R.string.Cloud_Not_purchased));
                            tvOpenCloud.setText(getString(R.string.OPEN_BTN));
                        }
                    } else {
                        tvRecentDay.setText(getString(R.string.Cloud_Not_purchased));
                        tvCloudExpireTime.setText(getString(R.string.Cloud_Not_purchased));
                        tvOpenCloud.setText(getString(R.string.OPEN_BTN));
                    }
                }
            });
        }
    }

    @OnClick(R.id.ly_devinfo)
    public void modifyName() {
        // Forwards the update state found by the version check, so the device info screen can
        // offer the new firmware.
        startActivity(new Intent(this, HiseexDeviceStateActivity.class)
                .putExtra("CIDINFO", device)
                .putExtra("NEED_UPDATE", needUpdate)
                .putExtra("NEW_FIRMVERSION", newFirmVersion)
                .putExtra("IS_LOCAL",isLocal)
        );
    }

    @OnClick(R.id.ly_infrared)
    public void changeInfraredType() {
        startActivity(new Intent(this, ViewLightSightActivity.class)
                .putExtra("CIDINFO", device)
        );
    }

    @OnClick({R.id.ly_alarm})
    public void alarmSetting() {
        // Request 275 returns the edited alarm policy, and onActivityResult uses it to refresh the
        // alarm label.
        startActivityForResult(new Intent(this, AlarmSettingActivity.class)
                .putExtra("CIDINFO", device)
                .putExtra("IS_LOCAL",isLocal), 275);

    }

    @OnClick(R.id.ly_4G_manager)
    public void chargeManager() {
        chargeJump(device);
    }

    @OnClick(R.id.ly_record)
    public void startRecord() {
        // Request 297 has no case in onActivityResult, so this screen's result changes nothing
        // here.
        startActivityForResult(new Intent(this, DeviceRecodActivity.class)
                .putExtra("CIDINFO", device), 297);
    }

    @OnClick(R.id.ly_other_setting)
    public void otherSetting() {
        startActivity(new Intent(this, OtherSettingActivity.class)
                .putExtra("CIDINFO", device)
                .putExtra("IS_LOCAL",isLocal));
    }

    @OnClick(R.id.ly_share_dev)
    public void shareOtherUser() {
        startActivity(new Intent(this, NearSharedActivity.class)
                .putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_sdcard)
    public void settingSdcard() {
        startActivity(new Intent(this, SdCardInfoActivity.class).putExtra("CIDINFO", device));
    }


    @Override
    protected void onDestroy() {
        // Cancelling the pending version check keeps its callback from writing to the views of a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }

    @Subscribe
    public void onEventMainThread(ObjectEvent<Object> objectEvent) {
        if (objectEvent == null)
            return;
        try {
            int type = objectEvent.getType();
            switch (type) {
                case 1://修改名字
                    if (objectEvent.getMessage() != null) {
                        // Only a NameEvent with statu 1 renames the device, both in the Device
                        // object and in the title text.
                        NameEvent nameEvent = (NameEvent) objectEvent.getMessage();
                        if (nameEvent != null && nameEvent.statu == 1) {
                            device.setDeviceName(nameEvent.name);
                            tvDeviceName.setText(device.getDeviceName());
                        }
                    }
                    break;
                // Type 11 means a device woke up. The message is compared with equals against this
                // device's id, so it must be that id as a String. Apart from a failed wake, this is
                // the only place initData runs for a device that was asleep at onCreate.
                case 11:
                    if (device.getDeviceId().equals(objectEvent.getMessage())) {
                        if (mProgressDialog.isShow()) {
                            mProgressDialog.dismissDialog();
                        }
                        initData();
                    }
                    break;
                case 7:
                    // Type 7 clears the update flag and the red dot, so the info screen no longer
                    // receives NEED_UPDATE as true.
                    needUpdate = false;
                    tvRed.setVisibility(View.GONE);
                    break;
                case 14:
                         // The reply is the socket answer to the ability request sent by
                         // getAlarmSetting.
                         alarmSettingBean = (String) objectEvent.getMessage();
                    LogExtKt.loge("报警设置socket返回的数据："+" alarmSettingBean：  "+alarmSettingBean.toString(), "app_LOG");
                    parseData();
                    // The alarm label follows the "flame" capability: "on" shows open and any
                    // other value shows closed.
                    tvAlarmStatus.setText(dataMaps.get("flame").equals("on") ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
                    mProgressDialog.dismissDialog();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.delete_device)
    public void delDevice() {
        // Local devices are reset over the direct connection and removed from the direct-device
        // cache. Cloud devices are deleted through DeviceInfoUtil and then cleaned up.
        if(isLocal){
            //直连设备
            NotifyDialog notifyDialog = new NotifyDialog(this);
            notifyDialog.setButtonText(R.string.CANCEL, R.string.DELETE);
            notifyDialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mycount_not_set));
            notifyDialog.setTitleOther(getString(R.string.DELETE_CID));
            notifyDialog.show(getString( R.string.SETTING_DELETE_DEVICE_TIP), null, v -> {
                notifyDialog.dismiss();
                mProgressDialog.showDialog(getString(R.string.DELETEING));
                // Sends the custom command "DV_resetDevice" over a new device instance before the
                // cache is edited. The screen then closes without waiting for any reply.
                ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).sendCustomData("DV_resetDevice");
                //更新直连设备的缓存
                List<Device> deviceList = CacheUtil.getDirecetDeviceList(MyApp.myApp.getApplicationContext());
                //避免空指针
                if(deviceList != null){
                    if(deviceList.size() != 0){
                        // The iterator's remove is used so entries can be dropped during the walk
                        // without a ConcurrentModificationException. Every entry with this device
                        // id is removed, including duplicates.
                        Iterator<Device> iterator = deviceList.iterator();
                        while (iterator.hasNext()){
                            Device item = iterator.next();
                            if(item.getDeviceId().equals(device.getDeviceId())){
                                iterator.remove();
                            }
                        }
                    }
                }
                CacheUtil.saveDirectDeviceList(this,deviceList);
                //发送通知，直连设备信息已更改
                EventBus.getDefault().post(new ObjectEvent<String>(4,""));
                finish();
            });

        }else{
            NotifyDialog notifyDialog = new NotifyDialog(this);
            notifyDialog.setButtonText(R.string.CANCEL, R.string.DELETE);
            notifyDialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mycount_not_set));
            notifyDialog.setTitleOther(getString(R.string.DELETE_CID));
            // Owners and shared users see different confirmation texts, and the owner flag is
            // passed to deleteDevice as well.
            notifyDialog.show(getString(device.isOwner() ? R.string.SURE_DELETE_1 : R.string.SETTING_DELETE_DEVICE_TIP), null, v -> {
                notifyDialog.dismiss();
                mProgressDialog.showDialog(getString(R.string.DELETEING));
                DeviceInfoUtil.getInstance().deleteDevice(device.isOwner(), device.getDeviceId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int code, String msg, Object object) {
                        mProgressDialog.dismissDialog();
                        if (1 == code) {
                            // On success the deletion is reported to the server, and the cruise
                            // time and the two preference keys made of a prefix plus the device id
                            // are removed. Every activity except MainActivity is finished, and
                            // then this one is.
                            uploadDeleteDeviceInfo(device.getLicense());
                            DeviceInfoUtil.getInstance().deleteCruiseTime(device.getDeviceId());
                            PreferenceUtil.remove(HiseexDeviceSettingActivity.this, "resolution" + device.getDeviceId());
                            PreferenceUtil.remove(HiseexDeviceSettingActivity.this, "has_set_bj" + device.getDeviceId());
                            ToastUtil.showToast(HiseexDeviceSettingActivity.this, getString(R.string.SETTING_DELETE_DEVICE_SUC));
                            AppManager.getAppManager().finishAllOtherActivity(MainActivity.class);
                            finish();
                        } else {
                            ToastUtil.showToast(HiseexDeviceSettingActivity.this, getString(R.string.SETTING_DELETE_DEVICE_FAILD));
                        }
                    }
                });
            });
        }

    }

    /**
     * Reports a deleted device's license to the server. The TreeMap keeps the keys sorted when
     * handed to signParams. The outcome is only logged, so a failed report does not undo or block
     * the deletion.
     */
    private void uploadDeleteDeviceInfo(String sn) {
        Map<String, Object> params = new TreeMap<>();
        params.put("sn", sn);
        Map<String, Object> paramsSigned = AppCommonExtKt.signParams(this, params);
        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadDeleteDeviceInfo(paramsSigned))
                .subscribe(new CommonObserver<ApiResponse<Object>>() {
                    @Override
                    public void onResultNext(ApiResponse<Object> response) {
                        LogExtKt.loge("上报删除设备信息结果:" + response.getResponseMsg(), "app_LOG");
                    }

                    @Override
                    public void onResultError(Throwable e) {
                        LogExtKt.loge("上报删除设备信息失败:" + e.getMessage(), "app_LOG");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent changes nothing, for any request code.
        if (data == null) return;
        switch (requestCode) {
            case 275:
                AlarmPolicyBean bean = data.getParcelableExtra(Constant.ALARM_POLICY_BEAN);
                if (bean != null)
                    tvAlarmStatus.setText(bean.isOpenFlag() ? getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
                break;
            case 288:
                EventPropBean eventPropBean = (EventPropBean) data.getSerializableExtra("eventPropNew");
                // The notice label shows open only when the returned push flag is the string "7",
                // and closed for any other value.
                tvNoticeStatus.setText("7".equals(eventPropBean.getSystemPushFlag()) ?
                        getString(R.string.SETTING_OPEN) : getString(R.string.SETTING_CLOSE));
                break;
            case 308:
                // The mode defaults to 1 when absent. The switch flag is true only when
                // "batter_switch_type" is 0, and absence also counts as 0. setBattModel then
                // reapplies the rows from these values.
                int is = data.getIntExtra("battertype", 1);
                isOpenBatterSwitch = data.getIntExtra("batter_switch_type", 0) == 0;
                device.setCurModelId(is);
                setBattModel();
                break;
            case 311:
                setMoreSevice();
                break;
        }
    }

    /**
     * The branch is chosen by the button's current text. The open label leads to a purchase web
     * page, and any other text leads to CloudServiceActivity. Platforms other than hank and torrelia
     * leave the URL empty, so the click does nothing.
     */
    @OnClick(R.id.ly_cloud_new)
    public void onClickCloud() {
        // The branch depends on the button text set by showWifiDevice, so both must use the same
        // OPEN_BTN string.
        if (tvOpenCloud.getText().toString().equals(getString(R.string.OPEN_BTN))) {
            String url = "";
            if ("hank".equalsIgnoreCase(device.getPlatform())) {
                url = DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId());
            } else if ("torrelia".equalsIgnoreCase(device.getPlatform())) {
                url = DeviceInfoUtil.getInstance().getCloudByDevice(device.getDeviceId());
            }
            if (StringUtils.isBlank(url)) {
                return;
            }
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("web_url", url).putExtra("page_title", getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, CloudServiceActivity.class).putExtra("CIDINFO", device));
        }
    }

    @OnClick(R.id.ly_batter)
    public void onBatterClick() {
        startActivityForResult(new Intent(this, BatterActivity.class)
                .putExtra("CIDINFO", device)
                .putExtra("IS_LOCAL",isLocal), 308);
    }


    @OnClick(R.id.motion_bjtz)
    public void settingAlarmNotice() {
        startActivityForResult(new Intent(this, AlarmNoticeActiivty.class)
                .putExtra("CIDINFO", device), 288);
    }

    @OnClick(R.id.motion_voice)
    public void changeVoice(){
        startActivity(new Intent(this,AudioSettingActivity.class)
        .putExtra("CIDINFO",device));
    }

    @OnClick(R.id.ll_more_service)
    public void moreSevice() {
        // The web page address is built from the signed-in user's id and this device's id.
        String url = DeviceInfoUtil.getInstance().getSettingIntelligentService(ZJViewerSdk.getInstance().getUserInstance().getUserId(), device.getDeviceId());
        startActivity(new Intent(this, WebViewActivity.class).putExtra("web_url", url).putExtra("page_title", getString(R.string.MORE_SEVICE))
                .putExtra("CIDINFO", device));
    }


    /**
     * Maps the "caps" array by position: index 0 is stored as "human", 1 as "flame", and so on up
     * to 10 as "light", while later entries are ignored. For example, a second element
     * {"flame":"on"} stores flame = "on". Each element is read as a string and parsed again, so
     * both objects and JSON strings are accepted. An empty or null reply leaves the previous map
     * untouched.
     */
    private void parseData() {
        if(!TextUtils.isEmpty(alarmSettingBean)){
            try {
                // The map is cleared before parsing, so a JSON error partway through keeps only
                // the entries read before it.
                dataMaps.clear();
                JSONObject object = new JSONObject(alarmSettingBean);
                JSONArray consumersArray = object.getJSONArray("caps");
                for(int i=0;i<consumersArray.length();i++){
                    JSONObject itemObj = new JSONObject(consumersArray.getString(i));
                    if(i == 0){
                        dataMaps.put("human", itemObj.getString("human"));
                    }else if(i == 1){
                        dataMaps.put("flame", itemObj.getString("flame"));
                    }else if(i == 2){
                        dataMaps.put("move", itemObj.getString("move"));
                    }else if(i == 3){
                        dataMaps.put("smoke", itemObj.getString("smoke"));
                    }else if(i == 4){
                        dataMaps.put("phone", itemObj.getString("phone"));
                    }else if(i == 5){
                        dataMaps.put("fire", itemObj.getString("fire"));
                    }else if(i == 6){
                        dataMaps.put("trace", itemObj.getString("trace"));
                    }else if(i == 7){
                        dataMaps.put("alarm_time", itemObj.getString("alarm_time"));
                    }else if(i == 8){
                        dataMaps.put("sensitivity", itemObj.getString("sensitivity"));
                    }else if(i == 9){
                        dataMaps.put("buzzer", itemObj.getString("buzzer"));
                    }else if(i == 10){
                        dataMaps.put("light", itemObj.getString("light"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
