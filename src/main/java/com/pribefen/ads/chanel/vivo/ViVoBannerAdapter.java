/*
 * Adapts vivo's ad SDK to the shared banner flow, in one of two modes chosen by isNative().
 * doLoadAD initializes the SDK, and on success startLoadAD requests either one native ad through
 * VivoNativeAd or a template banner through UnifiedVivoBannerAd. The SDK then calls back into this
 * class, and those callbacks pass results to the base class through handleSucceed, handleFailed,
 * handleClick and the exposure handlers. The loaded native response, or the ready banner view, is
 * kept in a field until doShowAD. doShowAD then either renders the native ad into an inflated
 * template or attaches the banner view. Bidding results and destruction act on whichever of these
 * objects is held.
 */
package com.pribefen.ads.chanel.vivo;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.pribefen.ads.chanel.vivo.utls.ViVoUtil;
import com.pribefen.ads.chanel.vivo.view.VivoAdBannerViewHolder;
import com.pribefen.android.core.banner.YFBannerSetting;
import com.pribefen.android.custom.BannerCustomAdapter;
import com.pribefen.android.custom.view.AdBannerViewHolder;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.model.DownloadAppInfo;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.template.BannerTemplateData;
import com.pribefen.android.model.template.BaseTemplateData;
import com.pribefen.android.template.TemplateRes;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.ScreenUtil;
import com.pribefen.android.utils.ViewUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.List;

