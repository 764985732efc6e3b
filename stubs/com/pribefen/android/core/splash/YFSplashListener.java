// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: splash ad callbacks.
package com.pribefen.android.core.splash;

import com.pribefen.android.model.YFAdError;

public interface YFSplashListener {
    void onAdSuccess();

    void onAdFailed(YFAdError error);

    void onAdExposure();

    void onAdClicked();

    void onAdClosed();

    void onAdRenderFailed();
}
