/*
 * Holds the state that the binding steps share: a key-value cache and a stack of steps whose last
 * entry is the current one. Both are guarded by synchronized methods, and getStateStack hands out
 * a copy so callers can iterate while steps are pushed or removed. stop only sets the volatile
 * flag that steps check before reporting; it leaves the stack as it is.
 */
package com.talririo.smartcall.bind;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.activity.video.addDevice.BindView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binding's shared state: its cache, the stack of steps (the current one last), the screen it reports to, the kind
 * of device and the phone's Wi-Fi.
 */
public class BinderContext extends AContext {
    private final Map<String, Object> cache = new HashMap<>();
    private final List<IBindState> states = new ArrayList<>();
    private final Context context;
    final BindView view;
    final DevType devType;
    private final String preSsid;
    private volatile boolean stopped;

    public BinderContext(Context context, BindView view, DevType devType) {
        // Keeping the application context means this object, which lives for the whole binding,
        // does not hold the screen.
        this.context = context.getApplicationContext();
        this.view = view;
        this.devType = devType;
        // Read once at construction, so this is the network the phone was on when the binding
        // began.
        preSsid = NetUtils.getNetName(context);
    }

    @Override
    public synchronized Object getCache(String key) {
        return cache.get(key);
    }

    @Override
    public synchronized void putCache(String key, Object value) {
        cache.put(key, value);
    }

    @Override
    public synchronized IBindState getCurrentState() {
        // Returns null when no step has been pushed.
        return states.isEmpty() ? null : states.get(states.size() - 1);
    }

    @Override
    public synchronized List<IBindState> getStateStack() {
        return new ArrayList<>(states);
    }

    public synchronized void pushState(IBindState state) {
        states.add(state);
    }

    @Override
    public synchronized void removeState(IBindState state) {
        states.remove(state);
    }

    @Override
    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public String getPRESSID() {
        return preSsid;
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void stop() {
        stopped = true;
    }
}
