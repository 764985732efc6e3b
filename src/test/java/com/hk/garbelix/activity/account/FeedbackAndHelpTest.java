package com.hk.garbelix.activity.account;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.CommonProblemActivity;
import com.hk.garbelix.callback.OssTempDataCallback;
import com.hk.garbelix.config.TaskExcutor;
import com.hk.garbelix.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.Accounts;
import backend.AppBackend;

import static com.hk.garbelix.AccountTestSupport.find;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs I10, I9, I13: feedback with the logs, common problems, the update check on About. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackAndHelpTest {

    private String email;

    @Before
    public void setUp() {
        startApp();
        email = loggedIn("help");
    }

    @Test
    public void feedbackNeedsTenCharactersAndIsSentWithTheLogs() {
        // The storage credentials the main screen fetches when it opens.
        AtomicBoolean sts = new AtomicBoolean();
        TaskExcutor.INSTANCE.getTempOssData(new OssTempDataCallback() {
            @Override
            public void getOssTempDataSuccess() {
                sts.set(true);
            }

            @Override
            public void getOssTempDataFail() {
            }
        });
        waitFor(sts::get);

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText describe = feedback.findViewById(R.id.etDescribe);
        describe.setText("  too short ");
        feedback.gotoSubmit();
        assertEquals(feedback.getString(R.string.feedback_detail_tip), toast());

        describe.setText("The camera drops offline every night");
        feedback.gotoSubmit();
        waitFor(() -> !Accounts.find(email).feedbacks.isEmpty());
        assertEquals("The camera drops offline every night", Accounts.find(email).feedbacks.get(0).get("context"));
        assertTrue(String.valueOf(Accounts.find(email).feedbacks.get(0).get("logs")).contains(".zip"));
    }

    @Test
    public void commonProblemsShowOneTabPerCategoryAndItsProblems() {
        CommonProblemActivity problems = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        TabLayout tabs = problems.findViewById(R.id.tl_indicator);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Account", tabs.getTabAt(0).getText().toString());
        waitFor(() -> {
            // The pager's own list comes first, then the first page's problem list once it is made.
            try {
                RecyclerView list = find(problems.getWindow().getDecorView(), RecyclerView.class, 1);
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
            } catch (IndexOutOfBoundsException notYet) {
                return false;
            }
        });
    }

    @Test
    public void aboutShowsANewerBuild() {
        AppBackend.publishAppBuild(Utils.getVersionCode(RuntimeEnvironment.getApplication()) + 1, "next");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View remind = about.findViewById(R.id.new_version_remind);
        waitFor(() -> remind.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, about.findViewById(R.id.tv_version_n).getVisibility());
    }
}
