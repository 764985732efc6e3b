/*
 * Carries six identity strings (imei, phone, username, email, deviceid, license) and renders three
 * of them as one pipe-delimited string.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class LogBean implements Serializable {
    private String email;
    private String license;
    private String username;
    private String imei;
    private String phone;
    private String deviceid;
    public LogBean(){}
    /**
     * Arguments come in imei, phone, username, email, deviceid, license order, which differs from
     * the field declaration order; swapping two of them still compiles.
     */
    public LogBean(String i,String p,String u,String e,String d,String l)
    {
        imei = i;
        phone = p;
        username = u;
        email = e;
        deviceid = d;
        license = l;
    }
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setUsername(String username) {
        this.username = username;
    }
    public String getDeviceid() {
        return deviceid;
    }

    public String getEmail() {
        return email;
    }

    public String getLicense() {
        return license;
    }

    public String getUsername() {
        return username;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImei() {
        return imei;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Only username, phone and email appear. For example, username a, phone 1 and email x give a
     * leading double quote followed by |username|a|phone|1|email|x, and a null field prints as
     * null.
     */
    @Override
    public String toString() {
        return "\"|username|"+username+"|phone|"+phone+"|email|"+email;
    }

    /**
     * Returns the same text as toString with a closing double quote added, so the result is
     * wrapped in quotes at both ends.
     */
    public String getString()
    {
        return "\"|username|"+username+"|phone|"+phone+"|email|"+email+"\"";
    }
}
