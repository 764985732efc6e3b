/*
 * Final playback timeline view. Every override only forwards to HHTimeLineViewBase. It adds a
 * three-argument startTimeLine that fixes the source at 0, and two initPlayer overloads. These
 * hand the base a playback source, either an Aliyun UrlSource or a plain URL string. Its download
 * callback uses the DownloadVideoCallback type declared in NewHMTimeLineView, so one host
 * implementation can serve this view and the others.
 */
package com.hk.garbelix.widget.view.newtimeview;

import android.content.Context;
import android.util.AttributeSet;

import com.aliyun.player.source.UrlSource;
import com.hk.garbelix.widget.view.hiseextime.NewHMTimeLineView;

public final class HHTimeLineView extends HHTimeLineViewBase {

    public HHTimeLineView(Context context, String deviceId) {
        super(context, deviceId);
    }

    public HHTimeLineView(Context context) {
        super(context);
    }

    public HHTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HHTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HHTimeLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Fixes source at 0. Unlike NewHMTimeLineView, no overload here fills in the day or the mode.
     */
    public void startTimeLine(String deviceNo, String dayTime, int mode) {
        super.startTimeLine(deviceNo, dayTime, mode, 0);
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
    public void resumeVideo() {
        super.resumeVideo();
    }

    @Override
    public void pauseVideo() {
        super.pauseVideo();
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

    /**
     * Accepts the callback interface declared in NewHMTimeLineView rather than one of its own.
     */
    @Override
    public void setDownloadVideoCallback(NewHMTimeLineView.DownloadVideoCallback downloadVideoCallback) {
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
     * Passes a prepared Aliyun UrlSource to the base's setUrlSoruce.
     */
    public void initPlayer(UrlSource urlSource) {
        super.setUrlSoruce(urlSource);
    }

    /**
     * Passes the raw URL string to the string overload of setUrlSoruce.
     */
    public void initPlayer(String url) {
        super.setUrlSoruce(url);
    }

}
