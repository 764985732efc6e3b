/*
 * Callback contract that delivers a device's 4G package bean; failures arrive through the
 * inherited onError.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.I4GChargePackageBean;

/**
 * 4G package of a device.
 */
public interface I4GChargePackageCallback extends IBaseCallback {
    void onGet4GChargePackage(I4GChargePackageBean i4GChargePackageBean);
}
