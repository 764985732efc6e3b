package com.evlevio.smarthome.viewer.callback;

/**
 * PTZ state of a device.
 */
public interface IPTZStatusCallback extends IBaseCallback {
    void onSuccess(int status);
}
