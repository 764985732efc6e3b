// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a self-render native ad.
package com.pribefen.android.core.render.api;

public interface YFNativeAd {
    void onDestroy();
}
