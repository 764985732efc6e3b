package com.evlevio.smarthome.viewer.bean.config;

import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import java.util.List;

/**
 * A time policy of a device: the outputs it drives over a daily time range on the days of weekFlag.
 */
public class TimePolicyBean implements Cloneable {

    protected int policyId;
    protected String policyName;
    protected int ioTType;
    protected boolean openFlag;
    protected int weekFlag = 127;
    protected int startTime;
    protected int endTime;
    protected int loopType;
    protected List<OutputBean> outputList;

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

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    public int getWeekFlag() {
        return weekFlag;
    }

    public void setWeekFlag(int weekFlag) {
        this.weekFlag = weekFlag;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getLoopType() {
        return loopType;
    }

    public void setLoopType(int loopType) {
        this.loopType = loopType;
    }

    public List<OutputBean> getOutputList() {
        return outputList;
    }

    public void setOutputList(List<OutputBean> outputList) {
        this.outputList = outputList;
    }

}
