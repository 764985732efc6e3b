// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of native express
// channel adapters, whose ads are handed to the app as views.
package com.pribefen.android.custom;

import android.app.Activity;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.nat.YFNativeExpressSetting;
import com.pribefen.android.model.ExpView;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeExpressCustomAdapter extends BaseChanelAdapter {
    protected YFNativeExpressSetting setting;

    public NativeExpressCustomAdapter(YFNativeExpressSetting setting) {
        this.setting = setting;
    }

    public abstract void doShowAD(Activity activity);

    public abstract ExpView getView(Activity activity, int index);

    public abstract int getSize();

    public abstract int getAdType();

    public boolean isDownloadType(int index) {
        return false;
    }

    /** Builds one view per loaded self-render ad and hands them to the app. */
    public void doShowNativeAd(Activity activity) {
        List<ExpView> views = new ArrayList<>();
        for (int i = 0; i < getSize(); i++) {
            ExpView view = getView(activity, i);
            if (view != null) {
                views.add(view);
            }
        }
        if (setting == null) {
            return;
        }
        if (views.isEmpty()) {
            setting.adapterRenderFailed(sdkSupplier);
        } else {
            setting.adapterRenderSuccess(sdkSupplier, views);
        }
    }

    public void handleExposure(int index) {
        handleExposure();
    }

    public void handleClick(int index, boolean auto) {
        handleClick();
    }

    public void handleExposure(ExpView view) {
        handleExposure();
    }

    public void handleClick(ExpView view) {
        handleClick();
    }

    public void handleClose(ExpView view) {
        handleClose();
    }

    public void handleRenderFailed(ExpView view) {
        if (setting != null) {
            setting.adapterRenderFailed(sdkSupplier);
        }
    }

    public void closeAds(int index) {
        handleClose();
    }
}
