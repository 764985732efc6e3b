/*
 * Callbacks a device-adding screen implements, so the adding flow can push LAN search results, AP
 * connection results, Wi-Fi setup results, binding state and failures to it, and can read back the
 * device type.
 */
package com.hk.garbelix.adddvice;

import com.hk.garbelix.bean.BleDevice;

import java.util.List;

public interface BindView {

    void lanAddDevice(String register);

    void bindingState(int result);

    void setWifiStart();

    void lanSearchFinish(List<BleDevice> scanResults);

    void connectApResult(int ret);

    void updateDogState(int state);

    void setWifiFailed(int ret);

    void reseachLanClick();

    void deviceWifiChange(String ssid);


    void scanFailed(int errorCode);

    void pingOverTime();

    void showLanSearch();

    void  showSetWifiFragment();

    void startScan();
    void startConnectAp();
    void startBinding();

    int getDeviceType();
}
