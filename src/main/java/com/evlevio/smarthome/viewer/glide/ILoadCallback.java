package com.evlevio.smarthome.viewer.glide;

/**
 * A picture fetched for a Glide loader.
 */
public interface ILoadCallback {
    void onLoadSuccess();
    void onError(int reqId);
}
