package com.talririo.smartcall.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hk.hiseex.R;

/**
 * Base of the screens used before login (guide, login, registration, password reset): the baseview frame with a
 * back button and a title; setContentView builds the screen, then calls initView and initData.
 */
public abstract class NotLoginBaseActivity extends RootActivity {
    protected View mTitlebarLayout;
    protected ImageView mBackView;
    protected TextView mTitleView;

    /** Whether the screen shows the title bar (and leaves room for the status bar). */
    protected abstract boolean useCommonTitle();

    protected abstract void initView();

    protected abstract void initData();

    /** The answer to the storage permission the screen asked for. */
    public abstract void storagePermissionGuranted(boolean granted);

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.baseview, null);
        LinearLayout container = rootLayout.findViewById(R.id.StandardView_Abstract);
        container.addView(inflater.inflate(layoutResID, container, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        super.setContentView(rootLayout);
        mTitlebarLayout = rootLayout.findViewById(R.id.titleLayout_Abstract);
        mBackView = rootLayout.findViewById(R.id.ico_back);
        mTitleView = rootLayout.findViewById(R.id.titleview);
        mBackView.setOnClickListener(v -> onBackPressed());
        mTitlebarLayout.setVisibility(useCommonTitle() ? View.VISIBLE : View.GONE);
        rootLayout.findViewById(R.id.view_content).setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, useCommonTitle() ? getStatusBarHeight() : 0));
        initView();
        initData();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleView != null) mTitleView.setText(title);
    }

    public void setBackBtnOnClickListener(View.OnClickListener clickListener) {
        mBackView.setOnClickListener(clickListener);
    }
}
