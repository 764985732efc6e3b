// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what a self-render native
// channel adapter reads from, and reports to, the ad object that drives it.
package com.pribefen.android.core.render;

import com.pribefen.android.core.render.api.YFNativeAd;

import java.util.List;

public interface YFNativeSetting {
    int getAdsNumbers();

    void onAdSuccess(List<YFNativeAd> ads);
}
