package com.talririo.smartcall.bind;

import android.net.wifi.ScanResult;

import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.utils.OEMConf;

/**
 * The phone joins the device's hotspot (the scan result cached as key_cache_scan_result); the screen hears 0 when the
 * phone is on it, -1 when it is not; on it, the next step sets the device's Wi-Fi.
 */
public class ConnectApState implements IBindState {
    private final BinderContext context;

    public ConnectApState(BinderContext context) {
        this.context = context;
    }

    @Override
    public void startAction(Object object) {
        Object cached = context.getCache("key_cache_scan_result");
        String ssid = cached instanceof ScanResult ? NetUtils.removeDoubleQuotes(((ScanResult) cached).SSID) : null;
        String now = NetUtils.removeDoubleQuotes(context.getWifiManager().getConnectionInfo().getSSID());
        boolean onAp = now != null && now.startsWith(OEMConf.getDefaultCamApPrefix()) && (ssid == null || now.equals(ssid));
        if (onAp) {
            context.putCache("key_full_cid", now);
            context.pushState(new SetWifiState(context));
        }
        context.view.connectApResult(onAp ? 0 : -1);
    }
}
