// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the report queue. No report
// server stands behind it, so events are kept in memory and never sent.
package com.pribefen.android.upload;

import android.os.Handler;
import android.os.Looper;

import com.pribefen.android.model.EventData;

import java.util.ArrayList;
import java.util.List;

public class ScheduledTask extends Handler {
    private final List<EventData> pending = new ArrayList<>();
    private boolean foreground = true;

    public ScheduledTask(Looper looper) {
        super(looper);
    }

    public synchronized void report(EventData eventData) {
        pending.add(eventData);
    }

    public void sendMessageAtFrontOfQueue(boolean foreground) {
        this.foreground = foreground;
    }
}
