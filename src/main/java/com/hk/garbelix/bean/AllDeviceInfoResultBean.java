package com.hk.garbelix.bean;

import java.util.List;

/**
 * Reply of the device info query: one entry per known SN.
 */
public class AllDeviceInfoResultBean {
    private int code;
    private List<AllDeviceInfoBean> data;

    public int getCode() {
        return code;
    }

    public List<AllDeviceInfoBean> getData() {
        return data;
    }
}
