/*
 * Callback contract that returns one user id string; failures use the inherited onError.
 */
package com.evlevio.smarthome.viewer.callback;

/**
 * A user id.
 */
public interface IGetUserIdCallback extends IBaseCallback {
    void onSuccess(String userId);
}
