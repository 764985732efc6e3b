// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: what a banner channel
// adapter reads from the ad object that drives it.
package com.pribefen.android.core.banner;

public interface YFBannerSetting {
    int getViewWidth();

    int getViewHeight();
}
