/*
 * Mutable holder of the uid, did and utoken sent when asking for a device's share QR code. Each
 * field stays null until its setter is called.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request for the QR code that shares a device.
 */
public class DeviceShareQRReq {

    private String uid;
    private String did;
    private String utoken;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

}
