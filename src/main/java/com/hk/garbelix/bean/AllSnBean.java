package com.hk.garbelix.bean;

import java.util.List;

/**
 * Body of the device info query: the licenses (SNs) of the listed devices.
 */
public class AllSnBean {
    private List<String> sns;

    public void setSns(List<String> sns) {
        this.sns = sns;
    }
}
