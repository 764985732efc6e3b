/*
 * Builds the settings screen for one device, chosen by the cid in the "CIDINFO" extra and looked
 * up in JFGDevices, and keeps its rows in step with server traffic. onCreate fills the shared
 * device record dev and config settings, first from the local cache and then from fresh websocket
 * requests. initView decides which rows are visible, and setValues writes their text. Clicks
 * either open sub-screens, whose results come back through onActivityResult, or send requests. The
 * replies arrive in handleMsgpackMsg, switched on msgId, and in onDpCallback, switched on mId;
 * both update dev, settings and the rows in place. A Handler sets a 30 second timeout on a device
 * reboot, and a DP reply for the reboot cancels it.
 */
package com.talririo.smartcall.activity.video.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.activity.doorbell.setwifi.SetDoorBellWifi;
import com.talririo.smartcall.activity.main.ModifyDeviceNameActivity;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.activity.main.RenameDialog;
import com.talririo.smartcall.activity.main.SdCardInfoActivity;
import com.talririo.smartcall.activity.upgrade.DeviceUpgradeManager;
import com.talririo.smartcall.activity.video.NearSharedActivity;
import com.talririo.smartcall.activity.video.PlayerVideoActivity;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.hk.garbelix.util.BindUtils;
import com.talririo.smartcall.bind.PingDevice;
import com.talririo.smartcall.engine.ClientConstants;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.engine.RequestMessage;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.TimeZoneBean;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgCidSdcardFormat;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.MsgPush;
import com.talririo.smartcall.entity.msg.MsgSyncCidOffline;
import com.talririo.smartcall.entity.msg.MsgSyncCidOnline;
import com.talririo.smartcall.entity.msg.MsgSyncSdcard;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgCidGetReq;
import com.talririo.smartcall.entity.msg.req.MsgCidSetReq;
import com.talririo.smartcall.entity.msg.req.MsgDeviceHasMobileReq;
import com.talririo.smartcall.entity.msg.req.MsgGetAccountinfoReq;
import com.talririo.smartcall.entity.msg.req.MsgSetCidAliasReq;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSdcardFormatRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgRspTly;
import com.talririo.smartcall.entity.msg.rsp.MsgDevGYROCfgSet;
import com.talririo.smartcall.entity.msg.rsp.MsgDeviceHasMobileRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgSetCidAliasRsp;
import com.talririo.smartcall.entity.msg.rsp.MsgUnbindCidRsp;
import com.talririo.smartcall.oss.CloudStatus;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.pty.PropertiesLoader;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DecimalUtil;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.MtaManager;
import com.talririo.smartcall.utils.MyImageLoader;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.talririo.smartcall.utils.TimeZoneUtils;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class HiseexDeviceSettingActivity extends BaseActivity implements DPManager.DPCallback {

    /**
     * Request codes for startActivityForResult that onActivityResult matches. SET_WIFI,
     * SET_DIRECTION and SET_TIMEZONE are also passed to submitSet as the item index that picks
     * which config field is sent.
     */
    private static final int SET_WIFI = 1;
    private static final int SET_DIRECTION = 2;
    private static final int SET_TIMEZONE = 3;
    private static final int SET_VIDEO_MODEL = 4;

    private static final int FROM_WIFI_SETTING = 7;
    private static final int SET_INFRAFER = 8;
    private static final String MTATAG = "CameraSetting";
    private static final int SET_SHAKING_SPEED = 9;
    private static final int SET_TEMPERATURE_PUSH_TYPE = 16;
    private static final int SET_TEMPERATURE_RANGE = 17;

    @BindView(R.id.human_alarm)
    ConfigItemLayout humanAlarmItem;

    @BindView(R.id.ly_mobile)
    ConfigItemLayout lyMobile;
    @BindView(R.id.ly_devinfo)
    ConfigItemLayout lyDevInfo;
    @BindView(R.id.ly_wifi)
    ConfigItemLayout lyWifi;
    @BindView(R.id.ly_timezone)
    ConfigItemLayout lyTimezone;
    @BindView(R.id.ly_sdcard)
    ConfigItemLayout lySDCard;
    @BindView(R.id.ly_infrared)
    ConfigItemLayout lyInfrared;
    @BindView(R.id.ly_cloud)
    ConfigItemLayout lyCloud;
    @BindView(R.id.remind_alarm)
    ConfigItemLayout remindAlarm;


    /**
     * Last known perspective (mount) mode, first read from preferences. sendPerspectiveMsg and
     * message 1117 both compare against it so that an unchanged mode is skipped.
     */
    int currentMode;
    @BindView(R.id.init_sdcard_loading)
    ProgressBar progressBar;
    /**
     * Created at the end of onCreate and handles only TO_DEVICE_SETTING_OUTTIME. reStart arms that
     * message and onDpCallback removes it.
     */
    private Handler handler;
    /**
     * Device record shared with JFGDevices for this cid. Sync messages change its net, netName,
     * sdcard, err, alias, vid and version fields in place.
     */
    private MsgCidData dev;
    /**
     * Device config, taken from the cache (or a new default) in initData and replaced when reply
     * 1059 arrives. submitSet reads the field chosen for each request from it.
     */
    MsgDeviceConfig settings;
    /**
     * The direction, shaking speed and temperature push string arrays are loaded once in initData.
     * querySingleDp indexes into one of them for its value text.
     */
    private String[] directions = null;
    private String[] speeding = null;
    private String[] temperatureArray = null;
    private PropertiesLoader loader;
    private WifiManager wm;
    private NotifyDialog notifyDlg;
    /**
     * Cache key built by CacheUtil.getMSG_VIDEO_CONFIG_KEY(dev.cid). The same key is used for
     * reading settings and for saving replies 1059 and 1057.
     */
    private String key;
    /**
     * Read from the cache in onCreate and replaced by a successful reply 1025. querySingleDp uses
     * its wechatOpenid to decide the DP 523 switch.
     */
    AccountInfo mAccountInfo;
    /**
     * 晃动的速度
     */
    private int speed = -1;

    /**
     * 温控推送类型
     */
    private int temperaturePushValue = 0;

    // ==========================================================================
    // fields
    // ==========================================================================
    String cid;
    /**
     * Always this activity. Listeners and dialogs use it as their Context.
     */
    Context ctx;
    private static final int SET_PERSPECTIVE = 6;
    private static final int GONE = 8;
    private static final int VISIBLE = 0;
    /**
     * Last temperature threshold, stored in the unit the user shows. When the Fahrenheit
     * preference is on it holds c * 1.8 + 32, so 37.0 becomes 98.6.
     */
    private float oldTemperatureRange = 0;

    /**
     * These three capability flags are computed once in onCreate from dev.os and share_account.
     */
    private boolean hasRemoteControl = false;
    private boolean hasFaceControl = false;
    private boolean hasTemperatureControl = false;

    private static final int SET_MODIFY_SCENE = 5;
    /**
     * Starts at -1. It is sent to TimeZoneActivity as the selected position and updated by
     * changedTimezone, which ignores a result equal to it.
     */
    private int DEFAULT_TIMEZONE = -1;
    /**
     * Set from DP 524 in querySingleDp.
     */
    private int infraferType;

    /**
     * Request code for HiseexDeviceStateActivity. Its result carries an "alias" extra that becomes
     * the device row title.
     */
    private static final int TO_DEVICE_SETTING = 18;

    /**
     * Handler message posted 30 seconds after a reboot request. The handler shows a failure toast
     * unless a 20225 DP for this cid removes the message first.
     */
    private static final int TO_DEVICE_SETTING_OUTTIME = 19;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must be created before setContentView and ButterKnife.bind, which the
        // @BindView fields depend on.
        super.onCreate(savedInstanceState);
        // SmartCall's own rows (the camera app's screen of this name lays out other views under these ids)
        setContentView(R.layout.sc_activity_device_setting);

        // The same "CIDINFO" key carries the whole dev object to some sub-screens and only the cid
        // string to others, so each target reads its own type.
        cid = getIntent().getStringExtra("CIDINFO");
        dev = JFGDevices.getInstance().getDeviceInfoByCid(cid);

        // finish() does not stop this method, so the empty MsgCidData keeps the dev field reads
        // below from failing while the activity closes.
        if (dev == null) {
            dev = new MsgCidData();
            finish();
        }

        // Registered here and removed in onDestroy, so onDpCallback receives DP replies for the
        // whole life of the activity.
        DPManager.get().addDpCallback(this);
        ButterKnife.bind(this);
        // These flags are only computed here. Other screens and rows do not update them later.
        hasRemoteControl = DeviceParamUtil.hasRemoteControl(dev.os, dev.share_account);
        hasFaceControl = DeviceParamUtil.hasFaceControl(dev.os);
        hasTemperatureControl = DeviceParamUtil.hasTemperatureDetection(dev.os);
        ctx = this;
        setTitle(R.string.SETTINGS_1);
        // Starting value for currentMode. sendPerspectiveMsg compares it with the value the
        // perspective screen saves to preferences.
        currentMode = PreferenceUtil.getPerspectiveMode(this, dev.cid);
        loader = PropertiesLoader.getInstance();

        // 本地读取用户信息
        mAccountInfo = (AccountInfo) CacheUtil.readObject(CacheUtil.getMSG_ACCOUNT_KEY());
        // 获取最新的用户信息
        MyApp.wsRequest(new MsgGetAccountinfoReq().toBytes());

        // initData must run before initView and setValues, because it sets key and settings;
        // setValues calls settings.toString() and would fail on null.
        initData();
        initView();
        wm = NetUtils.getWifiManager(this);
        if (dev == null) {
            onDevUnbinded("", false);
            return;
        }
        // The device is registered here and unregistered in onStop through unregistDev with the
        // same cid.
        registerDev(dev.cid, DeviceParamUtil.isShareDev(dev.share_account, dev.os));
        // Rows first show the cached settings. Reply 1059 calls setValues again with server data.
        setValues();

        handler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message message) {
                // Only the reboot timeout is handled, and returning false means other messages go
                // through the Handler's normal dispatch.
                if (message.what == TO_DEVICE_SETTING_OUTTIME) {
                    // Clears any duplicate copy of the timeout still queued, so a single toast is
                    // shown.
                    handler.removeMessages(TO_DEVICE_SETTING_OUTTIME);
                    //重启设备超时
                    if (mProgressDialog.isShow())
                        mProgressDialog.dismissDialog();
                    ToastUtil.showToast(HiseexDeviceSettingActivity.this, "重启设备失败");
                }
                return false;
            }
        });
    }

    @OnClick(R.id.human_alarm)
    public void jumpTohumanAlarm() {
        // This screen takes the cid under "cid", while the remind alarm screen below gets the
        // whole dev under "CIDINFO".
        startActivity(new Intent(this, SettingHumanAlarmActivity.class).putExtra("cid", cid));
    }

    @OnClick(R.id.remind_alarm)
    public void jumpToRemindAlarm() {
        startActivity(new Intent(this, SettingRemindAlarmActivity.class).putExtra("CIDINFO", dev));
    }

    /**
     * 修改设备名称， 进入设备信息视图
     */
    @OnClick(R.id.ly_devinfo)
    public void devInfo() {
        DswLog.i("devInfo");
        // Started for result with TO_DEVICE_SETTING. onActivityResult takes the returned "alias"
        // extra and puts it into the device row title.
        startActivityForResult(new Intent(ctx, HiseexDeviceStateActivity.class).putExtra("CIDINFO", dev.cid).putExtra("alias", dev.alias.isEmpty() ? dev.cid : dev.alias).putExtra("alias", dev.alias), TO_DEVICE_SETTING);
    }

    /**
     * 重命名
     */
    public void modifyAlias() {
        // Not bound to a view here. The name change is only sent from the dialog callback, and
        // reply 1021 in handleMsgpackMsg applies it.
        DswLog.i("modifyAlias");

        RenameDialog mReNameDialog = new RenameDialog(ctx, dev.getFinalAlias());
        mReNameDialog.setOnConfirmListener(new RenameDialog.Request() {
            @Override
            public void callback(String nickname) {
                // When logged out, no request is sent and the toast shows the message id from
                // MyApp.getMsgID() in front of the no-network text.
                if (!MyApp.getIsLogin()) {
                    ToastUtil.showToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
                    return;
                }
                MyApp.wsRequest(new MsgSetCidAliasReq(dev.cid, nickname).toBytes());
                // The progress dialog stays up until the next msgpack message, because
                // handleMsgpackMsg dismisses it for every message.
                mProgressDialog.showDialog(getString(R.string.rename));
            }
        });
        // The dialog is not shown once the activity is finishing, when its window may already be
        // gone.
        if (!isFinishing()) {
            mReNameDialog.setFullScreen(HiseexDeviceSettingActivity.this);
            mReNameDialog.show();
        }
    }

    /**
     * 更改WiFi
     */
    @OnClick(R.id.ly_wifi)
    public void devWifi() {
        // The phone's own Wi-Fi has to be on; otherwise a toast is shown and no screen opens.
        DswLog.i("devWifi");
        // 没有打开WiFi， 不允许对设备进行操作
        if (!wm.isWifiEnabled()) {
            ToastUtil.showToast(this, getString(R.string.WIFI_OFF));
            return;
        }

        MtaManager.trackCustomEvent(this, "Wifi_set_clicked", "osType", "" + dev.os);
        // 门铃模式
        if (dev.cid.startsWith("65")) {
            // Cids that begin with "65" take the doorbell Wi-Fi flow, and its SET_WIFI result
            // finishes this screen.
            startActivityForResult(new Intent(this, SetDoorBellWifi.class).putExtra("CIDINFO", dev), SET_WIFI);
            return;
        }
        // 摄像机模式
        if (dev.net <= 0) {
            startActivity(new Intent(ctx, SetCameraWifi.class).putExtra("CIDINFO", dev).putExtra("OFF_LINE", true));
        } else {
            startActivityForResult(new Intent(ctx, SetCameraWifi.class).putExtra("CIDINFO", dev).putExtra("OFF_LINE", false), SET_WIFI);
        }
    }

    private void fpingListener(boolean boo) {
        // Pings the device by cid. On success it opens SetCameraWifi in online mode for result; on
        // failure it opens offline mode only when boo is false. The FROM_WIFI_SETTING path passes
        // true, so a failed ping there only dismisses the progress dialog.
        PingDevice device = new PingDevice(dev.cid);
        device.setPingListener(new PingDevice.PingListener() {
            @Override
            public void onSuccess(BindUtils.DevicePortrait devicePortrait) {
                DswLog.i(devicePortrait.toString());
                mProgressDialog.dismissDialog();
                startActivityForResult(new Intent(ctx, SetCameraWifi.class).putExtra("CIDINFO", dev).putExtra("OFF_LINE", false), SET_WIFI);
            }

            @Override
            public void onFailed(int i) {
                mProgressDialog.dismissDialog();
                if (boo) return;
                startActivity(new Intent(ctx, SetCameraWifi.class).putExtra("CIDINFO", dev).putExtra("OFF_LINE", true));
            }
        });
        device.start();
    }

    private void showSettingsDialog(String tip) {
        // A single button dialog. Its OK opens the system Wi-Fi settings with FROM_WIFI_SETTING,
        // and the return from there starts the ping in onActivityResult.
        NotifyDialog dialog = new NotifyDialog(ctx);
        dialog.setButtonText(R.string.OK, R.string.CANCEL);
        dialog.hideNegButton();
        dialog.show(tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // 开启wifi设置界面
                startActivityForResult(new Intent("android.settings.WIFI_SETTINGS"), FROM_WIFI_SETTING);
            }
        }, null);
    }

    /**
     * 云存储管理
     */
    @OnClick(R.id.ly_cloud)
    public void openCloudService() {
        // The tag holds service_status, set by setOssValue after onResume's status query. It is
        // null until that reply arrives, so clicks made before then do nothing.
        if (lyCloud.getTag() == null) {
            return;
        }
        // Status 0, shown as cloud_storage_activated_setting, activates the service in place. On
        // success the tag becomes 2 and the text Cloud_Already_opened, so the next click goes on
        // to the OssJumper page.
        if ((int) lyCloud.getTag() == 0) {
            Oss.get().activityOssStatus(dev.cid, (boo, status, info) -> {
                if (boo) {
                    lyCloud.setValueText(R.string.Cloud_Already_opened);
                    lyCloud.setTag(2);
                } else {
                    ToastUtil.showToast(this, getString(R.string.cloud_storage_activated_failed));
                }
            });
            return;
        }
        DswLog.i("openCloudService");
        // The click is recorded before the network check. Without a network the jump is skipped
        // and nothing is shown here.
        Oss.getInstance().setClick(dev.cid, "set");
        if (!Oss.getInstance().hasNetWord()) {
            return;
        }
        MtaManager.trackCustomEvent(this, "Function_Settings", "Function_Settings_CloudStorage_Service");
        // Page type 4 is opened, and its title depends on whether the row already shows
        // Cloud_Already_opened.
        new OssJumper.OssJumperBuilder(this)
                .setPageType(4)
                .setCid(dev.cid)
                .setTitle(lyCloud.getTextValue().equals(getString(R.string.Cloud_Already_opened)) ? "云存储服务" : "开通云存储服务")
                .build()
                .jump();
    }

    /**
     * SD卡信息
     */
    @OnClick(R.id.ly_sdcard)
    public void openSdcardInfo() {
        DswLog.i("openSdcardInfo");
        // A card that is present but reports an error (sdcard and err both non-zero) gets a format
        // offer. Any other state opens SdCardInfoActivity, with has_sdcard true only when sdcard
        // is 1.
        if (dev.sdcard != 0 && dev.err != 0) {
            final NotifyDialog dialog = new NotifyDialog(this);
            dialog.setButtonText(R.string.SD_INIT, R.string.CANCEL);
            dialog.show(R.string.SD_INFO_1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // The device must be online and the app logged in, otherwise a toast explains
                    // why nothing was sent.
                    if (!DeviceParamUtil.isDevOnLine(dev.net)) {
                        ToastUtil.showToast(ctx, getString(R.string.RET_EUNONLINE_CID));
                        return;
                    }
                    if (!MyApp.getIsLogin()) {
                        ToastUtil.showToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
                        return;
                    }
                    // The spinner replaces the value text until reply 119 hides it and reloads the
                    // SD state.
                    progressBar.setVisibility(View.VISIBLE);
                    lySDCard.setValueText("");
                    MyApp.wsRequest(new MsgCidSdcardFormat(dev.cid).toBytes());
                    DswLog.i("format sdcard... ");
                }
            }, null);
        } else {
            startActivity(new Intent(this, SdCardInfoActivity.class).putExtra("CIDINFO", dev.cid).putExtra("has_sdcard", dev.sdcard == 1));
        }
    }

    /**
     * 点击更改设备模式
     */
    private void sendPerspectiveMsg() {
        // The mode is read from preferences, where the perspective screen stores it. Nothing is
        // sent when it equals currentMode or is -1.
        int perspectiveMode = PreferenceUtil.getPerspectiveMode(this, dev.cid);
        if (currentMode == perspectiveMode || perspectiveMode == -1) {
            return;
        }
        // currentMode is updated before the network check below, so a later call compares against
        // the new mode.
        currentMode = perspectiveMode;
        // 没有网络，不接触使用
        int netType = NetUtils.getJfgNetType(getApplicationContext());
        if (0 == netType) {
            return;
        }

        // 发送设置给服务器
        MsgDevGYROCfgSet devGYROCfgSet = new MsgDevGYROCfgSet();
        devGYROCfgSet.key = "tly";
        devGYROCfgSet.callee = dev.cid;
        devGYROCfgSet.mode = currentMode + "";
        MyApp.wsRequest(devGYROCfgSet.toBytes());
        // 局域网广播安装模式
        ClientUDP.JFG_MSG_SET_MOUNT_MODE setMode = new ClientUDP.JFG_MSG_SET_MOUNT_MODE(dev.cid, (byte) currentMode);
        try {
            ClientUDP.getInstance().send(setMode.getBytes(), InetAddress.getByName("255.255.255.255"), 10008, 3);
        } catch (UnknownHostException e) {
            DswLog.d("send mode: " + e.getLocalizedMessage());
        }
        // The success toast is shown right after sending, without waiting for a reply. Reply 1117
        // updates currentMode separately.
        ToastUtil.showToast(getApplication(), getString(R.string.PWD_OK_2));
    }

    /**
     * 区分地域
     */
    @OnClick(R.id.ly_timezone)
    public void modifyTimezone() {
        DswLog.i("modifyTimezone");
        // DEFAULT_TIMEZONE is passed as the current selection. It stays -1 until changedTimezone
        // stores a chosen index.
        startActivityForResult(new Intent(ctx, TimeZoneActivity.class)
                .putExtra("TIMEZONE_SET_POS", DEFAULT_TIMEZONE)
                .putExtra("CIDINFO", dev.cid), SET_TIMEZONE);
    }


    @OnClick(R.id.ly_infrared)
    public void changeInfraredType() {
        // The first-infrared preference flag is cleared before the infrared view opens.
        PreferenceUtil.setFirstInfrared(ctx, false);

        startActivity(new Intent(this, ViewLightSightActivity.class).putExtra("cid", cid).putExtra("os", dev.os));
    }


    @OnClick(R.id.ly_alert_setting)
    public void jumptoAlarmSetting() {
        startActivity(new Intent(this, AlarmSettingActivity.class).putExtra("CIDINFO", dev));

    }

    /**
     * 设备分享
     */
    @OnClick(R.id.ly_device_share)
    public void shareDevice() {
        startActivity(new Intent(ctx, NearSharedActivity.class).putExtra("CIDINFO", dev));
    }

    /**
     * 添加侦听器
     */
    public void addChangeListener() {
        // Called from every onResume, so the listener is set again each time the screen comes
        // back. A toggle stores 1 or 0 in settings.isMobile and calls submitSet(6), which sends
        // only isMobile.
        lyMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean boo) {
                DswLog.i("changeMobileListener: " + boo);
                MtaManager.trackCustomEvent(ctx, MTATAG, getString(R.string.MOBILE_DATA));
                settings.isMobile = lyMobile.isChecked() ? 1 : 0;
                submitSet(6);
            }
        });
    }

    /**
     * 删除当前设备
     */
    @OnClick(R.id.del_dev)
    public void delDevice() {
        DswLog.i("delDevice");
        // The delete confirmation sends the unbind request only when logged in. Reply 1019 then
        // closes this screen and the related ones.
        final NotifyDialog mNotifyDlg = new NotifyDialog(ctx);
        mNotifyDlg.setButtonText(R.string.CANCEL, R.string.DELETE);
        mNotifyDlg.setNegRedTheme(R.drawable.bg_dialogdel_selector, getResources().getColor(R.color.mycount_not_set));
        mNotifyDlg.setTitleOther("删除设备");
        mNotifyDlg.show(getString(R.string.SURE_DELETE_1), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNotifyDlg.dismiss();
                MtaManager.trackCustomEvent(ctx, "deleteDeviceClicked", "osType", "" + dev.os);
                if (!MyApp.getIsLogin()) {
                    ToastUtil.showToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
                    return;
                }
                // The progress dialog stays up until the next msgpack message, normally the unbind
                // reply 1019.
                mProgressDialog.showDialog(getString(R.string.DELETEING));
                MyApp.wsRequest(RequestMessage.getMsgUnbindCidReq(dev.cid).toBytes());
                // 删除缓存的监控画面的预览图
                MyImageLoader.clearVideoPreviewCache(PreferenceUtil.getBindingPhone(ctx) + dev.cid);
            }
        });
    }

    @OnClick(R.id.reStart)
    public void reStart() {

        final NotifyDialog mNotifyDlg = new NotifyDialog(ctx);
        mNotifyDlg.setButtonText(R.string.CANCEL, R.string.OK);
        mNotifyDlg.setNegRedTheme(R.drawable.bg_dialogdel_selector, this.getResources().getColor(R.color.mian_color));
        mNotifyDlg.show("确定要重启设备吗?", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mNotifyDlg.dismiss();
                if (!MyApp.getIsLogin()) {
                    ToastUtil.showToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
                    return;
                }
                // The 30 second timeout is armed before the request is sent. onDpCallback clears
                // it on any 20225 DP for this cid; otherwise the handler dismisses the progress
                // dialog and shows a failure toast.
                handler.removeMessages(TO_DEVICE_SETTING_OUTTIME);
                handler.sendEmptyMessageDelayed(TO_DEVICE_SETTING_OUTTIME, 30 * 1000);

                mProgressDialog.showDialog("");
                try {
                    // Sets reboot DP 572 to 1. The subscriber ignores the reply, because
                    // completion is reported through onDpCallback case 20225, whose first entry id
                    // 572 opens the finished dialog.
                    Disposable disposable = DPManager.get().getTargetObservable(DPManager.get().setRebootDP(dev.cid, 572L, MsgPackUtils.pack(1)))
                            .subscribe(new Consumer<DP.MHeader>() {
                                @Override
                                public void accept(DP.MHeader mHeader) throws Exception {
                                }
                            });
                    // The subscription is handed to BaseActivity through addDisposable and is not
                    // kept here.
                    addDisposable(disposable);

                } catch (Exception e) {
                    // If building or packing the request throws, the exception is only printed.
                    // The timeout already armed then ends the progress dialog.
                    e.printStackTrace();
                }
            }
        });

    }

    // ==========================================================================
    // life cycle
    // ==========================================================================

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set here, after setValues has placed the switch state in onCreate.
        addChangeListener();

        // Status is queried only when initView showed the cloud row. On success the row becomes
        // clickable and the tag gets the status; on failure it stays unclickable.
        if (lyCloud.getVisibility() == View.VISIBLE) {
            Oss.getInstance().getOssStatus(dev.cid, new Oss.ResultCallback2<CloudStatus>() {
                @Override
                public void onResult(boolean boo, CloudStatus info, String mes) {
                    if (boo) {
                        lyCloud.setClickable(true);
                        setOssValue(info);
                    } else {
                        DswLog.e("获取云存储状态失败 错误信息：" + mes);
                        lyCloud.setClickable(false);
                    }
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with registerDev in onCreate.
        if (dev == null) return;
        unregistDev(dev.cid);
    }

    public void setOssValue(CloudStatus info) {
        // The tag stores the raw status for openCloudService. Status 0, 1 and 3 each get their own
        // text, and any other value, such as the 2 set after activation, shows
        // Cloud_Already_opened.
        lyCloud.setTag(info.service_status);
        if (info.service_status == 0) {
            lyCloud.setValueText(R.string.cloud_storage_activated_setting);
        } else if (info.service_status == 1) {
            lyCloud.setValueText(R.string.Cloud_Not_purchased);
        } else if (info.service_status == 3) {
            lyCloud.setValueText(R.string.Expired);
        } else {
            lyCloud.setValueText(R.string.Cloud_Already_opened);
        }
    }

    private void checkSimCard() {
        // Only devices with os 4 are asked. Reply 1088 switches the mobile row on when isMobile is
        // 1 and net is 3.
        if (dev.os == 4) {
            MyApp.wsRequest(new MsgDeviceHasMobileReq(dev.cid).toBytes());
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        int os = dev.os;

        // Wi-Fi and timezone rows appear only when the PropertiesLoader entry for this os has the
        // "WIFI" or "TZ" property.
        lyWifi.setVisibility(loader.hasProperty(os, "WIFI") ? View.VISIBLE : View.GONE);

        checkSimCard();
        // The cloud row needs both cloud support for the os and a firmware version at or above the
        // minimum.
        if (DeviceParamUtil.hasCloudStorage(os) && DeviceParamUtil.overMinCloudStorageVersion(dev.os, dev.version)) {
            lyCloud.setVisibility(View.VISIBLE);
        } else {
            lyCloud.setVisibility(View.GONE);
        }

        boolean b = DeviceParamUtil.hasSDCard(os);
        lySDCard.setVisibility(b ? View.VISIBLE : View.GONE);
        // Sets the SD row's colour and spinner even when the row is hidden.
        initSDState();

        lyTimezone.setVisibility(loader.hasProperty(os, "TZ") ? View.VISIBLE : View.GONE);
    }

    /**
     * 更新界面
     */
    private void setValues() {
        // settings must not be null here; initData guarantees that before the first call and onSuc
        // before later ones.
        DswLog.i(settings.toString());
        lyDevInfo.setTitleText(dev.getFinalAlias());
        final boolean showFirmwareUpgrade = DeviceParamUtil.showFirmwareUpgrade(dev.os, dev.share_account);
        // 有新版本
        boolean newVersion = showFirmwareUpgrade && DeviceUpgradeManager.getInstance().isNewCidVersion(dev.cid);
        lyDevInfo.showRedDot(newVersion);
        // The switch is on only when the config says mobile (1) and dev.net is 3. For example,
        // isMobile 1 with net 1 shows it off.
        lyMobile.setSwitchState(settings.isMobile == 1 && dev.net == 3, false);
        // Net 10 shows the wired connection text, 0 or below shows nothing, and any other value
        // shows netName.
        if (dev.net == 10) {
            lyWifi.setValueText("有线连接");
        } else if (dev.net <= 0) {
            lyWifi.setValueText("");
        } else {
            lyWifi.setValueText(dev.netName);
        }
        // The Wi-Fi row shows a value only: its drawable is removed and the row is disabled.
        lyWifi.setValueDrawableNull();
        lyWifi.setEnabled(false);
        lyMobile.setSwitchState(settings.isMobile == 1 && dev.net == 3, false);
        lyTimezone.setValueText(TimeZoneUtils.getLocalTimeZoneName(this, settings.timezonestr));
        setRecordText(settings.auto_record);
        lyTimezone.setValueText(TimeZoneUtils.getLocalTimeZoneName(this, settings.timezonestr));
    }

    private void querySingleDp(ConfigItemLayout lay, int dpId, String[] txtArray) {
        // Queries one DP for this cid at now(). The reply fills the value text of lay from its
        // first entry, indexing txtArray for list types.
        Disposable disposable = DPManager.get().getTargetObservable(DPManager.get().querySingleDP(dev.cid, dpId, now()))
                .subscribe(new Consumer<DP.MHeader>() {
                    @Override
                    public void accept(DP.MHeader mHeader) throws Exception {
                        DP.QueryDPRsp queryDPRsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                        // When the map or the DP's list is empty, only 554 and 555 get defaults.
                        // 555 shows 37.3 ℃ or its Fahrenheit value 99.14 ℉ (37.3 * 1.8 + 32); the
                        // others keep their text.
                        if (queryDPRsp.map.isEmpty() || queryDPRsp.map.get(dpId).isEmpty()) {
                            if (dpId == 554) {
                                lay.setValueText(txtArray[0]);
                            } else if (dpId == 555) {
                                if (PreferenceUtil.getTempeartureUnit()) {
                                    lay.setValueText("99.14℉");
                                    oldTemperatureRange = (float) 99.14;
                                } else {
                                    lay.setValueText("37.3℃");
                                    oldTemperatureRange = (float) 37.3;
                                }
                            }

                            return;
                        }

                        switch (dpId) {
                            case 549:
                                // The stored value is a 1-based index, so 2 shows txtArray[1], and
                                // speed keeps the raw 2. setDpData stores j + 1 for the same
                                // reason.
                                int i = MsgPackUtils.unpackInt(queryDPRsp.map.get(dpId).get(0).value);
                                lay.setValueText(txtArray[i - 1]);
                                speed = i;
                                break;
                            case 554:
                                int temperaturePushType = MsgPackUtils.unpackInt(queryDPRsp.map.get(dpId).get(0).value);
                                // The stored value and the array order differ: 0 shows
                                // txtArray[0], 1 shows txtArray[2], 2 shows txtArray[1]. Other
                                // values leave the text as it was but are still saved.
                                switch (temperaturePushType) {
                                    case 0:
                                        lay.setValueText(txtArray[0]);
                                        break;
                                    case 1:
                                        lay.setValueText(txtArray[2]);

                                        break;
                                    case 2:
                                        lay.setValueText(txtArray[1]);
                                        break;
                                }
                                temperaturePushValue = temperaturePushType;

                                PreferenceUtil.setTempearturePushType(temperaturePushType);
                                break;
                            case 555:
                                // The device stores Celsius. With the Fahrenheit preference, 37.5
                                // becomes 99.5 in oldTemperatureRange and is formatted by
                                // decimalformatFahrenheit for the text.
                                float temperatureRange = MsgPackUtils.unpackFloat(queryDPRsp.map.get(dpId).get(0).value);
                                if (PreferenceUtil.getTempeartureUnit()) {
                                    oldTemperatureRange = temperatureRange * 1.8f + 32;
                                    lay.setValueText(DecimalUtil.decimalformatFahrenheit(temperatureRange) + "℉");
                                } else {
                                    oldTemperatureRange = temperatureRange;
                                    lay.setValueText(DecimalUtil.decimalformat(temperatureRange) + "℃");

                                }
                                break;
                            case 532:
                                // The value is a two-integer array shown as "first/second", so [3,
                                // 10] shows "3/10". A null unpack clears the text.
                                if (MsgPackUtils.unpackValue(queryDPRsp.map.get(dpId).get(0).value) == null) {
                                    lay.setValueText("");
                                    return;
                                }
                                int first = MsgPackUtils.unpackValue(queryDPRsp.map.get(dpId).get(0).value).asArrayValue().get(0).asIntegerValue().getInt();
                                int second = MsgPackUtils.unpackValue(queryDPRsp.map.get(dpId).get(0).value).asArrayValue().get(1).asIntegerValue().getInt();
                                lay.setValueText(first + "/" + second);
                                break;
                            case 523:
                                boolean rss = MsgPackUtils.unpackBoolean(queryDPRsp.map.get(523).get(0).value);
                                // The switch shows the stored value only when the account has a
                                // wechatOpenid; otherwise it is shown off.
                                lay.setSwitchState(TextUtils.isEmpty(mAccountInfo.wechatOpenid) ? false : rss, false);
                                break;

                            case 524:
                                int NetLightSet = MsgPackUtils.unpackInt(queryDPRsp.map.get(524).get(0).value);
                                // Value 1 shows MAGNETISM_OFF, 2 shows OPEN, and any other value
                                // shows Tap1_Camera_Video_Auto. The value is also kept in
                                // infraferType.
                                lay.setValueText(NetLightSet == 1 ? R.string.MAGNETISM_OFF : NetLightSet == 2 ? R.string.OPEN : R.string.Tap1_Camera_Video_Auto);
                                infraferType = NetLightSet;
                                DswLog.i("查到的红外开关为：" + NetLightSet + " ," + lyInfrared.value.getText().toString());
                                break;
                        }

                    }
                });
        addDisposable(disposable);
    }

    /**
     * dp 下发
     */
    private void setDpData(int id, ConfigItemLayout lay, Object j, String value) {
        // Packs j and sets DP id for this cid. Only when the reply arrives are the text and the
        // matching field updated, with a success toast.
        try {
            Disposable disposable = DPManager.get().getTargetObservable(DPManager.get().setSingleDP(dev.cid, id, MsgPackUtils.pack(j)))
                    .subscribe(mHeader -> {
                        lay.setValueText(value);
                        ToastUtil.showToast(ctx, getString(R.string.PWD_OK_2));
                        switch (id) {
                            case 549:
                                // j is the 0-based index chosen in the list, and speed keeps it
                                // 1-based to match querySingleDp's 549 handling, so j 0 gives
                                // speed 1.
                                speed = (int) j + 1;
                                break;
                            case 554:
                                temperaturePushValue = (int) j;
                                PreferenceUtil.setTempearturePushType(temperaturePushValue);
                                break;
                            case 555:
                                // j is in Celsius. oldTemperatureRange is kept in the display
                                // unit, the same as in querySingleDp.
                                if (PreferenceUtil.getTempeartureUnit()) {

                                    oldTemperatureRange = (float) j * 1.8f + 32;
                                } else {
                                    oldTemperatureRange = (float) j;
                                }
                                break;
                            default:
                                break;
                        }
                    });
            addDisposable(disposable);

        } catch (IOException e) {
            // A packing failure is only printed. No toast is shown and the row keeps its old text.
            e.printStackTrace();
        }

    }

    /**
     * 获取数据
     */
    private void initData() {
        // The string arrays are loaded only once, even if initData runs again.
        if (directions == null)
            directions = getResources().getStringArray(R.array.video_direction);
        if (null == speeding)
            speeding = getResources().getStringArray(R.array.shaking_speed);
        //温控提醒
        if (temperatureArray == null) {
            temperatureArray = getResources().getStringArray(R.array.temperature_push_type);
        }
        key = CacheUtil.getMSG_VIDEO_CONFIG_KEY(dev.cid);
        // The cached config for this cid is read; with no cache a default MsgDeviceConfig is used
        // until the server replies.
        settings = (MsgDeviceConfig) CacheUtil.readObject(key);
        // 第一次没有数据请求数据
        if (settings == null) {
            settings = new MsgDeviceConfig();
        }
        // The fresh config comes back as message 1059, which saves it under key and calls onSuc.
        MyApp.wsRequest(new MsgCidGetReq(dev.cid).toBytes());
    }

    public void onSuc(MsgDeviceConfig data) {
        // Replaces settings with the server config and redraws the rows.
        mProgressDialog.dismissDialog();
        settings = data;
        setValues();
    }

    @Override
    public void handleMsgpackMsg(int type, MsgpackMsg.MsgHeader data) {
        // The base class handles the message first. The progress dialog is then dismissed for
        // every message, whatever its type, so any reply ends a pending spinner.
        super.handleMsgpackMsg(type, data);
        mProgressDialog.dismissDialog();
        int msgId = data.msgId;

        RspMsgHeader header = null;
        // Messages that are not an RspMsgHeader leave header null, and isOk treats null as
        // failure.
        try {
            header = (RspMsgHeader) data;
        } catch (Exception ignore) {
        }

        // A failed cast or null field in any case is caught below and only logged, so a bad
        // message does not crash the screen.
        try {

            switch (msgId) {
                case 1117:
                    // 返回视角值
                    if (isOk(header) && header.caller.equals(dev.cid) && data instanceof MsgDevGYROCfgRspTly) {
                        MsgDevGYROCfgRspTly cfg = (MsgDevGYROCfgRspTly) data;
                        if (!TextUtils.isDigitsOnly(cfg.value)) return;
                        int mode = Integer.parseInt(cfg.value);
                        if (mode == currentMode) return;
                        currentMode = mode;
                        PreferenceUtil.setPerspectiveMode(ctx, cfg.caller, currentMode);
                        ToastUtil.showToast(ctx, getString(R.string.PWD_OK_2));
                    }
                    break;
                case 114:
                    MsgSyncSdcard mssd = (MsgSyncSdcard) data;
                    // SD sync messages for this cid copy sdcard and err into dev and recompute the
                    // SD row.
                    if (dev.cid.equals(mssd.caller)) {
                        dev.sdcard = mssd.sdcard;
                        dev.err = mssd.err;
                        initSDState();
                    }
                    break;
                case 119:
                    // sd卡格式化结果
                    MsgCidSdcardFormatRsp formatRsp = (MsgCidSdcardFormatRsp) data;
                    // This is the only place the SD spinner is hidden. The wipe flag is also
                    // cleared, so initSDState stops showing the spinner.
                    if (!dev.cid.equals(formatRsp.caller)) return;
                    lySDCard.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    lySDCard.setEnabled(true);
                    PreferenceUtil.setWipeSdcardState(ctx, formatRsp.caller, false);
                    dev.sdcard = formatRsp.sdcard;
                    dev.err = formatRsp.err;
                    initSDState();
                    break;
                case 1019:
                    // On success, the other settings and player screens close only when the
                    // unbound cid is this device. Every activity except MyVideos is closed in any
                    // case, and then this one. A failure shows the server message in a dialog.
                    if (isOk(header)) {
                        MsgUnbindCidRsp msgUnbindCidRsp = (MsgUnbindCidRsp) data;
                        if (msgUnbindCidRsp.cid.equals(dev.cid)) {
                            // 关闭设置视图
                            AppManager.getAppManager().finishActivity(DeviceSettingActivity.class);
                            // 移除解绑的Cid的界面
                            AppManager.getAppManager().finishActivity(PlayerVideoActivity.class);
                        }
                        // 移除绑定界面
                        AppManager.getAppManager().finishAllOtherActivity(MyVideos.class);
                        finish();
                    } else {
                        showNotify(header.msg, header.ret);
                    }
                    break;
                case 1066:
                    MsgPush push = (MsgPush) data;
                    if (!push.cid.equals(dev.cid)) return;
                    // 处理sd卡异常信息
                    if (push.push_type == 7 || push.push_type == 13) {
                        dev.sdcard = (push.push_type == 7 ? 0 : 1);
                        dev.err = push.err;
                        initSDState();
                    }
                    break;
                case 1021:
                    // Only success changes dev.alias and the row. Both outcomes then push the
                    // current alias to Oss, run its login with null, and set RESULT_OK with
                    // handler "alias" for the caller.
                    if (isOk(header)) {
                        MsgSetCidAliasRsp rsp = (MsgSetCidAliasRsp) data;
                        dev.alias = rsp.alias;
                        lyDevInfo.setValueText(rsp.alias);
                        ToastUtil.showToast(ctx, "设备名称修改成功");
                        if (AppManager.getAppManager().isActivityTop(ModifyDeviceNameActivity.class.getName())) {
                            AppManager.getAppManager().finishActivity(ModifyDeviceNameActivity.class);
                        }

                    } else ToastUtil.showToast(ctx, ((RspMsgHeader) data).msg);
                    Oss.getInstance().setAlias(dev.getFinalAlias(), dev.cid);
                    // 同步
                    Oss.getInstance().login(null);
                    setResult(RESULT_OK, getIntent().putExtra("handler", "alias").putExtra("alias", dev.getFinalAlias()));
                    break;
                case 1059:
                    // The server config is saved under key before onSuc redraws the rows. A
                    // failure toasts the message through onError.
                    if (isOk(header)) {
                        MsgDeviceConfig mdc = (MsgDeviceConfig) data;
                        if (mdc.cid.equals(dev.cid)) {
                            DswLog.i("save settings.....");
                            CacheUtil.saveObject(mdc, key);
                            onSuc(mdc);
                        }
                    } else onError(((RspMsgHeader) data).msg);
                    break;
                case 1057:
                    // Saves the whole config to the cache, but only dev.vid is copied into dev.
                    if (isOk(header)) {
                        MsgDeviceConfig mdc = (MsgDeviceConfig) data;
                        if (mdc.cid.equals(dev.cid)) {
                            dev.vid = mdc.vid;
                            // 保存到本地
                            CacheUtil.saveObject(mdc, key);
                            DswLog.i(mdc.toString());
                            ToastUtil.showToast(ctx, getString(R.string.PWD_OK_2));
                        }
                    } else {
                        ToastUtil.showToast(ctx, ((RspMsgHeader) data).msg);
                    }
                    break;
                case 1064:
                    // Online sync for this cid updates net and name, asks again about the SIM, and
                    // keeps the old version when the new one is empty.
                    MsgSyncCidOnline online = (MsgSyncCidOnline) data;
                    if (!dev.cid.equals(online.cid)) return;
                    dev.net = online.net;
                    dev.netName = online.name;
                    checkSimCard();
                    if (!TextUtils.isEmpty(online.version)) {
                        dev.version = online.version;
                    }
                    if (dev.net == 10) {
                        lyWifi.setValueText("有线连接");
                    } else {
                        lyWifi.setValueText(dev.netName);
                    }
                    break;
                case 1065:
                    MsgSyncCidOffline offline = (MsgSyncCidOffline) data;
                    // Offline sync clears net (0) and netName, and the Wi-Fi value.
                    if (dev == null || !offline.cid.equals(dev.cid)) return;
                    dev.net = 0;
                    dev.netName = "";
                    lyWifi.setValueText("");
                    break;

                case 1025:
                    RspMsgHeader hd = (RspMsgHeader) data;
                    // Account info is replaced and cached only when ret is 0.
                    if (hd.ret == 0) {
                        mAccountInfo = (AccountInfo) data;
                        // 保存数据
                        CacheUtil.saveObject(mAccountInfo, CacheUtil.getMSG_ACCOUNT_KEY());
                    }
                    break;
                case 1088:
                    // The mobile switch is only ever turned on here, never off.
                    if (isOk(header)) {
                        MsgDeviceHasMobileRsp mobileRsp = (MsgDeviceHasMobileRsp) data;
                        if (mobileRsp.isMobile == 1 && dev.net == 3) {
                            lyMobile.setSwitchState(true, false);
                        }
                    } else {
                        ToastUtil.showToast(ctx, header.msg);
                    }
                    break;
            }
        } catch (Exception e) {
            DswLog.ex(e.toString());
        }


    }

    /**
     * A null header counts as failure.
     */
    private boolean isOk(RspMsgHeader header) {
        if (header == null) return false;
        return header.ret == 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are dropped except for FROM_WIFI_SETTING. For example, SET_TIMEZONE with
        // RESULT_CANCELED returns here.
        if (RESULT_OK != resultCode && requestCode != FROM_WIFI_SETTING) return;
        // Handled before the switch because it only updates the title.
        if (requestCode == TO_DEVICE_SETTING) {
            if (null != data) lyDevInfo.setTitleText(data.getStringExtra("alias"));
            return;
        }
        switch (requestCode) {
            case SET_WIFI:
                // The "unbindcid" handler tells the caller the device left after a Wi-Fi change,
                // and this screen closes.
                setResult(RESULT_OK, getIntent().putExtra("handler", "unbindcid"));
                finish();
                break;
            case FROM_WIFI_SETTING:    // 回来启动ping设备
                // Back from system Wi-Fi settings, the device is pinged with boo true, so a failed
                // ping only dismisses the spinner.
                mProgressDialog.showDialog(R.string.LOADING);
                fpingListener(true);
                break;
            case SET_DIRECTION:
                // The current direction is the default, so a missing extra counts as unchanged and
                // changedDirection sends nothing.
                int direction = data.getIntExtra(ClientConstants.SELECT_INDEX, settings.direction);
                changedDirection(direction);
                break;
            case SET_TIMEZONE:
                // A missing index gives -1, and a missing TimeZoneBean makes changedTimezone
                // return.
                changedTimezone(data.getIntExtra("timezone", -1), (TimeZoneBean) data.getSerializableExtra("TimeZoneBean"));
                break;
            case SET_VIDEO_MODEL:
                // Missing extras fall back to the current values, so changedRecord sees no change
                // and sends nothing.
                int recType = data.getIntExtra("auto_record", settings.auto_record);
                int timer = data.getIntExtra("warn_enable", settings.warn_enable);
                changedRecord(recType, timer);
                break;
            case SET_PERSPECTIVE:
                sendPerspectiveMsg();
                break;
            case SET_INFRAFER:
                if (null != data) lyDevInfo.setTitleText(data.getStringExtra("alias"));
                break;

        }
    }

    private void changedTimezone(int timezone, TimeZoneBean msg) {
        // The same index as before, or no bean, is ignored.
        if (timezone == DEFAULT_TIMEZONE || null == msg) return;
        settings.timezonestr = msg.getTimezoneid();
        lyTimezone.setValueText(msg.getTimezonename());
        // Stored so the next TimeZoneActivity opens with this selection and a repeat pick is
        // ignored.
        this.DEFAULT_TIMEZONE = timezone;
        submitSet(SET_TIMEZONE);
    }

    private void changedRecord(int auto_record, int timer) {
        // Nothing is sent when both values are unchanged. submitSet(SET_WIFI) sends warn_enable
        // and auto_record, since both use index 1.
        if (settings.auto_record == auto_record && settings.warn_enable == timer) return;
        settings.auto_record = auto_record;
        settings.warn_enable = timer;
        setRecordText(auto_record);
        submitSet(SET_WIFI);
    }

    private void changedDirection(int direction) {
        // The direction is sent only when it changed.
        if (direction == settings.direction) return;
        settings.direction = direction;
        submitSet(SET_DIRECTION);
    }

    private void submitSet(int viewItemIndex) {
        // When logged out, a toast is shown and settings keeps the new local value without sending
        // it.
        if (!MyApp.getIsLogin()) {
            ToastUtil.showToast(this, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        // Each field outside the chosen index is sent as -1 or "". Index 1 sends warn_enable and
        // auto_record, 2 direction, 3 timezonestr, 4 led, 5 location, 6 isMobile and 7 isNTSC, so
        // submitSet(6) carries only isMobile.
        MsgCidSetReq req = new MsgCidSetReq();
        req.cid = dev.cid;
        req.warn_enable = viewItemIndex == SET_WIFI ? settings.warn_enable : -1;
        req.warn_begin_time = -1;
        req.warn_end_time = -1;
        req.warn_week = -1;
        req.led = viewItemIndex == SET_VIDEO_MODEL ? settings.led : -1;
        req.sound = -1;
        req.direction = viewItemIndex == SET_DIRECTION ? settings.direction : -1;
        req.timezonestr = viewItemIndex == SET_TIMEZONE ? settings.timezonestr : "";
        req.sound_long = -1;
        req.sensitivity = -1;
        req.auto_record = viewItemIndex == 1 ? settings.auto_record : -1;
        req.location = viewItemIndex == 5 ? settings.location : -1;
        req.isMobile = viewItemIndex == 6 ? settings.isMobile : -1;
        req.isNTSC = viewItemIndex == 7 ? settings.isNTSC : -1;
        MyApp.wsRequest(req.toBytes());
        DswLog.i("set dev: " + req.toString());
    }

    /**
     * 设置录像类型:  录像模式
     */
    private void setRecordText(int type) {
        // Returns early when warn_enable is 0 or the card state is anything but 1.
        if (settings.warn_enable == 0) return;
        DswLog.i(" record type: " + type);
        if (dev.sdcard != 1) {
            return;
        }
        switch (type) {
            case 0:
                if (dev.sdcard != 0 && dev.err == 0 && !JFGDevices.getInstance().isSomeoneMode(dev.cid, 1)) {
                    getString(R.string.RECORD_MODE);
                }
                break;
            case 1:
                if (dev.sdcard != 0 && dev.err == 0) {
                    getString(R.string.RECORD_MODE_1);
                }
                break;
            case 2:
                getString(R.string.RECORD_MODE_2);
                break;
        }
    }

    void showNotify(String error, int ret) {
        // One dialog is created lazily and reused. A new error is dropped while it is still
        // showing.
        if (notifyDlg == null) {
            notifyDlg = new NotifyDialog(this);
            notifyDlg.hideNegButton();
        }
        if (!notifyDlg.isShowing()) {
            notifyDlg.show(error, ret);
        }
    }

    public void onError(String errorCode) {
        // Dismisses the progress dialog and shows the error text as a toast.
        mProgressDialog.dismissDialog();
        ToastUtil.showToast(this, errorCode);
    }

    /**
     * 初始化sd卡状态值
     */
    @SuppressLint("StringFormatInvalid")
    private void initSDState() {
        // Called after every SD state change and from initView.
        setRecordText(settings.auto_record);
        // A present card (sdcard 1) is enabled and coloured normal_text when err is 0, or
        // mycount_not_set otherwise. A missing card only resets the colour.
        if (dev.sdcard == 1) {
            // 有错误显示格式化
            if (dev.err == 0) {
                // 正常
                lySDCard.value.setTextColor(getResources().getColor(R.color.normal_text));
                lySDCard.setEnabled(true);
            } else {
                lySDCard.value.setTextColor(getResources().getColor(R.color.mycount_not_set));
            }
            lySDCard.setEnabled(true);
            lySDCard.setClickable(true);
        } else {
            lySDCard.value.setTextColor(getResources().getColor(R.color.normal_text));
        }

        // 初始化状态
        boolean pc = PreferenceUtil.getWipeSdcardState(ctx, dev.cid);
        // A wipe counts as pending for 120000 ms after its saved start time. Started 90 s ago
        // shows the spinner; started 130 s ago does not, and the spinner is never hidden here.
        boolean pt = System.currentTimeMillis() - PreferenceUtil.getWipeSdcardTime(ctx, dev.cid) >= 120 * 1000;
        // 正在初始化且2分钟未到，显示加载中
        if (pc && !pt) {
            progressBar.setVisibility(View.VISIBLE);
            lySDCard.setValueText("");
        }
    }

    @Override
    public void onDpCallback(DP.MHeader dp) {
        // DP replies for other devices are ignored.
        if (!TextUtils.equals(cid, dp.caller)) {
            return;
        }
        switch (dp.mId) {

            case 20203:
                // A set-DP reply is judged by its first entry only: ret 0 toasts success and any
                // other value toasts failure. An empty or unparseable reply shows nothing.
                DP.SetDPRsp result = MsgPackUtils.unpackNoThrow(dp.source, DP.SetDPRsp.class);
                if (result == null || result.rspList == null || result.rspList.size() == 0) {
                    return;
                }
                DP.DPMsgRet info = result.rspList.get(0);
                if (info != null) {
                    if (isOkNew(info)) {
                        ToastUtil.showToast(this, getString(R.string.PWD_OK_2));
                    } else {
                        ToastUtil.showToast(this, "设置失败");
                    }
                } else {
                    ToastUtil.showToast(this, "设置失败");
                }
                break;
            case 20225:
                // The reboot timeout is removed first, even when the forwarded payload turns out
                // empty below.
                handler.removeMessages(TO_DEVICE_SETTING_OUTTIME);
                MsgpackMsg.MsgForwardDP forwardDP = MsgPackUtils.unpackNoThrow(dp.source, MsgpackMsg.MsgForwardDP.class);
                if (forwardDP == null || forwardDP.list == null || forwardDP.list.size() == 0) {
                    return;
                }

                if (mProgressDialog.isShow())
                    mProgressDialog.dismissDialog();

                // The completion dialog appears only when the first forwarded DP is 572, the
                // reboot DP set in reStart.
                if (forwardDP.list.get(0).id == 572) {
                    NotifyDialog dialog = new NotifyDialog(ctx);
                    dialog.hideNegButton();
                    dialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
                    dialog.setNegRedTheme(R.drawable.bg_dialogdel_selector, ctx.getResources().getColor(R.color.mian_color));
                    dialog.show("设备已完成重启！", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }, null);

                }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addDpCallback in onCreate, so callbacks stop once the activity is destroyed.
        DPManager.get().removeDpCallback(this);
    }


    /**
     * A null entry counts as failure, as isOk does for headers.
     */
    private boolean isOkNew(DP.DPMsgRet ret) {
        if (ret == null) return false;
        return ret.ret == 0;
    }


}
