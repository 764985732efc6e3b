/*
 * Second step of setting the IR mode under an energy model: once the updated model is accepted, it
 * issues the IR mode command itself, and it forwards any error from the model step unchanged.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;

class IrModeCallback implements IResultCallback {
    final ViewerDeviceImpl viewerDevice;
    final BaseTask baseTask;
    final int camIndex;

    final IRModeEnum irModeEnum;

    final IResultCallback resultCallback;

    IrModeCallback(ViewerDeviceImpl viewerDevice, BaseTask baseTask, int camIndex, IRModeEnum irModeEnum, IResultCallback resultCallback) {
        this.viewerDevice = viewerDevice;
        this.baseTask = baseTask;
        this.camIndex = camIndex;
        this.irModeEnum = irModeEnum;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onError(int errorCode) {
        resultCallback.onError(errorCode);
    }

    @Override
    public void onSuccess() {
        // Reuses the task already handed back to the caller, so that task tracks the IR command
        // and reports to the original callback.
        baseTask.startRequest(new IrModeRequest(this), resultCallback);
    }
}
