/*
 * Holds one device's state as plain fields with getters and setters: group membership and
 * ownership, network and signal, battery and power, SIM and 4G data usage, service package
 * periods, storage, banner images and unread messages. Nothing is computed here except in equals,
 * hashCode and toString; every other method only reads or writes a field. Identity is the device
 * id alone, because equals and hashCode look at no other field. Several fields start from non-zero
 * or non-null defaults, so a freshly built object is not all zeros and nulls.
 */
package com.hk.garbelix.bean;

import android.text.TextUtils;

import com.elranor.base.view.adapter.BaseChoiceEntity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * The class extends BaseChoiceEntity and implements Serializable, so a whole Device, including its
 * byte array and banner list references, can be handed on as a serialized object.
 */
public class Device extends BaseChoiceEntity implements Serializable {
    /**
     * groupId, deviceId, ownerId, joinTime, deviceName, license and lastOfflineTime start as empty
     * strings, so their getters return "" rather than null until a setter or constructor replaces
     * them. groupName, bitmap, simCardInfo, platform, password, chn and power_dissipation have no
     * initializer and read as null until set.
     */
    private String groupId = "";         // 群组id
    private String deviceId = "";        // 设备id
    private boolean isOwner;        // 是否为设备的拥有者
    private String ownerId = "";         // 设备拥有者id
    private int deviceType;         // 设备类型
    private String groupName;       // 设备组名
    private String joinTime = "";        // 设备加入群组的时间
    private String deviceName = "";      // 设备名
    private int net;                // 1内网 2外网 -1离线
    /**
     * The setter keeps the array reference it is given and the getter hands back that same array,
     * so changes made by either caller show through. toString prints the contents with
     * Arrays.toString.
     */
    private byte[] bytes;
    private boolean isSelect;
    /**
     * Starts at -1 rather than 0, so a level that was never set differs from a reported level of
     * 0.
     */
    private int netLevel = -1;      // 信号强度
    private String bitmap;
    private int msgCount;           // 未读消息数量
    private String simCardInfo;     // 当前设备绑定了或者绑定过的 sim 卡信息（isBind + 卡号）
    private int powerLevel;         // 当前电量
    private boolean isPowerSupply;  // 是否带电源
    /**
     * Starts as true; only setPlatCard(false) turns it off.
     */
    private boolean platCard = true;
    /**
     * Starts at -1, so an unset pay type differs from 0.
     */
    private int payType = -1;
    private String license = "";
    /**
     * The capitalised field is reached only through getAddType and setAddType.
     */
    private int AddType;
    private String platform;
    private boolean useJdRecord;//是否在使用记录

    //上次离线时间
    private String lastOfflineTime="";

    private boolean isCollaborationCard;//是否是共用卡协同设备
    private int storageType;//是否有存储类型 0是无存储 1是有存储
    private  long serviceStart;//套餐开始时间
    private long serviceEnd;//套餐结束时间
    private int serviceType;//套餐状态 0 服务中 1停机保号中 2 新机 3 拆机 4 isim卡号 没有激活，或者停机等候,5国外录制 6 停机保留存储卡
    private int netType;
    private String password;  //抓拍图片加密码

    private int curModelId;
    private List<HHBannerImgsBean> bannerList;
    private int status;
    private boolean supportBatter;
    private int packageId;
    private int packageDay;

    /**
     * Read and written through getFourTotle and setFourTotle; toString prints it as fourTotal.
     */
    private double fourTotal;//4G流量总数(单位:M)
    private double fourRemain;//4G流量剩余(单位:M)
    private long expireTimeStamp; //存储套餐到期时间
    private long buyTimeStamp; //存储套餐购买时间

    private int remain;
    private int total;

    public String getChn() {
        return chn;
    }
    /**
     * Starts at -1, which is neither of the two values named in the comment, so it marks "not
     * set".
     */
    private int inServiceFour = -1;//0中国电信，1中国移动
    private String chn;

    public void setChn(String chn) {
        this.chn = chn;
    }

    private int iccIdPlatCard;
    private String power_dissipation;
    private boolean isHyPackage;

    public void setPower_dissipation(String power_dissipation) {
        this.power_dissipation = power_dissipation;
    }

    public String getPower_dissipation() {
        return power_dissipation;
    }

    public void setHyPackage(boolean hyPackage) {
        isHyPackage = hyPackage;
    }

    public boolean isHyPackage() {
        return isHyPackage;
    }

    public void setIccIdPlatCard(int iccIdPlatCard) {
        this.iccIdPlatCard = iccIdPlatCard;
    }

    public int getIccIdPlatCard() {
        return iccIdPlatCard;
    }

    public void setBannerList(List<HHBannerImgsBean> bannerList) {
        this.bannerList = bannerList;
    }
    public List<HHBannerImgsBean> getBannerList() {
        return bannerList;
    }

