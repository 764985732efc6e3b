/*
 * Loads and shows one native express ad from the SDK inside a FrameLayout. setData starts a
 * request, and the isReq flag blocks further calls until the request ends in failure, render
 * failure, render success or close. The listener drives the sequence: onAdSuccess calls showAds,
 * the SDK reports rendered views to onAdRenderSuccess, and startRenderSuccess places the first one
 * in this container. Exposure makes the view visible and failures hide it. closeAds removes the
 * children and destroys the loader; it runs before a new request and on close or destroy.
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
import com.pribefen.android.core.nat.YFAdNativeExpressAds;
import com.pribefen.android.core.nat.YFNativeExpressListener;
import com.pribefen.android.model.ExpView;
import com.pribefen.android.model.YFAdError;

import java.util.List;

public class YifanFooterView extends FrameLayout {

    private YFAdNativeExpressAds easyNativeExpress;
    private Activity activity;

    public YifanFooterView(Context context) {
        super(context);
        initData(context);
    }

    public YifanFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData(context);
    }

    public YifanFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData(context);
    }

    private void initData(Context context) {
    }


    private boolean isReq;

    private View view;

    public void setData(Activity activity, int margin, String adId) {
        Log.e("info", "======================YifanFooterView setData" + isReq);
        // A request is still in flight, so the call is ignored rather than starting a second
        // loader.
        if (isReq) {
            return;
        }

        removeAllViews();

        isReq = true;
        // Destroys any loader left from an earlier, finished request before the field is replaced.
        closeAds();
        this.activity = activity;

        easyNativeExpress = new YFAdNativeExpressAds(activity, new CYFNativeExpressListener(this));

        // The width offered to the SDK is the screen width minus the margin, converted back to dp,
        // with a height of 0.
        int screenWidthNew = ScreenUtils.getScreenWidthNew(activity) - ScreenUtils.dp2px(activity, margin);
        easyNativeExpress.setViewAcceptedSize(ScreenUtils.px2dip(activity, screenWidthNew), 0);
        // One ad is requested, which is why startRenderSuccess reads only index 0.
        easyNativeExpress.setAdsNumbers(1);
        easyNativeExpress.loadOnly(adId);
        view = LayoutInflater.from(activity).inflate(R.layout.layout_expresscontainer, null);
        addView(view);
    }

    private static class CYFNativeExpressListener extends AbsListener<YifanFooterView> implements YFNativeExpressListener {

        public CYFNativeExpressListener(YifanFooterView yifanFooterView) {
            super(yifanFooterView);
        }

        @Override
        public void onAdRenderFailed() {
            // Resets isReq so setData can retry, then hides the footer.
            if (get() != null) {
                get().onAdRenderFailed();
                get().setViewGone();
            }
            Log.e("info", "======================YifanFooterView onAdRenderFailed");
        }

        @Override
        public void onAdRenderSuccess(List<ExpView> list) {
            if (get() != null) {
                get().onAdRenderSuccess(list);
            }
            Log.e("info", "======================YifanFooterView onAdRenderSuccess");
        }

        @Override
        public void onAdSuccess() {
            if (get() != null) {
                get().showAds();
            }
            Log.e("info", "======================YifanFooterView onAdSuccess");
        }

        @Override
        public void onAdFailed(YFAdError yfAdError) {
            if (get() != null) {
                get().onAdFailed(yfAdError);
                get().setViewGone();
            }
            Log.e("info", "======================YifanFooterView onAdFailed");
        }

        @Override
        public void onAdExposure(ExpView expView) {
            Log.i("TEST", "onAdExposure " + expView);
            Log.e("info", "======================YifanFooterView onAdExposure");
            // Visibility is restored only on exposure, after an earlier failure may have hidden
            // the view.
            if (get() != null) {
                get().setViewVisible();
            }
        }

        @Override
        public void onAdRenderFailed(ExpView expView) {
            Log.i("TEST", "onAdRenderFailed " + expView);
            Log.e("info", "======================YifanFooterView onAdRenderFailed");
            // Unlike the no-argument variant, this one hides the view but leaves isReq unchanged.
            if (get() != null) {
                get().setViewGone();
            }
        }

        @Override
        public void onAdClicked(ExpView expView) {
            get();
            Log.e("info", "======================YifanFooterView onAdClicked");
        }

        @Override
        public void onAdClosed(ExpView expView) {
            if (get() != null) {
                get().onAdClosed(expView);
            }

            Log.e("info", "======================YifanFooterView onAdClosed");
        }
    }

    private void onAdFailed(YFAdError yfAdError) {
        isReq = false;
    }

    private void onAdClosed(ExpView expView) {
        Log.i("TEST", "onAdClosed " + expView);
        // Removes the ad view and destroys the loader, then clears isReq so the next setData loads
        // afresh.
        closeAds();
        isReq = false;
    }


    private void showAds() {
        if (easyNativeExpress != null) {
            easyNativeExpress.showAds(activity);
        }
    }


    private void onAdRenderFailed() {
        isReq = false;
    }

    /**
     * The view is placed first; clearing isReq afterwards lets the next setData replace this ad.
     */
    private void onAdRenderSuccess(List<ExpView> list) {
        startRenderSuccess(list);

        isReq = false;
    }

    // Uses the first ad; attaches its view directly if already rendered, otherwise renders it into this container
    private void startRenderSuccess(List<ExpView> list) {
        // An empty list would throw here; with setAdsNumbers(1), the first entry is the only one
        // requested.
        ExpView expView = list.get(0);
        if (expView.getView() != null) {
            removeAllViews();
            addView(expView.getView());
        } else {
            // When no view is ready yet, the SDK renders into this container itself.
            expView.render(this);
        }

    }

    public void setViewGone() {
        setVisibility(GONE);
    }


    public void setViewVisible() {
        setVisibility(VISIBLE);
    }


    /**
     * Children are removed first so no view from the destroyed loader stays attached.
     */
    private void closeAds() {
        removeAllViews();

        if (easyNativeExpress != null) {
            easyNativeExpress.destroy();
            easyNativeExpress = null;
        }

    }

    public void onDestroy() {
        closeAds();
    }
}
