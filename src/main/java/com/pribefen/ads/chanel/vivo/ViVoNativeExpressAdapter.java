/*
 * Adapts the vivo native ad SDK to the host's native-express adapter base in one of two modes. In
 * template mode the SDK renders a VivoNativeExpressView; in self-render mode a list of
 * NativeResponse ads is bound into locally inflated template layouts. doLoadAD initializes the
 * SDK, and on success startLoadAD picks the path with isNative(). The load callbacks store the
 * result in nativeExpressView or nativeAds, set the eCPM from the SDK price and call
 * handleSucceed; show, bidding and event reporting then read those same fields. Template callbacks
 * report against the shared expView, while self-render callbacks map each ad back to its position
 * in nativeAds.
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
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.pribefen.ads.chanel.vivo.utls.ViVoUtil;
import com.pribefen.ads.chanel.vivo.view.VivoAdBannerViewHolder;
import com.pribefen.android.core.nat.YFNativeExpressSetting;
import com.pribefen.android.custom.NativeExpressCustomAdapter;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.model.DownloadAppInfo;
import com.pribefen.android.model.ExpView;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.YFExpView;
import com.pribefen.android.model.template.BannerTemplateData;
import com.pribefen.android.model.template.BaseTemplateData;
import com.pribefen.android.template.TemplateRes;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.ScreenUtil;
import com.pribefen.android.utils.ViewUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.ArrayList;
import java.util.List;

public class ViVoNativeExpressAdapter extends NativeExpressCustomAdapter implements UnifiedVivoNativeExpressAdListener, NativeAdListener {
    /**
     * Wrapper created in doShowTemplateAd; it stays null until a template ad is shown, and the
     * template click, show and close callbacks (and the self-render close) all report against it.
     */
    private ExpView expView;
    /**
     * Template-mode result, stored by onAdReady and released by doDestroy.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Express loader created in loadBannerAd, with this adapter as its listener.
     */
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    /**
     * Self-render loader created in loadBannerAdByNative; its results arrive in onADLoaded.
     */
    private VivoNativeAd mVivoNativeAd;
    /**
     * Self-render ads from onADLoaded; a position in this list is the index used by getView,
     * binding, and the click and exposure callbacks.
     */
    private List<NativeResponse> nativeAds;

    public ViVoNativeExpressAdapter(YFNativeExpressSetting setting) {
        super(setting);
    }

    @Override
    public void doLoadAD(final Context context) {
        // Loading starts only from the init success callback; an init failure is reported through
        // handleFailed with the SDK's code and message. sendInterruptMsg runs right after init is
        // requested, whatever its outcome.
        ViVoUtil.initVivo(tag, sdkSupplier, context, getInitBean(), new InitUtils.InitListener()  {

            @Override
            public void success() {
                startLoadAD(context );
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // The init callback can arrive after the adapter is destroyed; returning here reports
        // neither success nor failure.
        if (isDestroy || setting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        // isNative() selects the self-render loader; every other setting goes through the express
        // template loader.
        if (isNative()) {
            //自渲染
            loadBannerAdByNative(context);
        } else {
            loadBannerAd(context);
        }
    }

    @Override
    public void doShowAD(Activity context) {
        try {
            // isTemplate() is checked first; when neither mode matches, nothing is shown.
            // Throwables are caught so a show failure does not reach the caller.
            if (isTemplate()) {
                doShowTemplateAd();
            } else if (isNative()) {
                doShowNativeAd(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void doShowTemplateAd() {
        try {
            // The list holds at most one view; when no express view has loaded, an empty list is
            // still passed to adapterRenderSuccess.
            List<ExpView> adsList = new ArrayList<>();
            if (nativeExpressView != null) {
                // The root view of the express view is wrapped and kept in expView, so the later
                // callbacks report the same object the host received.
                expView = new YFExpView(nativeExpressView.getRootView(), getAdType());
                adsList.add(expView);
            }
            if (setting != null) {
                setting.adapterRenderSuccess(sdkSupplier, adsList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier sdkSupplier) {
        // The win price is the winner's ecpm cast to int, which truncates any fraction, or, with
        // no supplier, the ad's own price minus one, e.g. 500 becomes 499. Both the self-render
        // and template blocks run if both kinds of ad are loaded.
        if (!YFListUtils.isEmpty(nativeAds)) {
            for (NativeResponse ad : nativeAds) {
                ad.sendWinNotification(sdkSupplier != null ? (int) sdkSupplier.ecpm : ad.getPrice() - 1);
            }
            YFLog.high(tag + " sendSucBiddingResult ");
        }
        if (nativeExpressView != null) {
            nativeExpressView.sendWinNotification(sdkSupplier != null ? (int) sdkSupplier.ecpm : nativeExpressView.getPrice() - 1);
            YFLog.high(tag + " sendSucBiddingResult ");
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier win, SdkSupplier lose) {
        // A loss is reported only when the winner is known, with reason 1 and the winner's
        // truncated ecpm, to every loaded ad.
        if (!YFListUtils.isEmpty(nativeAds) && win != null) {
            for (NativeResponse ad : nativeAds) {
                //开发者可自行设置广告赢价方reason
                ad.sendLossNotification(1, (int) win.ecpm);
            }
            YFLog.high(tag + " sendLossBiddingResult ");
        }
        if (nativeExpressView != null && win != null) {
            //开发者可自行设置广告赢价方reason
            nativeExpressView.sendLossNotification(1, (int) win.ecpm);
            YFLog.high(tag + " sendLossBiddingResult ");
        }
    }

    @Override
    public ExpView getView(Activity context, int index) {
        // The layout is looked up from the supplier's template key for "W600xH400"; with no
        // matching resource id, null is returned and nothing is bound.
        String key = sdkSupplier.getTemplateKey("W600xH400");
        int resViewId = TemplateRes.getTemplate(key);
        if (resViewId == 0) {
            YFLog.error("addView error has no id");
            return null;
        }
        // The layout is inflated without a parent, so its size is set next from popWidth and
        // popHeight.
        View templateView = LayoutInflater.from(getContext()).inflate(resViewId, null, false);
        YFLog.debug("getView key " + key + " , index = " + index);
        // Template sizing depends on the configured view width and height, and on whether the ad
        // at this index is a download ad.
        BannerTemplateData bannerTemplateData =
                createTemplateData(key, sdkSupplier.getTemplateConf(), setting.getViewWidth(), setting.getViewHeight(), isDownloadType(index));
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(bannerTemplateData.popWidth, bannerTemplateData.popHeight);
        templateView.setLayoutParams(params);
        VivoAdBannerViewHolder bannerViewHolder = new VivoAdBannerViewHolder(getContext(), templateView, bannerTemplateData);
        bindDataNative(context, bannerViewHolder, index, bannerTemplateData);
        // The returned view is the holder's nativeAdContainer, the same container that
        // bindDataNative registers with the SDK for clicks.
        return new YFExpView(bannerViewHolder.nativeAdContainer, getAdType());
    }

    @Override
    public int getSize() {
        // Counts self-render ads only; in template mode nativeAds stays null, so this returns 0.
        return nativeAds != null ? nativeAds.size() : 0;
    }

    @Override
    public void doDestroy() {
        // The express view is destroyed and cleared; the loader reference is only dropped.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
            nativeExpressView = null;
        }
        if (nativeExpressAd != null) {
            nativeExpressAd = null;
        }
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.VIVO.getValue();
    }

    @Override
    public int getAdType() {
        return 10;
    }

    private void loadBannerAd(Context context) {
        // The express ad is created only from an Activity; any other context fails at once with
        // the parsed error "9923".
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            //view的宽度可直接设置为用户设备的屏幕宽密度。
            int viewWidth = ScreenUtil.px2dip(context, ScreenUtil.getScreenWidth(context));
            if (setting != null && setting.getViewWidth() > 0) {
                viewWidth = setting.getViewWidth();
            }
            YFLog.debug("startLoadAD width = " + viewWidth);
            //1、配置广告参数
            AdParams.Builder builder = new AdParams.Builder(sdkSupplier.getPotId());
            //1-2; setVideoPolicy  自动播放策略
            //setNativeExpressWidth 单位dp
            //1-3; setWxAppid 需要使用微信直接下载时，传入微信的appid。
            builder.setVideoPolicy(1).setNativeExpressWidth(viewWidth).setWxAppid(sdkSupplier.getWxAppId());

            //2、创建广告实例
            nativeExpressAd = new UnifiedVivoNativeExpressAd(act, builder.build(), this);
            //3、广告拉取与渲染
            nativeExpressAd.loadAd();
        } else {
            handleFailed(YFAdError.parseErr("9923"));
        }
    }

    private void loadBannerAdByNative(Context context) {
        // Self-render loading has the same Activity requirement and failure code as the express
        // path.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            String codeId = sdkSupplier.getPotId();
            //1、配置广告参数
            NativeAdParams.Builder builder = new NativeAdParams.Builder(codeId);
            // The number of ads requested comes from the setting, so onADLoaded may deliver
            // several.
            builder.setAdCount(setting.getAdsNumbers());
            NativeAdParams nativeAdParams = builder.build();
            //2、创建广告实例
            mVivoNativeAd = new VivoNativeAd(act, nativeAdParams, this);
            //3、广告拉取与渲染
            mVivoNativeAd.loadAd();
        } else {
            handleFailed(YFAdError.parseErr("9923"));
        }
    }

    private void bindDataNative(Activity context, VivoAdBannerViewHolder vivoAdHolder, int index, BannerTemplateData templateData) {
        // The holder's logo icon is hidden before the null check, so even an unbound holder never
        // shows it; the SDK logo is placed through updateLogo instead.
        vivoAdHolder.adLogoIcon.setVisibility(View.GONE);
        if (context != null) {
            FragmentManager fragmentManager = context.getFragmentManager();
            // The dislike button opens the feedback dialog through the activity's FragmentManager;
            // with a null context it gets no listener.
            vivoAdHolder.dislikeBtn.setOnClickListener((v) -> showFeedBackDialog(fragmentManager, "dislike"));
        }
        NativeResponse ad = getAdNative(index);
        if (ad == null) {
            YFLog.error("bindData error " + index);
            return;
        }
        vivoAdHolder.adLogoIcon.setVisibility(View.GONE);
        // Material modes 4 and 5 are treated as video; every other mode uses the image style.
        boolean isVideo = ad.getMaterialMode() == 4 || ad.getMaterialMode() == 5;
        YFLog.high(tag + " bindData isVideo " + isVideo);
        if (isVideo) {
            vivoAdHolder.showStyleView(AdBaseViewHolder.Style.TYPE_VIDEO, false);
            // For video, the blurred background uses the first image URL, or the local placeholder
            // when there is none.
            if (YFListUtils.isEmpty(ad.getImgUrl()) || ad.getImgUrl().get(0) == null) {
                ViewUtils.loadImageByLocal(R.mipmap.yf_ad_no_bg, vivoAdHolder.imageBlur);
            } else {
                ViewUtils.loadBlurImage(ad.getImgUrl().get(0), vivoAdHolder.imageBlur, 20);
            }
        } else {
            vivoAdHolder.showStyleView(AdBaseViewHolder.Style.TYPE_IMG, false);
            // For images, the first URL feeds both the blurred background and the main image; an
            // empty URL leaves both unset.
            if (!YFListUtils.isEmpty(ad.getImgUrl()) && ad.getImgUrl().get(0) != null) {
                String imgUrl = ad.getImgUrl().get(0);
                if (!TextUtils.isEmpty(imgUrl)) {
                    ViewUtils.loadBlurImage(imgUrl, vivoAdHolder.imageBlur, 20);
                    ViewUtils.loadImage(imgUrl, vivoAdHolder.showImg);
                }
            }
        }
        // Title and description fall back to each other, e.g. an empty title with description "X"
        // shows "X" in both places; if both are null, empty strings are shown.
        String title = TextUtils.isEmpty(ad.getTitle()) ? ad.getDesc() : ad.getTitle();
        String des = TextUtils.isEmpty(ad.getDesc()) ? ad.getTitle() : ad.getDesc();
        if (templateData.isShowTitleAndDes()) {
            vivoAdHolder.titleDes.setText(title == null ? "" : title);
        }
        vivoAdHolder.adDes.setText(des == null ? "" : des);
        // Shake V3 templates replace the download button with the download bar; other templates
        // label the button by whether the ad downloads an app.
        if (templateData.showDownloadBtn()) {
            if (templateData.isTemplateV3() && templateData.isShake()) {
                vivoAdHolder.mDownload.setVisibility(View.GONE);
                vivoAdHolder.mDownloadBar.setVisibility(View.VISIBLE);
            } else {
                vivoAdHolder.mDownload.setVisibility(View.VISIBLE);
                vivoAdHolder.mDownload.setText(getContext().getString(isDownloadApp(ad) ? R.string.yf_default_download_text2 : R.string.yf_default_download_text));
            }
        } else {
            vivoAdHolder.mDownload.setVisibility(View.GONE);
        }
        vivoAdHolder.updateShowView(getContext(), templateData);
        updateLogo(ad, templateData);
        // The icon is shown only when the template allows it and the ad has a non-empty icon URL.
        if (templateData.isShowAdIcon() && !TextUtils.isEmpty(ad.getIconUrl())) {
            vivoAdHolder.adIcon.setVisibility(View.VISIBLE);
            ViewUtils.loadCircleImage(ad.getIconUrl(), vivoAdHolder.adIcon, 20);
        }
        // Closing removes the ad at this index.
        vivoAdHolder.getCloseView(templateData).setOnClickListener(v -> closeAds(index));
        registerViewForInteraction(vivoAdHolder, isVideo, ad, templateData, index);
        complianceContent(vivoAdHolder, templateData, ad);
        updateClickSize(vivoAdHolder, templateData);
    }

    /**
     * Runs only for a positive click ratio: the parent of dyClickView is centered in its
     * RelativeLayout, and a ratio of exactly 1 also places it below the close button. Any
     * exception, such as a parent whose layout params are not RelativeLayout params, is caught and
     * printed.
     */
    public void updateClickSize(VivoAdBannerViewHolder vivoAdHolder, BaseTemplateData templateData) {
        try {
            float clickRatio = templateData.getClickRatio();
            if (clickRatio > 0) {
                View clickWidget = (View) vivoAdHolder.dyClickView.getParent();
                if (clickWidget != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) clickWidget.getLayoutParams();
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (clickRatio == 1) {
                        params.addRule(RelativeLayout.BELOW, vivoAdHolder.mClose.getId());
                    }
                    clickWidget.setLayoutParams(params);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the SDK logo by template type: top-left with 8 dp top and 10 dp left for "600x400",
     * 47 dp top for "600x400D", and bottom-left or bottom-right with 5 dp margins for the 640x100
     * and 600x150 types and their R variants. Any other type gets wrap-content params with no
     * margins or gravity.
     */
    private void updateLogo(NativeResponse ad, BannerTemplateData templateData) {
        Context context = getContext();
        FrameLayout.LayoutParams lvp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        if ("600x400".equals(templateData.type)) {
            lvp.topMargin = ScreenUtil.dip2px(context, 8);                      // 顶部布局用
            lvp.leftMargin = ScreenUtil.dip2px(context, 10);
            lvp.gravity = Gravity.LEFT | Gravity.TOP;
        } else if ("600x400D".equals(templateData.type)) {
            lvp.topMargin = ScreenUtil.dip2px(context, 47);                      // 顶部布局用
            lvp.leftMargin = ScreenUtil.dip2px(context, 10);
            lvp.gravity = Gravity.LEFT | Gravity.TOP;
        } else if ("640x100".equals(templateData.type) || "600x150".equals(templateData.type)) {
            lvp.bottomMargin = ScreenUtil.dip2px(context, 5);                   // 底部布局用
            lvp.leftMargin = ScreenUtil.dip2px(context, 5);
            lvp.gravity = Gravity.LEFT | Gravity.BOTTOM;
        } else if ("640x100R".equals(templateData.type) || "600x150R".equals(templateData.type)) {
            lvp.bottomMargin = ScreenUtil.dip2px(context, 5);                   // 底部布局用
            lvp.rightMargin = ScreenUtil.dip2px(context, 5);
            lvp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        }
        ad.bindLogoView(lvp);
    }

    /**
     * 视图绑定点击者
     *
     * @param holder    视图holder
     * @param isMedia   是否视频素材
     * @param nativeAd  广告数据
     * @param showStyle 广告模版数据
     */
    private void registerViewForInteraction(VivoAdBannerViewHolder holder, boolean isMedia, NativeResponse nativeAd, BannerTemplateData showStyle, int index) {
        // This listener only logs; ad clicks are delivered through the views registered with
        // registerView.
        holder.onClickView.setOnClickListener((v) -> YFLog.high("onClickView"));
        if (isMedia) {
            bindMediaView(holder, nativeAd, showStyle);
        } else {
            bindImageViews(holder, nativeAd, showStyle);
        }
    }

    private void bindMediaView(VivoAdBannerViewHolder holder, NativeResponse nativeAd, BannerTemplateData showStyle) {
        // A new video view is created on every bind; removeAllViews keeps earlier ones from
        // stacking in the frame.
        NativeVideoView nativeVideoView = new NativeVideoView(getContext());
        holder.mediaViewFrame.removeAllViews();
        holder.mediaViewFrame.addView(nativeVideoView);
        VivoNativeAdContainer container = holder.nativeAdContainer;
        // The click target is chosen in this order: the download button when isBtnClick, the title
        // area when only title clicks are allowed and the area exists, otherwise dyClickView.
        // bindImageViews uses the same order.
        if (showStyle.isBtnClick()) {
            nativeAd.registerView(container, holder.mDownload, nativeVideoView);
        } else if (showStyle.isOnlyTitleDesClick() && holder.titleBtnArea != null) {
            nativeAd.registerView(container, holder.titleBtnArea, nativeVideoView);
        } else {
            nativeAd.registerView(container, holder.dyClickView, nativeVideoView);
        }
        // Playback starts as soon as the ad is registered with the video view.
        nativeVideoView.start();
    }

    private void bindImageViews(VivoAdBannerViewHolder holder, NativeResponse ad, BannerTemplateData showStyle) {
        VivoNativeAdContainer container = holder.nativeAdContainer;
        if (showStyle.isBtnClick()) {
            ad.registerView(container, holder.mDownload);
        } else if (showStyle.isOnlyTitleDesClick() && holder.titleBtnArea != null) {
            ad.registerView(container, holder.titleBtnArea);
        } else {
            ad.registerView(container, holder.dyClickView);
        }
    }

    private NativeResponse getAdNative(int index) {
        // Returns null when the list is empty or the index is not below its size.
        if (!YFListUtils.isEmpty(nativeAds) && index < nativeAds.size()) {
            return nativeAds.get(index);
        }
        YFLog.error("bindData error " + index);
        return null;
    }

    /**
     * Maps an SDK callback's ad back to its list position; returns -1 when the list is empty or
     * the ad is not in it.
     */
    private int getIndex(NativeResponse ad) {
        if (!YFListUtils.isEmpty(nativeAds)) {
            return nativeAds.indexOf(ad);
        }
        return -1;
    }

    private void complianceContent(VivoAdBannerViewHolder viewHolder, BannerTemplateData viewData, NativeResponse nativeInfo) {
        // Download ads fill the compliance area with the app's name, version, developer and
        // description, permission and privacy URLs; other ads hide it.
        if (isDownloadApp(nativeInfo)) {
            AppElement app = nativeInfo.getAppMiitInfo();
            DownloadAppInfo info = new DownloadAppInfo(app.getName(), app.getVersionName(), app.getDeveloper(),
                    app.getDescriptionUrl(), app.getPermissionUrl(), app.getPrivacyPolicyUrl());
            complianceView(viewHolder, viewData, info);
        } else {
            viewHolder.complianceContent.setVisibility(View.GONE);
        }
    }

    private boolean isDownloadApp(NativeResponse ad) {
        // SDK ad type 2 is the only type counted as an app download.
        return ad != null && ad.getAdType() == 2;
    }

    @Override
    public boolean isDownloadType(int index) {
        // Uses the loaded ad at this index when it exists and is non-null; otherwise the base
        // class decides.
        return nativeAds != null && index < nativeAds.size() && nativeAds.get(index) != null ? isDownloadApp(nativeAds.get(index)) : super.isDownloadType(index);
    }

    @Override
    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
        nativeExpressView = vivoNativeExpressView;
        setEcpm(nativeExpressView.getPrice());
        handleSucceed();
    }

    @Override
    public void onAdFailed(VivoAdError adError) {
        if (adError != null) {
            handleFailed(adError.getCode(), adError.getMsg());
        } else {
            handleFailed(YFAdError.parseErr("9901"));
        }
    }

    @Override
    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
        handleClick(expView);
    }

    @Override
    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
        handleExposure(expView);
    }

    @Override
    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
        handleClose(expView);
    }

    //自渲染
    @Override
    public void onADLoaded(List<NativeResponse> adList) {
        YFLog.high(tag + "onNativeAdLoad");
        try {
            if (YFListUtils.isEmpty(adList) || adList.get(0) == null) {
                handleFailed("9901", "");
                return;
            }
            nativeAds = adList;
            setEcpm(nativeAds.get(0).getPrice());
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
    public void onClick(NativeResponse ad) {
        // Self-render clicks and exposures are reported by list position, which is -1 when the ad
        // is not found.
        int index = getIndex(ad);
        YFLog.high(tag + "onClick = " + index);
        handleClick(index, false );
    }

    //自渲染曝光
    @Override
    public void onAdShow(NativeResponse ad) {
        int index = getIndex(ad);
        YFLog.high(tag + "onAdShow = " + index);
        handleExposure(index);
    }

    //自渲染
    @Override
    public void onAdClose() {
        // Passes expView, the wrapper set only by doShowTemplateAd, rather than an index.
        handleClose(expView);
    }


}
