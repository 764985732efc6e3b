// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of its ad objects.
// No ad server stands behind it, so every load ends in a "no ad" failure on the main thread.
package com.pribefen.android.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pribefen.android.model.YFAdError;

public abstract class YFBaseAds {
    /** The aggregator's code for a request that no channel filled. */
    public static final String NO_AD = "9901";
    protected final Activity activity;
    protected String adId;
    protected boolean destroyed;
    private float viewWidth;
    private float viewHeight;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected YFBaseAds(Activity activity) {
        this.activity = activity;
    }

    /** Requests an ad for the slot without showing it; the listener hears the outcome. */
    public void loadOnly(String adId) {
        this.adId = adId;
        handler.post(() -> {
            if (!destroyed) {
                onLoadFailed(YFAdError.parseErr(NO_AD));
            }
        });
    }

    protected abstract void onLoadFailed(YFAdError error);

    /** The size an ad may take, in dp; 0 leaves that side to the template. */
    public void setViewAcceptedSize(float width, float height) {
        viewWidth = width;
        viewHeight = height;
    }

    public int getViewWidth() {
        return Math.round(viewWidth);
    }

    public int getViewHeight() {
        return Math.round(viewHeight);
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
