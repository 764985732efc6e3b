/*
 * Holds one member of a group as a user id and an int role; GroupBean keeps these in userList, and
 * the role is stored as given, with no check.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A user of a group.
 */
public class GroupUserBean {

    private String userId;
    private int role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

}
