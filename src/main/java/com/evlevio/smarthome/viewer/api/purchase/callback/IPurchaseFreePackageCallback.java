package com.evlevio.smarthome.viewer.api.purchase.callback;

/**
 * A free package claimed: its start, end and name; a failure gives the code and the server's text.
 */
public interface IPurchaseFreePackageCallback {
    void onPurchaseSuccess(String ots, String ets, String name);

    void onError(int errorCode, String msg);
}
