// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: the state of an ad video
// for a report.
package com.hihonor.adsdk.base.bean;

public class VideoReportBean {
    private final int playerSource;
    private final int playAction;
    private final long currentSecond;
    private final int currentPercent;

    public VideoReportBean(int playerSource, int playAction, long currentSecond, int currentPercent) {
        this.playerSource = playerSource;
        this.playAction = playAction;
        this.currentSecond = currentSecond;
        this.currentPercent = currentPercent;
    }

    public int getPlayerSource() {
        return playerSource;
    }

    public int getPlayAction() {
        return playAction;
    }

    public long getCurrentSecond() {
        return currentSecond;
    }

    public int getCurrentPercent() {
        return currentPercent;
    }
}
