/*
 * Title bar that inflates a fixed layout into itself and offers setters for the back icon, title,
 * subtitle, and right-side button and icon. The constructor inflates first, then ButterKnife.bind
 * fills the annotated fields through the generated binding class. Every setter dereferences those
 * fields, so none of them can work before construction has finished.
 */
package com.talririo.smartcall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hk.hiseex.R;

public class CustomToolbar extends RelativeLayout {
    @BindView(R.id.ico_back)
    ImageView mIconBack;
    @BindView(R.id.titleview)
    TextView mTitleView;
    @BindView(R.id.right_btn)
    TextView mRightButton;
    @BindView(R.id.sub_title_view)
    TextView mSubTitleView;
    @BindView(R.id.right_ico)
    ImageView mRightIcon;
    @BindView(R.id.title_background)
    ImageView mTitleBackground;

    public CustomToolbar(Context context) {
        this(context, null);
    }


    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes this RelativeLayout the parent of the inflated views, so binding
        // with this as the source can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this, true);
        ButterKnife.bind(this, this);
    }

    public void setOnBackClickListener(View.OnClickListener onClickListener) {
        mIconBack.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setTitle(@StringRes int res) {
        mTitleView.setText(res);
    }

    public void setSubTitle(String title) {
        // Setting subtitle text always makes the subtitle visible; nothing here hides it again.
        mSubTitleView.setVisibility(VISIBLE);
        mSubTitleView.setText(title);
    }

    public void setSubTitle(int res) {
        mSubTitleView.setVisibility(VISIBLE);
        mSubTitleView.setText(res);
    }

    public void setOnRightIconClickListener(View.OnClickListener listener) {
        mRightIcon.setOnClickListener(listener);
    }

    public void showRightButton(boolean show) {
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the layout.
        mRightButton.setVisibility(show?VISIBLE:GONE);
    }

    public void showRightIcon(boolean show) {
        mRightIcon.setVisibility(show?VISIBLE:GONE);
    }

    public void setRightButtonEnable(boolean enable) {
        mRightButton.setEnabled(enable);
    }

    public void setRightIconEnable(boolean enable) {
        mRightIcon.setEnabled(enable);
    }

}
