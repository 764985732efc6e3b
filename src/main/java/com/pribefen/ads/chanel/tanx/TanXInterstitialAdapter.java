/*
 * Adapts the TanX SDK to the interstitial adapter framework and supports two paths, chosen by
 * isNative(). The template path loads a table-screen ad through TanxSdk and lets the SDK show it.
 * The native path requests a feed ad through TanxCoreSdk and renders it in a TanXCustomDialog with
 * a V2 or V3 view holder. doLoadAD initializes the account, then startLoadAD picks the path, and
 * the load callbacks store the first returned ad in tanXInterstitialAd or nativeAds and report
 * success or failure. doShowAD later displays the stored ad, and the bidding-result methods and
 * doDestroy null-check both fields independently.
 */
package com.pribefen.ads.chanel.tanx;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alimm.tanx.core.TanxCoreSdk;
import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedVideoAdListener;
import com.alimm.tanx.core.ad.ad.feed.ITanxVideoView;
import com.alimm.tanx.core.ad.ad.reward.model.VideoParam;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.bean.CreativeItem;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.core.request.TanxPlayerError;
import com.alimm.tanx.ui.TanxSdk;
import com.pribefen.ads.chanel.tanx.utils.TanXUtil;
import com.pribefen.ads.chanel.tanx.view.TanXAdInterV2ViewHolder;
import com.pribefen.ads.chanel.tanx.view.TanXAdInterV3ViewHolder;
import com.pribefen.ads.chanel.tanx.view.TanXCustomDialog;
import com.pribefen.android.core.inter.YFInterstitialSetting;
import com.pribefen.android.custom.InterstitialCustomAdapter;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.custom.view.AdInterV2ViewHolder;
import com.pribefen.android.custom.view.AdInterV3ViewHolder;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.template.InterTemplateData;
import com.pribefen.android.model.template.InterV3TemplateData;
import com.pribefen.android.template.TemplateRes;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.ViewUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;
import com.pribefen.android.utils.YFUtil;

import java.util.ArrayList;
import java.util.List;

