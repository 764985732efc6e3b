/*
 * Holds the logged-in account's id, email, mobile number and token as strings, set one at a time.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * Account of the logged-in user.
 */
public class UserBean {

    private String userId;
    private String email;
    private String mobile;
    /**
     * The token is stored and returned as given; nothing here checks or refreshes it.
     */
    private String userToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
