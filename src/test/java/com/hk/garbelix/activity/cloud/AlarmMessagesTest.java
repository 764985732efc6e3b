/*
 * Exercises alarm delivery into MainActivity under a paused main looper. signIn starts the app,
 * logs an "alarm" user in and clears the socket flag an earlier test may have left set. startMain
 * opens the main screen, binds cameras, waits until the server list holds them, and starts
 * MyService from the intent the main screen started, then waits for the websocket to connect.
 * Alerts are injected through Alarms.report or NativeInternal.raiseEvent and checked on the
 * banner, the unread count, the alarm tab list, the detail screen and notifications. closeMain
 * destroys the screen after each test.
 */
package com.hk.garbelix.activity.cloud;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.AlarmDetialActivity;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.util.MyService;
import com.hk.garbelix.util.SocketUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.List;

import backend.Alarms;

import static com.hk.garbelix.AccountTestSupport.bindCamera;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Alarms reaching the app: a camera's alert over the websocket, or for a camera of the other
 * platform through the SDK, shows the banner, counts as unread and is listed on the alarm tab by device and type; its detail shows the
 * picture and plays from the event; in the background alerts become notifications.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AlarmMessagesTest {
    private Application app;
    /**
     * Null until openMain runs; closeMain checks this before destroying.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The running MainActivity; tests read its banner, unread count and started intents.
     */
    private MainActivity main;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        startApp();
        AppStatusManager.getInstance().setAppStatus(1);
        loggedIn("alarm");
        SocketUtil.isConnect = false; // the flag an earlier test in this JVM left set
    }

    @After
    public void closeMain() {
        // Destroys the screen so it does not outlive the test.
        if (controller != null) controller.destroy();
    }


    /** The main screen, cameras bound while it is open, and the websocket keeper it starts. */
    private List<Device> startMain(int cameras) {
        openMain();
        // bindCamera is called once per requested camera.
        for (int i = 0; i < cameras; i++) bindCamera();
        List<Device> devices = DeviceListManager.getInstance().getServerList();
        // Waits until the list holds exactly that many devices and the last is on the "hank"
        // platform; cameras must be at least 1, or get(-1) throws.
        waitFor(() -> devices.size() == cameras && "hank".equals(devices.get(cameras - 1).getPlatform()));
        // Builds MyService from the service intent MainActivity started and runs only its create
        // step.
        Robolectric.buildService(MyService.class, shadowOf(main).getNextStartedService()).create();
        // Reports over the websocket reach the app only once this flag is set.
        waitFor(() -> SocketUtil.isConnect);
        return devices;
    }

    private void openMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Two seconds of looper time let the main screen finish its start-up work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private NewAlarmFragment alarmTab() {
        // Clicking the tab first gets its fragment added; if no NewAlarmFragment is found an
        // AssertionError ends the test.
        main.findViewById(R.id.tab_msg_lly).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewAlarmFragment) return (NewAlarmFragment) f;
        }
        throw new AssertionError("no alarm tab");
    }

    @Test
    public void anAlertShowsTheBannerCountsAsUnreadAndIsListed() {
        Device camera = startMain(1).get(0);
        // report must return a positive value for the alert to count as sent.
        assertTrue(Alarms.report(camera.getLicense(), "move") > 0);

        View banner = main.findViewById(R.id.ll_event_layout);
        waitFor(() -> banner.getVisibility() == View.VISIBLE);
        String text = ((TextView) banner.findViewById(R.id.tv_msg_content)).getText().toString();
        assertTrue(text, text.contains(camera.getDeviceName()));
        // One alert gives an unread count of "1".
        assertEquals("1", main.tvMsgCount.getText().toString());

        NewAlarmFragment tab = alarmTab();
        waitFor(() -> tab.rvAlarmContent.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // refreshes closer together are ignored
        tab.srlContent.autoRefresh();
        // The refresh on the alarm tab marks the alert read, so the count view is hidden.
        waitFor(() -> main.tvMsgCount.getVisibility() == View.GONE);

        // After seven more seconds of looper time the banner must be hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** After a person and a motion, listed with the pictures their rows load through the SDK (Glide asks from its workers). */
    @Test
    public void theLowBatteryAlarmOfACameraOfTheOtherPlatformComesThroughItsSdkAndIsListed() {
        openMain();
        String id = com.hk.garbelix.AccountTestSupport.addByLicence("TRL");
        List<Device> devices = DeviceListManager.getInstance().getServerList();
        // The camera added by this licence is listed with the "torrelia" platform, so its events
        // come through the SDK rather than the websocket.
        waitFor(() -> devices.size() == 1 && "torrelia".equals(devices.get(0).getPlatform()));
        NativeInternal.getInstance().raiseEvent(id, 100001);
        NativeInternal.getInstance().raiseEvent(id, 100000);
        // Runs the tasks of the first two events before the third, so the third event's banner is
        // the one shown.
        shadowOf(Looper.getMainLooper()).idle();
        NativeInternal.getInstance().raiseEvent(id, 101201);

        View banner = main.findViewById(R.id.ll_event_layout);
        waitFor(() -> banner.getVisibility() == View.VISIBLE
                && app.getString(R.string.ALARM_BATTER_LOW).equals(((TextView) banner.findViewById(R.id.tv_msg_type)).getText().toString()));
        RecyclerView list = alarmTab().rvAlarmContent;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // A row counts as showing a picture only when its drawable is more than twice as wide as
        // this placeholder.
        int placeholder = app.getDrawable(R.drawable.previewpage_img_novideo1_n).getIntrinsicWidth();
        waitFor(() -> {
            // Measuring and laying out the list creates view holders for all three rows;
            // findViewHolderForAdapterPosition returns null for rows that were never laid out.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            int pictures = 0;
            for (int i = 0; i < 3; i++) {
                ImageView picture = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_monitor_img);
                Drawable shown = picture.getVisibility() == View.VISIBLE ? picture.getDrawable() : null;
                if (shown != null && shown.getIntrinsicWidth() > 2 * placeholder) pictures++;
            }
            // Exactly two of the three rows must show a loaded picture.
            return pictures == 2;
        });
        for (int i = 0; i < 3; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without a picture must show a tip that starts with the device name and a space.
            if (row.findViewById(R.id.iv_monitor_img).getVisibility() == View.VISIBLE) continue;
            String tip = ((TextView) row.findViewById(R.id.tv_voice_type)).getText().toString();
            assertTrue(tip, tip.startsWith(devices.get(0).getDeviceName() + " "));
        }
    }

    @Test
    public void theListFiltersByDeviceAndType() {
        List<Device> cameras = startMain(2);
        Alarms.report(cameras.get(0).getLicense(), "move");
        Alarms.report(cameras.get(1).getLicense(), "human");
        NewAlarmFragment tab = alarmTab();
        RecyclerView list = tab.rvAlarmContent;
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tab.setDevice();
        // Position 2 must select the second camera, as tvDevice then shows that camera's name.
        pick(tab, 2);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(cameras.get(1).getDeviceName(), tab.tvDevice.getText().toString());

        tab.setDevice();
        pick(tab, 0);
        // After the device choice goes back to position 0, the type picker's position 1 must be
        // the motion filter.
        tab.setMssageType();
        pick(tab, 1);
        assertEquals(app.getString(R.string.MSG_MOTION_DETECATION), tab.tvMsg.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void pick(NewAlarmFragment tab, int position) {
        // rvMsgDetail holds the choices of whichever picker was opened last.
        RecyclerView choices = tab.rvMsgDetail;
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 2000);
        // The click goes to re_msg_content inside the row, and idle runs the filtering it posts.
        choices.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.re_msg_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDetailShowsThePictureAndPlaysFromTheEvent() {
        Device camera = startMain(1).get(0);
        Alarms.report(camera.getLicense(), "human");
        RecyclerView list = alarmTab().rvAlarmContent;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_content).performClick();
        // The detail intent is only recorded here; the next lines build the screen from it.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(AlarmDetialActivity.class.getName(), detail.getComponent().getClassName());

        AlarmDetialActivity screen = Robolectric.buildActivity(AlarmDetialActivity.class, detail).setup().get();
        // the event's picture, not the far smaller placeholder shown while it loads
        int placeholder = app.getDrawable(R.drawable.previewpage_img_novideo1_n).getIntrinsicWidth();
        waitFor(() -> screen.customAngleImageView.getDrawable() != null
                && screen.customAngleImageView.getDrawable().getIntrinsicWidth() > 2 * placeholder);
        screen.findViewById(R.id.btn_confirm).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(camera.getDeviceId(), play.getStringExtra(Constant.DEVICEID));
        // The start time passed to the player must be exactly 19 characters long.
        assertTrue(play.getStringExtra(Constant.CREATE_TIME).length() == 19);
    }

    @Test
    public void inTheBackgroundAlertsBecomeNotificationsThatOpenTheCamera() {
        Device camera = startMain(1).get(0);
        // Pausing and stopping the main screen puts the app in the background, where alerts are
        // expected as notifications.
        controller.pause().stop();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Alarms.report(camera.getLicense(), "move");
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        // The shadow PendingIntent gives back the intent the notification opens.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(HiseexPlayerVideoActivity.class.getName(), open.getComponent().getClassName());
        // CIDINFO carries a serialized Device whose id must match the reporting camera.
        assertEquals(camera.getDeviceId(), ((Device) open.getSerializableExtra("CIDINFO")).getDeviceId());

        // Raises an SDK event for the same camera; it must produce a second notification.
        NativeInternal.getInstance().raiseEvent(camera.getDeviceId(), 103700);
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 2);
        boolean call = false;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            Intent i = shadowOf(n.contentIntent).getSavedIntent();
            // Notifications are checked in any order; at least one must open VoiceCallActivity
            // with the event extra.
            call |= VoiceCallActivity.class.getName().equals(i.getComponent().getClassName()) && i.hasExtra(Constant.EVNET_BEAN);
        }
        assertTrue(call);
    }
}
