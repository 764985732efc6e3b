package com.talririo.publicApi;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/** Moves the phone to a Wi-Fi network it knows (by name). */
public class WifiUtils {
    /** True when the network is known and was asked to connect. */
    @SuppressWarnings("deprecation")
    public static boolean convertWiFi(Context context, String ssid) {
        if (ssid == null || ssid.isEmpty()) return false;
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) return false;
        List<WifiConfiguration> known;
        try {
            known = wm.getConfiguredNetworks();
        } catch (SecurityException e) {
            return false;
        }
        if (known == null) return false;
        String quoted = "\"" + ssid + "\"";
        for (WifiConfiguration c : known) {
            if (quoted.equals(c.SSID) || ssid.equals(c.SSID)) {
                wm.disconnect();
                boolean ok = wm.enableNetwork(c.networkId, true);
                wm.reconnect();
                return ok;
            }
        }
        return false;
    }
}
