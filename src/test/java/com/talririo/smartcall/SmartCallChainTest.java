/*
 * A new user's way through the app, against SmartServer and AppBackend started before each test.
 * The splash's privacy dialog links to the bundled policy pages, and confirming it leads on to
 * SmartCall. Registration by phone uses the code that codeFor reads back for the number, then sets
 * a password. Logins with an empty account or a wrong password are refused, and the right one
 * reaches MyVideos with its empty-device layout. Each next screen is built by the test from the
 * intent the previous screen started. A second test counts how often the splash starts the ad
 * screen, and checks it is skipped once the ad has ended or no ad is published.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.codeFor;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.SmartCall;
import com.talririo.smartcall.activity.SplashActivity;
import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.activity.login.RegistSetPwdActivity;
import com.talririo.smartcall.activity.login.RegistSucAcitivty;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.engine.MyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * SmartCall as a new user meets it: the privacy dialog on the splash and its pages, the guide, an account registered
 * by phone (not e-mail) with a code from the server stand-in, logins refused and accepted, and the device list of
 * MyVideos.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class SmartCallChainTest {

    /**
     * Both servers start before every test; registration, login and the ad publishing talk to
     * them.
     */
    @Before
    public void servers() {
        smartcall.SmartServer.start();
        backend.AppBackend.start();
    }

    @Test
    public void newUserRegistersLogsInAndSeesTheDeviceList() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the dialog's links open the privacy policy and the user agreement the app ships
        for (int link : new int[] {R.id.tv_privacy_policy, R.id.tv_user_policy}) {
            com.hk.garbelix.AccountTestSupport.clickInDialog(link);
            String url = shadowOf(splash).getNextStartedActivity().getStringExtra("web_url");
            String page = new String(splash.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes());
            assertTrue(url, page.contains("<h1>"));
        }
        com.hk.garbelix.AccountTestSupport.clickInDialog(R.id.btn_confirm);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(SmartCall.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // The service is created by hand, and the test waits only until it is connected; no
        // account is logged in yet.
        Robolectric.buildService(MyService.class).create();
        waitFor(MyService::getIsConnected);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The suffix lies between 10000000 and 99999998, giving an 11-digit number: Math.random()
        // = 0.5 gives 10000000 + 44999999, so "13954999999".
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        click(login, R.id.tv_register);
        // an account is registered by phone (RegistSetPwdActivity): an e-mail is refused before a code is mailed
        type(login, R.id.et_code_account, "me@example.com");
        // An e-mail is refused before any request is sent, so the toast is read right away without
        // waiting.
        click(login, R.id.btn_get_code);
        assertEquals(login.getString(R.string.sca_register_by_phone), toast());
        type(login, R.id.et_code_account, phone);
        click(login, R.id.btn_get_code);
        // The code's arrival is confirmed by toast; codeFor then reads the code issued for this
        // phone.
        waitFor(() -> login.getString(R.string.CODE_SENT_PHONE).equals(toast()));
        type(login, R.id.et_code, codeFor(phone));
        click(login, R.id.btn_next);
        Intent setPwd = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistSetPwdActivity.class.getName(), setPwd.getComponent().getClassName());

        // The setting screen is built from the login's started intent, so it carries the phone
        // number and code.
        RegistSetPwdActivity register = Robolectric.buildActivity(RegistSetPwdActivity.class, setPwd).setup().get();
        type(register, R.id.et_pwd, "secret12");
        click(register, R.id.tv_commit);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(RegistSucAcitivty.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // empty and wrong input refused, the right password takes the user in
        type(login, R.id.et_account, "");
        // An empty account is refused on the device with ACCOUNT_ERR, with no wait.
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.ACCOUNT_ERR), toast());
        type(login, R.id.et_account, phone);
        type(login, R.id.et_login_pwd, "wrong123");
        click(login, R.id.btn_login);
        // The wrong password is judged by the server and its answer arrives asynchronously, hence
        // the wait for the toast text.
        waitFor(() -> "Wrong password".equals(toast()));
        type(login, R.id.et_login_pwd, "secret12");
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MyVideos.class.getName(), main.getComponent().getClassName());

        // The new account has no devices, so MyVideos must show its no-video layout once it has
        // loaded.
        MyVideos videos = Robolectric.buildActivity(MyVideos.class, main).setup().get();
        waitFor(() -> videos.findViewById(R.id.no_video_layout) != null
                && videos.findViewById(R.id.no_video_layout).getVisibility() == View.VISIBLE);
        assertTrue(MyService.getIsLogin());
        assertNotNull(videos.findViewById(R.id.tab_rb_1));
    }

    @Test
    public void splashAdShowsFewerThanThreeTimesAndNotAfterItsEnd() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // These preferences let the splash go straight on: privacy accepted, no guide, not a first
        // login.
        com.talririo.smartcall.utils.OEMConf.updatePrivacyAccepted(true);
        com.hk.garbelix.util.PreferenceUtil.needShowGuide(app, false);
        com.hk.garbelix.util.PreferenceUtil.setIsFristLogin(false, app);
        // start() returns the backend's base address, and the ad picture's path is appended to it;
        // the ad ends one day (86400 seconds) from now.
        String picture = backend.AppBackend.start() + "ad/v1/picture";
        backend.AppBackend.publishSmartCallAd(picture, "", System.currentTimeMillis() / 1000 + 86400);
        // Starts 1 to 3 must open AdActivity and start 4 must go to the login.
        for (int start = 1; start <= 4; start++) {
            String next = nextAfterSplash();
            if (start < 4) {
                assertEquals("start " + start, com.talririo.smartcall.activity.AdActivity.class.getName(), next);
                // the ad shown, skipped: the app goes on to the login
                Activity ad = Robolectric.buildActivity(com.talririo.smartcall.activity.AdActivity.class).setup().get();
                // Skipping the ad leads to the login screen.
                click(ad, R.id.tv_skip);
                assertEquals(LoginActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertEquals("start " + start, LoginActivity.class.getName(), next);
            }
        }
        // a new ad, already over when it is shown again; the server's empty answer then goes on without one
        backend.AppBackend.publishSmartCallAd(picture + "?color=255", "", System.currentTimeMillis() / 1000 + 2);
        assertEquals(com.talririo.smartcall.activity.AdActivity.class.getName(), nextAfterSplash());
        com.hk.garbelix.util.PreferenceUtil.setAdEndtime(app, System.currentTimeMillis() / 1000 - 1);
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());
        // A published ad with no picture and end time 0 gives an answer with no ad, and the start
        // goes to the login.
        backend.AppBackend.publishSmartCallAd(null, null, 0);
        assertEquals(LoginActivity.class.getName(), nextAfterSplash());
    }

    private static String nextAfterSplash() {
        // Each call builds a new splash, as one app start, and returns the class name of the
        // screen it started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // The looper is paused, so click handlers and their posted work run only when the main
        // looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
