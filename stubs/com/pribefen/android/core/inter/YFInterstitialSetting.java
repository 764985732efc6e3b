// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what an interstitial channel
// adapter reads from the ad object that drives it.
package com.pribefen.android.core.inter;

public interface YFInterstitialSetting {
}
