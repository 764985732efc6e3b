package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import java.util.List;

/**
 * Wi-Fi networks a device sees.
 */
public interface IGetWiFiListCallback extends IBaseCallback {
    void onSuccess(List<WiFiBean> list);
}
