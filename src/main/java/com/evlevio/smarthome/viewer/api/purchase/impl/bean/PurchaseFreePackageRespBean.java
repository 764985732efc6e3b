/*
 * Holds the store's answer to claiming a free package, with the result nested in data.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of claiming a free package: its start and end (ots, ets) and name.
 */
public class PurchaseFreePackageRespBean {

    /**
     * A String code, compared as text.
     */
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
     * Getters only, so its fields are filled reflectively. The three getters give the values that
     * IPurchaseFreePackageCallback.onPurchaseSuccess takes, in the same order.
     */
    public static class Data {
        /**
         * ots and ets stay as text; no date parsing happens here.
         */
        private String ots;
        private String ets;
        private String name;

        public String getOts() {
            return ots;
        }

        public String getEts() {
            return ets;
        }

        public String getName() {
            return name;
        }
    }

}
