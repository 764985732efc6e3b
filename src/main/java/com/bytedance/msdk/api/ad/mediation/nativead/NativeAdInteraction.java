/*
 * Adapter callback covering a native ad's show, click, close and skip events, with errors passed
 * as an AdError.
 */
package com.bytedance.msdk.api.ad.mediation.nativead;

import com.bytedance.msdk.adapter.callback.AdapterCallback;
import com.bytedance.msdk.api.AdError;

public interface NativeAdInteraction extends AdapterCallback {
    void onAdNativeShow();

    void onAdNativeError(AdError adError);

    void onAdNativeClick();

    void onAdNativeClose();

    void onAdNativeSkip();
}
