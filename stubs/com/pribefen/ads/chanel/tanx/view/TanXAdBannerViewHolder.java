// Stand-in for the YF aggregator's Tanx channel part (com.pribefen.ads.chanel.tanx), which no registry serves: a banner
// template wrapped in Tanx's ad container.
package com.pribefen.ads.chanel.tanx.view;

import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.ad.view.TanxAdView;
import com.pribefen.android.custom.view.AdBannerViewHolder;
import com.pribefen.android.model.template.BannerTemplateData;

public class TanXAdBannerViewHolder extends AdBannerViewHolder {
    public TanxAdView nativeAdContainer;

    public TanXAdBannerViewHolder(Context context, View template, BannerTemplateData data) {
        super(wrap(new TanxAdView(context), template));
        nativeAdContainer = (TanxAdView) super.nativeAdContainer;
    }
}
