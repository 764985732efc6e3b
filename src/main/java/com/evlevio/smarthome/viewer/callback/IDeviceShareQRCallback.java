package com.evlevio.smarthome.viewer.callback;

/**
 * A device share QR code.
 */
public interface IDeviceShareQRCallback extends IBaseCallback {
    void onSuccess(String qr);
}