public class TanXInterstitialAdapter extends InterstitialCustomAdapter
        implements ITanxAdLoader.OnAdLoadListener<ITanxTableScreenExpressAd>,
        ITanxTableScreenExpressAd.OnTableScreenAdListener {
    /**
     * Template ad stored by onLoaded. It stays null until a template load succeeds and is cleared
     * again by doDestroy, so the show and bidding methods skip it while null.
     */
    private ITanxTableScreenExpressAd tanXInterstitialAd;
    /**
     * Native feed ad stored by the request listener in loadNativeAd. bindDataNative,
     * bindImageViews, the bidding methods and doDestroy all read this field.
     */
    private ITanxFeedAd nativeAds;

    public TanXInterstitialAdapter(YFInterstitialSetting setting) {
        super(setting);
    }

    /**
     * Loading is two-stage: the ad request starts only from the init success callback, and an init
     * failure is reported as "9916" without any request being made.
     */
    @Override
    public void doLoadAD(Context context) {
        TanXUtil.initTanXAccount(tag, sdkSupplier, context, getInitBean(), new InitUtils.InitListener() {
            @Override
            public void success() {
                startLoadAD(context);
            }

            @Override
            public void fail(String code, String message) {
                handleFailed(YFAdError.parseErr("9916"));
            }
        });
        // Runs as soon as initTanXAccount returns, not after the init callback fires, so it does
        // not wait for init or the load to finish.
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // Init completes asynchronously, so the adapter may have been destroyed or lost its
        // setting in the meantime. In that case the load is dropped without reporting a failure.
        if (isDestroy || setting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        // The same isNative() test in doShowAD selects the matching show method, so each path
        // reads the field that its own loader filled.
        if (isNative()) {
            loadNativeAd(context);
        } else {
            loadTemplateAd(context);
        }
    }

    private void loadTemplateAd(Context context) {
        // Close-on-click is enabled only when a supplier exists and its template conf has jc equal
        // to 1. With a null sdkSupplier the flag is false.
        TanxAdSlot tanxAdSlot = new TanxAdSlot.Builder()
                .pid(getPotID())
                .setClickAdClose(sdkSupplier != null && sdkSupplier.getTemplateConf().jc == 1)
                .build();
        // This adapter is the load listener, so the results arrive in onLoaded, onTimeOut and
        // onError below.
        TanxSdk.getSDKManager().createAdLoader(context).loadTableScreenAd(tanxAdSlot, this);
    }

    private void loadNativeAd(Context context) {
        // The native path uses the core request loader, which returns raw feed ads that this class
        // renders itself.
        ITanxRequestLoader requestLoader = TanxCoreSdk.getSDKManager().createRequestLoader(context);
        // 构建广告请求AdSlot
        TanxAdSlot slot = new TanxAdSlot.Builder()
                .adCount(1)
                .pid(getPotID())
                .setCacheUnderWifi(false)
                .setPlayUnderWifi(false)
                .setNotAutoPlay(false)
                .setVideoParam(new VideoParam(sdkSupplier.isMute(), false))
                .setFeedBackDialog(true)
                .build();
        // The anonymous listener keeps native results apart from the template-path onTimeOut and
        // onError methods of this class, although both report the same error codes.
        requestLoader.request(slot, new ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd>() {
            @Override
            public void onSuccess(List<ITanxFeedAd> list) {
                // An empty or null result list counts as a load failure "9901" with an empty
                // message. Otherwise only the first ad is kept, which matches the single ad
                // requested by adCount(1).
                if (YFListUtils.isEmpty(list)) {
                    handleFailed("9901", "");
                    return;
                }
                nativeAds = list.get(0);
                // On this path the price is set only in bidding mode. onLoaded sets it whenever
                // bid info exists.
                if (isBidding() && nativeAds.getBidInfo() != null) {
                    setEcpm(nativeAds.getBidInfo().getBidPrice());
                }
                handleSucceed();
            }

            @Override
            public void onTimeOut() {
                YFLog.high("onTimeOut");
                handleFailed(YFAdError.parseErr("9902"));
            }

            @Override
            public void onError(TanxError tanxError) {
                YFLog.high("onError");
                handleFailed(YFAdError.parseErr(tanxError.getCode(), tanxError.getMessage()));
            }
        });
    }

    @Override
    public void doShowAD(Activity activityT) {
        YFLog.high(tag + " doShowAD -- ");
        // The super call runs first, before either show path.
        super.doShowAD(activityT);
        if (isNative()) {
            showNativeAd(activityT);
        } else {
            showTemplateAd(activityT);
        }
    }

    private void showNativeAd(Activity activity) {
        // A show without a successful native load is reported as error "9920" instead of being
        // ignored.
        if (nativeAds == null) {
            YFLog.debug(tag + " nativeAds is null, return. ");
            handleFailed(YFAdError.parseErr("9920"));
            return;
        }
        YFLog.debug(tag + " adId = " + sdkSupplier.getAdId());
        addView(activity);
    }

    /**
     * Builds the dialog from a template layout, binds the native ad through bindNViewData, and
     * shows the dialog on the activity's fragment manager.
     */
    @Override
    public void addView(Activity activity) {
        if (activity == null) {
            // A null activity returns silently and reports no failure.
            return;
        }
        try {
            String templateKey = sdkSupplier.getTemplateKey("INT_V_2");
            int layoutId = TemplateRes.getTemplate(templateKey);
            // A zero id means no layout was resolved for the key. The method returns without
            // reporting a failure.
            if (layoutId == 0) {
                YFLog.error(tag + " addView error has no id");
                return;
            }
            InterTemplateData interTemplateData = createTemplateData(templateKey, sdkSupplier.getTemplateConf());
            // Copied into the inherited field from the same template data that sizes the dialog.
            isClickClose = interTemplateData.isClickClose();
            customDialog = new TanXCustomDialog.CustomDialogBuilder()
                    .setLayoutId(layoutId)
                    .setCloseId(R.id.ad_close)
                    .setSize(interTemplateData.popWidth, interTemplateData.popHeight)
                    .setGravity(Gravity.CENTER)
                    .build()
                    .bindData(new TanXCustomDialog.TanXDialogBindData() {
                        @Override
                        public void bindViewData(View view) {
                        }

                        @Override
                        public void bindNViewData(TanxAdView nativeAdContainer) {
                            // Only the key "INT_V_3" selects the V3 holder, and every other key
                            // falls back to V2. The holder type later decides how bindDataNative
                            // and registerViewForInteraction lay out and register views.
                            AdBaseViewHolder viewHolder = "INT_V_3".equals(templateKey)
                                    ? new TanXAdInterV3ViewHolder(nativeAdContainer)
                                    : new TanXAdInterV2ViewHolder(nativeAdContainer);
                            bindDataNative(activity, interTemplateData, viewHolder);
                        }

                    });
            // Whether the dialog can be dismissed by cancel, such as the back key, follows the
            // template's isPhyClose flag.
            customDialog.setCancelable(interTemplateData.isPhyClose());
            FragmentManager manager = activity.getFragmentManager();
            customDialog.show(manager, "interstitial");
            // Exposure is reported right after show() is requested, before the SDK's own onAdShow
            // fires through the feed interaction listener.
            handleExposure();
        } catch (Exception e) {
            YFLog.error("add view error " + e.getMessage());
            handleFailed(YFAdError.parseErr("9920"));
        }
    }

    private void showTemplateAd(Activity activity) {
        // With no loaded template ad nothing is shown and no failure is reported. The listener is
        // attached just before showAd so that close, click and show callbacks reach this adapter.
        if (tanXInterstitialAd != null) {
            tanXInterstitialAd.setOnTableScreenAdListener(this);
            tanXInterstitialAd.showAd(activity);
        }
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier bidSupplier) {
        // Win notification goes to each ad that is present. Both checks are independent, so one or
        // neither ad may be notified.
        if (tanXInterstitialAd != null) {
            TanxBiddingInfo biddingInfo = tanXInterstitialAd.getBiddingInfo();
            biddingInfo.setBidResult(true);
            tanXInterstitialAd.setBiddingResult(biddingInfo);
        }
        if (nativeAds != null) {
            TanxBiddingInfo biddingInfo = nativeAds.getBiddingInfo();
            biddingInfo.setBidResult(true);
            nativeAds.setBiddingResult(biddingInfo);
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier winSupplier, SdkSupplier thisSupplier) {
        // For a loss the bid info is marked false and, when the winner is known, carries the
        // winner's ecpm as the win price. A null winSupplier sends the loss without a price.
        if (tanXInterstitialAd != null) {
            TanxBiddingInfo biddingInfo = tanXInterstitialAd.getBiddingInfo();
            biddingInfo.setBidResult(false);
            if (winSupplier != null) {
                biddingInfo.setWinPrice(winSupplier.ecpm);
            }
            tanXInterstitialAd.setBiddingResult(biddingInfo);
        }
        if (nativeAds != null) {
            TanxBiddingInfo biddingInfo = nativeAds.getBiddingInfo();
            biddingInfo.setBidResult(false);
            if (winSupplier != null) {
                biddingInfo.setWinPrice(winSupplier.ecpm);
            }
            nativeAds.setBiddingResult(biddingInfo);
        }
    }

    /**
     * Fills the holder from the creative, registers views with the SDK, wires dislike, hides
     * compliance content and starts the countdown, in that order. It returns early without
     * rendering when nativeAds or its bid info is missing.
     */
    protected void bindDataNative(final Activity activity, final InterTemplateData interTemplateData,
                                  final AdBaseViewHolder viewHolder) {
        if (nativeAds == null) {
            YFLog.error(tag + " bindData, but is null, return.");
            return;
        }
        if (nativeAds.getBidInfo() == null) {
            YFLog.error("bindData error, return.");
            return;
        }
        // ad types 11 and 13 are video creatives
        boolean isVideo = nativeAds.getAdType() == 11
                || nativeAds.getAdType() == 13;
        // V2 holders get a blur radius of 20 on the background image, while V3 holders get 0.
        boolean isV2Type = viewHolder instanceof AdInterV2ViewHolder;
        YFLog.high(tag + " bindData isVideo " + isVideo);
        CreativeItem creativeItem = nativeAds.getBidInfo().getCreativeItem();
        // h becomes 1 only for a V2 image creative whose size isHorizontal accepts. The V2 holder
        // then uses TYPE_SMALL, while video, V3 and every other case keep TYPE_BIG.
        int h = 0;
        if (isVideo) {
            viewHolder.showStyleView(AdBaseViewHolder.Style.TYPE_VIDEO);
            if (!TextUtils.isEmpty(creativeItem.getImageUrl())) {
                ViewUtils.loadBlurImage(creativeItem.getImageUrl(), viewHolder.imageBlur, isV2Type ? 20 : 0);
            } else {
                // With no image URL, a video creative falls back to a local placeholder
                // background.
                ViewUtils.loadImageByLocal(R.mipmap.yf_ad_no_bg, viewHolder.imageBlur);
            }
        } else {
            viewHolder.showStyleView(AdBaseViewHolder.Style.TYPE_IMG);
            if (!TextUtils.isEmpty(creativeItem.getImageUrl())) {
                ViewUtils.loadBlurImage(creativeItem.getImageUrl(), viewHolder.imageBlur, isV2Type ? 20 : 0);
                // Unparseable or missing sizes become 0 through the default argument, and that 0
                // goes to isHorizontal unchanged.
                int imgW = YFUtil.toInt(creativeItem.getImageWidth(), 0);
                int imgH = YFUtil.toInt(creativeItem.getImageHeight(), 0);
                if (isV2Type && ViewUtils.isHorizontal(imgW, imgH)) {
                    setHBackground(viewHolder.showImageArea);
                    h = 1;
                }
                ViewUtils.loadImage(creativeItem.getImageUrl(), viewHolder.showImg);
            }
        }
        viewHolder.adLogoIcon.setImageResource(R.mipmap.ad_logo_tanx);
        // Set before updateShowView so that the holder can pick up the V3 logo from the template
        // data.
        interTemplateData.adLogo = R.mipmap.ad_logo_tanx_v3;
        // Title and description fall back on each other. For example, an empty title with
        // description "Sale" shows "Sale" in both views, and if both are empty the null checks
        // below leave empty text.
        String title = TextUtils.isEmpty(creativeItem.getTitle())
                ? creativeItem.getDescription() : creativeItem.getTitle();
        String des = TextUtils.isEmpty(creativeItem.getDescription())
                ? creativeItem.getTitle() : creativeItem.getDescription();
        if (isV2Type) {
            AdInterV2ViewHolder adInterV2Holder = (AdInterV2ViewHolder) viewHolder;
            if (h != 0) {
                adInterV2Holder.showImageStyle(AdInterV2ViewHolder.ImageStyle.TYPE_SMALL);
            } else {
                adInterV2Holder.showImageStyle(AdInterV2ViewHolder.ImageStyle.TYPE_BIG);
            }
            ViewUtils.loadCircleImage(creativeItem.getImgSm(), adInterV2Holder.adIcon, 20);
            adInterV2Holder.adIconName.setText(title == null ? "" : title);
        } else {
            AdInterV3ViewHolder adInterV3ViewHolder = (AdInterV3ViewHolder) viewHolder;
            ViewUtils.loadCircleImage(creativeItem.getImgSm(), adInterV3ViewHolder.adIcon, 20);
            adInterV3ViewHolder.adIconName.setText(title == null ? "" : title);
        }
        viewHolder.adDes.setText(des == null ? "" : des);
        viewHolder.updateShowView(getContext(), interTemplateData);
        // SDK view registration happens after all content is filled, so the click views it
        // receives are already laid out.
        registerViewForInteraction(viewHolder, isVideo, nativeAds, interTemplateData);
        // The dislike button is wired only when an activity is available, because the feedback
        // dialog needs its fragment manager.
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            viewHolder.dislikeBtn.setOnClickListener(v -> showFeedBackDialog(fragmentManager,
                    "dislike"));

        }
        complianceContent(viewHolder);
        // The countdown starts last, once the views are bound and registered.
        startCountDown(viewHolder, interTemplateData);
    }

    /**
     * Collects the views that the SDK should treat as ad clicks, which depend on holder type and
     * template flags, then binds them as a video or image ad.
     */
    private void registerViewForInteraction(AdBaseViewHolder viewHolder, boolean isVideo,
                                            ITanxFeedAd ad, InterTemplateData interTemplateData) {
        // 注册容器视图和可点击视图
        List<View> clickViews = new ArrayList<>();
        if (viewHolder instanceof AdInterV2ViewHolder) {
            // The cast relies on addView having created the TanX subclass of the V2 holder.
            TanXAdInterV2ViewHolder adHolder = (TanXAdInterV2ViewHolder) viewHolder;
            // 动效层
            clickViews.add(adHolder.dyClickView);
            // 摇一摇
            if (interTemplateData.isActionClickType()) {
                clickViews.add(adHolder.animationClickView);
            }
            // This click only logs, so onClickView is not added to clickViews and is not reported
            // as an ad click.
            adHolder.onClickView.setOnClickListener((View view) -> YFLog.debug("onClickView"));
            if (isVideo) {
                bindMediaView(adHolder.nativeAdContainer, adHolder.getCloseView(interTemplateData),
                        adHolder.mediaViewFrame, ad, clickViews, interTemplateData.isMute());
            } else {
                bindImageViews(adHolder.nativeAdContainer, adHolder.getCloseView(interTemplateData), clickViews);
            }
        } else if (viewHolder instanceof AdInterV3ViewHolder) {
            // The cast relies on addView having created the TanX subclass of the V3 holder.
            TanXAdInterV3ViewHolder adHolder = (TanXAdInterV3ViewHolder) viewHolder;
            //全局点击
            if (interTemplateData instanceof InterV3TemplateData) {
                if (((InterV3TemplateData) interTemplateData).isWholeClick()) {
                    clickViews.add(adHolder.viewGroup);
                }
                clickViews.add(adHolder.adCloseDelay);
                // 摇一摇
                if (interTemplateData.isActionClickType()) {
                    clickViews.add(adHolder.actionView);
                    clickViews.add(adHolder.animationClickView);
                }
            }

            if (isVideo) {
                bindMediaView(adHolder.nativeAdContainer, adHolder.getCloseView(interTemplateData),
                        adHolder.mediaViewFrame, ad, clickViews, interTemplateData.isMute());
            } else {
                bindImageViews(adHolder.nativeAdContainer, adHolder.getCloseView(interTemplateData), clickViews);
            }
        }
    }

    /**
     * Gets the SDK's video view, registers the click views and close view with the ad, then
     * attaches the video and applies the mute setting.
     */
    private void bindMediaView(TanxAdView nativeAdContainer, View closeView, FrameLayout mediaViewFrame,
                               ITanxFeedAd ad, List<View> clickViews, boolean isMute) {
        ITanxVideoView iTanxVideoView = ad.getITanxVideoView(getContext());
        // Video events are only logged, and the null icon views leave the SDK's default loading
        // and play icons in place.
        ITanxFeedVideoAdListener<ITanxFeedAd> feedVideoAdListener = new ITanxFeedVideoAdListener<ITanxFeedAd>() {
            @Override
            public void onVideoLoad(ITanxFeedAd ad) {
                YFLog.high("onVideoLoad");
            }

            @Override
            public void onVideoAdStartPlay(ITanxFeedAd ad) {
                YFLog.high("onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(ITanxFeedAd ad) {
                YFLog.high("onVideoAdPaused");
            }

            @Override
            public void onProgressUpdate(long playDuration, long totalDuration) {
            }

            @Override
            public void onVideoComplete() {
                YFLog.high("onVideoComplete");
            }

            @Override
            public void onVideoError(TanxPlayerError tanxPlayerError) {
                YFLog.high("onVideoError");
            }

            @Override
            public void onError(TanxError tanxError) {
                YFLog.high("onError");
            }

            @Override
            public View onCustomLoadingIcon() {
                return null;
            }

            @Override
            public View onCustomPlayIcon() {
                return null;
            }
        };
        View videoAdView = iTanxVideoView.getVideoAdView(feedVideoAdListener);
        // 需要将交互的点击View列表传入，可将关闭按钮单独传入
        ad.bindFeedAdView(nativeAdContainer, clickViews, closeView, new ITanxFeedInteractionListener() {
            @Override
            public void onAdDislike() {
                YFLog.high("onAdDislike");
                closeAds();
            }

            @Override
            public void onAdClose() {
                YFLog.high("onAdClose");
                closeAds();
            }

            @Override
            public void onAdClicked(TanxAdView view, ITanxFeedAd tanxBaseAd) {
                // A click is reported and then the ad is closed through closeAdsDelay instead of
                // closing at once.
                YFLog.high("onAdClicked");
                handleClick();
                closeAdsDelay();
            }

            @Override
            public void onAdShow(ITanxFeedAd tanxBaseAd) {
                YFLog.high("onAdShow");
                // The SDK's show event is reported through the API exposure path, separate from
                // the handleExposure call in addView.
                handleApiExposure();
            }
        });
        // Attaches the video only when it is not already in another parent, because Android's
        // ViewGroup.addView throws for a child that already has a parent. The frame is cleared
        // first so that only one video view is left in it.
        if (videoAdView != null && videoAdView.getParent() == null) {
            mediaViewFrame.removeAllViews();
            mediaViewFrame.addView(videoAdView);
        }
        // 控制视频是否静默播放，true静默 false有声
        if (isMute) {
            iTanxVideoView.mute();
        } else {
            iTanxVideoView.resumeVolume();
        }
    }

    /**
     * Same registration as the video case without a media view. It reads the nativeAds field
     * rather than taking the ad as an argument.
     */
    private void bindImageViews(TanxAdView nativeAdContainer, View closeView, List<View> clickViews) {
        nativeAds.bindFeedAdView(nativeAdContainer, clickViews, closeView, new ITanxFeedInteractionListener() {
            @Override
            public void onAdDislike() {
                YFLog.high("onAdDislike");
                closeAds();
            }

            @Override
            public void onAdClose() {
                YFLog.high("onAdClose");
                closeAds();
            }

            @Override
            public void onAdClicked(TanxAdView view, ITanxFeedAd tanxBaseAd) {
                YFLog.high("onAdClicked");
                handleClick();
                closeAdsDelay();
            }

            @Override
            public void onAdShow(ITanxFeedAd tanxBaseAd) {
                YFLog.high("onAdShow");
                handleApiExposure();
            }
        });
    }

    private void complianceContent(AdBaseViewHolder viewHolder) {
        // The compliance area is always hidden for this channel.
        viewHolder.complianceContent.setVisibility(View.GONE);
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.TANX.getValue();
    }

    @Override
    public void onLoaded(List<ITanxTableScreenExpressAd> list) {
        if (YFListUtils.isEmpty(list)) {
            handleFailed("9901", "");
            return;
        }
        tanXInterstitialAd = list.get(0);
        // The price is taken whenever bid info exists, whether or not the adapter is bidding.
        if (tanXInterstitialAd.getBidInfo() != null) {
            setEcpm(tanXInterstitialAd.getBidInfo().getBidPrice());
        }
        handleSucceed();
    }

    /**
     * Template-path timeout, reported with the same code "9902" as the native timeout.
     */
    @Override
    public void onTimeOut() {
        YFLog.high("onTimeOut");
        handleFailed(YFAdError.parseErr("9902"));
    }

    @Override
    public void onError(TanxError tanxError) {
        YFLog.high("onError");
        handleFailed(YFAdError.parseErr(tanxError.getCode(), tanxError.getMessage()));
    }

    @Override
    public void onAdClose() {
        YFLog.high("onAdClosed");
        closeAds();
    }

    @Override
    public void onAdShake() {
        YFLog.high("onAdShake");
        handleClick();
    }

    @Override
    public void onAdClicked(TanxAdView tanxAdView, ITanxAd iTanxAd) {
        YFLog.high("onAdClicked");
        handleClick();
    }

    /**
     * Template-path exposure comes from the SDK's show callback through handleExposure.
     */
    @Override
    public void onAdShow(ITanxAd iTanxAd) {
        YFLog.high("onAdShow");
        handleExposure();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        if (tanXInterstitialAd != null) {
            tanXInterstitialAd.destroy();
            tanXInterstitialAd = null;
        }
        if (nativeAds != null) {
            nativeAds.destroy();
            nativeAds = null;
        }
    }

    @Override
    public boolean isSupportAutoClick() {
        // Always reports support for auto click.
        return true;
    }

    /**
     * Left empty. The native path binds through bindDataNative, which is called from the dialog's
     * bindNViewData.
     */
    @Override
    public void bindData(Activity activity, InterTemplateData interTemplateData, AdBaseViewHolder viewHolder) {

    }
}
