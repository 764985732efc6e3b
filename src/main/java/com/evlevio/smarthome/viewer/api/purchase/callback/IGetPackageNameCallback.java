package com.evlevio.smarthome.viewer.api.purchase.callback;

/**
 * Names of packages; a failure gives the code and the server's text.
 */
public interface IGetPackageNameCallback {
    void onGetPackageName(Object data);

    void onError(int errorCode, String msg);
}
