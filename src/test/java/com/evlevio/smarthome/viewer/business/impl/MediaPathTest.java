/*
 * Each test starts from a resumed Activity holding a ZJMediaRenderView laid out at 640 by 360, and
 * a newly registered account with one camera bound through NativeCloud. The tests drive the view's
 * stream, record and capture calls and the SDK's record instance, and read results through
 * callbacks into small arrays. With the looper paused, posted work runs only when idle or waitFor
 * advance it, and both also let real time pass for the threads that feed frames. Native graphics
 * mode makes drawing into a Bitmap produce real pixels, which the live test samples.
 */
package com.evlevio.smarthome.viewer.business.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.VRMode;
import com.evlevio.smarthome.viewer.constant.VideoEncTypeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * The media path of the viewer SDK from ZJMediaRenderView down to the stand-in camera: live
 * frames on screen, a playback range, and MP4 files from recording and download.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPathTest {

    private ActivityController<Activity> controller;
    private ZJMediaRenderView view;
    private String deviceId;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume before the view is added.
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        deviceId = boundCamera();
        view = new ZJMediaRenderView(activity);
        activity.setContentView(view);
        // An exact 640 by 360 size keeps the later pixel sampling and bitmap draw inside the view.
        view.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 640, 360);
    }

    @After
    public void tearDown() {
        // Teardown runs from the inside out: the stream stops, the view is destroyed, and then the
        // activity goes through pause, stop and destroy.
        view.stopStream();
        view.destroy();
        controller.pause().stop().destroy();
    }

    /** Logs in to the stand-in cloud with a camera bound to the account's group. */
    private static String boundCamera() {
        ZJViewerSdk.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication(), "cache", org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), "app", "key");
        NativeCloud cloud = NativeCloud.get();
        // The nanoTime suffix makes a new address for every setUp, so registration never meets an
        // earlier test's account.
        String account = "media" + System.nanoTime() + "@example.com";
        // issueCode hands back the registration code directly, so no log reading is needed.
        cloud.register(account, cloud.issueCode(account), "secret1");
        cloud.login(account, "secret1");
        String id = cloud.newCamera().info.getDeviceId();
        cloud.bind(id, null);
        idle(Duration.ofMillis(100));
        return id;
    }

    @Test
    public void liveFramesShowOnTheView() {
        boolean[] shown = new boolean[1];
        // The second callback sets shown; the test waits for it before sampling the view.
        view.initStream(deviceId, VRMode.None, () -> { }, () -> shown[0] = true, (state, error) -> { });
        view.startRealTimeStream(0, null);

        waitFor(() -> shown[0]);
        idle(Duration.ofMillis(300));
        view.layout(0, 0, 640, 360);
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Set<Integer> colors = new HashSet<>();
        // Samples row 60 every 8 pixels, 80 points in all; at least six distinct colours must
        // appear.
        for (int x = 0; x < 640; x += 8) {
            colors.add(bitmap.getPixel(x, 60));
        }
        assertTrue("test picture's colour bars on the view: " + colors.size(), colors.size() >= 6);
        assertNotNull(view.captureVideoImage());
    }

    @Test
    public void playbackRangeRunsFromItsStart() {
        List<Long> stamps = new ArrayList<>();
        view.initStream(deviceId, VRMode.None, () -> { }, () -> { }, (state, error) -> { });
        view.startRecordStream("2024-05-01 10:00:00", stamps::add);

        waitFor(() -> stamps.size() >= 3);
        // 10 o'clock is 36,000,000 ms after midnight; the first stamp must fall within the five
        // seconds from there, and later stamps must move forward.
        long tenOClock = 10 * 3600 * 1000L;
        assertTrue(stamps.get(0) >= tenOClock && stamps.get(0) < tenOClock + 5000);
        assertTrue(stamps.get(stamps.size() - 1) > stamps.get(0));

        view.seekStream("2024-05-01 11:30:00");
        // Clearing after the seek counts only later stamps; the wait ends once one reaches 11:30,
        // that is 41,400,000 ms.
        stamps.clear();
        waitFor(() -> !stamps.isEmpty() && stamps.get(stamps.size() - 1) >= 11.5 * 3600 * 1000L);
    }

    @Test
    public void localRecordAndRangeDownloadWriteMp4Files() throws Exception {
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
        File recording = new File(dir, "live.mp4");
        boolean[] shown = new boolean[1];
        // The record callback overwrites this value; the wait below ends when it equals SUCCESS.
        int[] result = {1};
        view.initStream(deviceId, VRMode.None, () -> { }, () -> shown[0] = true, (state, error) -> { });
        view.startRealTimeStream(0, null);
        waitFor(() -> shown[0]);
        view.startLocalRecord(recording.getPath(), (code, path) -> result[0] = code);
        idle(Duration.ofMillis(1000));
        view.stopLocalRecord();
        waitFor(() -> result[0] == ErrorEnum.SUCCESS.intValue());
        assertMp4(recording);
        assertEquals(VideoEncTypeEnum.JPEG, view.getLocalFileParam(recording.getPath()).getEncType());

        File download = new File(dir, "range.mp4");
        int[] progress = new int[2];
        // For a 30-second range, progress must end at 30000 of 30000, and the file must report a
        // duration of 30.
        ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadLocalRecord("2024-05-01 10:00:00", "2024-05-01 10:00:30", 0,
                download.getPath(), new IDownloadProgressCallback() {
                    @Override
                    public void onDownloadProgress(int current, int total) {
                        progress[0] = current;
                        progress[1] = total;
                    }

                    @Override
                    public void onError(int errorCode) {
                        // Errors go to the total slot, so the wait ends and the array comparison
                        // then fails.
                        progress[1] = errorCode;
                    }
                });
        waitFor(() -> progress[1] != 0);
        assertArrayEquals(new int[]{30000, 30000}, progress);
        assertMp4(download);
        assertEquals(30, view.getLocalFileParam(download.getPath()).getDuration());
    }

    @Test
    public void aStreamStoppedBeforeItsFirstFrameReportsNoTimeout() {
        List<Integer> errors = new ArrayList<>();
        view.initStream(deviceId, VRMode.None, () -> { }, () -> { }, (state, error) -> errors.add(error));
        view.startRealTimeStream(0, null);
        // Stopping before any frame and then running 20 s of looper time checks that no TIME_OUT
        // is reported for the stopped stream.
        view.stopStream();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(errors.contains(ErrorEnum.TIME_OUT.intValue()));
    }

    @Test
    public void refusesStreamsAndDownloadsItCannotServe() {
        // An unknown device id is refused at once, with ERR as the return value.
        assertEquals(ErrorEnum.ERR.intValue(), ZJViewerSdk.getInstance().getStreamInstance().openLiveStreamEx("nosuchdevice", 1, 0, 0));
        int[] error = new int[1];
        // Start lies after end here; the download must answer through onError, and the wait ends
        // on any nonzero code.
        ZJViewerSdk.getInstance().newRecordInstance(deviceId).downloadCloudRecord("2024-05-01 10:00:30", "2024-05-01 10:00:00", 0,
                new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "bad.mp4").getPath(),
                new IDownloadProgressCallback() {
                    @Override
                    public void onDownloadProgress(int current, int total) {
                    }

                    @Override
                    public void onError(int errorCode) {
                        error[0] = errorCode;
                    }
                });
        waitFor(() -> error[0] != 0);
    }

    private static void assertMp4(File file) throws Exception {
        byte[] head = Files.readAllBytes(file.toPath());
        // An MP4 file opens with a box whose type, in bytes 4 to 7, reads ftyp.
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
    }

    /** Runs the main looper along real time (the stand-in camera and the render thread run on their own). */
    private static void idle(Duration d) {
        // Alternates 20 ms of looper time with 20 ms of real sleep until the real-time deadline;
        // an interrupt restores the flag and ends the loop early.
        long end = System.currentTimeMillis() + d.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // Fails after 10 s of real time, idling 50 ms between checks.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(Duration.ofMillis(50));
        }
    }
}