    /**
     * setMsgCount and setMsgCont both write msgCount, so either one gives the same result.
     */
    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public long getBuyTimeStamp() {
        return buyTimeStamp;
    }
    public void setBuyTimeStamp(long buyTimeStamp) {
        this.buyTimeStamp = buyTimeStamp;
    }
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }
    public void setExpireTimeStamp(long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }
    public void setFourRemain(double fourRemain) {
        this.fourRemain = fourRemain;
    }
    public double getFourRemain() {
        return fourRemain;
    }
    /**
     * Writes fourTotal despite the spelling of the method name; getFourTotle reads the same field.
     */
    public void setFourTotle(double fourTotle) {
        this.fourTotal = fourTotle;
    }
    public double getFourTotle() {
        return fourTotal;
    }
    public int getPackageDay() {
        return packageDay;
    }
    public void setPackageDay(int packageDay) {
        this.packageDay = packageDay;
    }
    public String getPassword() {
        return password;
    }
    public void setPassword(String password) {
        this.password = password;
    }
    public void setServiceStart(long serviceStart) {
        this.serviceStart = serviceStart;
    }
    public long getServiceStart() {
        return serviceStart;
    }
    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
    public int getServiceType() {
        return serviceType;
    }
    public long getServiceEnd() {
        return serviceEnd;
    }
    public void setServiceEnd(long serviceEnd) {
        this.serviceEnd = serviceEnd;
    }
    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }
    public int getStorageType() {
        return storageType;
    }
    public boolean isCollaborationCard() {
        return isCollaborationCard;
    }
    public void setCollaborationCard(boolean collaborationCard) {
        isCollaborationCard = collaborationCard;
    }
    public int getAddType() {
        return AddType;
    }
    public void setAddType(int addType) {
        AddType = addType;
    }
    public void setPayType(int payType) {
        this.payType = payType;
    }
    public int getPayType() {
        return payType;
    }
    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotal() {
        return total;
    }
    public boolean isPlatCard() {
        return platCard;
    }
    public  void setPlatCard(boolean platCard) {
        this.platCard = platCard;
    }
    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }
    public int getPackageId() {
        return packageId;
    }
    public void setCurModelId(int curModelId) {
        this.curModelId = curModelId;
    }
    public int getCurModelId() {
        return curModelId;
    }
    public void setNetType(int netType) {
        this.netType = netType;
    }
    public int getNetType() {
        return netType;
    }
    public void setRemain(int remain) {
        this.remain = remain;
    }
    public int getRemain() {
        return remain;
    }

    public boolean isPowerSupply() {
        return isPowerSupply;
    }

    public void setPowerSupply(boolean isPowerSupply) {
        this.isPowerSupply = isPowerSupply;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public String getSimCardInfo() {
        return simCardInfo;
    }

    public void setSimCardInfo(String simCardInfo) {
        this.simCardInfo = simCardInfo;
    }

    public void setMsgCont(int msgCount) {
        this.msgCount = msgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setNetLevel(int netLevel) {
        this.netLevel = netLevel;
    }

    public int getNetLevel() {
        return netLevel;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getLastOfflineTime() {
        return lastOfflineTime;
    }

    public void setLastOfflineTime(String lastOfflineTime) {
        this.lastOfflineTime = lastOfflineTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * The field initializers already set license to "", so this assignment leaves it unchanged;
     * every other field keeps its initializer or Java default.
     */
    public Device() {
        license = "";
    }

    /**
     * Sets only name, id, selection and group. A null argument replaces the "" default, so
     * getDeviceName or getGroupId can then return null.
     */
    public Device(String deviceName, String deviceId, boolean isSelect, String groupId) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.isSelect = isSelect;
        this.groupId = groupId;
    }

    /**
     * Sets only name, id, platform and owner flag. The selection and group id keep their defaults,
     * false and "".
     */
    public Device(String deviceName, String deviceId, String platform, boolean isOwner) {
        this.deviceName = deviceName;
        this.deviceId = deviceId;
        this.platform = platform;
        this.isOwner = isOwner;
    }

    public void setStatus(int status) {
        this.status=status;
    }
    public int getStatus(){
        return status;
    }

    public void setSupportBatter(boolean supportBatter) {
        this.supportBatter=supportBatter;
    }

    public boolean isSupportBatter() {
        return supportBatter;
    }

    /**
     * Returns false when this device's own id is null or empty, or when o is null. Otherwise it
     * casts o to Device and compares the two ids with String.equals. Example: two objects with
     * deviceId "A1" are equal even if their names, groups or network states differ.
     */
    @Override
    public boolean equals(Object o) {
        if(!TextUtils.isEmpty(deviceId) && o != null) {
            Device device = (Device) o;
            return deviceId.equals(device.getDeviceId());
        }
        return false;
    }

     /**
      * Uses only deviceId, so it agrees with equals for devices that have a non-empty id. Example:
      * for "A1", String.hashCode gives 65*31+49 = 2064, and the result is 31*17 + 2064 = 527 +
      * 2064 = 2591.
      */
     @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + deviceId.hashCode();
        return result;
    }

    public void setUseJdRecord(boolean useJdRecord) {
        this.useJdRecord=useJdRecord;
    }
    public boolean getUseJdRecord() {
        return useJdRecord;
    }
    public void setInServiceFour(int inServiceFour) {
        this.inServiceFour=inServiceFour;
    }
    public int getInServiceFour() {
        return inServiceFour;
    }

    /**
     * Prints identity, network, signal, image, message, power, SIM, carrier, 4G and last offline
     * fields. License, package, service, storage and password fields are left out, so two devices
     * can print alike yet differ in those fields.
     */
    @Override
    public String toString() {
        return "Device{" +
                "groupId='" + groupId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", isOwner=" + isOwner +
                ", ownerId='" + ownerId + '\'' +
                ", deviceType=" + deviceType +
                ", groupName='" + groupName + '\'' +
                ", joinTime='" + joinTime + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", net=" + net +
                ", bytes=" + Arrays.toString(bytes) +
                ", isSelect=" + isSelect +
                ", netLevel=" + netLevel +
                ", bitmap='" + bitmap + '\'' +
                ", msgCount=" + msgCount +
                ", simCardInfo='" + simCardInfo + '\'' +
                ", powerLevel=" + powerLevel +
                ", inServiceFour=" + inServiceFour +
                ", fourRemain=" + fourRemain +
                ", fourTotal=" + fourTotal +
                ", lastOfflineTime='" + lastOfflineTime + '\'' +
                '}';
    }


}
