// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the parts of an ad template
// (R.layout.yf_ad_template) that the channel adapters fill.
package com.pribefen.android.custom.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribefen.android.R;
import com.pribefen.android.model.template.BaseTemplateData;

public class AdBaseViewHolder {
    /** Whether the ad shows a video or a picture. */
    public enum Style {
        TYPE_IMG, TYPE_VIDEO
    }

    public ViewGroup nativeAdContainer;
    public RelativeLayout viewGroup;
    public ImageView imageBlur;
    public FrameLayout showImageArea;
    public ImageView showImg;
    public FrameLayout mediaViewFrame;
    public View dyClickView;
    public View onClickView;
    public RelativeLayout bottomArea;
    public View barView;
    public ImageView adLogoIcon;
    public View comlianceArea;
    public TextView complianceContent;
    public View dislikeBtn;
    public TextView mClose;
    public TextView adDes;
    public View adCloseDelay;
    /** The action button. */
    public View actionView;
    /** The area that plays the click hint animation. */
    public View animationClickView;

    public AdBaseViewHolder(ViewGroup container) {
        nativeAdContainer = container;
        viewGroup = container.findViewById(R.id.yf_root);
        imageBlur = container.findViewById(R.id.yf_image_blur);
        showImageArea = container.findViewById(R.id.yf_show_image_area);
        showImg = container.findViewById(R.id.yf_show_img);
        mediaViewFrame = container.findViewById(R.id.yf_media_view_frame);
        dyClickView = container.findViewById(R.id.yf_dy_click_view);
        onClickView = container.findViewById(R.id.yf_on_click_view);
        bottomArea = container.findViewById(R.id.yf_bottom_area);
        barView = container.findViewById(R.id.yf_bar_view);
        adLogoIcon = container.findViewById(R.id.yf_ad_logo_icon);
        comlianceArea = container.findViewById(R.id.yf_compliance_area);
        complianceContent = container.findViewById(R.id.yf_compliance_content);
        dislikeBtn = container.findViewById(R.id.yf_dislike_btn);
        mClose = container.findViewById(R.id.ad_close);
        adDes = container.findViewById(R.id.yf_ad_des);
        adCloseDelay = container.findViewById(R.id.yf_ad_close_delay);
        actionView = container.findViewById(R.id.yf_action_view);
        animationClickView = container.findViewById(R.id.yf_animation_click_view);
    }

    /** Wraps a template view in the container that its ad network wants around it. */
    protected static <T extends ViewGroup> T wrap(T container, View template) {
        container.addView(template);
        return container;
    }

    public void showStyleView(Style style) {
        showStyleView(style, false);
    }

    /** Shows the video frame or the picture; hideBlur also hides the blurred backdrop. */
    public void showStyleView(Style style, boolean hideBlur) {
        boolean video = style == Style.TYPE_VIDEO;
        mediaViewFrame.setVisibility(video ? View.VISIBLE : View.GONE);
        showImageArea.setVisibility(video ? View.GONE : View.VISIBLE);
        imageBlur.setVisibility(hideBlur ? View.GONE : View.VISIBLE);
    }

    /** Applies the template's choices: the network's logo of a third-style template. */
    public void updateShowView(Context context, BaseTemplateData data) {
        if (data.isTemplateV3() && data.adLogo != 0) {
            adLogoIcon.setImageResource(data.adLogo);
        }
    }

    public View getCloseView(BaseTemplateData data) {
        return mClose;
    }
}
