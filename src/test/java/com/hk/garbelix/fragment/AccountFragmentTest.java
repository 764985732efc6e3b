package com.hk.garbelix.fragment;

import androidx.fragment.app.FragmentActivity;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.login.LoginActivity;
import com.hk.garbelix.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Accounts;

import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.nextStarted;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job A9: logging out from the account page ends the session and leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountFragmentTest {

    @Test
    public void logoutEndsTheSessionAndLeadsToLogin() {
        startApp();
        loggedIn("logout");
        String token = PreferenceUtil.getToken();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment account = new AccountFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, account).commitNow();

        account.startLogoutActivity();
        clickInDialog(R.id.cancel);
        waitFor(() -> Accounts.byToken(token) == null && PreferenceUtil.getToken().isEmpty());
        assertTrue(PreferenceUtil.getIsLogout(host));
        assertEquals(LoginActivity.class.getName(), nextStarted(host));
    }
}
