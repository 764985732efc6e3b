package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceCfgItemEnum;

/**
 * A config item of a device changed on the server.
 */
public interface IDeviceCfgUpdateListener extends IBaseListener {
    void onDeviceConfigUpdate(String deviceId, DeviceCfgItemEnum cfgItem);
}
