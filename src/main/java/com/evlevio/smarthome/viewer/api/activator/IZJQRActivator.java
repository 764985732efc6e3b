package com.evlevio.smarthome.viewer.api.activator;

/**
 * Adds a device that scans a QR code carrying the Wi-Fi and the group, then binds to it.
 */
public interface IZJQRActivator {
    void createQRCode();

    void startConfig();

    void stopConfig();
}
