package com.evlevio.smarthome.viewer.api.purchase.callback;

import com.evlevio.smarthome.viewer.api.purchase.impl.bean.SubRespBean;

/**
 * An order submitted; a failure gives the code and the server's text.
 */
public interface ISubOrderCallback {
    void onSubSuccess(SubRespBean.Data data);

    void onError(int errorCode, String msg);
}
