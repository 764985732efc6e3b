// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a banner ad that never fills.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnfilledVivoAd;

public class UnifiedVivoBannerAd extends UnfilledVivoAd {
    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(listener::onAdFailed);
    }
}
