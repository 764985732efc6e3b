// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a native express ad that never fills.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnfilledVivoAd;

public class UnifiedVivoNativeExpressAd extends UnfilledVivoAd {
    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        super(listener::onAdFailed);
    }
}
