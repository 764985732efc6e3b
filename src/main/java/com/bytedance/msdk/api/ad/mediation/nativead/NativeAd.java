/*
 * Contract for a native ad. Besides title, description, image list, eCPM, slot id and position, it
 * lets the caller create a NativeAdView for an Activity, with or without an extras map. It also
 * registers click, creative and dislike views under an AdConfig. Dislike handling comes in three
 * forms: showing the dialog with a listener, installing a custom TTDislikeDialogAbstract, or
 * getting a kt for an Activity or for a given dialog.
 */
package com.bytedance.msdk.api.ad.mediation.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.ad.NativeAdView;
import com.bytedance.msdk.api.ad.mediation.listener.AdConfig;
import com.bytedance.msdk.api.ad.mediation.listener.MediationAdInfo;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.qs.n.n.kt;

import java.util.List;
import java.util.Map;

public interface NativeAd {
    void showDislikeDialog(Activity context, com.bytedance.sdk.openadsdk.s.j.n.j.j_2 dislikeDialogListener);

    void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog);

    kt getDislikeDialog(Activity context);

    kt getDislikeDialogForTarget(TTDislikeDialogAbstract dialogAbstract);

    String getAdNetworkName();

    int getAdType();

    String getAdNetworkPlatformId();

    NativeAdView createNativeView(Activity context);

    String getDescription();

    String getTitle();

    boolean isReady();

    List<String> getImageList();

    com.bytedance.sdk.openadsdk.qs.n.n.jk getAdSourceInfo();

    void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> dislikeViews, AdConfig config);

    MediationAdInfo getAdInfo();

    double getEcpm();

    String getAdSlotId();

    NativeAdView createNativeViewWithExtras(Activity context, Map<String, Object> extras);

    int getAdPosition();
}
