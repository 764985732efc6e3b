package com.hk.garbelix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class NetUtil {

    public interface NetworkOnlineListener {
        void result(boolean isOnline);
    }

    /** Whether the phone has a connected network (Wi-Fi, mobile...). */
    /** SmartCall: whether the Wi-Fi of that name is a device's own hotspot. */
    public static boolean isDogWiFi(String ssid) {
        return BindUtils.isTalririoWifi(ssid);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the connected network reaches the internet, as the system has validated it (a Wi-Fi of a camera in AP
     * mode has none). The answer comes on the main thread.
     */
    public static void isNetWorkOnline(Context context, NetworkOnlineListener listener) {
        NetworkCapabilities capabilities = activeCapabilities(context);
        boolean online = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        new Handler(Looper.getMainLooper()).post(() -> listener.result(online));
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        return network == null ? null : cm.getNetworkCapabilities(network);
    }
}
