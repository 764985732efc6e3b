/*
 * Adapts feed ads from the TanX SDK to the host's native-express adapter contract. Once the TanX
 * account is initialised, it requests either raw feed ads (native mode) or SDK-rendered express
 * ads (template mode) and keeps each result in its own list. Loads report through handleSucceed or
 * handleFailed, and the first ad's bid price becomes the eCPM. Showing either wraps each express
 * ad's own view, or inflates a local banner template per index and binds a raw ad's creative,
 * click views and video into it. Bidding results and destroy walk both lists, so whichever mode
 * was loaded is covered.
 */
package com.pribefen.ads.chanel.tanx;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alimm.tanx.core.TanxCoreSdk;
import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedVideoAdListener;
import com.alimm.tanx.core.ad.ad.feed.ITanxVideoView;
import com.alimm.tanx.core.ad.ad.reward.model.VideoParam;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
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
import com.pribefen.ads.chanel.tanx.view.TanXAdBannerViewHolder;
import com.pribefen.android.core.nat.YFNativeExpressSetting;
import com.pribefen.android.custom.NativeExpressCustomAdapter;
import com.pribefen.android.custom.view.AdBannerViewHolder;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.model.ExpView;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.YFExpView;
import com.pribefen.android.model.template.BannerTemplateData;
import com.pribefen.android.template.TemplateRes;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.ViewUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.ArrayList;
import java.util.List;

public class TanXNativeExpressAdapter extends NativeExpressCustomAdapter {

    /**
     * Express ads from template mode. Only loadTemplate's success callback fills this list;
     * doShowTemplateAd, the bidding reports and doDestroy read it.
     */
    private List<ITanxFeedExpressAd> nativeFeedAds;
    /**
     * Raw feed ads from native mode. getAdNative reads this list by index, and getSize counts it.
     */
    private List<ITanxFeedAd> nativeCustomAds;

    public TanXNativeExpressAdapter(YFNativeExpressSetting operate) {
        super(operate);
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.TANX.getValue();
    }

    @Override
    public void doLoadAD(Context context) {
        // The ad request waits for TanX account initialisation to succeed. An init failure is
        // reported as code 9916, and no request is sent.
        TanXUtil.initTanXAccount(tag, sdkSupplier, context, getInitBean(), new InitUtils.InitListener() {
            @Override
            public void success() {
                startLoadAD(context);
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(YFAdError.parseErr("9916"));
            }
        });
        // Runs as soon as initTanXAccount returns, so it does not wait for the success or fail
        // callback to fire.
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // Both load branches read setting for the ad count and view width. A load that arrives
        // after destroy, or with no setting, stops here.
        if (isDestroy || setting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }

        // isNative decides which list gets filled. Native mode asks the core SDK's request loader
        // for ITanxFeedAd; template mode asks the UI SDK's ad loader for ITanxFeedExpressAd.
        if (isNative()) {
            loadNativeAd(context);
        } else {
            loadTemplate(context);
        }
    }

    private void loadNativeAd(Context context) {
        // The ad count comes from the setting. Wi-Fi-only caching and playback are turned off,
        // autoplay is not disabled, and the video mute flag follows sdkSupplier.isMute().
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .adCount(setting.getAdsNumbers())
                .pid(getPotID())
                .setCacheUnderWifi(false)
                .setPlayUnderWifi(false)
                .setNotAutoPlay(false)
                .setVideoParam(new VideoParam(sdkSupplier.isMute(), false))
                .setFeedBackDialog(true)
                .build();
        // This request uses the context passed in, while loadTemplate builds its loader from
        // getContext().
        TanxCoreSdk.getSDKManager().createRequestLoader(context).request(adSlot, new ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd>() {

            @Override
            public void onError(TanxError tanxError) {
                YFLog.high("onError");
                handleFailed(YFAdError.parseErr(tanxError.getCode(), tanxError.getMessage()));
            }

            @Override
            public void onTimeOut() {
                YFLog.high("onTimeOut");
                // A timeout carries no SDK code, so it is reported with the fixed code 9902.
                handleFailed(YFAdError.parseErr("9902"));
            }

            @Override
            public void onSuccess(List<ITanxFeedAd> list) {
                // A null or empty list counts as a failure with code 9901 and an empty message,
                // and the list is not stored.
                if (YFListUtils.isEmpty(list)) {
                    handleFailed("9901", "");
                    return;
                }
                nativeCustomAds = list;
                // Only the first ad's bid price sets the eCPM, and here it is set whether or not
                // the adapter is bidding. With three ads returned, only the price of list.get(0)
                // is used.
                if (nativeCustomAds.get(0).getBidInfo() != null) {
                    setEcpm(nativeCustomAds.get(0).getBidInfo().getBidPrice());
                }
                handleSucceed();
            }
        });
    }

