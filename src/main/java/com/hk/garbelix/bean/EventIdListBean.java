/*
 * Groups event entries by detection kind: a motion list, a human detection list and a combined
 * list of all event ids. Each setter keeps the list reference it is given, so later changes to
 * that list show through the getter. A list that was never set reads as null.
 */
package com.hk.garbelix.bean;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

public class EventIdListBean {
    private List<EventBean> motionList;  //动检列表
    private List<EventBean> humanList;	//人体检测
    private List<EventBean> totalList;  //所有eventid list
    public List<EventBean> getMotionList() {
        return motionList;
    }
    public void setMotionList(List<EventBean> motionList) {
        this.motionList = motionList;
    }
    public List<EventBean> getHumanList() {
        return humanList;
    }
    public void setHumanList(List<EventBean> humanList) {
        this.humanList = humanList;
    }
    public List<EventBean> getTotalList() {
        return totalList;
    }
    public void setTotalList(List<EventBean> totalList) {
        this.totalList = totalList;
    }

}
