package com.hk.garbelix.activity.setting;

// Pending: moves to src/test/java/com/hk/garbelix/activity/setting once BaseActivity,
// DeviceInfoUtil and the hub's other bases compile (see the settings report).

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.SDKhelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** The device settings jobs, as the owner of a camera bound by licence (and as a sharer). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceSettingsTest {

    private static final IResultCallback IGNORE = new IResultCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(int errorCode) {
        }
    };

    private Device camera;
    private String owner;

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    private static void logIn(String email) {
        ZJViewerSdk.getInstance().getUserInstance().loginByEmail(email, "pw123456", IGNORE);
        idle(1);
    }

    /** Registers and logs in a fresh account; returns its email. */
    private static String signIn() {
        String email = UUID.randomUUID().toString().substring(0, 8) + "@home.test";
        ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByEmail(email, VerifyCodeTypeEnum.REGIST, IGNORE);
        idle(1);
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeCloud")) {
            if (item.msg.contains(email)) code = item.msg.substring(item.msg.length() - 6);
        }
        ZJViewerSdk.getInstance().getUserInstance().registerByEmail(email, code, "pw123456", VerifyCodeTypeEnum.REGIST.intValue(), IGNORE);
        idle(1);
        logIn(email);
        return email;
    }

    @Before
    public void ownerWithCamera() {
        Context context = RuntimeEnvironment.getApplication();
        SDKhelper.getInstance(context);
        owner = signIn();
        String[] id = new String[1];
        DeviceInfoUtil.getInstance().addByLicense("Garage", "AB" + UUID.randomUUID().toString().replace("-", "").substring(0, 14).toUpperCase(),
                (code, did, data) -> id[0] = did);
        idle(1);
        camera = new Device("Garage", id[0], "hank", true);
        camera.setNet(DeviceStatusEnum.CANUSE.intValue());
        camera.setGroupId(DeviceInfoUtil.getInstance().getGroupId(id[0]));
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Device device) {
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("CIDINFO", device)).setup().get();
        idle(1);
        return activity;
    }

    @Test
    public void hubShowsHeaderAndTheOwnerRows() {
        HiseexDeviceSettingActivity hub = open(HiseexDeviceSettingActivity.class, camera);
        assertEquals("Garage", hub.tvDeviceName.getText().toString());
        assertEquals(hub.getString(R.string.ONLINE), hub.tvDeviceStatus.getText().toString());
        assertEquals(View.VISIBLE, hub.cilShared.getVisibility());
        assertEquals(hub.getString(R.string.DELETE_CID), hub.tvDelete.getText().toString());
    }

    @Test
    public void sharerSeesTheOwnerRowsClosed() {
        camera.setOwner(false);
        HiseexDeviceSettingActivity hub = open(HiseexDeviceSettingActivity.class, camera);
        assertEquals(View.GONE, hub.cilShared.getVisibility());
        assertEquals(View.GONE, hub.cilAlarmSetting.getVisibility());
        assertEquals(View.GONE, hub.otherSetting.getVisibility());
        assertEquals(hub.getString(R.string.SETTING_SHARE_DEVICE), hub.tvDelete.getText().toString());
    }

    @Test
    public void renameRefusesBlankAndEmojiAndReadsBack() {
        ModifyDeviceNameActivity rename = open(ModifyDeviceNameActivity.class, camera);
        rename.etName.setText("   ");
        assertFalse(rename.tvCommit.isEnabled());
        rename.etName.setText("Yard \uD83D\uDE00");
        assertFalse(rename.tvCommit.isEnabled());
        assertEquals(View.VISIBLE, rename.tvError.getVisibility());
        rename.etName.setText("Front door");
        rename.tvCommit.performClick();
        idle(1);
        assertEquals("Front door", DeviceInfoUtil.getInstance().getDeviceName(camera.getDeviceId()));
    }

    @Test
    public void firmwareUpgradeRunsToDone() {
        NativeCommand.publishFirmware("IPC-S1", "1.0.1");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, new Intent().putExtra("CIDINFO", camera)
                .putExtra("FIRMWAREVERSION", "1.0.0").putExtra("NEW_FIRMVERSION", "1.0.1")).setup().get();
        upgrade.startUpdate();
        idle(10);
        assertEquals("1.0.1", DeviceInfoUtil.getInstance().getFirmwareVersion(camera.getDeviceId()));
    }

    @Test
    public void shareIsAddedAndRemoved() {
        String friend = signIn();
        logIn(owner);
        ShareAccountActivity share = open(ShareAccountActivity.class, camera);
        ((android.widget.EditText) share.findViewById(R.id.et_content)).setText(friend);
        share.findViewById(R.id.add_share).performClick();
        idle(1);
        assertEquals(1, DeviceInfoUtil.getInstance().getShareUserList(camera.getDeviceId()).size());
        String userId = DeviceInfoUtil.getInstance().getShareUserList(camera.getDeviceId()).get(0).getUserId();
        DeviceInfoUtil.getInstance().cancelSharedUser(camera.getGroupId(), userId, (code, msg, data) -> { });
        idle(1);
        assertTrue(DeviceInfoUtil.getInstance().getShareUserList(camera.getDeviceId()).isEmpty());
    }
}
