package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * Events (alarm messages) of one device, on its TF card and in the cloud.
 */
public interface IZJViewerMessage {
    ITask getLocalEventList(String startTime, IEventListCallback callback);

    ITask getCloudEventList(String day, IEventListCallback callback);

    ITask getCloudEventCalender(String startDay, IEventCalendarCallback callback);

    ITask setCloudEventInfo(EventBean eventBean, IResultCallback callback);
}
