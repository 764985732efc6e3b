/*
 * Robolectric tests of cloud playback and cloud download, run with the main looper paused. The
 * first two set the fake backend's service window and alarm reports for the bound camera's
 * licence, open playback from the home card and follow CloudPlayBackViewModel LiveData and the
 * views. The third points OssHelper's static client at a MockWebServer, drives M3U8DataHelper
 * across two hours of playlists, then puts the saved fields back. The last calls M3u8Download's
 * merge directly with one segment file missing. Backend state changed inside a test, such as the
 * clock, is undone in a finally block.
 */
package com.hk.garbelix.activity.player;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.viewmodel.CloudPlayBackViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Alarms;
import backend.CloudStorage;

import static com.hk.garbelix.AccountTestSupport.nextStarted;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.hk.garbelix.activity.player.PlaybackTestSupport.idle;
import static com.hk.garbelix.activity.player.PlaybackTestSupport.openPlayback;
import static com.hk.garbelix.activity.player.PlaybackTestSupport.userWithCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cloud playback: an expired cloud service shows the renew page that leads to the cloud shop; with an
 * active one, the clips the camera uploaded for its events show on the day's timeline and play, the event list holds
 * the events and plays from one, and a range downloads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CloudPlaybackTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void anExpiredServiceOffersRenewalAndAnActiveOnePlaysTheDay() {
        String id = userWithCamera();
        String sn = ZJViewerSdk.getInstance().newDeviceInstance(id).getDeviceInfo().getLicense();
        long now = System.currentTimeMillis();

        // A window from 40 days ago to 10 days ago, so the service has expired by now.
        CloudStorage.openService(sn, now - 40 * DAY, now - 10 * DAY);
        ElraNorKtPlayBackActivity expired = openPlayback();
        // Waits for the state code this test expects for an expired service; the page and its
        // button are checked after it arrives.
        waitFor(() -> state(expired).getValue() != null && state(expired).getValue().getCode() == 7);
        idle(500);
        Button renew = expired.getWindow().getDecorView().findViewById(R.id.btnError);
        // the timeline below has nothing to load: no endless spinner under the renew page
        assertFalse(expired.getWindow().getDecorView().findViewById(R.id.tv_page_loading_blink).isShown());
        assertEquals(expired.getString(R.string.cloud_service_renew), renew.getText().toString());
        renew.performClick();
        // Clicking renew must start WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), nextStarted(expired));

        // Reopens the service from 10 days ago to 20 days ahead, so it is active today.
        CloudStorage.openService(sn, now - 10 * DAY, now + 20 * DAY);
        // Keeps the alarm reports and the opened day on the same date.
        PlaybackTestSupport.notAtMidnight();
        Alarms.report(sn, "human");
        Alarms.report(sn, "move");
        ElraNorKtPlayBackActivity pb = openPlayback();
        CloudPlayBackViewModel vm = new ViewModelProvider(pb).get(CloudPlayBackViewModel.class);
        waitFor(() -> vm.getTimeLineVideoListLiveData().getValue() != null && !vm.getTimeLineVideoListLiveData().getValue().isEmpty());
        assertTrue(vm.getTimeLineVideoListLiveData().getValue().get(0).getStartTime().startsWith(vm.getMCurrentDateLiveData().getValue()));
        View root = pb.getWindow().getDecorView();
        com.hk.garbelix.widget.player.aliyun.videoview.ElraNorAliyunPlayBackVideoView video = root.findViewById(R.id.videoView);
        waitFor(video::isPlaying);

        root.findViewById(R.id.rbEvent).performClick();
        // Two reports were made, so the wait asks for exactly two event rows.
        waitFor(() -> vm.getAlarmEventAdapterListLiveData().getValue() != null && vm.getAlarmEventAdapterListLiveData().getValue().size() == 2);
        RecyclerView events = root.findViewById(R.id.rvEventList);
        // Waits for the recycler to bind row 0 before clicking it.
        waitFor(() -> events.findViewHolderForAdapterPosition(0) != null);
        events.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the first event must set the play time to exactly that event's creation time.
        assertEquals(vm.getAlarmEventAdapterListLiveData().getValue().get(0).getEventBean().getCreateTime(), vm.getPlayTimeLiveData().getValue());
        waitFor(video::isPlaying);

        // A range of the day downloads from the cloud to the result screen.
        root.findViewById(R.id.rbVideo).performClick();
        root.findViewById(R.id.ivDownloadVideoIcon).performClick();
        idle(500);
        root.findViewById(R.id.btnDownloadStart).performClick();
        android.content.Intent[] result = new android.content.Intent[1];
        // Stores the started intent through the one-element array, since the lambda can only
        // capture effectively final locals.
        waitFor(() -> (result[0] = org.robolectric.Shadows.shadowOf(pb).getNextStartedActivity()) != null);
        assertEquals(com.hk.garbelix.activity.DownLoaingSucActivity.class.getName(), result[0].getComponent().getClassName());
        assertTrue(new java.io.File(result[0].getStringArrayListExtra(com.hk.garbelix.util.Constant.PIC_STR).get(0)).length() > 0);
    }

    @Test
    public void aPlaylistTheStorageRefusesEndsTheDownloadAndSaysSo() {
        String id = userWithCamera();
        String sn = ZJViewerSdk.getInstance().newDeviceInstance(id).getDeviceInfo().getLicense();
        long now = System.currentTimeMillis();
        CloudStorage.openService(sn, now - 10 * DAY, now + 20 * DAY);
        PlaybackTestSupport.notAtMidnight();
        Alarms.report(sn, "move");
        ElraNorKtPlayBackActivity pb = openPlayback();
        CloudPlayBackViewModel vm = new ViewModelProvider(pb).get(CloudPlayBackViewModel.class);
        waitFor(() -> vm.getTimeLineVideoListLiveData().getValue() != null && !vm.getTimeLineVideoListLiveData().getValue().isEmpty());
        View root = pb.getWindow().getDecorView();
        root.findViewById(R.id.ivDownloadVideoIcon).performClick();
        idle(500);
        // Two hours on, the storage refuses the credentials the phone still holds for fresh.
        backend.Accounts.advanceClock(2 * 3600_000L);
        try {
            root.findViewById(R.id.btnDownloadStart).performClick();
            // The download icon coming back visible marks the end of the failed download; the
            // toast is read only after that.
            waitFor(() -> root.findViewById(R.id.ivDownloadVideoIcon).getVisibility() == View.VISIBLE);
            assertEquals(pb.getString(R.string.download_fail), com.hk.garbelix.AccountTestSupport.toast());
        } finally {
            backend.Accounts.advanceClock(-2 * 3600_000L);
        }
    }

    @Test
    public void anHourWhosePlaylistCannotBeFetchedLeavesTheNextHoursToDownload() throws Exception {
        // t0 is 11:00:00 in milliseconds. The playlist names its segments t0.ts and (t0 +
        // 10000).ts, 10 seconds apart, matching each EXTINF of 10.000.
        long t0 = com.hk.garbelix.util.DateUtil.dateToStamp("2024-05-01 11:00:00", com.hk.garbelix.util.DateUtil.DATE_FOMAT);
        // The storage drops the connection for 10 o'clock's playlist and answers 11 o'clock's with two segments.
        okhttp3.mockwebserver.MockWebServer storage = new okhttp3.mockwebserver.MockWebServer();
        storage.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Only paths containing the 10 o'clock hour get a dropped connection; every other
                // request gets the two-segment playlist.
                if (request.getPath().contains("/2024050110/")) {
                    return new okhttp3.mockwebserver.MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                return new okhttp3.mockwebserver.MockResponse().setBody("#EXTM3U\n#EXTINF:10.000,\n" + t0 + ".ts\n#EXTINF:10.000,\n"
                        + (t0 + 10000) + ".ts\n#EXT-X-ENDLIST\n");
            }
        });
        storage.start();
        // Saves OssHelper's static client and credential provider before initBucketSts replaces
        // them, and restores them in finally so later tests do not reach a server that has been
        // shut down.
        java.lang.reflect.Field client = com.hk.garbelix.util.oss.OssHelper.class.getDeclaredField("ossClient");
        java.lang.reflect.Field provider = com.hk.garbelix.util.oss.OssHelper.class.getDeclaredField("credentialProvider");
        client.setAccessible(true);
        provider.setAccessible(true);
        Object clientBefore = client.get(null);
        Object providerBefore = provider.get(null);
        try {
            com.hk.garbelix.util.PreferenceUtil.setBucketName("garbelix-app");
            com.hk.garbelix.util.PreferenceUtil.setExpireation(3600);
            // The endpoint is the mock server, and the expiry is an hour from now in epoch
            // seconds.
            com.hk.garbelix.util.oss.OssHelper.getInstance().initBucketSts(org.robolectric.RuntimeEnvironment.getApplication(),
                    storage.url("/").toString(), "STS.key", "secret", "token", System.currentTimeMillis() / 1000 + 3600);
            // Each clip's address carries its hour in path segment 5 and its key after the first 46 characters.
            java.util.List<com.hk.garbelix.bean.wb.VideoListRsp.VideoDataListRsp> clips = new java.util.ArrayList<>();
            for (String hour : new String[]{"2024050110", "2024050111"}) {
                com.hk.garbelix.bean.wb.VideoListRsp.VideoDataListRsp clip = new com.hk.garbelix.bean.wb.VideoListRsp.VideoDataListRsp();
                clip.setVideoM3u8("http://oss.storage.local/0/1/2/3/4/" + hour + "/hkcloud/video/CAM1/00/20240501/playlist/" + hour + "/p.m3u8");
                clips.add(clip);
            }
            com.hk.garbelix.manager.M3U8DataHelper helper = new com.hk.garbelix.manager.M3U8DataHelper();
            helper.setSelectData(clips);
            helper.downCurrentList();
            // 11:00:15 falls in the second segment (t0 + 10 s to t0 + 20 s). A positive first
            // value means the 11 o'clock playlist was loaded even though the 10 o'clock fetch
            // failed.
            waitFor(() -> helper.getRealPosition("2024-05-01 11:00:15").getFirst() > 0);
        } finally {
            client.set(null, clientBefore);
            provider.set(null, providerBefore);
            storage.shutdown();
        }
    }

    @Test
    public void aMergeMissingASegmentIsReportedAsAFailureNotAsTheVideo() throws Exception {
        java.io.File dir = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        // Writes only 1.ts; 2.ts is never created.
        java.io.File first = new java.io.File(dir, "1.ts");
        java.nio.file.Files.write(first.toPath(), "segment 1".getBytes());
        // the second segment's download failed: its file is not there
        String[] reported = {"nothing"};
        // The input is the segment paths joined by "|". The callback stores the url it reports.
        com.hk.garbelix.util.oss.M3u8Download.sendFfmpegcommond(first.getPath() + "|" + new java.io.File(dir, "2.ts").getPath(),
                new java.io.File(dir, "out.mp4").getPath(), (size, current, url) -> reported[0] = url);
        waitFor(() -> !"nothing".equals(reported[0]));
        // A null url is how the merge must report the failure, instead of a path to out.mp4.
        assertEquals(null, reported[0]);
    }

    /**
     * Looks up the activity-scoped view model each time, so repeated calls return the same
     * LiveData for one activity.
     */
    private static androidx.lifecycle.MutableLiveData<com.elranor.base.network.state.LoadState> state(ElraNorKtPlayBackActivity pb) {
        return new ViewModelProvider(pb).get(CloudPlayBackViewModel.class).getCloudServiceStateLiveData();
    }
}
