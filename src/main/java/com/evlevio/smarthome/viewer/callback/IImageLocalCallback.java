package com.evlevio.smarthome.viewer.callback;

/**
 * A picture saved to a local file.
 */
public interface IImageLocalCallback extends IBaseCallback {
    void onSuccess(String path);
}
