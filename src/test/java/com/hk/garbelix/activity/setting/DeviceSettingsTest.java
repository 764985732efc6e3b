/*
 * Robolectric tests drive a camera's settings screens against the test backend, with the main
 * looper paused so each test moves time forward itself through idle or waitFor. Before each test
 * the app starts, any signed-in user is logged out, an owner signs in and binds a camera by
 * licence, and that camera is wrapped in an online Device carrying its group id. Every screen
 * receives the Device under the "CIDINFO" extra. Most tests change a setting through the screen's
 * own views, save, and then reopen the screen or ask DeviceInfoUtil to prove the value was kept. A
 * few tests instead check the lifecycle: a screen closed while the camera is still working must
 * not crash or keep updating.
 */
package com.hk.garbelix.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.AccountTestSupport;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

/** The device settings jobs, as the owner of a camera bound by licence (and as a sharer). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DeviceSettingsTest {

    /**
     * Rebuilt by ownerWithCamera before every test, so a test may change it, as
     * sharerSeesTheOwnerRowsClosed does, without affecting the others.
     */
    private Device camera;

    /**
     * Advances the paused main looper by virtual time and runs every task that falls due in that
     * window; unlike the after-hook, it does not spend real time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    @Before
    public void ownerWithCamera() {
        AccountTestSupport.startApp();
        // Clears any session first, so the owner signed in next is the only account this test
        // works as.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        AccountTestSupport.loggedIn("owner");
        String id = AccountTestSupport.addByLicence("AB");
        camera = new Device("Garage", id, "hank", true);
        // Marked usable so that the hub reports the camera as ONLINE, which
        // hubShowsHeaderAndTheOwnerRows checks.
        camera.setNet(DeviceStatusEnum.CANUSE.intValue());
        // The group id is read back from DeviceInfoUtil for the freshly bound id;
        // shareIsAddedAndRemoved later passes it to cancelSharedUser.
        camera.setGroupId(DeviceInfoUtil.getInstance().getGroupId(id));
    }

    /** The app ignores a second tap within a wall-clock interval (ViewUtils.isClickFast, SwitchButton). */
    @org.junit.After
    public void pauseBetweenTaps() throws InterruptedException {
        Thread.sleep(900);
    }

    private <T extends android.app.Activity> T open(Class<T> screen, Device device) {
        // setup() takes the activity through create, start and resume and makes it visible, with
        // the Device in its start intent; idle(1) then runs whatever the screen posted while
        // starting.
        T activity = Robolectric.buildActivity(screen, new Intent().putExtra("CIDINFO", device)).setup().get();
        idle(1);
        return activity;
    }

    @Test
    public void hubShowsHeaderAndTheOwnerRows() {
        HiseexDeviceSettingActivity hub = open(HiseexDeviceSettingActivity.class, camera);
        assertEquals("Garage", hub.tvDeviceName.getText().toString());
        assertEquals(hub.getString(R.string.ONLINE), hub.tvDeviceStatus.getText().toString());
        // The share row is shown for the owner; the sharer test expects the same row to be GONE.
        assertEquals(View.VISIBLE, hub.cilShared.getVisibility());
        assertEquals(hub.getString(R.string.DELETE_CID), hub.tvDelete.getText().toString());
    }

    @Test
    public void sharerSeesTheOwnerRowsClosed() {
        // Set before open, because the screen reads the Device from the intent it is built with.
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
        // Spaces alone count as blank, so the commit button must stay disabled.
        rename.etName.setText("   ");
        assertFalse(rename.tvCommit.isEnabled());
        // The surrogate pair is the emoji from the test's name; it disables commit and also shows
        // tvError.
        rename.etName.setText("Yard \uD83D\uDE00");
        assertFalse(rename.tvCommit.isEnabled());
        assertEquals(View.VISIBLE, rename.tvError.getVisibility());
        rename.etName.setText("Front door");
        rename.tvCommit.performClick();
        // Lets the rename reach the backend before DeviceInfoUtil reads the stored name back.
        idle(1);
        assertEquals("Front door", DeviceInfoUtil.getInstance().getDeviceName(camera.getDeviceId()));
    }

    @Test
    public void firmwareUpgradeRunsToDone() {
        // Publishes 1.0.1 for the model IPC-S1 so the upgrade, which moves from FIRMWAREVERSION
        // 1.0.0 to NEW_FIRMVERSION 1.0.1, has a firmware to install.
        NativeCommand.publishFirmware("IPC-S1", "1.0.1");
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, new Intent().putExtra("CIDINFO", camera)
                .putExtra("FIRMWAREVERSION", "1.0.0").putExtra("NEW_FIRMVERSION", "1.0.1")).setup().get();
        upgrade.findViewById(R.id.tv_upgrade).performClick();
        // The upgrade tap opens a confirmation dialog, and the upgrade starts only once its
        // confirm button is pressed.
        AccountTestSupport.clickInDialog(R.id.confirm);
        // Ten virtual seconds are enough for the progress to run to completion.
        idle(10);
        assertEquals("1.0.1", DeviceInfoUtil.getInstance().getFirmwareVersion(camera.getDeviceId()));
        // When the upgrade is done, the latest dialog is the result dialog, and its confirm button
        // reads WELL_OK.
        assertEquals(upgrade.getString(R.string.WELL_OK),
                ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm)).getText().toString());
    }

    /** An upgrade screen left before the camera finishes follows its progress no more. */
    @Test
    public void aClosedUpgradeScreenFollowsNoMoreProgress() {
        NativeCommand.publishFirmware("IPC-S1", "1.0.1");
        // Keeps the controller rather than calling open, so the test can later take the activity
        // through pause, stop and destroy.
        org.robolectric.android.controller.ActivityController<UpgradeActivity> screen = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent().putExtra("CIDINFO", camera).putExtra("FIRMWAREVERSION", "1.0.0").putExtra("NEW_FIRMVERSION", "1.0.1")).setup();
        screen.get().findViewById(R.id.tv_upgrade).performClick();
        AccountTestSupport.clickInDialog(R.id.confirm);
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView title = progress.findViewById(R.id.tv_title);
        // Waits until the progress title shows 50, so the upgrade is known to be midway when the
        // screen closes.
        AccountTestSupport.waitFor(() -> title.getText().toString().contains("50"));
        String shown = title.getText().toString();
        // Destroys the screen before the remaining progress arrives; the ten seconds of idle that
        // follow would move the title on if the screen still listened.
        screen.pause().stop().destroy();
        idle(10);
        assertEquals(shown, title.getText().toString());
    }

    /** Leaving the detection area screen before the camera's picture arrives closes it cleanly. */
    @Test
    public void detectionAreaLeftBeforeThePictureArrives() {
        // create, start and resume without setup, followed by an immediate teardown, so any reply
        // for the picture can only arrive after the activity is gone.
        org.robolectric.android.controller.ActivityController<DetectionAeraActivity> screen =
                Robolectric.buildActivity(DetectionAeraActivity.class, new Intent().putExtra("CIDINFO", camera)).create().start().resume();
        screen.pause().stop().destroy();
        idle(2);
        // Reaching isDestroyed without an exception during the idle is what shows the screen
        // closed cleanly.
        assertTrue(screen.get().isDestroyed());
    }

    /** "Normal", the first choice, turns an upside-down camera back to normal. */
    @Test
    public void theNormalChoiceTurnsTheCameraUpright() {
        // First sets the camera to inversion type 1, and checks it, so the 0 read at the end
        // proves that the tap changed it.
        DeviceInfoUtil.getInstance().setCameraRotate(org.robolectric.RuntimeEnvironment.getApplication(), camera.getDeviceId(), 1);
        idle(1);
        assertEquals(1, DeviceInfoUtil.getInstance().getInversionType(camera.getDeviceId()));
        SettingRotateActivity rotate = Robolectric.buildActivity(SettingRotateActivity.class,
                new Intent().putExtra("CIDINFO", camera).putExtra("rotate", 1)).setup().get();
        idle(1);
        rotate.findViewById(R.id.tips1).performClick();
        idle(1);
        assertTrue(rotate.findViewById(R.id.tips1).isSelected());
        assertEquals(0, DeviceInfoUtil.getInstance().getInversionType(camera.getDeviceId()));
    }

    /** A notice setting the camera refuses is not reported as saved: the screen stays, saying so. */
    @Test
    public void aRefusedAlarmNoticeSaveKeepsTheScreen() {
        AlarmNoticeActiivty notice = open(AlarmNoticeActiivty.class, camera);
        // the camera is taken off the account (from another phone) while the screen is open
        int[] removed = {0};
        // Removes the camera behind the screen's back; the callback's code 1 is taken as the
        // removal's success and is polled for below.
        DeviceInfoUtil.getInstance().deleteDevice(true, camera.getDeviceId(), (code, msg, data) -> removed[0] = code);
        AccountTestSupport.waitFor(() -> removed[0] == 1);
        // Tries to save for a camera that no longer exists; the screen must stay open (not
        // finishing) and toast SETTING_SAVE_FAILED.
        notice.findViewById(R.id.right_btn).performClick();
        idle(2);
        assertFalse(notice.isFinishing());
        assertEquals(notice.getString(R.string.SETTING_SAVE_FAILED), AccountTestSupport.toast());
    }

    @Test
    public void alarmSensitivityIsSavedAndReadsBack() {
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, camera);
        // the camera as bound reports its motion sensitivity as 50: the screen names it at once
        assertEquals(alarm.getString(R.string.SENSITIVI_STANDARD),
                ((android.widget.TextView) alarm.findViewById(R.id.motion_lmd).findViewById(R.id.tv_value)).getText().toString());
        alarm.findViewById(R.id.motion_lmd).performClick();
        android.widget.ListView choices = AccountTestSupport.find(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.ListView.class, 0);
        // Position 2 is the third choice. It matches show_sensitive[2], which the reopened screen
        // must show.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        alarm.findViewById(R.id.right_btn).performClick();
        // The screen finishing is the sign that the save succeeded, so the test waits for it
        // before reopening.
        AccountTestSupport.waitFor(alarm::isFinishing);
        AlarmSettingActivity again = open(AlarmSettingActivity.class, camera);
        String high = again.getResources().getStringArray(R.array.show_sensitive)[2];
        assertEquals(high, ((android.widget.TextView) again.findViewById(R.id.motion_lmd).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void sdCardScreenShowsTheRecordedStream() {
        SdCardInfoActivity sd = open(SdCardInfoActivity.class, camera);
        // The recorded stream reported by the bound camera is expected to read as HD.
        assertEquals(sd.getString(R.string.Tap1_Camera_Video_HD),
                ((android.widget.TextView) sd.findViewById(R.id.record_type).findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void batteryCameraKeepsItsManualPowerMode() throws Exception {
        // A second camera, bound with the BAT licence and built like the setup camera but never
        // opened through ownerWithCamera.
        String id = AccountTestSupport.addByLicence("BAT");
        Device battery = new Device("Garden", id, "hank", true);
        battery.setNet(DeviceStatusEnum.CANUSE.intValue());
        // Precondition: only a low-battery device has the power modes under test.
        assertTrue(DeviceInfoUtil.getInstance().isLowBatterDevice(org.robolectric.RuntimeEnvironment.getApplication(), id));
        BatterActivity power = open(BatterActivity.class, battery);
        // the gauge stands clear of the level's label
        assertTrue(power.findViewById(R.id.piv_batter).getLeft() >= power.findViewById(R.id.tv_batter_level).getRight());
        // The screen and its switch were just made, so this wait lets the first tap count.
        Thread.sleep(900);
        // Turns the auto mode off (checked as false on reopening) and then selects the low-power
        // super mode (checked as selected).
        power.cilAuto.findViewById(R.id.toggle_btn).performClick();
        power.cbLowerSuper.performClick();
        power.findViewById(R.id.right_btn).performClick();
        AccountTestSupport.waitFor(power::isFinishing);
        BatterActivity again = open(BatterActivity.class, battery);
        assertFalse(again.cilAuto.isChecked());
        assertTrue(again.cbLowerSuper.isSelected());
    }

    /** The camera as the device list has it (with its licence), once the list is refreshed. */
    private static Device listed(String id) {
        // Starts a refresh of the device list; the result arrives later, so the licence is polled
        // for until the listed device carries it.
        com.hk.garbelix.util.DeviceListManager.getInstance().getDeviceList();
        AccountTestSupport.waitFor(() -> com.hk.garbelix.util.DeviceListManager.getInstance().getDeviceById(id).getLicense() != null);
        return com.hk.garbelix.util.DeviceListManager.getInstance().getDeviceById(id);
    }

    @Test
    public void aLampCamerasNightModePlaysItsSampleClip() throws Exception {
        ViewLightSightActivity light = open(ViewLightSightActivity.class, listed(AccountTestSupport.addByLicence("LMP")));
        android.widget.TextView mode = light.findViewById(R.id.night_sight).findViewById(R.id.tv_value);
        // The night mode value loads after the screen opens; the tap below needs it to be filled.
        AccountTestSupport.waitFor(() -> mode.getText().length() > 0);
        light.findViewById(R.id.night_sight).performClick();
        // Robolectric only records started intents, so the test builds the next screen itself from
        // the intent that light started; 227 and 242 do the same.
        LightSettingActivity modes = Robolectric.buildActivity(LightSettingActivity.class, shadowOf(light).getNextStartedActivity()).setup().get();
        // the clip's picture, the first mode's (chosen)
        modes.findViewById(R.id.iv_img).performClick();
        Intent play = shadowOf(modes).getNextStartedActivity();
        assertEquals(com.hk.garbelix.activity.UrlPlayerActivity.class.getName(), play.getComponent().getClassName());
        com.hk.garbelix.activity.UrlPlayerActivity player = Robolectric.buildActivity(com.hk.garbelix.activity.UrlPlayerActivity.class, play).setup().get();
        // The player must actually start playing, not just open.
        AccountTestSupport.waitFor(() -> player.mVideoView.isPlaying());
        // the clip that the backend serves
        String url = play.getStringExtra(com.hk.garbelix.util.Constant.VIDEO_URL);
        // Fetches the clip URL directly with OkHttp to check that the backend serves MP4;
        // try-with-resources closes the response.
        try (okhttp3.Response clip = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertEquals("video/mp4", clip.header("Content-Type"));
        }
    }

    @Test
    public void aRingtoneChosenForTheAlarmReadsBack() {
        Device bell = listed(AccountTestSupport.addByLicence("RNG"));
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, bell);
        assertEquals(View.VISIBLE, alarm.cilTsy.getVisibility());
        alarm.cilTsy.performClick();
        AlarmAudioSettingActivity audio = Robolectric.buildActivity(AlarmAudioSettingActivity.class, shadowOf(alarm).getNextStartedActivity()).setup().get();
        // Waits until all nine ringtones are loaded before choosing one.
        AccountTestSupport.waitFor(() -> audio.rvAlarmAudio.getAdapter().getItemCount() == 9);
        // The RecyclerView is not laid out by the test activity, so measure and layout are forced
        // here; without them findViewHolderForAdapterPosition finds no holder.
        audio.rvAlarmAudio.measure(0, 0);
        audio.rvAlarmAudio.layout(0, 0, 1000, 3000);
        // Adapter position 2 is the third ringtone, which reads back as custom_voice_3.
        audio.rvAlarmAudio.findViewHolderForAdapterPosition(2).itemView.performClick();
        audio.findViewById(R.id.right_btn).performClick();
        AccountTestSupport.waitFor(audio::isFinishing);
        AlarmSettingActivity again = open(AlarmSettingActivity.class, bell);
        assertEquals(again.getString(R.string.custom_voice_3), ((android.widget.TextView) again.cilTsy.findViewById(R.id.tv_value)).getText().toString());
    }

    /** Saving the alarm screen unchanged sends the buzzer back as the camera had it: the ringtone stays. */
    @Test
    public void savingTheAlarmScreenKeepsTheRingtone() {
        Device bell = listed(AccountTestSupport.addByLicence("RNG"));
        // Sets the ringtone straight through DeviceInfoUtil, with no callback. The saved screen
        // must then keep it, and it shows as the same custom_voice_3 label as in the test above.
        DeviceInfoUtil.getInstance().setDeviceSound(bell.getDeviceId(), "alarm3.g711u", null);
        idle(1);
        AlarmSettingActivity alarm = open(AlarmSettingActivity.class, bell);
        alarm.findViewById(R.id.right_btn).performClick();
        AccountTestSupport.waitFor(alarm::isFinishing);
        AlarmSettingActivity again = open(AlarmSettingActivity.class, bell);
        assertEquals(again.getString(R.string.custom_voice_3), ((android.widget.TextView) again.cilTsy.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void recordStartAfterEndMovesTheEnd() {
        DeviceRecodActivity record = open(DeviceRecodActivity.class, camera);
        // Turns on the first time slot so that its start and end rows take effect.
        record.findViewById(R.id.cil_time_one).findViewById(R.id.toggle_btn).performClick();
        record.findViewById(R.id.alarm_end_one).performClick();
        // End first at 08:00, then start at 09:00. A start after the end moves the end to 09:10,
        // which is what the next assertion reads.
        pickTime(8);
        record.findViewById(R.id.alarm_start_one).performClick();
        pickTime(9);
        assertEquals("09:10", ((android.widget.TextView) record.findViewById(R.id.alarm_end_time_one)).getText().toString());
        record.findViewById(R.id.right_btn).performClick();
        // Saves, then reopens the screen to confirm that the pair 09:00 and 09:10 was stored, not
        // just shown.
        idle(1);
        DeviceRecodActivity again = open(DeviceRecodActivity.class, camera);
        assertEquals("09:00", ((android.widget.TextView) again.findViewById(R.id.alarm_start_time_one)).getText().toString());
        assertEquals("09:10", ((android.widget.TextView) again.findViewById(R.id.alarm_end_time_one)).getText().toString());
    }

    /** Turns the shown time picker to the hour (minute 0) and confirms. */
    private static void pickTime(int hour) {
        // Takes the dialog opened by the tap just before. The wheels are set by item index, and
        // the minute is always 0.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((com.hk.garbelix.widget.view.whellview.WheelView) picker.findViewById(R.id.hour)).setCurrentItem(hour);
        ((com.hk.garbelix.widget.view.whellview.WheelView) picker.findViewById(R.id.mins)).setCurrentItem(0);
        picker.findViewById(R.id.confirm).performClick();
        // Runs the work posted by the confirm click, so the chosen time is on screen before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareIsAddedAndRemoved() {
        // Registers a separate account in the cloud, because a share needs an existing user as its
        // target.
        String friend = AccountTestSupport.newEmail("friend");
        AccountTestSupport.registerWithCloud(friend, "secret1");
        ShareAccountActivity share = open(ShareAccountActivity.class, camera);
        ((android.widget.EditText) share.findViewById(R.id.et_content)).setText(friend);
        share.findViewById(R.id.add_share).performClick();
        idle(1);
        // Exactly one share after adding; its user id is then used to cancel it.
        assertEquals(1, DeviceInfoUtil.getInstance().getShareUserList(camera.getDeviceId()).size());
        String userId = DeviceInfoUtil.getInstance().getShareUserList(camera.getDeviceId()).get(0).getUserId();
        // Cancels through DeviceInfoUtil rather than the screen, with a callback that ignores the
        // result; the empty list afterwards is the proof.
        DeviceInfoUtil.getInstance().cancelSharedUser(camera.getGroupId(), userId, (code, msg, data) -> { });
        idle(1);
        assertTrue(DeviceInfoUtil.getInstance().getShareUserList(camera.getDeviceId()).isEmpty());
    }
}
