/*
 * Holds one Wi-Fi network's SSID, signal strength and encryption type.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A Wi-Fi network.
 */
public class WiFiBean {

    private String wifiSSID;
    /**
     * Strength and encryption type are raw ints, 0 until set, with no scale or meaning fixed here.
     */
    private int signalStrength;
    private int encType;

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public int getEncType() {
        return encType;
    }

    public void setEncType(int encType) {
        this.encType = encType;
    }

}
