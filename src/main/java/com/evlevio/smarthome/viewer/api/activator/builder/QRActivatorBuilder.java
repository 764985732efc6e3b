/*
 * Gathers what a QR activator needs through chained setters that each return the builder: context,
 * group id and token, Wi-Fi name and password, two flags and a listener. Getters return the values
 * unchanged. Nothing is checked here, so unset strings and the listener stay null and both flags
 * stay false.
 */
package com.evlevio.smarthome.viewer.api.activator.builder;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.activator.callback.IQRActivatorListener;

/**
 * Settings of a QR activator: the Wi-Fi and the group the QR code carries.
 */
public class QRActivatorBuilder {
    private Context context;
    private String groupId;
    private String groupToken;
    private String ssid;
    private String password;
    /**
     * false unless setOnlySetWiFi is called.
     */
    private boolean onlySetWiFi;
    /**
     * The getter shares this name, is4GCamera, and its setter is set4GCamera.
     */
    private boolean is4GCamera;
    private IQRActivatorListener listener;

    public QRActivatorBuilder setContext(Context context) {
        this.context = context;
        return this;
    }

    public QRActivatorBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public QRActivatorBuilder setGroupToken(String groupToken) {
        this.groupToken = groupToken;
        return this;
    }

    public QRActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public QRActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public QRActivatorBuilder setOnlySetWiFi(boolean onlySetWiFi) {
        this.onlySetWiFi = onlySetWiFi;
        return this;
    }

    /**
     * Named set4GCamera, not setIs4GCamera.
     */
    public QRActivatorBuilder set4GCamera(boolean is4GCamera) {
        this.is4GCamera = is4GCamera;
        return this;
    }

    public QRActivatorBuilder setListener(IQRActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public boolean isOnlySetWiFi() {
        return onlySetWiFi;
    }

    public boolean is4GCamera() {
        return is4GCamera;
    }

    public IQRActivatorListener getListener() {
        return listener;
    }
}
