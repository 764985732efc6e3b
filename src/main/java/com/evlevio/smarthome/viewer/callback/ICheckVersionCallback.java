package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.UpdateModeEnum;

/**
 * Result of a firmware version check.
 */
public interface ICheckVersionCallback extends IBaseCallback {
    void onSuccess(UpdateModeEnum updateModeEnum, String version, String detail);
}
