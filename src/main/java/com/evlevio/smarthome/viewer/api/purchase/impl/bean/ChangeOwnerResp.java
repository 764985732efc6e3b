package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of taking a device over: code 1000 on success.
 */
public class ChangeOwnerResp {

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
