/*
 * Adapts vivo SDK interstitial ads to the host's InterstitialCustomAdapter along one of two paths
 * chosen by isNative(): a template ad that the SDK shows itself, or a native ad whose material is
 * drawn into a custom dialog. doLoadAD initializes the SDK, and only on success does startLoadAD
 * build a UnifiedVivoInterstitialAd or a VivoNativeAd with this adapter as listener. The SDK
 * callbacks then report success, failure, exposure, click and close to the base class. On show,
 * the template path calls showAd, while the native path opens a ViVoCustomDialog whose bind
 * callback fills a V2 or V3 view holder through bindDataNative. The three SDK fields carry the
 * loaded ad from load through bidding notification to show, and doDestroy clears them.
 */
package com.pribefen.ads.chanel.vivo;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdError;
import com.vivo.ad.model.AppElement;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.view.IActionView;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.NativeVideoView;
import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.pribefen.ads.chanel.vivo.utls.ViVoUtil;
import com.pribefen.ads.chanel.vivo.view.ViVoAdInterV2ViewHolder;
import com.pribefen.ads.chanel.vivo.view.ViVoAdInterV3ViewHolder;
import com.pribefen.ads.chanel.vivo.view.ViVoCustomDialog;
import com.pribefen.android.core.inter.YFInterstitialSetting;
import com.pribefen.android.custom.InterstitialCustomAdapter;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.custom.view.AdInterV2ViewHolder;
import com.pribefen.android.custom.view.AdInterV3ViewHolder;
import com.pribefen.android.model.DownloadAppInfo;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.template.BaseTemplateData;
import com.pribefen.android.model.template.InterTemplateData;
import com.pribefen.android.model.template.InterV3TemplateData;
import com.pribefen.android.template.TemplateRes;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.ScreenUtil;
import com.pribefen.android.utils.ViewUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.List;

/**
 * 插屏广告Adapter
 */
public class ViVoInterstitialAdapter extends InterstitialCustomAdapter implements UnifiedVivoInterstitialAdListener, MediaListener, NativeAdListener {

    /**
     * Hands the setting to the base class; startLoadAD later refuses to load when that setting is
     * null.
     */
    public ViVoInterstitialAdapter(YFInterstitialSetting setting) {
        super(setting);
    }

    /**
     * Template-path ad, assigned only by loadInterstitialAd; while non-null it also receives the
     * bidding win and loss notifications.
     */
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Native loader assigned by loadInterstitialAdByNative; after loadAd it is only read again
     * when doDestroy clears it.
     */
    private VivoNativeAd mVivoNativeAd;
    /**
     * First native response taken from onADLoaded; every native binding step reads it, and the
     * show and bind paths report a failure when it is still null.
     */
    private NativeResponse nativeAds;

    @Override
    public void doLoadAD(Context context) {
        // Loading starts only from the init success callback, so a failed init goes straight to
        // handleFailed and no SDK load is attempted.
        ViVoUtil.initVivo(tag, sdkSupplier, context, getInitBean(), new InitUtils.InitListener() {
            @Override public void success() {
                startLoadAD(context);
            }
            @Override public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });
        // Runs right after the init request is issued, whether or not init has completed yet.
        sendInterruptMsg();
    }

    @Override
    public void doShowAD(Activity activity) {
        // After the base show logic, the same isNative() test used at load time picks the show
        // path; if the flag differed between load and show, the chosen path would find its ad
        // field null.
        super.doShowAD(activity);
        if (isNative()) {
            showNativeADs(activity);
        } else {
            showTemplateADs();
        }
    }

    private void showNativeADs(Activity activity) {
        if (nativeAds == null) {
            YFLog.debug(tag + " nativeAds is null, return. ");
            handleFailed(YFAdError.parseErr("9920"));
            return;
        }
        YFLog.debug(tag + " adId = " + sdkSupplier.getAdId() + " showNativeADs = " + nativeAds.getMaterialMode());
        addView(activity);
    }

