/*
 * Static helpers for Wi-Fi and connectivity. They read the connected SSID, the MAC address and the
 * network type through WifiManager and ConnectivityManager, judge whether a network is on the 5
 * GHz band, and normalize or filter SSID strings. getMacAddress(Context) falls back to a
 * network-interface walk, and isWifi5G on older versions falls back to a scan-result lookup.
 */
package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

public class NetUtils {

    /**
     * 判断某频率是否为5G频率.
     */
    public static boolean is5G(int frequency) {
        // Frequency is in MHz and both bounds are exclusive: 5180 gives true, while 2412, 4900 and
        // 5900 give false.
        return frequency > 4900 && frequency < 5900;
    }

    public static String getMacAddress(Context context) {

        String macAddress = "";
        WifiManager wifiManager = getWifiManager(context);
        try {
            // An empty result falls back to the wlan0 interface walk; any exception, a null
            // manager included, yields "".
            macAddress = wifiManager.getConnectionInfo().getMacAddress();
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = getMacAddress();
            }
            Log.e("DEBUG", "getMacAddress: " + macAddress);
        } catch (Exception e) {
            e.printStackTrace();
            macAddress = "";
        }
        return macAddress;
    }

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }


    /**
     * 判断wifi是否打开
     *
     * @return
     */
    public static boolean isOpenWifi(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        // A null manager counts as Wi-Fi off.
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前连接的wifi名称(SSID)
     *
     * @param context
     * @return
     */
    public static String getCurrentWifiName(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        try {
            // Any exception, such as a null manager, returns "".
            return wifiManager.getConnectionInfo().getSSID();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    // 从网络接口中读取 wlan0 的硬件地址
    private static String getMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Interfaces without a hardware address are skipped. For the rest, each byte
                // becomes two uppercase hex digits and a colon, and the last colon is dropped, so
                // bytes 0x0A 0xFF give "0A:FF".
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    continue;
                }

                StringBuilder macBuilder = new StringBuilder();
                for (byte b : macBytes) {
                    macBuilder.append(String.format("%02X:", b));
                }

                if (macBuilder.length() > 0) {
                    macBuilder.deleteCharAt(macBuilder.length() - 1);
                }
                String mac = macBuilder.toString();
                Log.d("mac", "interfaceName=" + nif.getName() + ", mac=" + mac);
                // Only wlan0's address is returned and the others are only logged; no wlan0, or a
                // SocketException, gives "".
                if (TextUtils.equals(nif.getName(), "wlan0")) {
                    return mac;
                }

            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isWifi5G(ScanResult result, Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo curInfo = null;
        if (result == null) {
            // With no scan result, the current connection is checked instead.
            curInfo = wifiManager.getConnectionInfo();
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return NetUtils.is5G(result == null ? curInfo.getFrequency() : result.frequency);
        } else {
            // On Lollipop and earlier the band is found by name. The current SSID arrives quoted,
            // and a scan SSID is quoted here to match. The quotes are then stripped, so "\"Home\""
            // becomes "Home", and the first scan result with that name decides. No match, or a
            // name of two characters or fewer, gives false.
            String bssid = result == null ? curInfo.getSSID() : "\"" + result.SSID + "\"";
            boolean is5Gwifi = false;
            if (bssid != null && bssid.length() > 2) {
                String ssid = bssid.substring(1, bssid.length() - 1);
                List<ScanResult> wifiList = wifiManager.getScanResults();
                for (ScanResult wifi : wifiList) {
                    if (wifi.SSID.equals(ssid)) {
                        is5Gwifi = NetUtils.is5G(wifi.frequency);
                        break;
                    }
                }
            }
            return is5Gwifi;
        }
    }

    public static boolean isHiseexPrefix(String wifiName) {
        // True for any non-empty name; no characters are compared.
        return !TextUtils.isEmpty(wifiName);
    }

    public static boolean validWifi(String wifiSsid) {
        if (TextUtils.isEmpty(wifiSsid))
            return false;

        // Apart from empty input, only these three exact strings are rejected.
        if (0 == wifiSsid.compareTo("0x")
                || 0 == wifiSsid.compareTo("<unknown ssid>")
                || "NVRAM WARNING: Err = 0x10".equals(wifiSsid))
            return false;

        return true;
    }

    public static String removeDoubleQuotes(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // "\"Home\"" gives "Home"; a lone "\"" and "Home\"" come back unchanged.
        int length = str.length();
        //去除字符串首尾出现的"号
        if ((length > 1) && (str.charAt(0) == '"') && (str.charAt(length - 1) == '"')) {
            return str.substring(1, length - 1);
        }
        return str;
    }

    public static boolean checkGPSIsOpen(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //Android 10 及以上检查 GPS 是否开启
            LocationManager locationManager
                    = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        // Versions before Android 10 report GPS as open without checking.
        return true;

    }

    public static String getConnectWifiSSid(Context context) {
        // Every quote is removed, not only the outer pair as in removeDoubleQuotes. With no
        // exception handling, a null manager or SSID throws.
        return NetUtils.getWifiManager(context).getConnectionInfo().getSSID().replace("\"", "");
    }

    /** The phone's network by the SDK's numbers: 0 none, 1 Wi-Fi, 2 mobile data or another link. */
    public static int getJfgNetType(Context context) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing ConnectivityManager and an active network that is not connected both give 0.
        if (info == null || !info.isConnected()) return 0;
        return info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /** The name of the Wi-Fi the phone is on, without quotes. */
    public static String getNetName(Context context) {
        // A failed or null lookup becomes "", so this never returns null.
        return removeDoubleQuotes(getCurrentWifiName(context));
    }
}
