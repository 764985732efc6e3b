/*
 * Gives every video report an ad_player_type field, read from VideoPlayerConfig.getPlayerType()
 * when the report is constructed. Subclasses add their own fields after this constructor returns.
 */
package com.hihonor.adsdk.base.track.report.event.video;

import com.hihonor.adsdk.base.track.report.constant.ReportParamKeys;
import com.hihonor.adsdk.base.track.report.event.ReportEvent;
import com.hihonor.adsdk.base.track.report.event.callback.ReportCallback;
import com.hihonor.adsdk.common.video.player.VideoPlayerConfig;

/**
 * @Description 视频上报业务基类
 */
public abstract class VideoReportBase extends ReportEvent {

    public VideoReportBase(String screen, ReportCallback videoReportCallback) {
        super(screen, videoReportCallback);
        addParam(ReportParamKeys.AD_PLAYER_TYPE, String
                .valueOf(VideoPlayerConfig.getPlayerType()));
    }

}
