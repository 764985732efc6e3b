package com.hk.garbelix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.hk.garbelix.util.MD5Util;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.SDKhelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.AppBackend;

import static org.robolectric.Shadows.shadowOf;

/** What the account tests share: the backend and the SDK started as the app starts them, toasts, codes. */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** Starts the backend stand-in and the viewer SDK the way SplashActivity does. */
    public static void startApp() {
        AppBackend.start();
        com.hk.garbelix.util.AppStatusManager.getInstance().setAppStatus(1);
        SDKhelper.getInstance(RuntimeEnvironment.getApplication());
        // The SDK is one per process: drop the session an earlier test left, log into this test's files.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        com.evlevio.smarthome.viewer.business.impl.NativeClient.getInstance().setLogPath(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath());
    }

    /** A new account name the stand-ins have not seen. */
    public static String newEmail(String tag) {
        return tag + System.nanoTime() + "@example.com";
    }

    /** A finger drags the view down from its top and lets go (pull to refresh), the screen's frames passing meanwhile. */
    public static void pullDown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + 8;
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y + i * 30, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + 600, 0));
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the last toast, plain or with the app's own toast view. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null && !plain.isEmpty()) return plain;
        return firstText(t.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = firstText(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }

    /** The last verification code the viewer cloud issued for the account, read from the log. */
    public static String codeFor(String account) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NativeCloud");
        for (int i = logs.size() - 1; i >= 0; i--) {
            String msg = logs.get(i).msg;
            if (msg.contains(account + ": ")) return msg.substring(msg.lastIndexOf(' ') + 1);
        }
        throw new AssertionError("no code for " + account);
    }

    /** Registers an email account with the viewer cloud, as the register screen does. */
    public static void registerWithCloud(String email, String password) {
        AtomicInteger done = new AtomicInteger(-1);
        ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByEmail(email, VerifyCodeTypeEnum.REGIST, result(done));
        waitFor(() -> done.get() >= 0);
        done.set(-1);
        ZJViewerSdk.getInstance().getUserInstance().registerByEmail(email, password, codeFor(email), 3, result(done));
        waitFor(() -> done.get() >= 0);
        if (done.get() != 0) throw new AssertionError("register failed: " + done.get());
    }

    private static IResultCallback result(AtomicInteger done) {
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                done.set(0);
            }

            @Override
            public void onError(int code) {
                done.set(code == 0 ? 1 : Math.abs(code));
            }
        };
    }

    /** A registered account logged in as LoginActivity leaves it: SDK session, backend token, stored login. */
    public static String loggedIn(String tag) {
        return loggedInAs(newEmail(tag));
    }

    /** As loggedIn, with that new account's name. */
    public static String loggedInAs(String email) {
        registerWithCloud(email, "secret1");
        // A session left by an earlier test of the class would refuse the login (ALREADY_LOGGED)
        ZJViewerSdk.getInstance().getUserInstance().logout();
        AtomicInteger done = new AtomicInteger(-1);
        ZJViewerSdk.getInstance().getUserInstance().loginByEmail(email, "secret1", new ILoginCallback() {
            @Override
            public void onSuccess(String userId, int expires, String extra) {
                done.set(0);
            }

            @Override
            public void onError(int code) {
                done.set(code == 0 ? 1 : Math.abs(code));
            }
        });
        waitFor(() -> done.get() >= 0);
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtil.setToken(backend.Accounts.login(email, MD5Util.lowerCaseMD5("secret1")));
        PreferenceUtil.setLoginAccount(app, email);
        PreferenceUtil.setUnencodePSW(app, "secret1");
        PreferenceUtil.setIsLogout(app, false);
        return email;
    }

    /** Clicks the button of the dialog on top. */
    public static void clickInDialog(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th view of the type under the root, depth first. */
    public static <T extends View> T find(View root, Class<T> type, int n) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(root, type, found);
        return found.get(n);
    }

    private static <T extends View> void collect(View v, Class<T> type, java.util.List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** The class of the next activity the given one started, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /**
     * A camera of the kind that its licence names by its first letters (see the cloud stand-in's
     * NativeCloud.fitKind), added by its licence as the scanner hands it over; its id.
     */
    public static String addByLicence(String kind) {
        String[] id = new String[1];
        String licence = kind + "1" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
        com.hk.garbelix.adddvice.DeviceInfoUtil.getInstance().addByLicense("Garden", licence, (code, did, data) -> id[0] = did);
        waitFor(() -> id[0] != null);
        return id[0];
    }

    /** A new camera scans the app's QR code and binds to the user's group, as the add-device flow binds it; its id. */
    public static String bindCamera() {
        int[] bound = {-1};
        String[] id = new String[1];
        NativeUser.getInstance().startQrActivation(null, "HomeWiFi", new NativeUser.ActivationListener() {
            @Override public void onLinked(String deviceId) { }
            @Override public void onWiFiList(List<WiFiBean> list) { }
            @Override public void onConnectWiFi(String ssid, String info) { }
            @Override public void onBindResult(String deviceId, String ownerId, int errorCode) {
                id[0] = deviceId;
                bound[0] = errorCode;
            }
        });
        waitFor(() -> bound[0] >= 0);
        return id[0];
    }
}
