/*
 * The calls the binding steps make to drive the add-device screen: the Wi-Fi scan, joining the
 * hotspot, setting the device's Wi-Fi, the binding, the dog state and a ping timeout.
 * getDeviceType is the only one that answers back.
 */
package com.talririo.smartcall.activity.video.addDevice;

import com.talririo.smartcall.entity.MyScanResult;

import java.util.List;

/** What the binding (BinderHandler and its steps) tells the add-device screen. */
public interface BindView {
    int getDeviceType();

    void showSetWifiFragment();

    void startScan();

    void scanFailed(int errorCode);

    void scanFinish(List<MyScanResult> results);

    void startConnectAp();

    void connectApResult(int ret);

    void setWifiFailed(int ret);

    void setWifiStart();

    void startBinding();

    void bindingState(int state);

    void updateDogState(int state);

    void pingOverTime();

    void deviceWifiChange(String cid);
}
