package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.NatTypeEnum;

/**
 * P2P link state to a device.
 */
public interface IDeviceP2PStatusListener extends IBaseListener {
    void onP2PStatus(String deviceId, boolean p2pSuccess, NatTypeEnum localNatType, NatTypeEnum oppositeNatType);
}
