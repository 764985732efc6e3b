/*
 * Mutable holder of the nine strings sent to submit an order. It repeats the app_id, company_id,
 * uid and did fields of the other store requests.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request to submit an order.
 */
public class SubReqBean {

    private String app_id;
    private String company_id;
    private String uid;
    private String did;
    /**
     * poid, platform and show_url mirror the three fields of PayInfoBean, so a PayInfoBean can
     * supply them one for one.
     */
    private String poid;
    private String platform;
    private String show_url;
    /**
     * trade_type has no counterpart in PayInfoBean, so it must be set separately or it stays null.
     */
    private String trade_type;
    /**
     * Like every other field, language is null until set.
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

    public String getPoid() {
        return poid;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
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

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
