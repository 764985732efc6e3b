/*
 * Builds the video report whose type field is 1. It shares EVENT_CODE_47 and the report and cache
 * modes (0 and 1) with the other video reports in this package. Its fields come either from an ad
 * plus a VideoReportBean, converted with String.valueOf, or directly from a ReportInfo. The
 * superclass adds ad_player_type before either path runs.
 */
package com.hihonor.adsdk.base.track.report.event.video;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.bean.VideoReportBean;
import com.hihonor.adsdk.base.track.report.constant.AdEventCodes;
import com.hihonor.adsdk.base.track.report.constant.ReportParamKeys;
import com.hihonor.adsdk.base.track.report.event.ReportInfo;
import com.hihonor.adsdk.base.track.report.event.callback.ReportCallback;
import com.hihonor.adsdk.base.util.VideoReportUtil;

/**
 * @Description 视频事件上报（type=1）
 */
public class VideoLoadReport extends VideoReportBase {

    public VideoLoadReport(BaseAd baseAd, VideoReportBean reportBean, String screen,
            ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        params.put(ReportParamKeys.ITEM_POS, String.valueOf(baseAd.getSequence()));
        params.put(ReportParamKeys.MSG, VideoReportUtil.buildMsg(reportBean));
        // String.valueOf(1) yields "1", which separates this report from the start (0), progress
        // (2), play action (3) and event (4) reports.
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(1));
        params.put(ReportParamKeys.PLAYER_SOURCE, String.valueOf(reportBean.getPlayerSource()));
        params.put(ReportParamKeys.PLAY_ACTION, String.valueOf(reportBean.getPlayAction()));
    }

    public VideoLoadReport(ReportInfo reportInfo, String screen, ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        // Only item_pos, msg, type and player_source are set here; play_action is set only on the
        // bean path.
        params.put(ReportParamKeys.ITEM_POS, reportInfo.getItemPos());
        params.put(ReportParamKeys.MSG, reportInfo.getMsg());
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(1));
        params.put(ReportParamKeys.PLAYER_SOURCE, reportInfo.getPlayerSource());
    }

    @Override
    public String getEventCode() {
        return AdEventCodes.EVENT_CODE_47;
    }

    @Override
    public int getReportMode() {
        return 0;
    }

    @Override
    public int getCacheMode() {
        return 1;
    }
}
