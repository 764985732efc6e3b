package com.hk.garbelix.bean;

/**
 * One entry of the time zone list (assets timezone_en / timezone_zh_CN): the area id the device
 * takes (e.g. "Asia/Shanghai"), the name shown for it and its offset text (e.g. "GMT+08:00").
 */
public class ZoneAreaBean {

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
