package com.evlevio.smarthome.viewer.callback;

/**
 * Base of every request callback: a failed request reports its ErrorEnum code.
 */
public interface IBaseCallback {
    void onError(int errorCode);
}
