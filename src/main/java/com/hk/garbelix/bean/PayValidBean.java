/*
 * Holds an order number, a platform and a payedId as plain Strings, each null until its setter
 * runs; the bean itself checks nothing.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class PayValidBean implements Serializable{
    private String orderno;
    private String platform;
    private String payedId;

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPayedId(String payedId) {
        this.payedId = payedId;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPayedId() {
        return payedId;
    }
}
