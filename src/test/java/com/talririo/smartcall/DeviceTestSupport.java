package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hk.garbelix.SmartCallStart;
import com.hk.garbelix.util.PreferenceUtil;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.req.AddDeviceMsgReq;
import com.talririo.smartcall.entity.msg.req.ClientSceneCidListReq;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import smartcall.Cameras;
import smartcall.Store;

/** SmartCall's device tests: a new account logged in on the home Wi-Fi, its cameras, and the screens a test opens. */
final class DeviceTestSupport {
    /** The screens a test opened, closed after it (they hear the server while they live). */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();
    private static ServiceController<MyService> service;

    private DeviceTestSupport() {
    }

    /** A new account, logged in by the service on the phone at home (home-net); no cameras around yet. */
    static String loggedIn() {
        smartcall.SmartServer.start();
        backend.AppBackend.start();
        Cameras.ON.clear();
        Context app = RuntimeEnvironment.getApplication();
        String account = "138" + (10000000 + (int) (Math.random() * 89999999));
        Store.Account a = new Store.Account();
        a.account = account;
        a.pass = "5ebe2294ecd0e0f08eab7690d2a6ee69";
        Store.ACCOUNTS.put(account, a);
        PreferenceUtil.setLoginAccount(app, account);
        PreferenceUtil.setPSW(app, a.pass);
        PreferenceUtil.setIsLogout(app, false);
        joinWifi("home-net");
        service = Robolectric.buildService(MyService.class).create();
        waitFor(MyService::getIsLogin);
        return account;
    }

    /** Closes the screens the test opened and the service's link. */
    static void close() {
        for (ActivityController<?> c : OPENED) c.pause().stop().destroy();
        OPENED.clear();
        service.destroy();
    }

    /** A 4G camera on the account, added by its pairing code, and in the app's device list. */
    static Cameras.Camera boundCamera() {
        return boundCamera("4g");
    }

    /** A camera of that kind (and model: kind=model) on the account, by its pairing code. */
    static Cameras.Camera boundCamera(String kind) {
        Cameras.Camera camera = SmartCallStart.powerOn(kind);
        MyApp.wsRequest(new AddDeviceMsgReq(camera.mac).toBytes());
        waitFor(() -> Store.DEVICES.containsKey(camera.cid));
        MyApp.wsRequest(new ClientSceneCidListReq().toBytes());
        waitFor(() -> JFGDevices.getInstance().getDeviceInfoByCid(camera.cid) != null);
        return camera;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    /** The screen the activity started last, opened. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void joinWifi(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** The window of the dialog on top, or null. */
    static View dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** The shown text view holding the text, under an activity's window or a view; or null. */
    static TextView text(Object where, String part) {
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView() : (View) where;
        if (root == null) return null;
        List<TextView> all = new ArrayList<>();
        collect(root, all);
        for (TextView t : all) if (t.isShown() && t.getText().toString().contains(part)) return t;
        return null;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger on the view showing the text: the nearest clickable one under it. */
    static void tap(TextView shown) {
        View v = shown;
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
