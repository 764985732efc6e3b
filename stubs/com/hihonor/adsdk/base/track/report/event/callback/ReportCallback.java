// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: a report's result callback.
package com.hihonor.adsdk.base.track.report.event.callback;

public interface ReportCallback {
}
