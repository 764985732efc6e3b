// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: a tracking report with its
// parameters. Nothing is sent anywhere.
package com.hihonor.adsdk.base.track.report.event;

import com.hihonor.adsdk.base.track.report.event.callback.ReportCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class ReportEvent {
    protected final Map<String, String> params = new HashMap<>();
    protected final String screen;
    protected final ReportCallback callback;

    public ReportEvent(String screen, ReportCallback callback) {
        this.screen = screen;
        this.callback = callback;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public abstract String getEventCode();

    public abstract int getReportMode();

    public abstract int getCacheMode();
}
