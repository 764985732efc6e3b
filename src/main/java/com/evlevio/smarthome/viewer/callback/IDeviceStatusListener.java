/*
 * Listener contract that carries a presence change and names both the group and the device it
 * concerns.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;

/**
 * Presence of a device changed.
 */
public interface IDeviceStatusListener extends IBaseListener {
    void onDeviceStatusChange(String groupId, String deviceId, DeviceStatusEnum deviceStatus);
}
