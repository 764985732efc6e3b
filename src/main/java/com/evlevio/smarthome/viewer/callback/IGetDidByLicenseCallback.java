package com.evlevio.smarthome.viewer.callback;

/**
 * Device id found by its licence, or who holds the device.
 */
public interface IGetDidByLicenseCallback extends IBaseCallback {
    void onSuccess(String deviceId);
    void isBinding();
    void isBindOtherOwner(String ownerId);
}
