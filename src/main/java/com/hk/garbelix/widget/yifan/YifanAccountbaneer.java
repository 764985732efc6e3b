/*
 * Hosts one SDK banner ad inside a FrameLayout and resizes itself once the ad is ready. setData
 * tears down any earlier banner and asks the SDK to fetch a new one sized to the screen width
 * minus a margin, showing a placeholder container meanwhile. A static listener reaches the view
 * only through get(), which may return null. On load success it calls showAds, which sets a 164dp
 * height, side margins and top padding before handing this view to the SDK for display. Closing
 * the ad collapses the view to zero size.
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
import android.widget.ScrollView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ScreenUtils;
import com.hk.garbelix.widget.yifan.base.AbsListener;
import com.pribefen.android.core.banner.YFAdBanner;
import com.pribefen.android.core.banner.YFBannerListener;
import com.pribefen.android.model.YFAdError;

public class YifanAccountbaneer extends FrameLayout {

    private Activity activity;

    private ScrollView scrollView;

    private YFAdBanner showADBanner;


    public YifanAccountbaneer(Context context) {
        super(context);
    }

    public YifanAccountbaneer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YifanAccountbaneer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private View view;

    public void setData(Activity activity, int margin,String adId) {
        removeAllViews();
        // Destroys the previous banner before the field is replaced, so an earlier banner is
        // released rather than just dropped.
        onDestroy();
        this.activity = activity;
        showADBanner = new YFAdBanner(activity, new CYFBannerListener(this));
        // Available width in px. For example, on a 1080px screen with a margin that dp2px turns
        // into 90px, 990px is left; it is converted back to dp for the SDK, and a height of 0 is
        // passed with it.
        int screenWidthNew = ScreenUtils.getScreenWidthNew(activity) - ScreenUtils.dp2px(activity, margin);
        showADBanner.setViewAcceptedSize(ScreenUtils.px2dip(activity, screenWidthNew), 0);
        // Only loads; display waits for onAdSuccess, which routes to showAds.
        showADBanner.loadOnly(adId);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_yifan_expresscontainer, null);
        addView(view);
    }

    private static class CYFBannerListener extends AbsListener<YifanAccountbaneer> implements YFBannerListener {

        public CYFBannerListener(YifanAccountbaneer yifanBannerView) {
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
            if (get() != null) {
                get().setViewGone();
            }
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
        if (showADBanner != null && activity != null) {
            // These are LinearLayout params, so the enclosing parent is expected to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(activity, 164));
            params.setMargins(ScreenUtils.dp2px(activity, 15), 0, ScreenUtils.dp2px(activity, 15), 0);

            setPadding(0,ScreenUtils.dp2px(activity, 6),0,0);

            setLayoutParams(params);
            showADBanner.showAds(activity, this);
        }

    }

    /**
     * Hiding and zero-size params are both applied, collapsing the space the banner occupied.
     */
    public void setViewGone() {
        setVisibility(GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        setLayoutParams(params);
        invalidate();
    }

    public void onDestroy() {
        if (showADBanner != null) {
            showADBanner.destroy();
            showADBanner = null;
        }
    }
}
