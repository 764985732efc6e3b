/*
 * Holds six text fields of the logged-in user, set one by one; with no getters, the values leave
 * only through Gson's field-based JSON.
 */
package com.hk.garbelix.bean;

/**
 * The logged-in user as handed to the web pages (serialised to JSON by Gson).
 */
public class UserLoginInfo {
    /**
     * Gson uses field names as keys, so company_id and app_id reach the page spelled exactly this
     * way.
     */
    private String company_id;
    private String app_id;
    private String uid;
    private String appVersion;
    private String name;
    private String face;

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFace(String face) {
        this.face = face;
    }
}
