/*
 * Adds a combined outcome to AdLoadListener that passes loaded mediation ads together with an
 * AdError.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface AdLoadCallback extends AdLoadListener {

    void onAdLoadedWithError(List<MediationAd> ads, AdError error);

}
