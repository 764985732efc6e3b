/*
 * Minimal display callback for when showing an ad starts, fails with an AdError, or ends.
 */
package com.bytedance.msdk.api.ad.mediation.fullscreen;

import com.bytedance.msdk.api.AdError;

public interface FullScreenAdListener {

    void onAdShowStart();

    void onAdShowError(AdError error);

    void onAdShowEnd();
}
