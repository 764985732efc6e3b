/*
 * Holds the phone's push channel: the platform, the push token, and the app, OS and push SDK
 * versions, each kept exactly as given to its setter. Apart from the getters and setters, its only
 * behaviour is toString.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

/**
 * Push channel of the phone.
 */
public class PushInfoBean {

    /**
     * Null until set, in which case toString prints null for it.
     */
    private PushPlatformEnum platform;
    private String pushToken;
    private String appVersion;
    private String osVersion;
    /**
     * Both SDK version fields are strings, the code included, so no numeric comparison happens
     * here.
     */
    private String pushSDKVersionName;
    private String pushSDKVersionCode;

    public PushPlatformEnum getPlatform() {
        return platform;
    }

    public void setPlatform(PushPlatformEnum platform) {
        this.platform = platform;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPushSDKVersionName() {
        return pushSDKVersionName;
    }

    public void setPushSDKVersionName(String pushSDKVersionName) {
        this.pushSDKVersionName = pushSDKVersionName;
    }

    public String getPushSDKVersionCode() {
        return pushSDKVersionCode;
    }

    public void setPushSDKVersionCode(String pushSDKVersionCode) {
        this.pushSDKVersionCode = pushSDKVersionCode;
    }

    @Override
    public String toString() {
        // Prints the platform, token and app version only; the OS and push SDK versions are left
        // out of the text.
        return "PushInfoBean{platform=" + platform + ", pushToken='" + pushToken + "', appVersion='" + appVersion + "'}";
    }

}
