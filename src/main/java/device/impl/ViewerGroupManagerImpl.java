/*
 * Returns whatever list the native user layer gives on each call, with nothing stored here. Groups
 * are created by name through a BaseTask whose result goes to the create-group callback.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.GroupBean;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.ICreateGroupCallback;

import java.util.List;

/**
 * The user's groups, kept by the native layer.
 */
class ViewerGroupManagerImpl implements IZJViewerGroupManager {

    @Override
    public List<GroupBean> getGroupList() {
        return NativeUser.getInstance().getGroupList();
    }

    @Override
    public ITask createGroup(String groupName, String param, ICreateGroupCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().createGroup(groupName), callback);
        return baseTask;
    }
}
