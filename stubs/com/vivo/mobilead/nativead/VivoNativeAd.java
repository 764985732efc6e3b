// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a self-render ad request that never
// fills: each load reports "no ad" on the main thread.
package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoNativeAd {
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(VivoAdError.NO_AD, "no ad")));
    }
}
