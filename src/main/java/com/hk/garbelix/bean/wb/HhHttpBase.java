package com.hk.garbelix.bean.wb;

import java.io.Serializable;

/**
 * Common part of the cloud HTTP replies (alarm pictures, video lists, charge packages): code is "200" on success,
 * msg tells why not.
 */
public class HhHttpBase implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
