package device;

import com.evlevio.smarthome.viewer.api.IZJViewerGroup;
import com.evlevio.smarthome.viewer.api.IZJViewerGroupManager;

/**
 * Gives the user's group list and the API of one group.
 */
public interface GroupManager {
    IZJViewerGroupManager getInstance();

    IZJViewerGroup newGroupInstance(String groupId);
}
