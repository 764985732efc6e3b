// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: native express ads. They
// never fill, so the listener hears onAdFailed and nothing is rendered.
package com.pribefen.android.core.nat;

import android.app.Activity;

import com.pribefen.android.core.YFBaseAds;
import com.pribefen.android.model.ExpView;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;

import java.util.List;

public class YFAdNativeExpressAds extends YFBaseAds implements YFNativeExpressSetting {
    private final YFNativeExpressListener listener;
    private int adsNumbers = 1;

    public YFAdNativeExpressAds(Activity activity, YFNativeExpressListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setAdsNumbers(int adsNumbers) {
        this.adsNumbers = adsNumbers;
    }

    @Override
    public int getAdsNumbers() {
        return adsNumbers;
    }

    @Override
    protected void onLoadFailed(YFAdError error) {
        listener.onAdFailed(error);
    }

    /** Renders the loaded ads; with none loaded there is nothing to render. */
    public void showAds(Activity activity) {
    }

    @Override
    public void adapterRenderSuccess(SdkSupplier supplier, List<ExpView> views) {
        if (!destroyed) {
            listener.onAdRenderSuccess(views);
        }
    }

    @Override
    public void adapterRenderFailed(SdkSupplier supplier) {
        if (!destroyed) {
            listener.onAdRenderFailed();
        }
    }
}
