/*
 * Extends the express load callback with a third outcome that delivers a list of ads together with
 * an AdError in one call.
 */
package com.bytedance.msdk.api.ad.mediation.express;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface ExpressAdLoadListener extends ExpressAdLoadCallback {

    void onAdLoadedWithError(List<ExpressAd> ads, AdError error);
}
