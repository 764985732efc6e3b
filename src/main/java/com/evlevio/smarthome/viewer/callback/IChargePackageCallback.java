package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import java.util.List;

/**
 * Cloud packages of a device and the auto-pay state.
 */
public interface IChargePackageCallback extends IBaseCallback {
    void onSuccess(List<ChargePackageBean> chargePackageList, int autoPayStatus);
}
