// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a feed ad's video player.
package com.alimm.tanx.core.ad.ad.feed;

import android.view.View;

public interface ITanxVideoView {
    View getVideoAdView(ITanxFeedVideoAdListener<ITanxFeedAd> listener);

    void mute();

    void resumeVolume();
}
