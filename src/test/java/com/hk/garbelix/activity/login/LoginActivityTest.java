/*
 * Tests the login, registration and password-reset screens, each built fresh through Robolectric
 * with a paused main looper. Every test starts the app first; backend answers are awaited with
 * waitFor, and the shown message is read with toast(). Registration and reset take the code the
 * backend issued for the address through codeFor, then log in to prove the new or changed password
 * works. The backend's Accounts store confirms the account and the saved token.
 */
package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Accounts;

import static com.hk.garbelix.AccountTestSupport.codeFor;
import static com.hk.garbelix.AccountTestSupport.newEmail;
import static com.hk.garbelix.AccountTestSupport.nextStarted;
import static com.hk.garbelix.AccountTestSupport.registerWithCloud;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in, registering with the issued code, resetting the password. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginActivityTest {

    @Before
    public void setUp() {
        startApp();
    }

    private static LoginActivity openLogin() {
        // setup runs create, start and resume, so each call gives a new, visible login screen.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields; the login button's enabled state follows what is typed.
     */
    private static void type(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.loginTelNum)).setText(account);
        ((EditText) login.findViewById(R.id.loginPass)).setText(password);
    }

    @Test
    public void emptyFieldsKeepLoginOffBadInputIsRefusedAndLinksOpenTheirScreens() {
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.btnLogin);
        type(login, "", "");
        // The button stays disabled unless both fields are filled.
        assertFalse(button.isEnabled());
        type(login, "13800138000", "");
        assertFalse(button.isEnabled());
        type(login, "", "secret1");
        assertFalse(button.isEnabled());
        // performClick runs the click listener even on a disabled view, so the empty account still
        // yields ACCOUNT_ERR.
        button.performClick();
        assertEquals(login.getString(R.string.ACCOUNT_ERR), toast());

        // A 5-digit account is refused with ACCOUNT_ERR, although the button is now enabled.
        type(login, "12345", "secret1");
        assertTrue(button.isEnabled());
        button.performClick();
        assertEquals(login.getString(R.string.ACCOUNT_ERR), toast());
        // A 5-character password is refused with PASSWORD_LESSTHAN_SIX.
        type(login, "13800138000", "12345");
        button.performClick();
        assertEquals(login.getString(R.string.PASSWORD_LESSTHAN_SIX), toast());

        login.findViewById(R.id.loginRegster).performClick();
        assertEquals(RegisterByPhoneActivity.class.getName(), nextStarted(login));
        login.findViewById(R.id.loginForgetpwd).performClick();
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted(login));
    }

    @Test
    public void registerWithTheIssuedCodeThenLogIn() {
        String email = newEmail("reg");
        RegisterByPhoneActivity register = Robolectric.buildActivity(RegisterByPhoneActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.input)).setText(email);
        register.findViewById(R.id.get_code).performClick();
        // The code is read only after the screen reports it as sent.
        waitFor(() -> register.getString(R.string.SEND_VAILDCODE).equals(toast()));
        ((EditText) register.findViewById(R.id.code)).setText(codeFor(email));
        ((EditText) register.findViewById(R.id.et_pwd)).setText("secret1");
        ((CheckBox) register.findViewById(R.id.isread)).setChecked(true);
        register.findViewById(R.id.confirm).performClick();
        waitFor(() -> RegistSucAcitivty.class.getName().equals(nextStarted(register)));
        // The registration must have created the account in the backend.
        assertNotNull(Accounts.find(email));

        LoginActivity login = openLogin();
        // "wrong11" is long enough to pass the local checks, so RET_ELOGIN_ERROR comes from the
        // backend.
        type(login, email, "wrong11");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> login.getString(R.string.RET_ELOGIN_ERROR).equals(toast()));

        type(login, email, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
        // The saved token must belong to a backend account, and the login account must be the
        // registered email.
        assertNotNull(Accounts.byToken(PreferenceUtil.getToken()));
        assertEquals(email, PreferenceUtil.getLoginAccount(login));
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        String email = newEmail("reset");
        // Registers the account directly with the cloud, skipping the registration screens.
        registerWithCloud(email, "secret1");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.email_and_phone)).setText(email);
        forget.findViewById(R.id.get_code).performClick();
        waitFor(() -> forget.getString(R.string.SEND_VAILDCODE).equals(toast()));
        ((EditText) forget.findViewById(R.id.code)).setText(codeFor(email));
        ((EditText) forget.findViewById(R.id.et_pwd)).setText("newpass2");
        forget.findViewById(R.id.next_step).performClick();
        waitFor(() -> ForgetSucActivity.class.getName().equals(nextStarted(forget)));

        LoginActivity login = openLogin();
        type(login, email, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        // The old password must now be refused by the backend.
        waitFor(() -> login.getString(R.string.RET_ELOGIN_ERROR).equals(toast()));
        type(login, email, "newpass2");
        login.findViewById(R.id.btnLogin).performClick();
        // A successful login finishes the screen and starts MainActivity.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login));
    }
}
