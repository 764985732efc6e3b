// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: the template ad loader. It never fills: each
// load reports a "no ad" error on the main thread.
package com.alimm.tanx.core.ad.listener;

import android.os.Handler;
import android.os.Looper;

import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;

public class TanxAdLoader implements ITanxAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private void noAd(OnAdLoadListener<?> listener) {
        handler.post(() -> listener.onError(new TanxError(TanxError.NO_AD, "no ad")));
    }

    @Override
    public void loadFeedAd(TanxAdSlot slot, OnAdLoadListener<ITanxFeedExpressAd> listener) {
        noAd(listener);
    }

    @Override
    public void loadRewardAd(TanxAdSlot slot, OnRewardAdLoadListener<ITanxRewardExpressAd> listener) {
        noAd(listener);
    }

    @Override
    public void loadSplashAd(TanxAdSlot slot, OnAdLoadListener<ITanxSplashExpressAd> listener, long timeoutMs) {
        noAd(listener);
    }

    @Override
    public void loadTableScreenAd(TanxAdSlot slot, OnAdLoadListener<ITanxTableScreenExpressAd> listener) {
        noAd(listener);
    }
}
