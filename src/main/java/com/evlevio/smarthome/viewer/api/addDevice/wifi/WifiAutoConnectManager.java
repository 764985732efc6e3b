/*
 * Looks up an SSID in the phone's latest Wi-Fi scan and classifies its security from the
 * capabilities string of the scan result. The WifiCipherType it returns is the type that
 * WifiUtils.link takes.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;

import java.util.List;

/**
 * Security of a nearby Wi-Fi network, read from the last scan.
 */
public class WifiAutoConnectManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * The first result whose SSID matches exactly decides. WPA is tested before WEP, so
     * "[WPA2-PSK-CCMP]" gives WPA. A missing manager, no results or no match gives INVALID.
     */
    public static WifiCipherType getCipherType(String ssid) {
        WifiManager wifiManager = (WifiManager) ZJViewerSdk.getInstance().getContext()
                .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        if (results == null) {
            return WifiCipherType.WIFICIPHER_INVALID;
        }
        for (ScanResult result : results) {
            if (result.SSID == null || !result.SSID.equals(ssid)) {
                continue;
            }
            // A null capabilities string counts as empty, so that network reads as NOPASS.
            String capabilities = result.capabilities == null ? "" : result.capabilities;
            if (capabilities.contains("WPA")) {
                return WifiCipherType.WIFICIPHER_WPA;
            } else if (capabilities.contains("WEP")) {
                return WifiCipherType.WIFICIPHER_WEP;
            }
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        return WifiCipherType.WIFICIPHER_INVALID;
    }
}
