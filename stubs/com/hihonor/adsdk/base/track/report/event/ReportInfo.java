// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: a stored report to rebuild.
package com.hihonor.adsdk.base.track.report.event;

public interface ReportInfo {
    String getItemPos();

    String getMsg();

    String getPlayerSource();
}
