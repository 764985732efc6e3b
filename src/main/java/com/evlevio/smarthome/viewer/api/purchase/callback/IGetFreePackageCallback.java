package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.constant.PayTypeEnum;

/**
 * Free package found by a coupon, with the platforms that can pay it; a failure gives the code and the server's text.
 */
public interface IGetFreePackageCallback {
    void onGetFreePackage(Object data, PayTypeEnum[] payTypes);

    void onError(int errorCode, String msg);
}
