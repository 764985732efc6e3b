/*
 * Declares the record lookups and downloads of one device. Local calls act on the TF card and
 * cloud calls on cloud storage. Each returns an ITask, and the answer arrives through the given
 * callback.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.callback.IDownloadProgressCallback;
import com.evlevio.smarthome.viewer.callback.IRecordCalendarCallback;
import com.evlevio.smarthome.viewer.callback.IRecordListCallback;

/**
 * Records of one device, on its TF card and in the cloud.
 */
public interface IZJViewerRecord {
    ITask getLocalRecordCalendar(String startDay, IRecordCalendarCallback callback);

    /**
     * The local list pages from a start time by a count, while the cloud list below takes a whole
     * day.
     */
    ITask getLocalRecordList(String startTime, int count, IRecordListCallback callback);

    ITask getCloudRecordCalendar(String startDay, IRecordCalendarCallback callback);

    ITask getCloudRecordList(String day, IRecordListCallback callback);

    ITask downloadLocalRecord(String startTime, String endTime, int camId, String path, IDownloadProgressCallback callback);

    ITask downloadCloudRecord(String startTime, String endTime, int camId, String path, IDownloadProgressCallback callback);
}
