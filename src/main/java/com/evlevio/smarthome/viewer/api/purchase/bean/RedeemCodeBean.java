/*
 * Holds the int code and text returned when a code is redeemed, and is handed to
 * IRedeemCodeCallback on success.
 */
package com.evlevio.smarthome.viewer.api.purchase.bean;

/**
 * Answer of redeeming a code.
 */
public class RedeemCodeBean {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
