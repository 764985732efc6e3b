package com.talririo.smartcall.pty;

import com.talririo.smartcall.utils.DeviceParamUtil;

/** Which optional setting rows a device model shows: INFRARED_SWITCH (night vision), TZ (time zone) and WIFI, on cameras. */
public class PropertiesLoader {
    private static final PropertiesLoader INSTANCE = new PropertiesLoader();

    public static PropertiesLoader getInstance() {
        return INSTANCE;
    }

    public boolean hasProperty(int os, String property) {
        switch (property) {
            case "INFRARED_SWITCH":
            case "TZ":
                return DeviceParamUtil.hasSDCard(os);
            case "WIFI":
                return !DeviceParamUtil.supportWireBind(os);
            default:
                return false;
        }
    }
}
