// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what a rewarded video
// channel adapter reads from the ad object that drives it.
package com.pribefen.android.core.reward;

public interface YFRewardVideoSetting {
    /** The app's extra data passed back with a reward. */
    String getAppExtra();

    /** The user id for server-side reward checks. */
    String getUserId();
}
