package com.evlevio.smarthome.viewer.callback;

/**
 * A QR code to hand a device to another owner.
 */
public interface IOwnerChangeQRCallback extends IBaseCallback {
    void onSuccess(String qr);
}
