// Stand-in for the YF aggregator's Tanx channel part (com.pribefen.ads.chanel.tanx), which no registry serves: a Tanx
// self-render ad handed to the app.
package com.pribefen.ads.chanel.tanx.model;

import android.content.Context;

import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.pribefen.ads.chanel.tanx.TanXNativeAdapter;
import com.pribefen.android.core.render.api.YFNativeAd;

public class TanXNativeAds implements YFNativeAd {
    private ITanxFeedAd ad;

    public TanXNativeAds(Context context, ITanxFeedAd ad, TanXNativeAdapter adapter) {
        this.ad = ad;
    }

    @Override
    public void onDestroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }
}
