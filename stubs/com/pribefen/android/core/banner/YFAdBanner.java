// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a banner ad. It never
// fills, so the listener hears onAdFailed and nothing is shown.
package com.pribefen.android.core.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.pribefen.android.core.YFBaseAds;
import com.pribefen.android.model.YFAdError;

public class YFAdBanner extends YFBaseAds implements YFBannerSetting {
    private final YFBannerListener listener;

    public YFAdBanner(Activity activity, YFBannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onLoadFailed(YFAdError error) {
        listener.onAdFailed(error);
    }

    /** Shows a loaded ad in the container; with none loaded there is nothing to show. */
    public void showAds(Activity activity, ViewGroup container) {
    }
}
