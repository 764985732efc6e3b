package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request for the QR code that hands a device to another owner.
 */
public class OwnerChangeQRReq {

    private String gid;
    private String did;
    private String utoken;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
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
