package com.hk.garbelix.bean;

/**
 * Body of the share link request (/temp/links): who shares (uid), which device (did), and the
 * user's token.
 */
public class GenerateUrlReq {

    private String uid;
    private String did;
    private String utoken;

    public GenerateUrlReq(String uid, String did, String utoken) {
        this.uid = uid;
        this.did = did;
        this.utoken = utoken;
    }
}
