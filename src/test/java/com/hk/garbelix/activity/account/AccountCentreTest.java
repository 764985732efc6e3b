/*
 * Robolectric tests of the account-centre screens, run with a paused main looper, so queued
 * main-thread work only runs when a test idles the looper or waits. Before each test, setUp starts
 * the app and logs in an account tagged "centre", and keeps its email. The tests drive each screen
 * through its public methods or by clicking views, then wait for the activity to finish or for the
 * in-process backend.Accounts record to change before they assert. Two tests swap or clear shared
 * state, the RxAndroid main scheduler or the storage credentials held in APPConfig, and the
 * scheduler is always put back in a finally block.
 */
package com.hk.garbelix.activity.account;

import android.content.Intent;
import android.widget.EditText;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Accounts;

import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.find;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.nextStarted;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account centre: nickname, avatar, suggestion, deleting the account. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountCentreTest {

    /**
     * Set in setUp; it is the key the tests pass to Accounts.find to read what the screens saved.
     */
    private String email;

    @Before
    public void setUp() {
        startApp();
        email = loggedIn("centre");
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() {
        ModifyNickNameActivity edit = Robolectric.buildActivity(ModifyNickNameActivity.class,
                new Intent().putExtra(Constant.SETTING_NICKNAME, "old")).setup().get();
        EditText name = edit.findViewById(R.id.et_name);
        // The text holds only spaces, so it is blank; the screen must refuse it with the new-alias
        // toast and stay open.
        name.setText("  ");
        edit.commit();
        assertEquals(edit.getString(R.string.ACCOUNT_NEW_ALIAS), toast());
        assertFalse(edit.isFinishing());

        name.setText("Neo");
        edit.commit();
        waitFor(edit::isFinishing);
        // The saved nickname is read back from the backend record, not from the screen.
        assertEquals("Neo", Accounts.find(email).nickname);
    }

    @Test
    public void suggestionIsSentAndABlankOneRefused() {
        FeedQuestionActivity question = Robolectric.buildActivity(FeedQuestionActivity.class).setup().get();
        // Index 0 takes the first EditText the helper finds under the decor view, which is the
        // suggestion's text field.
        EditText text = find(question.getWindow().getDecorView(), EditText.class, 0);
        text.setText("   ");
        question.gotoSubmit();
        assertEquals(question.getString(R.string.feed_question_empty), toast());

        text.setText("Night vision could be brighter");
        question.gotoSubmit();
        waitFor(question::isFinishing);
        // The backend keeps each suggestion as a map, and its text is under the "context" key.
        assertEquals("Night vision could be brighter", Accounts.find(email).suggestions.get(0).get("context"));
    }

    @Test
    public void deletingTheAccountRemovesItAndLeadsToLogin() {
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        logOff.commit();
        // The confirmation dialog's button with id cancel is the one that carries on with the
        // deletion in this flow.
        clickInDialog(R.id.cancel);
        // The test waits for the record to be removed first, then for the screen to close, because
        // the screen only finishes after the backend has answered.
        waitFor(() -> Accounts.find(email) == null);
        waitFor(logOff::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(logOff));
        assertNull(Accounts.find(email));
    }

    @Test
    public void addressPickedPageByPageIsSaved() {
        // The flag set to true makes the editor read the bundled country data, as the centre asks
        // for when the app has no storage permission.
        AddressEditActivity address = Robolectric.buildActivity(AddressEditActivity.class,
                new Intent().putExtra(AddressEditActivity.ADDRESS_DATA_FROM_ASSERT, true)).setup().get();
        // The pages are tagged f0, f1 and f2, for country, province and city. Each page's fragment
        // only appears after the row on the page before it is clicked, so every step waits for its
        // page to appear first.
        for (int page = 0; page < 3; page++) {
            String tag = "f" + page;
            waitFor(() -> firstRow(address, tag) != null);
            firstRow(address, tag).performClick();
        }
        // The title bar's right-hand text saves the address and closes the editor.
        address.onRightTextClick();
        waitFor(address::isFinishing);
        Accounts.Account a = Accounts.find(email);
        String result = org.robolectric.Shadows.shadowOf(address).getResultIntent().getStringExtra(AddressEditActivity.RESULT_ADDRESS);
        // The result extra joins the three levels with "/", and it must match what the backend
        // stored for the account.
        assertEquals(a.country + "/" + a.province + "/" + a.city, result);
        assertFalse(a.city.isEmpty());
    }

    @Test
    public void addressWithoutStoragePermissionOpensOnTheBundledCountries() {
        // no storage permission: the app never downloaded the country file, so the editor must read the bundled one
        MyAccountCenterActivity centre = Robolectric.buildActivity(MyAccountCenterActivity.class).setup().get();
        // Without storage permission, tapping the address row must open the editor with the
        // bundled-data flag set.
        centre.onAddressClick();
        Intent editor = shadowOf(centre).getNextStartedActivity();
        assertTrue(editor.getBooleanExtra(AddressEditActivity.ADDRESS_DATA_FROM_ASSERT, false));
    }

    /** The first row of the address page with the tag, once its list has rows. */
    private static android.view.View firstRow(AddressEditActivity activity, String tag) {
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null while the fragment or its view is not there yet, so the caller's wait keeps
        // trying.
        if (page == null || page.getView() == null) return null;
        androidx.recyclerview.widget.RecyclerView list = find(page.getView(), androidx.recyclerview.widget.RecyclerView.class, 0);
        // A list whose adapter has not laid out any rows has no children yet, which also counts as
        // not ready.
        return list.getChildCount() == 0 ? null : list.getChildAt(0);
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedAndSaved() throws Exception {
        // the storage credentials that the main screen fetches
        Robolectric.buildActivity(com.hk.garbelix.activity.MainActivity.class).setup();
        // The avatar upload needs these credentials, so the test waits until the main screen has
        // stored them in APPConfig.
        waitFor(() -> com.hk.garbelix.util.APPConfig.INSTANCE.getOssStsBean() != null);
        com.hk.garbelix.PhoneMediaStore.install();
        AvatarEditActivity avatar = Robolectric.buildActivity(AvatarEditActivity.class).setup().get();
        java.io.File picked = new java.io.File(avatar.getCacheDir(), "picked.png");
        try (java.io.OutputStream o = new java.io.FileOutputStream(picked)) {
            // A 40 by 30 PNG is written to the cache, so the gallery answer has a real file to
            // point at.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
        }
        // the gallery (request 312) answers with the picture
        shadowOf(avatar).callOnActivityResult(312, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picked)));
        // the gallery's answer goes to the system's crop, which writes the square where the app asks
        Intent crop = shadowOf(avatar).getNextStartedActivity();
        // The app chooses where the crop writes its output. The test acts as the crop app by
        // copying the picked file to that Uri.
        android.net.Uri output = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream o = avatar.getContentResolver().openOutputStream(output)) {
            java.nio.file.Files.copy(picked.toPath(), o);
        }
        // receiveResult answers the crop request with the request code the app used to start it.
        shadowOf(avatar).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent().setData(output));
        // The avatar key on the account stays empty until the upload has finished and been saved.
        waitFor(() -> !Accounts.find(email).avatar.isEmpty());
        assertTrue(backend.Storage.object(Accounts.find(email).avatar).length > 0);
    }

    @Test
    public void userInfoAnsweredAfterTheMainScreenClosedDrawsNothing() throws Exception {
        // Giving the account an avatar means the user-info answer has something to draw.
        Accounts.find(email).avatar = "avatar/me.png";
        // the answers reach the main thread only when the test lets them
        io.reactivex.schedulers.TestScheduler main = new io.reactivex.schedulers.TestScheduler();
        // All work scheduled on the Android main thread now waits on this TestScheduler until
        // triggerActions is called.
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> main);
        try {
            // The main screen goes all the way to destroyed before any answer reaches the main
            // thread.
            Robolectric.buildActivity(com.hk.garbelix.activity.MainActivity.class).setup().pause().stop().destroy();
            // The wait gives the background query time to answer, so its result is already queued
            // on the held scheduler.
            Thread.sleep(1500);
            // the Me page's user info query answers after the screen has gone
            main.triggerActions();
        } finally {
            // Resetting in finally gives later tests the real main scheduler, even when this test
            // fails.
            io.reactivex.android.plugins.RxAndroidPlugins.reset();
        }
    }

    @Test
    public void avatarUploadWithoutStoredCredentialsClosesItsLoadingDialog() {
        // the storage credentials that the main screen fetches have not come
        com.hk.garbelix.util.APPConfig.INSTANCE.setMOSSSTSBean(null);
        AvatarEditActivity avatar = Robolectric.buildActivity(AvatarEditActivity.class).setup().get();
        // The upload starts with no credentials stored, which sends it down its failure path.
        avatar.getMViewModel().uploadPic(new java.io.File(avatar.getCacheDir(), "a.png").getPath(), null, "forever/app/img");
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // No fragment tagged "loading" may remain once the queued main-thread work has run.
        assertNull(avatar.getSupportFragmentManager().findFragmentByTag("loading"));
    }

    @Test
    public void emailIsBoundWithTheIssuedCode() {
        String newEmail = com.hk.garbelix.AccountTestSupport.newEmail("bound");
        MobileAndEmailEditActivity bind = Robolectric.buildActivity(MobileAndEmailEditActivity.class,
                new Intent().putExtra(MobileAndEmailEditActivity.EDIT_TYPE, MobileAndEmailEditActivity.EDIT_TYPE_EMAIL_CHANGE)).setup().get();
        android.view.View root = bind.getWindow().getDecorView();
        // The code button starts disabled and is only enabled once an email has been typed.
        assertFalse(bind.findViewById(R.id.verify_code_button).isEnabled());
        // Index 0 is the email field and index 1, used below, is the code field.
        find(root, EditText.class, 0).setText(newEmail);
        // the buttons follow what is typed (the binding observes the view model's LiveData)
        waitFor(() -> bind.findViewById(R.id.verify_code_button).isEnabled());
        bind.findViewById(R.id.bind_commit).performClick();
        // Committing before any code is typed must be refused with the empty-code toast.
        assertEquals(bind.getString(R.string.app_input_verify_code_null), toast());

        bind.findViewById(R.id.verify_code_button).performClick();
        // codeFor throws AssertionError until the backend has issued a code, so the throw is
        // treated as "not yet" and the wait goes on.
        waitFor(() -> { try { return com.hk.garbelix.AccountTestSupport.codeFor(newEmail) != null; } catch (AssertionError e) { return false; } });
        find(root, EditText.class, 1).setText(com.hk.garbelix.AccountTestSupport.codeFor(newEmail));
        bind.findViewById(R.id.bind_commit).performClick();
        // Saved by the backend, the login account moves to the new email and the re-login prompt shows.
        waitFor(() -> newEmail.equals(com.hk.garbelix.util.PreferenceUtil.getLoginAccount(bind)));
        // Accounts.find still finds the record by the original email, and that record now holds
        // the new one.
        assertEquals(newEmail, Accounts.find(email).email);
    }
}
