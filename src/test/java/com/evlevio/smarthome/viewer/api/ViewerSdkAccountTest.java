/*
 * Robolectric tests of the viewer SDK singleton: email registration and login, device activation
 * by AP and by QR code, owner hand-over between two accounts, the default record policy, hotspot
 * joining, and Bluetooth discovery and adding. The helpers chain in order: initSdk initialises and
 * signs out, signInWithGroup registers with the code read back from the log and creates a group,
 * and bindCameraByQr activates a camera into that group. Answers land in the shared result slot or
 * in one-element arrays written by callbacks. Calls settled on the main looper use idle, while web
 * calls that answer on their own thread are awaited with waitFor.
 */
package com.evlevio.smarthome.viewer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.RuntimeEnvironment;

import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;
import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;
import com.evlevio.smarthome.viewer.api.addDevice.wifi.ConnectWifiManager;
import com.evlevio.smarthome.viewer.bean.BLEModel;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.bean.config.GroupDeviceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.callback.IOwnerChangeQRCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.callback.WifiConnectCallback;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.AppBackend;

@RunWith(RobolectricTestRunner.class)
public class ViewerSdkAccountTest {

    /**
     * One slot for callback answers: 0 means no answer yet, 1 means success, and any other value
     * is an error code. The group-creation and AP listeners write their errors here too.
     */
    private final int[] result = new int[1];

