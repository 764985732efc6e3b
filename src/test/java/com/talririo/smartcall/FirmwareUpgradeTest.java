/*
 * Binds a camera of a given kind to a freshly logged-in account and publishes firmware 1.0.1 for
 * its model. The firmware page then opens with the camera's cid and model, and open() waits until
 * the page shows 1.0.1 as the latest version. On upgrade, a wired camera ends on 1.0.1, and the
 * page and the server's record both follow it. A 4G camera keeps 1.0.0 and gets a not-near message
 * with the button left enabled. A camera already running 1.0.2 keeps it after a direct install.
 * The looper is paused, so screen work runs only when a click idles the main looper.
 */
package com.talririo.smartcall;

import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hk.hiseex.R;
import com.talririo.smartcall.activity.upgrade.DeviceUpgradeManager;
import com.talririo.smartcall.activity.upgrade.FirmwareUpgradeActivity;
import com.talririo.smartcall.widget.ConfigItemLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import smartcall.Cameras;

/**
 * SmartCall's firmware page, as the player's prompt and the device's info page open it: a camera on the phone's network
 * installs the newest firmware of its model; one that is not on it cannot be updated.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class FirmwareUpgradeTest {

    /** A camera of this kind bound to a logged-in user, running its version, its model offered firmware 1.0.1. */
    private Cameras.Camera camera(String kind) {
        // The camera is put on the account straight into the server's store, with alias "Porch",
        // not through pairing.
        String account = ScmSupport.login();
        Cameras.Camera camera = Cameras.powerOn(kind);
        smartcall.AccountHome.giveDevice(account, camera.cid, camera.os, "Porch");
        // The server's record takes the camera's own version, so the version the page reads
        // matches what the camera reports.
        smartcall.Store.DEVICES.get(camera.cid).data.version = camera.version;
        // The pushed scene list makes the app reload its devices; the wait below holds until
        // JFGDevices knows the cid, which the page needs to find it.
        smartcall.SmartServer.push(account, smartcall.DeviceHandlers.sceneList(account));
        waitFor(() -> com.talririo.smartcall.entity.JFGDevices.getInstance().getDeviceInfoByCid(camera.cid) != null);
        backend.AppBackend.publishSmartCallFirmware(camera.os, "1.0.1", "", "Faster pictures");
        return camera;
    }

    private FirmwareUpgradeActivity open(Cameras.Camera camera) {
        FirmwareUpgradeActivity page = ScmSupport.open(FirmwareUpgradeActivity.class,
                new Intent().putExtra("cid", camera.cid).putExtra("os", camera.os));
        // The latest version comes in asynchronously, so it is awaited before the other fields are
        // read; the 1.0.0 check means both kinds used here start on 1.0.0.
        waitFor(() -> "1.0.1".equals(value(page, R.id.firmware_latest_version)));
        assertEquals("1.0.0", value(page, R.id.firmware_current_version));
        assertEquals("Faster pictures", text(page, R.id.firmware_upgrade_desc));
        return page;
    }

    private static String value(FirmwareUpgradeActivity page, int id) {
        return ((ConfigItemLayout) page.findViewById(id)).getTextValue();
    }

    private static String text(FirmwareUpgradeActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aCameraOnTheNetworkInstallsTheNewestFirmware() {
        Cameras.Camera camera = camera("wired");
        FirmwareUpgradeActivity page = open(camera);
        ScmSupport.click(page, R.id.firmware_upgrade);
        // The install has ended once the progress text reads FINISHED; the camera object itself
        // then reports 1.0.1.
        waitFor(() -> page.getString(R.string.FINISHED).equals(text(page, R.id.firmware_progress_text)));
        assertEquals("1.0.1", camera.version);
        assertEquals("1.0.1", value(page, R.id.firmware_current_version));
        assertEquals(page.getString(R.string.NEW_NO_VERSION), text(page, R.id.firmware_upgrade_button));
        // Once on the newest version, the upgrade control is disabled and the manager no longer
        // reports a newer version for this cid.
        assertTrue(!page.findViewById(R.id.firmware_upgrade).isEnabled() && !DeviceUpgradeManager.getInstance().isNewCidVersion(camera.cid));
        // the server hears the version it runs
        assertEquals("1.0.1", smartcall.Store.DEVICES.get(camera.cid).data.version);
    }

    @Test
    public void aCameraRunningANewerFirmwareIsNotTakenBack() {
        Cameras.Camera camera = camera("wired");
        // install() is called directly with a device description that carries 1.0.2 and the LAN
        // address from the smartcall.lan property. It returns true, yet the camera keeps 1.0.2, so
        // it is not taken back to 1.0.1.
        camera.version = "1.0.2";
        com.hk.garbelix.util.BindUtils.DevicePortrait device =
                new com.hk.garbelix.util.BindUtils.DevicePortrait(camera.cid, camera.net(), camera.os, camera.mac, "1.0.2");
        device.address = System.getProperty("smartcall.lan");
        assertTrue(com.talririo.smartcall.bind.UpdateDogState.install(device));
        assertEquals("1.0.2", camera.version);
    }

    @Test
    public void aCameraNotOnThePhonesNetworkIsNotUpdated() {
        Cameras.Camera camera = camera("4g");
        FirmwareUpgradeActivity page = open(camera);
        ScmSupport.click(page, R.id.firmware_upgrade);
        // For a 4G camera the page reports that the camera is not near, the version stays 1.0.0,
        // and the button offers to try again while still enabled.
        waitFor(() -> page.getString(R.string.sc_rest_firmware_not_near).equals(text(page, R.id.firmware_progress_text)));
        assertEquals("1.0.0", camera.version);
        assertEquals(page.getString(R.string.UPDATE_IMPORTANT_UPGRADE_AGAIN), text(page, R.id.firmware_upgrade_button));
        assertTrue(page.findViewById(R.id.firmware_upgrade).isEnabled());
    }
}
