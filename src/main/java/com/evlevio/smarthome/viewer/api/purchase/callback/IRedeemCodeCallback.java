package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.api.purchase.bean.RedeemCodeBean;

/**
 * A code redeemed; a failure gives the code and the server's text.
 */
public interface IRedeemCodeCallback {
    void onRedeemSuccess(RedeemCodeBean redeemCodeBean);

    void onError(int errorCode, String msg);
}
