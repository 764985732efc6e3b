package com.hk.garbelix.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hk.garbelix.R;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.hk.garbelix.activity.account.HelpDetailActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.MyService;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.AccountTestSupport;
import com.hk.garbelix.util.SocketUtil;
import com.hk.garbelix.activity.cloud.NewAlarmFragment;
import androidx.fragment.app.Fragment;
import backend.Accounts;
import backend.Alarms;
import com.hk.garbelix.widget.shortcutbadger.impl.IntentConstants;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;

import backend.CloudStorage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.hk.garbelix.AccountTestSupport.bindCamera;
import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.find;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.pullDown;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its device tab: the tabs, the no-device guide,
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
        // as in a fresh process, no list is left from an earlier test's account
        DeviceListManager.getInstance().getServerList().clear();
        SocketUtil.isConnect = false;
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
        // one guide at a time: the device guide takes the first one's place, and a tap closes it
        main.showDeviceGuide();
        guide = main.getWindow().getDecorView().findViewById(R.id.tv_guide_tip);
        assertEquals(app.getString(R.string.home_guide_device), guide.getText().toString());
        click((View) guide.getParent());
        assertNull(main.getWindow().getDecorView().findViewById(R.id.tv_guide_tip));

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
    public void theGridShowsTheCardButtonsLabelsWhole() {
        bindCamera();
        MainActivity main = startMain(1);
        click(main.findViewById(R.id.change_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = main.findViewById(R.id.video_list);
        View buttons = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_bottom);
        for (int i = 0; i < 7; i++) { // the card's labels and its hidden counters
            TextView label = find(buttons, TextView.class, i);
            if (!label.isShown() || label.length() == 0) continue;
            assertEquals(label.getText() + " on one line", 1, label.getLineCount());
            assertTrue(label.getText() + " fits", label.getPaint().measureText(label.getText().toString()) <= label.getWidth());
        }
    }

    @Test
    public void unreadAlarmsCountOnTheTabAndTheLauncherIconUntilCleared() {
        bindCamera();
        MainActivity main = startMain(1);
        Device camera = DeviceListManager.getInstance().getServerList().get(0);
        waitFor(() -> "hank".equals(camera.getPlatform()));
        // the websocket keeper the main screen starts brings the camera's alerts
        Robolectric.buildService(MyService.class, shadowOf(main).getNextStartedService()).create();
        waitFor(() -> SocketUtil.isConnect);
        Alarms.report(camera.getLicense(), "move");
        Alarms.report(camera.getLicense(), "human");
        waitFor(() -> "2".equals(main.tvMsgCount.getText().toString()));
        assertEquals(2, lastBadge());

        // Pulling the alarm list to refresh it marks the alarms read.
        click(main.findViewById(R.id.tab_rb_2));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAlarmFragment) pull(((NewAlarmFragment) f).srlContent);
        }
        assertEquals(View.GONE, main.tvMsgCount.getVisibility());
        assertEquals(0, lastBadge());
    }

    /** A camera went offline (the list is not told): a pull shows it so, and its card offers the help page. */
    @Test
    public void aPullShowsACameraGoneOfflineWithItsHelpPage() {
        String deviceId = bindCamera();
        MainActivity main = startMain(1);
        NativeInternal.getInstance().cameraOffline(deviceId);
        shadowOf(Looper.getMainLooper()).idle();
        pull(main.findViewById(R.id.srf_content));
        RecyclerView list = main.findViewById(R.id.video_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_device_offline).getVisibility() == View.VISIBLE);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_help));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());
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

    /**
     * Logged out from the Me tab, the session ends and the login screen opens; the owner's camera is not listed for the
     * next account, nor kept in the cache.
     */
    @Test
    public void theNextAccountListsOnlyItsOwnCameras() {
        bindCamera();
        String token = PreferenceUtil.getToken();
        MainActivity main = startMain(1);
        click(main.findViewById(R.id.tab_rb_4));
        click(main.findViewById(R.id.logout));
        clickInDialog(R.id.cancel);
        assertTrue(main.isFinishing());
        waitFor(() -> Accounts.byToken(token) == null && PreferenceUtil.getToken().isEmpty());
        assertTrue(PreferenceUtil.getIsLogout(main));
        assertEquals(LoginActivity.class.getName(), AccountTestSupport.nextStarted(main));
        leave();
        loggedIn("friend");
        startMain(0);
        assertTrue(CacheUtil.restoreFromFileAsync(app).isEmpty());
    }

    /** A camera linked directly (no cloud device bound) lists alone; deleting it drops it from the direct-link cache. */
    @Test
    public void aDirectLinkCameraAloneListsAndDeletes() {
        Device direct = directCamera("CAM-AP01");
        CacheUtil.saveDirectDeviceList(app, new ArrayList<>(Collections.singletonList(direct)));
        MainActivity main = startMain(1);

        RecyclerView list = main.findViewById(R.id.video_list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete));
        // The dialog's second button reads Delete.
        clickInDialog(R.id.cancel);
        assertTrue(CacheUtil.getDirecetDeviceList(app).isEmpty());
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    /** A direct-link card's settings open the camera's local settings on its hotspot, else the Wi-Fi settings to join it. */
    @Test
    public void aDirectLinkCardOpensItsLocalScreensOnItsHotspot() {
        Device direct = directCamera("CAM-AP01");
        CacheUtil.saveDirectDeviceList(app, new ArrayList<>(Collections.singletonList(direct)));
        MainActivity main = startMain(1);
        RecyclerView list = main.findViewById(R.id.video_list);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_setting));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        shadowOf(hotspot).setSSID("CAM-AP01");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(hotspot);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_setting));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HiseexDeviceSettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("IS_LOCAL", false));
    }

    /** A pull reloads the list: the direct-link cameras come once each, however often it reloads. */
    @Test
    public void aPullReloadsTheDirectLinkCamerasOnce() {
        Device first = directCamera("CAM-AP01");
        CacheUtil.saveDirectDeviceList(app, new ArrayList<>(Collections.singletonList(first)));
        MainActivity main = startMain(1);
        Device second = directCamera("CAM-AP02");
        CacheUtil.saveDirectDeviceList(app, new ArrayList<>(java.util.Arrays.asList(first, second)));

        pull(main.findViewById(R.id.srf_content));
        RecyclerView list = main.findViewById(R.id.video_list);
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** A camera the user linked to directly over its hotspot (add type 1), named by its id. */
    private static Device directCamera(String id) {
        Device direct = new Device();
        direct.setDeviceId(id);
        direct.setAddType(1);
        direct.setDeviceName(id);
        direct.setOwner(true);
        return direct;
    }

    /** Clicks and lets the click guard re-enable clicks, as it does between a user's taps. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the view down from its top and lets go, as a user pulls to refresh. */
    private static void pull(View view) {
        // once the spinner of the last refresh has stopped
        waitFor(() -> ((SmartRefreshLayout) view).getState() == RefreshState.None);
        pullDown(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
