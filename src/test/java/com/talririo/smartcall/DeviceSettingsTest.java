/*
 * Robolectric tests that open a bound camera's settings screens, change one value at a time the
 * way a user would, and check two things: that the value reached the camera's record in
 * Store.DEVICES, and that a freshly opened screen reads it back. The looper is paused, so the
 * app's posted work only runs while waitFor or an explicit idle lets the main looper advance.
 * Screens are reached either through next(...) or by taking the started Intent from the
 * Robolectric shadow and opening it with open(...). Child pickers hand their choice back through
 * receiveResult on the launching screen. Values kept as data points are msgpack-packed, and the
 * tests read the newest one with lastEntry().
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.talririo.smartcall.DeviceTestSupport.click;
import static com.talririo.smartcall.DeviceTestSupport.dialog;
import static com.talririo.smartcall.DeviceTestSupport.next;
import static com.talririo.smartcall.DeviceTestSupport.open;
import static com.talririo.smartcall.DeviceTestSupport.tap;
import static com.talririo.smartcall.DeviceTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hk.garbelix.util.StringUtils;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.activity.main.ModifyDeviceNameActivity;
import com.talririo.smartcall.activity.main.SdCardInfoActivity;
import com.talririo.smartcall.activity.video.HiseexPlayerVideoActivity;
import com.talririo.smartcall.activity.video.setting.AlarmSettingActivity;
import com.talririo.smartcall.activity.video.setting.AreaCheckActivity;
import com.talririo.smartcall.entity.msg.dp.DetectionArea;
import com.talririo.smartcall.activity.video.setting.PerspectiveActivity;
import com.talririo.smartcall.activity.video.setting.SetDevVolumeActivity;
import com.talririo.smartcall.activity.video.setting.DeviceAIRecognitionActivity;
import com.talririo.smartcall.activity.video.setting.DeviceVoiceActivity;
import com.talririo.smartcall.activity.video.setting.MultiSelectActivity;
import com.talririo.smartcall.activity.video.setting.MultiAlarm;
import com.talririo.smartcall.activity.video.setting.SettingHumanAlarmActivity;
import com.talririo.smartcall.activity.video.setting.SettingRemindAlarmActivity;
import com.talririo.smartcall.activity.video.setting.SettingRotateActivity;
import com.talririo.smartcall.activity.video.setting.ViewLightSightActivity;
import com.talririo.smartcall.activity.video.setting.HiseexDeviceSettingActivity;
import com.talririo.smartcall.activity.video.setting.HiseexDeviceStateActivity;
import com.talririo.smartcall.activity.video.setting.TimeZoneActivity;
import com.talririo.smartcall.widget.ConfigItemLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import smartcall.Cameras;
import smartcall.Store;

/**
 * A camera's settings as its owner changes them, from the settings HomeFragment opens: each value goes to the camera
 * (the server stand-in's) and is read back from it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class DeviceSettingsTest {
    /**
     * The camera whose cid settings() passes to each screen; set before every test, and replaced
     * mid-test by callReminderWaysArePickedAndKept so that later screens open on the second
     * camera.
     */
    private Cameras.Camera camera;

    @Before
    public void cameraOnTheAccount() {
        // Login comes first so that the bound camera belongs to the signed-in account.
        DeviceTestSupport.loggedIn();
        camera = DeviceTestSupport.boundCamera();
    }

    @After
    public void close() {
        // Runs after every test, including failed ones, so that state from one test does not carry
        // into the next.
        DeviceTestSupport.close();
    }

    @Test
    public void deviceInformationIsTheCamerasAndItsNameChanges() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_devinfo);
        HiseexDeviceStateActivity info = next(settings);
        // Wait until the info screen shows the camera's mac before asserting, because the details
        // arrive asynchronously after the screen opens.
        waitFor(() -> text(info, camera.mac) != null);
        assertNotNull(text(info, "SC-" + camera.os));
        click(info, R.id.item_info_name);
        ModifyDeviceNameActivity rename = next(info);
        ((EditText) rename.findViewById(R.id.et_name)).setText("Gate\uD83D\uDE00");
        // A name ending in a surrogate pair must be refused on the spot: commit disabled and the
        // error text visible, with nothing sent.
        assertFalse(rename.findViewById(R.id.tv_commit).isEnabled());
        assertTrue(rename.findViewById(R.id.tv_error_name).isShown());
        ((EditText) rename.findViewById(R.id.et_name)).setText("Gate");
        click(rename, R.id.tv_commit);
        // The rename screen finishes only after the commit goes through, so the alias can be read
        // from Store right after this wait.
        waitFor(rename::isFinishing);
        assertEquals("Gate", Store.DEVICES.get(camera.cid).data.alias);
        // The info screen that is still open must update to the new name without being reopened.
        waitFor(() -> text(info, "Gate") != null);
    }

    @Test
    public void sdCardIsFormattedAndItsRecordingKept() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_sdcard);
        // The started Intent is kept so the same request can open a second SdCardInfoActivity
        // later, which shows what the camera now holds.
        Intent sd = shadowOf(settings).getNextStartedActivity();
        SdCardInfoActivity card = open(SdCardInfoActivity.class, sd);
        waitFor(() -> text(card, "32.00GB") != null);
        long before = camera.cardSince;
        click(card, R.id.lLayout_format_sd);
        // The test expects this dialog's R.id.cancel button to go ahead with the format, as the
        // wait on the toast and on cardSince shows.
        dialog().findViewById(R.id.cancel).performClick();
        waitFor(() -> "格式化成功".equals(toast()));
        // A format counts as done when the camera's cardSince has moved past the value read before
        // it.
        assertTrue(camera.cardSince > before);

        click(card, R.id.record_type);
        ListView choices = dialog().findViewById(R.id.item_list);
        // Choosing row 0 must store the value 1 under data point 303, so the stored value is not
        // the row index itself.
        shadowOf(choices).performItemClick(0);
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(303L));
        assertEquals(1, MsgPackUtils.unpackInt(Store.DEVICES.get(camera.cid).dps.get(303L).lastEntry().getValue()));
        SdCardInfoActivity again = open(SdCardInfoActivity.class, sd);
        // A second screen opened from the same Intent must show "HD", which is read back from the
        // camera's record.
        waitFor(() -> text(again.findViewById(R.id.record_type), "HD") != null);
    }

    @Test
    public void timeZoneIsSetOnTheCamera() {
        // The zone is seeded on the record before settings opens, so the row must show it without
        // any user action.
        Store.DEVICES.get(camera.cid).data.timezonestr = "Asia/Tokyo";
        HiseexDeviceSettingActivity settings = settings();
        // The row's expected text is built with the app's own TimeZoneUtils name for the zone, so
        // this stays right whatever the locale's wording is.
        String held = com.talririo.smartcall.utils.TimeZoneUtils.getLocalTimeZoneName(settings, "Asia/Tokyo");
        waitFor(() -> text(settings.findViewById(R.id.ly_timezone), held) != null);
        // Opening settings must not show the R.string.PWD_OK_2 toast.
        assertFalse(settings.getString(R.string.PWD_OK_2).equals(toast()));
        click(settings, R.id.ly_timezone);
        // peek leaves the Intent in Robolectric's started queue; the copy is kept only so the
        // picker's result can be routed back through receiveResult.
        Intent asked = shadowOf(settings).peekNextStartedActivity();
        TimeZoneActivity zones = next(settings);
        ListView list = zones.findViewById(R.id.timezone_lsit);
        shadowOf(list).performItemClick(4);
        // The chosen zone id is read from the adapter row, so the check does not depend on which
        // zone happens to sit at position 4.
        String chosen = ((com.talririo.smartcall.entity.TimeZoneBean) list.getAdapter().getItem(4)).getTimezoneid();
        zones.onBackPressed();
        // The picker's own Intent is fed back to settings as RESULT_OK data, the way
        // onActivityResult would receive it.
        shadowOf(settings).receiveResult(asked, Activity.RESULT_OK, zones.getIntent());
        waitFor(() -> chosen.equals(Store.DEVICES.get(camera.cid).data.timezonestr));
        HiseexDeviceSettingActivity again = settings();
        // A newly opened settings screen must show row 4's display name, which it can only get
        // from the camera's record.
        waitFor(() -> text(again.findViewById(R.id.ly_timezone), ((com.talririo.smartcall.entity.TimeZoneBean) list.getAdapter().getItem(4)).getTimezonename()) != null);
    }

    @Test
    public void timeZonePickerShowsTheZonesCurrentOffset() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_timezone);
        TimeZoneActivity zones = next(settings);
        ListView list = zones.findViewById(R.id.timezone_lsit);
        // Berlin and Sydney keep summer time in opposite halves of the year: on any day one of them does.
        Date today = new Date();
        // The expected offset is worked out for today with java.util.TimeZone; for example, on a
        // day when Berlin is in summer time this yields GMT+02:00, and otherwise GMT+01:00.
        String berlin = TimeZone.getTimeZone("Europe/Berlin").inDaylightTime(today) ? "GMT+02:00" : "GMT+01:00";
        String sydney = TimeZone.getTimeZone("Australia/Sydney").inDaylightTime(today) ? "GMT+11:00" : "GMT+10:00";
        // Only the two zones are collected, in list order, so the assertion also requires Berlin
        // to appear before Sydney.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            com.talririo.smartcall.entity.TimeZoneBean zone = (com.talririo.smartcall.entity.TimeZoneBean) list.getAdapter().getItem(i);
            if (zone.getTimezoneid().equals("Europe/Berlin") || zone.getTimezoneid().equals("Australia/Sydney")) {
                shown.add(zone.getTimezoneid() + " " + zone.getTimezone());
            }
        }
        assertEquals(Arrays.asList("Europe/Berlin " + berlin, "Australia/Sydney " + sydney), shown);
    }

    @Test
    public void motionDetectionIsKeptOnTheCamera() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_alarm);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, asked);
        // Waits so that the switch accepts the tap that follows; tapped sooner, the toggle would
        // be ignored and warn_enable would stay unchanged.
        afterAMoment();
        alarm.findViewById(R.id.item_alarm).findViewById(R.id.toggle_btn).performClick();
        waitFor(() -> Store.DEVICES.get(camera.cid).config.warn_enable == 1);
        click(alarm, R.id.item_sensitivity);
        // Sensitivity row 2 must be stored as 2 under data point 503.
        shadowOf((ListView) dialog().findViewById(R.id.item_list)).performItemClick(2);
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(503L));
        assertEquals(2, MsgPackUtils.unpackInt(Store.DEVICES.get(camera.cid).dps.get(503L).lastEntry().getValue()));

        AlarmSettingActivity again = open(AlarmSettingActivity.class, asked);
        String level = again.getResources().getStringArray(R.array.show_sensitive)[2];
        // ll_items is only checked for once alarms are on, and the sensitivity text must be entry
        // 2 of R.array.show_sensitive, matching the stored 2.
        waitFor(() -> again.findViewById(R.id.ll_items).isShown() && text(again.findViewById(R.id.item_sensitivity), level) != null);
        assertTrue(((android.widget.CompoundButton) again.findViewById(R.id.item_alarm).findViewById(R.id.toggle_btn)).isChecked());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void detectionAreaIsChosenOnTheCamerasPictureAndKept() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_alarm);
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        click(alarm, R.id.item_area);
        Intent asked = shadowOf(alarm).peekNextStartedActivity();
        AreaCheckActivity area = next(alarm);
        // the picture the camera put on the web, the grid of 64 cells over it
        waitFor(() -> area.findViewById(R.id.tv_over).isEnabled());
        android.widget.ImageView picture = area.findViewById(R.id.iv_pic);
        androidx.recyclerview.widget.RecyclerView grid = area.findViewById(R.id.rv_content);
        assertTrue(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(64, grid.getChildCount());
        // The grid is sized to sit exactly over the picture, so each cell covers the same share of
        // the image that its fraction says.
        assertEquals(picture.getHeight(), grid.getHeight());
        // Selecting all and then clearing leaves no cell chosen, whatever the camera held before,
        // so exactly one cell is chosen once cell 19 is tapped.
        click(area, R.id.ll_all);
        click(area, R.id.ll_clear);
        grid.getChildAt(19).performClick();
        click(area, R.id.tv_over);
        waitFor(area::isFinishing);
        DetectionArea kept = MsgPackUtils.unpack(Store.DEVICES.get(camera.cid).dps.get(519L).lastEntry().getValue(), DetectionArea.class);
        assertEquals(1, kept.list.size());
        // On the 8-wide grid, cell 19 is row 19 / 8 = 2 and column 19 % 8 = 3, which gives left
        // 3/8 = 0.375 and top 2/8 = 0.25.
        assertTrue(kept.list.get(0).left == 0.375f && kept.list.get(0).top == 0.25f);
        // opened again, the camera's area is shown: that cell alone
        AreaCheckActivity again = open(AreaCheckActivity.class, asked);
        androidx.recyclerview.widget.RecyclerView cells = again.findViewById(R.id.rv_content);
        // The reopened screen builds its cells asynchronously, so the wait requires all 64 before
        // it checks that cell 19 is tinted and its neighbour 18 is not.
        waitFor(() -> cells.getChildCount() == 64 && tinted(cells.getChildAt(19)));
        assertFalse(tinted(cells.getChildAt(18)));
    }

    private static boolean tinted(android.view.View cell) {
        // A cell counts as chosen when its GradientDrawable background has a non-zero colour, 0
        // being fully transparent; any other background type would throw ClassCastException here.
        return ((android.graphics.drawable.GradientDrawable) cell.getBackground()).getColor().getDefaultColor() != 0;
    }

    @Test
    public void alarmScheduleAndSoundAreKeptOnTheCamera() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_alarm);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, asked);
        afterAMoment();
        alarm.findViewById(R.id.item_alarm).findViewById(R.id.toggle_btn).performClick();
        // The schedule and sound rows are only reachable once the alarm toggle has shown ll_items.
        waitFor(() -> alarm.findViewById(R.id.ll_items).isShown());
        click(alarm, R.id.item_alarm_time);
        Intent periods = shadowOf(alarm).getNextStartedActivity();
        // MultiAlarm is opened from a marshalled copy, so it edits its own deserialised objects
        // rather than the ones the alarm screen still holds.
        MultiAlarm schedule = open(MultiAlarm.class, marshalled(periods));
        // Hour item 8 becomes a period starting at 8 × 60 = 480 minutes, which is the value the
        // wait below looks for in multi_warn.
        click(schedule, R.id.add_alarm);
        ((com.hk.garbelix.widget.view.whellview.WheelView) dialog().findViewById(R.id.hour)).setCurrentItem(8);
        dialog().findViewById(R.id.confirm).performClick();
        schedule.onBackPressed();
        // The result Intent that MultiAlarm set before going back is delivered to the alarm
        // screen, which then sends the schedule to the camera.
        shadowOf(alarm).receiveResult(periods, Activity.RESULT_OK, shadowOf(schedule).getResultIntent());
        waitFor(() -> Store.DEVICES.get(camera.cid).config.multi_warn.contains("\"warn_begin_time\":480"));

        click(alarm, R.id.item_sounds);
        Intent voices = shadowOf(alarm).getNextStartedActivity();
        DeviceVoiceActivity voice = open(DeviceVoiceActivity.class, marshalled(voices));
        // Sound row 2 must end up as config.sound == 2.
        shadowOf((ListView) voice.findViewById(R.id.lv_sounds)).performItemClick(2);
        voice.onBackPressed();
        shadowOf(alarm).receiveResult(voices, Activity.RESULT_OK, shadowOf(voice).getResultIntent());
        waitFor(() -> Store.DEVICES.get(camera.cid).config.sound == 2);

        AlarmSettingActivity again = open(AlarmSettingActivity.class, asked);
        // On reopening, the time row must show the expected text and the sound toggle must be on,
        // both read back from the camera's config.
        waitFor(() -> text(again.findViewById(R.id.item_alarm_time), "已设置") != null
                && ((android.widget.CompoundButton) again.findViewById(R.id.item_sounds).findViewById(R.id.toggle_btn)).isChecked());
    }

    @Test
    public void alarmSwitchesAndIntervalShowWhatTheCameraKeeps() throws Exception {
        // Data points are seeded before any screen opens, so the alarm screen can only show them
        // by reading the camera's record.
        Store.putDp(Store.DEVICES.get(camera.cid), 543L, 0, MsgPackUtils.pack(true));
        Store.putDp(Store.DEVICES.get(camera.cid), 514L, 0, MsgPackUtils.pack(600));
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_alarm);
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        // The seeded 600 must be shown as entry 3 of R.array.alarm_interval.
        String tenMinutes = alarm.getResources().getStringArray(R.array.alarm_interval)[3];
        waitFor(() -> tenMinutes.equals(((ConfigItemLayout) alarm.findViewById(R.id.item_interval)).value.getText().toString()));
        // Data point 543 seeded true shows as item_person_detect switched on;
        // humanDetectionIsKeptOnTheCamera writes the same data point.
        assertTrue(((ConfigItemLayout) alarm.findViewById(R.id.item_person_detect)).isChecked());
    }

    @Test
    public void cancellingATimeEditKeepsThePeriodAfterANewOneWasLeftByATouchOutside() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_alarm);
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, shadowOf(settings).getNextStartedActivity());
        click(alarm, R.id.item_alarm_time);
        MultiAlarm schedule = open(MultiAlarm.class, marshalled(shadowOf(alarm).getNextStartedActivity()));
        // The first period is added at 08:00 and confirmed, so it appears in the list under that
        // label.
        click(schedule, R.id.add_alarm);
        ((com.hk.garbelix.widget.view.whellview.WheelView) dialog().findViewById(R.id.hour)).setCurrentItem(8);
        dialog().findViewById(R.id.confirm).performClick();
        click(schedule, R.id.add_alarm);
        // A second add is left by cancelling its dialog, the same way a touch outside it would be.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        tap(text(schedule, "08:00"));
        // The edit dialog for the 08:00 period is left with R.id.cancle, so the period must come
        // through unchanged.
        dialog().findViewById(R.id.cancle).performClick();
        // Idle the main looper so the adapter's posted updates run before the list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        // The list must still hold two items, and one of them must still read 08:00.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) schedule.findViewById(R.id.alarm_lv)).getAdapter().getItemCount());
        assertNotNull(text(schedule, "08:00"));
    }

    @Test
    public void shareRowOpensTheCamerasShareScreen() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_share_dev);
        Activity share = next(settings);
        assertTrue(share instanceof com.talririo.smartcall.activity.video.NearSharedActivity);
        // The share screen must show the camera's cid, which it can only have from the cid extra
        // passed along by settings.
        assertNotNull(text(share, camera.cid));
    }

    @Test
    public void alarmRemindersAreKeptOnTheCamera() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.remind_alarm);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        SettingRemindAlarmActivity remind = open(SettingRemindAlarmActivity.class, asked);
        // Waits so that the switches accept the two taps that follow.
        afterAMoment();
        remind.findViewById(R.id.item_alarm).findViewById(R.id.toggle_btn).performClick();
        remind.findViewById(R.id.item_sounds).findViewById(R.id.toggle_btn).performClick();
        // The reminder screen writes the same config fields, warn_enable and sound, that the alarm
        // screen uses.
        waitFor(() -> Store.DEVICES.get(camera.cid).config.warn_enable == 1 && Store.DEVICES.get(camera.cid).config.sound == 1);
        SettingRemindAlarmActivity again = open(SettingRemindAlarmActivity.class, asked);
        waitFor(() -> ((android.widget.CompoundButton) again.findViewById(R.id.item_alarm).findViewById(R.id.toggle_btn)).isChecked()
                && ((android.widget.CompoundButton) again.findViewById(R.id.item_sounds).findViewById(R.id.toggle_btn)).isChecked());
    }

    @Test
    public void aiDetectionObjectsArePickedAndKeptOnTheCamera() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.remind_alarm);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        SettingRemindAlarmActivity remind = open(SettingRemindAlarmActivity.class, asked);
        click(remind, R.id.item_ai);
        Intent picking = shadowOf(remind).getNextStartedActivity();
        DeviceAIRecognitionActivity ai = open(DeviceAIRecognitionActivity.class, marshalled(picking));
        shadowOf((ListView) ai.findViewById(R.id.lv_choices)).performItemClick(1);
        // Rows 1 and 3 are stored as {2, 4}, each row index plus one.
        shadowOf((ListView) ai.findViewById(R.id.lv_choices)).performItemClick(3);
        ai.onBackPressed();
        shadowOf(remind).receiveResult(picking, Activity.RESULT_OK, shadowOf(ai).getResultIntent());
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(515L));
        assertArrayEquals(new int[]{2, 4}, MsgPackUtils.unpack(Store.DEVICES.get(camera.cid).dps.get(515L).lastEntry().getValue(), int[].class));

        SettingRemindAlarmActivity again = open(SettingRemindAlarmActivity.class, asked);
        // The reopened reminder screen must show StringUtils.getAIText of the stored pair, read
        // back from data point 515.
        waitFor(() -> StringUtils.getAIText(new int[]{2, 4}).equals(((ConfigItemLayout) again.findViewById(R.id.item_ai)).getTextValue()));
        click(again, R.id.item_ai);
        DeviceAIRecognitionActivity reopened = open(DeviceAIRecognitionActivity.class, marshalled(shadowOf(again).getNextStartedActivity()));
        // The picker opened again must tick rows 1 and 3 and no others, so the stored {2, 4} maps
        // back to row indexes.
        assertEquals(Arrays.asList(false, true, false, true), ticks(reopened));

        click(settings, R.id.ly_alarm);
        AlarmSettingActivity alarm = next(settings);
        // The alarm screen shows the same AI choice as the reminder screen, because both display
        // the one stored value.
        waitFor(() -> StringUtils.getAIText(new int[]{2, 4}).equals(((ConfigItemLayout) alarm.findViewById(R.id.item_ai)).getTextValue()));
        click(alarm, R.id.item_ai);
        assertEquals(Arrays.asList(false, true, false, true), ticks(open(DeviceAIRecognitionActivity.class, marshalled(shadowOf(alarm).getNextStartedActivity()))));
    }

    @Test
    public void callReminderWaysArePickedAndKept() {
        HiseexDeviceSettingActivity notFace = settings();
        click(notFace, R.id.ly_alarm);
        // The first bound camera shows no call-reminder row on the alarm screen.
        assertEquals(View.GONE, next(notFace).findViewById(R.id.call_reminder).getVisibility());
        click(notFace, R.id.remind_alarm);
        // The same camera shows no call-reminder row on the reminder screen either.
        assertEquals(View.GONE, next(notFace).findViewById(R.id.call_reminder).getVisibility());
        // The camera bound with "4g=61" is the one whose screens must show the call-reminder row;
        // settings() then opens on its cid.
        camera = DeviceTestSupport.boundCamera("4g=61");
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.remind_alarm);
        assertEquals(View.VISIBLE, next(settings).findViewById(R.id.call_reminder).getVisibility());
        click(settings, R.id.ly_alarm);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, asked);
        assertEquals(View.VISIBLE, alarm.findViewById(R.id.call_reminder).getVisibility());
        click(alarm, R.id.call_reminder);
        Intent picking = shadowOf(alarm).getNextStartedActivity();
        MultiSelectActivity ways = open(MultiSelectActivity.class, marshalled(picking));
        shadowOf((ListView) ways.findViewById(R.id.lv_choices)).performItemClick(1);
        ways.onBackPressed();
        shadowOf(alarm).receiveResult(picking, Activity.RESULT_OK, shadowOf(ways).getResultIntent());
        String vibrate = alarm.getResources().getStringArray(R.array.call_reminder)[1];
        // Picking row 1 must show entry 1 of R.array.call_reminder on the alarm screen straight
        // away, before any reopen.
        assertEquals(vibrate, ((ConfigItemLayout) alarm.findViewById(R.id.call_reminder)).getTextValue());

        AlarmSettingActivity again = open(AlarmSettingActivity.class, asked);
        assertEquals(vibrate, ((ConfigItemLayout) again.findViewById(R.id.call_reminder)).getTextValue());
        click(again, R.id.call_reminder);
        picking = shadowOf(again).getNextStartedActivity();
        MultiSelectActivity reopened = open(MultiSelectActivity.class, marshalled(picking));
        // Reopened, the picker ticks row 1 only, read back from what was kept.
        assertEquals(Arrays.asList(false, true), ticks(reopened));
        // Tapping the ticked row again clears it, so the picker after that must show no tick at
        // all.
        shadowOf((ListView) reopened.findViewById(R.id.lv_choices)).performItemClick(1);
        reopened.onBackPressed();
        shadowOf(again).receiveResult(picking, Activity.RESULT_OK, shadowOf(reopened).getResultIntent());
        click(again, R.id.call_reminder);
        assertEquals(Arrays.asList(false, false), ticks(open(MultiSelectActivity.class, marshalled(shadowOf(again).getNextStartedActivity()))));
    }

    @Test
    public void humanDetectionIsKeptOnTheCamera() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.human_alarm);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        SettingHumanAlarmActivity human = open(SettingHumanAlarmActivity.class, asked);
        afterAMoment();
        human.findViewById(R.id.item_person_detect).findViewById(R.id.toggle_btn).performClick();
        click(human, R.id.item_sensitivity);
        shadowOf((ListView) dialog().findViewById(R.id.item_list)).performItemClick(1);
        // The wait targets data point 577, which the sensitivity choice writes; by then 543 holds
        // the earlier person-detect toggle, which must be true.
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(577L));
        assertTrue(MsgPackUtils.unpackBoolean(Store.DEVICES.get(camera.cid).dps.get(543L).lastEntry().getValue()));
        SettingHumanAlarmActivity again = open(SettingHumanAlarmActivity.class, asked);
        String medium = again.getResources().getStringArray(R.array.show_sensitive)[1];
        // Sensitivity row 1 must read back as entry 1 of R.array.show_sensitive.
        waitFor(() -> text(again.findViewById(R.id.item_sensitivity), medium) != null);
    }

    @Test
    public void pictureIsTurnedOnTheCamera() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_infrared);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        ViewLightSightActivity picture = open(ViewLightSightActivity.class, asked);
        click(picture, R.id.view_rotate);
        Intent rotation = shadowOf(picture).getNextStartedActivity();
        SettingRotateActivity rotate = open(SettingRotateActivity.class, rotation);
        click(rotate, R.id.tips1);
        rotate.onBackPressed();
        shadowOf(picture).receiveResult(rotation, Activity.RESULT_OK, shadowOf(rotate).getResultIntent());
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(304L));
        // Picking tips1 must store 1 under data point 304, which reads back as entry 1 of
        // R.array.video_direction.
        assertEquals(1, MsgPackUtils.unpackInt(Store.DEVICES.get(camera.cid).dps.get(304L).lastEntry().getValue()));
        ViewLightSightActivity again = open(ViewLightSightActivity.class, asked);
        String upsideDown = again.getResources().getStringArray(R.array.video_direction)[1];
        waitFor(() -> text(again.findViewById(R.id.view_rotate), upsideDown) != null);
    }

    @Test
    public void nightVisionReadsWhatWasChosen() throws Exception {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.ly_infrared);
        Intent asked = shadowOf(settings).getNextStartedActivity();
        ViewLightSightActivity picture = open(ViewLightSightActivity.class, asked);
        click(picture, R.id.night_sight);
        Intent choices = shadowOf(picture).getNextStartedActivity();
        com.hk.garbelix.activity.setting.BaseSettingActivity picker = open(com.hk.garbelix.activity.setting.BaseSettingActivity.class, choices);
        ListView list = picker.findViewById(R.id.voice_list);
        // the picker lists the choices with no device flags given: Auto, Always on, Infrared
        String alwaysOn = picker.getResources().getStringArray(R.array.show_night_sight_other)[1];
        // Row 1 is stored as 2 under data point 575, so the row index and the stored value differ.
        shadowOf(list).performItemClick(1);
        shadowOf(picture).receiveResult(choices, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The row text must change from the result alone, before the camera's data point is even
        // checked.
        assertNotNull(text(picture.findViewById(R.id.night_sight), alwaysOn));
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(575L));
        assertEquals(2, MsgPackUtils.unpackInt(Store.DEVICES.get(camera.cid).dps.get(575L).lastEntry().getValue()));
        ViewLightSightActivity again = open(ViewLightSightActivity.class, asked);
        waitFor(() -> text(again.findViewById(R.id.night_sight), alwaysOn) != null);
    }

    @Test
    public void panoramicCameraIsAskedHowItIsMountedAndTold() {
        // A camera bound with "4g=39" makes the live view ask on opening how the camera is
        // mounted.
        Cameras.Camera fisheye = DeviceTestSupport.boundCamera("4g=39");
        HiseexPlayerVideoActivity player = open(HiseexPlayerVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HiseexPlayerVideoActivity.class).putExtra("CIDINFO", fisheye.cid));
        waitFor(() -> text(dialog(), player.getString(R.string.Tap1_Camera_ViewAngle)) != null);
        tap(text(dialog(), player.getString(R.string.NEXT)));
        Intent asked = shadowOf(player).getNextStartedActivity();
        PerspectiveActivity mounting = open(PerspectiveActivity.class, asked);
        // Before any choice is made, the mounting screen shows horizontal as the checked option.
        assertTrue(mounting.findViewById(R.id.imv_perspective_horizontal_check).isShown());
        click(mounting, R.id.rLayout_perspective_vertical);
        mounting.onBackPressed();
        shadowOf(player).receiveResult(asked, Activity.RESULT_OK, shadowOf(mounting).getResultIntent());
        // Choosing vertical and returning must set the camera's mount to 0.
        waitFor(() -> fisheye.mount == 0);
        // Reopened from the very Intent that first showed horizontal, the screen must now show
        // vertical, so what it shows is not fixed by that Intent.
        assertTrue(open(PerspectiveActivity.class, asked).findViewById(R.id.imv_perspective_vertical_check).isShown());
    }

    @Test
    public void volumeIsSetOnTheCameraFromItsLiveView() throws Exception {
        HiseexPlayerVideoActivity player = open(HiseexPlayerVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HiseexPlayerVideoActivity.class).putExtra("CIDINFO", camera.cid));
        click(player, R.id.volume_menu);
        Intent asked = shadowOf(player).getNextStartedActivity();
        SetDevVolumeActivity volume = open(SetDevVolumeActivity.class, asked);
        // 80 is the volume the bound camera starts with, shown before anything is changed.
        waitFor(() -> text(volume.findViewById(R.id.language_text), "80") != null);
        click(volume, R.id.language_text);
        android.widget.SeekBar bar = dialog().findViewById(R.id.seekbar);
        bar.setProgress(35);
        // setProgress from code does not fire onStopTrackingTouch, since that only comes from a
        // touch drag, so the end of a drag is reported by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> Store.DEVICES.get(camera.cid).dps.containsKey(574L));
        // After confirm, 35 must be stored under data point 574 and must show on a reopened
        // screen.
        assertEquals(35, MsgPackUtils.unpackInt(Store.DEVICES.get(camera.cid).dps.get(574L).lastEntry().getValue()));
        SetDevVolumeActivity again = open(SetDevVolumeActivity.class, asked);
        waitFor(() -> text(again.findViewById(R.id.language_text), "35") != null);
    }

    @Test
    public void volumeDraggedThenCancelledKeepsTheCamerasValue() {
        HiseexPlayerVideoActivity player = open(HiseexPlayerVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HiseexPlayerVideoActivity.class).putExtra("CIDINFO", camera.cid));
        click(player, R.id.volume_menu);
        SetDevVolumeActivity volume = open(SetDevVolumeActivity.class, shadowOf(player).getNextStartedActivity());
        waitFor(() -> text(volume.findViewById(R.id.language_text), "80") != null);
        click(volume, R.id.language_text);
        android.widget.SeekBar bar = dialog().findViewById(R.id.seekbar);
        bar.setProgress(35);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // R.id.cancle closes the dialog, and the row must still show the camera's 80 rather than
        // the dragged 35.
        dialog().findViewById(R.id.cancle).performClick();
        assertNotNull(text(volume.findViewById(R.id.language_text), "80"));
    }

    @Test
    public void restartSaysWhenTheCameraIsBack() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.tv_restart);
        // The test expects R.id.cancel in this dialog to go ahead with the restart, which the
        // restart count then shows.
        dialog().findViewById(R.id.cancel).performClick();
        // Passes only once the camera has counted exactly one restart and a dialog shows the text
        // that says it is back.
        waitFor(() -> camera.restarts == 1 && text(dialog(), "设备已完成重启") != null);
    }

    @Test
    public void deletedCameraLeavesTheAccount() {
        HiseexDeviceSettingActivity settings = settings();
        click(settings, R.id.delete_device);
        // As in the restart test, R.id.cancel in this dialog goes ahead with the delete.
        dialog().findViewById(R.id.cancel).performClick();
        waitFor(settings::isFinishing);
        // The camera must leave the account's device records, not just close the settings screen.
        assertFalse(Store.DEVICES.containsKey(camera.cid));
    }

    /** The intent as the system hands it to the screen started: marshalled, so the screen has its own objects. */
    private static Intent marshalled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        // Writing leaves the parcel's position at the end, so it is reset to 0 before
        // createFromParcel reads the Intent back.
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        // The parcel is returned to its pool once the copy is built; the copy does not depend on
        // it.
        p.recycle();
        return copy;
    }

    /** Which of a picker's rows show their tick. */
    private static List<Boolean> ticks(Activity picker) {
        ListView rows = picker.findViewById(R.id.lv_choices);
        // The main looper is idled so the list lays out its rows before they are read;
        // getChildCount counts only rows laid out, so a list taller than the screen would report
        // just part of its rows.
        shadowOf(Looper.getMainLooper()).idle();
        List<Boolean> ticked = new ArrayList<>();
        // A row counts as ticked when its iv_icon is shown, meaning both it and all of its
        // ancestors are visible.
        for (int i = 0; i < rows.getChildCount(); i++) ticked.add(rows.getChildAt(i).findViewById(R.id.iv_icon).isShown());
        return ticked;
    }

    /** A moment for the user to look: a switch takes a finger's tap once it has shown for 800 ms. */
    private static void afterAMoment() {
        long shown = System.currentTimeMillis();
        // Uses wall-clock time, which the paused looper does not fake; 900 ms leaves 100 ms over
        // the 800 ms the switch needs.
        waitFor(() -> System.currentTimeMillis() - shown > 900);
    }

    /** The camera's settings, as HomeFragment's settings button opens them. */
    private HiseexDeviceSettingActivity settings() {
        // The cid is read from the camera field at call time, so after the field is reassigned
        // this opens the newer camera.
        return open(HiseexDeviceSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), HiseexDeviceSettingActivity.class)
                .putExtra("CIDINFO", camera.cid));
    }
}
