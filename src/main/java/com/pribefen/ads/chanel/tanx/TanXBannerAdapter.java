/*
 * Loads one TanX feed ad and shows it as a banner inside the host SDK's template layout. doLoadAD
 * sets up the TanX account, and on success startLoadAD requests a single ad with this adapter as
 * the listener. onSuccess stores the first ad in nativeAds and reports its bid price, while
 * onError and onTimeOut report failures. doShowAD then inflates a template and fills it through
 * bindDataNative, which registers click views with the ad via bindMediaView or bindImageViews.
 * nativeAds is the state shared between loading and showing, so a show without a stored ad is
 * reported as a failure.
 */
package com.pribefen.ads.chanel.tanx;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alimm.tanx.core.TanxCoreSdk;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedVideoAdListener;
import com.alimm.tanx.core.ad.ad.feed.ITanxVideoView;
import com.alimm.tanx.core.ad.ad.reward.model.VideoParam;
import com.alimm.tanx.core.ad.bean.CreativeItem;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.core.request.TanxPlayerError;
import com.pribefen.ads.chanel.tanx.utils.TanXUtil;
import com.pribefen.ads.chanel.tanx.view.TanXAdBannerViewHolder;
import com.pribefen.android.core.banner.YFBannerSetting;
import com.pribefen.android.custom.BannerCustomAdapter;
import com.pribefen.android.custom.view.AdBannerViewHolder;
import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.template.BannerTemplateData;
import com.pribefen.android.template.TemplateRes;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.ViewUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.ArrayList;
import java.util.List;

public class TanXBannerAdapter extends BannerCustomAdapter implements ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd> {

    /**
     * Set only by onSuccess, to the first ad of the response, and null until then; doShowAD checks
     * it before rendering.
     */
    private ITanxFeedAd nativeAds;

    public TanXBannerAdapter(YFBannerSetting option){
        super(option);
    }

