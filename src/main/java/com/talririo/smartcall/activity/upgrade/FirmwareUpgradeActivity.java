package com.talririo.smartcall.activity.upgrade;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.garbelix.util.BindUtils;
import com.hk.hiseex.R;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.bind.PingDevice;
import com.talririo.smartcall.bind.UpdateDogState;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.widget.ConfigItemLayout;

/**
 * A device's firmware (started with its "cid"): the version it runs, the newest one the web server offers for its
 * model with its notes (DeviceUpgradeManager), and the update. The device is found on the phone's network and told
 * where the firmware is (UpdateDogState, as a device being added is), so the phone must be on the device's network.
 */
public class FirmwareUpgradeActivity extends BaseActivity {
    @BindView(R.id.titleview) TextView titleText;
    @BindView(R.id.firmware_current_version) ConfigItemLayout mFirmwareCurrentVersion;
    @BindView(R.id.firmware_latest_version) ConfigItemLayout mFirmwareLatestVersion;
    @BindView(R.id.firmware_upgrade_desc) TextView mFirmwareUpgradeDesc;
    @BindView(R.id.firmware_upgrade) FrameLayout mFirmwareUpgrade;
    @BindView(R.id.firmware_download_panel) RelativeLayout mFirmwareDownloadPanel;
    @BindView(R.id.firmware_progress_text) TextView mFirmwareProgressText;
    @BindView(R.id.firmware_download_progress) ProgressBar mFirmwareDownloadProgressBar;
    @BindView(R.id.firmware_upgrade_button) TextView mFirmwareUpgradeButton;
    @BindView(R.id.title_background) ImageView mTitleBackground;

    private MsgCidData dev;
    private DeviceUpgradeManager.FirmwareRsp firmware;
    private boolean updating;
    private final DeviceUpgradeManager.OnNewFirmwareListener onFirmware = (rsp, shouldNotify) -> runOnUiThread(() -> show(rsp));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firmware_upgrade);
        ButterKnife.bind(this);
        titleText.setText(R.string.Tap1_FirmwareUpdate);
        dev = JFGDevices.getInstance().getDeviceInfoByCid(getIntent().getStringExtra("cid"));
        if (dev == null) {
            finish();
            return;
        }
        show(DeviceUpgradeManager.getInstance().getFirmware(dev.cid));
        DeviceUpgradeManager.getInstance().checkNewVersion(dev.cid, onFirmware);
    }

    /** The versions and the button as the server's last answer gives them. */
    private void show(DeviceUpgradeManager.FirmwareRsp rsp) {
        firmware = rsp;
        boolean hasNew = rsp != null && rsp.hasNew;
        mFirmwareCurrentVersion.setValueText(dev.version == null ? "" : dev.version);
        mFirmwareLatestVersion.setValueText(hasNew ? rsp.version : dev.version == null ? "" : dev.version);
        mFirmwareUpgradeDesc.setText(hasNew ? rsp.description : "");
        if (updating) return;
        mFirmwareUpgradeButton.setText(hasNew ? R.string.UPGRADE_NOW : R.string.NEW_NO_VERSION);
        mFirmwareUpgrade.setEnabled(hasNew);
    }

    void onFirmwareUpgradeClicked() {
        if (updating || firmware == null || !firmware.hasNew) return;
        updating = true;
        mFirmwareUpgrade.setEnabled(false);
        mFirmwareDownloadPanel.setVisibility(View.VISIBLE);
        mFirmwareDownloadProgressBar.setVisibility(View.VISIBLE);
        mFirmwareProgressText.setText(R.string.sc_rest_firmware_installing);
        String version = firmware.version;
        PingDevice ping = new PingDevice(dev.cid);
        ping.setPingListener(new PingDevice.PingListener() {
            @Override
            public void onSuccess(BindUtils.DevicePortrait device) {
                new Thread(() -> {
                    boolean done = UpdateDogState.install(device);
                    runOnUiThread(() -> updated(done, version));
                }, "firmware-upgrade").start();
            }

            @Override
            public void onFailed(int errCode) {
                runOnUiThread(() -> updated(false, null));
            }
        });
        addDisposable(ping.start());
    }

    /** The update ended: the device runs the version, or it failed (not found on the network when no version). */
    private void updated(boolean done, String version) {
        updating = false;
        mFirmwareDownloadProgressBar.setVisibility(View.GONE);
        if (done) {
            // the device runs the newest firmware now: the server's answer offers it no more
            dev.version = version;
            firmware.hasNew = false;
            mFirmwareProgressText.setText(R.string.FINISHED);
            show(firmware);
        } else {
            mFirmwareProgressText.setText(version == null ? R.string.sc_rest_firmware_not_near : R.string.UPDATE_FAIL);
            show(firmware);
            mFirmwareUpgradeButton.setText(R.string.UPDATE_IMPORTANT_UPGRADE_AGAIN);
        }
    }
}
