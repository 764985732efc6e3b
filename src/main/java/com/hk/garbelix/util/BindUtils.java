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
}
