/*
 * Each method builds a BaseTask around one native call for the bound device and returns it, and
 * the callback receives the result. Event lists for a day come from the cloud, while lists from a
 * start time come from the device. The cloud calendar uses the same NativeUser.getCloudCalendar
 * call as ViewerRecordImpl's cloud record calendar.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerMessage;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IEventCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IEventListCallback;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.util.JsonUtil;

/**
 * Events of one device: from its TF card through the device commands, from the cloud through the
 * user's cloud requests.
 */
class ViewerMessageImpl implements IZJViewerMessage {

    private final String deviceId;

    ViewerMessageImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask getLocalEventList(String startTime, IEventListCallback callback) {
        BaseTask baseTask = new BaseTask();
        // startTime is passed as given; the device command decides where the list begins.
        baseTask.startRequest(() -> NativeCommand.getInstance().getLocalEventList(deviceId, startTime), callback);
        return baseTask;
    }

    @Override
    public ITask getCloudEventList(String day, IEventListCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().getCloudEventList(deviceId, day), callback);
        return baseTask;
    }

    @Override
    public ITask getCloudEventCalender(String startDay, IEventCalendarCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The same native call as ViewerRecordImpl.getCloudRecordCalendar, so both calendars come
        // from one request type.
        baseTask.startRequest(() -> NativeUser.getInstance().getCloudCalendar(deviceId, startDay), callback);
        return baseTask;
    }

    @Override
    public ITask setCloudEventInfo(EventBean eventBean, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The bean becomes JSON inside the lambda, so it is serialized when the task runs, and a
        // change the caller makes to it before then is what gets sent.
        baseTask.startRequest(() -> NativeUser.getInstance().setCloudEventInfo(deviceId, JsonUtil.toJson(eventBean)), callback);
        return baseTask;
    }
}
