/*
 * Carries GATT connection events for one device back into BleDeviceManager, keeping the mac, bind
 * code and longTong chosen in connectDevice. A failure is reported and the device marked failed, a
 * success queues the bind payload, and a clean disconnect only updates the status.
 */
package com.evlevio.smarthome.viewer.api.addDevice.wifi;

import com.evlevio.smarthome.viewer.constant.BleDeviceStatus;
import com.evlevio.smarthome.viewer.util.BleUtils;
import com.hm.utils.HmLogUtils;

import com.evlevio.smarthome.viewer.api.addDevice.bluetooth.IBluetoothConnectCallback;

class ConnectListener implements IBluetoothConnectCallback {
    final BleDeviceManager manager;
    final  String mac;
    final   String bindCode;
    final   boolean longTong;

    ConnectListener(BleDeviceManager manager, String mac, String bindCode, boolean longTong){
       this. manager = manager;
       this. mac = mac;
       this. bindCode = bindCode;
       this. longTong = longTong;
    }


    @Override
    public void onConnectFailure(String msg, int errorCode) {
        HmLogUtils.INSTANCE.d(manager.tag, "onConnectFailure= status:" + errorCode + "//msg:" + msg);
        // Without a callback nothing is reported and the device is not marked failed, so the queue
        // does not advance.
        if (manager.callback != null) {
            manager.callback.onError(manager.findByMac(mac), "onConnectFailure");
            manager.markAddFailed(mac);
        }
    }

    @Override
    public void onConnectSuccess(int status) {
        manager.updateStatus(mac, BleDeviceStatus.CONNECTED_BLE);
        HmLogUtils.INSTANCE.d(manager.tag, "onConnectSuccess= status:" + status);

        // The payload combines the manager's groupId and userId fields with this bind code;
        // BindCodeWriteCallback later gets its outcome from WriteMsgThread.
        manager.enqueueWrite( BleUtils.INSTANCE.getBleWriteData(manager.groupId, manager.userId, bindCode, longTong), new BindCodeWriteCallback(this), longTong);
    }

    @Override
    public void onDisConnectSuccess(int status) {
        HmLogUtils.INSTANCE.d(manager.tag, "onDisConnectSuccess= status:" + status);
        manager.updateStatus(mac, BleDeviceStatus.DISCONNECT);
    }
}
