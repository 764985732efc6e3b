package com.evlevio.smarthome.viewer.api.addDevice.wifi;

/**
 * Progress of WifiUtils.link: code 2 joined, -2 refused (wrong password), -11 the network could
 * not be saved.
 */
public abstract class OnWifiConnectStatusChangeListener {
    public abstract void onStatusChange(boolean status, int code);

    public abstract void onConnect(WifiInfo wifiInfo);
}
