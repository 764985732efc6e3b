package com.evlevio.smarthome.viewer.callback;

/**
 * A group created: its id and token.
 */
public interface ICreateGroupCallback extends IBaseCallback {
    void onSuccess(String groupId, String groupToken);
}
