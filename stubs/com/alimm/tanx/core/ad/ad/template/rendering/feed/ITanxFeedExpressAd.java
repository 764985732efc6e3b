// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a template-rendered feed ad.
package com.alimm.tanx.core.ad.ad.template.rendering.feed;

import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;

public interface ITanxFeedExpressAd extends ITanxAd {
    interface OnFeedAdListener {
        void onClick(ITanxAd ad);

        void onAdClose(ITanxAd ad);

        void onAdShow(ITanxAd ad);

        void onError(String msg);
    }

    View getAdView(Context context);

    void setOnFeedAdListener(OnFeedAdListener listener);
}
