// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of self-render
// native channel adapters.
package com.pribefen.android.custom;

import android.app.Activity;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.render.YFNativeSetting;
import com.pribefen.android.core.render.api.YFNativeAd;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeCustomAdapter extends BaseChanelAdapter {
    protected YFNativeSetting setting;
    protected List<YFNativeAd> nativeAds = new ArrayList<>();

    public NativeCustomAdapter(YFNativeSetting setting) {
        this.setting = setting;
    }

    public abstract void doShowAD(Activity activity);
}
