/*
 * Binds a group id to lookups and edits. getGroupBean scans the native user layer's group list for
 * a matching id. The other methods each run one native user request through a new BaseTask, return
 * it for the caller to hold, and send results to the callback. userExitGroup is removeUser applied
 * to the signed-in user's own id.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * One group over the native layer.
 */
class ViewerGroupImpl implements IZJViewerGroup {

    private final String groupId;

    ViewerGroupImpl(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public GroupBean getGroupBean() {
        // Linear scan using equals on each bean's id. If the list holds the id twice, the first
        // match wins; a null groupId matches nothing and yields the blank bean.
        for (GroupBean bean : NativeUser.getInstance().getGroupList()) {
            if (bean.getGroupId().equals(groupId)) {
                return bean;
            }
        }
        // A group the user is not in (a direct-link camera has none) answers a blank bean.
        return new GroupBean();
    }

    @Override
    public ITask addDevice(String deviceId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().addDeviceToGroup(groupId, deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask removeDevice(String deviceId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().removeDeviceFromGroup(groupId, deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask inviteUserByUserId(String userId, String remark, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().inviteUser(groupId, userId), callback);
        return baseTask;
    }

    @Override
    public ITask removeUser(String userId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().removeUser(groupId, userId), callback);
        return baseTask;
    }

    @Override
    public ITask userExitGroup(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The user id is read when the task runs the lambda, not when userExitGroup is called.
        baseTask.startRequest(() -> NativeUser.getInstance().removeUser(groupId, NativeUser.getInstance().getUsrId()), callback);
        return baseTask;
    }
}
