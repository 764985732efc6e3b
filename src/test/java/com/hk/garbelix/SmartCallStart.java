package com.hk.garbelix;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command's SmartCall option (./start --smartcall ...): the same steps and transcript as StartApp, with
 * SmartCall's own Application (MyApp) and launcher (SplashActivity), its message server stand-in (stubs/smartcall)
 * and web pages (stubs/backend) started first. Its own steps: {@code power:<kind>} (a new camera is powered on beside the
 * phone to be set up, stubs/smartcall/Cameras: {@code wifi} opens its hotspot, {@code qr} waits for a QR code,
 * {@code wired} is on the LAN by cable, {@code 4g} is online through its SIM; the transcript gives its cid and the pairing
 * code on its label) and {@code showqr} (the phone's screen is held up to the camera waiting for a QR code, which reads
 * the code shown); {@code firmware:<os>=<version>} with a number for the model: SmartCall's web server publishes that
 * firmware for the model (its cameras: 106 Wi-Fi, 134 QR, 204 wired, 4 4G); {@code device:<cid>=<os>[,<name>]} (the
 * logged-in account has that device, as the server holds a bound one), {@code offline:<cid>} (the device loses its
 * link to the server), {@code door:<cid>=open|closed} (a door sensor's door opens or closes) and
 * {@code appversion:<version>} (the server offers that version of the app); {@code card:<cid>=<days>} (the camera has
 * an SD card that has recorded for that many days) and {@code drop:<cid>} (the camera's link to the phones drops once).
 * {@code event:<kind>[=<cid>]} has the first bound
 * device (or that one) raise an alarm ({@code move}, {@code human}, {@code outline}, {@code car}, {@code face}: a face device sees the
 * next face registered on it, or a stranger).
 */
@Config(application = com.talririo.smartcall.base.MyApp.class, shadows = {DecodingMediaStore.class, ClassPathDexFile.class})
public class SmartCallStart extends StartApp {

    @Before
    public void startServer() {
        smartcall.SmartServer.start();
    }

    @Override
    protected void raise(String kind) {
        java.util.List<com.talririo.smartcall.entity.msg.MsgCidData> devices = com.talririo.smartcall.entity.JFGDevices.getInstance().getAllDevices();
        if (devices.isEmpty()) throw new IllegalStateException("no device bound");
        String[] arg = kind.split("=", 2);
        try {
            smartcall.MessageHandlers.raise(arg.length > 1 ? arg[1] : devices.get(0).cid, arg[0]);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected boolean step(String step) {
        scanAround();
        if (step.startsWith("power:")) {
            powerOn(step.substring(6));
        } else if (step.matches("firmware:\\d+=.+")) {
            String[] arg = step.substring(9).split("=", 2);
            backend.SmartCallWeb.publishFirmware(Integer.parseInt(arg[0]), arg[1], "", "Version " + arg[1]);
        } else if (step.equals("showqr")) {
            showQr(find("iv_qrcode"));
        } else if (step.startsWith("device:")) {
            String[] arg = step.substring(7).split("[=,]", 3);
            String account = com.hk.garbelix.util.PreferenceUtil.getLoginAccount(RuntimeEnvironment.getApplication());
            smartcall.AccountHome.giveDevice(account, arg[0], Integer.parseInt(arg[1]), arg.length > 2 ? arg[2] : "");
        } else if (step.startsWith("offline:")) {
            smartcall.AccountHome.deviceOffline(step.substring(8));
        } else if (step.startsWith("door:")) {
            String[] arg = step.substring(5).split("=", 2);
            smartcall.AccountHome.doorSensor(arg[0], "open".equals(arg[1]));
        } else if (step.startsWith("appversion:")) {
            smartcall.AccountHome.publishApp(step.substring(11), "", "");
        } else if (step.startsWith("card:")) {
            String[] arg = step.substring(5).split("=", 2);
            smartcall.LiveHandlers.recorded(arg[0], Integer.parseInt(arg[1]));
        } else if (step.startsWith("drop:")) {
            smartcall.LiveHandlers.drop(step.substring(5));
        } else {
            return false;
        }
        return true;
    }

    /** A copy, through a Parcel: the screen started gets its own objects, not the ones its caller keeps. */
    @Override
    protected Intent delivered(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            copy.setExtrasClassLoader(SmartCallStart.class.getClassLoader());
            return copy;
        } finally {
            p.recycle();
        }
    }

    /** A new camera of the kind is powered on beside the phone; the phone's Wi-Fi scan finds the hotspots open. */
    public static smartcall.Cameras.Camera powerOn(String kind) {
        smartcall.Cameras.Camera c = smartcall.Cameras.powerOn(kind);
        scanAround();
        return c;
    }

    /**
     * What the phone's Wi-Fi scan finds around it: a neighbour's network and the hotspots of the cameras being set up
     * (Robolectric tells the end of a scan, as the system does, only when it finds some network).
     */
    public static void scanAround() {
        java.util.List<android.net.wifi.ScanResult> around = new java.util.ArrayList<>();
        around.add(org.robolectric.shadows.ShadowScanResult.newInstance("neighbour", "02:00:00:00:01:00", "[WPA2-PSK-CCMP][ESS]", -70, 2412));
        for (String ssid : smartcall.Cameras.hotspots()) {
            around.add(org.robolectric.shadows.ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + around.size(), "[ESS]", -40, 2437));
        }
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE);
        org.robolectric.Shadows.shadowOf(wifi).setScanResults(around);
    }

    /** The camera waiting for a QR code reads the one the phone shows (its picture). */
    public static smartcall.Cameras.Camera showQr(android.view.View code) {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) code).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            String text = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    // the screen's picture is held square to the lens (else ZXing misses about one code in forty)
                    java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            return smartcall.Cameras.seeCode(text);
        } catch (Exception e) {
            throw new IllegalStateException("the camera read no QR code: " + e, e);
        }
    }

    /** SmartCall's launcher, as the home screen would start it. */
    @Override
    protected Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, com.talririo.smartcall.activity.SplashActivity.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