public class ViVoBannerAdapter extends BannerCustomAdapter
        implements UnifiedVivoBannerAdListener, NativeAdListener {

    /**
     * Banner view handed over by onAdReady in template mode; showTemplateADs attaches it later.
     */
    private View adView;
    private UnifiedVivoBannerAd vivoBannerAd;
    /**
     * Container from the last template-mode show; doDestroy and onAdClose clear it, and the native
     * path never sets it.
     */
    private ViewGroup viewGroup;

    /**
     * First response from onADLoaded; null until a native load succeeds, and again after
     * doDestroy.
     */
    private NativeResponse nativeAds;
    private VivoNativeAd mVivoNativeAd;

    public ViVoBannerAdapter(YFBannerSetting setting) {
        super(setting);
    }

    @Override
    public void doLoadAD(Context context) {
        // Loading starts only from the init success callback, and init failure is reported as a
        // load failure.
        ViVoUtil.initVivo(
                tag, sdkSupplier, context, getInitBean(), new InitUtils.InitListener() {
                    @Override
                    public void success() {
                        startLoadAD(context);
                    }

                    @Override
                    public void fail(String errCode, String errMsg) {
                        handleFailed(errCode, errMsg);
                    }
                });
        // Runs as soon as initialization is requested, without waiting for either init callback.
        sendInterruptMsg();
    }

    @Override
    public void doShowAD(Activity activity, ViewGroup viewGroup) {
        if (isNative()) {
            showNativeADs(activity, viewGroup);
        } else {
            // The container is stored only in template mode, so onAdClose and doDestroy have
            // something to clear.
            this.viewGroup = viewGroup;
            showTemplateADs(viewGroup);
        }
    }

    private void showTemplateADs(ViewGroup viewGroup) {
        // Android rejects adding a view that already has a parent, so a banner view that is
        // already attached is not added again; a missing view or container does nothing.
        if (adView != null && adView.getParent() == null && viewGroup != null) {
            viewGroup.addView(adView);
        }
    }

    private void showNativeADs(Activity activity, ViewGroup viewGroup) {
        // Showing before a native load has succeeded is reported as a failure instead of rendering
        // an empty template.
        if (nativeAds == null) {
            YFLog.debug(tag + " nativeAds is null, return. ");
            handleFailed(YFAdError.parseErr("9920"));
            return;
        }

        YFLog.debug(tag + " adId = " + sdkSupplier.getAdId() + " showNativeADs = " + nativeAds.getMaterialMode());
        //模版渲染
        addView(activity, viewGroup);
        // In native mode, exposure is reported here, right after the template is built, rather
        // than from an SDK show callback.
        handleExposure();
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier supplier) {
        if (nativeAds != null) {
            // Reports the winning price as the supplier's ecpm narrowed to int; with no supplier
            // it falls back to one below this ad's own price, e.g. 500 becomes 499.
            nativeAds.sendWinNotification(supplier != null ? (int) supplier.ecpm : nativeAds.getPrice() - 1);
            YFLog.high(tag + " sendSucBiddingResult ");
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier winSup, SdkSupplier failSup) {
        // A loss is reported only when the winner is known, with reason code 1 and the winner's
        // ecpm narrowed to int.
        if (nativeAds != null && winSup != null) {
            nativeAds.sendLossNotification(1, (int) winSup.ecpm);
            YFLog.high(tag + " sendLossBiddingResult ");
        }
    }

    @Override
    public void doDestroy() {
        try {
            // The banner is destroyed before its reference is dropped; the native ad has no
            // destroy call here and is only dereferenced.
            if (vivoBannerAd != null) {
                vivoBannerAd.destroy();
                vivoBannerAd = null;
            }
            if (viewGroup != null) {
                viewGroup.removeAllViews();
            }
            if (mVivoNativeAd != null) {
                mVivoNativeAd = null;
            }
            if (nativeAds != null) {
                nativeAds = null;
            }
        } catch (Exception e) {
            YFLog.error(tag + " doDestroy " + e.getMessage());
        }
    }

    @Override
    public void startLoadAD(Context context) {
        // A load that arrives after destruction, or with no setting, is dropped silently, without
        // reporting a failure.
        if (isDestroy || setting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        if (isNative()) {
            loadBannerAdByNative(context);
        } else {
            loadBannerAd(context);
        }
    }

    private void loadBannerAdByNative(Context context) {
        // Both SDK ad objects need an Activity, so any other Context fails the load at once.
        if (!(context instanceof Activity)) {
            handleFailed(YFAdError.parseErr("9923"));
            return;
        }
        Activity activity = (Activity) context;
        final String potId = sdkSupplier.getPotId();
        NativeAdParams.Builder builder = new NativeAdParams.Builder(potId);
        // Only one ad is requested, which matches onADLoaded using only the first response.
        builder.setAdCount(1);
        NativeAdParams params = builder.build();
        mVivoNativeAd = new VivoNativeAd(activity, params, this);
        mVivoNativeAd.loadAd();
    }

    private void loadBannerAd(Context context) {
        if (!(context instanceof Activity)) {
            handleFailed(YFAdError.parseErr("9923"));
            return;
        }
        final Activity activity = (Activity) context;
        final AdParams.Builder adParamsBuilder = new AdParams.Builder(sdkSupplier.getPotId());
        YFLog.high(tag + " load banner setRefreshIntervalSeconds " + sdkSupplier.getRefreshInterval());
        adParamsBuilder.setRefreshIntervalSeconds(sdkSupplier.getRefreshInterval()).setWxAppid(sdkSupplier.getWxAppId());
        // The default width is the screen width converted from pixels to dp, e.g. 1080 px at
        // density 3 gives 360; a positive view width from the setting replaces it as is.
        int screenWidth = ScreenUtil.px2dip(getContext(), ScreenUtil.getScreenWidth(getContext()));
        if (setting != null && setting.getViewWidth() > 0) {
            screenWidth = setting.getViewWidth();
        }
        adParamsBuilder.setNativeExpressWidth(screenWidth);
        // Any previous banner is destroyed before it is replaced, so a reload does not leave the
        // old SDK ad alive.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParamsBuilder.build(), this);
        vivoBannerAd.loadAd();
    }

    @Override
    public void bindData(Activity activity, BannerTemplateData data, ViewGroup viewGroup, AdBannerViewHolder holder) {

    }


    @Override
    public void addView(Activity activity, ViewGroup viewGroup) {
        // The template key falls back to W600xH400 when the supplier has none, and it selects both
        // the layout and the template data.
        String viewMode = sdkSupplier.getTemplateKey("W600xH400");
        int layoutId = TemplateRes.getTemplate(viewMode);
        // Inflated without attaching, so the template's own pop size can be set as layout params
        // before it is added.
        View container = LayoutInflater.from(getContext()).inflate(layoutId, viewGroup, false);
        // isDownloadType() is read here, so the template data reflects the loaded ad's type once a
        // native response exists.
        BannerTemplateData data = createTemplateData(viewMode, sdkSupplier.getTemplateConf(),
                setting.getViewWidth(), setting.getViewHeight(), isDownloadType());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(data.popWidth, data.popHeight);
        container.setLayoutParams(layoutParams);
        VivoAdBannerViewHolder holder = new VivoAdBannerViewHolder(getContext(), container, data);
        bindDataNative(holder, data);
        // The dislike button gets its feedback dialog only when an Activity is given, because the
        // dialog needs its FragmentManager.
        if (activity != null) {
            FragmentManager manager = activity.getFragmentManager();
            holder.dislikeBtn.setOnClickListener(v -> {
                showFeedBackDialog(manager, "dislike");
            });
        }
        // The container is cleared first, so repeated shows replace the previous ad instead of
        // stacking.
        viewGroup.removeAllViews();
        viewGroup.addView(holder.nativeAdContainer);
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.VIVO.getValue();
    }

    private void bindDataNative(VivoAdBannerViewHolder holder, BannerTemplateData data) {
        // Without a loaded response nothing is bound, and the holder keeps its inflated defaults.
        if (nativeAds == null) {
            YFLog.error(tag + " bindData, but is null, return.");
            return;
        }
        boolean isVideo = false;
        holder.adLogoIcon.setVisibility(View.GONE);
        // Material modes 4 and 5 are treated as video; every other mode uses the image style.
        if (nativeAds.getMaterialMode() == 4 || nativeAds.getMaterialMode() == 5) {
            isVideo = true;
        }
        YFLog.high(tag + " bindData isVideo " + isVideo);
        if (isVideo) {
            holder.showStyleView(AdBaseViewHolder.Style.TYPE_VIDEO, false);
            //加载背景图片
            if (YFListUtils.isEmpty(nativeAds.getImgUrl()) || nativeAds.getImgUrl().get(0) == null) {
                ViewUtils.loadImageByLocal(R.mipmap.yf_ad_no_bg, holder.imageBlur);
            } else {
                ViewUtils.loadBlurImage(nativeAds.getImgUrl().get(0), holder.imageBlur, 20);
            }
        } else {
            holder.showStyleView(AdBaseViewHolder.Style.TYPE_IMG, false);
            // Image ads draw the first URL twice, blurred behind and plain in front; an empty or
            // missing URL leaves both views unset.
            if (!YFListUtils.isEmpty(nativeAds.getImgUrl()) && nativeAds.getImgUrl().get(0) != null) {
                String imgUrl = nativeAds.getImgUrl().get(0);
                if (!TextUtils.isEmpty(imgUrl)) {
                    ViewUtils.loadBlurImage(imgUrl, holder.imageBlur, 20);
                    ViewUtils.loadImage(imgUrl, holder.showImg);
                }
            }

        }
        // Title and description each fall back to the other, so title "" with description "Sale"
        // shows "Sale" in both, and two nulls become empty text.
        String title = TextUtils.isEmpty(nativeAds.getTitle()) ? nativeAds.getDesc() : nativeAds.getTitle();
        String adDes = TextUtils.isEmpty(nativeAds.getDesc()) ? nativeAds.getTitle() : nativeAds.getDesc();
        if (data.isShowTitleAndDes()) {
            holder.titleDes.setText(title == null ? "" : title);
        }
        holder.adDes.setText(adDes == null ? "" : adDes);
        // 按钮
        if (data.showDownloadBtn()) {
            // A V3 shake template shows the download bar instead of the button; otherwise the
            // button text depends on whether the ad installs an app.
            if (data.isTemplateV3() && data.isShake()) {
                holder.mDownload.setVisibility(View.GONE);
                holder.mDownloadBar.setVisibility(View.VISIBLE);
            } else {
                holder.mDownload.setVisibility(View.VISIBLE);
                holder.mDownload.setText(isDownloadApp(nativeAds) ?
                        getContext().getString(R.string.yf_default_download_text2) : getContext().getString(R.string.yf_default_download_text));
            }
        } else {
            holder.mDownload.setVisibility(View.GONE);
        }

        holder.updateShowView(getContext(), data);
        //logo
        updateLogo(nativeAds, data);
        if (data.isShowAdIcon() && !TextUtils.isEmpty(nativeAds.getIconUrl())) {
            holder.adIcon.setVisibility(View.VISIBLE);
            ViewUtils.loadCircleImage(nativeAds.getIconUrl(), holder.adIcon, 20);
        }
        // The close view removes the whole native container through the base class's closeAds.
        holder.getCloseView(data).setOnClickListener(view -> {
            closeAds(holder.nativeAdContainer);
        });
        // Click registration with the SDK happens only after the views above are filled, and it is
        // followed by the compliance block and click-area layout.
        registerViewForInteraction(holder, isVideo, nativeAds, data);
        //合规
        complianceContent(holder, data);
        // 热区
        updateClickSize(holder, data);

    }

    public void updateClickSize(VivoAdBannerViewHolder holder, BaseTemplateData data) {
        try {
            // 热区
            float clickRatio = data.getClickRatio();
            // A non-positive ratio leaves the layout alone; a positive ratio centers the click
            // view's parent, and exactly 1 also pushes it below the close button.
            if (clickRatio > 0) {
                View clickView = holder.dyClickView;
                View parent = (View) clickView.getParent();
                if (parent != null) {
                    // This cast assumes the parent sits in a RelativeLayout; if it does not, the
                    // exception is caught below and the layout is left unchanged.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (clickRatio == 1f) {
                        params.addRule(RelativeLayout.BELOW, holder.mClose.getId());
                    }
                    parent.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void registerViewForInteraction(VivoAdBannerViewHolder holder, boolean isVideo,
                                            NativeResponse ad, BannerTemplateData data) {
        // This listener only logs; the clicks that count are registered with the SDK in
        // bindMediaView or bindImageViews.
        holder.onClickView.setOnClickListener(v -> {
            YFLog.debug("onClickView");
        });
        if (isVideo) {
            bindMediaView(holder, ad, data);
        } else {
            bindImageViews(holder, ad, data);
        }
    }

    private void bindMediaView(VivoAdBannerViewHolder holder, NativeResponse ad, BannerTemplateData data) {
        // A fresh video view replaces anything already in the media frame, so binding again does
        // not leave two players.
        NativeVideoView nativeVideoView = new NativeVideoView(getContext());
        holder.mediaViewFrame.removeAllViews();
        holder.mediaViewFrame.addView(nativeVideoView);
        VivoNativeAdContainer vivoNativeAdContainer = holder.nativeAdContainer;
        // Which view the SDK treats as clickable follows the template: the download button first,
        // then the title area when it exists, otherwise the dynamic click view.
        if (data.isBtnClick()) {
            ad.registerView(vivoNativeAdContainer, holder.mDownload, nativeVideoView);
        } else if (data.isOnlyTitleDesClick() && holder.titleBtnArea != null) {
            ad.registerView(vivoNativeAdContainer, holder.titleBtnArea, nativeVideoView);
        } else {
            ad.registerView(vivoNativeAdContainer, holder.dyClickView, nativeVideoView);
        }
        // Playback is started only after the video view is registered with the SDK.
        nativeVideoView.start();
    }

    private void updateLogo(NativeResponse nativeAds, BannerTemplateData data) {
        Context ctx = getContext();
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Logo placement depends on the template type, e.g. 600x400D puts it 47 dp from the top
        // and 10 dp from the left; unknown types get wrap-content params with no margins or
        // gravity.
        if ("600x400".equals(data.type)) {
            logoParams.topMargin = ScreenUtil.dip2px(ctx, 8);
            logoParams.leftMargin = ScreenUtil.dip2px(ctx, 10);
            logoParams.gravity = Gravity.LEFT | Gravity.TOP;
        } else if ("600x400D".equals(data.type)) {
            logoParams.topMargin = ScreenUtil.dip2px(ctx, 47);
            logoParams.leftMargin = ScreenUtil.dip2px(ctx, 10);
            logoParams.gravity = Gravity.LEFT | Gravity.TOP;
        } else if ("640x100".equals(data.type)
                || "600x150".equals(data.type)) {
            logoParams.bottomMargin = ScreenUtil.dip2px(ctx, 5);
            logoParams.leftMargin = ScreenUtil.dip2px(ctx, 5);
            logoParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if ("640x100R".equals(data.type)
                || "600x150R".equals(data.type)) {
            logoParams.bottomMargin = ScreenUtil.dip2px(ctx, 5);
            logoParams.rightMargin = ScreenUtil.dip2px(ctx, 5);
            logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        }
        nativeAds.bindLogoView(logoParams);

    }

    private boolean isDownloadApp(NativeResponse response) {
        // An ad type of 2 is treated as an app download; a null response counts as not a download.
        return response != null && response.getAdType() == 2;
    }


    private void bindImageViews(VivoAdBannerViewHolder holder, NativeResponse nativeAds, BannerTemplateData data) {
        VivoNativeAdContainer vivoNativeAdContainer = holder.nativeAdContainer;
        if (data.isBtnClick()) {
            nativeAds.registerView(vivoNativeAdContainer, holder.mDownload);
        } else if (data.isOnlyTitleDesClick() && holder.titleBtnArea != null) {
            nativeAds.registerView(vivoNativeAdContainer, holder.titleBtnArea);
        } else {
            nativeAds.registerView(vivoNativeAdContainer, holder.dyClickView);
        }
    }

    private void complianceContent(VivoAdBannerViewHolder holder, BannerTemplateData data) {
        NativeResponse nativeAds = this.nativeAds;
        // Download ads must show the app's name, version, developer and permission and privacy
        // links, which the SDK supplies; other ads hide that block.
        if (isDownloadApp(nativeAds)) {
            // 获取特定信息
            AppElement info = nativeAds.getAppMiitInfo();
            DownloadAppInfo appInfo = new DownloadAppInfo(info.getName(), info.getVersionName(),
                    info.getDeveloper(), info.getDescriptionUrl(),
                    info.getPermissionUrl(), info.getPrivacyPolicyUrl());
            complianceView(holder, data, appInfo);
        } else {
            holder.complianceContent.setVisibility(View.GONE);
        }
    }

    //-------------------------回调----------------------------------------------------//

    @Override
    public boolean isDownloadType() {
        // Before a native ad loads, the choice defers to the base class; afterwards the ad's own
        // type decides.
        if (nativeAds != null) {
            return isDownloadApp(nativeAds);
        } else {
            return super.isDownloadType();
        }
    }

    @Override
    public void onAdShow() {
        // Native mode reports an API exposure here, because the template exposure was already
        // counted in showNativeADs.
        if (isNative()) {
            handleApiExposure();
        } else {
            handleExposure();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        handleFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View bannerView) {
        // The ready view is only stored here; it is attached later, when doShowAD calls
        // showTemplateADs.
        adView = bannerView;
        handleSucceed();
    }

    @Override
    public void onAdClick() {
        handleClick();
    }

    @Override
    public void onAdClose() {
        // Closes the container stored by the template-mode show.
        closeAds(viewGroup);
    }


    @Override
    public void onADLoaded(List<NativeResponse> nativeResponses) {
        YFLog.high(tag + "onNativeAdLoad");
        try {
            // An empty list, or a null first entry, fails with code 9901; only the first response
            // is ever used.
            if (YFListUtils.isEmpty(nativeResponses) || nativeResponses.get(0) == null) {
                handleFailed("9901", "");
                return;
            }
            this.nativeAds = nativeResponses.get(0);
            // The ad's price becomes this supplier's ecpm before success is reported, so bidding
            // sees it.
            setEcpm(nativeAds.getPrice());
            handleSucceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            handleFailed("9902", "");
        }
    }

    @Override
    public void onNoAD(AdError adError) {

        handleFailed(adError.getErrorCode(), adError.getErrorMsg());
    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        handleClick();
    }

    @Override
    public void onAdShow(NativeResponse nativeResponse) {
    }


}
