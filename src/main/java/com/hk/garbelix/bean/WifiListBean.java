/*
 * Holds one Wi-Fi entry: a name, a password string and a boolean isFive, each stored and returned
 * as given.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class WifiListBean implements Serializable {
    private String wifiName;
    private String wifiPwd;
    /**
     * Defaults to false. Its accessors are named setIsFive and getIsFive, not the usual isFive.
     */
    private boolean isFive;

    public void setIsFive(boolean isFive) {
        this.isFive = isFive;
    }

    public boolean getIsFive() {
        return isFive;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }
}
