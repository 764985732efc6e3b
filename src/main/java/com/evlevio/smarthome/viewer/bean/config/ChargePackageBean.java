package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import java.util.List;

/**
 * A cloud package of a device.
 */
public class ChargePackageBean {

    private String poId;
    private int packageId;
    private ChargePackageTypeEnum packageType;
    private ChargeStatusEnum status;
    private String createTime;
    private String buyTime;
    private String activeTime;
    private String expireTime;
    private long buyTimeStamp;
    private long expireTimeStamp;
    private String startTime;
    private String endTime;
    private int eventType;
    private List<Integer> eventIdList;
    private String data;
    private boolean openFlag;
    private boolean select;
    private boolean autoPayFlag;
    private int duration;

    public String getPoId() {
        return poId;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public ChargePackageTypeEnum getPackageType() {
        return packageType;
    }

    public void setPackageType(ChargePackageTypeEnum packageType) {
        this.packageType = packageType;
    }

    public ChargeStatusEnum getStatus() {
        return status;
    }

    public void setStatus(ChargeStatusEnum status) {
        this.status = status;
    }

    public void setStatus(int status) {
        this.status = ChargeStatusEnum.valueOfInt(status);
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public List<Integer> getEventIdList() {
        return eventIdList;
    }

    public void setEventIdList(List<Integer> eventIdList) {
        this.eventIdList = eventIdList;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public boolean isAutoPayFlag() {
        return autoPayFlag;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
