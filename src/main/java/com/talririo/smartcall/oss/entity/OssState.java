package com.talririo.smartcall.oss.entity;

/** The device the cloud-storage calls of a face or message screen are about (one shared instance). */
public class OssState {
    private static final OssState INSTANCE = new OssState();
    private String cid = "";

    public static OssState getInstance() {
        return INSTANCE;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid == null ? "" : cid;
    }
}
