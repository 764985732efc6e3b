/*
 * Runs a firmware upgrade for the current device. Current and new version strings come from intent
 * extras, and release notes for the device's app id and current language are fetched and shown.
 * The upgrade button opens an UpdateDialog. Its confirm callback first wakes a device in
 * low-battery sleep and waits ten seconds, then starts the OTA. Once the start succeeds, an SDK
 * status listener pushes non-decreasing percentages into the dialog and posts ObjectEvent type 7
 * on completion. Start or wake failures share one path that toasts and closes the dialog.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.IUpgradeProgressListener;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;
import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.UpdateFirmwareInfoBean;
import com.hk.garbelix.http.HttpUtil;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.UpdateDialog;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class UpgradeActivity extends BaseActivity {

    @BindView(R.id.tv_old)
    TextView tvOld;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_content_tip)
    TextView tvContent;
    /**
     * Created in initData during onCreate; the wake path needs it non-null to delay the start.
     */
    private Handler handler;
    private UpdateDialog updateDialog;
    /**
     * Highest percent shown so far, shared by the downloading and upgrading phases and never
     * reset. A reported percent appears only when it exceeds this value.
     */
    private int count = 0;
    private String firmwareVersion;
    private String newFirmVersion;
    /**
     * Kept so a later updateProgress and onDestroy can unregister the listener that is currently
     * active.
     */
    private IUpgradeProgressListener upgradeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The strings are shown exactly as passed; a missing extra yields null.
        firmwareVersion = getIntent().getStringExtra("FIRMWAREVERSION");
        newFirmVersion = getIntent().getStringExtra("NEW_FIRMVERSION");
        setContentView(R.layout.activity_upgrade);
        setTitle(getString(R.string.Tap1_FirmwareUpdate));
        initData();
    }

    private void initData() {
        // The language goes to the server as the decimal string of ZJUtil.getCurLanguage();
        // failures are only logged.
        HttpUtil.getDeviceUpgradeInfo(ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getAppId(), String.valueOf(ZJUtil.getCurLanguage()), new IHttpCallListener() {
            @Override
            public void onSuccess(String msg, JSONObject object) {
                UpdateFirmwareInfoBean updateFirmwareInfoBean = GsonUtil.GsonToBean(object.toString(), UpdateFirmwareInfoBean.class);
                if (updateFirmwareInfoBean != null) {
                    // Only the first updateinfo entry's content is shown; an absent or empty list
                    // leaves the tip text unchanged.
                    if (updateFirmwareInfoBean.getData().getUpdateinfo() != null
                            && !updateFirmwareInfoBean.getData().getUpdateinfo().isEmpty()) {
                        if(updateFirmwareInfoBean.getData().getUpdateinfo().get(0) != null) {
                            tvContent.setText(updateFirmwareInfoBean.getData().getUpdateinfo().get(0).getContent());
                        }
                    }
                }
            }

            @Override
            public void onError() {
                Log.e("info", "=======onError");
            }
        });
        // The version labels are filled right away, without waiting for the server reply.
        tvOld.setText(firmwareVersion);
        tvNew.setText(newFirmVersion);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int state = msg.what;
            }
        };
    }

    @OnClick(R.id.tv_upgrade)
    public void upgrade() {
        // The dialog opens with progress "0". updateCallBack is the confirm path that starts the
        // upgrade, and okClick closes the whole screen.
        updateDialog = new UpdateDialog(this, String.format(getString(R.string.UPDATE_IMPORTANT_PROGRESS), "0"), getString(R.string.UPDATE_IMPORTANT_TIP), getResources().getString(R.string.UPDATE_IMPORTANT_AFTER), getString(R.string.OK), false, new UpdateDialog.CallBack() {
            @Override
            public void updateCallBack() {

                // A device in low-battery sleep is woken first, and the return stops the immediate
                // start below.
                if (DeviceInfoUtil.getInstance().isLowBatterSleep(UpgradeActivity.this, device.getDeviceId())) {
                    ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).awakeDevice(new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // 增加延时10秒升级接口
                            handler.postDelayed(() -> startUpdate(), 10000);
                        }

                        @Override
                        public void onError(int code) {

                            // A failed wake takes the same path as a failed start: a toast and a
                            // closed dialog.
                            upgradeFail();
                        }
                    });
                    return;
                }
                startUpdate();
            }

            @Override
            public void okClick() {
                finish();
            }
        }, "");
        updateDialog.showBottomDialog(this);
        // The analytics event fires each time the dialog opens, not when an upgrade actually
        // starts.
        MobclickAgent.onEvent(this, "settingDeviceUpgrade", Utils.getMobclickDeviceNew(this, device));
    }

    public void startUpdate() {
        ZJViewerSdk.getInstance().newOtaInstance(device.getDeviceId()).startUpgrade(new IResultCallback() {
            @Override
            public void onSuccess() {
                // Progress is followed only while this screen lives and the device is neither
                // sleeping nor offline; otherwise the dialog gets no progress updates.
                int deviceState = DeviceInfoUtil.getDeviceState(UpgradeActivity.this, device.getDeviceId());
                if (!isDestroyed() && deviceState != DeviceStatusEnum.SLEEP.intValue() && deviceState != DeviceStatusEnum.OFFLINE.intValue()) {
                    updateProgress();
                }
            }

            @Override
            public void onError(int code) {
                // A rejected start never registers a progress listener.
                upgradeFail();
            }
        });
    }


    private void upgradeFail() {
        ToastUtil.showToast(UpgradeActivity.this, getString(R.string.Tap1_FirmwareUpdateFai));
        // The dialog is dismissed only if it exists and is showing, so a failure before the dialog
        // is visible just toasts.
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    public void updateProgress() {
        // A retried upgrade replaces the listener of the earlier start; onDestroy removes the last.
        ZJViewerSdk.getInstance().unregisterUpgradeStatusListener(upgradeListener);
        ZJViewerSdk.getInstance().registerUpgradeStatusListener(upgradeListener = (deviceId, status, percent) -> {
            ZJLog.e("info", "==============updateProgress status " + status + " percent " + percent + " deviceId "+deviceId);
            // Both failure statuses report result -1; the message depends on whether download or
            // installation failed, and the percent is ignored.
            if (status == UpdateStatusEnum.UPGRADE_FAILED || status == UpdateStatusEnum.DOWNLOAD_FAILED) {
                updateDialog.upDateResult(-1, status == UpdateStatusEnum.DOWNLOAD_FAILED ? getString(R.string.UpGRADE_DOWNLOAD_FAILD) : getString(R.string.UPDATE_FAILD), 0);
                return;
            }

            if (status == UpdateStatusEnum.DOWNLOADING) {
                // The progress shown never moves backward. For example, reports of 10, 25 and then
                // 20 display 10 and 25; the 20 is dropped because count is already 25.
                if (count < percent) {
                    count = percent;
                    updateDialog.upDateResult(0, null, percent);
                }

                return;
            }
            if (status == UpdateStatusEnum.UPGRADING) {
                if (count < percent) {
                    count = percent;
                    updateDialog.upDateResult(0, null, percent);
                }
                return;
            }

            // Any other status counts as completion only once percent reaches 100. The dialog is
            // then set to 100 and ObjectEvent type 7 is posted for other screens.
            if (percent >= 100) {
                updateDialog.upDateResult(0, null, 100);
                EventBus.getDefault().post(new ObjectEvent(7, ""));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener keeps SDK callbacks from updating the dialog of a destroyed
        // screen.
        ZJViewerSdk.getInstance().unregisterUpgradeStatusListener(upgradeListener);
    }
}
