/*
 * Two queries keyed by device id. Each returns an ITask that can cancel it and answers through its
 * own callback type.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.I4GChargePackageCallback;
import com.evlevio.smarthome.viewer.callback.IChargePackageCallback;

/**
 * Cloud and 4G packages of the devices.
 */
public interface IZJViewerCharge {
    ITask getDeviceChargePackage(String deviceId, IChargePackageCallback callback);

    ITask get4GPackage(String deviceId, I4GChargePackageCallback callback);
}
