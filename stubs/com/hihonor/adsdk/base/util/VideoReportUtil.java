// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: builds a video report's
// message.
package com.hihonor.adsdk.base.util;

import com.hihonor.adsdk.base.bean.VideoReportBean;

public final class VideoReportUtil {
    private VideoReportUtil() {
    }

    public static String buildMsg(VideoReportBean bean) {
        return "source=" + bean.getPlayerSource() + ";action=" + bean.getPlayAction()
                + ";second=" + bean.getCurrentSecond() + ";percent=" + bean.getCurrentPercent();
    }
}
