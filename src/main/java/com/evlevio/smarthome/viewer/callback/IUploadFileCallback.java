package com.evlevio.smarthome.viewer.callback;

/**
 * A file uploaded to the cloud.
 */
public interface IUploadFileCallback extends IBaseCallback {
    void onSuccess(String fileId);
}
