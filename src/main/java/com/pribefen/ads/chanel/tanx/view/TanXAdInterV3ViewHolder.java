/*
 * Holds a TanxAdView as the interstitial V3 view holder's container, passing it to the base holder
 * and keeping it in a public field.
 */
package com.pribefen.ads.chanel.tanx.view;

import com.alimm.tanx.core.ad.view.TanxAdView;
import com.pribefen.android.custom.view.AdInterV3ViewHolder;

public class TanXAdInterV3ViewHolder extends AdInterV3ViewHolder {

    public TanxAdView nativeAdContainer;

    public TanXAdInterV3ViewHolder(TanxAdView nativeAdContainer) {
        super(nativeAdContainer);
        this.nativeAdContainer = nativeAdContainer;
    }
}
