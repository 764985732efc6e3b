package com.evlevio.smarthome.viewer.api.activator.callback;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.evlevio.smarthome.viewer.callback.IBaseCallback;

import java.util.List;

/**
 * Steps of adding a device over its own hotspot (AP direct link).
 */
public interface IAPDirectActivatorListener extends IBaseCallback {
    void onDirectSuccess(String deviceId);

    void onGetWiFiList(List<WiFiBean> wiFiBeanList);

    void onConnectWiFi(String ssid, String password);

    void onActiveSuccess(String deviceId);

    void onAddedBySelf(String deviceId, String msg);

    void onAddedByOther(String deviceId, String userId);
}
