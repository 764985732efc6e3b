/*
 * Shows a device's model, name, serial, MAC, versions, network, storage, battery and run time. It
 * also lets the user rename the device or open firmware upgrade. onCreate looks up the device by
 * the "CIDINFO" extra. onStart fills in the known values, registers for the device's messages and,
 * when logged in, sends an info request. The reply arrives through handleMsgpackMsg and update()
 * rewrites the rows and some device fields. A rename reply updates the alias, the cloud login
 * alias and the activity result. onStop unregisters the device.
 */
package com.talririo.smartcall.activity.video.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.main.ModifyDeviceNameActivity;
import com.talririo.smartcall.activity.main.RenameDialog;
import com.talririo.smartcall.activity.upgrade.DeviceUpgradeManager;
import com.talririo.smartcall.activity.upgrade.FirmwareUpgradeActivity;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.RequestMessage;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgClientMagGetInfo;
import com.talririo.smartcall.entity.msg.MsgStatusSdcardToClient;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.rsp.MsgSetCidAliasRsp;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

import java.text.DecimalFormat;

public class HiseexDeviceStateActivity extends BaseActivity {
    @BindView(R.id.item_info_model)
    ConfigItemLayout ilModel;
    @BindView(R.id.item_info_name)
    ConfigItemLayout ilName;
    @BindView(R.id.item_info_sn)
    ConfigItemLayout ilSn;
    @BindView(R.id.item_info_mac)
    ConfigItemLayout ilMac;

    @BindView(R.id.item_info_sys_version)
    ConfigItemLayout ilSysVersion;
    @BindView(R.id.item_info_version)
    ConfigItemLayout ilVersion;

    @BindView(R.id.item_info_wifi)
    ConfigItemLayout ilWifi;

    @BindView(R.id.item_info_mobile)
    ConfigItemLayout ilMobile;
    @BindView(R.id.item_info_wired)
    ConfigItemLayout ilWired;

    @BindView(R.id.item_info_sdcard)
    ConfigItemLayout ilSdcard;

    @BindView(R.id.item_info_battery)
    ConfigItemLayout ilBattery;
    @BindView(R.id.item_info_run)
    ConfigItemLayout ilRun;

    @BindView(R.id.item_info_firmware_upgrade)
    ConfigItemLayout ilFirmwareUpgrade;

    @BindView(R.id.device_firmware_upgrade_container)
    LinearLayout llFirmwareUpgradeContainer;//固件升级容器

    /**
     * Only read in onBackPressed; nothing shown here assigns it, so that check passes only if a
     * dialog is set elsewhere.
     */
    RenameDialog mRenameDialog;
    /**
     * Shared device record from JFGDevices; update() and the rename reply write into it, so other
     * screens holding the same record see the new values.
     */
    protected MsgCidData dev;
    /**
     * Name passed in by the caller, compared on back press to decide whether to report a changed
     * alias; may be null when the extra is missing.
     */
    String deviceName = "";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cid = getIntent().getStringExtra("CIDINFO");
        // The lookup can yield null for an unknown or missing id; onStart handles that case before
        // any view uses dev.
        dev = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        setContentView(R.layout.hiseex_activity_show_dev_info);
        setTitle(R.string.EQUIPMENT_INFO);
        deviceName = getIntent().getStringExtra("alias");
        // Binding must follow setContentView because the views are searched in the window's decor
        // view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no device, onDevUnbinded is called and the method returns early, so no
        // registration, view setup or request happens and onStop skips unregistering too.
        if (null == dev) {
            onDevUnbinded("", false);
            return;
        } else {
            // Registration here is paired with unregistDev in onStop, so messages for this device
            // are received only while the screen is started.
            registerDev(dev.cid);
        }
        initView();
        initValue();
        if (MyApp.getIsLogin()) {
            // Devices whose os equals 0x0B are asked through MsgClientMagGetInfo with an empty
            // first argument; all others use RequestMessage.getDeviceInfo.
            if (dev.os == 0x0B) {
                MsgClientMagGetInfo inRequestMsgGetinfo = new MsgClientMagGetInfo("", dev.cid);
                JniPlay.SendBytes(inRequestMsgGetinfo.toBytes());
                Log.d("DeviceStateActivity", "info-->" + inRequestMsgGetinfo.toString());
            } else {
                JniPlay.SendBytes(RequestMessage.getDeviceInfo(dev.cid).toBytes());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null == dev) {
            return;
        }
        unregistDev(dev.cid);
    }

