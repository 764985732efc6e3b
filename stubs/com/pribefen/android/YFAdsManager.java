// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: it keeps the start
// configuration. There is no ad server behind it, so its ads never fill.
package com.pribefen.android;

import android.content.Context;

public final class YFAdsManager {
    private static final YFAdsManager INSTANCE = new YFAdsManager();
    private YFAdsConfig config;

    private YFAdsManager() {
    }

    public static YFAdsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, YFAdsConfig config) {
        this.config = config;
    }
}
