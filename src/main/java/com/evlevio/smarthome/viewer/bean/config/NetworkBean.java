/*
 * Holds the network a device is on: type code, name, Wi-Fi SSID, signal strength and type, MAC and
 * IP addresses, SIM card, an event id and an open flag. Fields are plain values set through
 * accessors, with no checks and no derived values. The type is stored as a primitive int but
 * handed out as an Integer. toString prints only the type, SSID, signal strength and IP address.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Current network of a device.
 */
public class NetworkBean {

    /**
     * Primitive, so it reads 0 until set and getNetType never returns null.
     */
    private int netType;
    private String name;
    private String wifiSSID;
    /**
     * Stored as given, with no range check; signalType is a separate code.
     */
    private int signalStrength;
    private int signalType;
    private String macAddress;
    private String ipAddress;
    private String simCard;
    private int eventId;
    private boolean openFlag;

    /** Boxed: callers read it both as a number (== NetWorkTypeEnum.X.intValue()) and with intValue(). */
    public Integer getNetType() {
        // Autoboxes the stored int on each call.
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public int getSignalType() {
        return signalType;
    }

    public void setSignalType(int signalType) {
        this.signalType = signalType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getSimCard() {
        return simCard;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    @Override
    public String toString() {
        return "NetworkBean{netType=" + netType + ", wifiSSID='" + wifiSSID + "', signalStrength=" + signalStrength + ", ipAddress='" + ipAddress + "'}";
    }

}
