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

/** Jobs I3, I11, A10: nickname, suggestion, deleting the account. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountCentreTest {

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
        name.setText("  ");
        edit.commit();
        assertEquals(edit.getString(R.string.ACCOUNT_NEW_ALIAS), toast());
        assertFalse(edit.isFinishing());

        name.setText("Neo");
        edit.commit();
        waitFor(edit::isFinishing);
        assertEquals("Neo", Accounts.find(email).nickname);
    }

    @Test
    public void suggestionIsSentAndABlankOneRefused() {
        FeedQuestionActivity question = Robolectric.buildActivity(FeedQuestionActivity.class).setup().get();
        EditText text = find(question.getWindow().getDecorView(), EditText.class, 0);
        text.setText("   ");
        question.gotoSubmit();
        assertEquals(question.getString(R.string.feed_question_empty), toast());

        text.setText("Night vision could be brighter");
        question.gotoSubmit();
        waitFor(question::isFinishing);
        assertEquals("Night vision could be brighter", Accounts.find(email).suggestions.get(0).get("context"));
    }

    @Test
    public void deletingTheAccountRemovesItAndLeadsToLogin() {
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class).setup().get();
        logOff.commit();
        clickInDialog(R.id.cancel);
        waitFor(() -> Accounts.find(email) == null);
        waitFor(logOff::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(logOff));
        assertNull(Accounts.find(email));
    }
}
