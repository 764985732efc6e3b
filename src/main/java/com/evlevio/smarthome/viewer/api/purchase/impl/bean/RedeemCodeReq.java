/*
 * Mutable holder of the seven strings sent to redeem a code, each null until set.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request to redeem a code.
 */
public class RedeemCodeReq {

    /**
     * app_id and company_id also appear, field for field, in the other store request classes.
     */
    private String app_id;
    private String company_id;
    private String uid;
    private String did;
    /**
     * coupon and verifycode carry the two strings that redeemServiceByCode takes.
     */
    private String coupon;
    private String verifycode;
    /**
     * The language is set per request, with no default here.
     */
    private String language;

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

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getVerifycode() {
        return verifycode;
    }

    public void setVerifycode(String verifycode) {
        this.verifycode = verifycode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
