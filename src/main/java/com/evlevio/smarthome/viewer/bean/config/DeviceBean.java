/*
 * Holds what a device reports about itself: identity, model and firmware, type, power and battery,
 * SIM and 4G data, language, payment data and group binding. Each field is read and written
 * through plain accessors, with no checks and no derived values. Four fields, appId, powerSupply,
 * devIMEI and setWiFiAbility, have getters only. They keep their defaults of null, false or 0
 * unless filled other than through a setter. Of the fields declared after appId, only groupId and
 * curLedStatus can be set here.
 */
package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.AwakeAbilityEnum;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import java.util.List;

/**
 * Info of a device as it reports it.
 */
public class DeviceBean {

    private String deviceId;
    private String deviceName;
    private String deviceModel;
    private String deviceVersion;
    /**
     * Null until setDeviceType runs.
     */
    private DeviceTypeEnum deviceType;
    private String license;
    /**
     * An int, unlike the string deviceVersion, so it can be compared numerically.
     */
    private int sdkVersion;
    private int chn;
    /**
     * Not tied to hasBattery or powerSupply here; each of the three is set on its own.
     */
    private int powerLevel;
    private boolean hasBattery;
    private boolean support4G;
    private boolean supportLogCollect;
    /**
     * Null until setAwakeAbility runs.
     */
    private AwakeAbilityEnum awakeAbility;
    /**
     * simCard, simCardInfo and iccIdPlatCard are independent strings; NetworkBean holds its own
     * simCard, and nothing keeps the two in step.
     */
    private String simCard;
    private String simCardInfo;
    private String iccIdPlatCard;
    /**
     * Held apart from simList; nothing here checks that the slot matches an entry of the list.
     */
    private int workSimSlotId;
    /**
     * Stored and returned by reference; null when never set.
     */
    private List<SimBean> simList;
    private String lang;
    /**
     * payType and poid are independent values; ChargePackageBean carries its own poId.
     */
    private int payType;
    private String poid;
    /** Firmware app id, by which the upgrade notes are asked. */
    private String appId;

    private String groupId;
    private boolean powerSupply;
    private String devIMEI;
    private int curLedStatus;
    /**
     * Its getter is getSetWiFiAbility, because the field name itself already starts with set.
     */
    private int setWiFiAbility;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public DeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceTypeEnum deviceType) {
        this.deviceType = deviceType;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public int getChn() {
        return chn;
    }

    public void setChn(int chn) {
        this.chn = chn;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public boolean isSupport4G() {
        return support4G;
    }

    public void setSupport4G(boolean support4G) {
        this.support4G = support4G;
    }

    public boolean isSupportLogCollect() {
        return supportLogCollect;
    }

    public void setSupportLogCollect(boolean supportLogCollect) {
        this.supportLogCollect = supportLogCollect;
    }

    public AwakeAbilityEnum getAwakeAbility() {
        return awakeAbility;
    }

    public void setAwakeAbility(AwakeAbilityEnum awakeAbility) {
        this.awakeAbility = awakeAbility;
    }

    public String getSimCard() {
        return simCard;
    }

    public void setSimCard(String simCard) {
        this.simCard = simCard;
    }

    public String getSimCardInfo() {
        return simCardInfo;
    }

    public void setSimCardInfo(String simCardInfo) {
        this.simCardInfo = simCardInfo;
    }

    public String getIccIdPlatCard() {
        return iccIdPlatCard;
    }

    public void setIccIdPlatCard(String iccIdPlatCard) {
        this.iccIdPlatCard = iccIdPlatCard;
    }

    public int getWorkSimSlotId() {
        return workSimSlotId;
    }

    public void setWorkSimSlotId(int workSimSlotId) {
        this.workSimSlotId = workSimSlotId;
    }

    public List<SimBean> getSimList() {
        return simList;
    }

    public void setSimList(List<SimBean> simList) {
        this.simList = simList;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPoid() {
        return poid;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public String getAppId() {
        return appId;
    }

    /** The group the device is bound to; null while unbound. */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /** True when the device runs on mains power rather than its battery. */
    public boolean isPowerSupply() {
        return powerSupply;
    }

    public String getDevIMEI() {
        return devIMEI;
    }

    public int getCurLedStatus() {
        return curLedStatus;
    }

    public int getSetWiFiAbility() {
        return setWiFiAbility;
    }

    public void setCurLedStatus(int curLedStatus) {
        this.curLedStatus = curLedStatus;
    }
}
