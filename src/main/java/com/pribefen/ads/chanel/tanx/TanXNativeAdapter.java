/*
 * Adapter that loads TanX native feed ads. doLoadAD first initializes the TanX account through
 * TanXUtil and calls startLoadAD only when that succeeds. The request listener wraps each returned
 * ITanxFeedAd in a TanXNativeAds object and stores it in the inherited nativeAds list before
 * reporting success; timeouts and errors are mapped to YFAdError values. doShowAD hands that list
 * to the setting, and doDestroy releases every wrapped ad and nulls the list, which late callbacks
 * check before touching it.
 */
package com.pribefen.ads.chanel.tanx;

import android.app.Activity;
import android.content.Context;

import com.alimm.tanx.core.TanxCoreSdk;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.reward.model.VideoParam;
import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.request.TanxAdSlot;
import com.alimm.tanx.core.request.TanxError;
import com.pribefen.ads.chanel.tanx.model.TanXNativeAds;
import com.pribefen.ads.chanel.tanx.utils.TanXUtil;
import com.pribefen.android.core.render.YFNativeSetting;
import com.pribefen.android.core.render.api.YFNativeAd;
import com.pribefen.android.core.render.api.YFNativeCall;
import com.pribefen.android.custom.NativeCustomAdapter;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFAdsConst;
import com.pribefen.android.utils.YFListUtils;
import com.pribefen.android.utils.YFLog;

import java.util.List;

public class TanXNativeAdapter extends NativeCustomAdapter implements YFNativeCall {
    public TanXNativeAdapter(YFNativeSetting yfNativeSetting) {
        super(yfNativeSetting);
    }

    @Override
    public int getAdnId() {
        return YFAdsConst.ReportAdnIdValue.TANX.getValue();
    }

    @Override
    public void doLoadAD(Context context) {
        TanXUtil.initTanXAccount(tag, sdkSupplier, context, getInitBean(), new InitUtils.InitListener() {
            @Override
            public void success() {
                startLoadAD(context);
            }

            @Override
            public void fail(String code, String msg) {
                // Any init failure is reported as "9916", whatever code and message the init step
                // passed in.
                handleFailed(YFAdError.parseErr("9916"));
            }
        });
        sendInterruptMsg();
    }

    @Override
    public void startLoadAD(Context context) {
        // Loading can start after the adapter was destroyed or lost its setting, so the request is
        // skipped in that case.
        if (isDestroy || setting == null) {
            YFLog.error(tag + " isDestroy or setting null");
            return;
        }
        // The ad count comes from the setting, and the video mute flag follows
        // sdkSupplier.isMute(); the wifi-only and no-autoplay options are all turned off.
        TanxCoreSdk.getSDKManager().createRequestLoader(context).request(new TanxAdSlot.Builder()
                        .adCount(setting.getAdsNumbers())
                        .pid(getPotID())
                        .setCacheUnderWifi(false)// 是否只在wifi下缓存视频
                        .setPlayUnderWifi(false)// 是否只在wifi下自动播放视频
                        .setNotAutoPlay(false)// 是否通过用户交互播放视频
                        .setVideoParam(new VideoParam(sdkSupplier.isMute(), false))
                        .setFeedBackDialog(true)
                        .build(),
                new ITanxRequestLoader.ITanxRequestListener<ITanxFeedAd>() {
                    @Override
                    public void onSuccess(List<ITanxFeedAd> tanxFeedAds) {
                        // The result may arrive after the adapter was destroyed.
                        if (isDestroy || nativeAds == null) {
                            YFLog.error(tag + " isDestroy or nativeAds null");
                            return;
                        }
                        // A null or empty result counts as a failure with code "9901" and an empty
                        // message.
                        if (YFListUtils.isEmpty(tanxFeedAds)) {
                            handleFailed("9901", "");
                            return;
                        }
                        // Only the first ad's bid price sets the eCPM. For example, with three ads
                        // returned, only ads[0]'s price is used; if it has no bid info, the eCPM
                        // is left unchanged.
                        if (tanxFeedAds.get(0).getBidInfo() != null) {
                            setEcpm(tanxFeedAds.get(0).getBidInfo().getBidPrice());
                        }
                        // The list is filled before handleSucceed so that it is complete by the
                        // time success is reported.
                        setAdList(tanxFeedAds);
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
                        // For SDK errors, the TanX code and message are passed through instead of
                        // a fixed code.
                        handleFailed(YFAdError.parseErr(tanxError.getCode(), tanxError.getMessage()));
                    }
                });
    }

    private void setAdList(List<ITanxFeedAd> nativeExpressADS) {
        Context context = getContext();
        for (ITanxFeedAd nativeExpressAD : nativeExpressADS) {
            // Each wrapper gets the adapter's context and this adapter as its YFNativeCall.
            YFNativeAd tanXNativeAd = new TanXNativeAds(context, nativeExpressAD, this);
            nativeAds.add(tanXNativeAd);
        }
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        // The null check makes a repeated destroy do nothing, and nulling the list makes a late
        // onSuccess return early.
        if (nativeAds != null) {
            for (YFNativeAd ad : nativeAds) {
                ad.onDestroy();
            }
            nativeAds = null;
        }
    }

    @Override
    public void doShowAD(Activity activity) {
        YFLog.high(tag + " doShowAD ");
        if (setting != null) {
            setting.onAdSuccess(nativeAds);
        }
    }
}
