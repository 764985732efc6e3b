package com.hk.garbelix.bean;

import java.io.Serializable;

/**
 * One entry of the time-zone list read from the assets (Utils.getAreaDatas): the area id sent to
 * the device, its display name and its offset text.
 */
public class ZoneAreaBean implements Serializable {
    private String area;
    private String name;
    private String timezone;

    public String getArea() {
        return area;
    }

    public String getName() {
        return name;
    }

    public String getTimezone() {
        return timezone;
    }
}
