/*
 * Holds one search hit as four plain fields, each set by its setter with no checks, so any of them
 * stays null until set.
 */
package com.hk.garbelix.bean;

import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

/**
 * A camera that answered the LAN search: its license, device id, address and system.
 */
public class LanSearchDevice {
    /**
     * The license is kept exactly as passed in, with no trimming or validation.
     */
    private String license;
    private String deviceId;
    private String deviceIp;
    private OSTypeEnum osType;

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setOsType(OSTypeEnum osType) {
        this.osType = osType;
    }
}
