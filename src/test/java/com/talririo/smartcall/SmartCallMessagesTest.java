/*
 * Drives the app's message screens under Robolectric with a paused main looper. Each test logs in,
 * binds a camera with bind, raises alarms through MessageHandlers.raise, and then opens a screen
 * and works it with clicks. Loading and deleting do not finish at once, so every check of list
 * contents polls through waitFor instead of asserting right away. A deletion is confirmed on
 * screen, by an empty tip or layout, and also in Store.DEVICES, whose per-device dps map is read
 * under keys 505 and 544.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.talririo.smartcall.ScmSupport.bind;
import static com.talririo.smartcall.ScmSupport.click;
import static com.talririo.smartcall.ScmSupport.login;
import static com.talririo.smartcall.ScmSupport.next;
import static com.talririo.smartcall.ScmSupport.open;
import static com.talririo.smartcall.ScmSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.activity.message.AiMessageDetailsActivity;
import com.talririo.smartcall.activity.message.AlarmMessageActivity;
import com.talririo.smartcall.activity.message.AlarmMessageFragment;
import com.talririo.smartcall.activity.message.T02MessageActivity;
import com.talririo.smartcall.entity.msg.MessageMapper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import smartcall.MessageHandlers;
import smartcall.Store;

/** A device's alarms as the message screens list and delete them, and the faces an AI device saw. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class SmartCallMessagesTest {

    @Test
    public void alarmListShowsTheDeviceAlarmsAndDeletesTheSelected() throws Exception {
        login();
        String cid = bind(1, "Garden");
        // Two alarms are raised so that the list must show exactly two time rows before the delete
        // flow starts.
        MessageHandlers.raise(cid, "move");
        MessageHandlers.raise(cid, "move");
        // the home's messages tab lists the devices; the camera's row opens its alarms
        MyVideos home = open(MyVideos.class, new Intent());
        click(home, R.id.tab_rb_2);
        ListView devices = home.findViewById(R.id.lv_message_devices);
        // Clicks the first row, at position 0 with id 0, so the ListView must already have laid
        // out at least one child.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        // next takes the screen that the row click started, and the cast expects it to be the
        // alarm list.
        AlarmMessageActivity list = (AlarmMessageActivity) next(home);
        assertEquals("Garden", texts(list, R.id.titleview).get(0));
        waitFor(() -> texts(list, R.id.item_msgdetail_time).size() == 2);

        // right_btn has to show the delete bar first, because select-all and delete live inside
        // it.
        click(list, R.id.right_btn);
        assertTrue(list.findViewById(R.id.delete_layout).isShown());
        click(list, R.id.del_all_msg);
        click(list, R.id.del_msg);
        // The empty tip shows the screen side of the delete, and the Store check that follows
        // shows that the alarms are gone underneath.
        waitFor(() -> texts(list, R.id.empty_tip).size() == 1);
        assertTrue(Store.DEVICES.get(cid).dps.get(505L).isEmpty());
    }

    @Test
    public void deleteAndReloadListsFromThePlaybackTimeAgain() throws Exception {
        login();
        String cid = bind(1, "Garden");
        // The values returned by raise are kept, because the adapter items are later matched on
        // their version field.
        long first = MessageHandlers.raise(cid, "move");
        long played = MessageHandlers.raise(cid, "move");
        MessageHandlers.raise(cid, "move");
        // the playback screen's alarm list, from the time played back: the two alarms up to it
        AlarmMessageActivity host = open(AlarmMessageActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Garden").putExtra("os", "1"));
        waitFor(() -> texts(host, R.id.item_msgdetail_time).size() == 3);
        // Built with the played alarm's value, so of the three raised only the two up to it are
        // expected.
        AlarmMessageFragment list = AlarmMessageFragment.getInstance(2, cid, played);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.msg_container, list).commitNow();
        // Runs the work the fragment posted on the paused main looper before polling its adapter.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> list.messageListAdapter.getData().size() == 2);

        // the older one deleted and the list reloaded: the played alarm is left, the later one still not listed
        list.deleteSelectMsg(new ArrayList<>(Arrays.asList(new MessageMapper.DPPair(505, first))), cid, true);
        // Also requires a non-empty list, so the wait cannot pass while the reloading list is
        // briefly empty.
        waitFor(() -> !list.messageListAdapter.getData().isEmpty() && list.messageListAdapter.getData().stream().noneMatch(m -> m.version == first));
        assertEquals(1, list.messageListAdapter.getData().size());
        // Only the played alarm is left, because the third alarm, raised after it, stays outside
        // the range.
        assertEquals(played, list.messageListAdapter.getData().get(0).version);
    }

    @Test
    public void aiMessageTabsShowEachTypeAndClearAll() throws Exception {
        login();
        String cid = bind(61, "Front door");
        MessageHandlers.raise(cid, "move");
        MessageHandlers.raise(cid, "human");
        // The os extra "61" matches the model passed to bind above.
        T02MessageActivity tabs = open(T02MessageActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door").putExtra("os", "61"));
        // the model's types: all, face, intrusion and motion; no vehicle
        assertTrue(tabs.findViewById(R.id.face_rb).isShown() && tabs.findViewById(R.id.move_rb).isShown());
        assertEquals(View.GONE, tabs.findViewById(R.id.car_rb).getVisibility());
        // The move and human alarms both appear under the all tab, and the move tab then narrows
        // the list to one.
        waitFor(() -> texts(tabs, R.id.tv_msg_item).size() == 2);
        click(tabs, R.id.move_rb);
        waitFor(() -> texts(tabs, R.id.tv_msg_item).size() == 1);

        click(tabs, R.id.all_rb);
        click(tabs, R.id.right_btn);
        click(tabs, R.id.del_all_msg);
        click(tabs, R.id.del_msg);
        // This screen asks for confirmation in a dialog before it deletes anything.
        clickInDialog(R.id.del);
        waitFor(() -> texts(tabs, R.id.t02_empty).size() == 1);
        // Both the 505 and the 544 lists must be emptied by the clear-all.
        assertTrue(Store.DEVICES.get(cid).dps.get(505L).isEmpty() && Store.DEVICES.get(cid).dps.get(544L).isEmpty());
    }

    @Test
    public void aiMessageTabsRecreatedStillListTheAlarms() throws Exception {
        login();
        String cid = bind(61, "Front door");
        MessageHandlers.raise(cid, "move");
        MessageHandlers.raise(cid, "human");
        org.robolectric.android.controller.ActivityController<T02MessageActivity> screen = org.robolectric.Robolectric.buildActivity(T02MessageActivity.class,
                new Intent().putExtra("cid", cid).putExtra("alias", "Front door").putExtra("os", "61")).setup();
        waitFor(() -> texts(screen.get(), R.id.tv_msg_item).size() == 2);
        // turned: the system recreates the screen and its tab
        screen.recreate();
        T02MessageActivity tabs = screen.get();
        waitFor(() -> texts(tabs, R.id.tv_msg_item).size() == 2);
        click(tabs, R.id.move_rb);
        waitFor(() -> texts(tabs, R.id.tv_msg_item).size() == 1);
    }

    @Test
    public void faceRecordMenuDeletesTheVisit() throws Exception {
        login();
        String cid = bind(61, "Front door");
        MessageHandlers.raise(cid, "face");
        AiMessageDetailsActivity faces = open(AiMessageDetailsActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        RecyclerView list = faces.findViewById(R.id.message_list);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Stranger", texts(faces, R.id.face_name).get(0));

        // Clicking the row opens a menu dialog; delete is chosen there and cancel then closes it.
        list.getChildAt(0).performClick();
        clickInDialog(R.id.delete);
        clickInDialog(R.id.cancel);
        waitFor(() -> faces.findViewById(R.id.empty_layout).isShown());
        // Idling after the empty layout appears lets the RecyclerView finish removing its child
        // before the count is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }
}
