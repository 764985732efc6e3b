package com.evlevio.smarthome.viewer.old;

import com.evlevio.smarthome.viewer.callback.IResultCallback;

/**
 * Devices of the old protocol.
 */
public interface IZJViewerOld {
    boolean isOldDevice(String deviceId);

    /**
     * Fetches the timeline pictures of the given times of a day into the folder.
     */
    void getTimeLineIcons(String deviceId, String day, String[] times, IResultCallback callback);
}
