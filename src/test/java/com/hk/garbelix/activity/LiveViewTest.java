/*
 * Robolectric tests of the live-view screens HiseexPlayerVideoActivity and
 * GunHiseexPlayerVideoActivity, and of the screens they lead to: the preset manager, the cruise
 * track and time editors, and the call screen reached from a device notification. Each test signs
 * in, binds or adds a camera, opens the screen from the home card's intent and drives views
 * directly. Effects are checked through the render view, files written to the app's photo and
 * video folders, DeviceInfoUtil and ZJViewerSdk state, or lines logged under the tag NativeCloud
 * and matched by cameraSaid. The main looper is paused, so the tests advance it with idle, idleFor
 * or waitFor; tap idles first so click handlers that re-enable on the looper are armed again.
 * Controllers held in the live and call fields are closed after each test, and the user is then
 * logged out.
 */
package com.hk.garbelix.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.AccountTestSupport;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.Device;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;
import com.evlevio.smarthome.viewer.constant.PTZCtrlTypeEnum;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.activity.cruise.CruiseTimeActivity;
import com.hk.garbelix.activity.cruise.CruiseTrackNewActivity;
import com.hk.garbelix.activity.cruise.SmartCruiseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.DeviceListManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import static com.hk.garbelix.AccountTestSupport.bindCamera;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live view opened as the home card opens it, for a camera bound to the user: the picture, snapshots, recording, talk,
 * the rocker, the siren, human tracking, night vision, presets and cruises, a dome's scan, and a device call answered.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LiveViewTest {

    @Before
    public void signIn() {
        startApp();
        AppStatusManager.getInstance().setAppStatus(1);
        loggedIn("live");
    }


    /** The intent the home card's picture sends for the camera, from the list the home tab refreshes. */
    static Intent homeCardIntent() {
        // bindCamera returns the new camera's id; the refresh then runs, and the device is looked
        // up by that id.
        String id = bindCamera();
        DeviceListManager.getInstance().getDeviceList();
        Device device = DeviceListManager.getInstance().getDeviceById(id);
        // Fails early if the bound camera is not first in the server list, which the home tab's
        // first card relies on.
        assertEquals(id, DeviceListManager.getInstance().getServerList().get(0).getDeviceId());
        // The Device goes as the Serializable extra CIDINFO, the key the live and call screens
        // read.
        return new Intent(RuntimeEnvironment.getApplication(), HiseexPlayerVideoActivity.class).putExtra("CIDINFO", device);
    }

    /**
     * Held so the teardown can close it; JUnit creates a new test instance for each test, so it is
     * null unless the test opened the live view through these fields.
     */
    private ActivityController<HiseexPlayerVideoActivity> live;
    /**
     * Set only by the device-call test, for the same teardown.
     */
    private ActivityController<VoiceCallActivity> call;

    /** Closes the live view, which stops its stream, and signs out so the next test signs in anew. */
    @After
    public void closeLive() {
        // Lets the bound click handlers re-arm (they re-enable on the main looper).
        shadowOf(Looper.getMainLooper()).idle();
        // The lifecycle steps run in the order a real close goes through, pause, stop and destroy,
        // so the screen's stream is stopped on the way out.
        if (live != null) live.pause().stop().destroy();
        if (call != null) call.pause().stop().destroy();
        ZJViewerSdk.getInstance().getUserInstance().logout();
    }

    private HiseexPlayerVideoActivity openLive() {
        live = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, homeCardIntent()).setup();
        return live.get();
    }

    /** True once the camera's log (the device stand-in) shows the line. */
    static boolean cameraSaid(String line) {
        // Matches a whole message exactly, so a line that only contains the text does not count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeCloud")) {
            if (item.msg.equals(line)) return true;
        }
        return false;
    }

    private static void grant(String... permissions) {
        // Grants the runtime permissions on the shadow application, so the screen's checks pass
        // without a permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void theLivePictureShows() {
        HiseexPlayerVideoActivity live = openLive();
        ZJMediaRenderView render = AccountTestSupport.find(live.hiseexVideoContainer, ZJMediaRenderView.class, 0);
        // Waits for the first decoded frame before reading the title, which the screen fills from
        // the device.
        waitFor(() -> render.captureVideoImage() != null);
        assertEquals(live.device.getDeviceName(), ((TextView) live.findViewById(R.id.tv_title_video)).getText().toString());

        // HD/SD switches the stream; full screen turns the screen to landscape.
        int mode = PreferenceUtil.getResolutionMode(live, live.device.getDeviceId());
        assertEquals(View.VISIBLE, live.findViewById(R.id.hd_sd_tv).getVisibility());
        live.findViewById(R.id.hd_sd_tv).performClick();
        assertEquals(1 - mode, PreferenceUtil.getResolutionMode(live, live.device.getDeviceId()));
        // Lets the click handlers re-arm before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        live.findViewById(R.id.fullscreen).performClick();
        // The requested orientation is checked, because Robolectric does not rotate the display on
        // its own.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, live.getRequestedOrientation());
        assertEquals(View.VISIBLE, live.findViewById(R.id.horizontal_ctrl).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the phone ./start uses
    public void aDomeThatReportsItsPtzTypeScansBetweenTheBoundsSetOnItsScanPanel() {
        // A licence with the PTZ prefix adds a camera that reports a PTZ type, which is what shows
        // the scan key.
        AccountTestSupport.addByLicence("PTZ");
        Intent intent = com.hk.garbelix.activity.player.PlaybackTestSupport.fromHomeCard(R.id.re_content);
        HiseexPlayerVideoActivity screen = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, intent).setup().get();
        // The scan key shows only after the screen has learned the camera's PTZ type, which
        // arrives asynchronously.
        waitFor(() -> screen.findViewById(R.id.rl_scan).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.rl_scan).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_scane).getVisibility());
        // the rocker sets the left bound (next), the right bound, done, then the scan starts
        tap(screen, R.id.tv_start_scan);
        // with the rocker shown, the prompt and both keys are whole on the screen
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.rocker_controller_scan, R.id.tv_scan_title, R.id.tv_start_scan, R.id.tv_end_scan}) {
            View v = screen.findViewById(id);
            android.graphics.Rect shown = new android.graphics.Rect();
            // A visible rect whose height equals the view's height means the view is not cut off
            // at the top or bottom.
            assertTrue(v.isShown() && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
        for (int i = 0; i < 4; i++) tap(screen, R.id.tv_end_scan);
        // The first screen is finished before the second is opened, so only the reopened one reads
        // the scan state.
        screen.finish();

        // the camera reports the scan it runs to the live view opened again
        live = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, intent).setup();
        waitFor(() -> live.get().findViewById(R.id.rl_scan).getVisibility() == View.VISIBLE);
        live.get().findViewById(R.id.rl_scan).performClick();
        TextView right = live.get().findViewById(R.id.tv_end_scan);
        // The right key showing PTZ_END_SCAN means the reopened screen took the running scan from
        // the camera rather than starting blank.
        waitFor(() -> live.get().getString(R.string.PTZ_END_SCAN).equals(right.getText().toString()));
    }

    @Test
    public void aDomePresetNamedWithACommaIsListedAndTheFirstFreeNumberIsOffered() {
        String id = AccountTestSupport.addByLicence("PTZ");
        live = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, com.hk.garbelix.activity.player.PlaybackTestSupport.fromHomeCard(R.id.re_content)).setup();
        HiseexPlayerVideoActivity screen = live.get();
        waitFor(() -> screen.findViewById(R.id.rl_scan).getVisibility() == View.VISIBLE);
        // Sets two presets as the camera would report them, numbers 1 and 3, the first name
        // containing a comma.
        DeviceInfoUtil.getInstance().setCustomCommond(id, "DQ_YZ_ADD_1_Front,door");
        DeviceInfoUtil.getInstance().setCustomCommond(id, "DQ_YZ_ADD_3_Gate");
        waitFor(() -> {
            // Reads the screen's private bigBallPtzBeans list by reflection until both presets are
            // parsed.
            java.util.List<?> presets = org.robolectric.util.ReflectionHelpers.getField(screen, "bigBallPtzBeans");
            return presets != null && presets.size() == 2;
        });
        screen.addPtz();
        // Numbers 1 and 3 are taken, so the default name offered is PTZ_YZD followed by 2, the
        // first free number.
        assertEquals(screen.getString(R.string.PTZ_YZD) + 2, ((com.hk.garbelix.widget.dialog.NotifyDialog) ShadowDialog.getLatestDialog()).getEditText());
    }

    /** A tap on the view, after the click handlers re-arm. */
    private static void tap(android.app.Activity screen, int id) {
        // Runs the looper first so click handlers that re-enable after a previous click are armed
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    @Test
    public void theHomeCardOfAGunAndDomeCameraShowsItsLensesOnTheGunBallScreen() {
        AccountTestSupport.addByLicence("GUN");
        Intent intent = com.hk.garbelix.activity.player.PlaybackTestSupport.fromHomeCard(R.id.re_content);
        // The home card sends a camera of this type to the gun-and-dome screen, not to the
        // single-lens live view.
        assertEquals(GunHiseexPlayerVideoActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<GunHiseexPlayerVideoActivity> gun = Robolectric.buildActivity(GunHiseexPlayerVideoActivity.class, intent).setup();
        ZJMediaRenderView render = AccountTestSupport.find(gun.get().getWindow().getDecorView(), ZJMediaRenderView.class, 0);
        waitFor(() -> render.captureVideoImage() != null);
        // the second lens in its own view below the first
        android.opengl.GLSurfaceView second = AccountTestSupport.find(render, android.opengl.GLSurfaceView.class, 0);
        // A positive height means the second lens has its own laid-out area below the first.
        assertTrue(second.getHeight() > 0);
        // full screen: the second lens becomes a window over the first lens's (JPEG) picture; back puts it below again
        gun.get().findViewById(R.id.fullscreen).performClick();
        // In full screen the second lens is narrower than the render view, as a window over the
        // first lens's picture.
        waitFor(() -> second.getWidth() > 0 && second.getWidth() < render.getWidth());
        gun.get().onBackPressed();
        // After back, it spans the full width again and sits lower than the top edge, below the
        // first lens.
        waitFor(() -> second.getWidth() == render.getWidth() && second.getTop() > 0);
        // This controller is local, so the test closes it itself; the teardown only handles the
        // fields.
        gun.pause().stop().destroy();
    }

    @Test
    public void aSnapshotIsSaved() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HiseexPlayerVideoActivity live = openLive();
        // The folder comes from PathGetter, the same place the screen writes snapshots to.
        File dir = new File(PathGetter.getHiseexGouPhotos(live));
        ZJMediaRenderView render = AccountTestSupport.find(live.hiseexVideoContainer, ZJMediaRenderView.class, 0);
        waitFor(() -> render.captureVideoImage() != null);
        live.findViewById(R.id.rl_snapshot).performClick();
        // Waits for exactly one non-empty file, because the snapshot is written asynchronously.
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        assertTrue(dir.listFiles()[0].getName().endsWith(".png"));
    }

    @Test
    public void aRecordingIsSavedAndTheResolutionStaysWhileItRuns() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HiseexPlayerVideoActivity live = openLive();
        ZJMediaRenderView render = AccountTestSupport.find(live.hiseexVideoContainer, ZJMediaRenderView.class, 0);
        waitFor(() -> render.captureVideoImage() != null);
        // Starts recording; the looper is idled so the HD/SD tap that follows reaches a re-armed
        // handler.
        live.findViewById(R.id.rl_vedio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        live.findViewById(R.id.hd_sd_tv).performClick();
        // While recording, the HD/SD key only shows the IS_START_RECORD toast instead of switching
        // the stream.
        assertEquals(live.getString(R.string.IS_START_RECORD), AccountTestSupport.toast());
        // Two seconds of simulated time give the recording some content before it is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        live.findViewById(R.id.rl_vedio).performClick();
        File dir = new File(PathGetter.getHiseexVideo(live));
        waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        // The saved file name ends with the device id followed by .mp4.
        assertTrue(dir.listFiles()[0].getName().endsWith(live.device.getDeviceId() + ".mp4"));
    }

    @Test
    public void talkOpensAndClosesATalkStreamToTheCamera() {
        grant(Manifest.permission.RECORD_AUDIO);
        HiseexPlayerVideoActivity live = openLive();
        String id = live.device.getDeviceId();
        // Talk opens once the picture plays (its button is enabled then)
        waitFor(() -> live.findViewById(R.id.ico_speek).isEnabled());
        // The tap on the talk key's container opens the talk panel; talk itself starts only when
        // the hold button is pressed.
        live.findViewById(R.id.ll_ico_speek).performClick();
        // Talk runs while the talk button is held; the talk panel takes the rocker's place, on the screen.
        View hold = live.findViewById(R.id.iv_speak_single);
        View panel = live.findViewById(R.id.sw_speak);
        waitFor(() -> panel.isShown() && panel.getHeight() > 0);
        // getLocationOnScreen fills [x, y]; comparing the y values checks the panel's top is not
        // below the rocker's top.
        int[] talk = new int[2], rocker = new int[2];
        panel.getLocationOnScreen(talk);
        live.findViewById(R.id.quick_menu_switcher).getLocationOnScreen(rocker);
        assertTrue("the talk panel is where the rocker is, not below it", talk[1] <= rocker[1]);
        long down = SystemClock.uptimeMillis();
        // A down event at (5, 5) inside the hold button; the up event reuses the same down time,
        // so both belong to one gesture.
        hold.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The button is held for a second of simulated time before the camera's log is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> cameraSaid("camera " + id + " talk opened"));
        long up = SystemClock.uptimeMillis();
        hold.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> cameraSaid("camera " + id + " talk closed"));
    }

    @Test
    public void theRockerTurnsTheCamera() {
        HiseexPlayerVideoActivity live = openLive();
        // The rocker view reports a drag to the left as slide 7.
        live.onRockerEdgeChanged(180, 7);
        // The log line carries the integer value of PTZCtrlTypeEnum.LEFT, so the drag must be
        // mapped to the left turn.
        waitFor(() -> cameraSaid("camera " + live.device.getDeviceId() + " turns " + PTZCtrlTypeEnum.LEFT.intValue()));
    }

    @Test
    public void aClosedCameraKeepsItsControlsOffUntilTheOwnerOpensIt() {
        Intent open = homeCardIntent();
        String id = ((Device) open.getSerializableExtra("CIDINFO")).getDeviceId();
        int[] closed = {0};
        // Closes the camera on the device first; the callback's code becomes 1 once the camera has
        // accepted the change.
        DeviceInfoUtil.getInstance().setCameraOpenFlag(id, false, (code, msg, data) -> closed[0] = code);
        waitFor(() -> closed[0] == 1);
        live = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, open).setup();
        HiseexPlayerVideoActivity screen = live.get();
        // The live screen reads the closed state at start-up and keeps the snapshot key disabled.
        assertFalse(screen.findViewById(R.id.rl_snapshot).isEnabled());
        // Turning the switch on from code sends the open request; the device flag and then the
        // snapshot key follow asynchronously.
        screen.sbCamraFlagGun.setChecked(true);
        waitFor(() -> DeviceInfoUtil.getInstance().getCameraOpenFlag(id));
        waitFor(() -> screen.findViewById(R.id.rl_snapshot).isEnabled());
    }

    @Test
    public void theScreenModeKeyListsTheScreenModes() {
        HiseexPlayerVideoActivity live = openLive();
        live.findViewById(R.id.right_ico_set).performClick();
        android.widget.ListView modes = ShadowDialog.getLatestDialog().findViewById(R.id.item_list);
        // The last entry of the list the key opens is SCREEN_MODEL_2.
        assertEquals(live.getString(R.string.SCREEN_MODEL_2), modes.getAdapter().getItem(modes.getCount() - 1));
    }

    @Test
    public void theSirenKeySoundsTheCameraAlarm() {
        HiseexPlayerVideoActivity live = openLive();
        View siren = live.findViewById(R.id.ll_alarm_video);
        assertEquals(View.VISIBLE, siren.getVisibility());
        siren.performClick();
        waitFor(() -> cameraSaid("camera " + live.device.getDeviceId() + " plays its alarm"));
    }

    @Test
    public void theOwnerTurnsHumanTrackingOn() {
        HiseexPlayerVideoActivity live = openLive();
        View track = live.findViewById(R.id.tv_track_move_three);
        assertEquals(View.VISIBLE, track.getVisibility());
        track.performClick();
        String id = live.device.getDeviceId();
        // Deserializes the prop JSON of the camera's policy into a MotionProp and polls until its
        // human-trace flag is true.
        waitFor(() -> JsonSerializer.deSerialize(DeviceInfoUtil.getInstance().getDevicePolice(id).getProp(), MotionProp.class).getHuman().getTrace());
    }

    @Test
    public void theNightVisionModeChosenIsSentToTheCamera() {
        HiseexPlayerVideoActivity live = openLive();
        live.findViewById(R.id.iv_light).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog modes = ShadowDialog.getLatestDialog();
        RecyclerView rows = AccountTestSupport.find(modes.getWindow().getDecorView(), RecyclerView.class, 0);
        // Rows bind after layout, so the third row (index 2) is awaited before it is tapped.
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        modes.findViewById(R.id.tv_sure).performClick();
        String id = live.device.getDeviceId();
        // The mode chosen in the third row must end as IRModeEnum.IR in the camera info the SDK
        // holds.
        waitFor(() -> ZJViewerSdk.getInstance().newDeviceInstance(id).getCamInfo().getCurIRWorkMode() == IRModeEnum.IR);
    }

    @Test
    public void aPresetIsAddedRenamedAndDeleted() {
        HiseexPlayerVideoActivity live = openLive();
        ZJMediaRenderView render = AccountTestSupport.find(live.hiseexVideoContainer, ZJMediaRenderView.class, 0);
        waitFor(() -> render.captureVideoImage() != null);
        live.findViewById(R.id.tv_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog sheetDialog = ShadowDialog.getLatestDialog();
        RecyclerView sheet = AccountTestSupport.find(sheetDialog.getWindow().getDecorView(), RecyclerView.class, 0);
        // The first row's root layer opens the naming dialog for a new preset at the current view.
        sheet.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.root_layer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.edit_text)).setText("Door");
        AccountTestSupport.clickInDialog(R.id.confirm);
        String id = live.device.getDeviceId();
        // The list may be null before the first preset exists, hence the null check before the
        // size.
        waitFor(() -> DeviceInfoUtil.getInstance().getPresetList(id) != null && DeviceInfoUtil.getInstance().getPresetList(id).size() == 1);
        assertEquals("Door", DeviceInfoUtil.getInstance().getPresetList(id).get(0).getName());

        // Manage: rename it, then delete it.
        shadowOf(Looper.getMainLooper()).idle();
        sheetDialog.findViewById(R.id.collect_manage).performClick();
        // The manage key starts PresetManagerActivity from the live screen, so its intent is taken
        // from the live activity's shadow.
        Intent manage = shadowOf(live).getNextStartedActivity();
        PresetManagerActivity manager = Robolectric.buildActivity(PresetManagerActivity.class, manage).setup().get();
        RecyclerView rows = manager.findViewById(R.id.list_view);
        // Tapping a row's content opens the rename dialog.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_text)).setText("Gate");
        AccountTestSupport.clickInDialog(R.id.confirm);
        waitFor(() -> "Gate".equals(DeviceInfoUtil.getInstance().getPresetList(id).get(0).getName()));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        AccountTestSupport.clickInDialog(R.id.confirm);
        // Either a null or an empty list counts as deleted, because the helper may report either
        // when no preset is left.
        waitFor(() -> DeviceInfoUtil.getInstance().getPresetList(id) == null || DeviceInfoUtil.getInstance().getPresetList(id).isEmpty());
    }

    @Test
    public void aCruiseOverAPresetIsSet() {
        String id = cameraWithAPreset();
        SmartCruiseActivity cruise = openCruise(id);
        // The track: the preset's + puts it on the track, Save hands the track back.
        setCruiseTrack(cruise);
        // The time: the default one, saved as it is.
        cruise.findViewById(R.id.tv_time_add).performClick();
        Intent editTime = shadowOf(cruise).getNextStartedActivity();
        CruiseTimeActivity time = Robolectric.buildActivity(CruiseTimeActivity.class, editTime).setup().get();
        com.hk.garbelix.widget.view.whellview.WheelView interval = time.findViewById(R.id.wv_interval);
        // getItem(1, null, parent) renders the interval wheel's second item, expected to read 10
        // min.
        assertEquals("10 min", ((TextView) interval.getViewAdapter().getItem(1, null, new android.widget.FrameLayout(time))).getText().toString());
        time.findViewById(R.id.right_btn).performClick();
        // Robolectric does not deliver activity results on its own, so the editor's result code
        // and intent are handed back to the cruise screen.
        shadowOf(cruise).receiveResult(editTime, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        cruise.findViewById(R.id.right_btn).performClick();
        // The cruise screen finishes only after the save has succeeded, so waiting on isFinishing
        // waits for the save.
        waitFor(cruise::isFinishing);
        // The first point of the saved cruise must be the preset added in cameraWithAPreset.
        assertEquals(DeviceInfoUtil.getInstance().getPresetList(id).get(0).getPresetId(),
                DeviceInfoUtil.getInstance().getCruise(id).getCruisePointList().get(0).getPresetId());
    }

    /** A time added and deleted again before saving, never on the camera, is not deleted there: the cruise saves. */
    @Test
    public void aCruiseSavesATimeAddedInPlaceOfOneDeletedBeforeSaving() {
        String id = cameraWithAPreset();
        SmartCruiseActivity cruise = openCruise(id);
        setCruiseTrack(cruise);
        // Adds 8:00, deletes it before saving, then adds 9:00; the deleted time never reached the
        // camera.
        addCruiseTime(cruise, 8);
        deleteCruiseTime(cruise);
        addCruiseTime(cruise, 9);
        cruise.findViewById(R.id.right_btn).performClick();
        waitFor(cruise::isFinishing);
        assertEquals(DeviceInfoUtil.getInstance().getPresetList(id).get(0).getPresetId(),
                DeviceInfoUtil.getInstance().getCruise(id).getCruisePointList().get(0).getPresetId());
        assertEquals(1, DeviceInfoUtil.getInstance().getCruiseTime(id).size());
        // 9 * 3600 = 32400, the start time in seconds from midnight of the time picked by hour 9.
        assertEquals(9 * 3600, DeviceInfoUtil.getInstance().getCruiseTime(id).get(0).getStartTime());
    }

    /** A time refused by the camera is not reported as saved: the cruise screen stays, saying so. */
    @Test
    public void aCruiseWhoseTimeIsRefusedKeepsTheScreen() {
        String id = cameraWithAPreset();
        int[] set = {0};
        com.evlevio.smarthome.viewer.bean.config.TimePolicyBean time = new com.evlevio.smarthome.viewer.bean.config.TimePolicyBean();
        // Policy id and loop type are set as the camera stores cruise times; the time runs from 8
        // * 3600 = 28800 to 9 * 3600 = 32400 seconds.
        time.setPolicyId(100601);
        time.setLoopType(2);
        time.setStartTime(8 * 3600);
        time.setEndTime(9 * 3600);
        // Added straight on the camera before the screen opens, so the screen lists it as already
        // saved.
        DeviceInfoUtil.getInstance().addTimePolice(id, java.util.Collections.singletonList(time), null, (code, msg, data) -> set[0] = code);
        waitFor(() -> set[0] == 1);
        SmartCruiseActivity cruise = openCruise(id);
        // Another phone removes the time meanwhile; this one then deletes it too, and adds another.
        DeviceInfoUtil.getInstance().deleteCruiseTime(id);
        // The time is gone from the camera while the open screen still lists it.
        waitFor(() -> DeviceInfoUtil.getInstance().getCruiseTime(id).isEmpty());
        setCruiseTrack(cruise);
        deleteCruiseTime(cruise);
        addCruiseTime(cruise, 9);
        cruise.findViewById(R.id.right_btn).performClick();
        waitFor(() -> cruise.getString(R.string.SETTING_SAVE_FAILED).equals(AccountTestSupport.toast()));
        // The screen stays open on the failed save.
        assertFalse(cruise.isFinishing());
    }

    private static String cameraWithAPreset() {
        String id = ((Device) homeCardIntent().getSerializableExtra("CIDINFO")).getDeviceId();
        int[] added = {0};
        // An 8x8 ARGB bitmap is enough for the preset's picture; the wait ends when the callback
        // reports code 1.
        DeviceInfoUtil.getInstance().addPreset(id, 0, "Door", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888), 0, (code, msg, data) -> added[0] = code);
        waitFor(() -> added[0] == 1);
        return id;
    }

    private static SmartCruiseActivity openCruise(String id) {
        // An intent with only the device id, which is all the cruise screen is given here.
        return Robolectric.buildActivity(SmartCruiseActivity.class, new Intent().putExtra(Constant.DEVICEID, id)).setup().get();
    }

    /** The track editor opened from the cruise screen, the preset put on the track, and saved. */
    private static void setCruiseTrack(SmartCruiseActivity cruise) {
        cruise.findViewById(R.id.tv_track_add).performClick();
        Intent editTrack = shadowOf(cruise).getNextStartedActivity();
        CruiseTrackNewActivity track = Robolectric.buildActivity(CruiseTrackNewActivity.class, editTrack).setup().get();
        RecyclerView grid = track.findViewById(R.id.rv_add_point);
        // Taps the icon of the grid's last cell, the one that puts the preset on the track.
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.iv_content).performClick();
        track.findViewById(R.id.right_btn).performClick();
        // Hands the editor's result back to the cruise screen, since Robolectric does not deliver
        // it.
        shadowOf(cruise).receiveResult(editTrack, shadowOf(track).getResultCode(), shadowOf(track).getResultIntent());
    }

    /** The time editor opened from the cruise screen, its start hour turned, and saved. */
    private static void addCruiseTime(SmartCruiseActivity cruise, int hour) {
        cruise.findViewById(R.id.tv_time_add).performClick();
        Intent editTime = shadowOf(cruise).getNextStartedActivity();
        CruiseTimeActivity time = Robolectric.buildActivity(CruiseTimeActivity.class, editTime).setup().get();
        ((com.hk.garbelix.widget.view.whellview.WheelView) time.findViewById(R.id.wv_start_hour)).setCurrentItem(hour);
        time.findViewById(R.id.right_btn).performClick();
        shadowOf(cruise).receiveResult(editTime, shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
    }

    /** The first time's swiped Delete, confirmed. */
    private static void deleteCruiseTime(SmartCruiseActivity cruise) {
        RecyclerView times = cruise.findViewById(R.id.rv_time_track);
        waitFor(() -> times.findViewHolderForAdapterPosition(0) != null);
        // Scans the list's TextViews in order until one reads DELETE; if none does, find fails and
        // so does the test.
        for (int n = 0; ; n++) {
            TextView t = AccountTestSupport.find(times, TextView.class, n);
            if (cruise.getString(R.string.DELETE).equals(t.getText().toString())) {
                ((View) t.getParent()).performClick();
                break;
            }
        }
        // The confirm is the dialog's cancel-id button, which carries the action, as in the
        // SD-card format dialog.
        AccountTestSupport.clickInDialog(R.id.cancel);
    }

    @Test
    public void answeringADeviceCallOpensTheLiveView() {
        // The camera calls while the app is in the background: its notification opens the call screen.
        Device camera = (Device) homeCardIntent().getSerializableExtra("CIDINFO");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the refresh has set the camera's platform to hank, so the event below can be
        // matched to a known device.
        waitFor(() -> "hank".equals(DeviceListManager.getInstance().getDeviceById(camera.getDeviceId()).getPlatform()));
        // Pausing and stopping the main activity puts the app in the background, where a call
        // arrives as a notification.
        main.pause().stop();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Raises event 103700 for the camera through the SDK's native layer; exactly one
        // notification must follow.
        NativeInternal.getInstance().raiseEvent(camera.getDeviceId(), 103700);
        waitFor(() -> shadowOf(manager).getAllNotifications().size() == 1);
        // The notification's content intent is read back from its PendingIntent, and the call
        // screen is built from it.
        Intent ring = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // The ringtone plays as any sound would (Robolectric's player needs to be told it can).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        call = Robolectric.buildActivity(VoiceCallActivity.class, ring).setup();
        call.get().findViewById(R.id.tv_answer).performClick();
        // Answering starts the live view for the calling camera and then finishes the call screen.
        Intent next = shadowOf(call.get()).getNextStartedActivity();
        assertEquals(HiseexPlayerVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(camera.getDeviceId(), ((Device) next.getSerializableExtra("CIDINFO")).getDeviceId());
        assertTrue(call.get().isFinishing());
    }

    @Test
    public void withoutADeviceTheScreenCloses() {
        // Only create() runs, with no device extra; the screen finishes itself during create.
        HiseexPlayerVideoActivity live = Robolectric.buildActivity(HiseexPlayerVideoActivity.class).create().get();
        assertTrue(live.isFinishing());
    }

    @Test
    public void withoutADeviceTheGunBallScreenClosesAndIsDestroyed() {
        ActivityController<GunHiseexPlayerVideoActivity> gun = Robolectric.buildActivity(GunHiseexPlayerVideoActivity.class).create();
        assertTrue(gun.get().isFinishing());
        // Destroying the controller takes the closed screen through destroy as well, which this
        // test also covers.
        gun.destroy();
    }
}
