/*
 * Immutable pair of the joined SSID and its dotted IPv4 address. Only this package can build one
 * through the package-private constructor.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

/**
 * The Wi-Fi network the phone joined through WifiUtils.link.
 */
public class WifiInfo {
    private final String ssid;
    private final String ipAddress;

    WifiInfo(String ssid, String ipAddress) {
        this.ssid = ssid;
        this.ipAddress = ipAddress;
    }

    @Override
    public String toString() {
        return "WifiInfo{ssid='" + ssid + "', ip=" + ipAddress + "}";
    }
}
