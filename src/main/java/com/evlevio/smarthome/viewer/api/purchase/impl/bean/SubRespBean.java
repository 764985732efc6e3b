/*
 * Holds the int code, the text and the order number returned when an order is submitted.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of submitting an order: the order number.
 */
public class SubRespBean {

    /**
     * An int, unlike the String codes of the store's package answers.
     */
    private int code;
    private String desc;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Getter only, so orderno is filled reflectively. This Data is what
     * ISubOrderCallback.onSubSuccess receives.
     */
    public static class Data {
        private String orderno;

        public String getOrderno() {
            return orderno;
        }
    }

}
