/*
 * Holds one group manager per GroupManagerImpl, returned by every getInstance call, while
 * newGroupInstance makes a new per-group wrapper each time.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;

import device.GroupManager;

public class GroupManagerImpl implements GroupManager {

    private final IZJViewerGroupManager groupManager = new ViewerGroupManagerImpl();

    @Override
    public IZJViewerGroupManager getInstance() {
        return groupManager;
    }

    @Override
    public IZJViewerGroup newGroupInstance(String groupId) {
        return new ViewerGroupImpl(groupId);
    }
}