    /**
     * Removes the value icons so the rows show text only. It hides the upgrade container when
     * DeviceParamUtil rejects this os and sharing state.
     */
    private void initView() {
        ilWired.setValueDrawable(null);
        ilSdcard.setValueDrawable(null);
        ilBattery.setValueDrawable(null);
        ilMobile.setValueDrawable(null);
        ilModel.setValueDrawable(null);
        ilSn.setValueDrawable(null);
        ilSysVersion.setValueDrawable(null);
        ilVersion.setValueDrawable(null);
        ilWifi.setValueDrawable(null);
        ilRun.setValueDrawable(null);
        ilMac.setValueDrawable(null);

        if (!DeviceParamUtil.showFirmwareUpgrade(dev.os, dev.share_account)) {
            llFirmwareUpgradeContainer.setVisibility(View.GONE);
        }
    }

    private void initValue() {
        ilName.setValueText(dev.getFinalAlias());
        ilSn.setValueText(dev.cid);
        // Both version rows start with dev.version until a device info reply supplies sys_version
        // and version separately.
        ilSysVersion.setValueText(dev.version);
        ilVersion.setValueText(dev.version);

        if (DeviceParamUtil.showFirmwareUpgrade(dev.os, dev.share_account)) {
            // The red dot appears only when the upgrade manager reports a newer version for this
            // device id.
            boolean isnew = DeviceUpgradeManager.getInstance().isNewCidVersion(dev.cid);
            ilFirmwareUpgrade.showRedDot(isnew);
        }
    }

    @OnClick({R.id.item_info_firmware_upgrade})
    void upgradeDeviceFirmware() {
        Intent intent = new Intent(this, FirmwareUpgradeActivity.class);
        intent.putExtra("cid", dev.cid);
        intent.putExtra("os", dev.os);
        startActivity(intent);
    }

    /**
     * Writes one device info reply into the rows and into dev. Any exception is logged and
     * swallowed, so a bad reply leaves the rows set before the failure in place and does not crash
     * the screen.
     */
    void update(MsgStatusSdcardToClient rsp) {
        try {
            ilModel.setValueText(rsp.model);
            int mode = rsp.net;
            String netName = rsp.name;
            dev.net = mode;
            dev.netName = netName;
            // Net mode 3 puts the network name in the mobile row, mode 1 in the Wi-Fi row, and
            // mode 10 marks the wired row connected. Any other value turns all three off. With
            // mode 3 or 10 some rows keep their previous text.
            if (mode == 3) {
                ilMobile.setValueText(netName);
                ilWifi.setValueText(R.string.OFF);
            } else if (mode == 1) {
                ilWifi.setValueText(netName);
                ilMobile.setValueText(R.string.OFF);
                ilWired.setValueText(R.string.OFF);
            } else if (mode == 10) {
                ilWired.setValueText(R.string.WIRED_MODE_CONNECTED);
                ilWifi.setValueText(R.string.OFF);
            } else {
                ilWifi.setValueText(R.string.OFF);
                ilWired.setValueText(R.string.OFF);
                ilMobile.setValueText(R.string.OFF);
            }
            ilMac.setValueText(rsp.mac);
            // For os 0x0B the uptime is a start time turned into elapsed seconds by subTime. Other
            // devices send uptime as a duration and prefix a charging label when power is 0.
            if (dev.os == 0x0B) {
                ilBattery.setValueText(rsp.battery + "%");
                ilRun.setValueText(subTime(rsp.uptime));
            } else {
                String charging = rsp.power == 0 ? getString(R.string.CHARGING) : "";
                ilBattery.setValueText(charging + rsp.battery + "%");
                ilRun.setValueText(stringForTime((int) rsp.uptime));
            }
            long totalCapacity = rsp.storage;
            long usedCapacity = rsp.used;
            dev.sdcard = rsp.sdcard;
            dev.err = rsp.err;
            // Free space is total minus used, divided by the unit from Utils.getGBUnit(). It is
            // shown with two decimals, so 3.5 becomes "3.50" and 0.256 becomes "0.26".
            float capacity = ((float) totalCapacity - usedCapacity) / Utils.getGBUnit();
            ilSdcard.setValueText(getString(R.string.REMAIN_SPACE, new DecimalFormat("#0.00").format(capacity)));
            ilSysVersion.setValueText(rsp.sys_version);
            ilVersion.setValueText(rsp.version);

            // The Wi-Fi row's divider is indented only when the mobile or wired row is visible;
            // this method never changes those visibilities.
            if ((ilMobile.getVisibility() == View.VISIBLE) || (ilWired.getVisibility() == View.VISIBLE)) {
                ilWifi.setBottomLinePadding(15);
            } else {
                ilWifi.setBottomLinePadding(0);
            }
        } catch (Exception e) {
            DswLog.ex(e.toString());
            e.printStackTrace();
        }
    }


