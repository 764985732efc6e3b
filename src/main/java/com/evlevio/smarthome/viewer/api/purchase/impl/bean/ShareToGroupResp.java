package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Answer of joining a shared group: code 1000 on success.
 */
public class ShareToGroupResp {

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
