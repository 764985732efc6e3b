// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the third-style
// interstitial parts of an ad template.
package com.pribefen.android.custom.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribefen.android.R;

public class AdInterV3ViewHolder extends AdBaseViewHolder {
    public ImageView adIcon;
    public TextView adIconName;

    public AdInterV3ViewHolder(ViewGroup container) {
        super(container);
        adIcon = container.findViewById(R.id.yf_ad_icon);
        adIconName = container.findViewById(R.id.yf_ad_icon_name);
    }
}
