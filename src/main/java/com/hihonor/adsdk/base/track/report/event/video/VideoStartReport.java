/*
 * Builds the video start report, whose type field is 0, under EVENT_CODE_47, with the same report
 * and cache modes as the other video reports here. Unlike the others it has no ReportInfo
 * constructor, so it can only be built from an ad and a VideoReportBean.
 */
package com.hihonor.adsdk.base.track.report.event.video;

import com.hihonor.adsdk.base.api.BaseAd;
import com.hihonor.adsdk.base.bean.VideoReportBean;
import com.hihonor.adsdk.base.track.report.constant.AdEventCodes;
import com.hihonor.adsdk.base.track.report.constant.ReportParamKeys;
import com.hihonor.adsdk.base.track.report.event.callback.ReportCallback;
import com.hihonor.adsdk.base.util.VideoReportUtil;

/**
 * @Description 视频事件上报（type=0）
 */
public class VideoStartReport extends VideoReportBase {

    public VideoStartReport(BaseAd baseAd, VideoReportBean reportBean, String screen,
            ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        params.put(ReportParamKeys.ITEM_POS, String.valueOf(baseAd.getSequence()));
        params.put(ReportParamKeys.MSG, VideoReportUtil.buildMsg(reportBean));
        // Type "0" is the only field that sets this report apart from the other EVENT_CODE_47
        // video reports, which use 1 to 4.
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(0));
        params.put(ReportParamKeys.PLAYER_SOURCE, String.valueOf(reportBean.getPlayerSource()));
        params.put(ReportParamKeys.PLAY_ACTION, String.valueOf(reportBean.getPlayAction()));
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
