// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: feed ad interaction callbacks.
package com.alimm.tanx.core.ad.ad.feed;

import com.alimm.tanx.core.ad.view.TanxAdView;

public interface ITanxFeedInteractionListener {
    void onAdShow(ITanxFeedAd ad);

    void onAdClicked(TanxAdView view, ITanxFeedAd ad);

    void onAdClose();

    void onAdDislike();
}