    @Override
    public void doLoadAD(Context context) {
        // Loading starts only from the init success callback, since the request goes through the
        // TanX SDK manager; an init failure is reported as a load failure instead.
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
        // Sent on every load attempt once the init call has been made, whatever its outcome.
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // Stops a request from a success callback that arrives after destroy, or when no setting
        // was given.
        if (isDestroy || setting == null){
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        // Only native placements send a request; any other placement is reported as failed
        // straight away.
        if (isNative()){

            // Asks for exactly one ad, which matches onSuccess reading only list.get(0); the video
            // mute flag comes from the supplier config.
            TanxAdSlot adSlots = new TanxAdSlot.Builder()
                    .adCount(1)
                    .pid(getPotID())
                    .setCacheUnderWifi(false)
                    .setPlayUnderWifi(false)
                    .setNotAutoPlay(false)
                    .setVideoParam(new VideoParam(sdkSupplier.isMute(), false))
                    .setFeedBackDialog(true)
                    .build();

            ITanxRequestLoader loader = TanxCoreSdk.getSDKManager().createRequestLoader(context);
            // The result comes back through onSuccess, onError or onTimeOut on this adapter.
            loader.request(adSlots, this);
        } else {
            handleFailed(YFAdError.parseErr("99142"));
        }

    }

    @Override
    public void doShowAD(Activity activity, ViewGroup container) {
        // A null container fails the show just as a missing ad does, so the caller gets a failure
        // report rather than silence.
        if (nativeAds == null || container == null){
            YFLog.debug(tag + " nativeAds is null, return. ");
            handleFailed(YFAdError.parseErr("9920"));
            return;
        }
        YFLog.debug(tag + " adId = " + sdkSupplier.getAdId());
        addView(activity, container);
    }

    @Override
    public void addView(Activity activity, ViewGroup container) {
        // The key returned here both picks the layout resource and builds the template data, so
        // the layout and its size settings stay matched.
        String key = sdkSupplier.getTemplateKey("W600xH400");
        int id = TemplateRes.getTemplate(key);
        View view = LayoutInflater.from(getContext()).inflate(id, container, false);
        BannerTemplateData data = createTemplateData(key, sdkSupplier.getTemplateConf(), setting.getViewWidth(), setting.getViewHeight());
        // The root gets the template's computed popup width and height, replacing the params from
        // inflation.
        view.setLayoutParams(new RelativeLayout.LayoutParams(data.popWidth, data.popHeight));
        TanXAdBannerViewHolder adBannerViewHolder = new TanXAdBannerViewHolder(getContext(), view, data);
        bindDataNative(adBannerViewHolder, data);
        // The dislike dialog needs a FragmentManager, so with a null activity the dislike button
        // gets no click handler.
        if (activity != null){
            FragmentManager fragmentManager = activity.getFragmentManager();
            adBannerViewHolder.dislikeBtn.setOnClickListener(v -> showFeedBackDialog(fragmentManager, "dislike"));
        }
        // Clearing first leaves this banner as the container's only child, and exposure is
        // reported only once it is attached.
        container.removeAllViews();
        container.addView(adBannerViewHolder.nativeAdContainer);
        handleExposure();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public int getAdnId() {
        // Identifies this adapter as the TanX network when results are reported.
        return YFAdsConst.ReportAdnIdValue.TANX.getValue();
    }

    @Override
    public void onTimeOut() {
        YFLog.high("onTimeOut");
        // A request timeout is reported as a load failure with its own error code.
        handleFailed(YFAdError.parseErr("9902"));
    }

    @Override
    public void onSuccess(List<ITanxFeedAd> list) {
        // An empty result counts as a failure, not as success with no ad.
        if (YFListUtils.isEmpty(list)){
            handleFailed("9901","");
            return;
        }
        // Only the first ad is used; the ECPM is set from the bid price before handleSucceed, so
        // it is already in place when success is reported.
        nativeAds = list.get(0);
        if (nativeAds.getBidInfo()!= null){
            setEcpm(nativeAds.getBidInfo().getBidPrice());
        }
        handleSucceed();
    }

    @Override
    public void onError(TanxError tanxError) {
        YFLog.high("onError");
        // TanX's own error code and message are passed on unchanged.
        handleFailed(YFAdError.parseErr(tanxError.getCode(), tanxError.getMessage()));
    }

    protected void bindDataNative(TanXAdBannerViewHolder adBannerViewHolder, BannerTemplateData data) {
        // Ad types 11 and 13 take the video path, and every other type is drawn as an image.
        boolean isVideo = (nativeAds.getAdType() == 11 || nativeAds.getAdType() == 13);
        // Without bid info there is no creative to read, so the holder keeps its inflated defaults
        // and no click views are registered, though addView still attaches it and reports
        // exposure.
        if (nativeAds.getBidInfo() == null){
            YFLog.error("bindData error, return.");
            return;
        }
        YFLog.high(tag + " bindData isVideo " + isVideo);
        CreativeItem creativeItem = nativeAds.getBidInfo().getCreativeItem();
        // For video, the blurred background uses the cover image, or a local placeholder when
        // there is no URL, and bindMediaView adds the player later; for images, one URL feeds both
        // the blurred background and the main picture.
        if (isVideo){
            adBannerViewHolder.showStyleView(AdBaseViewHolder.Style.TYPE_VIDEO, false);
            if (!TextUtils.isEmpty(creativeItem.getImageUrl()))
                ViewUtils.loadBlurImage(creativeItem.getImageUrl(), adBannerViewHolder.imageBlur, 20);
            else
                ViewUtils.loadImageByLocal(R.mipmap.yf_ad_no_bg, adBannerViewHolder.imageBlur);
        } else{
            adBannerViewHolder.showStyleView(AdBaseViewHolder.Style.TYPE_IMG, false);
            ViewUtils.loadBlurImage(creativeItem.getImageUrl(), adBannerViewHolder.imageBlur, 20);
            ViewUtils.loadImage(creativeItem.getImageUrl(), adBannerViewHolder.showImg);
        }
        adBannerViewHolder.adLogoIcon.setImageResource(R.mipmap.ad_logo_tanx);
        // adLogo must be set before updateShowView, which reads it from the template data.
        data.adLogo = R.mipmap.ad_logo_tanx_v3;
        adBannerViewHolder.updateShowView(getContext(), data);
        // Title and description fall back on each other: a blank title with description "Sale"
        // shows "Sale" in both places, and a null result is shown as an empty string.
        String title = TextUtils.isEmpty(creativeItem.getTitle()) ? creativeItem.getDescription() : creativeItem.getTitle();
        String des =  TextUtils.isEmpty(creativeItem.getDescription()) ? creativeItem.getTitle() : creativeItem.getDescription();
        // The title is filled only when the template shows it, while the description is always
        // set.
        if (data.isShowTitleAndDes()) adBannerViewHolder.titleDes.setText(title == null ? "" : title);
        adBannerViewHolder.adDes.setText(des == null ? "" : des);
        if (data.showDownloadBtn()) {
            // V3 shake templates swap the button for a download bar; otherwise the button shows
            // the creative's action text or the default download string.
            if (data.isTemplateV3() && data.isShake()){
                adBannerViewHolder.mDownload.setVisibility(View.GONE);
                adBannerViewHolder.mDownloadBar.setVisibility(View.VISIBLE);
            } else {
                adBannerViewHolder.mDownload.setVisibility(View.VISIBLE);
                adBannerViewHolder.mDownload.setText(TextUtils.isEmpty(creativeItem.getActionText()) ?
                        getContext().getString(R.string.yf_default_download_text) : creativeItem.getActionText());
            }
        } else {
            adBannerViewHolder.mDownload.setVisibility(View.GONE);
        }
        // The small icon is loaded only when the template enables it; otherwise its visibility is
        // left as inflated.
        if (data.isShowAdIcon()){
            adBannerViewHolder.adIcon.setVisibility(View.VISIBLE);
            ViewUtils.loadCircleImage(creativeItem.getImgSm(), adBannerViewHolder.adIcon, 20);
        }

        // Click binding comes after every view's visibility and text are set, and the compliance
        // area is handled last.
        registerViewForInteraction(adBannerViewHolder, isVideo, nativeAds, data);
        complianceContent(adBannerViewHolder, data, nativeAds);
    }

    private void registerViewForInteraction(TanXAdBannerViewHolder adBannerViewHolder, boolean isVideo,
                                            ITanxFeedAd tanxFeedAd,
                                            BannerTemplateData data) {
        // Gathers the views TanX treats as clickable: on V3 the whole view group when whole-click
        // is on, plus adCloseDelay every time; on older templates dyClickView when present.
        List<View> clickViewList = new ArrayList<>();
        if (data.isTemplateV3()){
            if (data.isWholeClick()) clickViewList.add(adBannerViewHolder.viewGroup);
            clickViewList.add(adBannerViewHolder.adCloseDelay);
        } else {
            if (adBannerViewHolder.dyClickView != null) clickViewList.add(adBannerViewHolder.dyClickView);
        }

        // Registers whichever call-to-action bindDataNative made visible, with the button as
        // fallback when the bar is null.
        if (data.isCtaClick()) {
            if (data.isTemplateV3() && data.isShake() && adBannerViewHolder.mDownloadBar != null)
                clickViewList.add(adBannerViewHolder.mDownloadBar);
            else
                clickViewList.add(adBannerViewHolder.mDownload);
        }

        // Title and description become clickable only when the template allows it, each one only
        // if the holder has it.
        if (data.isTitleDesClick()){
            if (adBannerViewHolder.adDes != null) clickViewList.add(adBannerViewHolder.adDes);
            if (adBannerViewHolder.titleDes != null) clickViewList.add(adBannerViewHolder.titleDes);
        }

        if(isVideo){
            bindMediaView(adBannerViewHolder, data, tanxFeedAd, clickViewList, data.isMute());
        }else{
            bindImageViews(adBannerViewHolder, data, tanxFeedAd, clickViewList);
        }
    }

    private void bindMediaView(TanXAdBannerViewHolder adBannerViewHolder, BannerTemplateData data,
                               ITanxFeedAd tanxFeedAd, List<View> clickViewList, boolean isMute) {
        // The player listener only logs, and its two icon hooks return null, so no custom loading
        // or play view is supplied.
        ITanxVideoView videoView = tanxFeedAd.getITanxVideoView(getContext());
        View adView =  videoView.getVideoAdView(new ITanxFeedVideoAdListener<ITanxFeedAd>() {
            @Override
            public void onProgressUpdate(long progress, long duration) {

            }

            @Override
            public void onVideoLoad(ITanxFeedAd tanxFeedAd) {
                YFLog.high("onVideoLoad");
            }

            @Override
            public void onVideoAdStartPlay(ITanxFeedAd tanxFeedAd) {
                YFLog.high("onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(ITanxFeedAd tanxFeedAd) {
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
        });
        // The player view is added only when it has no parent, since Android throws when adding a
        // view that already has one; the frame is cleared first.
        if (adView != null && adView.getParent() == null){
            adBannerViewHolder.mediaViewFrame.removeAllViews();
            adBannerViewHolder.mediaViewFrame.addView(adView);
        }
        // TanX reports show, click, dislike and close for the container; its own show event goes
        // to handleApiExposure, apart from the handleExposure call in addView, and close here goes
        // to handleClose.
        tanxFeedAd.bindFeedAdView(adBannerViewHolder.nativeAdContainer, clickViewList, adBannerViewHolder.getCloseView(data), new ITanxFeedInteractionListener() {
            @Override
            public void onAdDislike() {
                YFLog.high("onAdDislike");
                closeAds(adBannerViewHolder.nativeAdContainer);
            }

            @Override
            public void onAdShow(ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdShow");
                handleApiExposure();
            }

            @Override
            public void onAdClicked(TanxAdView tanxAdView, ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdClicked");
                handleClick();
            }

            @Override
            public void onAdClose() {
                YFLog.high("onAdClose");
                handleClose();
            }
        });
        // Mute follows the template data's flag and is applied after binding.
        if (isMute){
            videoView.mute();
        } else {
            videoView.resumeVolume();
        }
    }


    private void bindImageViews(TanXAdBannerViewHolder adBannerViewHolder, BannerTemplateData data, ITanxFeedAd tanxFeedAd, List<View> clickViewList) {
        // Same binding as the video path, except close removes the banner through closeAds, as
        // dislike does.
        tanxFeedAd.bindFeedAdView(adBannerViewHolder.nativeAdContainer, clickViewList, adBannerViewHolder.getCloseView(data), new ITanxFeedInteractionListener() {
            @Override
            public void onAdDislike() {
                YFLog.high("onAdDislike");
                closeAds(adBannerViewHolder.nativeAdContainer);
            }

            @Override
            public void onAdShow(ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdShow");
                handleApiExposure();
            }

            @Override
            public void onAdClicked(TanxAdView tanxAdView, ITanxFeedAd tanxFeedAd) {
                YFLog.high("onAdClicked");
                handleClick();
            }

            @Override
            public void onAdClose() {
                YFLog.high("onAdClose");
                closeAds(adBannerViewHolder.nativeAdContainer);
            }
        });
    }

    private void complianceContent(AdBannerViewHolder holder, BannerTemplateData data, ITanxFeedAd ad) {
        // The compliance area is hidden for every TanX banner.
        holder.complianceContent.setVisibility(View.GONE);
    }

    @Override
    public void bindData(Activity context, BannerTemplateData data, ViewGroup clickableViews, AdBannerViewHolder holder) {

    }
}
