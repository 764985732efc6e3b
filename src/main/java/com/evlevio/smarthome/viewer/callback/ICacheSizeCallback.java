package com.evlevio.smarthome.viewer.callback;

/**
 * Size of the local cache.
 */
public interface ICacheSizeCallback extends IBaseCallback {
    void onGetDiskCacheSize(int size);
}
