package com.talririo.smartcall.bind;

import android.net.wifi.WifiManager;

import java.util.List;

/** What the steps of a binding share: values by key, the steps taken (the current one last) and the phone's Wi-Fi. */
public abstract class AContext {
    public abstract Object getCache(String key);

    public abstract void putCache(String key, Object value);

    public abstract IBindState getCurrentState();

    public abstract List<IBindState> getStateStack();

    public abstract void removeState(IBindState state);

    public abstract WifiManager getWifiManager();

    /** The Wi-Fi the phone was on before it joined the device's hotspot. */
    public abstract String getPRESSID();

    public abstract void stop();
}
