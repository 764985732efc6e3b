/*
 * Holds the code and text returned when an order's payment is verified.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of verifying a payment.
 */
public class PaidRespBean {

    /**
     * An int, unlike the String codes of the store's package answers.
     */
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
