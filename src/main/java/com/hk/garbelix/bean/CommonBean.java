package com.hk.garbelix.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * The error code that any reply of the old HTTP client may carry ("401" when the login is no longer valid).
 */
public class CommonBean {
    private String errorCode;

    /** Reads the reply's "errorCode"; null when it has none. */
    public static CommonBean parse(JSONObject json) {
        CommonBean bean = new CommonBean();
        if (json != null) {
            bean.errorCode = json.getString("errorCode");
        }
        return bean;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