    private void showTemplateADs() {
        // Returns silently when no template ad was loaded, whereas the native path reports a
        // failure in the same case.
        if (vivoInterstitialAd == null) {
            return;
        }
        vivoInterstitialAd.showAd();
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier winSupplier) {
        if (vivoInterstitialAd != null) {
            // Win price is the winner's ecpm truncated to int, or, when no winner is given, the
            // ad's own price minus one, so a price of 500 sends 499.
            int price = winSupplier != null ? (int) winSupplier.ecpm : vivoInterstitialAd.getPrice() - 1;
            vivoInterstitialAd.sendWinNotification(price);
            YFLog.high(tag + " sendSucBiddingResult ");
        }
        // The two blocks are independent, so if both a template ad and a native response exist,
        // each gets its own notification.
        if (nativeAds != null) {
            int price = winSupplier != null ? (int) winSupplier.ecpm : nativeAds.getPrice() - 1;
            nativeAds.sendWinNotification(price);
            YFLog.high(tag + " sendSucBiddingResult ");
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier lossSupplier, SdkSupplier winSupplier) {
        if (vivoInterstitialAd != null && lossSupplier != null) {
            // The price sent is taken from lossSupplier's ecpm rather than winSupplier's, and the
            // first argument passed is always 1.
            int winEcpm = (int) lossSupplier.ecpm;
            vivoInterstitialAd.sendLossNotification(1, winEcpm);
            YFLog.high(tag + " sendLossBiddingResult ");
        }
        if (nativeAds != null && lossSupplier != null) {
            int winEcpm = (int) lossSupplier.ecpm;
            nativeAds.sendLossNotification(1, winEcpm);
            YFLog.high(tag + " sendLossBiddingResult ");
        }
    }

    @Override
    public void doDestroy() {
        // Only drops the references so later reads see null; no SDK release call is made here.
        try {
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd = null;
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
        YFLog.debug(tag + " startLoadAD success");
        // Init success can arrive after the adapter was destroyed; this guard stops loading in
        // that case or when setting is missing.
        if (isDestroy || setting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        if (isNative()) {
            loadInterstitialAdByNative(context);
        } else {
            loadInterstitialAd(context);
        }
    }

    //加载原生广告
    private void loadInterstitialAdByNative(Context context) {
        // Both SDK loaders are constructed with an Activity; any other Context fails immediately
        // without a load.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            String posid = sdkSupplier.getPotId();
            NativeAdParams.Builder builder = new NativeAdParams.Builder(posid);
            // Exactly one native ad is requested, and onADLoaded keeps only the first element of
            // the returned list.
            builder.setAdCount(1);
            NativeAdParams params = builder.build();
            mVivoNativeAd = new VivoNativeAd(activity, params, this);
            mVivoNativeAd.loadAd();
        } else {
            handleFailed(YFAdError.parseErr("9923"));
        }
    }

    //加载模版广告
    private void loadInterstitialAd(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            String posid = sdkSupplier.getPotId();
            // The template request also carries the supplier's WeChat app id alongside the
            // position id.
            AdParams.Builder builder = new AdParams.Builder(posid).setWxAppid(sdkSupplier.getWxAppId());
            AdParams adParams = builder.build();
            vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams, this);
            vivoInterstitialAd.loadAd();
        } else {
            handleFailed(YFAdError.parseErr("9923"));
        }
    }

    @Override
    public void addView(Activity activity) {
        if (activity != null) {
            try {
                // The key is fetched by passing INT_V_2; later only the literal INT_V_3 selects
                // the V3 holder, and every other key gets the V2 holder.
                String key =  sdkSupplier.getTemplateKey("INT_V_2");
                int res = TemplateRes.getTemplate(key);
                // A layout id of 0 means no layout resource is registered for the key, so nothing
                // is shown and no failure is reported.
                if (res == 0) {
                    YFLog.error(tag + " addView error has no id");
                    return;
                }

                InterTemplateData templateData = createTemplateData(key,sdkSupplier.getTemplateConf());
                // Stored on the adapter before the dialog is built, so the base class sees the
                // template's click-to-close setting for this show.
                isClickClose = templateData.isClickClose();
                // The dialog inflates the template layout and hands its VivoNativeAdContainer to
                // bindNViewData; bindViewData stays empty because all native binding goes through
                // the container.
                customDialog = new ViVoCustomDialog.CustomDialogBuilder()
                        .setLayoutId(res)
                        .setCloseId(R.id.ad_close)
                        .setSize(templateData.popWidth, templateData.popHeight)
                        .setGravity(Gravity.CENTER)
                        .build()
                        .bindData(new ViVoCustomDialog.ViVoDialogBindData() {
                            @Override
                            public void bindViewData(View view) {
                            }

                            @Override
                            public void bindNViewData(VivoNativeAdContainer nativeAdContainer) {
                                AdBaseViewHolder viewHolder = key.equals("INT_V_3")
                                        ? new ViVoAdInterV3ViewHolder(nativeAdContainer)
                                        : new ViVoAdInterV2ViewHolder(nativeAdContainer);
                                bindDataNative(activity, templateData, viewHolder);
                            }
                        });

                // Back-key dismissal follows isPhyClose. Exposure is reported as soon as show() is
                // called, and the SDK's later native show callback is ignored.
                customDialog.setCancelable(templateData.isPhyClose());
                customDialog.show(activity.getFragmentManager(), "interstitial");
                handleExposure();
            } catch (Exception exception) {
                YFLog.error("add view error " + exception.getMessage());
                // Any exception while building or showing the dialog is turned into a failure
                // report instead of escaping to the caller.
                handleFailed(YFAdError.parseErr("9920"));
            }
        }
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.VIVO.getValue();
    }

