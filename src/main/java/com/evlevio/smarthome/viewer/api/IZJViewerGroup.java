/*
 * Reads the group's bean directly and changes its membership asynchronously. Each change returns
 * an ITask and reports through an IResultCallback.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * One group: its devices and the users it is shared with.
 */
public interface IZJViewerGroup {
    GroupBean getGroupBean();

    ITask addDevice(String deviceId, IResultCallback callback);

    ITask removeDevice(String deviceId, IResultCallback callback);

    ITask inviteUserByUserId(String userId, String remark, IResultCallback callback);

    ITask removeUser(String userId, IResultCallback callback);

    /**
     * Takes no user id because it acts for the calling user on this group.
     */
    ITask userExitGroup(IResultCallback callback);
}
