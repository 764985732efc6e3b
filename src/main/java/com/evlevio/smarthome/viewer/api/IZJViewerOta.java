package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.ICheckVersionCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * Firmware upgrade of one device; progress comes through IUpgradeProgressListener.
 */
public interface IZJViewerOta {
    ITask checkVersion(ICheckVersionCallback callback);

    ITask startUpgrade(IResultCallback callback);
}
