package com.hk.garbelix.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.widget.shortcutbadger.impl.IntentConstants;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.CloudStorage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.hk.garbelix.AccountTestSupport.bindCamera;
import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its device tab (jobs B1, B4, B5, B7, B10, B11): the tabs, the no-device guide,
 * the list of the cameras bound through the SDK, a card's more menu, the renewal reminder and the
 * unread-alarm badge.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainActivityTest {
    private Application app;
    private static ActivityController<MainActivity> shown;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        startApp();
        AppStatusManager.getInstance().setAppStatus(1);
        loggedIn("home");
    }

    /** The main screen goes as the user leaves the app, so no earlier test's screen hears this one's events. */
    @After
    public void leave() {
        if (shown != null) shown.pause().stop().destroy();
        shown = null;
    }


    /** Starts the main screen and lets the home tab's delayed first refresh run. */
    private static MainActivity startMain(int devices) {
        shown = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shown.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = main.findViewById(R.id.video_list);
        waitFor(() -> list.getAdapter().getItemCount() == devices);
        return main;
    }

    @Test
    public void withoutDeviceTheGuideShowsAndTheTabsSwitch() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startMain(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_video_layout).getVisibility());

        click(main.findViewById(R.id.iv_adddevice));
        TextView guide = main.getWindow().getDecorView().findViewById(R.id.tv_guide_tip);
        assertEquals(app.getString(R.string.home_guide_no_device), guide.getText().toString());

        click(main.findViewById(R.id.tab_rb_3));
        assertEquals(2, main.nsvpContentHasDevice.getCurrentItem());
        click(main.findViewById(R.id.tab_msg_lly));
        assertEquals(1, main.nsvpContentHasDevice.getCurrentItem());
        assertTrue(main.messageRb.isChecked());
        click(main.findViewById(R.id.tab_rb_1));
        assertEquals(0, main.nsvpContentHasDevice.getCurrentItem());
    }

    @Test
    public void listsTheBoundCamerasAndTheMoreMenuOpensSettings() {
        bindCamera();
        bindCamera();
        MainActivity main = startMain(2);
        assertEquals(View.GONE, main.findViewById(R.id.no_video_layout).getVisibility());

        RecyclerView list = main.findViewById(R.id.video_list);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(R.id.ll_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_setting).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HiseexDeviceSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("CIDINFO"));
    }

    @Test
    public void unreadAlarmsCountOnTheTabAndTheLauncherIconUntilCleared() {
        bindCamera();
        MainActivity main = startMain(1);
        String deviceId = DeviceListManager.getInstance().getServerList().get(0).getDeviceId();
        EventBus.getDefault().post(new ObjectEvent<>(5, deviceId, 3));
        assertEquals("3", main.tvMsgCount.getText().toString());
        assertEquals(View.VISIBLE, main.tvMsgCount.getVisibility());
        assertEquals(3, lastBadge());

        main.ClearMsg();
        assertEquals(View.GONE, main.tvMsgCount.getVisibility());
        assertEquals(0, lastBadge());
    }

    @Test
    public void anExpiredCloudServiceBringsTheRenewalReminder() {
        String deviceId = bindCamera();
        String sn = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getLicense();
        long day = 24L * 3600 * 1000;
        CloudStorage.openService(sn, System.currentTimeMillis() - 40 * day, System.currentTimeMillis() - 10 * day);
        MainActivity main = startMain(1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_recharge_title);
        assertEquals(app.getString(R.string.recharge_cloud_title), title.getText().toString());
        RecyclerView list = main.findViewById(R.id.video_list);
        TextView badge = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type);
        assertEquals(app.getString(R.string.Expired), badge.getText().toString());
    }

    /** A camera linked directly (no cloud device bound) lists alone; deleting it drops it from the direct-link cache. */
    @Test
    public void aDirectLinkCameraAloneListsAndDeletes() {
        Device direct = new Device();
        direct.setDeviceId("CAM-AP01");
        direct.setAddType(1);
        direct.setDeviceName("CAM-AP01");
        direct.setOwner(true);
        CacheUtil.saveDirectDeviceList(app, new ArrayList<>(Collections.singletonList(direct)));
        MainActivity main = startMain(1);

        RecyclerView list = main.findViewById(R.id.video_list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete));
        // The dialog's second button reads Delete.
        clickInDialog(R.id.cancel);
        assertTrue(CacheUtil.getDirecetDeviceList(app).isEmpty());
    }

    /** Clicks and lets the click guard re-enable clicks, as it does between a user's taps. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int lastBadge() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (IntentConstants.DEFAULT_INTENT_ACTION.equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }
}
