package com.evlevio.smarthome.viewer.callback;

/**
 * New cloud events of a device.
 */
public interface IEventNoticeListener extends IBaseListener {
    void onNewEventNotify(String deviceId, int count, String day);
}
