/*
 * Binds a device id and runs firmware requests as device commands: checkVersion reports through a
 * version callback, and startUpgrade through a plain result callback. Each call makes and returns
 * its own BaseTask, and nothing here orders the two, so an upgrade does not wait on a version
 * check.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerOta;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * Firmware of one device over the native layer.
 */
class ViewerOtaImpl implements IZJViewerOta {

    private final String deviceId;

    ViewerOtaImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask checkVersion(ICheckVersionCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().checkVersion(deviceId), callback);
        return baseTask;
    }

    @Override
    public ITask startUpgrade(IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().startUpgrade(deviceId), callback);
        return baseTask;
    }
}
