/*
 * Listener contract for one LAN search hit: the licence, device id, IP address, OS type and device
 * type arrive together.
 */
package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;

/**
 * A device found by the LAN search.
 */
public interface ILanSearchListener extends IBaseListener {
    void onLanSearchResult(String license, String deviceId, String deviceIp, OSTypeEnum osType, DeviceTypeEnum deviceType);
}
