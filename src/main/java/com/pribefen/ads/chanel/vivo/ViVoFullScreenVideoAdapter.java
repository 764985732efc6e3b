/*
 * Loads and shows a vivo interstitial video through the shared full-screen flow. doLoadAD
 * initializes the SDK, and on success startLoadAD builds one UnifiedVivoInterstitialAd with this
 * class as both its ad listener and its media listener. The SDK callbacks then report to the base
 * class: ready sets ecpm and signals success, failure, click and close are forwarded, and video
 * completion is reported. doShowAD plays the loaded ad and counts the exposure, and bidding
 * results are sent through the same ad object.
 */
package com.pribefen.ads.chanel.vivo;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.pribefen.ads.chanel.vivo.utls.ViVoUtil;
import com.pribefen.android.core.full.YFFullScreenVideoSetting;
import com.pribefen.android.custom.FullScreenCustomAdapter;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFLog;

public class ViVoFullScreenVideoAdapter extends FullScreenCustomAdapter implements
        UnifiedVivoInterstitialAdListener, MediaListener {
    private UnifiedVivoInterstitialAd vivoInterstitialAd;

    public ViVoFullScreenVideoAdapter(YFFullScreenVideoSetting fullSetting) {
        super(fullSetting);
    }

    @Override
    public void doLoadAD(Context context) {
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
        // Runs right after initialization is requested, without waiting for either init callback.
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // A load after destruction, or with no setting, is dropped without reporting a failure.
        if (isDestroy || mFullSetting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        // The interstitial needs an Activity, so any other Context fails the load at once.
        if (!(context instanceof Activity)) {
            handleFailed(YFAdError.parseErr("9923"));
            return;
        }
        final Activity activity = (Activity) context;
        AdParams.Builder adParams = new AdParams.Builder(sdkSupplier.getPotId()).setWxAppid(sdkSupplier.getWxAppId());
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, adParams.build(), this);
        // The media listener must be set before loadVideoAd, so video events such as completion
        // reach this class.
        vivoInterstitialAd.setMediaListener(this);
        vivoInterstitialAd.loadVideoAd();
    }

    @Override
    public void doDestroy() {
        if (vivoInterstitialAd != null) {
            // Only the reference is dropped; no SDK release call is made.
            vivoInterstitialAd = null;
        }
    }

    @Override
    public void doShowAD(Activity activity) {
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(activity);
        }
        // Exposure is counted here after the show call, even when no ad was loaded, since onAdShow
        // only logs.
        handleExposure();
    }

    @Override
    public void sendSucBiddingResult(SdkSupplier sucSupplier) {
        if (vivoInterstitialAd != null) {
            // The win price is the supplier's ecpm narrowed to int, or one below the ad's own
            // price when no supplier is given, e.g. 300 becomes 299.
            vivoInterstitialAd.sendWinNotification(sucSupplier != null ? (int) sucSupplier.ecpm : (vivoInterstitialAd.getPrice() - 1));
            YFLog.high(tag + " sendSucBiddingResult ");
        }
    }

    @Override
    public void sendLossBiddingResult(SdkSupplier sucSupplier, SdkSupplier failSupplier) {
        // A loss is sent only when the winner is known, with reason code 1 and the winner's ecpm.
        if (vivoInterstitialAd != null && sucSupplier != null) {
            vivoInterstitialAd.sendLossNotification(1, (int) sucSupplier.ecpm);
            YFLog.high(tag + " sendLossBiddingResult ");
        }
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.VIVO.getValue();
    }

    @Override
    public void onAdReady() {
        // The price is read only if the ad object still exists; success is reported either way.
        if (vivoInterstitialAd != null)
            setEcpm(vivoInterstitialAd.getPrice());
        handleSucceed();
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        // A null error is still reported as a failure, using code 9901.
        if (vivoAdError != null) {
            handleFailed(vivoAdError.getCode(), vivoAdError.getMsg());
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
        YFLog.high(tag + "onAdShow");
    }

    @Override
    public void onAdClose() {
        handleClose();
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
    public void onVideoError(VivoAdError error) {
        YFLog.high(tag + "onVideoError " + error.getCode());
    }

    @Override
    public void onVideoCompletion() {
        YFLog.high(tag + "onVideoComplete");
        // Only completion is forwarded to the base class; the other video events are just logged.
        handleVideoComplete();
    }


    @Override
    public void onVideoCached() {
        YFLog.high(tag + "onVideoCached");
    }


}
