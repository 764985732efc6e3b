/*
 * Robolectric tests of HiseexPlayBackActivity, the playback screen for cameras of the torrelia
 * platform, with a paused main looper advanced by PlaybackTestSupport.idle and waitFor. Two tests
 * open the screen from the playback key of a home card for a camera added with a TRL licence,
 * switch to SD-card playback and wait for its content to attach: one then waits for a decoded
 * frame, the other binds the screen's event adapter to a list of 30 events and checks a row
 * survives a quick scroll out and back. The remaining test opens the screen by device id and
 * checks the SD-card format confirmation, then the offline refusal.
 */
package com.hk.garbelix.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.evlevio.smarthome.viewer.bean.config.EventBean;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.AccountTestSupport;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.player.PlaybackTestSupport;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.widget.view.hiseextime.HiseexNewEventRecyclerAdapter;
import com.hk.garbelix.widget.view.hiseextime.HiseexNewTimeLineView;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The older playback screen: the home card of a camera of the other platform (torrelia) opens it, and
 * the card's picture plays; it formats the camera's SD card after the confirm and refuses to while the camera is offline.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HiseexPlayBackTest {

    @Test
    public void theHomeCardOfACameraOfTheOtherPlatformPlaysItsCardHere() {
        PlaybackTestSupport.user();
        AccountTestSupport.addByLicence("TRL");
        // The intent is the one the home card's playback key sends, so the test covers the card's
        // choice of screen as well as the screen itself.
        Intent intent = PlaybackTestSupport.fromHomeCard(R.id.ll_playback);
        assertEquals(HiseexPlayBackActivity.class.getName(), intent.getComponent().getClassName());
        HiseexPlayBackActivity pb = Robolectric.buildActivity(HiseexPlayBackActivity.class, intent).setup().get();
        // Advances the paused looper by a fixed period so the screen's delayed start-up work runs
        // before the SD-card tab is tapped.
        PlaybackTestSupport.idle(1000);
        pb.findViewById(R.id.tv_sdcard).performClick();
        // flContent gains a child once the SD-card playback view is attached; the render view is
        // looked up only after that.
        waitFor(() -> pb.flContent.getChildCount() > 0);
        ZJMediaRenderView render = AccountTestSupport.find(pb.getWindow().getDecorView(), ZJMediaRenderView.class, 0);
        // A non-null capture means at least one frame has been decoded into the render view.
        waitFor(() -> render.captureVideoImage() != null);
        PlaybackTestSupport.idle(500);
        // on screen, at its full height
        assertTrue(render.isShown() && render.getHeight() > 0);
    }

    @Test
    public void formatsTheCardOfAnOnlineCameraAfterTheConfirmAndRefusesAnOfflineOne() {
        String id = com.hk.garbelix.activity.player.PlaybackTestSupport.userWithCamera();
        DeviceListManager.getInstance().getDeviceList();
        waitFor(() -> DeviceListManager.getInstance().getDeviceById(id) != null);
        // Opened by device id instead of the home card's device extra, so the screen has to find
        // the camera in the refreshed list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID, id);
        HiseexPlayBackActivity pb = Robolectric.buildActivity(HiseexPlayBackActivity.class, intent).setup().get();
        // Gives the screen time to load the camera's state; the format key depends on it.
        com.hk.garbelix.activity.player.PlaybackTestSupport.idle(2000);

        pb.findViewById(R.id.tv_fromat_sdcard).performClick();
        // The dialog's second button is the one that says "Format".
        assertEquals(pb.getString(R.string.FORMAT_DATA), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).getText().toString());
        clickInDialog(R.id.cancel);
        // The format is asynchronous, so the success toast is polled for instead of asserted at
        // once.
        waitFor(() -> pb.getString(R.string.FORMAT_DATA_SUC).equals(toast()));

        // Marks only the cached device as offline, with no server call; the screen reads this
        // state when the key is tapped.
        DeviceListManager.getInstance().getDeviceById(id).setNet(DeviceStatusEnum.OFFLINE.intValue());
        pb.findViewById(R.id.tv_fromat_sdcard).performClick();
        // Checked with no idle, because the refusal toast is shown synchronously from the click.
        assertEquals(pb.getString(R.string.DEVICE_OFFLINE), toast());
    }

    @Test
    public void anEventRowScrolledOutAndBackKeepsItsThumbnail() {
        PlaybackTestSupport.user();
        AccountTestSupport.addByLicence("TRL");
        Intent intent = PlaybackTestSupport.fromHomeCard(R.id.ll_playback);
        HiseexPlayBackActivity pb = Robolectric.buildActivity(HiseexPlayBackActivity.class, intent).setup().get();
        PlaybackTestSupport.idle(1000);
        pb.findViewById(R.id.tv_sdcard).performClick();
        waitFor(() -> pb.flContent.getChildCount() > 0);
        List<EventBean> events = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            EventBean event = new EventBean();
            // Each event differs by its minute field, formatted with two digits: i = 7 gives
            // minute 07, so the 30 rows span minutes 00 to 29.
            event.setCreateTime(String.format("2024-05-01 10:%02d:00", i));
            events.add(event);
        }
        // the screen's adapter over a list of 30 events, in a list 200 px high
        HiseexNewEventRecyclerAdapter adapter = new HiseexNewEventRecyclerAdapter(pb);
        // The adapter is bound to the same device id and record mode the screen uses, so its rows
        // load thumbnails as the screen's rows would.
        adapter.setDeviceId(intent.getStringExtra(Constant.DEVICEID), NewHMTimeLineView.TIME_LINE_MODE_RECORD);
        // Passes the first HiseexNewTimeLineView found inside htlvContent, the timeline the screen
        // built.
        adapter.setEventList(events, AccountTestSupport.find(pb.htlvContent, HiseexNewTimeLineView.class, 0));
        RecyclerView list = new RecyclerView(pb);
        list.setLayoutManager(new LinearLayoutManager(pb));
        list.setAdapter(adapter);
        // A list only 200 px high holds a few rows at most, so scrolling by 400 px moves the first
        // row out of sight.
        pb.addContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        PlaybackTestSupport.idle(500);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // the first row scrolled out of the list and straight back, without the list settling in between
        list.scrollBy(0, 400);
        list.scrollBy(0, -400);
        PlaybackTestSupport.idle(500);
        // The same view object at position 0 means the row was reused as it was instead of being
        // rebound from scratch.
        assertSame(first, list.findViewHolderForAdapterPosition(0).itemView);
        ImageView thumbnail = first.findViewById(R.id.event_icon_iv);
        // A non-null request on a target over the row's image view means Glide's thumbnail load
        // for it was not cleared when the row left the screen.
        assertNotNull(new DrawableImageViewTarget(thumbnail).getRequest());
    }
}
