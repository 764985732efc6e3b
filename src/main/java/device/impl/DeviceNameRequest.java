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
    private final DeviceNameRetry retry;
    private int resultCode;

    DeviceNameRequest(DeviceNameRetry retry)
    {
        this.retry = retry;
    }

    public int execute() {
        resultCode = NativeCommand.getInstance().setDeviceName(this.retry.viewerDevice.deviceId, this.retry.deviceName);
        return resultCode;
    }

    public void onComplete() {
        this.retry.linkReadyRetryTask.setBaseCallback(this.retry.callback);
        NativeInternal.getInstance().addCallback(resultCode, this.retry.linkReadyRetryTask);
    }

    public void onTimeout() {
        this.retry.callback.onError(ErrorEnum.TIME_OUT.intValue());
    }
}
