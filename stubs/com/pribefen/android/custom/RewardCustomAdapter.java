// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of rewarded video
// channel adapters.
package com.pribefen.android.custom;

import android.app.Activity;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.reward.YFRewardServerCallBackInf;
import com.pribefen.android.core.reward.YFRewardVideoSetting;
import com.pribefen.android.utils.YFLog;

public abstract class RewardCustomAdapter extends BaseChanelAdapter {
    protected YFRewardVideoSetting rewardSetting;
    private boolean videoCached;
    private boolean loaded;

    public RewardCustomAdapter(YFRewardVideoSetting setting) {
        rewardSetting = setting;
    }

    public abstract void doShowAD(Activity activity);

    @Override
    public void handleSucceed() {
        loaded = true;
        super.handleSucceed();
    }

    /** Loaded and not yet shown. */
    public boolean isReady() {
        return loaded && !isStartShow() && !isDestroy;
    }

    public boolean isVideoCached() {
        return videoCached;
    }

    public void setVideoCached(boolean videoCached) {
        this.videoCached = videoCached;
    }

    public void handleCached() {
        videoCached = true;
    }

    public void handleReward(YFRewardServerCallBackInf reward) {
        YFLog.high(tag + "reward " + reward.rewardInf.type);
    }

    public void handleVideoComplete() {
        YFLog.high(tag + "video complete");
    }

    public void handleClose(boolean byUser) {
        YFLog.high(tag + (byUser ? "closed by the user" : "ended"));
    }

    public void reportSdk(int eType) {
        YFLog.high(tag + "report " + eType);
    }

    /** The user id that the app gave for server-side reward checks, else null. */
    public String getUserId() {
        return rewardSetting == null ? null : rewardSetting.getUserId();
    }
}
