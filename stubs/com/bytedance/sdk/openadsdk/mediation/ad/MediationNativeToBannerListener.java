// Stand-in for the GroMore hook that turns a native ad into a banner view, which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public abstract class MediationNativeToBannerListener {
    /** The default leaves the banner view to the SDK (none here). */
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo info) {
        return null;
    }
}
