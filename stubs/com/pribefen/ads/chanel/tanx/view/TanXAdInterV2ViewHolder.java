// Stand-in for the YF aggregator's Tanx channel part (com.pribefen.ads.chanel.tanx), which no registry serves: a
// second-style interstitial template in Tanx's ad container.
package com.pribefen.ads.chanel.tanx.view;

import com.alimm.tanx.core.ad.view.TanxAdView;
import com.pribefen.android.custom.view.AdInterV2ViewHolder;

public class TanXAdInterV2ViewHolder extends AdInterV2ViewHolder {
    public TanxAdView nativeAdContainer;

    public TanXAdInterV2ViewHolder(TanxAdView container) {
        super(container);
        nativeAdContainer = container;
    }
}
