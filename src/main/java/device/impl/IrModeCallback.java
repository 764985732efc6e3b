package device.impl;

import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.IRModeEnum;

/**
 * Second step of setCamIRMode. After the energy-mode write succeeds, the IR command starts on the
 * same task. An energy-mode error goes to the caller, and no IR command is sent.
 */
class IrModeCallback implements IResultCallback {
    final ViewerDeviceImpl this$0;
    final BaseTask val$baseTask;
    final int val$camIndex;

    final IRModeEnum val$irModeEnum;

    final IResultCallback val$resultCallback;

    IrModeCallback(ViewerDeviceImpl this$0, BaseTask val$baseTask, int val$camIndex, IRModeEnum val$irModeEnum, IResultCallback val$resultCallback) {
        this.this$0 = this$0;
        this.val$baseTask = val$baseTask;
        this.val$camIndex = val$camIndex;
        this.val$irModeEnum = val$irModeEnum;
        this.val$resultCallback = val$resultCallback;
    }

    @Override
    public void onError(int errorCode) {
        val$resultCallback.onError(errorCode);
    }

    @Override
    public void onSuccess() {
        val$baseTask.startRequest(new IrModeRequest(this), val$resultCallback);
    }
}
