/*
 * Builds the video report whose type field is 4. It is sent under EVENT_CODE_47 like the other
 * video reports here, so only the type value tells them apart. One constructor derives the fields
 * from an ad and a VideoReportBean, while the other copies them from a ReportInfo. In both cases
 * VideoReportBase adds ad_player_type first.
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
 * @Description 视频事件上报（type=4）
 */
public class VideoEventReport extends VideoReportBase {

    public VideoEventReport(BaseAd baseAd, VideoReportBean reportBean, String screen,
            ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        // The super call has already added ad_player_type. The ad's sequence is sent as text, so a
        // sequence of 2 becomes "2".
        params.put(ReportParamKeys.ITEM_POS, String.valueOf(baseAd.getSequence()));
        params.put(ReportParamKeys.MSG, VideoReportUtil.buildMsg(reportBean));
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(4));
        params.put(ReportParamKeys.PLAYER_SOURCE, String.valueOf(reportBean.getPlayerSource()));
        params
                .put(ReportParamKeys.PLAY_ACTION, String.valueOf(reportBean.getPlayAction()));
    }

    public VideoEventReport(ReportInfo reportInfo, String screen, ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        // ReportInfo values are put as they are, without String.valueOf, and this path sets no
        // play_action.
        params.put(ReportParamKeys.ITEM_POS, reportInfo.getItemPos());
        params.put(ReportParamKeys.MSG, reportInfo.getMsg());
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(4));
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
