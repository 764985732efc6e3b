package com.evlevio.smarthome.viewer.callback;

/**
 * A face picture saved to a file.
 */
public interface IFaceImageCallback extends IBaseCallback {
    void onSuccess(String fileName);
}
