/*
 * Contract for a loaded mediated ad as a whole. Setters attach interaction, progress, slot, video
 * and base listeners, and registerViewForInteraction binds the ad to an Activity, a container and
 * view lists under an AdConfig. Getters expose network, bidding, ranking and slot metadata.
 * Lifecycle calls cover pause, resume, release and destroy, while notify methods and onAdShown
 * report clicks, shows and closes.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdSdkInfo;
import com.bytedance.msdk.api.ad.mediation.AdInteractionListener;
import com.bytedance.msdk.api.ad.mediation.AdSlotListener;
import com.bytedance.msdk.base.AdLoadInfo;
import com.bytedance.msdk.base.BaseMediationAd;

import java.util.List;
import java.util.Map;

public interface MediationAd extends BaseMediationAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void setProgressListener(ProgressListener listener);

    void setAdSlotListener(AdSlotListener listener);

    void setVideoAdListener(VideoAdListener videoListener);

    void setMuted(boolean muted);

    @Deprecated
    AdLoadInfo getLoadInfo();

    int getAdSlotType();

    String getAdNetworkName();

    String getAdSourceName();

    boolean isSupportDeepLink();

    AdSdkInfo getAdSdkInfo();

    Map<String, Object> getMediaExtraInfo();

    FullScreenAdInfo getFullScreenAd();

    @Deprecated
    boolean isBidding();

    void destroy();

    int getImageWidth();

    boolean isVideoAd();

    double getEcpm();

    int getEcpmLevel();

    int getSortIndex();

    String getAdNetworkPlatformId();

    String getAdNetworkRitId();

    List<String> getImageList();

    MediationAdInfo getAdInfo();

    int getPriority();

    AdSdkInfo getAdNetworkSdkInfo();

    Map<String, Object> getBidExtras();

    int getScore();

    boolean isReady();

    void release();

    void resume();

    void pause();

    int getCpmFloor();

    View getAdView();

    String getNetworkAppId();

    /**
     * Unlike ExpressAd.registerExpressView, this takes a third list of other views besides the
     * clickable and creative views.
     */
    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> otherViews, AdConfig config);

    void notifyAdClick();

    @Deprecated
    String getAdTypeName();

    String getSlotIdentity();

    void onAdShown();

    void notifyAdClosed();

    /**
     * Accepts any BaseAdListener, so both AdEventListener and ExpressAdInteraction implementations
     * can be passed here.
     */
    void setAdListener(BaseAdListener adEventListener);

    String getAdSlotId();
}
