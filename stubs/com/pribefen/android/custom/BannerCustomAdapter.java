// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of banner channel
// adapters.
package com.pribefen.android.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.banner.YFBannerSetting;
import com.pribefen.android.custom.view.AdBannerViewHolder;
import com.pribefen.android.model.template.BannerTemplateData;

public abstract class BannerCustomAdapter extends BaseChanelAdapter {
    protected YFBannerSetting setting;

    public BannerCustomAdapter(YFBannerSetting setting) {
        this.setting = setting;
    }

    public abstract void doShowAD(Activity activity, ViewGroup container);

    public abstract void addView(Activity activity, ViewGroup container);

    public abstract void bindData(Activity activity, BannerTemplateData data, ViewGroup container, AdBannerViewHolder holder);
}
