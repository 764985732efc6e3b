/*
 * Shows one Pangle banner express ad inside a FrameLayout. Each constructor starts the SDK,
 * creates the ad loader and inflates a container layout whose express_container frame receives
 * rendered ads. loadExpressAd hides this view, clears the frame and requests a banner sized to the
 * screen width minus a margin. The load callback swaps in the new ad and hands it to
 * bindAdListener, which makes the view visible, attaches listeners and starts rendering. A
 * successful render puts the ad view in the frame, a dislike choice empties it, and onDestory
 * releases the held ad.
 */
package com.hk.garbelix.util.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.hk.garbelix.R;
import com.hk.garbelix.util.DisplayUtils;
import com.hk.garbelix.util.ScreenUtils;

import java.util.List;

public class AdBannerView extends FrameLayout {
    /**
     * Loader built once in initTTSDKConfig; every loadExpressAd call on this instance reuses it.
     */
    private TTAdNative mTTAdNative;
    /**
     * Frame inside the inflated layout that holds the rendered ad view; emptied on each load
     * request, on a load error, on a dislike choice and before each successful render.
     */
    private FrameLayout mExpressContainer;
    /**
     * Millisecond timestamp taken after each successful load; both render callbacks log elapsed
     * time against it.
     */
    private long startTime = 0;
    /**
     * Becomes true on the first onDownloadActive callback and is not reset anywhere in this class.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Ad currently held by this view; a new successful load destroys it before replacing it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Root of the inflated layout_expresscontainer, added as this FrameLayout's only child.
     */
    private View view;

    public AdBannerView(Context context) {
        super(context);
        initTTSDKConfig(context);
    }
    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTTSDKConfig(context);
    }

    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTTSDKConfig(context);
    }
    //穿山甲广告
    private void initTTSDKConfig(Context context){
        // Runs from every constructor, so each instance calls init and start again; the start
        // callbacks ignore both outcomes, and createAdNative follows at once without waiting for
        // either.
        TTAdManagerHolder.init(context);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
            }
            @Override
            public void fail(int code, String msg) {
            }
        });
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
        // Clearing first leaves the inflated layout as the only child, even if a subclass or XML
        // added views earlier.
        removeAllViews();
        view = LayoutInflater.from(context).inflate(R.layout.layout_expresscontainer, null);
        mExpressContainer = view.findViewById(R.id.express_container);
        addView(view);
    }

    /**
     * str_id is the ad slot id and horizontalMarginDp the dp taken off the screen width. The ad
     * arrives asynchronously in the listener below, and the view stays hidden until bindAdListener
     * shows it.
     */
    public void loadExpressAd(String str_id,int horizontalMarginDp,Activity activity) {
        // Both helper results are pixel values; dpWidth holds their difference, which px2dp below
        // turns into dp. For instance, a screen width of 1080 and a dp2px result of 48 leave 1032
        // for px2dp.
        int dpWidth = ScreenUtils.getScreenWidthNew(activity)-ScreenUtils.dp2px(activity,horizontalMarginDp);
        // GONE collapses the banner, so a failed or empty load leaves no blank space in the
        // layout.
        setVisibility(View.GONE);
        mExpressContainer.removeAllViews();
        // Requests a single ad; only the width constrains the express view, with height passed as
        // 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(str_id) //广告位id
                .setAdCount(1)
                .setExpressViewAcceptedSize(DisplayUtils.px2dp(activity,dpWidth), 0) //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("info", "=========================bindAdListener onErrorload error : " + code + ", " + message+str_id);
                // The view is already GONE from loadExpressAd, and mTTAd is left as it was.
                mExpressContainer.removeAllViews();
            }
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("info", "=========================bindAdListener onNativeExpressAdLoad");
                // A null or empty list returns early, keeping the previous mTTAd and leaving the
                // view hidden.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Destroying before overwriting keeps at most one live ad per view.
                if (mTTAd != null){
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // 30 * 1000 = 30,000 ms between banner slides.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Must follow the assignment above, because bindAdListener renders through
                // onClickShowBanner, which reads mTTAd.
                bindAdListener(mTTAd,activity);
                startTime = System.currentTimeMillis();
            }
        });
    }
    /**
     * Shows the view, then wires render, dislike and, for download-type ads only, download
     * callbacks to ad, rendering it in between.
     */
    private void bindAdListener(TTNativeExpressAd ad,Activity activity) {
        Log.e("info", "=========================bindAdListener bindAdListener");
        setVisibility(VISIBLE);
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("info", "=========================bindAdListener onAdClicked");
            }
            @Override
            public void onAdShow(View view, int type) {
                Log.e("info", "=========================bindAdListener onAdShow");
            }
            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Elapsed time is measured from the startTime of the most recent successful load.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.e("info", "=========================onRenderFail onAdShow");
            }
            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("info", "=========================onRenderSuccess onAdShow");
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // Replacing rather than appending means a later re-render from onClickShowBanner
                // shows one ad view, not a stack.
                mExpressContainer.addView(view);
            }
        });
        // This renders mTTAd, which the load callback has already set to ad. It runs only after
        // the listener above is attached, so a render that ends at once still reaches it.
        onClickShowBanner();
        //dislike设置
        bindDislike(ad, false,activity);
        // Ads of any other interaction type get no download listener and return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is set once; later progress callbacks only log.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
                Log.e("info", "=========================onRenderSuccess onDownloadActive");
            }
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("info", "=========================onRenderSuccess onDownloadPaused");
            }
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("info", "=========================onRenderSuccess onDownloadFailed");
            }
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("info", "=========================onRenderSuccess onDownloadFinished");
            }
            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("info", "=========================onRenderSuccess onInstalled");
            }
        });
    }
    /**
     * On a dislike choice the frame is emptied, but this view stays visible and mTTAd is still
     * held.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle, Activity activity) {
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                  mExpressContainer.removeAllViews();
            }
            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Destroys only the ad currently held; ads replaced earlier were already destroyed in the load
     * callback.
     */
    public void onDestory() {
        if (mTTAd != null) // 释放资源
        {
            mTTAd.destroy();
        }
    }
    /**
     * Re-renders the held ad at the view's present size; does nothing before the first successful
     * load. bindAdListener calls it once per loaded ad.
     */
    public void onClickShowBanner()
    {
        if(mTTAd!=null){
            mTTAd.render();  //调用render方法通知sdk按照当前view大小实时渲染，获取广告返回数据后渲染广告。
        }
    }
}
