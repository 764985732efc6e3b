package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

/**
 * An alarm event pushed by the server.
 */
public interface IEventNoticeListener1 extends IBaseListener {
    void onNewEventNotify(String deviceId, EventBean eventBean);
}
