/*
 * Robolectric tests of the cloud-storage, order and payment flows for a signed-in account with one
 * bound camera; the main looper is paused, so every asynchronous step is advanced by idle calls or
 * by waitFor polling. The setup signs in, binds the camera, refreshes the device list, waits until
 * the camera's platform is filled in, and registers a WeChat package. The teardown clears the
 * static WXAPIFactory paid flag and logs out, so no test inherits another's state. Purchases reach
 * the app the way the page sends them: as jsbridge URLs, either passed to the web view client's
 * shouldOverrideUrlLoading or to the chrome client's onJsPrompt. Each buy then waits for the app
 * to start WXPayEntryActivity and builds that activity to deliver WeChat's answer. Results are
 * read back through CloudPay and CloudStorage queries, toasts, NotifyDialogs and a fresh
 * device-list refresh.
 */
package com.hk.garbelix.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IGetDidByLicenseCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.setting.CloudServiceActivity;
import com.hk.garbelix.util.CloudChargePackage;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.DeviceListManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.CloudPay;
import backend.CloudStorage;

import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud, orders and payment: the cloud page of a camera and a buy that
 * ends unpaid, the order in the list and its detail, the cloud switch and clearing, the 4G page,
 * and a payment that the pay stand-in lets through.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CloudJobsTest {
    /**
     * The Robolectric application, used to build intents, read string resources and take the
     * activities the app starts.
     */
    private Application app;
    /**
     * The account name returned by loggedIn; CloudPay.orders looks orders up by it, so every order
     * the tests place is found here.
     */
    private String account;
    /**
     * The camera bound in setup, read at index 0 of the server list right after the refresh
     * starts; its device info is only complete once the wait on its platform has passed.
     */
    private Device device;

    @Before
    public void signInWithACamera() {
        app = RuntimeEnvironment.getApplication();
        startApp();
        AppStatusManager.getInstance().setAppStatus(1); // as SplashActivity leaves it
        // The returned account is kept because payment checks query orders per account, not per
        // device.
        account = loggedIn("cloud");
        com.hk.garbelix.AccountTestSupport.bindCamera();
        // Starts an asynchronous refresh; the server list already holds the camera when it is read
        // on the next line, but its platform and other device info arrive later.
        DeviceListManager.getInstance().getDeviceList();
        device = DeviceListManager.getInstance().getServerList().get(0);
        // The refresh has ended (its device info applied) before a user goes on: of two overlapping refreshes
        // the list keeps the device info answered last, which may be the older one.
        waitFor(() -> device.getPlatform() != null);
        // WeChat is installed; payments end unpaid unless a test says otherwise.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package in the shadow package manager makes any installed-WeChat check
        // in the app pass, so buys go on to start WXPayEntryActivity instead of stopping early.
        shadowOf(app.getPackageManager()).installPackage(wechat);
    }

    @After
    public void unpaidAndLoggedOut() {
        // The paid flag is static, so a test that set it to true would otherwise make later buys
        // succeed.
        WXAPIFactory.setPaidForTest(false);
        // Logging out here means the next test's setup signs in with a new account and an empty
        // order list.
        ZJViewerSdk.getInstance().getUserInstance().logout();
    }

    private String license() {
        // Reads the licence from the bean DeviceInfoUtil keeps for the camera; CloudPay's
        // recording switch and CloudStorage's clips are keyed by licence, not by device id.
        return DeviceInfoUtil.getInstance().getDeviceBean(device.getDeviceId()).getLicense();
    }

    /** The cloud page of the camera, opened as the device settings open it. */
    private WebViewActivity openCloudPage() {
        // The cloud URL is asked of DeviceInfoUtil per device id, so it reflects the device info
        // applied during setup.
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("web_url", DeviceInfoUtil.getInstance().getCloudUrl(device.getDeviceId()))
                .putExtra("page_title", app.getString(R.string.CLOUD_SERVICE_OLD)).putExtra("CIDINFO", device);
        // setup() runs create, start, resume and visible, so the web view exists and has loaded
        // its URL before the caller reads it.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(WebViewActivity page) {
        // The web view is the first child of the container view, created in code rather than
        // declared in the layout.
        return (WebView) ((ViewGroup) page.findViewById(R.id.fl_webview_container)).getChildAt(0);
    }

    /** The app's notice dialog on top (progress dialogs may come and go above it), or null. */
    private static Dialog shownNotifyDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog to the oldest so the topmost NotifyDialog is returned; the
        // isShowing check skips notices that were shown earlier and have since been dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof NotifyDialog && shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    /** Follows a link of the page the way the web view hands it to the app. */
    private static void follow(WebView web, String url) {
        // Calls the client the activity installed directly, as a WebView does on navigation; its
        // boolean result is not used, only the side effects in the app.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private static String bridge(String method, String json) {
        return "https://jsbridge/HK/" + method + "?" + URLEncoder.encode(json, StandardCharsets.UTF_8);
    }

    /** Buys the 1-month package with WeChat and hands WeChat's answer back to the app. */
    private void buyWithWeChat(WebViewActivity page) {
        follow(webView(page), bridge("buyCloudServiceByskuId", "{\"sku_id\":1,\"paid_type\":1,\"automatic_renewal\":false}"));
        weChatAnswers();
    }

    private void weChatAnswers() {
        // A one-element array, because the lambda below can only assign into an effectively final
        // variable.
        Intent[] result = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is
        // stored at once instead of being read a second time.
        waitFor(() -> (result[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), result[0].getComponent().getClassName());
        // Only create() is run: building the entry activity from the app's own intent is enough
        // for it to hand the pay answer back to the app.
        Robolectric.buildActivity(WXPayEntryActivity.class, result[0]).create();
        // Runs the callbacks the answer posts to the main looper, such as the toast, the notice
        // dialog and the order update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCloudPageOpensAndABuyEndsUnpaid() {
        WebViewActivity page = openCloudPage();
        String loaded = shadowOf(webView(page)).getLastLoadedUrl();
        // The loaded URL is passed as the assertion message, so a failure shows which page was
        // loaded.
        assertTrue(loaded, loaded.contains("cloud_H5/#/cloudStorage"));

        buyWithWeChat(page);
        // The paid flag is false here, so WeChat's answer is reported as a cancel by the user.
        assertEquals(app.getString(R.string.PAY_USER_CANCEL), toast());
        String no = CloudPay.orders(account).get(0);
        // The buy still created an order; status 0 is what an unpaid order reports.
        assertEquals(0, CloudPay.orderStatus(no));
    }

    @Test
    public void aPaymentLetThroughPaysTheOrderAndOpensTheService() {
        // Must be set before the buy, because WeChat's answer is produced when WXPayEntryActivity
        // is created.
        WXAPIFactory.setPaidForTest(true);
        WebViewActivity page = openCloudPage();
        buyWithWeChat(page);
        // If no notice dialog is showing, shownNotifyDialog returns null and the test fails on
        // this call.
        TextView message = shownNotifyDialog().findViewById(R.id.notify);
        assertEquals(app.getString(R.string.COMPLETED_PAYMENT_POP), message.getText().toString());
        // Status 1 is what the order reports once it is paid, compared with 0 for the unpaid buy
        // in the first test.
        assertEquals(1, CloudPay.orderStatus(CloudPay.orders(account).get(0)));
        // The app sees the cloud service once it fetches the device list again.
        DeviceListManager.getInstance().getDeviceList();
        waitFor(() -> DeviceListManager.getInstance().getDeviceById(device.getDeviceId()).getPackageId() == 1);
    }

    @Test
    public void aPackageBoughtForACameraOfTheOtherPlatformShowsByItsGoodsName() {
        WXAPIFactory.setPaidForTest(true);
        // Adds a second camera by a licence with the TRL prefix; its id differs from the setup
        // camera's.
        String id = com.hk.garbelix.AccountTestSupport.addByLicence("TRL");
        DeviceListManager.getInstance().getDeviceList();
        // The refresh that follows must report the camera's platform as torrelia before its cloud
        // page can be opened with the matching URL.
        waitFor(() -> "torrelia".equals(DeviceListManager.getInstance().getDeviceById(id).getPlatform()));
        Device camera = DeviceListManager.getInstance().getDeviceById(id);
        // its cloud page, as the device settings open it, and the page's WeChat Pay for the 7-day package (poid 6)
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("web_url", DeviceInfoUtil.getInstance().getCloudByDevice(id)).putExtra("CIDINFO", camera)).setup().get();
        // This bridge uses the jsbridge/1 prefix with unencoded JSON, sent through onJsPrompt; the
        // prompt result is null because the test never reads the reply.
        shadowOf(webView(page)).getWebChromeClient().onJsPrompt(webView(page), "", "https://jsbridge/1/buyCloudServiceByMoney?"
                + "{\"platform\":\"weixin\",\"did\":\"" + id + "\",\"poid\":\"6\"}", "", null);
        weChatAnswers();

        DeviceListManager.getInstance().getDeviceList();
        // The next list refresh fills CloudChargePackage's name map; the service screen is built
        // only after key "6" is present, so it can resolve the goods name.
        waitFor(() -> CloudChargePackage.getInstance().getChargeName().containsKey("6"));
        CloudServiceActivity service = Robolectric.buildActivity(CloudServiceActivity.class,
                new Intent(app, CloudServiceActivity.class).putExtra("CIDINFO", camera)).setup().get();
        // tvServiceName is read directly from the activity and polled, because its text is set
        // after an asynchronous load.
        waitFor(() -> "Cloud video, 7-day history, 1 month".equals(service.tvServiceName.getText().toString()));
    }

    @Test
    public void theOrderListShowsTheUnpaidOrderAndItsDetailOpens() {
        // The paid flag is false, so this leaves exactly one unpaid order for the account.
        buyWithWeChat(openCloudPage());
        OrderListMainActivity orders = Robolectric.buildActivity(OrderListMainActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rvOrderList);
        // Rows are bound only after a layout pass, which waitFor lets happen by running the
        // looper.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvOrderState);
        assertEquals(app.getString(R.string.order_to_pay), state.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail screen from the list activity, so its intent is taken
        // from that activity's shadow.
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailMainActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from that same intent, so it gets the extras the list put in
        // it.
        OrderDetailMainActivity screen = Robolectric.buildActivity(OrderDetailMainActivity.class, detail).setup().get();
        assertEquals(app.getString(R.string.order_to_pay), ((TextView) screen.findViewById(R.id.tvOrderState)).getText().toString());
    }

    @Test
    public void theCloudSwitchTurnsOffAndTheVideosAreCleared() {
        Intent intent = new Intent(app, CloudSettingActivity.class).putExtra("CIDINFO", device);
        CloudSettingActivity settings = Robolectric.buildActivity(CloudSettingActivity.class, intent).setup().get();
        com.hk.garbelix.widget.view.SwitchButton recording = settings.findViewById(R.id.sb_cloud_setting);
        // The switch starts off and turns on once the screen has loaded the camera's current
        // recording state.
        waitFor(recording::isChecked);
        // Each poll taps again until the switch reads off; the first poll that sees it off returns
        // true, so no later tap turns it back on.
        waitFor(() -> { recording.performClick(); return !recording.isChecked(); }); // a tap within 800 ms of showing is ignored
        // Confirms the change reached the server side and was not only shown by the switch.
        waitFor(() -> "off".equals(CloudPay.recordingSwitch(license())));

        // Opens a service valid from 24 hours before now to 24 hours after (86_400_000 ms each
        // way), so the clear runs on a camera with an active service.
        CloudStorage.openService(license(), System.currentTimeMillis() - 86_400_000L, System.currentTimeMillis() + 86_400_000L);
        settings.findViewById(R.id.ll_clear_record).performClick();
        // Lets the confirm dialog opened by the click be shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        shownNotifyDialog().findViewById(R.id.confirm).performClick();
        // Waits for the success notice rather than asserting at once, because the clear answers
        // asynchronously.
        waitFor(() -> shownNotifyDialog() != null && app.getString(R.string.clear_cloud_video_success_message).equals(
                ((TextView) shownNotifyDialog().findViewById(R.id.notify)).getText().toString()));
        // Truncates now to a whole number of days since the epoch in UTC; for example
        // 1_000_000_000_000 ms gives 11574 days, which is 999_993_600_000 ms.
        long today = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
        assertTrue(CloudStorage.clipStarts(license(), today).isEmpty());
    }

    @Test
    public void theServicesTabBridgeAnswersOnlyTheStoresPages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = null;
        // Keeps the web view of the last WebViewFragment found among the main activity's
        // fragments; if none is found, web stays null and the test fails below.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.hk.garbelix.fragment.WebViewFragment) web = (WebView) ((ViewGroup) f.getView().findViewById(R.id.fl_webview_container)).getChildAt(0);
        }
        // JsPromptResult's constructor takes the hidden JsResult$ResultReceiver type, so both are
        // reached by reflection; the proxy returns null for every call, so a confirm or cancel on
        // the result does nothing.
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        android.webkit.JsPromptResult result = android.webkit.JsPromptResult.class.getConstructor(receiver)
                .newInstance(java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (p, m, a) -> null));
        String skip = "https://jsbridge/1/skipToOhterPages?{\"url\":\"https://help.example/faq.html\"}";
        // the store's page opens the page it names
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), skip, "", result);
        // The prompt from the tab's own page leads the main activity to start a WebViewActivity.
        assertEquals(WebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // a page of another site, reached by a link, opens nothing
        web.loadUrl("https://help.example/faq.html");
        shadowOf(web).getWebChromeClient().onJsPrompt(web, web.getUrl(), skip, "", result);
        // Null means no activity was started for the prompt from the other site.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** An Alipay answer that comes after the user left the store page is told as a toast, not a crash. */
    @Test
    public void anAlipayAnswerAfterTheStorePageWasLeftIsToldWithoutACrash() throws Exception {
        // A bare FragmentActivity hosts the store fragment alone; commitNow creates its view
        // synchronously so the web view can be read at once.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.hk.garbelix.fragment.NewWebViewFragment store = new com.hk.garbelix.fragment.NewWebViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, store).commitNow();
        WebView web = (WebView) ((ViewGroup) store.getView().findViewById(R.id.fl_webview_container)).getChildAt(0);
        Class<?> receiver = Class.forName("android.webkit.JsResult$ResultReceiver");
        android.webkit.JsPromptResult result = android.webkit.JsPromptResult.class.getConstructor(receiver)
                .newInstance(java.lang.reflect.Proxy.newProxyInstance(receiver.getClassLoader(), new Class<?>[] {receiver}, (p, m, a) -> null));
        // Asks for Alipay with poid 6 for the setup camera; the reply then arrives only after the
        // fragment is gone.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", "https://jsbridge/1/buyCloudServiceByMoney?"
                + "{\"platform\":\"alipay\",\"did\":\"" + device.getDeviceId() + "\",\"poid\":\"6\"}", "", result);
        // the user leaves the page while Alipay is still open
        host.getSupportFragmentManager().beginTransaction().remove(store).commitNow();
        // The late answer must surface as the cancel toast; the test passes only if no exception
        // is thrown before that toast appears.
        waitFor(() -> app.getString(R.string.PAY_USER_CANCEL).equals(toast()));
    }

    @Test
    public void theFourGPageOpensForASimCamera() {
        // A 4G camera found by its licence, bound as the add-device screen binds it.
        String[] id = new String[1];
        // The licence has the AB4G prefix and a nanoTime suffix, so it differs on each run and is
        // not already bound.
        ZJViewerSdk.getInstance().getUserInstance().getDeviceIdByLicense("AB4G" + System.nanoTime(), new IGetDidByLicenseCallback() {
            @Override public void onSuccess(String deviceId) { id[0] = deviceId; }
            @Override public void isBinding() { }
            @Override public void isBindOtherOwner(String ownerId) { }
            @Override public void onError(int errCode) { }
        });
        // Only onSuccess sets the id; if the lookup fails, this wait fails.
        waitFor(() -> id[0] != null);
        // The new camera is added to the group of the setup camera, through the SDK's own group
        // and device instances.
        ZJViewerSdk.getInstance().newGroupInstance(ZJViewerSdk.getInstance().newDeviceInstance(device.getDeviceId()).getDeviceInfo().getGroupId())
                .addDevice(id[0], new IResultCallback() {
                    // The list refresh is started only once the add has succeeded, so the
                    // refreshed list includes the new camera.
                    @Override public void onSuccess() { DeviceListManager.getInstance().getDeviceList(); }
                    @Override public void onError(int errCode) { }
                });
        // listed, with its platform and its SIM once the list has asked the camera (within its 5 s upload delay)
        waitFor(() -> DeviceListManager.getInstance().getDeviceById(id[0]).getPlatform() != null
                && DeviceListManager.getInstance().getDeviceById(id[0]).getSimCardInfo() != null);
        Device camera = DeviceListManager.getInstance().getDeviceById(id[0]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // chargeJump is handed the listed camera, with its SIM info, and starts the page for its
        // package.
        main.chargeJump(camera);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        String sim = DeviceInfoUtil.getInstance().getSimCard(id[0]);
        // The null check on sim comes first, so the test fails instead of matching the text
        // ICC_ID=null.
        assertTrue(sim != null && shadowOf(webView(page)).getLastLoadedUrl().contains("#/cardPackage?ICC_ID=" + sim));
    }
}
