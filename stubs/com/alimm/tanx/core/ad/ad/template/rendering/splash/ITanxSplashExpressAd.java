// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a template-rendered splash ad.
package com.alimm.tanx.core.ad.ad.template.rendering.splash;

import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.request.TanxError;

public interface ITanxSplashExpressAd extends ITanxAd {
    interface OnSplashAdListener {
        void onAdRender(ITanxSplashExpressAd ad);

        void onAdClicked();

        void onAdShake();

        void onAdFinish();

        void onAdClosed();

        void onShowError(TanxError error);

        void onAdShow();
    }

    View getAdView(Context context);

    void setOnSplashAdListener(OnSplashAdListener listener);
}
