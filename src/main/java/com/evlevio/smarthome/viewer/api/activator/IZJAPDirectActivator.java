package com.evlevio.smarthome.viewer.api.activator;

/**
 * Adds a device over its hotspot: link to it, list the Wi-Fi it sees, hand it a network, and wait
 * for it to bind to the group.
 */
public interface IZJAPDirectActivator {
    void startDirect();

    void getWiFiList();

    void startConfig(String ssid, String password);

    void stop();
}
