/*
 * Adapts the TanX SDK's rewarded video ad to the RewardCustomAdapter lifecycle. doLoadAD first
 * initializes the TanX account and, only on its success callback, startLoadAD requests one reward
 * ad with this adapter as the load listener. onLoaded keeps the first creative in rewardExpressAd,
 * which doShowAD, the bidding reports and doDestroy then all act on. The ad counts as ready only
 * once the SDK also reports the video cached. Playback callbacks turn into the base class's
 * exposure, click, reward and close events.
 */
package com.pribefen.ads.chanel.tanx;

import android.app.Activity;
import android.content.Context;

import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.ad.ad.reward.model.VideoParam;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.bean.RewardParam;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.view.TanxAdView;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.alimm.tanx.core.request.TanxPlayerError;
import com.alimm.tanx.ui.TanxSdk;
import com.pribefen.ads.chanel.tanx.utils.TanXUtil;
import com.pribefen.android.core.reward.YFRewardServerCallBackInf;
import com.pribefen.android.core.reward.YFRewardVideoSetting;
import com.pribefen.android.custom.RewardCustomAdapter;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.List;
import java.util.Map;

public class TanXRewardVideoAdapter extends RewardCustomAdapter implements ITanxAdLoader.OnRewardAdLoadListener<ITanxRewardExpressAd>,
        ITanxRewardExpressAd.OnRewardAdListener {

    /**
     * The one creative taken from onLoaded. It is null before a load succeeds and after doDestroy,
     * and every method that uses it checks for null first.
     */
    private ITanxRewardExpressAd rewardExpressAd;

    public TanXRewardVideoAdapter(YFRewardVideoSetting setting) {
        super(setting);
    }

    @Override
    public void doLoadAD(Context context) {
        // The load is chained behind account initialization: startLoadAD runs only from success(),
        // and an init failure ends the load with a fixed error code.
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
        // Called as soon as the init request is issued, without waiting for either init callback.
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // When the adapter is destroyed or has no setting, the load is skipped with only a log
        // entry, so neither success nor failure is reported from here.
        if (!isDestroy && rewardSetting != null) {
            TanxAdSlot adSlot = new TanxAdSlot.Builder()
                    .pid(getPotID())
                    .setMediaUid(getUserId())
                    .setRewardParam(new RewardParam())
                    .build();
            // Passing this as the listener routes the results to onLoaded, onRewardVideoCached,
            // onTimeOut and onError.
            TanxSdk.getSDKManager().createAdLoader(context).loadRewardAd(adSlot, this);
        } else {
            YFLog.error(tag + " isDestroy or setting null");
        }
    }

    @Override
    public void doShowAD(Activity activity) {
        YFLog.high(tag + " doShowAD -- ");
        // Does nothing if no creative was loaded.
        if (rewardExpressAd != null) {
            VideoParam videoParam = new VideoParam();
            videoParam.mute = sdkSupplier.isMute();
            rewardExpressAd.showAd(activity, videoParam);
            // The listener is attached after showAd is called, and the show-time callbacks below
            // are delivered through it.
            rewardExpressAd.setOnRewardAdListener(this);
        }
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier win) {
        if (rewardExpressAd != null) {
            TanxBiddingInfo biddingInfo = rewardExpressAd.getBiddingInfo();
            // Reuses the bidding info object that the creative itself returns and only flips its
            // result flag.
            biddingInfo.setBidResult(true);
            rewardExpressAd.setBiddingResult(biddingInfo);
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier win, SdkSupplier cur) {
        if (rewardExpressAd != null) {
            TanxBiddingInfo biddingInfo = rewardExpressAd.getBiddingInfo();
            biddingInfo.setBidResult(false);
            // The win price is set only when the winner is known. Otherwise the loss is reported
            // without a price.
            if (win != null) {
                biddingInfo.setWinPrice(win.ecpm);
            }
            rewardExpressAd.setBiddingResult(biddingInfo);
        }
    }

    @Override
    public void doDestroy() {
        // The base cleanup runs first. The creative is then released and cleared so that later
        // show or bidding calls find null.
        super.doDestroy();
        if (rewardExpressAd != null) {
            rewardExpressAd.destroy();
            rewardExpressAd = null;
        }
    }

    @Override
    public boolean isReady() {
        // This stays false after handleSucceed until onRewardVideoCached has set the cache flag.
        return isVideoCached() && super.isReady();
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.TANX.getValue();
    }


    @Override
    public void onLoaded(List<ITanxRewardExpressAd> creatives) {
        // A null or empty creative list counts as a load failure, with a fixed code and an empty
        // message.
        if (YFListUtils.isEmpty(creatives)){
            handleFailed("9901","");
        }else {
            // Only the first creative is used, and any others are ignored.
            rewardExpressAd = creatives.get(0);
            // The eCPM is taken from the bid price, when bid info exists, before handleSucceed is
            // called.
            if (rewardExpressAd.getBidInfo() != null) {
                setEcpm(rewardExpressAd.getBidInfo().getBidPrice());
            }
            handleSucceed();
        }
    }

    @Override
    public void onRewardVideoCached(ITanxRewardExpressAd iTanxRewardExpressAd) {
        YFLog.high("onRewardVideoCached");
        setVideoCached(true);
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
    public void onAdClose() {
        YFLog.high("onAdClosed");
        handleClose();
    }

    @Override
    public void onVideoComplete() {
        YFLog.high("onVideoComplete");
    }

    @Override
    public void onVideoError(TanxPlayerError tanxPlayerError) {
        YFLog.error("onVideoError");
    }

    @Override
    public void onRewardArrived(boolean isValid, int type, Map<String, Object> extra) {
        try {
            YFLog.high(tag + " onRewardVerify : rewardVerify = " + isValid);
            // The reward event is reported whether or not isValid is true. Validity travels in the
            // callback object instead.
            reportSdk(YFAdsConst.ReportETypeValue.SDK_REWARD.getValue());
            YFRewardServerCallBackInf callBackInf = new YFRewardServerCallBackInf();
            callBackInf.rewardInf = new YFRewardServerCallBackInf.TanxRewardInf(isValid);
            if (rewardSetting != null) {
                callBackInf.rewardInf.setAppExtra(rewardSetting.getAppExtra());
            }
            handleReward(callBackInf);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippedVideo() {
        YFLog.high("onSkippedVideo");
        // A skip closes the ad with the true flag, while onAdClose uses the no-argument
        // handleClose.
        handleClose(true);
    }

    @Override
    public void onAdClicked(TanxAdView tanxAdView, ITanxRewardVideoAd iTanxRewardVideoAd) {
        YFLog.high("onAdClicked");
        handleClick();
    }

    @Override
    public void onAdShow(ITanxRewardVideoAd iTanxRewardVideoAd) {
        YFLog.high("onAdShow");
        handleExposure();
    }
}
