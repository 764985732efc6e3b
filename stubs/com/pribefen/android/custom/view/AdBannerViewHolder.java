// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the banner parts of an ad
// template.
package com.pribefen.android.custom.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribefen.android.R;
import com.pribefen.android.model.template.BaseTemplateData;

public class AdBannerViewHolder extends AdBaseViewHolder {
    public TextView mDownload;
    public View mDownloadBar;
    public View titleBtnArea;
    public TextView titleDes;
    public ImageView adIcon;

    public AdBannerViewHolder(ViewGroup container) {
        super(container);
        mDownload = container.findViewById(R.id.yf_download);
        mDownloadBar = container.findViewById(R.id.yf_download_bar);
        titleBtnArea = container.findViewById(R.id.yf_title_btn_area);
        titleDes = container.findViewById(R.id.yf_title_des);
        adIcon = container.findViewById(R.id.yf_ad_icon);
    }

    /** Also hides the title and the icon where the template leaves them out. */
    @Override
    public void updateShowView(Context context, BaseTemplateData data) {
        super.updateShowView(context, data);
        titleDes.setVisibility(data.isShowTitleAndDes() ? View.VISIBLE : View.GONE);
        adIcon.setVisibility(data.isShowAdIcon() ? View.VISIBLE : View.GONE);
    }
}
