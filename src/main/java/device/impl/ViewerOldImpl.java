/*
 * Asks the native old-device layer whether an id uses the old protocol, treating only a return of
 * 1 as true. Timeline icons for a day are fetched through a BaseTask that the method does not
 * return.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeOld;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.old.IZJViewerOld;

/**
 * Old-protocol devices over the native layer.
 */
class ViewerOldImpl implements IZJViewerOld {

    @Override
    public boolean isOldDevice(String deviceId) {
        return NativeOld.getInstance().isOldDevice(deviceId) == 1;
    }

    @Override
    public void getTimeLineIcons(String deviceId, String day, String[] times, IResultCallback callback) {
        new BaseTask().startRequest(() -> NativeOld.getInstance().getTimeLineIcons(deviceId, day, times), callback);
    }
}