    private void loadTemplate(Context context) {
        // The setting's view width is passed as the accepted express size, so the SDK renders its
        // views to that width.
        TanxAdSlot adSlot = new TanxAdSlot.Builder()
                .adCount(setting.getAdsNumbers())
                .pid(getPotID())
                .setExpressViewAcceptedSize(setting.getViewWidth())
                .build();
        TanxSdk.getSDKManager().createAdLoader(getContext()).loadFeedAd(adSlot, new ITanxAdLoader.OnAdLoadListener<ITanxFeedExpressAd>() {
            @Override
            public void onLoaded(List<ITanxFeedExpressAd> list) {
                if (YFListUtils.isEmpty(list)) {
                    handleFailed("9901", "");
                    return;
                }
                nativeFeedAds = list;
                // In template mode the eCPM is taken from the first ad only when the adapter is
                // bidding. It is skipped when that ad has no bid info.
                if (isBidding()) {
                    if (nativeFeedAds.get(0).getBidInfo() != null) {
                        setEcpm(nativeFeedAds.get(0).getBidInfo().getBidPrice());
                    }
                }
                handleSucceed();
            }

            @Override
            public void onError(TanxError tanxError) {
                YFLog.high("onError");
                handleFailed(YFAdError.parseErr(tanxError.getCode(), tanxError.getMessage()));
            }

            @Override
            public void onTimeOut() {
                YFLog.high("onTimeOut");
                handleFailed(YFAdError.parseErr("9902"));
            }
        });
    }

