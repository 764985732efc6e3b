package com.evlevio.smarthome.viewer.api.activator.callback;

import com.evlevio.smarthome.viewer.callback.IBaseCallback;

/**
 * Steps of adding a device that scans a QR code with the Wi-Fi and group.
 */
public interface IQRActivatorListener extends IBaseCallback {
    void onQRCodeSuccess(String qrcode);

    void onConnectWiFi(String ssid, String license);

    void onActiveSuccess(String deviceId);

    void onAddedBySelf(String deviceId, String ownerId);

    void onAddedByOther(String deviceId, String ownerId);
}
