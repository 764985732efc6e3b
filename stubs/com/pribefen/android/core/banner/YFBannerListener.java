// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: banner ad callbacks.
package com.pribefen.android.core.banner;

import com.pribefen.android.model.YFAdError;

public interface YFBannerListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdRenderFailed();
}
