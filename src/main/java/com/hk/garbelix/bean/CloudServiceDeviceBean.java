/*
 * Carries one device and its list of cloud packages as plain text fields, filled only through
 * setters. No getters exist, so the values leave the bean only through field-based serialization
 * such as Gson, which the annotation on Info points to. Each field name is also its JSON key, so
 * renaming a field changes the key.
 */
package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A device as the cloud service page reads it (getDeviceList), with its cloud packages.
 */
public class CloudServiceDeviceBean {
    private String DID;
    private String deviceName;
    private String img;
    private String sareFrom;
    private String online;
    private String deviceType;
    private String sdkVersion;
    /**
     * Holds the packages in the order the caller passes them; the list reference is stored as
     * given, not copied.
     */
    private List<Info> info;

    public void setDID(String DID) {
        this.DID = DID;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSareFrom(String sareFrom) {
        this.sareFrom = sareFrom;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    /** One cloud package: "1" in default marks the one in use. */
    public static class Info {
        /**
         * default is a Java keyword, so the field has another name and Gson maps it to the key
         * default; setDefault writes this same field.
         */
        @SerializedName("default")
        private String isDefault;
        private String name;
        private String packageID;
        private String overtime;
        private String effectiveTime;

        public void setDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPackageID(String packageID) {
            this.packageID = packageID;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }

        public void setEffectiveTime(String effectiveTime) {
            this.effectiveTime = effectiveTime;
        }
    }
}
