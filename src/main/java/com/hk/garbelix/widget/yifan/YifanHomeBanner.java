/*
 * Shows one SDK banner ad inside a FrameLayout sized in advance, and reports to a caller when the
 * slot ends up hidden. setData sets a 162dp height with top padding, shows a container with a
 * loading layout, and starts a banner load sized to the screen width minus a margin. A static
 * listener calls showAds on success and setViewVisible on exposure. Failure, render failure and
 * close all go through setViewGone, which hides the view and fires the callback. onDestroy
 * releases the banner.
 */
package com.hk.garbelix.widget.yifan;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.yifan.base.AbsListener;
import com.pribefen.android.core.banner.YFAdBanner;
import com.pribefen.android.core.banner.YFBannerListener;
import com.pribefen.android.model.YFAdError;

public class YifanHomeBanner extends FrameLayout {

    private Activity activity;

    private YFAdBanner showADBanner;

    private View view;

    public YifanHomeBanner(Context context) {
        super(context);
    }

    public YifanHomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YifanHomeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set by the first setData and never cleared in this class, so each instance loads at most one
     * banner.
     */
    private boolean isReq;
    /**
     * Notified by every setViewGone call; it may be null, in which case the view is hidden without
     * notice.
     */
    private YifanCallBack callBack;
    public void setData(Activity activity, int margin, String adId, YifanCallBack callBack) {
        Log.e("info", "====CYFBannerListener onAdSuccess setData " + isReq);
        if (isReq) {
            return;
        }
        isReq = true;
        this.callBack = callBack;
        // No earlier banner is destroyed here; the isReq guard means setData reaches this point
        // only once.
        removeAllViews();

        this.activity = activity;
        showADBanner = new YFAdBanner(activity, new CYFBannerListener(this));
        // For example, a 1080px screen with a margin that dp2px maps to 60px offers 1020px,
        // expressed in dp, with a height of 0.
        int screenWidthNew = ScreenUtils.getScreenWidthNew(activity) - ScreenUtils.dp2px(activity, margin);
        showADBanner.setViewAcceptedSize(ScreenUtils.px2dip(activity, screenWidthNew), 0);
        showADBanner.loadOnly(adId);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_yifan_expresscontainer_with_loading, null);
        // The height is fixed before any ad arrives, so the loading layout occupies the slot while
        // the request runs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(activity, 162));
        setPadding(0,ScreenUtils.dp2px(activity, 6),0,0);

        setLayoutParams(params);

        addView(view);
    }

    private static class CYFBannerListener extends AbsListener<YifanHomeBanner> implements YFBannerListener {

        public CYFBannerListener(YifanHomeBanner yifanBannerView) {
            super(yifanBannerView);
        }

        @Override
        public void onAdSuccess() {
            if (get() != null) {
                get().showAds();
            }
            Log.e("info", "====CYFBannerListener onAdSuccess");
        }

        @Override
        public void onAdExposure() {
            // Exposure is the only callback that sets the view VISIBLE.
            if (get() != null) {
                get().setViewVisible();
            }
            Log.e("info", "====CYFBannerListener onAdExposure");
        }

        @Override
        public void onAdClicked() {
            get();
            Log.e("info", "====CYFBannerListener onAdClicked");
        }

        @Override
        public void onAdClosed() {
            if (get() != null) {
                get().setViewGone();
            }
            Log.e("info", "====CYFBannerListener onAdClosed");
        }

        @Override
        public void onAdFailed(YFAdError yfAdError) {
            if (get() != null) {
                get().setViewGone();
            }
            Log.e("info", "====CYFBannerListener onAdFailed" + yfAdError.code + " msg=" + yfAdError.msg);
        }

        @Override
        public void onAdRenderFailed() {
            Log.e("info", "====CYFBannerListener onAdRenderFailed");
            if (get() != null) {
                get().setViewGone();
            }
        }
    }

    private void showAds() {
        if (showADBanner != null && activity != null) {
            showADBanner.showAds(activity, this);
        }
    }

    /**
     * Each failure, render failure or close reaches here, so the callback may fire more than once
     * per load.
     */
    public void setViewGone() {
        setVisibility(GONE);

        if (callBack != null) {
            callBack.callBack();
        }
    }

    public void setViewVisible() {
        setVisibility(VISIBLE);
    }

    public void onDestroy() {
        if (showADBanner != null) {
            showADBanner.destroy();
            showADBanner = null;
        }
    }


    public interface YifanCallBack {
        void callBack();
    }

}
