package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request to join the group of a share QR code.
 */
public class ShareToGroupReq {

    private String qr;
    private String utoken;

    public String getQr() {
        return qr;
    }

    public void setQr(String qr) {
        this.qr = qr;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

}
