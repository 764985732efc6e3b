package com.evlevio.smarthome.viewer.callback;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import java.util.List;

/**
 * A page of events; hasMore tells whether another page follows.
 */
public interface IEventListCallback extends IBaseCallback {
    void onSuccess(boolean hasMore, List<EventBean> eventList);
}
