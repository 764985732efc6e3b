/*
 * Receives the result of a mediation ad load, either as a list of ads or as one AdError.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface AdLoadListener {

    void onAdLoaded(List<MediationAd> ads);

    void onAdLoadFailed(AdError adError);
}
