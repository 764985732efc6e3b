/*
 * Each test logs in a new account, binds a model-61 device with ScmSupport.bind, and registers
 * faces with person(), which also authorises them on the device. The tests then drive
 * KaoqinActivity and its setting screen, the door records with search and detail, and the
 * plug-in's router paths. Each screen is built with open(), and the next one is built from the
 * intent the previous screen started, through next(). Pickers and input dialogs are reached as
 * ShadowDialog's latest dialog. The looper is paused, so every step idles the main looper, and
 * waitFor polls for answers that come back from the server asynchronously.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.talririo.smartcall.ScmSupport.bind;
import static com.talririo.smartcall.ScmSupport.click;
import static com.talririo.smartcall.ScmSupport.login;
import static com.talririo.smartcall.ScmSupport.next;
import static com.talririo.smartcall.ScmSupport.open;
import static com.talririo.smartcall.ScmSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hk.hiseex.R;
import com.talririo.smart.plugin.ui.doorrecord.AccessRecordActivity;
import com.talririo.smart.plugin.ui.doorrecord.DoorRecordDetailActivity;
import com.talririo.smart.plugin.ui.doorrecord.ShowPicActivity;
import com.talririo.smart.plugin.ui.home.KaoqinActivity;
import com.talririo.smart.plugin.ui.home.KaoqinSettingActivity;
import com.talririo.smartcall.activity.accesscontrol.AccessOperateActivity;
import com.talririo.smartcall.activity.accesscontrol.AccessOperateActivity02;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.engine.ClientConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import smartcall.MessageHandlers;

/** The attendance plug-in's rule, the door records with their search and detail, and the plug-in's routes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = com.talririo.smartcall.base.MyApp.class, shadows = com.hk.garbelix.ClassPathDexFile.class)
public class SmartCallAttendanceTest {

    @Test
    public void aRuleIsCreatedOnceEveryFieldIsSetThenEditedAndDeleted() {
        login();
        String cid = bind(61, "Front door");
        String alice = person(cid, "Alice", 3);
        KaoqinActivity home = open(KaoqinActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        waitFor(() -> home.findViewById(R.id.empty_rule_container) != null && home.findViewById(R.id.empty_rule_container).isShown());
        click(home, R.id.empty_rule_container);
        KaoqinSettingActivity set = (KaoqinSettingActivity) next(home);
        // A new rule starts with its save button (rightText) disabled; it may be enabled only once
        // the name, all four times, the people and the work days are set.
        assertFalse(set.findViewById(R.id.rightText).isEnabled());

        rename(set, "Office");
        time(set, R.id.am_time_from, 8, 30);
        time(set, R.id.am_time_to, 12, 0);
        time(set, R.id.pm_time_from, 13, 30);
        click(set, R.id.kaoqin_person);
        // answer() hands the person picker's result back to the setting screen: Alice's id as the
        // id string and a count of 1.
        answer(set, new Intent().putExtra("person_ids", alice).putExtra("person_count", 1));
        click(set, R.id.work_day);
        // The weeks mask 0b1111100 (124) has five bits set, bits 2 to 6; the rule tab later
        // renders it as "Weekdays".
        answer(set, new Intent().putExtra(ClientConstants.ALARM_WEEKS, 0b1111100));
        // one field is still not set
        assertFalse(set.findViewById(R.id.rightText).isEnabled());
        // This is the last unset field; saving is attempted only after it, and the toast below
        // confirms the save.
        time(set, R.id.pm_time_to, 18, 0);
        click(set, R.id.rightText);
        waitFor(() -> "The rule is saved".equals(toast()));

        // with a rule the attendance opens on its records; the rule is the other tab
        KaoqinActivity again = open(KaoqinActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        // With a rule in place the screen opens on its summary, where Alice is listed as not
        // checked in because no passage has been raised.
        waitFor(() -> texts(again, R.id.kaoqin_summary).toString().contains("Not checked in (1): Alice"));
        click(again, R.id.tab_rule);
        waitFor(() -> texts(again, R.id.rule_name).contains("Office"));
        // The first work_day text holds the days and both periods on two lines, with times
        // zero-padded: hour 8 and minute 30 become 08:30.
        assertEquals("Weekdays\n08:30-12:00 13:30-18:00", texts(again, R.id.work_day).get(0));
        click(again, R.id.rule_view);
        // The edit screen opens with the saved rule, so changing only the name is enough to save
        // again.
        KaoqinSettingActivity edit = (KaoqinSettingActivity) next(again);
        rename(edit, "Head office");
        click(edit, R.id.rightText);
        waitFor(() -> "The rule is saved".equals(toast()));
        KaoqinActivity edited = open(KaoqinActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        // Waits for the one summary entry before switching tabs, so the rule tab is read after the
        // screen has loaded.
        waitFor(() -> texts(edited, R.id.kaoqin_summary).size() == 1);
        click(edited, R.id.tab_rule);
        waitFor(() -> texts(edited, R.id.rule_name).contains("Head office"));

        click(edited, R.id.rule_view);
        KaoqinSettingActivity delete = (KaoqinSettingActivity) next(edited);
        click(delete, R.id.delete);
        // After the delete dialog shows, a fresh KaoqinActivity must show the empty-rule container
        // again, meaning the device has no rule.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        KaoqinActivity none = open(KaoqinActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        waitFor(() -> none.findViewById(R.id.empty_rule_container) != null && none.findViewById(R.id.empty_rule_container).isShown());
    }

    @Test
    public void cancellingATimePickerLeavesANewRuleUnsaveable() {
        login();
        String cid = bind(61, "Front door");
        KaoqinActivity home = open(KaoqinActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        waitFor(() -> home.findViewById(R.id.empty_rule_container) != null && home.findViewById(R.id.empty_rule_container).isShown());
        click(home, R.id.empty_rule_container);
        KaoqinSettingActivity set = (KaoqinSettingActivity) next(home);
        // The start-time picker is dismissed with its negative button, so no time is taken and the
        // save stays disabled.
        click(set, R.id.am_time_from);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(set.findViewById(R.id.rightText).isEnabled());
    }

    @Test
    public void choosingPeopleAfterTheScreenIsRecreatedShowsOneList() {
        login();
        String cid = bind(61, "Front door");
        ActivityController<AccessOperateActivity02> screen = Robolectric.buildActivity(AccessOperateActivity02.class,
                new Intent().putExtra("cid", cid).putExtra("type", "door_access_control")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds it again from saved state; the single child
        // checked below means the fragment container does not end up holding two lists.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void doorRecordsListWhomTheDeviceSawAndFindOneByName() throws Exception {
        login();
        String cid = bind(61, "Front door");
        // Alice has type 1 and is authorised for the door; Bob has type 3 and is authorised for
        // attendance only.
        person(cid, "Alice", 1);
        person(cid, "Bob", 3);
        // Each raise sends one face event from the device, so the two raises produce the two
        // records awaited below.
        MessageHandlers.raise(cid, "face");
        MessageHandlers.raise(cid, "face");
        AccessRecordActivity records = open(AccessRecordActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        waitFor(() -> texts(records, R.id.record_name).size() == 2);
        // Alice (a VIP) may pass the door, Bob (allowed for attendance) may not
        int alice = texts(records, R.id.record_name).indexOf("Alice");
        assertTrue(texts(records, R.id.record_time).get(alice).endsWith("Door opened"));
        assertTrue(texts(records, R.id.record_time).get(1 - alice).endsWith("Not authorised"));

        EditText search = records.findViewById(R.id.searchKeyInput);
        search.setText("Bob");
        // The search runs on the keyboard's search action, not on the text change alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> texts(records, R.id.record_name).size() == 1);
        assertEquals("Bob", texts(records, R.id.record_name).get(0));
    }

    @Test
    public void aDoorRecordOpensThePersonsPassages() throws Exception {
        login();
        String cid = bind(61, "Front door");
        // no face is registered yet: the device sees a stranger
        MessageHandlers.raise(cid, "face");
        person(cid, "Alice", 1);
        MessageHandlers.raise(cid, "face");
        MessageHandlers.raise(cid, "face");
        AccessRecordActivity records = open(AccessRecordActivity.class, new Intent().putExtra("cid", cid).putExtra("alias", "Front door"));
        waitFor(() -> texts(records, R.id.record_name).size() == 3);
        ((RecyclerView) records.findViewById(R.id.guardList)).getChildAt(0).performClick();
        DoorRecordDetailActivity detail = (DoorRecordDetailActivity) next(records);
        assertEquals("Alice", texts(detail, R.id.record_detail_name).get(0));
        assertTrue(texts(detail, R.id.record_detail_time).get(0).endsWith("Door opened"));
        // her two passages, not the stranger's
        waitFor(() -> texts(detail, R.id.record_name).equals(java.util.Arrays.asList("Alice", "Alice")));
    }

    @Test
    public void thePlugInRoutesOpenTheirScreens() {
        Class<?>[] screens = {KaoqinActivity.class, KaoqinSettingActivity.class, AccessRecordActivity.class, ShowPicActivity.class,
                AccessOperateActivity.class, AccessOperateActivity02.class};
        String[] paths = {"/home/kaoqincontrol", "/home/kaoqin_setting", "/home/accessrecord", "/home/showPic", "/app/access_operate_01", "/app/access_operate_02"};
        login();
        // paths and screens are parallel arrays. Routes are started from the application context
        // (as set in ScmSupport.login), so each started intent is read from the application's
        // shadow, with the path as the failure message.
        for (int i = 0; i < paths.length; i++) {
            ARouter.getInstance().build(paths[i]).navigation();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(paths[i], screens[i].getName(), started.getComponent().getClassName());
        }
    }

    /** A face registered on the device and authorised there for the door (VIPs) or attendance (allow list); its id. */
    private static String person(String cid, String name, int type) {
        // ScmSupport.person returns only after registration answered 200 and one 15011 message
        // arrived. AccessControlAuth then uses operate_type 1 for type 1 and 3 for any other type
        // (Alice 1 → 1, Bob 3 → 3).
        String id = ScmSupport.person(cid, name, type);
        boolean[] done = new boolean[1];
        FaceOperationPresenter.post(FaceOperationPresenter.BodyHeader.class, "AccessControlAuth", "cid", cid, "person_ids", id, "operate_type", type == 1 ? 1 : 3)
                .subscribe(body -> done[0] = body.code == 200);
        // Only a 200 code sets done, so this wait keeps polling until the authorisation is
        // accepted.
        waitFor(() -> done[0]);
        return id;
    }

    /**
     * Clicking company_name opens an input dialog; its et_input takes the name and confirm applies
     * it to the screen.
     */
    private static void rename(Activity setting, String name) {
        click(setting, R.id.company_name);
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.et_input);
        input.setText(name);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The field's click opens a TimePickerDialog; updateTime sets hour and minute, and the
     * positive button writes them into that field.
     */
    private static void time(Activity setting, int field, int hour, int minute) {
        click(setting, field);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the setting opened last answers. */
    private static void answer(Activity setting, Intent result) {
        // getNextStartedActivityForResult takes the last startActivityForResult request off the
        // queue, so each answer must follow exactly one click that started a screen for a result.
        // receiveResult delivers RESULT_OK with the given data to the setting screen.
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        shadowOf(setting).receiveResult(asked, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
