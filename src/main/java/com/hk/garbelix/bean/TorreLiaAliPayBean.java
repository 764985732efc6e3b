/*
 * Holds four Strings (packageValue, orderno, ofmoney and subject), each with a setter and a
 * getter. ofmoney is a String, so any numeric use needs parsing first.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class TorreLiaAliPayBean implements Serializable {

    private String packageValue;
    private String orderno;
    private String ofmoney;
    private String subject;

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setOfmoney(String ofmoney) {
        this.ofmoney = ofmoney;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getOfmoney() {
        return ofmoney;
    }

    public String getSubject() {
        return subject;
    }
}
