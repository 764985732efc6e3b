package com.talririo.smartcall.entity.msg.dp;

import com.hk.garbelix.network.ServerSetting;

/** The address of the service's web server (cloud storage, more services and other pages). */
public class RobotAddressV2 {
    private static final RobotAddressV2 INSTANCE = new RobotAddressV2();
    private final String address = "https://websvr.service.example";

    public static RobotAddressV2 get() {
        return INSTANCE;
    }

    /** The base URL without a trailing slash, pointed at the machine the setting names (ServerSetting). */
    public String getFinalAddress() {
        String url = ServerSetting.url(address + "/");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
