/*
 * Collects the settings for an AP direct activator through chained setters, each returning this
 * builder. Getters hand the settings back unchanged for newAPDirectActivator.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IAPDirectActivatorListener;

/**
 * Settings of an AP direct activator: the group the device joins, the listener and the time allowed
 * in milliseconds.
 */
public class APDirectActivatorBuilder {
    /**
     * Unset fields stay null, and nothing in this class checks them.
     */
    private Context context;
    private String groupId;
    private IAPDirectActivatorListener listener;
    /**
     * Defaults to 120 * 1000 = 120000 ms, which is two minutes, until setTimeOut replaces it; any
     * long is accepted.
     */
    private long timeOut = 120 * 1000;

    public APDirectActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public APDirectActivatorBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public APDirectActivatorBuilder setListener(IAPDirectActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public APDirectActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getGroupId() {
        return groupId;
    }

    public IAPDirectActivatorListener getListener() {
        return listener;
    }

    public long getTimeOut() {
        return timeOut;
    }
}
