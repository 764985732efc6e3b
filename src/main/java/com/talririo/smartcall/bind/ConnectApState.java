package com.talririo.smartcall.bind;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.hk.garbelix.util.BindUtils;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.entity.MyScanResult;
import com.talririo.smartcall.utils.ContextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The first step: finding the device and joining its hotspot. Asked to search (null), it looks for the hotspots of
 * devices being set up around the phone: the screen hears scanFinish with them, or scanFailed (-1 while the phone's
 * Wi-Fi is off, 1 when none is found); a device set up by a QR code (connect type QR) opens none, so its Wi-Fi form
 * follows instead (showSetWifiFragment). Given the name of the hotspot the user picked, the phone joins it
 * (connectApResult 6 while the Wi-Fi is off; 1 when the user must join it by hand, its name then kept as
 * key_cache_scan_result). Told 7, the user joined it by hand. On the hotspot the device is asked about itself
 * (PingDevice): its cid (key_full_cid) and firmware; the next step is its firmware update (UpdateDogState) when a newer
 * one is out for its model, else its Wi-Fi (SetWifiState, the screen hears connectApResult 7).
 */
public class ConnectApState implements IBindState {
    /** How long the phone tries to join a hotspot before the user is asked to join it by hand. */
    static final long JOIN_MS = 3000;
    private final BinderContext context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ConnectApState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        if (object == null) {
            search();
        } else if (object instanceof String) {
            join(NetUtils.removeDoubleQuotes((String) object));
        } else if (Integer.valueOf(7).equals(object)) {
            String now = NetUtils.removeDoubleQuotes(context.getWifiManager().getConnectionInfo().getSSID());
            if (BindUtils.isTalririoWifi(now)) reach(now);
        }
    }

    private void search() {
        WifiManager wifi = context.getWifiManager();
        if (!wifi.isWifiEnabled()) {
            context.view.scanFailed(-1);
            return;
        }
        context.view.startScan();
        // The scan runs on: its results are read once the system tells it has ended, not from the last scan's.
        Context app = ContextUtils.getContext();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                app.unregisterReceiver(this);
                if (context.isStopped()) return;
                List<MyScanResult> found = new ArrayList<>();
                for (ScanResult r : wifi.getScanResults()) {
                    if (BindUtils.isTalririoWifi(r.SSID)) found.add(new MyScanResult(r));
                }
                if (!found.isEmpty()) {
                    context.view.scanFinish(found);
                } else if (context.devType.getConnectType() == DevType.DEV_CONNECT_TYPE_QR) {
                    context.removeState(ConnectApState.this);
                    context.view.showSetWifiFragment();
                } else {
                    context.view.scanFailed(1);
                }
            }
        }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        wifi.startScan();
    }

    @SuppressWarnings("deprecation")
    private void join(String ssid) {
        WifiManager wifi = context.getWifiManager();
        if (!wifi.isWifiEnabled()) {
            context.view.connectApResult(6);
            return;
        }
        context.view.startConnectAp();
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wifi.enableNetwork(wifi.addNetwork(config), true);
        new Thread(() -> {
            long end = System.currentTimeMillis() + JOIN_MS;
            while (System.currentTimeMillis() < end && !context.isStopped()) {
                if (ssid.equals(NetUtils.removeDoubleQuotes(wifi.getConnectionInfo().getSSID()))) {
                    reach(ssid);
                    return;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
            main.post(() -> {
                if (context.isStopped()) return;
                context.view.connectApResult(1);
                context.putCache("key_cache_scan_result", ssid);
            });
        }, "join-hotspot").start();
    }

    /** The phone is on the device's hotspot: the device tells about itself, then its firmware or Wi-Fi follows. */
    private void reach(String ssid) {
        PingDevice ping = new PingDevice(ssid, true);
        ping.setPingListener(new PingDevice.PingListener() {
            @Override
            public void onSuccess(BindUtils.DevicePortrait device) {
                boolean newer;
                try {
                    newer = UpdateDogState.newerFirmware(device) != null;
                } catch (IllegalStateException e) {
                    newer = false;
                }
                boolean outdated = newer;
                main.post(() -> {
                    if (context.isStopped()) return;
                    context.putCache("key_full_cid", device.cid);
                    context.putCache("key_device_portrait", device);
                    context.removeState(ConnectApState.this);
                    if (outdated) {
                        context.pushState(new UpdateDogState(context));
                        context.view.updateDogState(5);
                    } else {
                        context.view.connectApResult(7);
                    }
                });
            }

            @Override
            public void onFailed(int errCode) {
                main.post(context.view::pingOverTime);
            }
        });
        ping.start();
    }
}
