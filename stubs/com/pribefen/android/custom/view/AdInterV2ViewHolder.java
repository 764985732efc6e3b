// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the second-style
// interstitial parts of an ad template.
package com.pribefen.android.custom.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribefen.android.R;

public class AdInterV2ViewHolder extends AdBaseViewHolder {
    /** A small picture is fitted inside the frame, a big one fills it. */
    public enum ImageStyle {
        TYPE_SMALL, TYPE_BIG
    }

    public ImageView adIcon;
    public TextView adIconName;

    public AdInterV2ViewHolder(ViewGroup container) {
        super(container);
        adIcon = container.findViewById(R.id.yf_ad_icon);
        adIconName = container.findViewById(R.id.yf_ad_icon_name);
    }

    public void showImageStyle(ImageStyle style) {
        showImg.setScaleType(style == ImageStyle.TYPE_BIG ? ImageView.ScaleType.CENTER_CROP
                : ImageView.ScaleType.FIT_CENTER);
    }
}
