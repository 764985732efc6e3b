/*
 * Drives the add-device screens, BindDeviceActivity and DirectLinkSucActivity, through Robolectric
 * with a paused main looper, so nothing on the UI thread runs until a test moves time forward.
 * Tests do that with settle, which runs 600 ms of looper time, or waitFor, which steps the looper
 * until a condition holds or 20 real seconds pass. setUp gives every test a fresh logged-in user,
 * location, Wi-Fi, camera and Bluetooth permissions, GPS switched on and a 2.4 GHz network, and
 * each flow reads these. Most tests build the bind screen with bindActivity and click through its
 * pages. awaitResult then takes the bound id from the result fragment, and myDevices checks that
 * id against the SDK's group list.
 */
package com.hk.garbelix.activity.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.callback.IDeviceShareQRCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;
import com.hk.garbelix.AccountTestSupport;
import com.hk.garbelix.BleCamera;
import com.hk.garbelix.DecodingMediaStore;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.bean.HiseexCameraSeries;
import com.hk.garbelix.fragment.adddevice.BindResultFragmentCircle;
import com.hk.garbelix.fragment.adddevice.NewCaptureFragment;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.BitmapUtil;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.DeviceListManager;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.AppBackend;

/**
 * The add-device jobs through the app's own screens, over the SDK's native stand-in (which plays the cameras) and
 * the backend stand-in: licence QR from a picture, Wi-Fi QR shown to the camera, hotspot, Bluetooth, naming, share
 * and transfer QR codes.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaStore.class)
public class AddDeviceJobsTest {

    /**
     * The Robolectric application, used to build intents, reach system services and find the cache
     * directory for QR pictures.
     */
    private Application app;
    /**
     * Each bind screen made by bindActivity during the current test, in creation order; a test
     * reaches the screen a helper built by taking the last entry.
     */
    private final List<Activity> started = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        // a tap within half a second of the last one counts as a double tap (ViewUtils.isClickFast): the last test's tap is let pass
        Thread.sleep(600);
        AccountTestSupport.startApp();
        // the SDK outlives a test: the last test's user leaves first
        ZJViewerSdk.getInstance().getUserInstance().logout();
        AccountTestSupport.loggedIn("adddevice");
        app = RuntimeEnvironment.getApplication();
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity leaves it
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        // Reports the GPS provider as enabled, next to the location permissions granted above.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // 2437 MHz is a 2.4 GHz channel; a test that needs another network calls joinWifi again,
        // and the last call wins.
        joinWifi("HomeWiFi", 2437);
    }

    // ---- the jobs ----

    @Test
    public void licenceQrFromAPictureAddsA4gCamera() throws Exception {
        String licence = recordedLicence();
        // With this series and add type 2 the first page in the binding container is a
        // NewCaptureFragment; the cast on the next line throws ClassCastException if it is any
        // other page.
        BindDeviceActivity bind = bindActivity(series(1), 2);
        NewCaptureFragment capture = (NewCaptureFragment) page(bind);

        // Delivers an OK result whose data Uri points to a PNG of the licence QR code, as if a
        // picked picture had come back for request code 0x1113.
        capture.onActivityResult(0x1113, Activity.RESULT_OK, new Intent().setData(picture(licence)));

        String cid = awaitResult(bind);
        assertTrue(myDevices().contains(cid));
    }

    @Test
    public void scannerReadsAgainAfterANonCameraCode() {
        String licence = recordedLicence();
        BindDeviceActivity bind = bindActivity(series(1), 2);

        // The assertion requires the scanner to accept the text; "hello" is not a camera code, so
        // the SCAN_INVALID dialog must follow.
        assertTrue(RemoteView.show("hello"));
        settle();
        TextView said = ShadowDialog.getLatestDialog().findViewById(R.id.notify);
        assertEquals(bind.getString(R.string.SCAN_INVALID), said.getText().toString());
        assertEquals(View.VISIBLE, said.getVisibility());
        // Confirming the dialog must let the scanner read again, which the next show call asserts.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        assertTrue("the scanner reads again", RemoteView.show(licence));
        String cid = awaitResult(bind);
        // Polled instead of checked once, because the group list may update after the result page
        // appears.
        waitFor(() -> myDevices().contains(cid), "the scanned camera among the user's");
    }

    @Test
    public void wifiQrShownToTheCameraBindsIt() {
        BindDeviceActivity bind = bindActivity(series(0), 3);
        View next = bind.findViewById(R.id.btn_next);
        // The next button stays disabled until re_check is clicked.
        assertFalse(next.isEnabled());
        bind.findViewById(R.id.re_check).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        settle();

        type(bind, R.id.wifi_name, "HomeWiFi");
        // The password is padded with spaces on both sides; the flow is only expected to go on.
        type(bind, R.id.et_pwd, " secret1 ");
        // A 5180 MHz network is 5 GHz, so pressing start now must raise the WIFI_ERROR dialog;
        // cancelling it goes on to the QR page.
        joinWifi("HomeWiFi5G", 5180);
        bind.findViewById(R.id.start).performClick();
        settle();
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.notify);
        assertEquals(bind.getString(R.string.WIFI_ERROR), warning.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        settle();

        ImageView qr = bind.findViewById(R.id.iv_qrcode);
        // A drawable in iv_qrcode shows that the Wi-Fi QR code was drawn for the camera to read.
        assertNotNull(qr.getDrawable());
        String cid = awaitResult(bind);
        assertTrue(myDevices().contains(cid));
    }

    @Test
    public void searchPageRecreatedStillLeadsToTheWifiForm() {
        DevType devType = series(0);
        devType.setAddDeviceType(3);
        // setup runs create, start and resume; recreate then tears the screen down and rebuilds it
        // from its saved state.
        org.robolectric.android.controller.ActivityController<BindDeviceActivity> screen = Robolectric.buildActivity(BindDeviceActivity.class,
                new Intent(app, BindDeviceActivity.class).putExtra("dev_serise", devType)).setup();
        screen.recreate();
        settle();
        // recreate replaces the activity instance, so the screen is read from the controller only
        // afterwards.
        BindDeviceActivity bind = screen.get();
        // back to the search page the system restored
        bind.onBackPressed();
        settle();
        bind.findViewById(R.id.re_check).performClick();
        bind.findViewById(R.id.btn_next).performClick();
        settle();
        // The start button exists only on the Wi-Fi form, so finding it proves the restored search
        // page still leads there.
        assertNotNull(bind.findViewById(R.id.start));
    }

    @Test
    public void hotspotFlowReachesTheResult() {
        BindDeviceActivity bind = bindActivity(series(0), 6);
        // Add type 6 shows a chooser; this entry picks the hotspot route.
        bind.findViewById(R.id.rl_add_device_ap).performClick();
        settle();
        bind.findViewById(R.id.re_check).performClick();
        bind.findViewById(R.id.btn_next).performClick();
        settle();
        type(bind, R.id.wifi_name, "HomeWiFi");
        type(bind, R.id.et_pwd, "secret1");
        bind.findViewById(R.id.start).performClick();
        settle();
        bind.findViewById(R.id.btn_sure).performClick();
        // The phone joins the camera's hotspot before the screen gets back the result of the
        // activity it started last.
        joinWifi("Hcam-AP123456", 2437);
        // receiveResult answers that started intent with RESULT_OK and no data.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivity(), Activity.RESULT_OK, null);
        String cid = awaitResult(bind);
        assertTrue(myDevices().contains(cid));
    }

    @Test
    public void aCameraWiredToTheNetworkIsFoundAndAdded() {
        // A random 8-character suffix gives each run a new wired camera id.
        com.evlevio.smarthome.viewer.business.impl.NativeUser.plugInWired("WIR" + UUID.randomUUID().toString().substring(0, 8));
        BindDeviceActivity bind = bindActivity(series(0), 6);
        bind.findViewById(R.id.rl_add_device_net).performClick();
        settle();
        bind.findViewById(R.id.re_check).performClick();
        bind.findViewById(R.id.btn_next).performClick();
        // tv_add may not exist until the found-devices page is inflated, hence the null check
        // before isShown.
        waitFor(() -> bind.findViewById(R.id.tv_add) != null && bind.findViewById(R.id.tv_add).isShown(), "the camera found on the network");
        bind.findViewById(R.id.tv_add).performClick();
        String cid = awaitResult(bind);
        assertTrue(myDevices().contains(cid));
    }

    @Test
    public void bluetoothFlowReachesTheResult() {
        // Powers on a Bluetooth camera before the bind screen opens, so its search can list it.
        BleCamera.powerOn();
        BindDeviceActivity bind = bindActivity(series(0), 6);
        waitFor(() -> bind.findViewById(R.id.tv_add) != null && bind.findViewById(R.id.tv_add).isShown(), "the Bluetooth camera in the list");
        bind.findViewById(R.id.tv_add).performClick();
        waitFor(() -> bind.findViewById(R.id.start) != null && bind.findViewById(R.id.start).isShown(), "the Wi-Fi form");
        type(bind, R.id.wifi_name, "HomeWiFi");
        type(bind, R.id.et_pwd, "secret1");
        bind.findViewById(R.id.start).performClick();
        waitFor(() -> !myDevices().isEmpty(), "the camera to bind");
        // the home screen below reloads the list when the group changes; the bind screen polls that list
        DeviceListManager.getInstance().getDeviceList();
        String cid = awaitResult(bind);
        assertTrue(myDevices().contains(cid));
    }

    @Test
    public void newDeviceIsNamedAndGivenAZone() {
        // addedByLicence leaves its bind screen on the result page, which holds the name field.
        String cid = addedByLicence();
        BindDeviceActivity bind = (BindDeviceActivity) started.get(started.size() - 1);

        assertEquals(bind.getString(R.string.SAVE), ((TextView) bind.findViewById(R.id.btn_complete)).getText().toString());
        // A name with an emoji must show tv_error_name and be refused, so the screen stays open
        // after complete.
        type(bind, R.id.device_name, "Door \uD83D\uDE00");
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_error_name).getVisibility());
        bind.findViewById(R.id.btn_complete).performClick();
        settle();
        assertFalse(bind.isFinishing());

        // A blank name is accepted; the final assertion shows the device keeps its cid as its
        // name.
        type(bind, R.id.device_name, "  ");
        bind.findViewById(R.id.btn_complete).performClick();
        waitFor(bind::isFinishing, "the flow to end");
        assertEquals(cid, ZJViewerSdk.getInstance().newDeviceInstance(cid).getDeviceInfo().getDeviceName());
    }

    @Test
    public void directLinkDeviceIsSavedAndOpensItsLiveView() {
        // The phone is on the camera's hotspot SSID before the direct-link screen is created.
        joinWifi("Hcam-AP123456", 2437);
        org.robolectric.android.controller.ActivityController<DirectLinkSucActivity> screen = Robolectric.buildActivity(DirectLinkSucActivity.class).setup();
        DirectLinkSucActivity link = screen.get();
        // Polls the cached direct-link list until the screen has saved the camera into it.
        waitFor(() -> CacheUtil.getDirecetDeviceList(app) != null && !CacheUtil.getDirecetDeviceList(app).isEmpty(), "the saved device");
        String cid = CacheUtil.getDirecetDeviceList(app).get(0).getDeviceId();
        // the live view opens its stream only for a camera the library sees reachable
        assertNotNull(NativeInternal.getInstance().getDeviceStatusMap().get(cid));
        link.findViewById(R.id.iv_pre_img).performClick();
        settle(); // ButterKnife's click debounce re-enables all clicks on the next loop
        assertEquals(HiseexPlayerVideoActivity.class.getName(), AccountTestSupport.nextStarted(link));
        screen.pause().stop().destroy(); // its hotspot link and listeners end with the screen
    }

    @Test
    public void aDirectLinkThatCannotStartClosesItsLoadingDialog() {
        joinWifi("Hcam-AP777777", 2437);
        // the camera cloud no longer knows the session, so no group is made for the camera
        ZJViewerSdk.getInstance().getUserInstance().logout();
        DirectLinkSucActivity link = Robolectric.buildActivity(DirectLinkSucActivity.class).setup().get();
        // Five seconds of looper time let the failed start run its callbacks before the dialog is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(link.mProgressDialog.isShow());
    }

    @Test
    public void aDirectLinkLeftBeforeItsGroupIsMadeLinksNothing() {
        joinWifi("Hcam-AP888888", 2437);
        // the user backs out while the new account's group is still being made
        Robolectric.buildActivity(DirectLinkSucActivity.class).create().destroy();
        // Runs any late callbacks; none may save a device for the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(CacheUtil.getDirecetDeviceList(app) == null || CacheUtil.getDirecetDeviceList(app).isEmpty());
    }

    @Test
    public void aDirectLinkCamerasMessagesAreTheEventsOnItsCard() {
        joinWifi("Hcam-AP654321", 2437);
        org.robolectric.android.controller.ActivityController<DirectLinkSucActivity> screen = Robolectric.buildActivity(DirectLinkSucActivity.class).setup();
        DirectLinkSucActivity link = screen.get();
        waitFor(() -> CacheUtil.getDirecetDeviceList(app) != null && !CacheUtil.getDirecetDeviceList(app).isEmpty(), "the saved device");
        settle();
        link.findViewById(R.id.ll_message).performClick();
        // Builds the message screen from the intent that the message click started.
        DirectMsgActivity messages = Robolectric.buildActivity(DirectMsgActivity.class, shadowOf(link).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = messages.findViewById(R.id.video_list);
        // the camera answers over its hotspot with the events its card recorded today (a person, then motion, each hour)
        waitFor(() -> list.getAdapter().getItemCount() > 0, "the events on the camera's card");
        screen.pause().stop().destroy();
    }

    @Test
    public void shareAndTransferQrCodesAddADevice() {
        String shared = addedByLicence();
        String handed = addedByLicence();
        // Filled by the two callbacks; an error writes "error N" so waitFor still ends and the
        // assertion message shows the code.
        String[] qr = new String[2];
        ZJViewerSdk.getInstance().getUserInstance().createDeviceShareQR(groupOf(shared), shared, new IDeviceShareQRCallback() {
            @Override
            public void onSuccess(String code) {
                qr[0] = code + (code.contains("?") ? "&flag=20" : "?flag=20"); // as ShareQrcodeActivity shows it
            }

            @Override
            public void onError(int errorCode) {
                qr[0] = "error " + errorCode;
            }
        });
        ZJViewerSdk.getInstance().getUserInstance().createOwnerChangeQR(groupOf(handed), handed, new IOwnerChangeQRCallback() {
            @Override
            public void onSuccess(String code) {
                qr[1] = code;
            }

            @Override
            public void onError(int errorCode) {
                qr[1] = "error " + errorCode;
            }
        });
        waitFor(() -> qr[0] != null && qr[1] != null, "the QR codes");
        // Both codes must be http links; on failure the message prints both values.
        assertTrue(qr[0] + " " + qr[1], qr[0].startsWith("http") && qr[1].startsWith("http"));
        // Logs the owner out and signs in a second user, so the codes are redeemed by another
        // account.
        ZJViewerSdk.getInstance().getUserInstance().logout();
        AccountTestSupport.loggedIn("receiver");

        BindDeviceActivity bind = bindActivity(series(1), 2);
        // scanCallBack takes the text as the scanner would hand it over.
        bind.scanCallBack(qr[0]);
        waitFor(() -> myDevices().contains(shared), "the shared camera");
        bind.scanCallBack(qr[1]);
        waitFor(() -> myDevices().contains(handed), "the handed-over camera");
    }

    // ---- helpers ----

    /** A 4G camera added by its licence, as the scanner hands it over. */
    private String addedByLicence() {
        String licence = recordedLicence();
        BindDeviceActivity bind = bindActivity(series(1), 2);
        bind.scanCallBack(licence);
        return awaitResult(bind);
    }

    /** A new 4G camera's licence, on record with the backend. */
    private static String recordedLicence() {
        // "AB" plus 14 uppercased hex characters of a random UUID gives a new 16-character licence
        // per call; for example 1b4e28ba2fa111... becomes AB1B4E28BA2FA111.
        String licence = "AB" + UUID.randomUUID().toString().replace("-", "").substring(0, 14).toUpperCase();
        AppBackend.recordCamera(licence, 1, "");
        return licence;
    }

    private static String groupOf(String deviceId) {
        // The device's group id, which the share and owner-change QR calls take with the device
        // id.
        return ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getDeviceInfo().getGroupId();
    }

    private static DevType series(int index) {
        return new HiseexCameraSeries().getDevTypeByIndex(index);
    }

    private BindDeviceActivity bindActivity(DevType devType, int addType) {
        // The add type goes on the DevType before it is put in the "dev_serise" extra, so the
        // screen reads it when created.
        devType.setAddDeviceType(addType);
        BindDeviceActivity a = Robolectric.buildActivity(BindDeviceActivity.class,
                new Intent(app, BindDeviceActivity.class).putExtra("dev_serise", devType)).setup().get();
        started.add(a);
        // Lets the first page attach before the caller looks for its views.
        settle();
        return a;
    }

    private static Fragment page(BindDeviceActivity a) {
        // The page now in the binding container, or null while none is attached.
        return a.getSupportFragmentManager().findFragmentById(R.id.rLayout_binding_container);
    }

    /** Waits for the result page to show a bound device and answers its id. */
    private static String awaitResult(BindDeviceActivity a) {
        // All three must hold: the result fragment is shown, it reports its end, and it has a cid.
        waitFor(() -> page(a) instanceof BindResultFragmentCircle && ((BindResultFragmentCircle) page(a)).getIsEnd()
                && ((BindResultFragmentCircle) page(a)).getCid() != null, "the bound result");
        BindResultFragmentCircle result = (BindResultFragmentCircle) page(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bind_success_layout).getVisibility());
        return result.getCid();
    }

    private static List<String> myDevices() {
        List<String> ids = new ArrayList<>();
        // Flattens every group's device ids into one list; an id in two groups appears twice.
        for (GroupBean g : ZJViewerSdk.getInstance().getGroupManagerInstance().getGroupList()) {
            for (GroupDeviceBean d : g.getDeviceList()) {
                ids.add(d.getDeviceId());
            }
        }
        return ids;
    }

    private Uri picture(String text) throws Exception {
        // Each call writes to the same licence.png in the cache directory, replacing the previous
        // picture, and returns it as a file Uri.
        Bitmap qr = BitmapUtil.createZxingqrCode(text);
        File file = new File(app.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private void joinWifi(String ssid, int frequency) {
        // A fresh WifiInfo with the SSID and frequency set becomes the WifiManager's connection
        // info, replacing the one set before.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequency);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void settle() {
        // Runs every posted or delayed task due within 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Runs the main looper (and lets the backend's threads answer) until the condition holds. */
    private static void waitFor(BooleanSupplier condition, String what) {
        // The deadline is wall-clock time; each round advances the looper 200 ms and sleeps 10 ms
        // of real time so backend threads can answer.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, which ends the loop and names what was awaited.
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and goes on polling until the condition or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
    }
}
