/*
 * Holds a user's id, nickname, email, mobile number and head icon as strings, each null until set.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Card of a user: name, mail and phone.
 */
public class UserVCardBean {

    private String userId;
    private String nickName;
    private String email;
    private String mobile;
    /**
     * Kept as an opaque string; it is not loaded or checked here.
     */
    private String headIcon;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

}
