package com.hk.garbelix.util;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wi-Fi helpers of the network change screens.
 */
public class BindUtils {

    /**
     * The scanned networks a camera can join: 2.4 GHz, with a real SSID, one entry per SSID (the
     * strongest), leaving out the one named by exclude (may be null). An empty or null scan gives
     * an empty list.
     */
    public static List<ScanResult> transformDogList(List<ScanResult> results, String exclude) {
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (!NetUtils.validWifi(result.SSID) || NetUtils.is5G(result.frequency) || result.SSID.equals(exclude)) {
                    continue;
                }
                ScanResult kept = bySsid.get(result.SSID);
                if (kept == null || kept.level < result.level) {
                    bySsid.put(result.SSID, result);
                }
            }
        }
        return new ArrayList<>(bySsid.values());
    }

    /** SmartCall: the hotspot names of its devices being set up ("DOG-" and the last six digits of the cid). */
    public static final java.util.regex.Pattern TALRIRIO_ALL = java.util.regex.Pattern.compile("^DOG-\\d{6}$");

    /** The digits of a text (a hotspot's name), in order. */
    public static String getDigitsString(String text) {
        return text == null ? "" : text.replaceAll("\\D", "");
    }

    /** Whether a Wi-Fi is the hotspot of a SmartCall device being set up. */
    public static boolean isTalririoWifi(String ssid) {
        return ssid != null && TALRIRIO_ALL.matcher(NetUtils.removeDoubleQuotes(ssid)).matches();
    }

    /** Takes the phone back to the Wi-Fi it was on before it joined the device's hotspot. */
    public static void finalRecoverWifi(com.talririo.smartcall.bind.AContext context, android.net.wifi.WifiManager wifiManager) {
        String pre = context.getPRESSID();
        if (pre == null || pre.isEmpty() || wifiManager == null) return;
        for (android.net.wifi.WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (pre.equals(NetUtils.removeDoubleQuotes(config.SSID))) {
                wifiManager.enableNetwork(config.networkId, true);
                return;
            }
        }
    }

    /** SmartCall: what a device said about itself on the LAN. */
    public static class DevicePortrait {
        public final String cid;
        public final int net;
        public final int os;
        public final String mac;
        public final String version;
        /** Where it answered from (host:port), when known. */
        public String address;

        public DevicePortrait(String cid, int net, int os, String mac, String version) {
            this.cid = cid;
            this.net = net;
            this.os = os;
            this.mac = mac;
            this.version = version;
        }

        @Override
        public String toString() {
            return "DevicePortrait{cid='" + cid + "', net=" + net + ", os=" + os + ", mac='" + mac + "', version='" + version + "'}";
        }
    }
}
