/*
 * Adapts the TanX SDK's splash ad to the SplashCustomAdapter lifecycle. doLoadAD accepts only an
 * Activity context, initializes the TanX account and, on success, startLoadAD preloads a single
 * splash ad with a wait time taken from the supplier config. onLoaded stores the first creative,
 * which doShowAD adds to the caller's container and which the bidding reports and doDestroy use.
 * The SDK's show, click, shake, close, finish and show-error callbacks map onto the base class's
 * events.
 */
package com.pribefen.ads.chanel.tanx;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.request.TanxAdLoadType;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.ui.TanxSdk;
import com.pribefen.ads.chanel.tanx.utils.TanXUtil;
import com.pribefen.android.core.splash.YFSplashSetting;
import com.pribefen.android.custom.SplashCustomAdapter;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.List;

public class TanXSplashAdapter extends SplashCustomAdapter implements ITanxAdLoader.OnAdLoadListener<ITanxSplashExpressAd>,
        ITanxSplashExpressAd.OnSplashAdListener {

    /**
     * Holds the creative kept from onLoaded. It is null before a successful load and after
     * doDestroy.
     */
    ITanxSplashExpressAd iTanxSplashExpressAd;

    public TanXSplashAdapter(YFSplashSetting setting) {
        super(setting);
    }

    @Override
    public void doLoadAD(Context context) {
        // A non-Activity context fails at once with a fixed error code, and account initialization
        // is not attempted.
        if (context instanceof Activity) {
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
            sendInterruptMsg();
        } else {
            YFLog.error("loadSplashAd context is not activity " + context);
            handleFailed(YFAdError.parseErr("9925"));
        }
    }

    @Override
    public void startLoadAD(Context context) {
        if (!isDestroy && mSplashSetting != null) {
            // Requests exactly one ad, with the feedback dialog enabled and the PRELOAD load type.
            TanxAdSlot adSlot = new TanxAdSlot.Builder()
                    .adCount(1)
                    .pid(getPotID())
                    .setFeedBackDialog(true)
                    .setLoadType(TanxAdLoadType.PRELOAD)
                    .build();
            // A default of 3000 is used unless the supplier timeout is positive. For example, a
            // requestTimeout of 5000 gives 5000, and 0 or a negative value keeps 3000.
            int waitTime = 3000;
            if(sdkSupplier.requestTimeout > 0){
                waitTime = (int)sdkSupplier.requestTimeout;
            }
            TanxSdk.getSDKManager().createAdLoader(context).loadSplashAd(adSlot, this, waitTime);
        } else {
            YFLog.error(tag + " isDestroy or setting null");
        }
    }

    @Override
    public void doShowAD(Activity activity, ViewGroup viewGroup) {
        YFLog.high(tag + " doShowAD -- ");
        if(iTanxSplashExpressAd != null){
            // Appends the SDK's ad view to the given container, so viewGroup must not be null when
            // a creative exists.
            viewGroup.addView(iTanxSplashExpressAd.getAdView(activity));
            // The splash listener is attached only after the view has been added.
            iTanxSplashExpressAd.setOnSplashAdListener(this);
        }
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier win) {
        if (iTanxSplashExpressAd != null) {
            TanxBiddingInfo biddingInfo = iTanxSplashExpressAd.getBiddingInfo();
            biddingInfo.setBidResult(true);
            iTanxSplashExpressAd.setBiddingResult(biddingInfo);
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier win, SdkSupplier cur) {
        if (iTanxSplashExpressAd != null) {
            TanxBiddingInfo biddingInfo = iTanxSplashExpressAd.getBiddingInfo();
            biddingInfo.setBidResult(false);
            // As in the reward adapter, a loss is reported without a win price when the winner is
            // null.
            if (win != null) {
                biddingInfo.setWinPrice(win.ecpm);
            }
            iTanxSplashExpressAd.setBiddingResult(biddingInfo);
        }
    }

    @Override
    public void doDestroy() {
        YFLog.high(tag + "doDestroy");
        super.doDestroy();
        if(iTanxSplashExpressAd != null){
            iTanxSplashExpressAd.destroy();
            iTanxSplashExpressAd = null;
        }
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.TANX.getValue();
    }


    @Override
    public void onLoaded(List<ITanxSplashExpressAd> creatives) {
        if(YFListUtils.isEmpty(creatives)){
            handleFailed("9901","");
        }else {
            iTanxSplashExpressAd = creatives.get(0);
            // The bid price becomes the eCPM before success is signalled, and it is left unset
            // when there is no bid info.
            if (iTanxSplashExpressAd.getBidInfo() != null) {
                setEcpm(iTanxSplashExpressAd.getBidInfo().getBidPrice());
            }
            handleSucceed();
        }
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

    @Override
    public void onAdRender(ITanxSplashExpressAd iTanxSplashExpressAd) {
        // Rendering is only logged and raises no base-class event.
        YFLog.high("onAdRender");
    }

    @Override
    public void onAdClicked() {
        YFLog.high("onAdClicked");
        handleClick();
    }

    @Override
    public void onAdShake() {
        // A shake interaction is reported as a click, exactly like onAdClicked.
        YFLog.high("onAdShake");
        handleClick();
    }

    @Override
    public void onAdShow() {
        YFLog.high("onAdShow");
        handleExposure();
    }

    @Override
    public void onAdClosed() {
        YFLog.high("onAdClosed");
        // A user close passes true, whereas a natural finish in onAdFinish passes false.
        handleClose(true);
    }

    @Override
    public void onAdFinish() {
        YFLog.high("onAdFinish");
        handleClose(false);
    }

    @Override
    public void onShowError(TanxError tanxError) {
        YFLog.high("onShowError");
        // Show errors that arrive before showing has started are ignored. Only errors after that
        // point are reported as render failures.
        if (isStartShow()){
            handleRenderFailed(tanxError.getCode(), tanxError.getMessage());
        }
    }
}
