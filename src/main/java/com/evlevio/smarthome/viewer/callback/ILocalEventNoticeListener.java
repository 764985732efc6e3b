package com.evlevio.smarthome.viewer.callback;

/**
 * New events kept on the device (TF card).
 */
public interface ILocalEventNoticeListener extends IBaseListener {
    void onLocalNewEventNotify(String deviceId, int count, String day);
}
