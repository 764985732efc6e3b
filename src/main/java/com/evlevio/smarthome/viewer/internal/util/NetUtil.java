/*
 * Reads the active network from ConnectivityManager and reduces it to one int code, checking first
 * for a missing service, then for no connected network, then the transport type.
 */
package com.evlevio.smarthome.viewer.internal.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The phone's network as the SDK maps it: 1 Wi-Fi (or Ethernet), 0 mobile, 2 none, -1 unknown.
 */
public class NetUtil {

    public static int getNetType(Context context) {
        // A null context or a missing service gives -1, the same code as an unrecognised
        // transport.
        ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return -1;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not connected still counts as none (2).
        if (info == null || !info.isConnected()) {
            return 2;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return 1;
            case ConnectivityManager.TYPE_MOBILE:
                return 0;
            default:
                return -1;
        }
    }
}
