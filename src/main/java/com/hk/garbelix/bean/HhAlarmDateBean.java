/*
 * Holds a list of serial strings with start and end times as text. The list is reached through
 * setSn and getSn, backed by the field sns. The start time is reached through setStarTime and
 * getStarTime, backed by startTime. Setters keep the references they are given.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class HhAlarmDateBean implements Serializable {
    private List<String> sns;
    private String endTime;
    private String startTime;

    public void setSn(List<String> sns) {
        this.sns = sns;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getSn() {
        return sns;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStarTime() {
        return startTime;
    }

    public void setStarTime(String startTime) {
        this.startTime = startTime;
    }
}
