package com.evlevio.smarthome.viewer.callback;

/**
 * WeChat binding state of the user.
 */
public interface IWeChatCurStatusCallback extends IBaseCallback {
    void onSuccess(int status);
}
