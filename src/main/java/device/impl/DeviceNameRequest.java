package device.impl;

import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeInternal;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

/**
 * Sends the new name for setDeviceName. onComplete keys the native callback by the code stored in
 * execute, so execute must run first. A timeout reports TIME_OUT.
 */
class DeviceNameRequest implements Requests.TimedCommandRequest
{
    private final DeviceNameRetry this$1;
    private int resultCode;

    DeviceNameRequest(DeviceNameRetry this$1)
    {
        this.this$1 = this$1;
    }

    public int execute() {
        resultCode = NativeCommand.getInstance().setDeviceName(this.this$1.this$0.deviceId, this.this$1.val$deviceName);
        return resultCode;
    }

    public void onComplete() {
        this.this$1.val$linkReadyRetryTask.setBaseCallback(this.this$1.val$callback);
        NativeInternal.getInstance().addCallback(resultCode, this.this$1.val$linkReadyRetryTask);
    }

    public void onTimeout() {
        this.this$1.val$callback.onError(ErrorEnum.TIME_OUT.intValue());
    }
}
