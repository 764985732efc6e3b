package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * An alarm policy of a device: which events raise it, its prop (detection settings, JSON) and outputs.
 */
public class AlarmPolicyBean {

    private int policyId;
    private String policyName;
    private int ioTType;
    private long ioTId;
    private boolean openFlag;
    private String prop;
    private List<PolicyEventBean> policyEventList;

    public int getPolicyId() {
        return policyId;
    }

    public void setPolicyId(int policyId) {
        this.policyId = policyId;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public int getIoTType() {
        return ioTType;
    }

    public void setIoTType(int ioTType) {
        this.ioTType = ioTType;
    }

    public long getIoTId() {
        return ioTId;
    }

    public void setIoTId(long ioTId) {
        this.ioTId = ioTId;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public List<PolicyEventBean> getPolicyEventList() {
        return policyEventList;
    }

    public void setPolicyEventList(List<PolicyEventBean> policyEventList) {
        this.policyEventList = policyEventList;
    }

    @Override
    public String toString() {
        return "AlarmPolicyBean{policyId=" + policyId + ", ioTType=" + ioTType + ", openFlag=" + openFlag + ", prop='" + prop + "', policyEventList=" + policyEventList + "}";
    }

}
