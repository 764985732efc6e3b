/*
 * Default provider whose createNativeView returns null for any ad, including a null one.
 */
package com.bytedance.msdk.api.ad.mediation.nativead;

import android.view.View;

public class NativeAdViewProvider {
    public View createNativeView(NativeAd ad) {
        return null;
    }
}
