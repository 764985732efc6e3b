package com.hk.garbelix.bean;

/**
 * Device credentials that OssUtil.getAesString encrypts (as JSON) for the cloud requests.
 */
public class OssStsBean {
    private String sn;
    private String password;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
