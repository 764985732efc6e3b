/*
 * Hosts one SDK banner ad inside a FrameLayout whose size is left to its own layout. setData
 * destroys any earlier banner, creates a new one bound to a static listener, requests a load sized
 * to the screen width minus a margin, and adds a placeholder container. When the load succeeds,
 * the listener calls showAds, which hands this view to the SDK. The other callbacks only log, so a
 * failed or closed ad leaves the view as it is.
 */
package com.hk.garbelix.widget.yifan;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.yifan.base.AbsListener;
import com.pribefen.android.core.banner.YFAdBanner;
import com.pribefen.android.core.banner.YFBannerListener;
import com.pribefen.android.model.YFAdError;

public class YifanBannerView extends FrameLayout {

    private Activity activity;

    private YFAdBanner showADBanner;

    public YifanBannerView(Context context) {
        super(context);
    }

    public YifanBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YifanBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private View view;

    public void setData(Activity activity, int margin, String adId) {
        removeAllViews();
        // Frees the previous banner before a new one is assigned; removeAllViews above has already
        // cleared its content from this container.
        onDestroy();
        this.activity = activity;
        showADBanner = new YFAdBanner(activity, new CYFBannerListener(this));

        // Screen width in px minus the margin converted from dp, turned back into dp for
        // setViewAcceptedSize, with a height of 0.
        int screenWidthNew = ScreenUtils.getScreenWidthNew(activity) - ScreenUtils.dp2px(activity, margin);
        showADBanner.setViewAcceptedSize(ScreenUtils.px2dip(activity, screenWidthNew), 0);
        showADBanner.loadOnly(adId);

        view = LayoutInflater.from(activity).inflate(R.layout.layout_yifan_expresscontainer, null);
        addView(view);
    }

    private static class CYFBannerListener extends AbsListener<YifanBannerView> implements YFBannerListener {

        public CYFBannerListener(YifanBannerView yifanBannerView) {
            super(yifanBannerView);
        }

        @Override
        public void onAdSuccess() {
            // get() may return null, so showAds runs only while the view is still reachable.
            if (get() != null) {
                get().showAds();
            }
            Log.e("info", "====CYFBannerListener onAdSuccess");
        }

        @Override
        public void onAdExposure() {
            get();
            Log.e("info", "====CYFBannerListener onAdExposure");
        }

        @Override
        public void onAdClicked() {
            get();
            Log.e("info", "====CYFBannerListener onAdClicked");
        }

        @Override
        public void onAdClosed() {
            get();
            Log.e("info", "====CYFBannerListener onAdClosed");
        }

        @Override
        public void onAdFailed(YFAdError yfAdError) {
            get();
            Log.e("info", "====CYFBannerListener onAdFailed" + yfAdError.code + " msg=" + yfAdError.msg);
        }

        @Override
        public void onAdRenderFailed() {
            Log.e("info", "====CYFBannerListener onAdRenderFailed");
        }
    }

    private void showAds() {
        // Skips display if onDestroy has already cleared the banner.
        if (showADBanner != null && activity != null) {
            showADBanner.showAds(activity, this);
        }
    }


    public void onDestroy() {
        if (showADBanner != null) {
            showADBanner.destroy();
            showADBanner = null;
        }
    }
}
