package com.talririo.smartcall.oss;

/** A token of the cloud-storage server. */
public class CloudToken {
    public String token;

    public CloudToken(String token) {
        this.token = token;
    }
}
