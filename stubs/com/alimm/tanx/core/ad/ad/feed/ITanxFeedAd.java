// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: a self-render feed ad.
package com.alimm.tanx.core.ad.ad.feed;

import android.content.Context;
import android.view.View;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;

import java.util.List;

public interface ITanxFeedAd extends ITanxAd {
    void bindFeedAdView(TanxAdView container, List<View> clickViews, View closeView, ITanxFeedInteractionListener listener);

    int getAdType();

    ITanxVideoView getITanxVideoView(Context context);
}
