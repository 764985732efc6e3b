package com.hk.garbelix.bean;

import java.io.Serializable;

/**
 * WeChat payment order of the platform: the fields the app hands to WeChat's PayReq, plus the order number that
 * the payment check uses afterwards.
 */
public class TorreLiaWxPayBean implements Serializable {

    private String orderno;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packageValue;
    private String sign;

    public String getOrderno() {
        return orderno;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
