/*
 * Contract for a loaded express-style mediated ad, extending BaseExpressAd. Callers attach an
 * ExpressAdListener and a VideoAdListener, bind the ad to an Activity and container through
 * registerExpressView, and then read the rendered view and the network, bidding, ranking and slot
 * metadata. They forward pause and resume, and release the ad with destroy.
 */
package com.bytedance.msdk.api.ad.mediation.express;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSdkInfo;
import com.bytedance.msdk.api.ad.mediation.listener.AdConfig;
import com.bytedance.msdk.api.ad.mediation.listener.MediationAdInfo;
import com.bytedance.msdk.api.ad.mediation.listener.VideoAdListener;
import com.bytedance.msdk.base.AdLoadInfo;
import com.bytedance.msdk.base.BaseExpressAd;

import java.util.List;
import java.util.Map;

public interface ExpressAd extends BaseExpressAd {

    void setExpressListener(ExpressAdListener listener);

    void setVideoListener(VideoAdListener videoListener);

    void setMuted(boolean muted);

    /**
     * Takes the hosting Activity and container together with two separate view lists, one for
     * clickable views and one for creative views, plus an AdConfig built through AdConfig.Builder.
     */
    void registerExpressView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, AdConfig config);

    View getExpressView();

    String getAdNetworkRitId();

    String getAdNetworkName();

    String getAdSourceName();

    boolean isSupportDeepLink();

    int getImageWidth();

    void onAdRender();

    boolean isVideoAd();

    AdSdkInfo getAdSdkInfo();

    double getEcpm();

    void onAdPause();

    void onAdResume();

    AdSdkInfo getAdNetworkSdkInfo();

    boolean isReady();

    int getCpmFloor();

    /**
     * Values are typed as Object, so callers must cast each entry to the type they expect for its
     * key.
     */
    Map<String, Object> getBidExtras();

    @Deprecated
    boolean isBidding();

    int getPriority();

    int getAdCount();

    int getAdPosition();

    String getAdFormat();

    MediationAdInfo getMediationInfo();

    List<String> getImageList();

    int getSortIndex();

    String getAdSlotId();

    void destroy();

    String getSlotIdentity();

    @Deprecated
    String getAdTypeName();

    @Deprecated
    AdLoadInfo getLoadInfo();

    Map<String, Object> getLocalExtras();
}
