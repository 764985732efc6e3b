package com.evlevio.smarthome.viewer.callback;

import java.util.List;

/**
 * Days (yyyy-MM-dd) that have events.
 */
public interface IEventCalendarCallback extends IBaseCallback {
    void onSuccess(List<String> list);
}
