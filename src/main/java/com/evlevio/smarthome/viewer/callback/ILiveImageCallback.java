package com.evlevio.smarthome.viewer.callback;

/**
 * A live JPEG picture of a device.
 */
public interface ILiveImageCallback extends IBaseCallback {
    void onSuccess(byte[] bytes);
}
