/*
 * Lists the user's groups directly and creates a new group asynchronously, with the outcome
 * delivered through ICreateGroupCallback.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;

import java.util.List;

/**
 * The groups of the logged-in user.
 */
public interface IZJViewerGroupManager {
    List<GroupBean> getGroupList();

    ITask createGroup(String groupName, String param, ICreateGroupCallback callback);
}
