// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the app's handle on WeChat.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Sends a request to WeChat; the result comes back to the app's wxapi entry activity. */
    boolean sendReq(BaseReq req);

    /** Reads a result that WeChat handed to the app's entry activity and passes it to the handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
