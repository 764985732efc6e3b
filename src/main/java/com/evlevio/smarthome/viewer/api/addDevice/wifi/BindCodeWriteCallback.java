/*
 * Receives the outcome of writing the bind payload from WriteMsgThread. On success the device
 * moves to WRITE_DATA_SUCCESS; on timeout an error is reported and the device is marked failed.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import com.evlevio.smarthome.viewer.callback.IAddDeviceCallback;
import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.hm.utils.HmLogUtils;

import blecallback.BleWriteListener;

class BindCodeWriteCallback implements BleWriteListener {

    final ConnectListener listener;
    BindCodeWriteCallback(ConnectListener connectListener) {
        this.listener = connectListener;
    }

    @Override
    public void onSuccess() {
        HmLogUtils.INSTANCE.d(listener.manager.tag, "set WiFi bindCode timeZone done");
        listener.manager.updateStatus(listener.mac, BleDeviceStatus.WRITE_DATA_SUCCESS);
    }

    @Override
    public void onTimeout() {

        HmLogUtils.INSTANCE.e(listener.manager.tag, "set WiFi bindCode timeZone timeout");
        // With no callback set, a timeout only logs, and the device is not marked failed.
        if (listener.manager.callback != null) {
            IAddDeviceCallback callback = listener.manager.callback;
            callback.onError(listener.manager.findByMac(listener.mac), "set data timeout");
            listener.manager.markAddFailed(listener.mac);
        }

    }

}
