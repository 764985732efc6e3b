/*
 * Holds one group as a whole: id, name, token, the owner's user id and the lists of its devices
 * and users. Device entries are GroupDeviceBeans. User entries are GroupUserBeans, each with a
 * user id and a role. Both lists are stored and returned by reference and stay null until set.
 */
package com.evlevio.smarthome.viewer.bean.config;

import java.util.List;

/**
 * A group: its owner, devices and users.
 */
public class GroupBean {

    private String groupId;
    private String groupName;
    private String groupToken;
    /**
     * A user id kept apart from userList; nothing here checks that it appears there.
     */
    private String ownerId;
    private List<GroupDeviceBean> deviceList;
    private List<GroupUserBean> userList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupToken() {
        return groupToken;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public List<GroupDeviceBean> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<GroupDeviceBean> deviceList) {
        this.deviceList = deviceList;
    }

    public List<GroupUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<GroupUserBean> userList) {
        this.userList = userList;
    }

}
