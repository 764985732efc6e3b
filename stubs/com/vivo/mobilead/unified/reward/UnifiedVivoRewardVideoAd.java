// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a rewarded video that never fills.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnfilledVivoAd;

public class UnifiedVivoRewardVideoAd extends UnfilledVivoAd {
    public UnifiedVivoRewardVideoAd(Context context, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(listener::onAdFailed);
    }

    /** Shows a loaded video; with none loaded there is nothing to show. */
    public void showAd(Activity activity) {
    }
}
