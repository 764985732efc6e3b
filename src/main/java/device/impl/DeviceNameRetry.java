/*
 * Polls the device's status once per second and sends the pending name change as soon as the
 * device reports CANUSE, or anyway on the run that brings the shared counter to zero.
 * setDeviceName owns the counter and the handler this runnable reposts itself on.
 */
package device.impl;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.LinkReadyRetryTask;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.util.EasySP;

class DeviceNameRetry implements Runnable {
    final ViewerDeviceImpl viewerDevice;
    final int[] retryCount;
    final LinkReadyRetryTask linkReadyRetryTask;
    final String deviceName;
    final IResultCallback callback;
    final Context context;

    DeviceNameRetry(ViewerDeviceImpl viewerDevice, int[] retryCount, LinkReadyRetryTask linkReadyRetryTask, String deviceName, IResultCallback callback, Context context)
    {
        this.viewerDevice = viewerDevice;
        this.retryCount = retryCount;
        this.linkReadyRetryTask = linkReadyRetryTask;
        this.deviceName = deviceName;
        this.callback = callback;
        this.context = context;
    }

    public void run() {
        // The counter is decremented before the check. Starting from 6, runs 1 to 5 wait while the
        // device isn't CANUSE, and run 6, about five seconds after the first, sends the request
        // regardless.
        retryCount[0] = retryCount[0] - 1;
        if ((ZJViewerSdk.getInstance().newDeviceInstance(viewerDevice.deviceId).getCurrDeviceStatus() == DeviceStatusEnum.CANUSE) || (retryCount[0] == 0)) {
            linkReadyRetryTask.execute(new DeviceNameRequest(this));
        }
        else if (retryCount[0] == 0) {
            EasySP.init(context).putString("sdk_device_name" + viewerDevice.deviceId, deviceName);
            callback.onSuccess();
        }
        else {
            viewerDevice.handler.postDelayed(this, 1000L);
        }
    }
}
