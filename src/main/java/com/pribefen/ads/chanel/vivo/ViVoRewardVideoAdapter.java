/*
 * Adapts the vivo reward-video SDK to the host's reward adapter base. doLoadAD initializes the
 * SDK, and on success startLoadAD creates one UnifiedVivoRewardVideoAd with this adapter as both
 * its ad and media listener. onAdReady sets the eCPM and reports success; onVideoCached sets the
 * cached flag that isReady also requires. Showing, bidding notifications and destroy all act on
 * the single stored ad. Reward verification builds a VIVO-typed callback carrying the app extra
 * and passes it to handleReward.
 */
package com.pribefen.ads.chanel.vivo;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.pribefen.ads.chanel.vivo.utls.ViVoUtil;
import com.pribefen.android.core.reward.YFRewardServerCallBackInf;
import com.pribefen.android.core.reward.YFRewardVideoSetting;
import com.pribefen.android.custom.RewardCustomAdapter;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFLog;

public class ViVoRewardVideoAdapter extends RewardCustomAdapter implements UnifiedVivoRewardVideoAdListener, MediaListener {
    /**
     * Created in startLoadAD and cleared by doDestroy; show, bidding and destroy skip their work
     * while it is null.
     */
    private UnifiedVivoRewardVideoAd vivoRewardVideoAd;

    public ViVoRewardVideoAdapter(YFRewardVideoSetting setting) {
        super(setting);
    }

    @Override
    public void doLoadAD(final Context context) {
        // Loading starts only after a successful SDK init; an init failure goes straight to
        // handleFailed.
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
        // The init callback can arrive after destroy; returning here reports neither success nor
        // failure.
        if (isDestroy || rewardSetting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        //1、配置广告参数
        AdParams.Builder builder = new AdParams.Builder(sdkSupplier.getPotId())
                //vivo 需要传入微信的appid。
                .setWxAppid(sdkSupplier.getWxAppId());
        //2、创建广告实例
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(context, builder.build(), this);
        //设置视频播放监听
        vivoRewardVideoAd.setMediaListener(this);
        //3、广告拉取
        vivoRewardVideoAd.loadAd();
    }

    @Override
    public void doShowAD(Activity context) {
        // Showing before a successful load does nothing.
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.showAd(context);
        }
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier sdkSupplier) {
        if (vivoRewardVideoAd != null) {
            // The win price is the winner's ecpm truncated to int, or with no supplier the ad's
            // own price minus one, e.g. 300 becomes 299.
            vivoRewardVideoAd.sendWinNotification(sdkSupplier != null ? (int) sdkSupplier.ecpm : vivoRewardVideoAd.getPrice() - 1);
            YFLog.high(tag + " sendSucBiddingResult ");
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier win, SdkSupplier lose) {
        // A loss is sent only when the winner is known, with reason 1.
        if (vivoRewardVideoAd != null && win != null) {
            //开发者可自行设置广告赢价方reason
            vivoRewardVideoAd.sendLossNotification(1, (int) win.ecpm);
            YFLog.high(tag + " sendLossBiddingResult ");
        }
    }

    @Override
    public void doDestroy() {
        if (vivoRewardVideoAd != null) {
            vivoRewardVideoAd.destroy();
            vivoRewardVideoAd = null;
        }
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.VIVO.getValue();
    }

    @Override
    public void onAdReady() {
        // Reads the price from the stored ad, which startLoadAD assigned before calling loadAd.
        setEcpm(vivoRewardVideoAd.getPrice());
        handleSucceed();
    }

    @Override
    public boolean isReady() {
        //回调onVideoCached后表示缓存成功
        return isVideoCached() && super.isReady();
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
    public void onAdClick() {
        handleClick();
    }

    @Override
    public void onAdShow() {
        handleExposure();
    }

    @Override
    public void onAdClose() {
        handleClose();
    }

    @Override
    public void onRewardVerify() {
        try {
            YFLog.high(tag + " onReward");
            // The SDK reward event is reported before the reward is handed on; any throwable in
            // this method is caught and printed.
            reportSdk(YFAdsConst.ReportETypeValue.SDK_REWARD.getValue());
            YFRewardServerCallBackInf callbackInfo = new YFRewardServerCallBackInf();
            callbackInfo.rewardInf = new YFRewardServerCallBackInf.RewardInf(YFRewardServerCallBackInf.Type.VIVO);
            // The app extra is attached only when a reward setting exists.
            if (rewardSetting != null) {
                callbackInfo.rewardInf.setAppExtra(rewardSetting.getAppExtra());
            }
            handleReward(callbackInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoStart() {
        YFLog.high(tag + "onVideoStart");
    }

    @Override
    public void onVideoPause() {
        YFLog.high(tag + "onVideoPause");
    }

    @Override
    public void onVideoPlay() {
        YFLog.high(tag + "onVideoPlay");
    }

    @Override
    public void onVideoError(VivoAdError adError) {
        YFLog.high(tag + "onVideoError " + adError.getCode());
    }

    @Override
    public void onVideoCompletion() {
        YFLog.high(tag + "onVideoComplete");
        // Completion is the only playback event forwarded to the host; start, pause, play and
        // error are only logged.
        handleVideoComplete();
    }

    @Override
    public void onVideoCached() {
        YFLog.high(tag + " onVideoPlayClose");
        // The cached flag is set before handleCached runs, so the readiness check can already pass
        // during that call.
        setVideoCached(true);
        handleCached();
    }

}
