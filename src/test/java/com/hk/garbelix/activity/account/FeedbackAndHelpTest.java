/*
 * Robolectric tests of feedback, log sending, contacting an agent, common problems and About, run
 * with a paused main looper. Before each test, setUp starts the app and logs in an account tagged
 * "help". Several tests depend on the storage credentials that MainActivity fetches into the
 * APPConfig singleton. That singleton outlives a single test in the same JVM, so those tests clear
 * it first and then either wait for a new fetch or check how the app works without it. Uploaded
 * archives are read back from backend.Storage by the key saved on the account, and their entry
 * names are checked.
 */
package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.CommonProblemActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.APPConfig;
import com.hk.garbelix.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import backend.Accounts;
import backend.AppBackend;

import static com.hk.garbelix.AccountTestSupport.find;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback with the logs, sending the logs, contacting an agent, common problems, the update check on About. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackAndHelpTest {

    /**
     * Set in setUp; the tests look the account up in backend.Accounts by it to check what was
     * sent.
     */
    private String email;

    @Before
    public void setUp() {
        startApp();
        email = loggedIn("help");
    }

    @Test
    public void feedbackNeedsTenCharactersAndIsSentWithTheLogs() {
        // The storage credentials the main screen fetches when it opens (none held before: a test earlier in the JVM may have fetched them).
        APPConfig.INSTANCE.setMOSSSTSBean(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> APPConfig.INSTANCE.getOssStsBean() != null);

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText describe = feedback.findViewById(R.id.etDescribe);
        // Untrimmed, "  too short " is 12 characters, but trimmed it is 9 ("too short"), below
        // ten. The expected tip therefore shows that the length is counted after trimming.
        describe.setText("  too short ");
        feedback.gotoSubmit();
        assertEquals(feedback.getString(R.string.feedback_detail_tip), toast());

        describe.setText("The camera drops offline every night");
        feedback.gotoSubmit();
        waitFor(() -> !Accounts.find(email).feedbacks.isEmpty());
        assertEquals("The camera drops offline every night", Accounts.find(email).feedbacks.get(0).get("context"));
        // The feedback record's "logs" value names the uploaded archive, which must be a .zip.
        assertTrue(String.valueOf(Accounts.find(email).feedbacks.get(0).get("logs")).contains(".zip"));
    }

    @Test
    public void feedbackIsSentWhenNoStorageCredentialsAreStoredForItsLogs() {
        // the main screen's fetch of the storage credentials has not come
        APPConfig.INSTANCE.setMOSSSTSBean(null);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etDescribe)).setText("The camera drops offline every night");
        feedback.gotoSubmit();
        // The test passes once the feedback reaches the backend, even though no credentials were
        // stored for uploading its logs.
        waitFor(() -> !Accounts.find(email).feedbacks.isEmpty());
    }

    @Test
    public void sendLogsStoresTheAppLogWithTheChosenCamerasLog() throws Exception {
        // bindCamera gives back the bound camera's id, which is used below to find its row in the
        // device list and in the log screen.
        String camera = com.hk.garbelix.AccountTestSupport.bindCamera();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the home tab's own refresh lists the camera
        waitFor(() -> com.hk.garbelix.util.DeviceListManager.getInstance().getServerList().stream().anyMatch(d -> camera.equals(d.getDeviceId())));
        main.albumClick();
        main.findViewById(R.id.rly_help_android).performClick();
        // The log screen is built from the intent the main screen started, so it gets the same
        // extras.
        SendLogActivity send = Robolectric.buildActivity(SendLogActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = send.findViewById(R.id.rv_content);
        // Rows only appear once the camera list has loaded, so the test waits for the camera's
        // row.
        waitFor(() -> rowOf(rows, camera) != null);
        // the camera's row: ticking it copies its log to the phone
        find(rowOf(rows, camera), CheckBox.class, 0).performClick();
        // The status text stays empty until the camera's log has been copied to the phone; sending
        // before then would leave it out.
        waitFor(() -> ((TextView) rowOf(rows, camera).findViewById(R.id.tv_log_statu)).getText().length() > 0);
        send.findViewById(R.id.right_btn).performClick();
        waitFor(() -> !Accounts.find(email).logs.isEmpty());
        assertEquals(send.getString(R.string.account_send_log_done), toast());
        java.util.List<String> names = new java.util.ArrayList<>();
        // The log record's "log_url" value is the storage key of the uploaded archive.
        byte[] zip = backend.Storage.object(String.valueOf(Accounts.find(email).logs.get(0).get("log_url")));
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            // Gathers every entry name in the archive; the list is used as the message if the
            // check below fails.
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) names.add(e.getName());
        }
        // The archive must hold both the app's sdk.log and the camera's device_log.tar.xz.
        assertTrue(names.toString(), names.contains("sdk.log") && names.contains("device_log.tar.xz"));
    }

    /** Feedback from an account with two online cameras: both cameras' logs (each kept as device_log.tar.xz) go into the one archive. */
    @Test
    public void feedbackWithTwoCamerasSendsBothCamerasLogs() throws Exception {
        String first = com.hk.garbelix.AccountTestSupport.bindCamera();
        String second = com.hk.garbelix.AccountTestSupport.bindCamera();
        APPConfig.INSTANCE.setMOSSSTSBean(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Feedback gathers the logs of the cameras in the device list, so the test waits until
        // both bound cameras are listed and the credentials have arrived.
        waitFor(() -> APPConfig.INSTANCE.getOssStsBean() != null && com.hk.garbelix.util.DeviceListManager.getInstance().getServerList().stream()
                .filter(d -> first.equals(d.getDeviceId()) || second.equals(d.getDeviceId())).count() == 2);

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.etDescribe)).setText("Both cameras drop offline every night");
        feedback.gotoSubmit();
        waitFor(() -> !Accounts.find(email).feedbacks.isEmpty());
        java.util.List<String> names = new java.util.ArrayList<>();
        byte[] zip = backend.Storage.object(String.valueOf(Accounts.find(email).feedbacks.get(0).get("logs")));
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) names.add(e.getName());
        }
        // endsWith counts each camera's log whatever folder it is under; there must be exactly
        // two.
        assertEquals(names.toString(), 2, names.stream().filter(n -> n.endsWith("device_log.tar.xz")).count());
    }

    /** Storage credentials past their life (two hours on the phone and on the backend) are fetched anew before the logs go up. */
    @Test
    public void sendLogsFetchesNewStorageCredentialsOnceTheOldOnesExpire() {
        // The controller is kept so the main screen can be destroyed in the finally block.
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        waitFor(() -> APPConfig.INSTANCE.getOssStsBean() != null);
        // The old credentials are kept so their access key can be compared after the send.
        com.hk.garbelix.bean.oss.OSSSTSBean old = APPConfig.INSTANCE.getOssStsBean();
        // the phone fetched them two hours ago by its own clock, and the backend's clock has moved on as far
        old.setTempStartTime(old.getTempStartTime() - 2 * 3600_000L);
        Accounts.advanceClock(2 * 3600_000L);
        try {
            main.albumClick();
            main.findViewById(R.id.rly_help_android).performClick();
            org.robolectric.android.controller.ActivityController<SendLogActivity> logs = Robolectric.buildActivity(SendLogActivity.class, org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup();
            SendLogActivity send = logs.get();
            RecyclerView rows = send.findViewById(R.id.rv_content);
            waitFor(() -> rows.getChildCount() > 0);
            find(rows.getChildAt(0), CheckBox.class, 0).performClick(); // the app log
            send.findViewById(R.id.right_btn).performClick();
            waitFor(() -> !Accounts.find(email).logs.isEmpty());
            assertEquals(send.getString(R.string.account_send_log_done), toast());
            // A different access key id shows that new credentials were fetched before the upload.
            assertTrue(!old.getAccessKeyId().equals(APPConfig.INSTANCE.getOssStsBean().getAccessKeyId()));
            logs.pause().stop().destroy();
        } finally {
            screen.pause().stop().destroy();
            // The backend clock is put back in finally, so later tests see no shift even if this
            // one fails.
            Accounts.advanceClock(-2 * 3600_000L);
        }
    }

    /** The row of the list that names the camera. */
    private static View rowOf(RecyclerView rows, String camera) {
        // Only the rows the list has laid out are checked, so a row that was never laid out is not
        // found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // contains is used because the row's text may hold more than the bare camera id.
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_deviceid)).getText().toString().contains(camera)) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void contactingAnAgentSendsAShortNameMasked() {
        // the account's name is shorter than the four letters that show of a longer one
        com.hk.garbelix.AccountTestSupport.loggedInAs("fay@example.com");
        com.hk.garbelix.activity.CustomerServiceActivity service = Robolectric.buildActivity(com.hk.garbelix.activity.CustomerServiceActivity.class).setup().get();
        service.findViewById(R.id.btn_contact).performClick();
        // the tap's debounce ends (ButterKnife takes no other tap until the main looper runs)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        String chat = org.robolectric.Shadows.shadowOf(service).getNextStartedActivity().getStringExtra("web_url");
        // The masked name is in the chat link's customField query parameter. "fay" becomes
        // "f****@example.com": the first letter, then four stars, then the domain unchanged.
        assertTrue(chat, android.net.Uri.parse(chat).getQueryParameter("customField").contains("f****@example.com"));
    }

    @Test
    public void helpCentreRecreatedStillOpensATopic() {
        org.robolectric.android.controller.ActivityController<com.hk.garbelix.activity.CustomerServiceActivity> service =
                Robolectric.buildActivity(com.hk.garbelix.activity.CustomerServiceActivity.class).setup();
        // recreate destroys the activity and builds it again, restoring its fragments from the
        // saved state.
        service.recreate();
        // back to the page the system restored
        service.get().onBackPressed();
        // After going back, one back-stack entry must remain and the topic list must have rows
        // before a topic can be tapped.
        waitFor(() -> service.get().getSupportFragmentManager().getBackStackEntryCount() == 1
                && ((RecyclerView) service.get().findViewById(R.id.rvContent)).getChildCount() > 0);
        ((RecyclerView) service.get().findViewById(R.id.rvContent)).getChildAt(0).performClick();
        // Tapping a topic after the restore must still open the fragment tagged
        // customerListFragment.
        waitFor(() -> service.get().getSupportFragmentManager().findFragmentByTag("customerListFragment") != null);
    }

    @Test
    public void commonProblemsShowOneTabPerCategoryAndItsProblems() {
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        TabLayout tabs = problems.findViewById(R.id.tl_indicator);
        // The list holds one tab per category; there are three, and the first is "Account".
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Account", tabs.getTabAt(0).getText().toString());
        waitFor(() -> {
            // The pager's own list comes first, then the first page's problem list once it is made.
            try {
                RecyclerView list = find(problems.getWindow().getDecorView(), RecyclerView.class, 1);
                // The first category's page must list exactly two problems.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
            } catch (IndexOutOfBoundsException notYet) {
                return false;
            }
        });
    }

    @Test
    public void aboutShowsANewerBuild() {
        // The backend publishes a build whose version code is one above the installed one, so
        // About has a newer build to report.
        AppBackend.publishAppBuild(Utils.getVersionCode(RuntimeEnvironment.getApplication()) + 1, "next");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View remind = about.findViewById(R.id.new_version_remind);
        waitFor(() -> remind.getVisibility() == View.VISIBLE);
        // The current-version label is hidden while the new-version reminder shows.
        assertEquals(View.GONE, about.findViewById(R.id.tv_version_n).getVisibility());
    }

    @Test
    public void aboutUpdateOnAPhoneWithNoAppStoreSaysSo() {
        AppBackend.publishAppBuild(Utils.getVersionCode(RuntimeEnvironment.getApplication()) + 1, "next");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        waitFor(() -> about.findViewById(R.id.new_version_remind).getVisibility() == View.VISIBLE);
        // no app on the phone opens market:// links
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.tv_update).performClick();
        // The app catches that failure and shows the install-application toast instead.
        assertEquals(about.getString(R.string.INSTALL_APPLICATION), toast());
    }
}
