/*
 * Binds a device id and runs each record request as one native call inside a new BaseTask that it
 * returns. Calendar and list reads use device commands for the TF card and user requests for the
 * cloud. Both range downloads call NativeMedia.downloadRecord and differ only in its last flag,
 * false for local and true for cloud. Both raise the task timeout to DOWNLOAD_TIMEOUT before
 * starting.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerRecord;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.evlevio.smarthome.viewer.business.impl.NativeUser;
import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;

/**
 * Records of one device: from its TF card through the device commands, from the cloud through the
 * user's cloud requests.
 */
class ViewerRecordImpl implements IZJViewerRecord {

    /**
     * Seconds a range download may take: the device writes the whole range before it answers.
     */
    private static final int DOWNLOAD_TIMEOUT = 120;

    private final String deviceId;

    ViewerRecordImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public ITask getLocalRecordCalendar(String startDay, IRecordCalendarCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().getLocalRecordCalendar(deviceId, startDay), callback);
        return baseTask;
    }

    @Override
    public ITask getLocalRecordList(String startTime, int count, IRecordListCallback callback) {
        BaseTask baseTask = new BaseTask();
        // count goes to the device command unchanged; no range is enforced here.
        baseTask.startRequest(() -> NativeCommand.getInstance().getLocalRecordList(deviceId, startTime, count), callback);
        return baseTask;
    }

    @Override
    public ITask getCloudRecordCalendar(String startDay, IRecordCalendarCallback callback) {
        BaseTask baseTask = new BaseTask();
        // The same native call as ViewerMessageImpl.getCloudEventCalender.
        baseTask.startRequest(() -> NativeUser.getInstance().getCloudCalendar(deviceId, startDay), callback);
        return baseTask;
    }

    @Override
    public ITask getCloudRecordList(String day, IRecordListCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeUser.getInstance().getCloudRecordList(deviceId, day), callback);
        return baseTask;
    }

    @Override
    public ITask downloadLocalRecord(String startTime, String endTime, int camId, String path, IDownloadProgressCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Set before startRequest so the longer limit is in place when the request starts.
        baseTask.setTimeout(DOWNLOAD_TIMEOUT);
        // The native call takes camId ahead of startTime and endTime, and the false flag selects
        // the TF-card copy.
        baseTask.startRequest(() -> NativeMedia.getInstance().downloadRecord(deviceId, camId, startTime, endTime, path, false), callback);
        return baseTask;
    }

    @Override
    public ITask downloadCloudRecord(String startTime, String endTime, int camId, String path, IDownloadProgressCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.setTimeout(DOWNLOAD_TIMEOUT);
        // The true flag selects the cloud copy of the same range; every other argument matches the
        // local download.
        baseTask.startRequest(() -> NativeMedia.getInstance().downloadRecord(deviceId, camId, startTime, endTime, path, true), callback);
        return baseTask;
    }
}
