/*
 * Robolectric tests of SD-card playback opened from the home card, run with the main looper
 * paused, so every step lets queued work run through idle or waitFor before it checks anything.
 * openCardTab switches to the card tab and returns the activity-scoped CardMainPlayBackViewModel
 * only once it holds records. The tests then click views under the window's decor view and read
 * that view model's LiveData, the last toast and the started intents. One test skips the screen
 * and feeds CardPlayBackRepository.processEventList a hand-built record list, and the helpers at
 * the end search views and event lists.
 */
package com.hk.garbelix.activity.player;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.DownLoaingSucActivity;
import com.evlevio.smarthome.viewer.bean.config.RecordBean;
import com.hk.garbelix.bean.ChoiceEventBean;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.viewmodel.CardMainPlayBackViewModel;
import com.hk.garbelix.widget.view.timeview.PlayerTimeLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.hk.garbelix.activity.player.PlaybackTestSupport.idle;
import static com.hk.garbelix.activity.player.PlaybackTestSupport.openPlayback;
import static com.hk.garbelix.activity.player.PlaybackTestSupport.userWithCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SD-card playback: the playback screen from the home card, the card tab's timeline of the day's
 * records that a drag seeks in, its event list with the motion / human filters, and a range downloaded to the result screen;
 * a fisheye camera's card played on the fisheye (VR) renderer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CardPlaybackTest {

    /**
     * Tab 1 is the card tab. The view model is fetched with the activity as owner, so the wait
     * ends only if the tab loads its records into that same instance. Callers always get at least
     * one record.
     */
    private static CardMainPlayBackViewModel openCardTab(ElraNorKtPlayBackActivity pb) {
        ((TabLayout) pb.findViewById(R.id.tabLayout)).getTabAt(1).select();
        idle(1000);
        CardMainPlayBackViewModel vm = new ViewModelProvider(pb).get(CardMainPlayBackViewModel.class);
        waitFor(() -> vm.getCardRecordListData().getValue() != null && !vm.getCardRecordListData().getValue().isEmpty());
        return vm;
    }

    @Test
    public void theCardTabShowsTheDaysRecordsFiltersItsEventsAndDownloadsARange() {
        userWithCamera();
        ElraNorKtPlayBackActivity pb = openPlayback();
        // Checking page 0 before the switch and page 1 after it shows that selecting the tab is
        // what moves the pager.
        assertEquals(0, ((ViewPager2) pb.findViewById(R.id.viewpager)).getCurrentItem());
        CardMainPlayBackViewModel vm = openCardTab(pb);
        assertEquals(1, ((ViewPager2) pb.findViewById(R.id.viewpager)).getCurrentItem());
        // Record start times are "yyyy-MM-dd HH:mm:ss" strings, so a prefix match ties the first
        // record to the date the view model has open.
        assertTrue(vm.getCardRecordListData().getValue().get(0).getStartTime().startsWith(vm.getMCurrentDateLiveData().getValue()));
        // the card has recorded since the camera was set up today: that day is its calendar
        assertEquals(List.of(vm.getMCurrentDateLiveData().getValue()), vm.getCalendarInfoListLiveData().getValue());

        View root = pb.getWindow().getDecorView();
        // loaded, the day's buttons follow the list's state: another day can be chosen
        waitFor(() -> root.findViewById(R.id.ivDayBefore).isEnabled() && root.findViewById(R.id.ivCalendarIcon).isEnabled());
        // Dragging the timeline a minute into the day's first record plays from there.
        List<RecordBean> records = vm.getCardRecordListData().getValue();
        // Works from the last record, which is the earliest one because the list holds the latest
        // first. For a start of "2024-05-01 08:00:00", the first 14 characters give "2024-05-01
        // 08:" and the target becomes "2024-05-01 08:01:00".
        String target = records.get(records.size() - 1).getStartTime().substring(0, 14) + "01:00";
        PlayerTimeLineView timeline = root.findViewById(R.id.timeLineView);
        // Lets the timeline lay itself out before it maps the target time to a scroll position.
        idle(1000);
        long t = SystemClock.uptimeMillis();
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        // scrollTo between the down and up events places the timeline at the target's position, so
        // the touch coordinates only make up a gesture.
        timeline.scrollTo(0, (int) timeline.getPositionByTime(target));
        timeline.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 100, 0));
        // Compares only 15 characters, e.g. "2024-05-01 08:0", so any played time from minute 00
        // to 09 of that hour passes.
        waitFor(() -> vm.getPlayTimeLiveData().getValue() != null && vm.getPlayTimeLiveData().getValue().startsWith(target.substring(0, 15)));

        root.findViewById(R.id.rbEvent).performClick();
        waitFor(() -> events(vm) != null && !events(vm).isEmpty());
        // Both event ids must be listed before the filter is applied, so the later absence of
        // 100001 comes from the filter itself.
        assertTrue(hasEvent(events(vm), 100000) && hasEvent(events(vm), 100001));

        root.findViewById(R.id.rlMotionDetection).performClick();
        // Waits for the filter state's motion type to become 1 and for the list to fill again,
        // because the list is reloaded after the click.
        waitFor(() -> vm.getCardEventListStateLiveData().getValue().getData().getMotionDetectionType() == 1 && !events(vm).isEmpty());
        assertFalse(hasEvent(events(vm), 100001));

        // Downloading from the event list needs a chosen event.
        root.findViewById(R.id.ivDownloadVideoIcon).performClick();
        assertEquals(pb.getString(R.string.event_download_null), toast());

        // From the timeline, the download page takes a range and the result screen shows the saved clip.
        root.findViewById(R.id.rbVideo).performClick();
        root.findViewById(R.id.ivDownloadVideoIcon).performClick();
        idle(500);
        // Page 2 of the timeline container is the range-download page that the icon opens in video
        // mode.
        assertEquals(2, ((ViewPager2) root.findViewById(R.id.vpTimeLineContainer)).getCurrentItem());
        root.findViewById(R.id.btnDownloadStart).performClick();
        // A one-element array lets the lambda store the intent it finds, since a lambda may only
        // capture effectively final locals.
        Intent[] result = new Intent[1];
        waitFor(() -> (result[0] = shadowOf(pb).getNextStartedActivity()) != null);
        assertEquals(DownLoaingSucActivity.class.getName(), result[0].getComponent().getClassName());
        List<String> files = result[0].getStringArrayListExtra(Constant.PIC_STR);
        // The first path in the PIC_STR extra must name a file that exists on disk and is not
        // empty.
        assertTrue(new File(files.get(0)).length() > 0);
    }

    @Test
    public void aDownloadTheCameraCannotServeLeavesTheProgressAndSaysSo() {
        userWithCamera();
        ElraNorKtPlayBackActivity pb = openPlayback();
        CardMainPlayBackViewModel vm = openCardTab(pb);
        View root = null;
        // Finds the card fragment's own view, so the ids below resolve inside that fragment. If no
        // such fragment exists, root stays null.
        for (androidx.fragment.app.Fragment f : pb.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.hk.garbelix.fragment.ElraNorNewCardPlayBackFragment) root = f.getView();
        }
        // An effectively final copy that the waitFor lambda can capture.
        View card = root;
        // as the event list starts an event's download: the progress shows, then the camera is asked for the range
        String start = vm.getCardRecordListData().getValue().get(0).getStartTime();
        // Sets the progress flag just as an event download would, which hides the download icon.
        vm.getDownloadProgressEvent().setValue(true);
        idle(500);
        assertEquals(View.GONE, card.findViewById(R.id.ivDownloadVideoIcon).getVisibility());
        // an event of no length: the camera has nothing to send
        vm.realStartDownload(start, start);
        waitFor(() -> card.findViewById(R.id.ivDownloadVideoIcon).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.findViewById(R.id.downloadProgressGroup).getVisibility());
        assertEquals(pb.getString(R.string.download_fail), toast());
    }

    @Test
    public void aDayWithoutRecordsGivesAnEmptyListAndTheEmptyPage() {
        userWithCamera();
        CardMainPlayBackViewModel vm = openCardTab(openPlayback());
        // the day before the camera was set up: its card recorded nothing then
        String dayBefore = java.time.LocalDate.parse(vm.getMCurrentDateLiveData().getValue()).minusDays(1).toString();
        vm.getCardData(dayBefore);
        // Waits until the state leaves LOADING, so the EMPTY check cannot run against a load that
        // is still in progress.
        waitFor(() -> vm.getVideoListDataStateLiveData().getValue().getState() != com.elranor.base.network.state.StateType.LOADING);
        assertEquals(com.elranor.base.network.state.StateType.EMPTY, vm.getVideoListDataStateLiveData().getValue().getState());
        assertTrue(vm.getCardRecordListData().getValue().isEmpty());
    }

    @Test
    public void goingFullScreenAndBackRecoloursTheTimelineLabelsWithoutAddingASecondSet() {
        userWithCamera();
        ElraNorKtPlayBackActivity pb = openPlayback();
        CardMainPlayBackViewModel vm = openCardTab(pb);
        PlayerTimeLineView timeline = pb.getWindow().getDecorView().findViewById(R.id.timeLineView);
        idle(1000);
        // labels counts every TextView under the timeline whose text is "12:00". Exactly one
        // before and after the full-screen round trip means the labels were restyled, not added
        // again.
        assertEquals(1, labels(timeline, "12:00"));
        vm.isFullScreen().setValue(true);
        idle(500);
        vm.isFullScreen().setValue(false);
        idle(500);
        assertEquals(1, labels(timeline, "12:00"));
    }

    @Test
    public void theCardTabOfAFisheyeCameraPlaysItOnTheFisheyeRenderer() {
        PlaybackTestSupport.user();
        com.hk.garbelix.AccountTestSupport.addByLicence("FSH");
        ElraNorKtPlayBackActivity pb = openPlayback();
        openCardTab(pb);
        // Takes the first ZJMediaRenderView under the view pager and then reads the private
        // mRenderer field of its first GLSurfaceView by reflection.
        View render = com.hk.garbelix.AccountTestSupport.find(pb.findViewById(R.id.viewpager), com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView.class, 0);
        waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(com.hk.garbelix.AccountTestSupport.find(render,
                android.opengl.GLSurfaceView.class, 0), "mRenderer") instanceof com.evlevio.smarthome.viewer.business.impl.VrRenderer);
    }

    @Test
    public void anEventInTheDaysSecondRecordIsListedBesideTheRecords() {
        // Starts the app only; this test needs no user, camera or screen.
        com.hk.garbelix.AccountTestSupport.startApp();
        // the records as the card tab holds them: the latest first
        List<RecordBean> records = List.of(record("2024-05-01 09:00:00", "2024-05-01 09:10:00"),
                record("2024-05-01 08:00:00", "2024-05-01 08:10:00"));
        // An event at 08:05:00 falls inside the 08:00–08:10 record, which is second in the list.
        com.evlevio.smarthome.viewer.bean.config.EventBean event = new com.evlevio.smarthome.viewer.bean.config.EventBean();
        event.setEventId(100000);
        event.setCreateTime("2024-05-01 08:05:00");
        List<ChoiceEventBean> shown = new java.util.ArrayList<>();
        // The repository is built with null and processEventList is called directly, so the count
        // in shown comes from that method alone.
        new com.hk.garbelix.repository.CardPlayBackRepository(null).processEventList(1, new java.util.ArrayList<>(List.of(event)),
                new java.util.ArrayList<>(), "2024-05-01", "dev1", -1, -1, shown, new androidx.lifecycle.MutableLiveData<>(records), true);
        assertEquals(1, shown.size());
    }

    private static RecordBean record(String start, String end) {
        RecordBean r = new RecordBean();
        r.setStartTime(start);
        r.setEndTime(end);
        return r;
    }

    /**
     * Returns null while the state LiveData holds no value, so waitFor conditions test for null
     * before reading the list.
     */
    private static List<ChoiceEventBean> events(CardMainPlayBackViewModel vm) {
        return vm.getCardEventListStateLiveData().getValue() == null ? null
                : vm.getCardEventListStateLiveData().getValue().getData().getList();
    }

    /**
     * Walks the view tree depth-first. A TextView counts 1 or 0 and is never searched further, and
     * contentEquals compares the shown text as a CharSequence.
     */
    private static int labels(View view, String text) {
        if (view instanceof android.widget.TextView) {
            return text.contentEquals(((android.widget.TextView) view).getText()) ? 1 : 0;
        }
        int n = 0;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                n += labels(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
        return n;
    }

    /**
     * Linear search on each event's id; an empty list gives false.
     */
    private static boolean hasEvent(List<ChoiceEventBean> list, int eventId) {
        for (ChoiceEventBean e : list) {
            if (e.getEventBean().getEventId() == eventId) return true;
        }
        return false;
    }
}
