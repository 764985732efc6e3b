package com.hk.garbelix.bean;

/**
 * Body of the share link request (/temp/links), as the transfer link request sends it: the
 * device's group (gid), the device (did) and the owner's token.
 */
public class GenerateUrlReq {

    private String gid;
    private String did;
    private String utoken;

    public GenerateUrlReq(String gid, String did, String utoken) {
        this.gid = gid;
        this.did = did;
        this.utoken = utoken;
    }
}
