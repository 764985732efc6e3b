// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: an interstitial (picture or video) ad
// that never fills.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnfilledVivoAd;

public class UnifiedVivoInterstitialAd extends UnfilledVivoAd {
    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(listener::onAdFailed);
    }

    public void loadVideoAd() {
        loadAd();
    }

    /** Shows a loaded ad; with none loaded there is nothing to show. */
    public void showAd() {
    }

    public void showVideoAd(Activity activity) {
    }
}
