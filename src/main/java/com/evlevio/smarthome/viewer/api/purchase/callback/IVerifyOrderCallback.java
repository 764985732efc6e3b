package com.evlevio.smarthome.viewer.api.purchase.callback;

/**
 * The payment of an order verified; a failure gives the code and the server's text.
 */
public interface IVerifyOrderCallback {
    void onVerifySuccess();

    void onError(int errorCode, String msg);
}
