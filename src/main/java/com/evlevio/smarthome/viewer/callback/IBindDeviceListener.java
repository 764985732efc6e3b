package com.evlevio.smarthome.viewer.callback;

/**
 * Result of binding a device to a group by bind code.
 */
public interface IBindDeviceListener extends IBaseListener {
    void onBindDeviceResult(String bindCode, String deviceOwnerId, String deviceId, int errorCode);
}
