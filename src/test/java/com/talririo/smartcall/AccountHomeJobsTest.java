/*
 * Runs the account and home screens end to end under Robolectric with the main looper paused,
 * against servers started in the same process before each test. Each test puts a fresh account
 * straight into smartcall.Store under a random phone number. It opens the login screen once
 * MyService reports it is connected, logs in, and builds each following screen from the Intent the
 * previous one started. nextScreen consumes started intents in order, so screens are taken in the
 * order they open. clearNextStartedActivities comes before checks that expect no new screen or a
 * particular next one. Waits go through waitFor, and row and dialogText idle the looper before
 * they read views.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.codeFor;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static com.talririo.smartcall.SmartCallChainTest.click;
import static com.talririo.smartcall.SmartCallChainTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.doorbell.DoorBellActivity;
import com.talririo.smartcall.activity.efamily.magnetic.MagneticActivity;
import com.talririo.smartcall.activity.login.ForgetSetPwdActivity;
import com.talririo.smartcall.activity.login.ForgetSucActivity;
import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.activity.main.About;
import com.talririo.smartcall.activity.main.LogoutActivity;
import com.talririo.smartcall.activity.main.ModifyNickName;
import com.talririo.smartcall.activity.main.ModifyPwd;
import com.talririo.smartcall.activity.main.MyAccountCenterActivity;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.activity.main.SettingMSGActivity;
import com.talririo.smartcall.activity.video.addDevice.CancelAccountActivity;
import com.talririo.smartcall.activity.websupport.SupportService;
import com.talririo.smartcall.activity.websupport.WebViewActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.req.ClientSceneCidListReq;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.widget.ConfigItemLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import smartcall.AccountHome;

/**
 * SmartCall's account and home jobs as a user goes through them against the server stand-in: a forgotten password
 * reset, the account centre, deleting the account, the push switch, the version check, the Me tab's web pages and the
 * device list.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = MyApp.class)
public class AccountHomeJobsTest {

    /**
     * Both servers are started before every test, and the login-guide flag is reset each time, so
     * a test does not depend on the order it runs in.
     */
    @Before
    public void servers() {
        smartcall.SmartServer.start();
        backend.AppBackend.start();
        // the guide was seen: a login that ends goes back to the login screen
        com.hk.garbelix.util.PreferenceUtil.setIsFristLogin(false, RuntimeEnvironment.getApplication());
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        String phone = account("secret12");
        LoginActivity login = loginScreen();
        click(login, R.id.tv_forget);
        type(login, R.id.et_code_account, phone);
        click(login, R.id.btn_get_code);
        // Waiting for any toast makes sure the code request has been answered before a code is
        // typed.
        waitFor(() -> toast() != null);
        // a code that is not six digits is refused on the phone
        type(login, R.id.et_code, "12");
        // With a two-digit code the reset screen shows the CODE_ERR dialog, and even after a
        // second of looper time it starts no further screen.
        ActivityController<ForgetSetPwdActivity> reset = resetScreen(login, "newpass1");
        assertEquals(reset.get().getString(R.string.CODE_ERR), dialogText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(reset.get()).getNextStartedActivity());
        // The refused reset screen is torn down, so the second attempt builds a fresh one from the
        // next started intent.
        reset.pause().stop().destroy();

        // With codeFor(phone) the reset goes through to ForgetSucActivity, and the login screen
        // then accepts the new password.
        type(login, R.id.et_code, codeFor(phone));
        resetScreen(login, "newpass1");
        assertEquals(ForgetSucActivity.class.getName(), nextScreen().getComponent().getClassName());
        login.onBackPressed();
        // logIn asserts that MyVideos opens, so this line is where the new password is shown to be
        // accepted.
        logIn(login, phone, "newpass1");
    }

    @Test
    public void accountCentreChangesEmailAndPasswordThenLogsOut() {
        String phone = account("secret12");
        logIn(phone, "secret12");
        LogoutActivity account = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        click(account, R.id.sca_account_centre);
        // The centre is built from the intent the account row started. Its phone row fills in only
        // after an answer arrives, hence the wait on the row's text.
        MyAccountCenterActivity centre = Robolectric.buildActivity(MyAccountCenterActivity.class, nextScreen()).setup().get();
        waitFor(() -> phone.equals(((ConfigItemLayout) centre.findViewById(R.id.phone)).getTextValue()));

        click(centre, R.id.email);
        Intent toEmail = nextScreen();
        ModifyNickName email = Robolectric.buildActivity(ModifyNickName.class, toEmail).setup().get();
        type(email, R.id.sca_et_value, "me@");
        click(email, R.id.right_btn);
        // An address with nothing after the @ is refused locally: the toast is there without any
        // waiting.
        assertEquals(email.getString(R.string.sca_email_err), toast());
        type(email, R.id.sca_et_value, "me@example.com");
        click(email, R.id.right_btn);
        waitFor(email::isFinishing);
        // The edit screen and the centre are built separately, so the edit screen's result intent
        // is handed to the centre by hand. The centre then shows the new address.
        shadowOf(centre).receiveResult(toEmail, Activity.RESULT_OK, shadowOf(email).getResultIntent());
        assertEquals("me@example.com", ((ConfigItemLayout) centre.findViewById(R.id.email)).getTextValue());

        click(centre, R.id.pwd);
        ModifyPwd pwd = Robolectric.buildActivity(ModifyPwd.class, nextScreen()).setup().get();
        type(pwd, R.id.et_old, "wrong99");
        type(pwd, R.id.et_new, "newpass1");
        type(pwd, R.id.et_newagain, "newpass1");
        click(pwd, R.id.next_step);
        // The wrong old password is answered asynchronously with the Wrong password toast, so this
        // step waits for it.
        waitFor(() -> "Wrong password".equals(toast()));
        type(pwd, R.id.et_old, "secret12");
        click(pwd, R.id.next_step);
        // The right old password leads to ForgetSucActivity. Its login button starts LoginActivity
        // once 600 ms of looper time have passed, and it leaves MyService logged out.
        ForgetSucActivity done = Robolectric.buildActivity(ForgetSucActivity.class, nextScreen()).setup().get();
        click(done, R.id.tv_goto_login);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(MyService.getIsLogin());
        // Logging in again with the new password shows that the change was kept.
        logIn(phone, "newpass1");
    }

    @Test
    public void accountIsDeletedOnlyWithoutDevicesAndItsLoginIsThenRefused() {
        String phone = account("secret12");
        // One device is given to the account, so the first deletion attempt is refused.
        AccountHome.giveDevice(phone, "SCA0000000D1", 36, "Garden");
        logIn(phone, "secret12");
        // bindServices makes the centre's binds to MyService and SupportService receive the
        // services' own binders.
        bindServices();
        MyAccountCenterActivity centre = Robolectric.buildActivity(MyAccountCenterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // refused on the phone while the account has a device: a tip, no code
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A tip dialog with text appears. After confirming it, a second of looper time passes with
        // no screen started, so no code page opens.
        click(centre, R.id.cil_logout);
        assertFalse(dialogText().isEmpty());
        clickInDialog(R.id.confirm);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(centre).getNextStartedActivity());

        // the device deleted on the server, the list again: the code goes to the account
        smartcall.Store.DEVICES.remove("SCA0000000D1");
        // A fresh device-list request goes out over the socket, so the app learns of the removal.
        // The wait ends once JFGDevices holds no devices.
        MyApp.wsRequest(new ClientSceneCidListReq().toBytes());
        waitFor(() -> com.talririo.smartcall.entity.JFGDevices.getInstance().getAllDevices().isEmpty());
        click(centre, R.id.cil_logout);
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class, nextScreen()).setup().get();
        // A wrong code is refused at once with the RET_ELOGIN_VCODE_ERROR toast. The code from
        // codeFor gives the VERIFY_SUCCESS dialog.
        type(cancel, R.id.et_name, "123");
        click(cancel, R.id.tv_submit);
        assertEquals(cancel.getString(R.string.RET_ELOGIN_VCODE_ERROR), toast());
        type(cancel, R.id.et_name, codeFor(phone));
        click(cancel, R.id.tv_submit);
        waitFor(() -> cancel.getString(R.string.VERIFY_SUCCESS).equals(dialogText()));
        clickInDialog(R.id.confirm);
        // deleted: the server ends the login (the home behind says so too); OK on the deletion's own dialog goes to the login
        waitFor(() -> !MyService.getIsLogin());
        // Several dialogs can be showing here, so the deletion's own dialog is found by its notify
        // text among all shown dialogs rather than taken as the latest. The one-element array
        // carries it out of the lambda.
        String deleted = cancel.getString(R.string.LOGOUT_ACCOUNT_JFG_ACCOUNT);
        android.app.Dialog[] done = new android.app.Dialog[1];
        waitFor(() -> (done[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.notify) instanceof TextView
                && deleted.equals(((TextView) d.findViewById(R.id.notify)).getText().toString())).findFirst().orElse(null)) != null);
        // Cleared so that the LoginActivity started by the click is the next screen taken.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        done[0].findViewById(R.id.confirm).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());

        // Once the account is deleted, the same phone and password are refused with the
        // not-registered toast.
        LoginActivity login = loginScreen();
        type(login, R.id.et_account, phone);
        type(login, R.id.et_login_pwd, "secret12");
        click(login, R.id.btn_login);
        waitFor(() -> "This account is not registered".equals(toast()));
    }

    @Test
    public void pushSwitchIsKeptByTheServer() {
        logIn(account("secret12"), "secret12");
        SettingMSGActivity settings = Robolectric.buildActivity(SettingMSGActivity.class).setup().get();
        ConfigItemLayout push = settings.findViewById(R.id.recv_push_msg);
        // The switch shows checked once the account's setting has loaded.
        waitFor(push::isChecked);
        // the switch takes a tap once it has been shown a moment
        long shown = System.currentTimeMillis() + 900;
        waitFor(() -> System.currentTimeMillis() > shown);
        push.tb.performClick();
        // The PWD_OK_2 toast shows that the change was acknowledged.
        waitFor(() -> settings.getString(R.string.PWD_OK_2).equals(toast()));
        settings.finish();
        // The cached account message settings are removed, so the second screen cannot show the
        // value from cache and must load it again.
        com.hk.garbelix.util.CacheUtil.remove(com.hk.garbelix.util.CacheUtil.getMSG_ACCOUNT_KEY());
        SettingMSGActivity again = Robolectric.buildActivity(SettingMSGActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The new screen shows the switch off, which is the value the server kept.
        waitFor(() -> !((ConfigItemLayout) again.findViewById(R.id.recv_push_msg)).isChecked());
    }

    @Test
    public void aboutOffersOnlyANewerVersionThroughTheMarket() {
        logIn(account("secret12"), "secret12");
        // Publishing 1.0.0 leaves the remind hidden, so that version is not treated as newer;
        // 1.2.0 then shows the remind.
        AccountHome.publishApp("1.0.0", "", "");
        About same = Robolectric.buildActivity(About.class).setup().get();
        // The version text fills in only after the check has answered, so the remind's visibility
        // is read after that.
        waitFor(() -> ((TextView) same.findViewById(R.id.version)).getText().length() > 0);
        assertEquals(View.GONE, same.findViewById(R.id.new_version_remind).getVisibility());

        AccountHome.publishApp("1.2.0", "", "");
        About newer = Robolectric.buildActivity(About.class).setup().get();
        waitFor(() -> newer.findViewById(R.id.new_version_remind).getVisibility() == View.VISIBLE);
        // Confirming the update dialog starts an ACTION_VIEW intent for the market details of the
        // app's own package.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(newer, R.id.check_updata);
        clickInDialog(R.id.confirm);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + newer.getPackageName(), market.getDataString());
    }

    @Test
    public void meTabPagesOpenWithTheCloudLoginsTokens() throws Exception {
        String phone = account("secret12");
        MyVideos videos = logIn(phone, "secret12");
        // tab_rb_4 shows the Me tab. Each of its two rows starts a WebViewActivity with its page
        // in the URL extra.
        click(videos, R.id.tab_rb_4);
        for (int row : new int[] {R.id.sca_more_services, R.id.sca_alexa}) {
            click(videos, row);
            String url = nextScreen().getStringExtra(WebViewActivity.URL);
            // the page the web view loads is the account's, known by its token
            String page = Oss.CLIENT.newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().string();
            assertTrue(url, page.contains(phone));
        }
    }

    @Test
    public void deviceListShowsTheServersDevicesAndOpensEachByItsType() {
        String phone = account("secret12");
        // Three devices of different types. The test expects type 6 to open DoorBellActivity and
        // type 11 to open MagneticActivity.
        AccountHome.giveDevice(phone, "SCA0000000C1", 36, "Garden");
        AccountHome.giveDevice(phone, "SCA0000000D1", 6, "Front door");
        AccountHome.giveDevice(phone, "SCA0000000M1", 11, "Back door");
        MyVideos videos = logIn(phone, "secret12");
        // the grid, kept for the next start, shows all three
        click(videos, R.id.change_view);
        // The layout choice is stored under show_linear_tabs, which reads true when unset; after
        // change_view it is false.
        assertFalse(com.hk.garbelix.util.PreferencesUtils.getBoolean(videos, "show_linear_tabs", true));
        waitFor(() -> row(videos, "Back door") != null && row(videos, "Garden") != null && row(videos, "Front door") != null);
        // The doorbell intent carries the device id in the CIDINFO extra.
        row(videos, "Front door").performClick();
        Intent doorbell = nextScreen();
        assertEquals(DoorBellActivity.class.getName(), doorbell.getComponent().getClassName());
        assertEquals("SCA0000000D1", doorbell.getStringExtra("CIDINFO"));

        // Only Garden goes offline; the Back door row must stay without the offline text, so the
        // change is applied per device.
        AccountHome.deviceOffline("SCA0000000C1");
        waitFor(() -> texts(row(videos, "Garden")).contains(videos.getString(R.string.OFF_LINE)));
        assertFalse(texts(row(videos, "Back door")).contains(videos.getString(R.string.OFF_LINE)));

        // a second tap right after the first is dropped: a moment later
        long later = System.currentTimeMillis() + 1100;
        // The wait uses System.currentTimeMillis, not the paused looper's clock, and lasts just
        // over a second past the doorbell tap.
        waitFor(() -> System.currentTimeMillis() > later);
        row(videos, "Back door").performClick();
        Intent open = nextScreen();
        assertEquals(MagneticActivity.class.getName(), open.getComponent().getClassName());
        MagneticActivity sensor = Robolectric.buildActivity(MagneticActivity.class, open).setup().get();
        TextView door = sensor.findViewById(R.id.sca_door_state);
        // The sensor screen first shows closed. After doorSensor reports open, the same TextView
        // changes without the screen being reopened.
        assertEquals(sensor.getString(R.string.sca_door_closed), door.getText().toString());
        AccountHome.doorSensor("SCA0000000M1", true);
        waitFor(() -> sensor.getString(R.string.sca_door_open).equals(door.getText().toString()));

        // a tile's gear opens that device's settings, as the list row's settings button does
        row(videos, "Garden").findViewById(R.id.iv_setting).performClick();
        // The intent names GridSettingActivity, and the built instance is a
        // HiseexDeviceSettingActivity, so the first class extends the second.
        Activity settings = Robolectric.buildActivity(com.talririo.smartcall.activity.main.GridSettingActivity.class, nextScreen()).setup().get();
        assertTrue(settings instanceof com.talririo.smartcall.activity.video.setting.HiseexDeviceSettingActivity);
        // texts is used because the device name sits somewhere inside the ly_devinfo group.
        waitFor(() -> texts(settings.findViewById(R.id.ly_devinfo)).contains("Garden"));
    }

    @Test
    public void homeRecreatedStillShowsTheDevicesNewsAndTheAccount() {
        String phone = account("secret12");
        AccountHome.giveDevice(phone, "SCA0000000C2", 36, "Garden");
        LoginActivity login = loginScreen();
        type(login, R.id.et_account, phone);
        type(login, R.id.et_login_pwd, "secret12");
        click(login, R.id.btn_login);
        // The controller is kept so the screen can be recreated. After recreate(), home.get()
        // returns the new instance, which is why videos is taken afterwards.
        ActivityController<MyVideos> home = Robolectric.buildActivity(MyVideos.class, nextScreen()).setup();
        waitFor(() -> row(home.get(), "Garden") != null);
        // turned: the system recreates the screen and its tabs
        home.recreate();
        MyVideos videos = home.get();
        waitFor(() -> row(videos, "Garden") != null);
        AccountHome.deviceOffline("SCA0000000C2");
        // The offline change reaches the recreated screen, so its listeners were registered again.
        waitFor(() -> texts(row(videos, "Garden")).contains(videos.getString(R.string.OFF_LINE)));
        click(videos, R.id.tab_rb_4);
        // The Me tab of the new instance still shows the logged-in phone.
        assertEquals(phone, ((TextView) videos.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void pullToRefreshComesBackWhenTheServerLinkDropsAndReconnects() throws Exception {
        MyVideos videos = logIn(account("secret12"), "secret12");
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = videos.findViewById(R.id.srf_content);
        // SmartRefreshLayout's private mEnableRefresh is read by reflection; it is on while the
        // link is up.
        waitFor(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(refresh, "mEnableRefresh"));
        // Closing each session's socket on the server side drops the app's link. Refresh then
        // turns off, the service logs back in, and refresh turns on again, in that order.
        for (smartcall.SmartServer.Session s : smartcall.SmartServer.sessions()) {
            org.robolectric.util.ReflectionHelpers.<java.net.Socket>getField(s, "socket").close();
        }
        waitFor(() -> !org.robolectric.util.ReflectionHelpers.<Boolean>getField(refresh, "mEnableRefresh"));
        waitFor(MyService::getIsLogin);
        waitFor(() -> org.robolectric.util.ReflectionHelpers.<Boolean>getField(refresh, "mEnableRefresh"));
    }

    /** An account the server holds, as registering makes one; its phone number. */
    private static String account(String password) {
        // The phone is 137 followed by eight digits, from 10000000 to 99999998. For example, a
        // random 0.5 gives 10000000 + 44999999 = 54999999, so the phone is 13754999999.
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        smartcall.Store.Account a = new smartcall.Store.Account();
        a.account = phone;
        a.smsPhone = phone;
        // The password is stored as Utils.getMD5 over its bytes in the platform charset.
        a.pass = Utils.getMD5(password.getBytes());
        // Accounts are keyed by phone, so a repeated random number replaces the earlier account.
        smartcall.Store.ACCOUNTS.put(phone, a);
        return phone;
    }

    private static LoginActivity loginScreen() {
        // Earlier started intents are cleared, so the nextScreen after login sees only what this
        // login starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Creating MyService starts the connection, and the login screen is built only once
        // getIsConnected is true.
        Robolectric.buildService(MyService.class).create();
        waitFor(MyService::getIsConnected);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static MyVideos logIn(String phone, String password) {
        return logIn(loginScreen(), phone, password);
    }

    private static MyVideos logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_account, phone);
        type(login, R.id.et_login_pwd, password);
        click(login, R.id.btn_login);
        Intent main = nextScreen();
        // A refused login starts no MyVideos, so either the wait in nextScreen or this assertion
        // fails.
        assertEquals(MyVideos.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MyVideos.class, main).setup().get();
    }

    /** The new password typed twice on the reset screen the login screen opens, and sent. */
    private static ActivityController<ForgetSetPwdActivity> resetScreen(LoginActivity login, String password) {
        // btn_next on the code page starts the reset screen. The controller is returned so that a
        // caller can tear the screen down.
        click(login, R.id.btn_next);
        ActivityController<ForgetSetPwdActivity> reset = Robolectric.buildActivity(ForgetSetPwdActivity.class, nextScreen()).setup();
        type(reset.get(), R.id.loginPass, password);
        type(reset.get(), R.id.et_pwd_again, password);
        click(reset.get(), R.id.submit);
        return reset;
    }

    /** MyService and SupportService bound as the system hands a running service to its clients. */
    private static void bindServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Service> cls : new Class[] {MyService.class, SupportService.class}) {
            ComponentName name = new ComponentName(app, cls);
            android.app.Service service = Robolectric.buildService(cls).create().get();
            // Each service is created once here. Any later bindService with an intent for that
            // component receives that instance's onBind(null) binder.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, service.onBind(null));
        }
    }

    /** The device list's row that shows this name, or null. */
    private static View row(MyVideos videos, String name) {
        // Idling first lets pending list updates run before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = videos.findViewById(R.id.video_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.item_video_name)).getText().toString())) {
                // Returns the row's content view: re_content if the row has one, otherwise
                // ll_content. The returned view is the one tests click.
                return row.findViewById(row.findViewById(R.id.re_content) != null ? R.id.re_content : R.id.ll_content);
            }
        }
        return null;
    }

    /** The next screen of the app started since the last one taken (the system's own screens passed over). */
    private static Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).peekNextStartedActivity()) != null && next.getComponent() == null) shadowOf(app).getNextStartedActivity();
            return next != null;
        });
        // The intent found is consumed, so the next call looks past it.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Joins the texts of all descendant TextViews depth-first, each child followed by a bar. For
     * example, a group holding Garden and Offline gives Garden|Offline|, and null or another plain
     * view gives an empty string.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i))).append('|');
        return all.toString();
    }

    /**
     * Gives an empty string when no dialog is showing or the dialog has no notify view, so callers
     * can compare or call isEmpty without null checks.
     */
    private static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView notify = d == null || !d.isShowing() ? null : d.findViewById(R.id.notify);
        return notify == null ? "" : notify.getText().toString();
    }
}
