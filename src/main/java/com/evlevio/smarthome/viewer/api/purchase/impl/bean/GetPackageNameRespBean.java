/*
 * Holds the store's answer to a package-name lookup, with the same four fields as
 * FreePackageRespBean.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of the store: code "1000" on success, the data and the pay platforms ("1,2,3").
 */
public class GetPackageNameRespBean {

    /**
     * The code is a String, so compare it as text with "1000".
     */
    private String code;
    private String desc;
    private String pay;
    /**
     * The names arrive untyped, and the caller decides how to read them.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