    @Override
    public void doShowAD(Activity activity) {
        YFLog.high(tag + " doShowAD -- ");
        // Any Throwable from either show path is caught and printed here, so it never reaches the
        // caller and no failure callback comes from this point.
        try {
            if (isNative()) {
                doShowNativeAd(activity);
            } else {
                doShowTemplateAd(activity);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int getSize() {
        // Counts only the native-mode list, so express ads held in nativeFeedAds are not included.
        return nativeCustomAds != null ? nativeCustomAds.size() : 0;
    }

    private void doShowTemplateAd(Activity activity) {
        try {
            // A null or empty express list is reported as a render failure, and nothing is shown.
            if (nativeFeedAds == null || nativeFeedAds.isEmpty()) {
                if (setting != null) {
                    setting.adapterRenderFailed(sdkSupplier);
                }
                return;
            }
            List<ExpView> mExpViews = new ArrayList<>();
            // Each express ad gets its own YFExpView around the SDK-built view, plus a listener
            // tied to that view, so error, show, click and close events arrive per view. All views
            // are then handed over in one adapterRenderSuccess call.
            for (final ITanxFeedExpressAd ad : nativeFeedAds) {
                final YFExpView expView = new YFExpView(ad.getAdView(activity), getAdType());
                ad.setOnFeedAdListener(new TanXExpViewListener(expView, this));
                mExpViews.add(expView);
            }
            if (setting != null) {
                setting.adapterRenderSuccess(sdkSupplier, mExpViews);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Forwards an express ad's callbacks to the adapter for one ExpView. Each callback checks
     * getAdapter() for null, so events that come when no adapter is returned are dropped.
     */
    private static class TanXExpViewListener extends ExpViewListener<TanXNativeExpressAdapter> implements ITanxFeedExpressAd.OnFeedAdListener {

        /**
         * Passed back with every event so the adapter can tell which of several rendered views it
         * concerns.
         */
        private final ExpView expView;

        public TanXExpViewListener(ExpView expView, TanXNativeExpressAdapter adapter) {
            super(adapter);
            this.expView = expView;
        }

        @Override
        public void onError(String msg) {
            YFLog.high("onError " + msg);
            if (getAdapter() != null) {
                getAdapter().handleRenderFailed(expView);
            }
        }

        @Override
        public void onAdShow(ITanxAd tanxAd) {
            YFLog.high("onAdShow");
            if (getAdapter() != null) {
                getAdapter().handleExposure(expView);
            }
        }

        @Override
        public void onClick(ITanxAd tanxAd) {
            YFLog.high("onClick");
            if (getAdapter() != null) {
                getAdapter().handleClick(expView);
            }
        }

        @Override
        public void onAdClose(ITanxAd tanxAd) {
            YFLog.high("onAdClose");
            if (getAdapter() != null) {
                getAdapter().handleClose(expView);
            }
        }
    }

    @Override
    public ExpView getView(Activity activity, final int index) {

        // The template key is looked up on the supplier with "W600xH400" as the argument. A
        // resource id of 0 means no layout is registered for that key, and getView returns null.
        final String key = sdkSupplier.getTemplateKey("W600xH400");
        int layoutId = TemplateRes.getTemplate(key);
        if (layoutId == 0) {
            YFLog.error("addView error has no id");
            return null;
        }
        // Layout inflate
        View view = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        YFLog.debug("getView key " + key + " , index = " + index);
        // The template data is built from the supplier's template config and the setting's width
        // and height. Its popWidth and popHeight size the inflated root view.
        BannerTemplateData templateData = createTemplateData(key, sdkSupplier.getTemplateConf(), setting.getViewWidth(), setting.getViewHeight());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(templateData.popWidth, templateData.popHeight);
        view.setLayoutParams(params);
        // view to binding
        final TanXAdBannerViewHolder adBannerViewHolder = new TanXAdBannerViewHolder(getContext(), view, templateData);
        // bindDataNative returns without binding when there is no ad at this index or the ad has
        // no bid info. The holder's nativeAdContainer is returned either way.
        bindDataNative(activity, adBannerViewHolder, index, templateData);
        return new YFExpView(adBannerViewHolder.nativeAdContainer, getAdType());

    }

    protected void bindDataNative(final Activity activity, final TanXAdBannerViewHolder holder, final int index, final BannerTemplateData data) {
        // getAdNative returns null when the list is empty or the index is past its end.
        ITanxFeedAd nativeAd = getAdNative(index);
        if (nativeAd == null) {
            YFLog.error("nativeAds error, return.");
            return;
        }
        // Ad types 11 and 13 take the video path; any other type is treated as an image.
        final boolean isVideo = nativeAd.getAdType() == 11 || nativeAd.getAdType() == 13;
        YFLog.high(tag + " bindData isVideo " + isVideo);
        // Both the creative and every text and image below come from the bid info, so an ad
        // without it cannot be bound.
        if (nativeAd.getBidInfo() == null) {
            YFLog.error("bindData error, return.");
            return;
        }
        final CreativeItem c = nativeAd.getBidInfo().getCreativeItem();

        // set video & img
        if (isVideo) {
            holder.showStyleView(AdBaseViewHolder.Style.TYPE_VIDEO, false);
            // For video, the cover behind the player is the creative image blurred with 20 passed,
            // or a local placeholder when the URL is empty.
            if (!TextUtils.isEmpty(c.getImageUrl())) {
                // 设置封面
                ViewUtils.loadBlurImage(c.getImageUrl(), holder.imageBlur, 20);
            } else {
                ViewUtils.loadImageByLocal(R.mipmap.yf_ad_no_bg, holder.imageBlur);
            }
        } else {
            // For image ads, the same URL drives both the blurred backdrop and the sharp main
            // image.
            holder.showStyleView(AdBaseViewHolder.Style.TYPE_IMG, false);
            // 设置主图
            ViewUtils.loadBlurImage(c.getImageUrl(), holder.imageBlur, 20);
            ViewUtils.loadImage(c.getImageUrl(), holder.showImg);
        }

        // The small logo goes straight onto the holder icon. The v3 logo is stored in data before
        // updateShowView, which receives that data.
        holder.adLogoIcon.setImageResource(R.mipmap.ad_logo_tanx);
        data.adLogo = R.mipmap.ad_logo_tanx_v3;
        holder.updateShowView(getContext(), data);

        // Title and description fall back to each other. With an empty title and a description of
        // "X", both fields show "X"; if both are null, each is set to "".
        String nativeName = TextUtils.isEmpty(c.getTitle()) ? c.getDescription() : c.getTitle();
        String nativeDesc = TextUtils.isEmpty(c.getDescription()) ? c.getTitle() : c.getDescription();
        // The title is set only when the template shows title and description, but the description
        // is always set.
        if (data.isShowTitleAndDes()) {
            holder.titleDes.setText(nativeName == null ? "" : nativeName);
        }
        holder.adDes.setText(nativeDesc == null ? "" : nativeDesc);


        // In v3 shake templates, the download bar replaces the button. Otherwise the button shows
        // the creative's action text, or the default download string when that is empty.
        if (data.showDownloadBtn()) {
            if (data.isTemplateV3() && data.isShake()) {
                holder.mDownload.setVisibility(View.GONE);
                holder.mDownloadBar.setVisibility(View.VISIBLE);
            } else {
                holder.mDownload.setVisibility(View.VISIBLE);
                holder.mDownload.setText(TextUtils.isEmpty(c.getActionText()) ? getContext().getString(R.string.yf_default_download_text) : c.getActionText());
            }
        } else {
            holder.mDownload.setVisibility(View.GONE);
        }

        // The icon is shown only when the template asks for it. It is loaded from the creative's
        // small image, with 20 passed.
        if (data.isShowAdIcon()) {
            holder.adIcon.setVisibility(View.VISIBLE);
            ViewUtils.loadCircleImage(c.getImgSm(), holder.adIcon, 20);
        }

        registerViewForInteraction(holder, isVideo, nativeAd, index, data);


        // The dislike button needs the activity's FragmentManager to open the feedback dialog, so
        // it is wired only when an activity is given.
        if (activity != null) {
            final FragmentManager fragmentManager = activity.getFragmentManager();
            holder.dislikeBtn.setOnClickListener(v -> showFeedBackDialog(fragmentManager, "dislike"));
        }


        // The template's own close button removes the ad at this index through closeAds.
        holder.mClose.setOnClickListener(v -> {
            YFLog.debug(tag + "closeAds");
            closeAds(index);
        });

        // For this SDK the compliance area is always hidden, and the holder, data and ad passed in
        // are not read.
        complianceContent(holder, data, nativeAd);
    }

    private void registerViewForInteraction(final TanXAdBannerViewHolder holder, boolean isVideo, final ITanxFeedAd nativeAd, final int index, BannerTemplateData data) {
        // Click views follow the template flags. In v3 the whole group is added only when
        // whole-click is on, and adCloseDelay is always added; older templates add dyClickView
        // when it exists. The CTA adds the download bar in v3 shake templates when present,
        // otherwise the download button, and title and description are added when
        // title/description clicks are enabled.
        List<View> clickViews = new ArrayList<>();
        if (data.isTemplateV3()) {
            if (data.isWholeClick()) {
                clickViews.add(holder.viewGroup);
            }
            clickViews.add(holder.adCloseDelay);
        } else {
            if (holder.dyClickView != null) {
                clickViews.add(holder.dyClickView);
            }
        }
        if (data.isCtaClick()) {
            if (data.isTemplateV3() && data.isShake() && holder.mDownloadBar != null) {
                clickViews.add(holder.mDownloadBar);
            } else {
                clickViews.add(holder.mDownload);
            }
        }

        if (data.isTitleDesClick()) {
            if (holder.adDes != null) {
                clickViews.add(holder.adDes);
            }
            if (holder.titleDes != null) {
                clickViews.add(holder.titleDes);
            }
        }

        // 注册视频或者图片的交互
        if (isVideo) {
            bindMediaView(holder, data, index, nativeAd, clickViews, data.isMute());
        } else {
            bindImageViews(holder, data, index, nativeAd, clickViews);
        }
    }

    private void bindMediaView(final TanXAdBannerViewHolder holder, BannerTemplateData data, final int index, final ITanxFeedAd nativeAd, List<View> clickViews, boolean mute) {

        // Every player callback here only logs, and both custom icons return null, so no playback
        // event reaches the adapter.
        ITanxVideoView mITanxVideoView = nativeAd.getITanxVideoView(getContext());
        View adView = mITanxVideoView.getVideoAdView(new ITanxFeedVideoAdListener<ITanxFeedAd>() {
            @Override
            public void onVideoLoad(ITanxFeedAd iTanxAd) {
                YFLog.high("onVideoLoad");
            }

            @Override
            public void onVideoAdStartPlay(ITanxFeedAd iTanxAd) {
                YFLog.high("onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(ITanxFeedAd iTanxAd) {
                YFLog.high("onVideoAdPaused");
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

            @Override
            public void onProgressUpdate(long progress, long duration) {
            }
        });

        // The player view is attached only when it exists and has no parent, since Android throws
        // IllegalStateException when adding a view that already has a parent. The frame is emptied
        // first so repeated binds do not stack players.
        if (adView != null && adView.getParent() == null) {
            holder.mediaViewFrame.removeAllViews();
            holder.mediaViewFrame.addView(adView);
        }

        // Registers the container, the click views and the template's close view with the SDK.
        // Dislike and close both remove the ad through closeAds(index); clicks and shows are
        // reported by index, and clicks pass false.
        nativeAd.bindFeedAdView(holder.nativeAdContainer, clickViews, holder.getCloseView(data), new ITanxFeedInteractionListener() {
            @Override
            public void onAdDislike() {
                YFLog.high("onAdDislike");
                closeAds(index);
            }

            @Override
            public void onAdClose() {
                YFLog.high("onAdClose");
                closeAds(index);
            }

            @Override
            public void onAdClicked(TanxAdView view, ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdClicked");
                handleClick(index, false);
            }

            @Override
            public void onAdShow(ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdShow");
                handleExposure(index);
            }
        });

        // The volume is set after binding and follows the template data's mute flag, which is
        // separate from the supplier flag used in the request's VideoParam.
        if (mute) {
            mITanxVideoView.mute();
        } else {
            mITanxVideoView.resumeVolume();
        }
    }

    private void bindImageViews(final TanXAdBannerViewHolder holder, BannerTemplateData data, final int index, final ITanxFeedAd nativeAd, List<View> clickViews) {

        // Same registration and callbacks as the video path, without a player view or volume
        // control.
        nativeAd.bindFeedAdView(holder.nativeAdContainer, clickViews, holder.getCloseView(data), new ITanxFeedInteractionListener() {
            @Override
            public void onAdDislike() {
                YFLog.high("onAdDislike");
                closeAds(index);
            }

            @Override
            public void onAdClose() {
                YFLog.high("onAdClose");
                closeAds(index);
            }

            @Override
            public void onAdClicked(TanxAdView view, ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdClicked");
                handleClick(index, false);
            }

            @Override
            public void onAdShow(ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdShow");
                handleExposure(index);
            }
        });
    }

    private void complianceContent(AdBannerViewHolder holder, BannerTemplateData data, ITanxFeedAd nativeAd) {
        holder.complianceContent.setVisibility(View.GONE);
    }

    private ITanxFeedAd getAdNative(int index) {
        // An index at or past the list size gives null and logs the index, so callers must handle
        // null.
        if (YFListUtils.isEmpty(nativeCustomAds) || index >= nativeCustomAds.size()) {
            YFLog.error("bindData error " + index);
            return null;
        }

        return nativeCustomAds.get(index);
    }

    /**
     * Marks every ad in both lists as a win: each TanxBiddingInfo is fetched, flagged true and
     * handed back through setBiddingResult.
     */
    @Override
    public void sendSucBiddingResult(SdkSupplier sdkSupplier) {
        if (!YFListUtils.isEmpty(nativeFeedAds)) {
            for (ITanxFeedExpressAd ad : nativeFeedAds) {
                final TanxBiddingInfo info = ad.getBiddingInfo();
                info.setBidResult(true);
                ad.setBiddingResult(info);
            }
            YFLog.high(tag + " sendSucBiddingResult size=" + nativeFeedAds.size());
        }

        if (!YFListUtils.isEmpty(nativeCustomAds)) {
            for (ITanxFeedAd ad : nativeCustomAds) {
                final TanxBiddingInfo info = ad.getBiddingInfo();
                info.setBidResult(true);
                ad.setBiddingResult(info);
            }
            YFLog.high(tag + " sendSucBiddingResult size=" + nativeCustomAds.size());
        }
    }


    @Override
    public void sendLossBiddingResult(SdkSupplier winSupplier, SdkSupplier sdkSupplier) {
        // Marks every ad in both lists as a loss. The winner's eCPM is recorded as the win price
        // only when a winning supplier is given; with a null winner, no price is set.
        if (!YFListUtils.isEmpty(nativeFeedAds)) {
            for (ITanxFeedExpressAd ad : nativeFeedAds) {
                final TanxBiddingInfo info = ad.getBiddingInfo();
                info.setBidResult(false);
                if (winSupplier != null) {
                    info.setWinPrice(winSupplier.ecpm);
                }
                ad.setBiddingResult(info);
            }
            YFLog.high(tag + " sendLossBiddingResult size=" + nativeFeedAds.size());
        }

        if (!YFListUtils.isEmpty(nativeCustomAds)) {
            for (ITanxFeedAd ad : nativeCustomAds) {
                final TanxBiddingInfo info = ad.getBiddingInfo();
                info.setBidResult(false);
                if (winSupplier != null) {
                    info.setWinPrice(winSupplier.ecpm);
                }
                ad.setBiddingResult(info);
            }
            YFLog.high(tag + " sendLossBiddingResult size=" + nativeCustomAds.size());
        }
    }

    @Override
    public void doDestroy() {
        // The superclass cleanup runs first. Each SDK ad is then destroyed and its list cleared,
        // so getSize returns 0 and the bidding reports skip both lists afterwards.
        super.doDestroy();
        if (nativeFeedAds != null && !nativeFeedAds.isEmpty()) {
            for (ITanxFeedExpressAd ad : nativeFeedAds) {
                ad.destroy();
            }

            nativeFeedAds.clear();
        }

        if (nativeCustomAds != null && !nativeCustomAds.isEmpty()) {
            for (ITanxFeedAd ad : nativeCustomAds) {
                ad.destroy();
            }

            nativeCustomAds.clear();
        }
    }

    @Override
    public int getAdType() {
        // The fixed ad type 14 is also what getAdType() stamps on every YFExpView this adapter
        // builds.
        return 14;
    }
}
