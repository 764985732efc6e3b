/*
 * Receives the outcome of an express ad load, either as the list of loaded ads or as a single
 * AdError.
 */
package com.bytedance.msdk.api.ad.mediation.express;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface ExpressAdLoadCallback {

    void onAdLoaded(List<ExpressAd> ads);

    void onAdLoadFailed(AdError adError);

}
