package device.impl;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.impl.LinkReadyRetryTask;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.evlevio.smarthome.viewer.util.EasySP;

/**
 * Runnable behind setDeviceName's retry loop. Each run uses one retry. The name command is
 * executed once the device is CANUSE or the count reaches 0; otherwise the runnable reposts itself
 * after 1000 ms. Starting from 6, the sixth run sends regardless.
 */
class DeviceNameRetry implements Runnable {
    final ViewerDeviceImpl this$0;
    final int[] val$retryCount;
    final LinkReadyRetryTask val$linkReadyRetryTask;
    final String val$deviceName;
    final IResultCallback val$callback;
    final Context val$context;

    DeviceNameRetry(ViewerDeviceImpl this$0, int[] val$retryCount, LinkReadyRetryTask val$linkReadyRetryTask, String val$deviceName, IResultCallback val$callback, Context val$context)
    {
        this.this$0 = this$0;
        this.val$retryCount = val$retryCount;
        this.val$linkReadyRetryTask = val$linkReadyRetryTask;
        this.val$deviceName = val$deviceName;
        this.val$callback = val$callback;
        this.val$context = val$context;
    }

    public void run() {
        // Decremented first, so a count of 6 reaches 0 on the sixth run.
        val$retryCount[0] = val$retryCount[0] + -1;
        if ((ZJViewerSdk.getInstance().newDeviceInstance(this$0.deviceId).getCurrDeviceStatus() == DeviceStatusEnum.CANUSE) || (val$retryCount[0] == 0)) {
            val$linkReadyRetryTask.execute(new DeviceNameRequest(this));
        }
        else if (val$retryCount[0] == 0) {
            EasySP.init(val$context).putString("sdk_device_name" + this$0.deviceId, val$deviceName);
            val$callback.onSuccess();
        }
        else {
            this$0.handler.postDelayed(this, 1000L);
        }
    }
}
