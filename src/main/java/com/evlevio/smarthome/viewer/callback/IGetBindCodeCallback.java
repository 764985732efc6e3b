package com.evlevio.smarthome.viewer.callback;

/**
 * A bind code and its lifetime in seconds.
 */
public interface IGetBindCodeCallback extends IBaseCallback {
    void onSuccess(String bindCode, int lifeTime);
}
