package com.evlevio.smarthome.viewer.callback;

/**
 * Progress of a download; it ends when current reaches total.
 */
public interface IDownloadProgressCallback extends IBaseCallback {
    void onDownloadProgress(int current, int total);
}
