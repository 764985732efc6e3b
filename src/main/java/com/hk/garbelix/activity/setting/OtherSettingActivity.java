/*
 * Shows the "other settings" screen for one device, taken from the intent under "CIDINFO", and
 * runs its actions: send logs, restart, reset the pan-tilt position, and open the transfer,
 * network and timezone screens. The "IS_LOCAL" flag hides the rows that need a remote device.
 * Restart and reset both check first whether the device is in low-battery sleep; if it is, they
 * wake it and wait 8000 ms before going on. Restart progress runs through `handler`, using
 * messages 273 and 274. `initData` creates that handler, so it must run before any click handler,
 * and `onDestroy` clears it.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class OtherSettingActivity extends BaseActivity {

    @BindView(R.id.ly_change_device)
    public View translateView;
    @BindView(R.id.ly_reset)
    public View resetView;
    @BindView(R.id.ly_wifi)
    public View netView;
    /**
     * Set once in onCreate. Every click action reads its id, so the caller must pass it under
     * "CIDINFO".
     */
    private Device device;
    private boolean isLocal;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        setContentView(R.layout.activity_other_setting);
        setTitle(getResources().getString(R.string.SETTING_OTHRE));
        // Besides setting row visibility, `initData` builds `handler`, which the restart, reset
        // and destroy paths all use.
        initData();
    }

    private void initData() {
        // In local mode the transfer, reset and network rows are all hidden. In remote mode, reset
        // appears only when the device supports PTZ, which is the only place `device` is read
        // during setup.
        translateView.setVisibility(isLocal ? View.GONE : View.VISIBLE);
        if (isLocal) {
            resetView.setVisibility(View.GONE);
        } else {
            resetView.setVisibility(DeviceInfoUtil.getInstance().isSupportPtz(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        }
        netView.setVisibility(isLocal ? View.GONE : View.VISIBLE);
        // 273: restart timed out, 274: restart succeeded
        handler = new Handler(msg -> {
            switch (msg.what) {
                case 273:
                    // Removes any other queued 273, so a timeout that races a failure reply toasts
                    // only once.
                    handler.removeMessages(273);
                    if (mProgressDialog.isShow()) {
                        mProgressDialog.dismissDialog();
                    }
                    ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.RESTART_DEVICE_FAIL));
                    break;
                case 274:
                    if (mProgressDialog.isShow()) {
                        mProgressDialog.dismissDialog();
                    }
                    setSettingSuc();
                    break;
            }
            return false;
        });
    }

    @OnClick(R.id.ly_send_log)
    public void sendLog() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        DeviceInfoUtil.getInstance().sendDeviceLog(device.getDeviceId(), PathGetter.getLogPath(this),
                (code, msg, data) -> {
                    mProgressDialog.dismissDialog();
                    try {
                        // `zipLog` receives a one-element list holding this device's id and
                        // returns the path of the archive it wrote.
                        String path = Utils.zipLog(this, new ArrayList<String>() {
                            {
                                add(device.getDeviceId());
                            }
                        }, true);
                        File file = new File(path);
                        Uri uri;
                        if (android.os.Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(OtherSettingActivity.this, "com.hk.hiseex.fileprovider", file);
                        } else {
                            uri = Uri.fromFile(file);
                        }
                        Intent intent = new Intent();
                        intent.setType("application/zip");
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The read grant lets the app chosen in the picker open the content URI.
                        // `createChooser` titles the picker with the zip file name.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, file.getName()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        MobclickAgent.onEvent(this, "settingSendDeviceLog", Utils.getMobclickDeviceNew(this, device));
    }

    @OnClick(R.id.tv_restart)
    public void reStart() {
        // A sleeping device is woken first. On code 1 the restart prompt appears 8000 ms later. On
        // any other code only the dialog is dismissed, and no restart happens. The analytics event
        // is sent on every click, whatever the outcome.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(OtherSettingActivity.this, device.getDeviceId())) {
            mProgressDialog.showDialog(R.string.LOADING);
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), (code, msg, data) -> {
                if (code == 1) {
                    handler.postDelayed(() -> {
                        mProgressDialog.dismissDialog();
                        onRestartDevice();
                    }, 8000);
                } else {
                    mProgressDialog.dismissDialog();
                }
            });
        } else {
            onRestartDevice();
        }
        MobclickAgent.onEvent(this, "settingDeviceRestart", Utils.getMobclickDeviceNew(this, device));
    }

    @OnClick(R.id.ly_reset)
    public void onReset() {
        // Same wake-then-wait flow as `reStart`, ending in `resetDevice` instead.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(OtherSettingActivity.this, device.getDeviceId())) {
            mProgressDialog.showDialog(R.string.LOADING);
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), (code, msg, data) -> {
                if (code == 1) {
                    handler.postDelayed(() -> {
                        mProgressDialog.dismissDialog();
                        resetDevice();
                    }, 8000);
                } else {
                    mProgressDialog.dismissDialog();
                }
            });
        } else {
            resetDevice();
        }
        MobclickAgent.onEvent(this, "settingPtzReset", Utils.getMobclickDeviceNew(this, device));
    }

    private void resetDevice() {
        // On code 1 the success toast is shown. On any other code, `data` is cast to `Integer`,
        // and a value of -1 also counts as success. Every other value shows the error toast.
        DeviceInfoUtil.getInstance().positionCorrection(device.getDeviceId(), new AddDeviceCallBack() {
            @Override
            public void callBack(int code, String msg, Object data) {
                if (code == 1) {
                    ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.YUNTAI_RESET_SUC));
                } else {
                    if (-1 == (Integer) data) {
                        ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.YUNTAI_RESET_SUC));
                    } else {
                        ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.YUNTAI_RESET_ERROR));
                    }
                }
            }
        });
    }

    private void onRestartDevice() {
        // Restarting is offered only when the stored state equals `CANUSE`; any other state shows
        // the offline toast and stops.
        int status = DeviceInfoUtil.getDeviceState(this, device.getDeviceId());
        if (status != DeviceStatusEnum.CANUSE.intValue()) {
            ToastUtil.showToast(OtherSettingActivity.this, getString(R.string.DEVICE_OFFLINE));
            return;
        }
        final NotifyDialog dialog = new NotifyDialog(OtherSettingActivity.this);
        dialog.setButtonText(R.string.OK, R.string.CANCEL);
        dialog.setNegRedTheme(R.drawable.ic_launcher, getResources().getColor(R.color.mian_color));
        dialog.show(getString(R.string.IF_RESTART_DEVICE), v -> {
            dialog.dismiss();
            // Clearing before queueing keeps a single 120 s (120 * 1000 ms) timeout pending, even
            // after repeated confirms.
            handler.removeMessages(273);
            handler.sendEmptyMessageDelayed(273, 120 * 1000);
            // This empty progress dialog stays up until handler message 273 or 274 dismisses it.
            mProgressDialog.showDialog("");
            DeviceInfoUtil.getInstance().reBootDevice(device.getDeviceId(), (code, msg, data) -> {
                // Any reboot reply cancels the timeout. Code 1 queues the success message, 10 s
                // later; any other code reports failure at once.
                handler.removeMessages(273);
                if (1 == code) {
                    handler.removeMessages(274);
                    handler.sendEmptyMessageDelayed(274, 10 * 1000);
                } else {
                    handler.sendEmptyMessage(273);
                }
            });
        }, null);
    }

    private void setSettingSuc() {
        final NotifyDialog dialog = new NotifyDialog(OtherSettingActivity.this);
        // One-button notice. Tapping it closes the dialog and returns to `MainActivity` through
        // `ActivityUtils`.
        dialog.hideNegButton();
        dialog.setButtonText(getString(R.string.SURE), "");
        dialog.show(getString(R.string.RESTART_DEVICE), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ActivityUtils.startActvityToHome(OtherSettingActivity.this, MainActivity.class);
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending restart messages and delayed wake runnables so none run after the screen closes.
        handler.removeCallbacksAndMessages(null);
    }

    //设备转让
    @OnClick(R.id.ly_change_device)
    public void settingTranslateDevice() {
        // The transfer, network and timezone screens each receive the device under the same
        // "CIDINFO" key.
        startActivity(new Intent(this, TranslateDeviceActivity.class).putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_wifi)
    public void settingWifiInfo() {
        startActivity(new Intent(this, NetInfoActivity.class).putExtra("CIDINFO", device));
    }

    @OnClick(R.id.ly_timezone)
    public void settingZone() {
        startActivity(new Intent(this, ZoneActivity.class).putExtra("CIDINFO", device));
    }

}
