/*
 * Joins the phone to one Wi-Fi network and reports how it went. link turns Wi-Fi on, tears down
 * any earlier attempt, saves a config built from the cipher type and registers a receiver for
 * network and supplicant broadcasts. It then forces a reconnect to the new network. The receiver
 * reports a refused password or a successful join and unregisters itself, and disconnect forgets
 * the saved network. One instance tracks one attempt at a time through networkId and receiver.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.addDevice.wifi.WifiAutoConnectManager.WifiCipherType;
import com.hm.utils.HmLogUtils;

/**
 * Joins the phone to a Wi-Fi network through the saved-network API (before Android 10) and
 * reports the outcome to an OnWifiConnectStatusChangeListener.
 */
public class WifiUtils {
    private static final String TAG = "WifiUtils";

    private final Context context;
    private final WifiManager wifiManager;
    /**
     * -1 while no network is saved; otherwise the id from addNetwork, kept so disconnect can
     * disable and remove it.
     */
    private int networkId = -1;
    /**
     * Non-null only while an attempt waits for its broadcast; link uses it to tell whether an
     * earlier attempt is still pending.
     */
    private BroadcastReceiver receiver;

    public WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public void link(String ssid, String password, WifiCipherType type, OnWifiConnectStatusChangeListener listener) {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        // Ends the pending attempt first, so its receiver cannot fire for the new SSID and its
        // saved network is removed.
        if (receiver != null) {
            disconnect();
        }
        networkId = wifiManager.addNetwork(createConfig(ssid, password, type));
        HmLogUtils.INSTANCE.d(TAG, "addNetwork " + ssid + " id:" + networkId);
        // addNetwork gives -1 when the config is refused; the listener then gets -11 and no
        // receiver is registered.
        if (networkId == -1) {
            listener.onStatusChange(false, -11);
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    // Of the supplicant broadcasts, only an authentication error ends the attempt.
                    // There is no timeout, so without that error or a join the receiver stays
                    // registered until disconnect or the next link.
                    if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                        unregister();
                        listener.onStatusChange(false, -2);
                    }
                    return;
                }
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                android.net.wifi.WifiInfo connection = wifiManager.getConnectionInfo();
                // getSSID returns the name in quotes, so MyNet is compared as "MyNet" with its
                // quotes. A connect broadcast for any other network is ignored.
                if (info != null && info.isConnected() && connection != null
                        && ("\"" + ssid + "\"").equals(connection.getSSID())) {
                    unregister();
                    // onConnect fires before onStatusChange(true, 2).
                    listener.onConnect(new WifiInfo(ssid, intToIp(connection.getIpAddress())));
                    listener.onStatusChange(true, 2);
                }
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Registered before the connect steps below, so the broadcasts they cause reach the
        // receiver.
        context.registerReceiver(receiver, filter);
        wifiManager.disconnect();
        // disableOthers true makes the phone try only this network after leaving the current one;
        // reconnect then starts the attempt.
        wifiManager.enableNetwork(networkId, true);
        wifiManager.reconnect();
    }

    /**
     * Leaves the network that link joined and forgets it.
     */
    public void disconnect() {
        unregister();
        // A repeat call finds the receiver null and networkId -1, and does nothing.
        if (networkId != -1) {
            wifiManager.disableNetwork(networkId);
            wifiManager.removeNetwork(networkId);
            networkId = -1;
        }
    }

    private void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private static WifiConfiguration createConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_INVALID) {
            // Not seen in the last scan: a password means a WPA network.
            type = TextUtils.isEmpty(password) ? WifiCipherType.WIFICIPHER_NOPASS : WifiCipherType.WIFICIPHER_WPA;
        }
        if (type == WifiCipherType.WIFICIPHER_WPA) {
            // The WPA and WEP keys are wrapped in quotes, which tells the platform they are text
            // passphrases and not hex.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    private static String intToIp(int ip) {
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