    /**
     * Fills the holder from nativeAds in a fixed order: media style and background, logo, texts
     * and icon, shake action view, close and dislike handlers, SDK click registration, compliance
     * info, click-area sizing, and finally the countdown.
     */
    public void bindDataNative(Activity activity, InterTemplateData interTemplateData, AdBaseViewHolder viewHolder) {

        if (nativeAds == null) {
            YFLog.error(tag + " nativeAds is null, return. ");
            handleFailed(YFAdError.parseErr("9920"));
            return;
        }

        // Material modes 4 and 5 are treated as video; every other mode goes through the image
        // branch.
        boolean isVideo = nativeAds.getMaterialMode() == 4 || nativeAds.getMaterialMode() == 5;
        boolean isV2Style = viewHolder instanceof AdInterV2ViewHolder;
        YFLog.high(tag + " bindData isVideo " + isVideo);

        // Stays true except when the material mode is 6 and the first image URL is non-empty,
        // which switches V2 holders to the big image style.
        boolean isSmall = true;
        if (isVideo) {
            viewHolder.showStyleView(AdBaseViewHolder.Style.TYPE_VIDEO);

            if (!YFListUtils.isEmpty(nativeAds.getImgUrl()) && nativeAds.getImgUrl().get(0) != null) {
                // Blur radius is 20 for V2 holders and 0 for V3; with no first image, a bundled
                // local background is shown instead.
                ViewUtils.loadBlurImage(nativeAds.getImgUrl().get(0), viewHolder.imageBlur, isV2Style ? 20 : 0);
            } else {
                ViewUtils.loadImageByLocal(R.mipmap.yf_ad_no_bg, viewHolder.imageBlur);
            }

        } else {
            viewHolder.showStyleView(AdBaseViewHolder.Style.TYPE_IMG);
            // The image area stays invisible until the image load callback shows it, so a failed
            // or absent image leaves it hidden.
            viewHolder.showImageArea.setVisibility(View.INVISIBLE);
            if (!YFListUtils.isEmpty(nativeAds.getImgUrl()) && nativeAds.getImgUrl().get(0) != null) {
                String imgUrl = nativeAds.getImgUrl().get(0);
                if (!TextUtils.isEmpty(imgUrl)) {

                    ViewUtils.loadBlurImage(imgUrl, viewHolder.imageBlur, isV2Style ? 20: 0);
                    if (nativeAds.getMaterialMode() == 6) {
                        isSmall = false;
                    } else if (isV2Style) {
                        // Only non-mode-6 images on V2 holders get the horizontal background; V3
                        // holders and big images skip it.
                        setHBackground(viewHolder.showImageArea);
                    }
                    ViewUtils.loadImage(imgUrl, viewHolder.showImg, () -> viewHolder.showImageArea.setVisibility(View.VISIBLE));
                }
            }
        }

        viewHolder.adLogoIcon.setImageResource(R.mipmap.ad_log_vivo);
        // Title and description fall back on each other, and the icon falls back on the ad mark
        // URL; when both texts are empty the views receive an empty string.
        String title = TextUtils.isEmpty(nativeAds.getTitle()) ? nativeAds.getDesc() : nativeAds.getTitle();
        String desc = TextUtils.isEmpty(nativeAds.getDesc()) ? nativeAds.getTitle() : nativeAds.getDesc();
        String iconUrl = TextUtils.isEmpty(nativeAds.getIconUrl()) ? nativeAds.getAdMarkUrl() : nativeAds.getIconUrl();
        if (isV2Style) {
            AdInterV2ViewHolder v2ViewHolder = (AdInterV2ViewHolder) viewHolder;
            if (isSmall) {
                v2ViewHolder.showImageStyle(AdInterV2ViewHolder.ImageStyle.TYPE_SMALL);
            } else {
                v2ViewHolder.showImageStyle(AdInterV2ViewHolder.ImageStyle.TYPE_BIG);
            }
            if (!TextUtils.isEmpty(iconUrl)) {
                ViewUtils.loadCircleImage(iconUrl, v2ViewHolder.adIcon, 20);
            }
            v2ViewHolder.adIconName.setText(title == null ? "" : title);
        } else {
            AdInterV3ViewHolder v3ViewHolder = (AdInterV3ViewHolder) viewHolder;
            if (!TextUtils.isEmpty(iconUrl)) {
                ViewUtils.loadCircleImage(iconUrl, v3ViewHolder.adIcon, 20);
            }
            v3ViewHolder.adIconName.setText(title == null ? "" : title);
        }
        viewHolder.adDes.setText(desc == null ? "" : desc);

        viewHolder.updateShowView(getContext(), interTemplateData);
        //注册交互按钮区
        if (interTemplateData.isActionType(BaseTemplateData.InteractiveStyle.SHAKE.getValue(),
                BaseTemplateData.InteractiveStyle.CLICK_SHAKE.getValue())) {
            //自定义摇一摇区域
            IActionView actionView = nativeAds.getActionView();
            // Only added for shake-style templates and only when the SDK supplies an action view,
            // placed bottom-center of the holder's root group.
            if (actionView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                viewHolder.viewGroup.addView(actionView.getView(), params);
            }
        }
        viewHolder.adDes.setText(desc == null ? "" : desc);

        // The close view comes from the template data, so its choice follows the template
        // configuration.
        viewHolder.getCloseView(interTemplateData).setOnClickListener(view -> closeAds());
        //创建广告交互视图并添加到广告容器中

        registerViewForInteraction(viewHolder, isVideo, nativeAds, interTemplateData);

        //设置点踩View信息
        if (activity != null) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            // The FragmentManager is captured once here, so the dislike dialog opens from the
            // activity that showed the ad.
            viewHolder.dislikeBtn.setOnClickListener(view -> showFeedBackDialog(fragmentManager, "dislike"));
        }
        // 合规内容的创建以及展示
        complianceContent(viewHolder);
        // Click-area resizing applies only to V2 holders, because only they carry the dyClickView
        // layout it adjusts.
        if (isV2Style) {
            updateClickSize((ViVoAdInterV2ViewHolder) viewHolder, interTemplateData);
        }
        startCountDown(viewHolder, interTemplateData);
    }

    /**
     * The width and height computed from popup size times click ratio are only logged, for example
     * 300 by 0.5 logs 150. The layout change uses just the ratio: any positive value centers the
     * parent of dyClickView, and exactly 1 also places it below the close button and above the
     * compliance area. Errors are printed and swallowed.
     */
    public void updateClickSize(ViVoAdInterV2ViewHolder viewHolder, BaseTemplateData interTemplateData) {
        try {
            float ratio = interTemplateData.getClickRatio();
            int width = (int) (interTemplateData.popWidth * ratio);
            int height = (int) (interTemplateData.popHeight * ratio);
            YFLog.debug("updateClickSize vivo width = " + width + " , height = " + height + " , clickRatio " + ratio);
            if (ratio > 0) {
                View dyClickView = (View) viewHolder.dyClickView.getParent();
                if (dyClickView != null) {
                    RelativeLayout.LayoutParams dycLayout = (RelativeLayout.LayoutParams) dyClickView.getLayoutParams();
                    dycLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
                    if (ratio == 1) {
                        dycLayout.addRule(RelativeLayout.BELOW, viewHolder.mClose.getId());
                        dycLayout.addRule(RelativeLayout.ABOVE, viewHolder.comlianceArea.getId());
                    }
                    dyClickView.setLayoutParams(dycLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Video material registers with a player view; image material registers with no media view.
     */
    private void registerViewForInteraction(AdBaseViewHolder viewHolder, boolean isVideo, NativeResponse nativeAds, InterTemplateData interTemplateData) {
        if (isVideo) {
            bindMediaView(viewHolder, nativeAds, interTemplateData);
        } else {
            bindImageViews(viewHolder, nativeAds, interTemplateData);
        }
    }

    /**
     * A new NativeVideoView replaces whatever mediaViewFrame held and is passed to registerView so
     * the SDK plays into it; start() runs only after registration.
     */
    private void bindMediaView(AdBaseViewHolder holder, NativeResponse response, InterTemplateData interTemplateData) {
        NativeVideoView nativeVideoView = new NativeVideoView(getContext());
        holder.mediaViewFrame.removeAllViews();
        holder.mediaViewFrame.addView(nativeVideoView);
        if (holder instanceof ViVoAdInterV2ViewHolder) {
            ViVoAdInterV2ViewHolder viewHolder = (ViVoAdInterV2ViewHolder) holder;
            VivoNativeAdContainer nativeAdContainer = viewHolder.nativeAdContainer;
            // The bar view becomes the click target only when the template uses click action and
            // button click; otherwise dyClickView takes clicks.
            boolean isBarView = interTemplateData.isActionClickType() && interTemplateData.isBtnClick();
            if (isBarView) {
                response.registerView(nativeAdContainer, viewHolder.barView, nativeVideoView);
            } else {
                response.registerView(nativeAdContainer, holder.dyClickView, nativeVideoView);
            }
            // Its listener only logs, so taps on this view are consumed without further action.
            holder.onClickView.setOnClickListener(v -> YFLog.debug("onClickView"));
            response.bindLogoView(createLogoLayout(interTemplateData.isCloseLeft()));
        } else {
            ViVoAdInterV3ViewHolder viewHolder = (ViVoAdInterV3ViewHolder) holder;
            VivoNativeAdContainer nativeAdContainer = viewHolder.nativeAdContainer;
            // V3 holders whose template data is not InterV3TemplateData get no click registration
            // and no logo binding at all.
            if (interTemplateData instanceof InterV3TemplateData) {
                InterV3TemplateData v3InfData = (InterV3TemplateData) interTemplateData;
                if (v3InfData.isWholeClick()) {
                    response.registerView(nativeAdContainer, holder.viewGroup, nativeVideoView);
                } else {
                    response.registerView(nativeAdContainer, createButtons(viewHolder), nativeVideoView);
                }
                response.bindLogoView(createV3LogoLayout(v3InfData));
            }
        }
        nativeVideoView.start();
    }

    /**
     * Builds a blank View with barView's size inside a LinearLayout pinned bottom-center of
     * bottomArea with barView's bottom margin, giving the SDK an invisible click target over the
     * bar. If barView has no layout params, the returned view is never attached.
     */
    private View createButtons(ViVoAdInterV3ViewHolder holder) {
        Context context = getContext();
        RelativeLayout.LayoutParams barLayout = (RelativeLayout.LayoutParams) holder.barView.getLayoutParams();
        View btn = new View(context);
        if (barLayout != null) {
            LinearLayout layout = new LinearLayout(context);
            RelativeLayout.LayoutParams pLayout = new RelativeLayout.LayoutParams(barLayout.width, barLayout.height);
            pLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            pLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
            pLayout.bottomMargin = barLayout.bottomMargin;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(barLayout.width, barLayout.height);
            layoutParams.gravity = Gravity.CENTER;
            btn.setLayoutParams(layoutParams);
            layout.addView(btn);
            holder.bottomArea.addView(layout, pLayout);
        }
        return btn;
    }

    /**
     * 注册非视频区域
     */
    private void bindImageViews(AdBaseViewHolder holder, NativeResponse response, InterTemplateData interTemplateData) {
        if (holder instanceof ViVoAdInterV2ViewHolder) {
            ViVoAdInterV2ViewHolder viewHolder = (ViVoAdInterV2ViewHolder) holder;
            VivoNativeAdContainer nativeAdContainer = viewHolder.nativeAdContainer;
            boolean isBarView = interTemplateData.isActionClickType() && interTemplateData.isBtnClick();
            if (isBarView) {
                response.registerView(nativeAdContainer, viewHolder.barView, null);
            } else {
                response.registerView(nativeAdContainer, holder.dyClickView, null);
            }
            holder.onClickView.setOnClickListener(v -> YFLog.debug("onClickView"));
            response.bindLogoView(createLogoLayout(interTemplateData.isCloseLeft()));
        } else {
            ViVoAdInterV3ViewHolder viewHolder = (ViVoAdInterV3ViewHolder) holder;
            VivoNativeAdContainer nativeAdContainer = viewHolder.nativeAdContainer;
            if (interTemplateData instanceof InterV3TemplateData) {
                InterV3TemplateData v3InfData = (InterV3TemplateData) interTemplateData;
                if (v3InfData.isWholeClick()) {
                    response.registerView(nativeAdContainer, holder.viewGroup, null);
                } else {
                    response.registerView(nativeAdContainer, createButtons(viewHolder), null);
                }
                response.bindLogoView(createV3LogoLayout(v3InfData));
            }
        }
    }

    /**
     * Callers pass isCloseLeft, so a left close button puts the logo top-right; either way it gets
     * 5dp side and top margins.
     */
    private FrameLayout.LayoutParams createLogoLayout(boolean isRightTop) {
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isRightTop) {
            logoLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
            logoLayoutParams.rightMargin = ScreenUtil.dip2px(getContext(), 5);
        } else {
            logoLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            logoLayoutParams.leftMargin = ScreenUtil.dip2px(getContext(), 5);
        }
        logoLayoutParams.topMargin = ScreenUtil.dip2px(getContext(), 5);
        return logoLayoutParams;
    }

    /**
     * The bottom margin scales with popup width, so a popWidth of 300 gives 180, placed at the
     * bottom-right with a 12dp right margin.
     */
    private FrameLayout.LayoutParams createV3LogoLayout(InterV3TemplateData templateData) {
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        logoLayoutParams.rightMargin = ScreenUtil.dip2px(getContext(), 12);
        logoLayoutParams.bottomMargin = (int) (templateData.popWidth * 0.6);
        return logoLayoutParams;
    }

    private void complianceContent(AdBaseViewHolder viewHolder) {
        // Only ads whose type is 2 get the app compliance view built from the SDK's app info; all
        // others hide the compliance area.
        if (isDownloadApp(nativeAds)) {
            AppElement appMiitInfo = nativeAds.getAppMiitInfo();
            DownloadAppInfo appInfo = new DownloadAppInfo(
                    appMiitInfo.getName(),
                    appMiitInfo.getVersionName(),
                    appMiitInfo.getDeveloper(),
                    appMiitInfo.getDescriptionUrl(),
                    appMiitInfo.getPermissionUrl(),
                    appMiitInfo.getPrivacyPolicyUrl()
            );
            complianceView(viewHolder, appInfo);
        } else {
            viewHolder.complianceContent.setVisibility(View.GONE);
        }
    }

    private boolean isDownloadApp(NativeResponse nativeResponse) {
        return nativeResponse != null && nativeResponse.getAdType() == 2;
    }

    @Override
    public void onAdReady() {
        // Template path sets its ecpm here; the native path sets it in onADLoaded instead.
        if (vivoInterstitialAd != null) {
            setEcpm(vivoInterstitialAd.getPrice());
        }
        handleSucceed();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        handleFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    /**
     * In native mode this reports handleApiExposure rather than handleExposure, since addView
     * already called handleExposure when the dialog opened.
     */
    @Override
    public void onAdShow() {
        if (isNative()) {
            handleApiExposure();
        } else {
            handleExposure();
        }
    }

    @Override
    public void onAdClick() {
        // A click is reported first, then a delayed close of the ad is scheduled.
        handleClick();
        closeAdsDelay();
    }

    @Override
    public void onAdClose() {
        handleClose();
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoCompletion() {
    }

    @Override
    public void onVideoCached() {
    }

    /**
     * A playback error is reported as a load or show failure, just like onAdFailed.
     */
    @Override
    public void onVideoError(VivoAdError vivoAdError) {
        handleFailed(vivoAdError.getCode(), vivoAdError.getMsg());
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        YFLog.high(tag + "onNativeAdLoad");
        try {
            // An empty list or a null first element counts as a failure and leaves nativeAds
            // unchanged.
            if (YFListUtils.isEmpty(list) || list.get(0) == null) {
                handleFailed("9901", "");
                return;
            }
            nativeAds = list.get(0);
            setEcpm(nativeAds.getPrice());
            handleSucceed();
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable while reading the response is caught and reported as a failure, so
            // nativeAds may already be set when this runs.
            handleFailed("9902", "");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        handleFailed(adError.getErrorCode(), adError.getErrorMsg());
    }

    /**
     * Left empty because native exposure was already reported by addView.
     */
    @Override
    public void onAdShow(NativeResponse nativeResponse) {
    }

    /**
     * Native clicks are handled the same way as template clicks: report, then delayed close.
     */
    @Override
    public void onClick(NativeResponse nativeResponse) {
        handleClick();
        closeAdsDelay();
    }

    @Override
    public void bindData(Activity activity, InterTemplateData interTemplateData, AdBaseViewHolder viewHolder) {
    }
}
