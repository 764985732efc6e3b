/*
 * Robolectric tests that drive the face screens through their real activities: each test logs in
 * and binds devices with ScmSupport, then clicks views, follows each started intent with next(...)
 * and polls with waitFor. Polling is needed because the main looper runs in PAUSED mode, so loads
 * and replies land only while waitFor waits. Device and person records go into the Store, and the
 * screens read them back, for example a device whose net is set to 0 or people added with
 * person(...).
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.talririo.smartcall.ScmSupport.bind;
import static com.talririo.smartcall.ScmSupport.click;
import static com.talririo.smartcall.ScmSupport.login;
import static com.talririo.smartcall.ScmSupport.next;
import static com.talririo.smartcall.ScmSupport.open;
import static com.talririo.smartcall.ScmSupport.person;
import static com.talririo.smartcall.ScmSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.accesscontrol.AccessControlActivity;
import com.talririo.smartcall.activity.accesscontrol.AccessOperateActivity;
import com.talririo.smartcall.activity.accesscontrol.AccessOperateActivity02;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter;
import com.talririo.smartcall.activity.ai.RegisterFaceActivity;
import com.talririo.smartcall.activity.facemanager.FaceManagerActivity;
import com.talririo.smartcall.activity.facemanager.PersonDetailActivity;
import com.talririo.smart.plugin.ui.home.KaoqinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;

/** Faces registered on devices, listed by group and deleted in the list or the detail; people authorised on a device; a device picked for a service. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = com.talririo.smartcall.base.MyApp.class, shadows = com.hk.garbelix.ClassPathDexFile.class)
public class SmartCallFacesTest {

    /**
     * One face is sent to two devices, one of them offline, and the single result text must report
     * a different outcome for each device.
     */
    @Test
    public void registeringOnTwoDevicesReportsEachDevice() throws Exception {
        login();
        String front = bind(61, "Front door");
        String back = bind(61, "Back door");
        // the back door is offline: it can't take the face
        smartcall.Store.DEVICES.get(back).data.net = 0;
        FaceManagerActivity manager = open(FaceManagerActivity.class, new Intent());
        click(manager, R.id.register_face);
        AccessControlActivity pick = (AccessControlActivity) next(manager);
        // Both bound devices must be listed before any row exists to be checked.
        waitFor(() -> texts(pick, R.id.device_alice).size() == 2);
        // With no device checked, Next starts disabled.
        assertFalse(pick.findViewById(R.id.next_btn).isEnabled());
        // The title bar's right button is pressed before the rows' checkboxes are clicked.
        click(pick, R.id.right_btn);
        RecyclerView rows = pick.findViewById(R.id.rv_list);
        // Rows are taken by position, so both must already be laid out in the list.
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        click(pick, R.id.next_btn);

        RegisterFaceActivity register = (RegisterFaceActivity) next(pick);
        // Registration needs a picture, which pickPicture supplies by answering the album request.
        pickPicture(register);
        ((EditText) register.findViewById(R.id.register_face_name)).setText("Alice");
        click(register, R.id.register_face_submit);
        // The finish view may not exist until the result layout is shown, so it is null-checked
        // before isShown.
        waitFor(() -> register.findViewById(R.id.finish) != null && register.findViewById(R.id.finish).isShown());
        String result = texts(register, R.id.register_success).get(0);
        // The result text is passed as the assertion message, so a failure prints what the screen
        // said.
        assertTrue(result, result.contains(front + " registered") && result.contains(back + " could not be registered"));
    }

    @Test
    public void faceManagerListsTheFacesByGroupAndDeletesThemInTheDetailOrTheList() throws Exception {
        login();
        String cid = bind(61, "Front door");
        // The types 1 and 3 put Alice and Bob in different groups: the first tab lists only Alice,
        // while tab 2 counts Bob.
        person(cid, "Alice", 1);
        person(cid, "Bob", 3);
        // Built by hand rather than with open(...), so that the test can pause and resume it
        // around the detail's result.
        org.robolectric.android.controller.ActivityController<FaceManagerActivity> screen =
                org.robolectric.Robolectric.buildActivity(FaceManagerActivity.class, new Intent()).setup();
        FaceManagerActivity manager = screen.get();
        TabLayout groups = manager.findViewById(R.id.tabLayout);
        waitFor(() -> texts(manager, R.id.face_name).equals(java.util.Arrays.asList("Alice")));
        // The title counts every face across the groups, here 2.
        assertEquals("Faces (2)", texts(manager, R.id.titleview).get(0));
        assertEquals("Allow list (1)", groups.getTabAt(2).getText().toString());

        // Alice's face opens her detail, where she is deleted; the list hears it as the detail tells it
        ((RecyclerView) manager.findViewById(R.id.face_list)).getChildAt(0).performClick();
        PersonDetailActivity detail = (PersonDetailActivity) next(manager);
        assertEquals("Alice", texts(detail, R.id.titleview).get(0));
        click(detail, R.id.right_btn);
        waitFor(detail::isFinishing);
        // Pausing, delivering the detail's result code and intent, then resuming reproduces the
        // order in which the system returns a result to a paused caller.
        screen.pause();
        shadowOf(manager).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        screen.resume();
        waitFor(() -> texts(manager, R.id.empty_container).size() == 1 && "Faces (1)".equals(texts(manager, R.id.titleview).get(0)));
        // Tab 0 dropping to 0 shows that it was Alice's group.
        assertEquals("VIP list (0)", groups.getTabAt(0).getText().toString());

        groups.getTabAt(2).select();
        waitFor(() -> texts(manager, R.id.face_name).equals(java.util.Arrays.asList("Bob")));
        // The right button, then select-all and delete, removes every face in the group on screen.
        click(manager, R.id.right_btn);
        click(manager, R.id.select_all);
        click(manager, R.id.delete);
        waitFor(() -> texts(manager, R.id.empty_container).size() == 1);
        assertEquals("Faces (0)", texts(manager, R.id.titleview).get(0));
    }

    /**
     * 200 registrations are posted straight to FaceOperationPresenter, then the manager's register
     * button must refuse a further one.
     */
    @Test
    public void noFaceIsRegisteredPastTheLimitOf200() {
        login();
        String cid = bind(61, "Front door");
        // A one-element array, because the subscribe lambda can only change a captured array's
        // contents; it counts the replies that reach onNext.
        int[] answered = new int[1];
        for (int i = 0; i < 200; i++) {
            FaceOperationPresenter.post(FaceOperationPresenter.BodyHeader.class, "RegisterFace", "cids", cid, "person_name", "P" + i,
                    "person_type", 1, "image", "AAAA").subscribe(body -> answered[0]++);
        }
        waitFor(() -> answered[0] == 200);
        FaceManagerActivity manager = open(FaceManagerActivity.class, new Intent());
        waitFor(() -> "Faces (200)".equals(texts(manager, R.id.titleview).get(0)));
        click(manager, R.id.register_face);
        assertEquals("No more faces can be registered", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.notify)).getText().toString());
        // The refusal stops at the dialog: no activity is started.
        assertEquals(null, shadowOf(manager).getNextStartedActivity());
    }

    @Test
    public void peopleAuthorisedForTheDoorGoBackToTheCaller() throws Exception {
        login();
        String cid = bind(61, "Front door");
        String alice = person(cid, "Alice", 1);
        // The cid, alias and type extras open one door's authorised list directly.
        org.robolectric.android.controller.ActivityController<AccessOperateActivity> screen = org.robolectric.Robolectric.buildActivity(AccessOperateActivity.class,
                new Intent().putExtra("cid", cid).putExtra("alias", "Front door").putExtra("type", "door_access_control")).setup();
        AccessOperateActivity authorised = screen.get();
        waitFor(() -> texts(authorised, R.id.empty_container).size() == 1);
        click(authorised, R.id.add_face_text);
        AccessOperateActivity02 choose = (AccessOperateActivity02) next(authorised);
        waitFor(() -> texts(choose, R.id.face_name).size() == 1);
        click(choose, R.id.assign_select_all);
        click(choose, R.id.assign);
        waitFor(choose::isFinishing);

        // Pausing and resuming the list after the chooser finishes is what makes the list show the
        // newly assigned face.
        screen.pause().resume();
        waitFor(() -> texts(authorised, R.id.face_name).size() == 1);
        // Leaving with back hands the caller a result whose person_ids equals the id person(...)
        // returned for Alice, with a count of 1.
        authorised.onBackPressed();
        Intent result = shadowOf(authorised).getResultIntent();
        assertEquals(alice, result.getStringExtra("person_ids"));
        assertEquals(1, result.getIntExtra("person_count", 0));
    }

    @Test
    public void onlyAttendanceDevicesAreOfferedAndOneOpensItsAttendance() {
        login();
        bind(1, "Garden");
        bind(61, "Front door");
        // With the type extra kaoqin_control, only one of the two bound devices is listed.
        AccessControlActivity pick = open(AccessControlActivity.class, new Intent().putExtra("type", "kaoqin_control"));
        assertEquals(1, texts(pick, R.id.device_alice).size());
        click(pick, R.id.device_item_layout);
        // Tapping the listed device opens its attendance screen.
        assertTrue(next(pick) instanceof KaoqinActivity);
    }

    /** The user picks a picture in the album. */
    private static void pickPicture(Activity register) throws Exception {
        // The click comes first, so that the album request exists when it is fetched below.
        click(register, R.id.register_face_picture);
        File picture = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40×40 PNG is written to a temporary file so that the returned URI points at a
            // decodable image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent album = shadowOf(register).getNextStartedActivityForResult().intent;
        // The album's intent is answered with RESULT_OK and the file's URI, as a picker would
        // return it.
        shadowOf(register).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