    private IResultCallback resultCallback() {
        // Resetting before handing out a callback lets waitFor(result != 0) wait for this call's
        // own answer.
        result[0] = 0;
        return new IResultCallback() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        };
    }

    private static void idle() {
        // Advances the paused main looper by 2 s of its clock and runs what falls due; it does not
        // wait for work on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** Runs the main looper along real time until the condition holds (web calls answer on their own thread). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails after 10 s of real time; each round runs 50 ms of looper time and sleeps 20 ms so
        // background threads can post their answers.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static String lastCode() {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NativeCloud")) {
            // Keeps the last six characters of the last message under the tag, so a message ending
            // in 482913 yields "482913". With no message the result is null.
            code = item.msg.substring(item.msg.length() - 6);
        }
        return code;
    }

    private static ZJViewerSdk initSdk() {
        Context context = RuntimeEnvironment.getApplication();
        ZJViewerSdk sdk = ZJViewerSdk.getInstance();
        // init must succeed; the app's files directory serves for both paths.
        assertTrue(sdk.init(context, context.getFilesDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath(), "app", "token"));
        // The stand-in cloud lives as long as the test JVM: each test starts signed out.
        sdk.getUserInstance().logout();
        return sdk;
    }

    /** Registers the account with the mailed code, logs in and makes a group; answers the group id. */
    private String signInWithGroup(ZJViewerSdk sdk, String email) {
        IZJViewerUser user = sdk.getUserInstance();
        // Each step is idled for 2 s instead of awaited, so these account calls must answer
        // through the main looper.
        user.getVerifyCodeByEmail(email, VerifyCodeTypeEnum.REGIST, resultCallback());
        idle();
        // Registration needs the code just mailed, which is read back from the log.
        user.registerByEmail(email, "pw123456", lastCode(), VerifyCodeTypeEnum.REGIST.intValue(), resultCallback());
        idle();
        user.loginByEmail(email, "pw123456", resultCallback());
        idle();
        assertTrue(user.isLogin());
        String[] group = new String[1];
        sdk.getGroupManagerInstance().createGroup("Home", null, new ICreateGroupCallback() {
            @Override
            public void onSuccess(String groupId, String groupToken) {
                group[0] = groupId;
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        });
        idle();
        // This is null when createGroup has not answered within the 2 s idle, and the caller then
        // works with no group id.
        return group[0];
    }

    /** A camera scans the QR code of the group and binds itself; answers its id. */
    private static String bindCameraByQr(ZJViewerSdk sdk, String groupId) {
        String[] added = new String[1];
        // Only onActiveSuccess is recorded, so a failed or unfinished activation returns null and
        // later asserts on the id fail.
        sdk.getActivatorFactory().newQRActivator(new QRActivatorBuilder().setContext(RuntimeEnvironment.getApplication())
                .setGroupId(groupId).setSsid("home-wifi").setPassword("wifi-pass").setListener(new IQRActivatorListener() {
                    @Override
                    public void onQRCodeSuccess(String qrcode) {
                    }

                    @Override
                    public void onConnectWiFi(String ssid, String license) {
                    }

                    @Override
                    public void onActiveSuccess(String deviceId) {
                        added[0] = deviceId;
                    }

                    @Override
                    public void onAddedBySelf(String deviceId, String ownerId) {
                    }

                    @Override
                    public void onAddedByOther(String deviceId, String ownerId) {
                    }

                    @Override
                    public void onError(int errorCode) {
                    }
                })).startConfig();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS); // the camera takes a few seconds to scan
        return added[0];
    }

    /**
     * Looks the pair up in the SDK's group list; both ids must match within the same group, so a
     * device found under another group does not count.
     */
    private static boolean listed(ZJViewerSdk sdk, String groupId, String deviceId) {
        for (GroupBean group : sdk.getGroupManagerInstance().getGroupList()) {
            for (GroupDeviceBean device : group.getDeviceList()) {
                if (group.getGroupId().equals(groupId) && device.getDeviceId().equals(deviceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void registersLogsInAndAddsADevice() {
        Context context = RuntimeEnvironment.getApplication();
        ZJViewerSdk sdk = initSdk();
        IZJViewerUser user = sdk.getUserInstance();

        // Asks for a fresh registration code, which the log then holds.
        user.getVerifyCodeByEmail("a@b.c", VerifyCodeTypeEnum.REGIST, resultCallback());
        idle();
        // 1 means the verify-code request succeeded.
        assertEquals(1, result[0]);
        user.registerByEmail("a@b.c", "pw123456", "000000x", VerifyCodeTypeEnum.REGIST.intValue(), resultCallback());
        idle();
        assertEquals(2002 /* the server's wrong-code answer */, result[0]);
        // The retry uses the code from the log and must succeed.
        user.registerByEmail("a@b.c", "pw123456", lastCode(), VerifyCodeTypeEnum.REGIST.intValue(), resultCallback());
        idle();
        assertEquals(1, result[0]);

        String[] userId = new String[1];
        ILoginCallback login = new ILoginCallback() {
            @Override
            public void onSuccess(String id, int expires, String extra) {
                userId[0] = id;
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        };
        // The same callback serves both attempts: errors go to result and the id goes to userId.
        user.loginByEmail("a@b.c", "wrong", login);
        idle();
        assertEquals(2005 /* the server's wrong-password answer */, result[0]);
        // A refused login leaves the user signed out.
        assertFalse(user.isLogin());
        user.loginByEmail("a@b.c", "pw123456", login);
        idle();
        assertTrue(user.isLogin());
        // The id given to the login callback matches the one the SDK keeps.
        assertEquals(user.getUserId(), userId[0]);

        String[] added = new String[1];
        // Takes the first listed group id, or null when the list is empty, as this test creates no
        // group.
        String groupId = sdk.getGroupManagerInstance().getGroupList().isEmpty() ? null : sdk.getGroupManagerInstance().getGroupList().get(0).getGroupId();
        // The assertion below expects "linked", so it holds only when onDirectSuccess is the last
        // of the two success callbacks to write added within the idle.
        sdk.getActivatorFactory().newAPDirectActivator(new APDirectActivatorBuilder().setContext(context).setGroupId(groupId).setListener(new IAPDirectActivatorListener() {
            @Override
            public void onDirectSuccess(String deviceId) {
                sdk.getActivatorFactory();
                added[0] = "linked";
            }

            @Override
            public void onGetWiFiList(List<WiFiBean> list) {
            }

            @Override
            public void onConnectWiFi(String ssid, String password) {
            }

            @Override
            public void onActiveSuccess(String deviceId) {
                added[0] = deviceId;
            }

            @Override
            public void onAddedBySelf(String deviceId, String msg) {
            }

            @Override
            public void onAddedByOther(String deviceId, String userId) {
            }

            @Override
            public void onError(int errorCode) {
                result[0] = errorCode;
            }
        })).startDirect();
        idle();
        assertEquals("linked", added[0]);
    }

    @Test
    public void handsACameraToAnotherAccountByItsOwnerChangeCode() throws InterruptedException {
        AppBackend.start();
        ZJViewerSdk sdk = initSdk();
        String fromGroup = signInWithGroup(sdk, "from@b.c");
        // The first account binds a camera into its own group and must see it listed there.
        String deviceId = bindCameraByQr(sdk, fromGroup);
        assertTrue(listed(sdk, fromGroup, deviceId));
        String[] qr = new String[1];
        // The error branch also fills qr, so the wait below ends on failure too, and the hand-over
        // then gets the error text as its code.
        sdk.getUserInstance().createOwnerChangeQR(fromGroup, deviceId, new IOwnerChangeQRCallback() {
            @Override
            public void onSuccess(String code) {
                qr[0] = code;
            }

            @Override
            public void onError(int errorCode) {
                qr[0] = "error " + errorCode;
            }
        });
        // Creating the code is a web call answered on another thread, so it is awaited with
        // waitFor.
        waitFor(() -> qr[0] != null);
        // Signing out lets the same SDK sign in the second account next.
        sdk.getUserInstance().logout();

        String toGroup = signInWithGroup(sdk, "to@b.c");
        // The hand-over is a web call, so it is awaited in real time rather than idled.
        sdk.getUserInstance().changeDeviceOwner(qr[0], toGroup, resultCallback());
        waitFor(() -> result[0] != 0);
        assertEquals(1, result[0]);
        // After the hand-over, the camera appears under the second account's group.
        assertTrue(listed(sdk, toGroup, deviceId));

        // A code is good for one hand-over.
        sdk.getUserInstance().changeDeviceOwner(qr[0], toGroup, resultCallback());
        waitFor(() -> result[0] != 0);
        // Any answer but success passes, whatever the error code.
        assertNotEquals(1, result[0]);
    }

    @Test
    public void setsTheDefaultRecordOfACameraThatListsNoIoT() throws InterruptedException {
        ZJViewerSdk sdk = initSdk();
        String deviceId = bindCameraByQr(sdk, signInWithGroup(sdk, "record@b.c"));
        // The camera has reported no IoT list yet.
        NativeDevice.getInstance().getInnerIoTInfo(deviceId).setIoTList(null);
        // Setting the cloud default record must still succeed without an IoT list.
        sdk.newDeviceInstance(deviceId).setCloudDefaultRecord(resultCallback());
        waitFor(() -> result[0] != 0);
        assertEquals(1, result[0]);
    }

    @Test
    public void theDefaultCloudRecordPolicyIsNoLocalRecordPolicy() throws InterruptedException {
        ZJViewerSdk sdk = initSdk();
        // Each test uses its own email, as accounts made by earlier tests persist while the JVM
        // runs.
        String deviceId = bindCameraByQr(sdk, signInWithGroup(sdk, "cloudrecord@b.c"));
        sdk.newDeviceInstance(deviceId).setCloudDefaultRecord(resultCallback());
        waitFor(() -> result[0] != 0);
        assertEquals(1, result[0]);
        List<Integer> local = new ArrayList<>();
        // Reads the local record policies after the cloud default was set; exactly one,
        // TIME_RECORD_1, must remain.
        for (TimePolicyBean bean : sdk.newPolicyInstance(deviceId).getRecordTimePolicy(RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY)) {
            local.add(bean.getPolicyId());
        }
        // The comparison is on ids, so both order and count matter.
        assertEquals(Arrays.asList(DefaultPolicyIDEnum.TIME_RECORD_1.intValue()), local);
    }

    @Test
    public void joinsTheCameraHotspotWhenTheSystemOffersIt() {
        initSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] joined = new int[1];
        // The callbacks write 1 on success and -1 on failure; 0 means neither fired.
        ConnectWifiManager.getInstances().connectWifi(activity, "CAM-8A21", "12345678", new WifiConnectCallback() {
            @Override
            public void onSuccess() {
                joined[0] = 1;
            }

            @Override
            public void onFail() {
                joined[0] = -1;
            }
        });
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Reports network 7 available to every network callback the SDK registered, as the system
        // would when it offers the hotspot.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(7));
        }
        // Runs what the callbacks posted, so the join result arrives before the asserts.
        idle();

        assertEquals(1, joined[0]);
        // Joining binds the process to that network, and disconnect undoes the binding. Network
        // objects compare by their id, so a new instance with 7 matches.
        assertEquals(ShadowNetwork.newInstance(7), connectivity.getBoundNetworkForProcess());
        ConnectWifiManager.getInstances().disconnect();
        assertEquals(null, connectivity.getBoundNetworkForProcess());
    }

    @Test
    public void aScanThatNeverFindsTheHotspotFails() {
        initSdk();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The scan reports into the shared result slot.
        ConnectWifiManager.getInstances().scanWifiList(activity, "CAM-8A21", resultCallback());
        // 60 scans 10 s apart, none of them showing the camera's hotspot
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.SECONDS);

        // With the hotspot never seen, the scan ends with TIME_OUT.
        assertEquals(ErrorEnum.TIME_OUT.intValue(), result[0]);
        // The receiver the scan registered is removed from the same activity it was registered on.
        ConnectWifiManager.getInstances().unregisterWifiReceiver(activity);
    }

    @Test
    public void findsABluetoothCameraThatAdvertisesItsServiceListLast() {
        initSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothAdapter adapter = activity.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        List<BLEModel> found = new ArrayList<>();
        IZJViewerBluetoothNewAddDev ble = ZJViewerSdk.getInstance().newViewerBluetoothNewAddDev(activity);
        // Each reported list is added to found, so found collects the devices from every report.
        ble.searchBluetoothDevice(0, 10, (code, list) -> found.addAll(list));
        // flags 06; the maker's data "HM" 01 01; the 16-bit service list 0A01
        byte[] record = {2, 0x01, 6, 5, (byte) 0xFF, 'H', 'M', 1, 1, 3, 0x02, 1, 10};
        // Feeds one advertisement at RSSI -50 to the single LE scan callback the search
        // registered.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("0C:8C:24:00:2C:11"), -50, record);
        // Stopping after the one advertisement limits the check to that single report.
        ble.stopSearchDevice();

        // Exactly one device with the scanned MAC must be reported.
        assertEquals(1, found.size());
        assertEquals("0C:8C:24:00:2C:11", found.get(0).getMacAddress());
    }

    @Test
    public void addingAFoundBluetoothCameraComesToAnEnd() throws InterruptedException {
        ZJViewerSdk sdk = initSdk();
        // Bluetooth adds bind into a group of a signed-in account.
        String group = signInWithGroup(sdk, "ble@b.c");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothAdapter adapter = activity.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        IZJViewerBluetoothNewAddDev ble = sdk.newViewerBluetoothNewAddDev(activity);
        // The search runs only to register a scan callback; its reports are ignored.
        ble.searchBluetoothDevice(0, 10, (code, list) -> { });
        // a legacy advertisement: 31 bytes, the unused rest zero
        byte[] record = Arrays.copyOf(new byte[] {2, 0x01, 6, 3, 0x02, 1, 10, 5, (byte) 0xFF, 'H', 'M', 1, 1}, 31);
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(adapter.getRemoteDevice("0C:8C:24:00:2C:12"), -50, record);
        ble.stopSearchDevice();
        // the camera is out of reach by the time the user adds it
        addFails(sdk, ble, "0C:8C:24:00:2C:12", group);
    }

    @Test
    public void aBluetoothCameraThatFailsToConnectFailsTheAdd() throws InterruptedException {
        ZJViewerSdk sdk = initSdk();
        String group = signInWithGroup(sdk, "bledrop@b.c");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BluetoothAdapter adapter = activity.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        IZJViewerBluetoothNewAddDev ble = sdk.newViewerBluetoothNewAddDev(activity);
        ble.searchBluetoothDevice(0, 10, (code, list) -> { });
        // The device object is kept so its shadow can intercept connections.
        BluetoothDevice camera = adapter.getRemoteDevice("0C:8C:24:00:2C:13");
        byte[] record = Arrays.copyOf(new byte[] {2, 0x01, 6, 3, 0x02, 1, 10, 5, (byte) 0xFF, 'H', 'M', 1, 1}, 31);
        // The camera is found by the scan before any connect is tried.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(camera, -50, record);
        ble.stopSearchDevice();
        // the camera never answers: the phone's stack gives the connection up with status 133
        shadowOf(camera).setGattConnectionInterceptor(gatt -> {
            BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
            // The interceptor swaps in a callback that turns any state change into a disconnect
            // with status 133 and hands it to the SDK's own callback.
            shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    // Posting to the main looper makes the report arrive while waitFor idles, not
                    // inside the connect call.
                    new Handler(Looper.getMainLooper()).post(
                            () -> app.onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED));
                }
            });
        });
        // The add must end in an error within 10 s.
        addFails(sdk, ble, "0C:8C:24:00:2C:13", group);
    }

    /** The add of that camera ends in an error. */
    private static void addFails(ZJViewerSdk sdk, IZJViewerBluetoothNewAddDev ble, String address, String group) throws InterruptedException {
        String[] error = new String[1];
        // Only onError records anything; any other outcome leaves error null, and the wait times
        // out after 10 s.
        ble.addBluetoothDevice(address, group, sdk.getUserInstance().getUserId(), 3, new IAddDeviceCallback() {
            public void onBleDeviceStatusChanged(BLEModel model) { }
            public void onActiveSuccess(BLEModel model, String deviceId) { }
            public void onAddedBySelf(BLEModel model, String deviceId, String ownerId) { }
            public void onAddedByOther(BLEModel model, String deviceId, String userId) { }
            public void onError(BLEModel model, String message) {
                error[0] = message;
            }
        });
        waitFor(() -> error[0] != null);
        ble.destory();
    }
}
