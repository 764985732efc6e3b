// Stand-in for the YF aggregator's vivo channel part (com.pribefen.ads.chanel.vivo), which no registry serves: a
// second-style interstitial template in vivo's ad container.
package com.pribefen.ads.chanel.vivo.view;

import com.pribefen.android.custom.view.AdInterV2ViewHolder;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class ViVoAdInterV2ViewHolder extends AdInterV2ViewHolder {
    public VivoNativeAdContainer nativeAdContainer;

    public ViVoAdInterV2ViewHolder(VivoNativeAdContainer container) {
        super(container);
        nativeAdContainer = container;
    }
}
