/*
 * Collects the eleven fields of a request (poid, did, app_id, company_id, uid, platform, coupon,
 * language, iccid, show_url and trade_type) with getters, setters and a toString that lists them
 * all.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class SuborderReqBean implements Serializable {

    /**
     * The trade_type values offered as constants. setTrade_type does not limit its argument to
     * these, so any string can be stored.
     */
    public static final String TRADE_TYPE_APP = "APP";
    public static final String	TRADE_TYPE_JSAPI = "JSAPI";
    public static final String	TRADE_TYPE_NATIVE = "NATIVE";
    public static final String	TRADE_TYPE_MWEB = "MWEB";

    /**
     * Every field except trade_type starts null and stays null until its setter runs.
     */
    private String poid;
    private String did;
    private String app_id;
    private String company_id;
    private String uid;
    private String platform;
    private String coupon;
    private String language;
    private String iccid;//流量包订单iccid
    private String show_url;//wap支付完成后跳转url
    /**
     * Defaults to the literal APP, the same text as TRADE_TYPE_APP, so a request that never calls
     * setTrade_type carries APP.
     */
    private String trade_type = "APP";

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getPoid() {
        return poid;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

    public String getTrade_type() {
        return trade_type;
    }

    /**
     * Replaces the APP default; passing null makes getTrade_type return null.
     */
    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    /**
     * Wraps each field in single quotes, so a null field prints as 'null', for example
     * coupon='null', which looks the same as the literal text null.
     */
    @Override
    public String toString() {
        return "SuborderReqBean{" +
                "poid='" + poid + '\'' +
                ", did='" + did + '\'' +
                ", app_id='" + app_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", uid='" + uid + '\'' +
                ", platform='" + platform + '\'' +
                ", coupon='" + coupon + '\'' +
                ", language='" + language + '\'' +
                ", iccid='" + iccid + '\'' +
                ", show_url='" + show_url + '\'' +
                ", trade_type='" + trade_type + '\'' +
                '}';
    }
}
