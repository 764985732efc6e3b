// Stand-in for the YF aggregator's vivo channel part (com.pribefen.ads.chanel.vivo), which no registry serves: a
// third-style interstitial template in vivo's ad container.
package com.pribefen.ads.chanel.vivo.view;

import com.pribefen.android.custom.view.AdInterV3ViewHolder;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class ViVoAdInterV3ViewHolder extends AdInterV3ViewHolder {
    public VivoNativeAdContainer nativeAdContainer;

    public ViVoAdInterV3ViewHolder(VivoNativeAdContainer container) {
        super(container);
        nativeAdContainer = container;
    }
}
