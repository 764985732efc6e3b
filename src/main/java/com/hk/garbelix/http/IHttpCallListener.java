/*
 * Callback that receives a request code and parsed JSON on success, or a bare error signal.
 */
package com.hk.garbelix.http;

import com.alibaba.fastjson.JSONObject;

/**
 * 网络返回数据接口
 */
public interface IHttpCallListener {
    void onSuccess(String requestCode, JSONObject jsonObject);
    void onError();
}
