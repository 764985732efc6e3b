/*
 * Builds the video report whose type field is 3, under EVENT_CODE_47. The bean constructor passes
 * its inputs to putReportParams after the super call, so those fields are added after the
 * ad_player_type entry from VideoReportBase. The ReportInfo constructor sets the same fields
 * inline, except play_action.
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
 * @Description 视频事件上报（type=3）
 */
public class VideoPlayActionReport extends VideoReportBase {

    public VideoPlayActionReport(BaseAd baseAd, VideoReportBean reportBean, String screen,
            ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        putReportParams(baseAd, reportBean);
    }

    /**
     * Sets item_pos from the ad's sequence, msg from VideoReportUtil.buildMsg and type to "3". It
     * sets player_source and play_action from the bean, converting each value to text with
     * String.valueOf, so a play action of 5 is sent as "5". The other video reports do the same
     * work inline in their constructors.
     */
    private void putReportParams(BaseAd baseAd, VideoReportBean reportBean) {
        params.put(ReportParamKeys.ITEM_POS, String.valueOf(baseAd.getSequence()));
        params.put(ReportParamKeys.MSG, VideoReportUtil.buildMsg(reportBean));
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(3));
        params.put(ReportParamKeys.PLAYER_SOURCE, String.valueOf(reportBean.getPlayerSource()));
        params
                .put(ReportParamKeys.PLAY_ACTION, String.valueOf(reportBean.getPlayAction()));
    }

    /**
     * Copies ReportInfo values without conversion and leaves play_action unset.
     */
    public VideoPlayActionReport(ReportInfo reportInfo, String screen, ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        params.put(ReportParamKeys.ITEM_POS, reportInfo.getItemPos());
        params.put(ReportParamKeys.MSG, reportInfo.getMsg());
        params.put(ReportParamKeys.REPORT_TYPE, String.valueOf(3));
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
