package com.hk.garbelix.widget.view.timeview;

/**
 * Start and end are absolute seconds; drag callbacks cap end at 86400.
 */
public interface DownloadViewRangeChangeListener {

    /**
     * 拖动时段条
     *
     * @param start 开始秒
     * @param end   结束秒
     */
    void onRangeChange(int start, int end);

    /**
     * 结束拖动时段条
     *
     * @param start
     * @param end
     */
    void onRangeFinalChange(int start, int end);

    /**
     * 判断当前时间范围是否包含录像
     *
     * @param isOk
     */
    void containsRangeCallback(boolean isOk);
}
