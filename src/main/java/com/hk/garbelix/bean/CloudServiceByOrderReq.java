/*
 * Serializable request carrying an order number, platform and user id, with a toString that prints
 * each value in single quotes, so a null field prints as 'null'.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class CloudServiceByOrderReq implements Serializable {
    private String orderno;
    private String platform;
    private String uid;

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Builds the text by plain concatenation, so quote characters inside a value are not escaped.
     */
    @Override
    public String toString() {
        return "CloudServiceByOrderReq{" +
                "orderno='" + orderno + '\'' +
                ", platform='" + platform + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
