/*
 * Builds the video progress report, whose type field is 2, under EVENT_CODE_47. When built from an
 * ad and a VideoReportBean, it also records playback position as current_second and
 * current_percent. When built from a ReportInfo, it carries only item_pos, msg, type and
 * player_source. In both cases VideoReportBase adds ad_player_type first.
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
 * @Description 视频进度上报（type=2）
 */
public class VideoProgressReport extends VideoReportBase {

    public VideoProgressReport(BaseAd baseAd, VideoReportBean reportBean, String screen,
        ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        params.put(ReportParamKeys.ITEM_POS, String.valueOf(baseAd.getSequence()));
        params.put(ReportParamKeys.MSG, VideoReportUtil.buildMsg(reportBean));
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(2));
        params.put(ReportParamKeys.PLAYER_SOURCE, String.valueOf(reportBean.getPlayerSource()));
        params.put(ReportParamKeys.PLAY_ACTION, String.valueOf(reportBean.getPlayAction()));
        // Among the reports shown, only this one adds position fields. Both are the bean's values
        // as text, so a bean at second 15 and 50 percent yields "15" and "50".
        params.put(ReportParamKeys.CURRENT_SECOND, String.valueOf(reportBean.getCurrentSecond()));
        params
            .put(ReportParamKeys.CURRENT_PERCENT, String.valueOf(reportBean.getCurrentPercent()));
    }

    public VideoProgressReport(ReportInfo reportInfo, String screen, ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        // This path sets no position fields, so a progress report built from a ReportInfo has no
        // current_second or current_percent.
        params.put(ReportParamKeys.ITEM_POS, reportInfo.getItemPos());
        params.put(ReportParamKeys.MSG, reportInfo.getMsg());
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(2));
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
