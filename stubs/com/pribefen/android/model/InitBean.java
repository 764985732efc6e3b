// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a channel's account for
// starting its SDK.
package com.pribefen.android.model;

public class InitBean {
    public final String appId;

    public InitBean(String appId) {
        this.appId = appId;
    }
}