    @Override
    public void handleMsgpackMsg(int seq, MsgpackMsg.MsgHeader msg) {
        super.handleMsgpackMsg(seq, msg);
        /*更新网络、内存等信息*/
        if (msg.msgId == 1067) {
            MsgStatusSdcardToClient infoRsp = (MsgStatusSdcardToClient) msg;
            update(infoRsp);
        } else if (msg.msgId == 1021) {
            RspMsgHeader rsph = null;
            try {
                // A failed cast leaves rsph null, so the alias is neither changed nor reported as
                // failed, but the steps below still run.
                rsph = (RspMsgHeader) msg;
            } catch (Exception e) {
            }
            if (rsph != null && rsph.ret == 0) {
                // Assumes a successful 1021 message is a MsgSetCidAliasRsp; another subtype would
                // throw here.
                MsgSetCidAliasRsp setnickRsp = (MsgSetCidAliasRsp) msg;
                dev.alias = setnickRsp.alias;
                ilName.setValueText(setnickRsp.alias);
            } else if (rsph != null) {
                ToastUtil.showFailToast(this, rsph.msg);
            }
            // Runs whether the rename succeeded or not, pushing the current alias to Oss and
            // logging in again. It also sets the result with handler "alias" and the current name.
            Oss.getInstance().setAlias(dev.getFinalAlias(), dev.cid);
            Oss.getInstance().login(null);
            setResult(Activity.RESULT_OK, getIntent().putExtra("handler", "alias").putExtra("alias", dev.getFinalAlias()));
        }
    }


    /**
     * Splits a count into three values for the STANBY_TIME format. For 7260 they are
     * (7260/3600)/24 = 0, 7260/3600%24 = 2 and 7260/60%60 = 1, passed in that order as hours,
     * minutes and seconds.
     */
    private String stringForTime(long timeMs) {
        int seconds = (int) (timeMs / 60 % 60);
        int minutes = (int) (timeMs / 3600 % 24);
        int hours = (int) ((timeMs / 3600) / 24);
        return getString(R.string.STANBY_TIME, hours, minutes, seconds);
    }

    /**
     * Treats uptime as a start time in epoch seconds and returns the elapsed time from now; 0 is
     * treated as unknown and shows a zero duration.
     */
    private String subTime(long uptime) {
        long current = System.currentTimeMillis() / 1000;
        if (uptime == 0) {
            return stringForTime(0);
        }
        // The difference is narrowed to int before formatting, so it overflows for spans beyond
        // the int range.
        int timing = (int) (current - uptime);
        return stringForTime(timing);
    }


    @OnClick({R.id.item_info_name})
    public void modifyAlias() {
        DswLog.i("modifyAlias");
        // Opens the rename screen with the device id and current name; the new name comes back to
        // this screen through the 1021 reply.
        startActivity(new Intent(this, ModifyDeviceNameActivity.class).putExtra("data_cid", dev.cid).putExtra("origin_name", dev.getFinalAlias()));
    }


    @Override
    public void onBackPressed() {
        // An open rename dialog is closed first and the back press goes no further.
        if (mRenameDialog != null && mRenameDialog.isShowing()) {
            mRenameDialog.dismiss();
            return;
        }
        // Reports the shown name only when it differs from the name the caller passed in. This
        // replaces any result set earlier by the rename reply with a new Intent that has only
        // "alias".
        if (deviceName != null && !deviceName.equals(ilName.getTextValue().trim())) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("alias", ilName.getTextValue().trim()));
        }
        super.onBackPressed();
    }
}
