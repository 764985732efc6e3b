// Stand-in for the YF aggregator's vivo channel part (com.pribefen.ads.chanel.vivo), which no registry serves: a banner
// template wrapped in vivo's ad container.
package com.pribefen.ads.chanel.vivo.view;

import android.content.Context;
import android.view.View;

import com.pribefen.android.custom.view.AdBannerViewHolder;
import com.pribefen.android.model.template.BannerTemplateData;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class VivoAdBannerViewHolder extends AdBannerViewHolder {
    public VivoNativeAdContainer nativeAdContainer;

    public VivoAdBannerViewHolder(Context context, View template, BannerTemplateData data) {
        super(wrap(new VivoNativeAdContainer(context), template));
        nativeAdContainer = (VivoNativeAdContainer) super.nativeAdContainer;
    }
}
