/*
 * Binds a device id. The two getters return right away what the native device layer holds for it.
 * The setters and the control call each run one native command through a new BaseTask and return
 * it. Each write takes the module type as an AIIoTTypeEnum, turned into its int code, plus the
 * module's numeric id and a string payload passed on unchanged.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerIoT;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.HubIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IAIIoTStatusCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;

import java.util.List;

/**
 * IoT modules of one device over the native layer: reads come from the cached config, writes run
 * as BaseTask requests.
 */
class ViewerIoTImpl implements IZJViewerIoT {

    private final String deviceId;

    ViewerIoTImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public InnerIoTInfo getInnerIoTInfo() {
        // Synchronous, with no task or callback: the value is whatever the native device layer
        // holds at the moment of the call.
        return NativeDevice.getInstance().getInnerIoTInfo(deviceId);
    }

    @Override
    public List<HubIoTBean> getIoTHubInfo() {
        return NativeDevice.getInstance().getIoTHubInfo(deviceId);
    }

    @Override
    public ITask setInIoTProp(AIIoTTypeEnum ioTType, long ioTId, String prop, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The prop string is neither checked nor parsed here; it goes to the native command
        // exactly as given.
        baseTask.startRequest(() -> NativeCommand.getInstance().setInIoTProp(deviceId, ioTType.intValue(), ioTId, prop), callback);
        return baseTask;
    }

    @Override
    public ITask setInIoTBuss(AIIoTTypeEnum ioTType, long ioTId, String buss, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Same shape as setInIoTProp, but the payload travels as the buss argument to a separate
        // native command.
        baseTask.startRequest(() -> NativeCommand.getInstance().setInIoTBuss(deviceId, ioTType.intValue(), ioTId, buss), callback);
        return baseTask;
    }

    @Override
    public ITask ctrlAIIotDevice(AIIoTTypeEnum ioTType, long ioTId, String ctrl, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().ctrlAIIoTDevice(deviceId, ioTType.intValue(), ioTId, ctrl), callback);
        return baseTask;
    }

    @Override
    public ITask getAIIoTStatus(IAIIoTStatusCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Status needs a device command, unlike getInnerIoTInfo and getIoTHubInfo, which return at
        // once without a request.
        baseTask.startRequest(() -> NativeCommand.getInstance().getAIIoTStatus(deviceId), callback);
        return baseTask;
    }
}
