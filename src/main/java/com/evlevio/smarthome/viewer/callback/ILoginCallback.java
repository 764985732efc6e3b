package com.evlevio.smarthome.viewer.callback;

/**
 * Result of a log-in: the user id, the token lifetime in seconds and extra data.
 */
public interface ILoginCallback extends IBaseCallback {
    void onSuccess(String userId, int expires, String extra);
}
