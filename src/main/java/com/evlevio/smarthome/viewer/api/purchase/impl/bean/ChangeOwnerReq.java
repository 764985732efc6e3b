package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request to take a device over from its owner by QR code.
 */
public class ChangeOwnerReq {

    private String qr;
    private String gid;
    private String utoken;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

}
