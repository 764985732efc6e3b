/*
 * Robolectric tests with native graphics for a camera bound in @Before as type 106: the live
 * player's picture and controls, the SD card playback, the cloud plans and clips, and the firmware
 * prompt. Because the main looper is PAUSED, the helpers idle it after clicks and before reading
 * dialogs. The picture is checked by drawing a view into a bitmap and reading the yellow second
 * bar. Camera-side effects are read from LiveHandlers.camera(cid) and the Store. The two
 * ActivityController fields hold whichever screens a test opened, and close() tears them down
 * after each test in an order that depends on whether playback was opened.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.hk.hiseex.R;
import com.talririo.smartcall.activity.main.PlayBackActivity;
import com.talririo.smartcall.activity.upgrade.FirmwareUpgradeActivity;
import com.talririo.smartcall.activity.video.HiseexPlayerVideoActivity;
import com.talririo.smartcall.activity.video.PresetManagerActivity;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.utils.DensityUtil;
import com.talririo.smartcall.widget.CustomProgressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import smartcall.LiveHandlers;
import smartcall.Store;

/**
 * SmartCall's live view of a bound pan-tilt camera (the server stand-in's): its picture, a reconnect after the camera's
 * link drops, talk, a snapshot, turning it, its presets, its light and the firmware prompt.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.talririo.smartcall.base.MyApp.class, qualifiers = "w360dp-h640dp-xhdpi")
public class SmartCallLiveTest {
    private String cid;
    /**
     * The player opened most recently by open() or by the offline test.
     */
    private HiseexPlayerVideoActivity player;

    @Before
    public void loggedInWithACamera() {
        ScmSupport.login();
        cid = ScmSupport.bind(106, "");
        // LiveHandlers.recorded gets a count of 1 here; history() raises it to 2 before the card's
        // days are read.
        LiveHandlers.recorded(cid, 1);
    }

    /** The player as the device list's row opens it, playing. */
    private void open() {
        // visible() attaches the window, so views get real sizes and secondBar can draw them; the
        // rate text ending in K/s is taken as the sign that the stream is flowing.
        playerScreen = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, new Intent().putExtra("CIDINFO", cid)).setup().visible();
        player = playerScreen.get();
        waitFor(() -> flow().endsWith("K/s"));
    }

    private String flow() {
        return ((TextView) player.findViewById(R.id.tv_flow)).getText().toString();
    }

    private void click(int id) {
        player.findViewById(id).performClick();
        // Idling after the click runs the work the click posted to the paused looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances both real time and the looper's virtual time. Each pass idles 50 ms of looper time
     * and sleeps 20 ms of real time, so idle(400) makes at most about 20 passes and moves the
     * looper clock ahead by up to about 1 s.
     */
    private static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The colour in the middle of the second bar (yellow) of the video's picture, as the screen draws it. */
    private int secondBar() {
        View video = player.findViewById(R.id.video_layout);
        Bitmap b = Bitmap.createBitmap(video.getWidth(), video.getHeight(), Bitmap.Config.ARGB_8888);
        video.draw(new Canvas(b));
        // In a picture split into eight equal bars, the second spans 1/8 to 2/8 of the width, so
        // 3/16 is its middle; a 720-pixel-wide view gives x = 135.
        return b.getPixel(video.getWidth() * 3 / 16, video.getHeight() / 2);
    }

    /** A finger pressed on the arrow of the pan-tilt pad for a moment and lifted. */
    private void press(int arrow) {
        // The arrow is looked up inside the pad container, since the same id may occur elsewhere
        // in the player.
        View v = player.findViewById(R.id.ccv_content).findViewById(arrow);
        long down = SystemClock.uptimeMillis();
        // ACTION_UP reuses the down time, so the two events form one gesture; idle(400) between
        // them keeps the finger down in both real and looper time.
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(400);
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle(200);
    }

    private static android.app.Dialog dialog() {
        // Idles first, so a dialog whose show is still queued is the one returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The last view of the id in the view's tree (the last row of a list). */
    private static View last(View root, int id) {
        // Depth-first, with each later match overwriting the earlier one, so the last match in
        // tree order wins; null when no view has the id.
        View found = root.getId() == id ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = last(((ViewGroup) root).getChildAt(i), id);
                if (f != null) found = f;
            }
        }
        return found;
    }

    private static boolean shows(View root, String text) {
        // Matches the whole text exactly and stops at the first hit.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void name(android.app.Dialog d, String name) {
        ((EditText) d.findViewById(R.id.edit_text)).setText(name);
        // Confirm is pressed after the text is set; an empty name is used by the preset test to
        // check that the dialog stays open.
        d.findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCamerasPictureShowsAndComesBackAfterItsLinkDrops() {
        open();
        waitFor(() -> secondBar() == Color.YELLOW);
        View state = player.findViewById(R.id.vf_center);
        // vf_center, the state overlay, must appear after the drop and then hide again once the
        // yellow bar is back.
        LiveHandlers.drop(cid);
        waitFor(() -> state.getVisibility() == View.VISIBLE);
        waitFor(() -> state.getVisibility() == View.GONE && secondBar() == Color.YELLOW);
    }

    /** The phone turns the way the player asks, as the system turns it (the manifest says what the screen handles). */
    private void turn() {
        // Any requested orientation other than landscape is turned to portrait.
        boolean land = player.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
        // The change is passed to the same controller, so the activity is only recreated if it
        // does not handle the change; the tests then assert that the instance is unchanged.
        playerScreen.configurationChange(new android.content.res.Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenTurnsThePlayingScreenAndBackTurnsItUpright() {
        open();
        click(R.id.fullscreen);
        turn();
        // Full screen hides the title bar without replacing the activity.
        assertTrue(playerScreen.get() == player && !player.findViewById(R.id.titlebar).isShown());
        // the first back closes the landscape guide shown once, the next leaves full screen
        player.onBackPressed();
        player.onBackPressed();
        turn();
        assertTrue(playerScreen.get() == player && player.findViewById(R.id.titlebar).isShown() && !player.isFinishing());
        // Playback must still be flowing after the two turns.
        waitFor(() -> flow().endsWith("K/s"));
    }

    @Test
    public void aStreamModeLeftAtZeroByTheFallbackShowsSd() throws Exception {
        // A value of 0 is stored under dp 513 before the player opens, and the quality label must
        // read SD.
        Store.putDp(Store.DEVICES.get(cid), 513L, 0, com.talririo.publicApi.MsgPackUtils.pack(0));
        open();
        waitFor(() -> player.getString(R.string.Tap1_Camera_Video_SD).equals(((TextView) player.findViewById(R.id.hd_sd_tv)).getText().toString()));
    }

    @Test
    public void anOfflineCameraShowsOffline() {
        Store.DEVICES.get(cid).data.net = 0;
        // Offline is set both in the Store's device record and in the app's own device cache
        // before the player is built.
        JFGDevices.getInstance().getDeviceInfoByCid(cid).net = 0;
        player = Robolectric.buildActivity(HiseexPlayerVideoActivity.class, new Intent().putExtra("CIDINFO", cid)).setup().get();
        waitFor(() -> player.findViewById(R.id.tv_disconnt_line).isShown());
        // An offline camera shows no traffic rate at all.
        assertTrue(flow().isEmpty());
    }

    @Test
    public void talkOpensTheMicrophoneTheCameraHears() {
        // The microphone permission is granted before the player opens; the camera's mic flag must
        // go true on speak and false on close.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        open();
        click(R.id.ll_ico_speek);
        click(R.id.speak_btn);
        waitFor(() -> LiveHandlers.camera(cid).mic);
        click(R.id.speak_close);
        waitFor(() -> !LiveHandlers.camera(cid).mic);
    }

    @Test
    public void aSnapshotIsSavedToTheAlbum() {
        open();
        waitFor(() -> secondBar() == Color.YELLOW);
        File album = new File(com.hk.garbelix.util.PathGetter.getJiaFeiGouPhotos());
        click(R.id.screenshot);
        // The album must hold exactly one file: the snapshot.
        waitFor(() -> album.list() != null && album.list().length == 1);
        Bitmap shot = BitmapFactory.decodeFile(album.listFiles()[0].getPath());
        // The snapshot is saved at 640 pixels wide, not at the screen's size; 120 is 640 × 3/16,
        // the middle of the yellow bar.
        assertEquals(640, shot.getWidth());
        int yellow = shot.getPixel(120, 180);
        // Ranges instead of exact yellow allow for colour drift in the saved image.
        assertTrue(Color.red(yellow) > 200 && Color.green(yellow) > 200 && Color.blue(yellow) < 60);
    }

    @Test
    public void thePadTurnsTheCameraUntilItsEnd() {
        open();
        click(R.id.ll_ico_yt);
        press(R.id.iv_top);
        press(R.id.iv_top);
        // Each press turns the camera by 15, so two up presses reach a tilt of 30, a third is
        // refused with the lens toast, and one left press gives a pan of -15.
        waitFor(() -> LiveHandlers.camera(cid).tilt == 30);
        press(R.id.iv_top);
        waitFor(() -> player.getString(R.string.LENS_CANNOT_TURN).equals(toast()));
        press(R.id.iv_left);
        click(R.id.rocker_zoom);
        waitFor(() -> LiveHandlers.camera(cid).pan == -15 && LiveHandlers.camera(cid).zoom == 2);
        click(R.id.rocker_reset);
        // Reset returns both pan and tilt to 0.
        waitFor(() -> LiveHandlers.camera(cid).pan == 0 && LiveHandlers.camera(cid).tilt == 0);
    }

    @Test
    public void presetsAreAddedGoneToRenamedAndDeleted() {
        open();
        click(R.id.ll_ico_yt);
        // One right press leaves the camera at pan 15, where both presets are saved.
        press(R.id.iv_right);
        click(R.id.rocker_collect);
        waitFor(() -> dialog() != null && dialog().isShowing());
        android.app.Dialog sheet = dialog();
        // The sheet's last root_layer row is clicked to add a preset; an empty name must leave the
        // naming dialog open.
        last(sheet.getWindow().getDecorView(), R.id.root_layer).performClick();
        android.app.Dialog naming = dialog();
        name(naming, "");
        assertTrue(naming.isShowing());
        name(naming, "Gate");
        waitFor(() -> shows(sheet.getWindow().getDecorView(), "Gate"));
        last(sheet.getWindow().getDecorView(), R.id.root_layer).performClick();
        name(dialog(), "Door");
        waitFor(() -> shows(sheet.getWindow().getDecorView(), "Door"));
        // With presets saved, the sheet's empty title is hidden.
        assertTrue(!sheet.findViewById(R.id.tv_title_empty).isShown());
        sheet.dismiss();

        // turned away, then back to the first preset
        press(R.id.iv_right);
        waitFor(() -> LiveHandlers.camera(cid).pan == 30);
        click(R.id.rocker_collect);
        waitFor(sheet::isShowing);
        sheet.getWindow().getDecorView().findViewById(R.id.icon).performClick();
        // Tapping the first preset's icon turns the camera from 30 back to 15, where it was saved.
        waitFor(() -> LiveHandlers.camera(cid).pan == 15);

        click(R.id.rocker_collect);
        waitFor(sheet::isShowing);
        sheet.findViewById(R.id.collect_manage).performClick();
        // Manage starts PresetManagerActivity, which is built here from the intent the player
        // started.
        Intent manage = shadowOf(player).getNextStartedActivity();
        PresetManagerActivity manager = Robolectric.buildActivity(PresetManagerActivity.class, manage).setup().get();
        waitFor(() -> shows(manager.getWindow().getDecorView(), "Door"));
        last(manager.getWindow().getDecorView(), R.id.ll_content).performClick();
        name(dialog(), "Porch");
        waitFor(() -> shows(manager.getWindow().getDecorView(), "Porch"));
        // Door, renamed Porch, is the last row; deleting it with confirm must leave Gate.
        last(manager.getWindow().getDecorView(), R.id.icon_delet).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> !shows(manager.getWindow().getDecorView(), "Porch") && shows(manager.getWindow().getDecorView(), "Gate"));
    }

    @Test
    public void theLightIsSwitchedOn() {
        open();
        click(R.id.ico_land_flash);
        waitFor(() -> player.getString(R.string.PWD_OK_2).equals(toast()));
        // Switching the light shows the PWD_OK_2 toast and writes a value under dp 573 in the
        // Store.
        waitFor(() -> !Store.dpValues(Store.DEVICES.get(cid), 573, 0, false, 1).isEmpty());
    }

    @Test
    public void newFirmwareIsOfferedAndItsPageOpens() {
        // Firmware published for device type 106 makes the player show an update prompt, whose
        // confirm opens FirmwareUpgradeActivity.
        backend.AppBackend.publishSmartCallFirmware(106, "1.0.1", "", "Faster pictures");
        open();
        waitFor(() -> dialog() != null && dialog().isShowing());
        dialog().findViewById(R.id.confirm).performClick();
        Intent page = shadowOf(player).getNextStartedActivity();
        assertEquals(FirmwareUpgradeActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void theFirstCamerasPlayerStoppingUnderASecondCamerasLeavesTheSecondPlaying() {
        open();
        // The first player is only paused here; open() then replaces playerScreen and player with
        // the second camera's.
        org.robolectric.android.controller.ActivityController<HiseexPlayerVideoActivity> first = playerScreen.pause();
        cid = ScmSupport.bind(106, "");
        open();
        // the first player stops once the second shows, as the system stops it
        first.stop().destroy();
        ((TextView) player.findViewById(R.id.tv_flow)).setText("");
        waitFor(() -> flow().endsWith("K/s"));
    }

    /**
     * Set only by cloud(); when it is set, cloud() has already paused and stopped the player.
     */
    private org.robolectric.android.controller.ActivityController<PlayBackActivity> historyScreen;
    private org.robolectric.android.controller.ActivityController<HiseexPlayerVideoActivity> playerScreen;

    /** The screens leave: their calls with the camera end, and they hear no other test's camera. */
    @org.junit.After
    public void close() {
        if (historyScreen != null) historyScreen.pause().stop().destroy();
        // With playback open, the player is already paused and stopped, so it is only destroyed;
        // otherwise it goes through the whole pause, stop and destroy.
        if (playerScreen != null) (historyScreen != null ? playerScreen : playerScreen.pause().stop()).destroy();
    }

    /** The SD card's history as the player's Playback button opens it, playing from the first day's first record. */
    private PlayBackActivity history() {
        LiveHandlers.recorded(cid, 2);
        // sdcard = 1 in the app's device cache makes the SD card tab usable before the card's
        // playback starts.
        JFGDevices.getInstance().getDeviceInfoByCid(cid).sdcard = 1;
        PlayBackActivity history = cloud();
        ScmSupport.click(history, R.id.tv_sdcard);
        ScmSupport.click(history, R.id.btn_play);
        // Ready once the days group holds three entries and the time view's tag, holding the play
        // time as a Long, is set.
        waitLong(() -> ((RadioGroup) history.findViewById(R.id.mDays)).getChildCount() == 3 && history.mTimeView.getTag() != null);
        return history;
    }

    @Test
    public void theCardsRecordsPlayOverTheDaysItRecorded() {
        PlayBackActivity history = history();
        long from = (Long) history.mTimeView.getTag();
        // A growing play time shows that playback is running, not just loaded.
        waitLong(() -> (Long) history.mTimeView.getTag() > from);
        View video = history.findViewById(R.id.root);
        Bitmap b = Bitmap.createBitmap(video.getWidth(), video.getHeight(), Bitmap.Config.ARGB_8888);
        video.draw(new Canvas(b));
        // The same 3/16 point as secondBar: the record's picture shows the yellow bar.
        assertEquals(Color.YELLOW, b.getPixel(video.getWidth() * 3 / 16, video.getHeight() / 2));
    }

    @Test
    public void aTimeBeforeTheFirstRecordIsRefused() {
        PlayBackActivity history = history();
        long from = (Long) history.mTimeView.getTag();
        waitLong(() -> (Long) history.mTimeView.getTag() > from);
        ScmSupport.click(history, R.id.tv_date);
        android.app.Dialog picker = dialog();
        ((com.hk.garbelix.widget.view.whellview.WheelView) picker.findViewById(R.id.hour)).setCurrentItem(0);
        ((com.hk.garbelix.widget.view.whellview.WheelView) picker.findViewById(R.id.minute)).setCurrentItem(0);
        picker.findViewById(R.id.confirm).performClick();
        waitFor(() -> dialog() != picker && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), history.getString(R.string.FILE_ERR)));
    }

    /** The playback's time ruler: each half hour's mark at its minute 30, and no marks past 24:00. */
    @Test
    public void theTimeRulerMarksHalfHoursAtMinuteThirtyAndEndsAt24() {
        CustomProgressView ruler = new CustomProgressView(RuntimeEnvironment.getApplication());
        // Measure specs of 0 are UNSPECIFIED, so the ruler chooses its own size before layout and
        // drawing.
        ruler.measure(0, 0);
        ruler.layout(0, 0, ruler.getMeasuredWidth(), ruler.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(ruler.getWidth(), ruler.getHeight(), Bitmap.Config.ARGB_8888);
        ruler.draw(new Canvas(b));
        // 00:00 sits half a screen in; an hour is 100dp; y is the middle of the marks
        float zero = DensityUtil.getScreenWidth(RuntimeEnvironment.getApplication()) / 2f, minute = DensityUtil.dp2xp(100) / 60;
        int y = (int) DensityUtil.dp2xp(43);
        // 05:30 is 330 minutes past zero, so its half-hour mark must be drawn there; 24:10 is 1450
        // minutes past zero, beyond the ruler's end, and must stay transparent.
        assertTrue(Color.alpha(b.getPixel(Math.round(zero + (5 * 60 + 30) * minute), y)) != 0);
        assertEquals(0, Color.alpha(b.getPixel(Math.round(zero + (24 * 60 + 10) * minute), y)));
    }

    /** As waitFor, for up to 30 s: the card's days and the call with the camera take their time on a busy machine. */
    private static void waitLong(java.util.function.BooleanSupplier condition) {
        // Three waitFor attempts in a row; only the third failure is rethrown.
        for (int i = 0; ; i++) {
            try {
                waitFor(condition);
                return;
            } catch (AssertionError e) {
                if (i == 2) throw e;
            }
        }
    }

    /** The player's Playback, on its cloud tab. */
    private PlayBackActivity cloud() {
        open();
        click(R.id.ll_ico_history);
        // PlayBackActivity is built from the intent the player's history button started.
        historyScreen = Robolectric.buildActivity(PlayBackActivity.class, shadowOf(player).getNextStartedActivity()).setup();
        // the player under it stops, as the system stops it (its call ends)
        playerScreen.pause().stop();
        return historyScreen.get();
    }

    @Test
    public void withoutAPlanTheCloudOffersItsPlansAndNoClips() {
        PlayBackActivity playback = cloud();
        // With no plan, the start-cloud panel shows.
        waitFor(() -> playback.llStartCloud.isShown());
        ScmSupport.click(playback, R.id.tv_start_cloud);
        waitFor(() -> shadowOf(playback).peekNextStartedActivity() != null);
        android.content.Intent prices = shadowOf(playback).getNextStartedActivity();
        // The price page's URL carries the camera's id as sn.
        assertTrue(prices.getStringExtra("web_url").contains("/oss/v1/get_price?sn=" + cid));
        // Buy hands the order to the Alipay app, which the phone lacks: it is told to install it, and nothing is paid
        android.webkit.WebView page = Robolectric.buildActivity(com.talririo.smartcall.activity.websupport.WebViewActivity.class, prices)
                .setup().get().findViewById(R.id.webview);
        // The WebView client returns true for the alipays URL, meaning it takes the link itself
        // instead of loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startApp?appId=20000067&orderStr=sn%3D" + cid));
        assertTrue(shows(dialog().getWindow().getDecorView(), playback.getString(R.string.INSTALL_ALIPAY)));
        // Without a plan, no clips are listed.
        assertTrue(playback.list.isEmpty());
    }

    @Test
    public void withAPlanTheLatestAlarmsCloudClipIsListed() throws Exception {
        // the test's own purchase: a 30-day plan bought two days ago
        backend.CloudStorage.openService(cid, System.currentTimeMillis() - 2 * 86_400_000L, System.currentTimeMillis() + 28 * 86_400_000L);
        // raise returns milliseconds, and dividing by 1000 gives seconds, the unit of the listed
        // clip's begin.
        long alarm = smartcall.MessageHandlers.raise(cid, "move") / 1000;
        // logged in to the cloud as the app's start does for a user logged in before
        com.talririo.smartcall.oss.Oss.get().login(null);
        waitFor(() -> com.talririo.smartcall.oss.Oss.get().isLogin());
        PlayBackActivity playback = cloud();
        // the alarm's clip: its segments from the one before the alarm's
        waitFor(() -> !playback.list.isEmpty());
        // The begin is the alarm rounded down to 10 s, minus one 10 s segment: an alarm at 1005
        // gives 1000 − 10 = 990.
        assertEquals(alarm - alarm % 10 - 10, playback.list.get(0).begin);
        assertTrue(!playback.llStartCloud.isShown());
    }

    @Test
    public void anAlarmsCloudClipIsSavedFromItsWholeDownloadedFragments() throws Exception {
        // the test's own purchase: a 30-day plan bought two days ago
        backend.CloudStorage.openService(cid, System.currentTimeMillis() - 2 * 86_400_000L, System.currentTimeMillis() + 28 * 86_400_000L);
        long alarm = smartcall.MessageHandlers.raise(cid, "move") / 1000;
        com.talririo.smartcall.oss.Oss.get().login(null);
        waitFor(() -> com.talririo.smartcall.oss.Oss.get().isLogin());
        String[] saved = new String[1];
        // The callback stores the saved file's path; the one-element array lets the lambda set it.
        com.talririo.smartcall.utils.DownloaderWrapper.getInstance().downloadVideo(RuntimeEnvironment.getApplication(), cid, alarm, (success, path) -> saved[0] = path);
        waitLong(() -> saved[0] != null);
        // the saved video holds each of the clip's fragments whole
        long fragments = com.lzy.okserver.OkDownload.getInstance().getTaskMap().values().stream()
                .filter(t -> t.progress.tag.startsWith(cid + ":")).mapToLong(t -> t.progress.totalSize).sum();
        assertTrue(fragments > 0);
        // The saved file's length must equal that sum, so each fragment was written whole.
        assertEquals(fragments, new java.io.File(saved[0]).length());
    }

    @Test
    public void aPlanEndingInTwoAndAHalfDaysPromptsToRenewOnceADayAndRenewOpensThePrices() {
        // the test's own purchase: a 30-day plan with two and a half days left
        long now = System.currentTimeMillis();
        // 27.5 days ago to 60 hours ahead gives 27 d 12 h + 2 d 12 h, a 30-day plan with two and a
        // half days left.
        backend.CloudStorage.openService(cid, now - 27 * 86_400_000L - 43_200_000L, now + 60 * 3_600_000L);
        PlayBackActivity playback = cloud();
        String expire = playback.getString(R.string.Cloud_Expire);
        waitFor(() -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), expire));
        android.app.Dialog prompt = dialog();
        prompt.findViewById(R.id.confirm).performClick();
        waitFor(() -> shadowOf(playback).peekNextStartedActivity() != null);
        assertTrue(shadowOf(playback).getNextStartedActivity().getStringExtra("web_url").contains("/oss/v1/get_price?sn=" + cid));
        // back from the price page unpaid: the plan is checked again, the prompt not shown twice a day
        Object fragment = ReflectionHelpers.getField(playback, "webPlayFragment");
        Object checked = ReflectionHelpers.getField(fragment, "snCountry");
        // Stop and restart reproduce a return from the price page, as the system drives it.
        historyScreen.pause().stop().restart().resume();
        waitFor(() -> ReflectionHelpers.getField(fragment, "snCountry") != checked);
        // Across the whole test, exactly one shown dialog carries the expiry text.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> shows(d.getWindow().getDecorView(), expire)).count());
    }
}
