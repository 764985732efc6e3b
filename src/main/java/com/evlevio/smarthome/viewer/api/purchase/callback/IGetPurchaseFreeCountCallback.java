package com.evlevio.smarthome.viewer.api.purchase.callback;

/**
 * How many free packages the device can still claim (-1 unknown); a failure gives the code and the server's text.
 */
public interface IGetPurchaseFreeCountCallback {
    void onGetCount(int count);

    void onError(int errorCode, String msg);
}
