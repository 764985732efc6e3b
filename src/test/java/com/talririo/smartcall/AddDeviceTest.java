/*
 * Walks the add-device flow under Robolectric with a paused looper and native graphics. Each test
 * starts logged in through DeviceTestSupport.loggedIn, powers a camera on by connection kind, and
 * goes through the screens to a bound device. chooseConnection opens the connection-type list with
 * the series' device types and taps a row by index: the tests use row 0 for the hotspot, 1 for
 * cable, 2 for the pairing code and 3 for the QR code. Results are checked on the bind screen's
 * views and on the Store.DEVICES record under the camera's cid. DeviceTestSupport.close runs after
 * each test.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hk.garbelix.SmartCallStart;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.add.HiseexCameraSeries;
import com.talririo.smartcall.activity.video.addDevice.BindDeviceActivity;
import com.talririo.smartcall.activity.video.addDevice.ChooesConnectTypeActivity;
import com.talririo.smartcall.activity.video.setting.HiseexDeviceSettingActivity;
import com.talririo.smartcall.activity.video.setting.SetCameraWifi;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.req.ClientSceneCidListReq;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import smartcall.Cameras;
import smartcall.Store;

import static com.talririo.smartcall.DeviceTestSupport.click;
import static com.talririo.smartcall.DeviceTestSupport.dialog;
import static com.talririo.smartcall.DeviceTestSupport.joinWifi;
import static com.talririo.smartcall.DeviceTestSupport.open;
import static com.talririo.smartcall.DeviceTestSupport.tap;
import static com.talririo.smartcall.DeviceTestSupport.text;

/**
 * Adding a SmartCall camera as a user does, from the connection types HomeFragment offers to the device on the
 * account: over the camera's hotspot (its firmware brought up to date first when it is old), by a QR code the camera
 * reads, found on the LAN by cable, a 4G camera by its pairing code; naming it; the help of the QR code page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class AddDeviceTest {
    /**
     * The account returned by the login; each bound device's owner is compared with it.
     */
    private String account;

    @Before
    public void loggedIn() {
        account = DeviceTestSupport.loggedIn();
    }

    @After
    public void close() {
        DeviceTestSupport.close();
    }

    @Test
    public void wifiCameraJoinsTheHomeWifiOverItsHotspot() {
        Cameras.Camera camera = SmartCallStart.powerOn("wifi");
        BindDeviceActivity bind = onHotspot(camera);
        // The password field appears only after the hotspot step. The Wi-Fi name shown is
        // home-net, the network the camera is expected to join.
        waitFor(() -> bind.findViewById(R.id.et_pwd) != null);
        assertEquals("home-net", ((TextView) bind.findViewById(R.id.wifi_name)).getText().toString());
        ((EditText) bind.findViewById(R.id.et_pwd)).setText("homepass1");
        ((EditText) bind.findViewById(R.id.et_input)).setText("Porch");
        click(bind, R.id.btn_next);
        // Success means the success layout is shown, not merely inflated.
        waitFor(() -> bind.findViewById(R.id.bind_success_layout) != null && bind.findViewById(R.id.bind_success_layout).isShown());
        // The server's record holds the owner, the joined network and the typed alias.
        Store.Device d = Store.DEVICES.get(camera.cid);
        assertEquals(account, d.owner);
        assertEquals("home-net", d.data.netName);
        assertEquals("Porch", d.data.alias);
    }

    @Test
    public void outdatedCameraIsUpdatedBeforeItIsAdded() {
        // Firmware 1.0.1 is published before the camera powers on, so the camera updates before it
        // is bound. The finally block puts 1.0.0 back so that later tests are offered nothing
        // newer.
        backend.SmartCallWeb.publishFirmware(106, "1.0.1", "", "");
        try {
            Cameras.Camera camera = SmartCallStart.powerOn("wifi");
            BindDeviceActivity bind = onHotspot(camera);
            // The re-add button appears, the camera reports 1.0.1, and no password field was ever
            // offered, so binding did not go ahead.
            waitFor(() -> text(bind, bind.getString(R.string.RE_ADD_BUTTONG)) != null);
            assertEquals("1.0.1", camera.version);
            assertNull(bind.findViewById(R.id.et_pwd));
        } finally {
            backend.SmartCallWeb.publishFirmware(106, "1.0.0", "", "");
        }
    }

    @Test
    public void camerasWifiIsChangedFromItsSettings() {
        Cameras.Camera camera = SmartCallStart.powerOn("wifi");
        BindDeviceActivity bind = onHotspot(camera);
        waitFor(() -> bind.findViewById(R.id.et_pwd) != null);
        ((EditText) bind.findViewById(R.id.et_pwd)).setText("homepass1");
        click(bind, R.id.btn_next);
        // Once the camera is bound and online, the phone joins home-net and the device list is
        // requested again, so JFGDevices knows the camera before its settings open.
        waitFor(() -> Store.DEVICES.containsKey(camera.cid) && camera.online);
        joinWifi("home-net");
        MyApp.wsRequest(new ClientSceneCidListReq().toBytes());
        waitFor(() -> JFGDevices.getInstance().getDeviceInfoByCid(camera.cid) != null);
        HiseexDeviceSettingActivity settings = open(HiseexDeviceSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HiseexDeviceSettingActivity.class).putExtra("CIDINFO", camera.cid));
        // the row shows the camera's Wi-Fi greyed, not for a finger (setValues); its handler opens the Wi-Fi screen
        assertFalse(settings.findViewById(R.id.ly_wifi).isEnabled());
        click(settings, R.id.ly_wifi);
        SetCameraWifi wifi = DeviceTestSupport.next(settings);
        ((EditText) wifi.findViewById(R.id.wifi_name)).setText(" ");
        click(wifi, R.id.btn_next);
        // A name made only of a space is refused with the WIFI_HINT toast.
        assertEquals(wifi.getString(R.string.WIFI_HINT), toast());
        ((EditText) wifi.findViewById(R.id.wifi_name)).setText("upstairs");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("upstairs1");
        click(wifi, R.id.btn_next);
        // The record's netName becomes upstairs, and the camera comes back online on it.
        waitFor(() -> "upstairs".equals(Store.DEVICES.get(camera.cid).data.netName) && camera.online);
    }

    @Test
    public void hotspotOpenedSinceThePhonesLastScanIsFoundOnceTheSearchsScanEnds() {
        // the phone's last scan saw no hotspot; the camera is powered on after it
        SmartCallStart.scanAround();
        Cameras.Camera camera = Cameras.powerOn("wifi");
        // The search is started before the second scan, so the hotspot appears only through the
        // scan that ends while the search runs.
        BindDeviceActivity bind = chooseConnection(0);
        bind.findViewById(R.id.btn_next).performClick();
        // the scan the search started ends after its hotspot is up
        SmartCallStart.scanAround();
        waitFor(() -> text(bind, camera.hotspot()) != null);
    }

    /** The user picks the camera's hotspot; the phone does not join it by itself, so the user does in the settings. */
    private static BindDeviceActivity onHotspot(Cameras.Camera camera) {
        BindDeviceActivity bind = chooseConnection(0);
        click(bind, R.id.btn_next);
        waitFor(() -> text(bind, camera.hotspot()) != null);
        // The permission is granted before the hotspot row is tapped; the tap then leads to a
        // dialog offering the Wi-Fi settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE);
        tap(text(bind, camera.hotspot()));
        waitFor(() -> text(dialog(), "Wi-Fi settings") != null);
        dialog().findViewById(R.id.confirm).performClick();
        // Confirming starts the system Wi-Fi settings. The phone joins the hotspot there, and the
        // result comes back cancelled, as leaving the settings with back gives.
        Intent settings = shadowOf(bind).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        joinWifi(camera.hotspot());
        shadowOf(bind).receiveResult(settings, Activity.RESULT_CANCELED, null);
        return bind;
    }

    @Test
    public void qrCameraReadsTheWifiFromTheCodeShown() {
        Cameras.Camera camera = SmartCallStart.powerOn("qr");
        BindDeviceActivity bind = chooseConnection(3);
        click(bind, R.id.btn_next);
        waitFor(() -> bind.findViewById(R.id.et_pwd) != null);
        ((EditText) bind.findViewById(R.id.et_pwd)).setText("homepass1");
        click(bind, R.id.btn_next);
        // Confirm is waited on until it is enabled, and the QR view goes to showQr before the tap,
        // so the camera has the code before binding is awaited.
        waitFor(() -> bind.findViewById(R.id.btn_confirm) != null && bind.findViewById(R.id.btn_confirm).isEnabled());
        SmartCallStart.showQr(bind.findViewById(R.id.iv_qrcode));
        click(bind, R.id.btn_confirm);
        waitFor(() -> bind.findViewById(R.id.bind_success_layout) != null && bind.findViewById(R.id.bind_success_layout).isShown());
        // The name shown after binding is the camera's cid. The record's netName is the Wi-Fi
        // entered for the code.
        assertEquals(camera.cid, ((TextView) bind.findViewById(R.id.device_name)).getText().toString());
        assertEquals(account, Store.DEVICES.get(camera.cid).owner);
        assertEquals("home-net", Store.DEVICES.get(camera.cid).data.netName);
    }

    @Test
    public void wiredCameraFoundOnTheLanIsBoundAndNamed() {
        Cameras.Camera camera = SmartCallStart.powerOn("wired");
        BindDeviceActivity bind = chooseConnection(1);
        click(bind, R.id.btn_next);
        // The LAN search lists the camera with its ID, and next stays disabled until the check box
        // is ticked.
        waitFor(() -> bind.findViewById(R.id.cb_check) != null);
        assertNotNull(text(bind, "ID: " + camera.cid));
        assertTrue(!bind.findViewById(R.id.tv_next).isEnabled());
        click(bind, R.id.cb_check);
        click(bind, R.id.tv_next);
        waitFor(() -> bind.findViewById(R.id.bind_success_layout) != null && bind.findViewById(R.id.bind_success_layout).isShown());
        // A wired bind records net as 10; the pairing-code test below expects 3.
        assertEquals(10, Store.DEVICES.get(camera.cid).data.net);

        // a blank name and a name with an emoji are refused; a plain one is the device's name
        EditText name = bind.findViewById(R.id.device_name);
        name.setText("  ");
        click(bind, R.id.btn_complete);
        assertEquals("请先输入设备名称", toast());
        // The escape pair is one emoji as a UTF-16 surrogate pair. It shows the inline
        // tv_error_name and keeps the screen open, whereas a blank name only gives a toast.
        name.setText("Door\uD83D\uDE00");
        click(bind, R.id.btn_complete);
        assertTrue(bind.findViewById(R.id.tv_error_name).isShown());
        assertTrue(!bind.isFinishing());
        name.setText("Garage");
        click(bind, R.id.btn_complete);
        assertTrue(bind.isFinishing());
        waitFor(() -> "Garage".equals(Store.DEVICES.get(camera.cid).data.alias));
    }

    @Test
    public void fourGCameraIsAddedByThePairingCodeOnItsLabel() {
        Cameras.Camera camera = SmartCallStart.powerOn("4g");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooesConnectTypeActivity.class)
                .putParcelableArrayListExtra("dev_serise_list", new HiseexCameraSeries().getDevTypeList());
        ChooesConnectTypeActivity choose = open(ChooesConnectTypeActivity.class, intent);
        // Row 2 needs the camera permission. It is granted, and the result callback is called
        // directly with 0, which is PERMISSION_GRANTED; only then does the bind screen start.
        shadowOf((ListView) choose.findViewById(R.id.lv_select_connect_type)).performItemClick(2);
        shadowOf(choose).grantPermissions(Manifest.permission.CAMERA);
        choose.onRequestPermissionsResult(256, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        BindDeviceActivity bind = open(BindDeviceActivity.class, shadowOf(choose).getNextStartedActivity());
        click(bind, R.id.tv_input_code);
        ((EditText) bind.findViewById(R.id.et_name)).setText(camera.mac);
        click(bind, R.id.tv_commit);
        click(bind, R.id.btn_next);
        // Next is refused with the capture_sure_tick toast until all three boxes are ticked; each
        // box is ticked by clicking its rl_content.
        assertEquals(bind.getString(R.string.capture_sure_tick), toast());
        for (int box : new int[]{R.id.ccb_one, R.id.ccb_two, R.id.ccb_three}) {
            bind.findViewById(box).findViewById(R.id.rl_content).performClick();
        }
        click(bind, R.id.btn_next);
        waitFor(() -> bind.findViewById(R.id.bind_success_layout) != null && bind.findViewById(R.id.bind_success_layout).isShown());
        assertEquals(camera.cid, ((TextView) bind.findViewById(R.id.device_name)).getText().toString());
        assertEquals(account, Store.DEVICES.get(camera.cid).owner);
        assertEquals(3, Store.DEVICES.get(camera.cid).data.net);
    }

    @Test
    public void helpOpensFromTheQrCodePage() {
        SmartCallStart.powerOn("qr");
        BindDeviceActivity bind = chooseConnection(3);
        click(bind, R.id.btn_next);
        waitFor(() -> bind.findViewById(R.id.et_pwd) != null);
        // Next is pressed with the password left empty and still reaches the QR page, which holds
        // tv_need_help.
        click(bind, R.id.btn_next);
        waitFor(() -> bind.findViewById(R.id.tv_need_help) != null);
        click(bind, R.id.tv_need_help);
        Intent help = shadowOf(bind).getNextStartedActivity();
        // The help intent carries type 2, and the screen it opens is titled for scanning.
        assertEquals(2, help.getIntExtra("type", 0));
        Activity page = open(com.talririo.smartcall.activity.video.addDevice.AddDeviceHelpActivity.class, help);
        assertEquals("扫描帮助", ((TextView) page.findViewById(R.id.titleview)).getText().toString());
    }

    /** The add button's connection types (HomeFragment's), and the row at the index tapped. */
    private static BindDeviceActivity chooseConnection(int row) {
        // The device types of HiseexCameraSeries go in as dev_serise_list, the extra the list
        // screen reads. The tapped row's started intent builds the BindDeviceActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooesConnectTypeActivity.class)
                .putParcelableArrayListExtra("dev_serise_list", new HiseexCameraSeries().getDevTypeList());
        ChooesConnectTypeActivity choose = open(ChooesConnectTypeActivity.class, intent);
        ListView rows = choose.findViewById(R.id.lv_select_connect_type);
        shadowOf(rows).performItemClick(row);
        Intent next = shadowOf(choose).getNextStartedActivity();
        return open(BindDeviceActivity.class, next);
    }
}
