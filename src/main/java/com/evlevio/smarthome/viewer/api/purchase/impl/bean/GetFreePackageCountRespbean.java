/*
 * Holds the store's answer about how many free packages remain, with the count nested as text
 * inside data.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of the store with the count of free packages.
 */
public class GetFreePackageCountRespbean {

    private String code;
    private String desc;
    private String pay;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * This class has no setters, so its field can only be filled reflectively, as a deserializer
     * does.
     */
    public static class Data {
        /**
         * This is text, so it must be parsed before it can be used as a number.
         */
        private String count;

        public String getCount() {
            return count;
        }
    }

}
