/*
 * Adapter callback covering a full-screen ad's lifecycle: start, show finished, skip, close and
 * close-show. It also reports reward verification and arrival, delivers a RewardItem, notifies
 * clicks on the video bar, and passes show failures as an AdError.
 */
package com.bytedance.msdk.api.ad.mediation.fullscreen;

import com.bytedance.msdk.adapter.callback.AdapterCallback;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface FullScreenAd extends AdapterCallback {

    void onRewardReceived(RewardItem rewardItem);

    void onAdStart();

    void onAdClosed();

    void onAdCloseShow();

    void onAdShowFinished();

    void onAdRewardVerify();

    void onAdRewardArrived();

    void onAdVideoBarClick();

    void onAdSkip();

    void onAdShowFailed(AdError adError);
}
