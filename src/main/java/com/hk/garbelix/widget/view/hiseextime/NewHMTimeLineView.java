/*
 * Provides the timeline view used for event playback. Every override only delegates to
 * NewHMTimeLineViewBase. The class adds startTimeLine overloads that fill in the missing
 * arguments: an empty day string, record mode and source 0. It defines the two mode constants, and
 * the event adapter compares TIME_LINE_MODE_CLOUD against them to choose how thumbnails are
 * loaded. It also declares the DownloadVideoCallback type, which the other timeline views reuse.
 */
package com.hk.garbelix.widget.view.hiseextime;

import android.content.Context;
import android.util.AttributeSet;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.util.List;

public final class NewHMTimeLineView extends NewHMTimeLineViewBase {
    /**
     * Values passed as the mode argument of startTimeLine. Overloads without a mode use
     * TIME_LINE_MODE_RECORD. The event adapter takes its cloud branch only for
     * TIME_LINE_MODE_CLOUD.
     */
    public static final int TIME_LINE_MODE_RECORD = 1002;
    public static final int TIME_LINE_MODE_CLOUD = 1003;

    public NewHMTimeLineView(Context context, String deviceId) {
        super(context, deviceId);
    }

    public NewHMTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewHMTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Uses an empty day string, record mode and source 0.
     */
    public void startTimeLine(String deviceNo) {
        super.startTimeLine(deviceNo, "", TIME_LINE_MODE_RECORD, 0);
    }

    /**
     * Same as the one-argument form, but with the day given.
     */
    public void startTimeLine(String deviceNo, String day) {
        super.startTimeLine(deviceNo, day, TIME_LINE_MODE_RECORD, 0);
    }

    /**
     * Uses an empty day string and source 0 with the given mode.
     */
    public void startTimeLine(String deviceId, int mode) {
        super.startTimeLine(deviceId, "", mode, 0);
    }

    public void startTimeLine(String deviceId, String day, int mode) {
        super.startTimeLine(deviceId, day, mode, 0);
    }

    @Override
    public void getTimeLineCalendar() {
        super.getTimeLineCalendar();
    }

    @Override
    public void startTimeLine(String deviceNo, String dayTime, int mode, int source) {
        super.startTimeLine(deviceNo, dayTime, mode, source);
    }

    @Override
    public void setDeviceName(String deviceName) {
        super.setDeviceName(deviceName);
    }

    @Override
    public void stopStream() {
        super.stopStream();
    }

    @Override
    public void continueStream() {
        super.continueStream();
    }

    @Override
    public void enableFilterEvent(boolean open, boolean motion, boolean doorbell) {
        super.enableFilterEvent(open, motion, doorbell);
    }

    @Override
    public void showFaceImage(boolean isSupport) {
        super.showFaceImage(isSupport);
    }

    @Override
    public void setCanDownload() {
        super.setCanDownload();
    }

    @Override
    public void setSpeedPlayVisible(boolean isVisible) {
        super.setSpeedPlayVisible(isVisible);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void setDownloadVideoCallback(DownloadVideoCallback downloadVideoCallback) {
        super.setDownloadVideoCallback(downloadVideoCallback);
    }

    @Override
    public void showNavigationBar(boolean isTimeLine) {
        super.showNavigationBar(isTimeLine);
    }

    /**
     * Public name for the base's cancelDownloadNew.
     */
    public void cancelDownload() {
        super.cancelDownloadNew();
    }

    @Override
    public void setVideoScreenMode(int mode) {
        super.setVideoScreenMode(mode);
    }

    @Override
    public void setGunAndBallCamera(boolean isGunAndBallCamera) {
        super.setGunAndBallCamera(isGunAndBallCamera);
    }

    @Override
    public void stopMute() {
        super.stopMute();
    }

    @Override
    public void hideDownLoad(boolean hide) {
        super.hideDownLoad(hide);
    }

    /**
     * Implemented by the host screen and passed in through setDownloadVideoCallback.
     * onDownloadByTime receives a list of events, and onDownloadByRange receives a start and an
     * end time as strings.
     */
    public interface DownloadVideoCallback {
        void onRequestStoragePermiss();

        void onPurchaseCloud(String deviceId);
        void onDownloadByTime(List<EventBean> checkedList);
        void onDownloadByRange(String startTime, String endTime);
    }
}
