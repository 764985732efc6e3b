package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * Days (yyyy-MM-dd) that have records.
 */
public interface IRecordCalendarCallback extends IBaseCallback {
    void onSuccess(List<String> dayList);
}
