/*
 * Reports a native ad click, or an error carried as an AdError.
 */
package com.bytedance.msdk.api.ad.mediation.nativead;

import com.bytedance.msdk.api.AdError;

public interface NativeAdActionListener {
    void onNativeAdError(AdError adError);

    void onNativeAdClick();
}
