package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateStatusEnum;

/**
 * Firmware upgrade progress of a device.
 */
public interface IUpgradeProgressListener extends IBaseListener {
    void onUpgradeProgress(String deviceId, UpdateStatusEnum status, int percent);
}
