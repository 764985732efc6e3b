package com.evlevio.smarthome.viewer.callback;

/**
 * TF card state, total and free size in MB.
 */
public interface IGetTFCardInfoCallback extends IBaseCallback {
    void onSuccess(int status, int totalSize, int freeSize);
}
